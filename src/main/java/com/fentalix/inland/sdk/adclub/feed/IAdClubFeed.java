/*
 * Data holder for one feed ad: an ad id, integer platform and mode codes, and a content object
 * that describes the creative. Callers fill it through the setters and read it back through the
 * getters, and no value is checked.
 */
package com.fentalix.inland.sdk.adclub.feed;

import android.view.View;

import java.util.List;

public class IAdClubFeed {

    public String adId;
    public int platform;
    public int mode;
    public IAdClubFeedContent content;

    public String getAdId() {

        return adId;
    }

    public IAdClubFeedContent getContent() {

        return content;
    }

    public int getMode() {

        return mode;
    }

    public int getPlatform() {

        return platform;
    }

    public void setAdId(String adId) {

        this.adId = adId;
    }

    /**
     * Builds a fresh content object from all nine arguments and replaces the previous one, so a
     * content reference obtained earlier keeps its old values. The image list and the view are
     * stored as passed, not copied.
     */
    public void setContent(String title, String description, String source, String icon, List<String> imgList, String btnText, View videoView, int adType, Object object) {

        IAdClubFeedContent content = new IAdClubFeedContent();
        content.setTitle(title);
        content.setDescription(description);
        content.setSource(source);
        content.setIcon(icon);
        content.setImgList(imgList);
        content.setBtnText(btnText);
        content.setVideoView(videoView);
        content.setAdType(adType);
        content.setObject(object);
        this.content = content;
    }

    public void setMode(int mode) {

        this.mode = mode;
    }

    public void setPlatform(int platform) {

        this.platform = platform;
    }
}
