package com.ixravik.tv.ui.activity;

import android.app.Activity;
import android.os.Bundle;

import com.ixravik.tv.fragments.VideoDetailsFragment;

/**
 * The start: shows one series or one movie, whose content comes in the starting Intent's extras.
 */
public class VideoDetailsActivity extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (savedInstanceState == null) {
            VideoDetailsFragment fragment = new VideoDetailsFragment();
            fragment.setArguments(getIntent().getExtras());
            getFragmentManager().beginTransaction().add(android.R.id.content, fragment).commit();
        }
    }
}
