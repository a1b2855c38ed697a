/*
 * Drives the start screen under Robolectric and checks each route a list row can take: the in-app
 * player, the refusal of embed episodes and the two external players, for series and movie alike.
 * Helpers build a two-season series or a two-video movie and start VideoDetailsActivity with those
 * extras plus fixed ad extras. A test then clicks a row and a button of the newest dialog and
 * reads the next started Intent. Config.HTTP_APP is global, so an @After hook resets it.
 */
package com.ixravik.tv;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.app.ListFragment;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.VideoView;

import com.ixravik.tv.model.Episode;
import com.ixravik.tv.model.MovieSingleDetails;
import com.ixravik.tv.model.Season;
import com.ixravik.tv.model.Video;
import com.ixravik.tv.ui.activity.PlayerActivity2;
import com.ixravik.tv.ui.activity.VideoDetailsActivity;
import com.ixravik.tv.utils.PlaybackModel;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class PlayerChoiceTest {
    /**
     * Must equal the key PlayerActivity2 reads its PlaybackModel from.
     */
    private static final String EXTRA = "com.oxootv.spagreen.recommendations.extra.MOVIE";
    private Activity activity;
    private ArrayList<Season> seasons;

    /**
     * HTTP_APP is a static flag, so a test that sets it would leak into later tests without this
     * reset.
     */
    @After
    public void resetSetting() {
        Config.HTTP_APP = false;
    }

    private Episode episode(String id, String type) {
        Episode episode = new Episode();
        episode.setEpisodesId(id);
        episode.setEpisodesName("E" + id);
        episode.setFileUrl("https://cdn.example/e" + id + ".mp4");
        episode.setFileType(type);
        return episode;
    }

    private Season season(Episode... episodes) {
        Season season = new Season();
        season.setEpisodes(Arrays.asList(episodes));
        return season;
    }

    private Video video(String label) {
        Video video = new Video();
        video.setLabel(label);
        video.setFileUrl("https://cdn.example/m" + label + ".mp4");
        video.setFileType("mp4");
        return video;
    }

    /**
     * Adds the two ad extras that every test expects to find again in the PlaybackModel; setup()
     * runs the lifecycle far enough that the fragment is committed and can be found under
     * android.R.id.content.
     */
    private ListView start(Intent intent) {
        intent.setClass(RuntimeEnvironment.getApplication(), VideoDetailsActivity.class);
        intent.putExtra("ad_video", "1").putExtra("ad_video_link", "https://ads.example/a.mp4");
        activity = Robolectric.buildActivity(VideoDetailsActivity.class, intent).setup().get();
        return ((ListFragment) activity.getFragmentManager().findFragmentById(android.R.id.content)).getListView();
    }

    private ListView series(String lastType) {
        // Seasons of 1 and 3 episodes: row 3 is E4 with season_id 1 and position 2, and only E4
        // takes lastType.
        seasons = new ArrayList<>(Arrays.asList(season(episode("1", "mp4")),
                season(episode("2", "mp4"), episode("3", "mp4"), episode("4", lastType))));
        return start(new Intent().putExtra("title", "Dark Sky").putExtra("seasons", seasons));
    }

    private ListView movie() {
        MovieSingleDetails movie = new MovieSingleDetails();
        // videosId "77" and two videos, so row 0 is 720p and row 1 is 1080p.
        movie.setVideosId("77");
        movie.setTitle("Night Road");
        movie.setVideos(Arrays.asList(video("720p"), video("1080p")));
        return start(new Intent().putExtra("movie", movie));
    }

    /**
     * Clicks a row, then a button in the dialog that click opened; the clicked view can be null
     * because the fragment uses only the position.
     */
    private Dialog press(ListView list, int row, int button) {
        list.performItemClick(null, row, row);
        Dialog dialog = ShadowDialog.getLatestDialog();
        dialog.findViewById(button).performClick();
        return dialog;
    }

    /**
     * Takes the next started Intent off the shadow's queue, so each call sees a new one, or null
     * when nothing was started.
     */
    private Intent next() {
        return shadowOf(activity).getNextStartedActivity();
    }

    @Test
    public void startListsEpisodesInSeasonOrderAndMovieVideos() {
        ListView list = series("mp4");
        // Four rows show that the episodes of both seasons are listed, first season first.
        assertEquals(4, list.getCount());
        assertEquals(Arrays.asList("E1", "E2", "E3", "E4"), Arrays.asList(list.getItemAtPosition(0),
                list.getItemAtPosition(1), list.getItemAtPosition(2), list.getItemAtPosition(3)));
        list = movie();
        assertEquals(Arrays.asList("720p", "1080p"), Arrays.asList(list.getItemAtPosition(0), list.getItemAtPosition(1)));
    }

    @Test
    public void episodeOpensAppPlayerWithItsSeason() {
        Dialog dialog = press(series("mp4"), 3, R.id.playergo);
        Intent intent = next();
        assertEquals(PlayerActivity2.class.getName(), intent.getComponent().getClassName());
        PlaybackModel model = (PlaybackModel) intent.getSerializableExtra(EXTRA);
        // The title is the series name plus a separator; the episode name goes into the
        // description after a fixed prefix.
        assertEquals("Dark Sky - ", model.getTitle());
        assertEquals("\u0642\u0633\u0645\u062a : E4", model.getDescription());
        assertEquals(4, model.getId());
        assertEquals("https://cdn.example/e4.mp4", model.getVideoUrl());
        assertEquals("1", model.getad_video());
        assertEquals("https://ads.example/a.mp4", model.getad_video_link());
        // The videos extra is the tapped episode's own season, the second one, and position_id is
        // its place in that season.
        assertEquals(seasons.get(1).getEpisodes(), intent.getSerializableExtra("videos"));
        assertEquals("2", intent.getStringExtra("position_id"));
        // A successful launch dismisses the dialog; the embed case below keeps it open.
        assertFalse(dialog.isShowing());
    }

    @Test
    public void embedEpisodeIsRefusedByAppPlayer() {
        // An embed episode must be stopped with the embed_not_supported toast, with the dialog
        // left showing and no activity started.
        Dialog dialog = press(series("embed"), 3, R.id.playergo);
        TextView toast = (TextView) ShadowToast.getLatestToast().getView();
        assertEquals(activity.getString(R.string.embed_not_supported), toast.getText().toString());
        assertTrue(dialog.isShowing());
        assertNull(next());
    }

    /**
     * Presses the button twice. The first press has the target package absent and expects a toast
     * naming the player and a market link for that package. After the package is installed, the
     * second press expects a VIEW Intent aimed at it, carrying the link, the MIME type and a title
     * extra.
     */
    private void checkExternal(ListView list, int row, int button, String pkg, String type, String url, String title) {
        press(list, row, button);
        // continueBtn and closean are the two external-player buttons, and the toast text shows
        // which player was meant.
        assertTrue(ShadowToast.getTextOfLatestToast().contains(button == R.id.continueBtn ? "VLC" : "MX Player"));
        assertEquals("market://details?id=" + pkg, next().getDataString());
        PackageInfo info = new PackageInfo();
        info.packageName = pkg;
        shadowOf(activity.getPackageManager()).installPackage(info);
        press(list, row, button);
        Intent intent = next();
        assertEquals(Intent.ACTION_VIEW, intent.getAction());
        assertEquals(pkg, intent.getPackage());
        assertEquals(url, intent.getDataString());
        assertEquals(type, intent.getType());
        assertEquals(title, intent.getStringExtra("title"));
    }

    @Test
    public void episodeGoesToVlc() {
        // The title extra is the episode name for a series row and the movie title for a movie
        // row.
        checkExternal(series("mp4"), 2, R.id.continueBtn, "org.videolan.vlc", "video/*", "https://cdn.example/e3.mp4", "E3");
    }

    @Test
    public void episodeGoesToMxPlayer() {
        // This button's Intent carries an HLS playlist MIME type even for an mp4 link.
        checkExternal(series("mp4"), 2, R.id.closean, "com.mxtech.videoplayer.ad", "application/x-mpegURL",
                "https://cdn.example/e3.mp4", "E3");
    }

    @Test
    public void movieOpensAppPlayerWithChosenVideo() {
        // Row 1 picks the 1080p video, so its link, not the first video's, must reach the player.
        press(movie(), 1, R.id.playergo);
        PlaybackModel model = (PlaybackModel) next().getSerializableExtra(EXTRA);
        assertEquals("Night Road", model.getTitle());
        assertEquals(77, model.getId());
        assertEquals("https://cdn.example/m1080p.mp4", model.getVideoUrl());
        assertEquals("1", model.getad_video());
        assertEquals("https://ads.example/a.mp4", model.getad_video_link());
    }

    @Test
    public void movieGoesToVlc() {
        checkExternal(movie(), 1, R.id.continueBtn, "org.videolan.vlc", "video/*", "https://cdn.example/m1080p.mp4", "Night Road");
    }

    @Test
    public void movieGoesToMxPlayer() {
        checkExternal(movie(), 1, R.id.closean, "com.mxtech.videoplayer.ad", "application/x-mpegURL",
                "https://cdn.example/m1080p.mp4", "Night Road");
    }

    @Test
    public void playerPlaysWhatItWasHanded() {
        press(series("mp4"), 3, R.id.playergo);
        // Feeds the Intent the dialog started straight into PlayerActivity2, to check that it
        // plays that link.
        PlayerActivity2 player = Robolectric.buildActivity(PlayerActivity2.class, next()).setup().get();
        assertEquals("Dark Sky - ", player.getTitle().toString());
        // setContentView made the VideoView the only child of the content frame.
        VideoView view = (VideoView) ((android.view.ViewGroup) player.findViewById(android.R.id.content)).getChildAt(0);
        assertEquals("https://cdn.example/e4.mp4", shadowOf(view).getVideoURIString());
    }

    @Test
    public void httpAppRewritesLinksForPlayerAndVlc() {
        Config.HTTP_APP = true;
        ListView list = series("mp4");
        press(list, 3, R.id.playergo);
        // The https link of E4 reaches the in-app player as http.
        assertEquals("http://cdn.example/e4.mp4", ((PlaybackModel) next().getSerializableExtra(EXTRA)).getVideoUrl());
        checkExternal(movie(), 1, R.id.continueBtn, "org.videolan.vlc", "video/*", "http://cdn.example/m1080p.mp4", "Night Road");
    }
}
