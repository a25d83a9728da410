/*
 * Plain value object for a feed ad's creative: text fields, an icon string, an image list, a video
 * view, a type code and an untyped extra object. Each getter returns its stored field, and each
 * setter overwrites it without checks. The fields are public, so they can also be read or assigned
 * directly.
 */
package com.fentalix.inland.sdk.adclub.feed;

import android.view.View;

import java.util.List;

public class IAdClubFeedContent {

    public int adType;
    public String title;
    public String description;
    public String source;
    public String icon;
    /**
     * Kept by reference, so later changes the caller makes to the list show up here, and a null
     * list stays null.
     */
    public List<String> imgList;
    public String btnText;
    public View videoView;
    /**
     * Untyped slot; readers must cast it to whatever type the producer stored.
     */
    public Object object;

    public int getAdType() {

        return adType;
    }

    public String getBtnText() {

        return btnText;
    }

    public String getDescription() {

        return description;
    }

    public String getIcon() {

        return icon;
    }

    public List<String> getImgList() {

        return imgList;
    }

    public Object getObject() {

        return object;
    }

    public String getSource() {

        return source;
    }

    public String getTitle() {

        return title;
    }

    public View getVideoView() {

        return videoView;
    }

    public void setAdType(int adType) {

        this.adType = adType;
    }

    public void setBtnText(String btnText) {

        this.btnText = btnText;
    }

    public void setDescription(String description) {

        this.description = description;
    }

    public void setIcon(String icon) {

        this.icon = icon;
    }

    public void setImgList(List<String> imgList) {

        this.imgList = imgList;
    }

    public void setObject(Object object) {

        this.object = object;
    }

    public void setSource(String source) {

        this.source = source;
    }

    public void setTitle(String title) {

        this.title = title;
    }

    public void setVideoView(View videoView) {

        this.videoView = videoView;
    }
}
