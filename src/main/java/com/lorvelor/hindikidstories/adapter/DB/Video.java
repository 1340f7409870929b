/*
 * Plain bean for one video row, filled either through the four-argument constructor or through the
 * empty constructor and the setters; every value, the timestamp included, is held as a string.
 */
package com.lorvelor.hindikidstories.adapter.DB;

/**
 * One row of video_master: vid (the primary key), title, cat and timestamp.
 */
public class Video {
    private String ID;
    private String TITLE;
    private String CAT;
    /**
     * Kept as text; the tests store values such as "2024-01-01 10:00:00".
     */
    private String TIME;

    public Video() {
    }

    public Video(String ID, String TITLE, String CAT, String TIME) {
        this.ID = ID;
        this.TITLE = TITLE;
        this.CAT = CAT;
        this.TIME = TIME;
    }

    public String getID() {
        return ID;
    }

    public void setID(String ID) {
        this.ID = ID;
    }

    public String getTITLE() {
        return TITLE;
    }

    public void setTITLE(String TITLE) {
        this.TITLE = TITLE;
    }

    public String getCAT() {
        return CAT;
    }

    public void setCAT(String CAT) {
        this.CAT = CAT;
    }

    public String getTIME() {
        return TIME;
    }

    public void setTIME(String TIME) {
        this.TIME = TIME;
    }
}
