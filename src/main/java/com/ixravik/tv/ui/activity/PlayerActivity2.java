/*
 * Reads a PlaybackModel from the starting Intent and plays its link at once in a full-screen
 * VideoView built in code, with the model's title as the activity title.
 */
package com.ixravik.tv.ui.activity;

import android.app.Activity;
import android.net.Uri;
import android.os.Bundle;
import android.widget.MediaController;
import android.widget.VideoView;

import com.ixravik.tv.utils.PlaybackModel;

/**
 * The in-app player: plays the video of the PlaybackModel that a player dialog hands it.
 */
public class PlayerActivity2 extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The model is required; an Intent without this extra makes the next line throw.
        PlaybackModel model = (PlaybackModel) getIntent().getSerializableExtra("com.oxootv.spagreen.recommendations.extra.MOVIE");
        setTitle(model.getTitle());
        VideoView videoView = new VideoView(this);
        // The MediaController supplies the on-screen play, pause and seek controls.
        videoView.setMediaController(new MediaController(this));
        setContentView(videoView);
        videoView.setVideoURI(Uri.parse(model.getVideoUrl()));
        videoView.start();
    }
}
