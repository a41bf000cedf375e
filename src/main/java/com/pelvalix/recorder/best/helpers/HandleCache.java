package com.pelvalix.recorder.best.helpers;

import com.pelvalix.recorder.best.models.Video;

import java.util.ArrayList;

/**
 * Holds the last video list shown, so the videos screen can show it again at once.
 */
public class HandleCache {

    private static HandleCache instance;

    private ArrayList<Video> arrVideos = new ArrayList<>();

    public static synchronized HandleCache getInstance() {
        if (instance == null) {
            instance = new HandleCache();
        }
        return instance;
    }

    public ArrayList<Video> getArrVideos() {
        return arrVideos;
    }

    public void setArrVideos(ArrayList<Video> arrVideos) {
        this.arrVideos = arrVideos;
    }
}
