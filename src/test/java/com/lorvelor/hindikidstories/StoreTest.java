/*
 * Checks the book store screen: six covers in a two-row horizontal grid, and a tap on a cover
 * opens ReadActivity with that book's CAT code.
 */
package com.lorvelor.hindikidstories;

import static org.junit.Assert.assertEquals;

import android.content.Intent;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import org.junit.Test;

public class StoreTest extends AppTestBase {

    @Test
    public void sixCoversInTwoRowsAndATapOpensTheReaderWithTheBooksCat() {
        // A null intent is enough; the store needs no extras.
        Store store = start(Store.class, null);
        RecyclerView covers = store.findViewById(R.id.rv_book_store);
        assertEquals(6, covers.getAdapter().getItemCount());
        assertEquals(2, ((GridLayoutManager) covers.getLayoutManager()).getSpanCount());
        assertEquals(RecyclerView.HORIZONTAL, ((GridLayoutManager) covers.getLayoutManager()).getOrientation());

        RecyclerView.ViewHolder second = covers.findViewHolderForAdapterPosition(1);
        assertEquals(store.getString(R.string.al), ((TextView) second.itemView.findViewById(R.id.tv_book_title)).getText().toString());
        second.itemView.findViewById(R.id.card_item).performClick();
        Intent reader = nextStarted();
        assertEquals(ReadActivity.class.getName(), reader.getComponent().getClassName());
        // Position 1 carries "06", so the code belongs to the book, not to its position.
        assertEquals("06", reader.getStringExtra("CAT"));
    }
}
