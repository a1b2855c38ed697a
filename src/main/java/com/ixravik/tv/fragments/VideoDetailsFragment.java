/*
 * Turns the fragment arguments into one flat list of rows, either a movie's videos or every
 * episode of every season, and hands the tapped row to the matching player dialog. onCreate fills
 * two parallel lists, items for the objects and names for the adapter, so a row's position indexes
 * both, and onListItemClick relies on that match. The two ad strings are kept in static fields and
 * read through the static getters.
 */
package com.ixravik.tv.fragments;

import android.app.ListFragment;
import android.os.Bundle;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.ListView;

import com.ixravik.tv.model.Episode;
import com.ixravik.tv.model.MovieSingleDetails;
import com.ixravik.tv.model.Season;
import com.ixravik.tv.model.Video;
import com.ixravik.tv.utils.player_dialog;
import com.ixravik.tv.utils.player_dialog_movie;

import java.util.ArrayList;
import java.util.List;

/**
 * Lists one row a playable item of a series (its episodes) or of a movie (its videos); a tap opens
 * the player dialog for that row.
 */
public class VideoDetailsFragment extends ListFragment {

    /**
     * Static, so each new fragment's onCreate overwrites the values that every caller of the
     * getters sees; a missing extra leaves them null.
     */
    private static String ad_video, ad_video_link;
    private MovieSingleDetails movie;
    private List<Season> seasons;
    /**
     * Filled in the same order as the adapter's names, so row i is items.get(i).
     */
    private List<Object> items = new ArrayList<>();

    public static String get_ad_video() {
        return ad_video;
    }

    public static String get_ad_video_link() {
        return ad_video_link;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle args = getArguments();
        ad_video = args.getString("ad_video");
        ad_video_link = args.getString("ad_video_link");
        movie = (MovieSingleDetails) args.getSerializable("movie");
        List<String> names = new ArrayList<>();
        // A movie extra wins; only without it is the seasons extra read, and then that extra must
        // be present.
        if (movie != null) {
            for (Video video : movie.getVideos()) {
                items.add(video);
                names.add(video.getLabel());
            }
        } else {
            seasons = (List<Season>) args.getSerializable("seasons");
            // Seasons flatten in order: with seasons of 1 and 3 episodes, rows 0 to 3 get
            // (season_id, position) of (0,0), (1,0), (1,1), (1,2).
            for (int season = 0; season < seasons.size(); season++) {
                List<Episode> episodes = seasons.get(season).getEpisodes();
                for (int position = 0; position < episodes.size(); position++) {
                    Episode episode = episodes.get(position);
                    // Tags each episode in place so its dialog can find the series title, its
                    // season in seasons and its place within that season.
                    episode.setseriesname(args.getString("title"));
                    episode.setseason_id(season);
                    episode.setposition(position);
                    items.add(episode);
                    names.add(episode.getEpisodesName());
                }
            }
        }
        setListAdapter(new ArrayAdapter<>(getActivity(), android.R.layout.simple_list_item_1, names));
    }

    @Override
    public void onListItemClick(ListView l, View v, int position, long id) {
        // position comes from the adapter, which was filled in step with items.
        Object item = items.get(position);
        if (item instanceof Episode) {
            // The dialog gets the whole seasons list; the episode's season_id picks its season
            // within it.
            new player_dialog(getActivity(), (Episode) item, seasons).show();
        } else {
            // Any row that is not an Episode came from the movie branch, so movie is set here.
            Video video = (Video) item;
            new player_dialog_movie(getActivity(), video.getFileUrl(), movie.getTitle(), movie.getVideosId(), video,
                    movie.getVideos(), movie, ad_video_link, ad_video).show();
        }
    }
}
