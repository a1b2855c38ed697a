/*
 * Lets the user choose how to play one series episode: the in-app player activity or one of two
 * external players picked by package name. The constructor stores the episode and season list, and
 * onCreate binds the three buttons of the dialog_player layout to this dialog as their click
 * listener. onClick branches on the clicked view id and builds the matching intent from the
 * episode's fields. If the player is missing it opens the store page instead. The dialog then
 * closes, except when an embed file returns early.
 */
package com.ixravik.tv.utils;

import android.app.Dialog;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.TextView;
import android.widget.Toast;

import com.ixravik.tv.Config;
import com.ixravik.tv.R;
import com.ixravik.tv.fragments.VideoDetailsFragment;
import com.ixravik.tv.model.Episode;
import com.ixravik.tv.model.Season;
import com.ixravik.tv.model.Video;
import com.ixravik.tv.ui.activity.PlayerActivity2;

import java.util.ArrayList;
import java.util.List;

/**
 * The button fields are named for the player each one opens and are bound to the ids continueBtn,
 * closean and playergo.
 */
public class player_dialog extends Dialog implements
        android.view.View.OnClickListener {

    private Context context;
    private Button vlcButton, mxPlayerButton, appPlayerButton;
    private TextView instruction_text_view;
    Episode episode;
    /**
     * Indexed directly by the episode's season id in the in-app branch, so that id must be a valid
     * position in this list.
     */
    List<Season> seasons;



    /**
     * Only stores references, because the views do not exist until onCreate sets the content view.
     */
    public player_dialog(Context context, Episode episode, List<Season> seasons ) {
        super(context);
        this.context = context;


        this.episode = episode;
        this.seasons = seasons;
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Android requires window features to be requested before content is added, so this call
        // must stay ahead of setContentView.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.dialog_player);




        // findViewById works only after setContentView, and each id must exist in dialog_player or
        // setting the listener below throws a NullPointerException.
        vlcButton = findViewById(R.id.continueBtn);
        mxPlayerButton = findViewById(R.id.closean);
        appPlayerButton = findViewById(R.id.playergo);
        instruction_text_view = findViewById(R.id.instruction_text_view);
        appPlayerButton.setOnClickListener(this);
        vlcButton.setOnClickListener(this);
        mxPlayerButton.setOnClickListener(this);


    }

    /**
     * Finds out whether a package is installed by asking PackageManager for its info and
     * discarding the result; NameNotFoundException means it is absent and gives false.
     */
    private boolean appInstalledOrNot(String packageName) {
        PackageManager pm = context.getPackageManager();
        try {
            pm.getPackageInfo(packageName, PackageManager.GET_ACTIVITIES);
            return true;
        } catch (PackageManager.NameNotFoundException e) {
        }

        return false;

    }

    @Override
    public void onClick(View v) {

        if (v.getId() == R.id.playergo) {

            // equalsIgnoreCase also matches "EMBED" or "Embed"; the file type must not be null
            // here.
            if (episode.getFileType().equalsIgnoreCase("embed")) {
                new ToastMsg(context).toastIconError(context.getResources().getString(R.string.embed_not_supported));
                // keep the dialog open so another player can be chosen
                return;

            } else {


                PlaybackModel playbackModel = new PlaybackModel();

                // parseLong throws NumberFormatException unless the id is a plain decimal, e.g.
                // "42" gives 42L.
                playbackModel.setId(Long.parseLong(episode.getEpisodesId()));
                // The title is the series name followed by " - ", e.g. "Name - ".
                playbackModel.setTitle(episode.getseriesname() + " - ");
                playbackModel.setDescription("\u0642\u0633\u0645\u062a : " + episode.getEpisodesName());
                playbackModel.setVideoType(episode.getFileType());
                playbackModel.setCategory("tvseries");

                if (Config.HTTP_APP) {
                    playbackModel.setVideoUrl(episode.getFileUrl().replace("https://", "http://"));
                } else {
                    playbackModel.setVideoUrl(episode.getFileUrl());
                }

                // A fresh Video holding only the subtitle lets the model carry subtitle data
                // without copying other video fields.
                Video subtitleVideo = new Video();
                subtitleVideo.setSubtitle(episode.getSubtitle());

                playbackModel.setVideo(subtitleVideo);


                playbackModel.setCardImageUrl(episode.getImageUrl());
                playbackModel.setBgImageUrl(episode.getImageUrl());

                playbackModel.setIsPaid(episode.getIsPaid());
                // The ad values come from static getters on VideoDetailsFragment rather than from
                // this dialog's constructor.
                playbackModel.setad_video(VideoDetailsFragment.get_ad_video());
                playbackModel.setad_video_link(VideoDetailsFragment.get_ad_video_link());


                Intent intent = new Intent(context, PlayerActivity2.class);

                intent.putExtra("com.oxootv.spagreen.recommendations.extra.MOVIE", playbackModel);
                // seasons.get throws IndexOutOfBoundsException if the season id is outside the
                // list; wrapping the episodes in a new ArrayList gives putExtra a Serializable
                // list type.
                intent.putExtra("videos", new ArrayList<>(seasons.get(episode.getseason_id()).getEpisodes()));
                // The position is sent as text, e.g. 3 becomes "3".
                intent.putExtra("position_id", String.valueOf(episode.getposition()));

                context.startActivity(intent);

            }


        } else if (v.getId() == R.id.continueBtn) {

            // The URL gets the same HTTP_APP rewrite as the in-app branch, then goes to the
            // external player through an explicit package.
            if (appInstalledOrNot("org.videolan.vlc")) {
                Uri pathUri;

                if (Config.HTTP_APP) {
                    pathUri = Uri.parse(episode.getFileUrl().replace("https://", "http://"));
                } else {
                    pathUri = Uri.parse(episode.getFileUrl());
                }


                Intent vlcIntent = new Intent(Intent.ACTION_VIEW);
                vlcIntent.setPackage("org.videolan.vlc");
                vlcIntent.putExtra("title", episode.getEpisodesName());
                vlcIntent.setDataAndTypeAndNormalize(pathUri, "video/*");
                vlcIntent.putExtra("from_start", false);
                context.startActivity(vlcIntent);

            } else {

                Toast.makeText(context,
                        "\u0627\u067e\u0644\u06cc\u06a9\u06cc\u0634\u0646 VLC \u200c\u0646\u0635\u0628 \u0646\u06cc\u0633\u062a.",
                        Toast.LENGTH_SHORT).show();


                // The market: scheme is tried first; if nothing handles it,
                // ActivityNotFoundException leads to the https store page.
                try {
                    context.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=org.videolan.vlc")));
                } catch (ActivityNotFoundException anfe) {
                    context.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=org.videolan.vlc")));
                }
            }

        } else if (v.getId() == R.id.closean) {

            // Unlike the other external branch, this one sets data without normalizing and
            // declares an HLS playlist MIME type.
            if (appInstalledOrNot("com.mxtech.videoplayer.ad")) {
                Intent mxIntent = new Intent(Intent.ACTION_VIEW);
                Uri pathUri;

                if (Config.HTTP_APP) {
                    pathUri = Uri.parse(episode.getFileUrl().replace("https://", "http://"));
                } else {
                    pathUri = Uri.parse(episode.getFileUrl());
                }

                mxIntent.setDataAndType(pathUri, "application/x-mpegURL");
                mxIntent.putExtra("title", episode.getEpisodesName());


                mxIntent.setPackage("com.mxtech.videoplayer.ad");


                context.startActivity(mxIntent);


            } else {

                Toast.makeText(context,
                        "\u0627\u067e\u0644\u06cc\u06a9\u06cc\u0634\u0646 MX Player \u200c\u0646\u0635\u0628 \u0646\u06cc\u0633\u062a.",
                        Toast.LENGTH_SHORT).show();


                try {
                    context.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=com.mxtech.videoplayer.ad")));
                } catch (ActivityNotFoundException anfe) {
                    context.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=com.mxtech.videoplayer.ad")));
                }
            }


        }
        // Runs after every branch except the embed early return, so the dialog closes whether a
        // player started or the store was opened.
        dismiss();
    }
}
