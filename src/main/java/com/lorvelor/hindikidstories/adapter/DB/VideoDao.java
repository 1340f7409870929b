/*
 * Video row storage: insert, delete or update one object, list all rows, or list the rows of one
 * category.
 */
package com.lorvelor.hindikidstories.adapter.DB;

import java.util.List;

public interface VideoDao {

    public Long insert(Video videoObject);

    public void delete(Video videoObject);

    public void update(Video videoObject);


    public List<Video> getall();

    public List<Video> getList(String CAT);
}
