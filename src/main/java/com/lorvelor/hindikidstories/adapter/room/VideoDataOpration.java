package com.lorvelor.hindikidstories.adapter.room;

import android.app.Application;

import com.lorvelor.hindikidstories.adapter.DB.Video;
import com.lorvelor.hindikidstories.adapter.DB.VideoDao;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * Reaches the videos through AppDatabase. Room refuses queries on the main thread, so each DAO
 * call runs on one worker thread and the caller waits for it. The list handed out by
 * getVideos is kept in step with the table after every insert.
 */
public class VideoDataOpration {

    private static final ExecutorService EXECUTOR = Executors.newSingleThreadExecutor();
    private final VideoDao videoDao;
    private final List<Video> videos = new ArrayList<>();

    public VideoDataOpration(Application application) {
        videoDao = AppDatabase.getDatabase(application).videoDao();
    }

    public List<Video> getVideos() {
        refresh();
        return videos;
    }

    public void insert(Video video) {
        call(() -> videoDao.insert(video));
        refresh();
    }

    private void refresh() {
        List<Video> rows = call(videoDao::getall);
        videos.clear();
        videos.addAll(rows);
    }

    private static <T> T call(Callable<T> task) {
        try {
            return EXECUTOR.submit(task).get();
        } catch (InterruptedException | ExecutionException e) {
            throw new IllegalStateException(e);
        }
    }
}
