/*
 * Plain serializable holder for one news item. Gson fills it when NewsCache reads its JSON list,
 * and NewsCache compares items by getId.
 */
package com.quatano.floatwindow;

import java.io.Serializable;

/**
 * One push news item: what the notification, the popup and the detail page show.
 */
public class NewsInfo implements Serializable {

    public String id;
    public String title;
    public String content;
    public String imgUrl;
    public String detailUrl;

    /**
     * Gson uses this no-argument constructor when it rebuilds items from the cached list.
     */
    public NewsInfo() {
    }

    public NewsInfo(String id, String title, String content, String imgUrl, String detailUrl) {
        this.id = id;
        this.title = title;
        this.content = content;
        this.imgUrl = imgUrl;
        this.detailUrl = detailUrl;
    }

    public String getId() {
        return id;
    }

    public String getTitle() {
        return title;
    }

    public String getContent() {
        return content;
    }

    public String getImgUrl() {
        return imgUrl;
    }

    public String getDetailUrl() {
        return detailUrl;
    }
}
