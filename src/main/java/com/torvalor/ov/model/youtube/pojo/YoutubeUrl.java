/*
 * Gson model for one element of urlList, mapping the "title" and "url" keys to plain getters and
 * setters.
 */
package com.torvalor.ov.model.youtube.pojo;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * One how-to-earn video: its title and YouTube URL.
 */
public class YoutubeUrl {

    @SerializedName("title")
    @Expose
    private String title;

    @SerializedName("url")
    @Expose
    private String url;

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    /**
     * Returns the URL string as received, with no check of its form.
     */
    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }
}
