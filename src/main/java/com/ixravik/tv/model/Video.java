/*
 * Describes one playable file of a movie: label is its row text, fileUrl the link handed to a
 * player and fileType its format. Serializable, so it travels inside the movie extra.
 */
package com.ixravik.tv.model;

import java.io.Serializable;

public class Video implements Serializable {
    private String subtitle, fileUrl, fileType, label;

    public void setSubtitle(String subtitle) { this.subtitle = subtitle; }
    public String getFileUrl() { return fileUrl; }
    public void setFileUrl(String fileUrl) { this.fileUrl = fileUrl; }
    public String getFileType() { return fileType; }
    public void setFileType(String fileType) { this.fileType = fileType; }
    public String getLabel() { return label; }
    public void setLabel(String label) { this.label = label; }
}
