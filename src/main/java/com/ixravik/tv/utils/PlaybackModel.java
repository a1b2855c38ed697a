/*
 * Bundles one playback into a serializable object, which the player dialogs put into the Intent
 * for PlayerActivity2 under a fixed extra key. PlayerActivity2 reads only the title and the video
 * link. The tests also read the id, the description and both ad strings; the remaining fields are
 * only set.
 */
package com.ixravik.tv.utils;

import com.ixravik.tv.model.Video;

import java.io.Serializable;
import java.util.List;

/**
 * What the player dialogs hand to PlayerActivity2 as an Intent extra.
 */
public class PlaybackModel implements Serializable {
    /**
     * Numeric, unlike the string ids on Episode and MovieSingleDetails; the tests expect id 4 from
     * episode "4" and 77 from movie "77".
     */
    private long id;
    private String title, description, videoType, category, videoUrl, cardImageUrl, bgImageUrl, isPaid, ad_video, ad_video_link;
    private Video video;
    /**
     * Because the whole object is serialized, video and every element of videoList must be
     * Serializable, as Video is.
     */
    private List<Video> videoList;

    public long getId() { return id; }
    public void setId(long id) { this.id = id; }
    public String getTitle() { return title; }
    public void setTitle(String title) { this.title = title; }
    public String getDescription() { return description; }
    public void setDescription(String description) { this.description = description; }
    public void setVideoType(String videoType) { this.videoType = videoType; }
    public void setCategory(String category) { this.category = category; }
    public String getVideoUrl() { return videoUrl; }
    public void setVideoUrl(String videoUrl) { this.videoUrl = videoUrl; }
    public void setCardImageUrl(String cardImageUrl) { this.cardImageUrl = cardImageUrl; }
    public void setBgImageUrl(String bgImageUrl) { this.bgImageUrl = bgImageUrl; }
    public void setIsPaid(String isPaid) { this.isPaid = isPaid; }
    public String getad_video() { return ad_video; }
    public void setad_video(String ad_video) { this.ad_video = ad_video; }
    public String getad_video_link() { return ad_video_link; }
    public void setad_video_link(String ad_video_link) { this.ad_video_link = ad_video_link; }
    public void setVideo(Video video) { this.video = video; }
    public void setVideoList(List<Video> videoList) { this.videoList = videoList; }
}
