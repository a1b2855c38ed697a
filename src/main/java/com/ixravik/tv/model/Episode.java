/*
 * Holds one episode as a serializable bean, so a list of seasons can travel as a single Bundle
 * extra. Most fields are filled by the caller. VideoDetailsFragment sets seriesname from the title
 * extra, and season_id and position from the episode's place in the flattened season list; until
 * then they stay null or 0.
 */
package com.ixravik.tv.model;

import java.io.Serializable;

public class Episode implements Serializable {
    /**
     * All kept as strings, the id and isPaid included; the tests expect episodesId "4" to reach
     * the player as numeric id 4.
     */
    private String episodesId, episodesName, seriesname, fileUrl, fileType, imageUrl, subtitle, isPaid;
    // season_id is the index of the episode's season in the seasons list, position its index there.
    private int season_id, position;

    public String getEpisodesId() { return episodesId; }
    public void setEpisodesId(String episodesId) { this.episodesId = episodesId; }
    public String getEpisodesName() { return episodesName; }
    public void setEpisodesName(String episodesName) { this.episodesName = episodesName; }
    public String getseriesname() { return seriesname; }
    public void setseriesname(String seriesname) { this.seriesname = seriesname; }
    public String getFileUrl() { return fileUrl; }
    public void setFileUrl(String fileUrl) { this.fileUrl = fileUrl; }
    public String getFileType() { return fileType; }
    public void setFileType(String fileType) { this.fileType = fileType; }
    public String getImageUrl() { return imageUrl; }
    public void setImageUrl(String imageUrl) { this.imageUrl = imageUrl; }
    public String getSubtitle() { return subtitle; }
    public void setSubtitle(String subtitle) { this.subtitle = subtitle; }
    public String getIsPaid() { return isPaid; }
    public void setIsPaid(String isPaid) { this.isPaid = isPaid; }
    public int getseason_id() { return season_id; }
    public void setseason_id(int season_id) { this.season_id = season_id; }
    public int getposition() { return position; }
    public void setposition(int position) { this.position = position; }
}
