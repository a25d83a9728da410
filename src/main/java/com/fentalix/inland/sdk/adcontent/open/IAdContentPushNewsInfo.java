/*
 * Plain data object for one push news entry, handed to PushNewsListener.callback. parse copies the
 * id, title, description, image URL and detail URL from a NewsItem field by field, and the public
 * fields can also be read and written directly.
 */
package com.fentalix.inland.sdk.adcontent.open;

public class IAdContentPushNewsInfo {

    public String id,title,desc,imgUrl,detailUrl;

    public static IAdContentPushNewsInfo parse(NewsItem newsData){
        // A null NewsItem yields null rather than an empty info object, so callers must check the
        // result.
        if(newsData == null) return null;
        IAdContentPushNewsInfo info = new IAdContentPushNewsInfo();
        info.setId(newsData.getId());
        info.setTitle(newsData.getTitle());
        info.setDesc(newsData.getDesc());
        info.setImgUrl(newsData.getImgUrl());
        info.setDetailUrl(newsData.getDetailUrl());
        return info;
    }

    public String getDesc() {
        return desc;
    }

    public String getDetailUrl() {
        return detailUrl;
    }

    public String getId() {
        return id;
    }

    public String getImgUrl() {
        return imgUrl;
    }

    public String getTitle() {
        return title;
    }

    public void setDesc(String desc) {
        this.desc = desc;
    }

    public void setDetailUrl(String detailUrl) {
        this.detailUrl = detailUrl;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setImgUrl(String imgUrl) {
        this.imgUrl = imgUrl;
    }

    public void setTitle(String title) {
        this.title = title;
    }
}
