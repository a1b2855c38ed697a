/*
 * Offers the same three playback choices for one movie, with the constructor capturing everything
 * up front. The in-app branch builds a PlaybackModel from the chosen Video, the full video list,
 * movie artwork and the ad values. The two external branches use videolink, which is already
 * rewritten at construction when Config.HTTP_APP is set. onClick dispatches on the view id and
 * closes the dialog after every branch.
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
import com.ixravik.tv.model.MovieSingleDetails;
import com.ixravik.tv.model.Video;
import com.ixravik.tv.ui.activity.PlayerActivity2;

import java.util.ArrayList;
import java.util.List;

public class player_dialog_movie extends Dialog implements
        android.view.View.OnClickListener {

    private Context context;
    private Button vlcButton, mxPlayerButton, appPlayerButton;
    private TextView instruction_text_view;
    String videolink;
    String name;
    String id;
    Video video;
    /**
     * The constructor replaces this empty list with the caller's list; onClick copies it with new
     * ArrayList, which throws on null.
     */
    List<Video> videoList = new ArrayList<>();
    private MovieSingleDetails movieDetails;
    String ad_video,ad_video_link;


    /**
     * The parameter order puts ad_video_link before ad_video, which is the reverse of the field
     * declaration, so callers must pass them in that order.
     */
    public player_dialog_movie(Context context, String videolink,String name, String id,Video video, List<Video> videoList ,MovieSingleDetails movieDetails,String ad_video_link, String ad_video ) {
        super(context);
        this.context = context;

        if(Config.HTTP_APP){
            this.videolink = videolink.replace("https://", "http://");
        }else{
            this.videolink = videolink;
        }


        this.name = name;
        this.id = id;
        this.video = video;
        this.videoList = videoList;
        this.movieDetails = movieDetails;
        this.ad_video=ad_video;
        this.ad_video_link = ad_video_link;
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Window features must be requested before setContentView adds content.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.dialog_player);




        // Same id mapping as the series dialog: continueBtn, closean and playergo.
        vlcButton = findViewById(R.id.continueBtn);
        mxPlayerButton = findViewById(R.id.closean);
        appPlayerButton = findViewById(R.id.playergo);
        instruction_text_view = findViewById(R.id.instruction_text_view);
        appPlayerButton.setOnClickListener(this);
        vlcButton.setOnClickListener(this);
        mxPlayerButton.setOnClickListener(this);


    }

    /**
     * Installed means getPackageInfo returns without NameNotFoundException.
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


            PlaybackModel playbackModel = new PlaybackModel();
            // parseLong needs a plain decimal id, e.g. "7" gives 7L.
            playbackModel.setId(Long.parseLong(id));
            playbackModel.setTitle(name);
            playbackModel.setDescription("");
            playbackModel.setCategory("movie");
            // video supplies the URL and file type for the in-app player. Its URL may differ from
            // videolink.
            playbackModel.setVideo(video);
            // A copy is taken so the model does not hold the caller's list.
            playbackModel.setVideoList(new ArrayList<>(videoList));


            // The rewrite in the constructor covers only videolink, so the chosen Video's URL is
            // rewritten separately here.
            if(Config.HTTP_APP){
                playbackModel.setVideoUrl(video.getFileUrl().replace("https://", "http://"));
            }else{
                playbackModel.setVideoUrl(video.getFileUrl());
            }

            playbackModel.setVideoType(video.getFileType());
            // The poster becomes the background and the thumbnail becomes the card image.
            playbackModel.setBgImageUrl(movieDetails.getPosterUrl());
            playbackModel.setCardImageUrl(movieDetails.getThumbnailUrl());
            playbackModel.setIsPaid(movieDetails.getIsPaid());
            playbackModel.setad_video(ad_video);
            playbackModel.setad_video_link(ad_video_link);

            Intent intent = new Intent(context, PlayerActivity2.class);
            // Only the model is sent; unlike the series dialog, no episode list or position extras
            // go with it.
            intent.putExtra("com.oxootv.spagreen.recommendations.extra.MOVIE", playbackModel);

            context.startActivity(intent);


        } else if (v.getId() == R.id.continueBtn) {

            if (appInstalledOrNot("org.videolan.vlc")) {
                // videolink already carries any HTTP_APP rewrite from the constructor.
                Uri pathUri = Uri.parse(videolink);

                Intent vlcIntent = new Intent(Intent.ACTION_VIEW);
                vlcIntent.setPackage("org.videolan.vlc");
                vlcIntent.putExtra("title", name);
                // Normalizing lowercases the scheme and MIME type before the intent is sent.
                vlcIntent.setDataAndTypeAndNormalize(pathUri, "video/*");
                vlcIntent.putExtra("from_start", false);
                context.startActivity(vlcIntent);

            } else {

                Toast.makeText(context,
                        "\u0627\u067e\u0644\u06cc\u06a9\u06cc\u0634\u0646 VLC \u200c\u0646\u0635\u0628 \u0646\u06cc\u0633\u062a.",
                        Toast.LENGTH_SHORT).show();


                // Opens the market: link first and falls back to the https store page when no app
                // handles that scheme.
                try {
                    context.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=org.videolan.vlc")));
                } catch (ActivityNotFoundException anfe) {
                    context.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=org.videolan.vlc")));
                }
            }

        } else if (v.getId() == R.id.closean) {

            if (appInstalledOrNot("com.mxtech.videoplayer.ad")) {
                Intent mxIntent = new Intent(Intent.ACTION_VIEW);
                Uri pathUri = Uri.parse(videolink);


                // Declares an HLS playlist MIME type whatever the file actually is.
                mxIntent.setDataAndType(pathUri, "application/x-mpegURL");
                mxIntent.putExtra("title", name);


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
        // No branch returns early in this dialog, so it always closes after handling a click.
        dismiss();
    }
}
