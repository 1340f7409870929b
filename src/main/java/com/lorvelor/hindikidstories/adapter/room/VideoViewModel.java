package com.lorvelor.hindikidstories.adapter.room;

import android.app.Application;

import androidx.lifecycle.AndroidViewModel;

import com.lorvelor.hindikidstories.adapter.DB.Video;

import java.util.List;

public class VideoViewModel extends AndroidViewModel {

    private VideoDataOpration repo;
    /**
     * Despite its name this is a plain List. It is fetched once in the constructor and returned
     * unchanged by getAllWords.
     */
    private List<Video> listLiveData;

    /**
     * This takes only the Application, as an AndroidViewModel constructor, so the default factory
     * can create it.
     */
    public VideoViewModel(Application application) {
        super(application);
        this.repo = new VideoDataOpration(application);
        this.listLiveData = this.repo.getListLiveData();
    }

    public List<Video> getAllWords() {
        return listLiveData;
    }

    public void insert(Video word) {
        repo.insert(word);
    }
}
