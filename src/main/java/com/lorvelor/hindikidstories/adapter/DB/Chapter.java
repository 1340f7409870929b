/*
 * Immutable holder of one chapter's id, title and description; the id is stored but has no getter,
 * so only the title and description can be read back.
 */
package com.lorvelor.hindikidstories.adapter.DB;

/**
 * One chapter of a book asset's "ITEM" list.
 */
public class Chapter {
    private final String ID;
    private final String TITLE;
    private final String DESC;

    public Chapter(String ID, String TITLE, String DESC) {
        this.ID = ID;
        this.TITLE = TITLE;
        this.DESC = DESC;
    }

    public String getTITLE() {
        return TITLE;
    }

    public String getDESC() {
        return DESC;
    }
}
