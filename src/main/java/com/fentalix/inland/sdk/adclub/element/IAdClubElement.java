/*
 * Holds one ad element: its id, its platform and mode codes, and a content object that setContent
 * builds from the separate title, text, image and view parts.
 */
package com.fentalix.inland.sdk.adclub.element;

import android.view.View;

import java.util.List;

public class IAdClubElement {

    public String adId;
    public int platform;
    public int mode;
    public IAdClubElementContent content;

    public String getAdId() {
        return adId;
    }

    public IAdClubElementContent getContent() {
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
     * Builds a fresh IAdClubElementContent on every call and replaces the previous one, so a
     * caller holding the old content from getContent keeps seeing the old values.
     */
    public void setContent(String title, String description, String source, String icon, List<String> imgList, String btnText, View videoView, Object object) {
        IAdClubElementContent content = new IAdClubElementContent();
        content.setTitle(title);
        content.setDescription(description);
        content.setSource(source);
        content.setIcon(icon);
        content.setImgList(imgList);
        content.setBtnText(btnText);
        content.setVideoView(videoView);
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
