/*
 * Holds one movie with its list of playable videos and is serialized whole as the movie extra. The
 * order of videos fixes the row order and the list handed to the movie dialog.
 */
package com.ixravik.tv.model;

import java.io.Serializable;
import java.util.List;

public class MovieSingleDetails implements Serializable {
    /**
     * videosId is a string; the tests expect "77" to reach the player as numeric id 77.
     */
    private String videosId, title, posterUrl, thumbnailUrl, isPaid;
    private List<Video> videos;

    public String getVideosId() { return videosId; }
    public void setVideosId(String videosId) { this.videosId = videosId; }
    public String getTitle() { return title; }
    public void setTitle(String title) { this.title = title; }
    public String getPosterUrl() { return posterUrl; }
    public void setPosterUrl(String posterUrl) { this.posterUrl = posterUrl; }
    public String getThumbnailUrl() { return thumbnailUrl; }
    public void setThumbnailUrl(String thumbnailUrl) { this.thumbnailUrl = thumbnailUrl; }
    public String getIsPaid() { return isPaid; }
    public void setIsPaid(String isPaid) { this.isPaid = isPaid; }
    public List<Video> getVideos() { return videos; }
    public void setVideos(List<Video> videos) { this.videos = videos; }
}
