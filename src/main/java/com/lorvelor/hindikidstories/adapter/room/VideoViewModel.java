/*
 * ViewModel that gets its data through a VideoDataOpration built from the Application. The list is
 * read from that repository during construction. insert goes straight to the repository and leaves
 * the held list as it was.
 */
package com.lorvelor.hindikidstories.adapter.room;

import android.app.Application;

import androidx.lifecycle.AndroidViewModel;

import com.lorvelor.hindikidstories.adapter.DB.Video;

import java.util.List;

public class VideoViewModel extends AndroidViewModel {

    private VideoDataOpration repo;
    /**
     * A plain List, fetched once in the constructor and returned unchanged by getAllVideos.
     */
    private List<Video> videos;

    public VideoViewModel(Application application) {
        super(application);
        this.repo = new VideoDataOpration(application);
        this.videos = this.repo.getVideos();
    }

    public List<Video> getAllVideos() {
        return videos;
    }

    public void insert(Video video) {
        repo.insert(video);
    }
}
