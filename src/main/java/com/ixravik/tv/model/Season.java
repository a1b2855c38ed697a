/*
 * Groups one season's episodes in play order; the season's index in the seasons list is each
 * episode's season_id.
 */
package com.ixravik.tv.model;

import java.io.Serializable;
import java.util.List;

public class Season implements Serializable {
    private List<Episode> episodes;

    public List<Episode> getEpisodes() { return episodes; }
    public void setEpisodes(List<Episode> episodes) { this.episodes = episodes; }
}
