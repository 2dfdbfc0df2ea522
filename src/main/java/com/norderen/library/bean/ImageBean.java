package com.norderen.library.bean;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * One picture or video of a gallery. A video has a videoUrl and its poster in imgUrl. The title is
 * set on the first item of each group only.
 */
public class ImageBean implements Serializable {

    @SerializedName("imgUrl")
    private String imgUrl;
    @SerializedName("videoUrl")
    private String videoUrl;
    @SerializedName("title")
    private String title;

    public String getImgUrl() {
        return imgUrl;
    }

    public String getVideoUrl() {
        return videoUrl;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }
}
