/*
 * Holds the display fields of one ad element together with the SDK ad object behind it. Fields are
 * public and the accessors add no checks, so any value, null included, passes through unchanged.
 */
package com.fentalix.inland.sdk.adclub.element;

import android.view.View;

import java.util.List;

public class IAdClubElementContent {
    public String source;
    public String icon;
    public String title;
    public String description;
    public String btnText;
    /**
     * The element views use only the first entry. Null and empty both mean they fall back to a
     * default image.
     */
    public List<String> imgList;
    public View videoView;// 广告视频视图
    /**
     * Its runtime type must match the element's platform, because the element views cast it
     * without checking.
     */
    public Object object;// 对应平台的广告对象

    public String getSource() {
        return source;
    }

    public String getIcon() {
        return icon;
    }

    public String getTitle() {
        return title;
    }

    public String getDescription() {
        return description;
    }

    public String getBtnText() {
        return btnText;
    }

    public List<String> getImgList() {
        return imgList;
    }

    public View getVideoView() {
        return videoView;
    }

    public Object getObject() {
        return object;
    }

    public void setSource(String source) {
        this.source = source;
    }

    public void setIcon(String icon) {
        this.icon = icon;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public void setBtnText(String btnText) {
        this.btnText = btnText;
    }

    public void setImgList(List<String> imgList) {
        this.imgList = imgList;
    }

    public void setVideoView(View videoView) {
        this.videoView = videoView;
    }

    public void setObject(Object object) {
        this.object = object;
    }
}
