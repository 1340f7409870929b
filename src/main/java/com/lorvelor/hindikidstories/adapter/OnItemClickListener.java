/*
 * Callback for a tapped chapter row, given the chapter and its position.
 */
package com.lorvelor.hindikidstories.adapter;

import com.lorvelor.hindikidstories.adapter.DB.Chapter;

public interface OnItemClickListener {
    public void onItemClick(Chapter item,int pos);
}
