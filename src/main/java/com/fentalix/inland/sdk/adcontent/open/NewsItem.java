package com.fentalix.inland.sdk.adcontent.open;

import com.quatano.floatwindow.JsonFieldName;

/**
 * One pushed news entry parsed from the getItem response. Any field may be null when missing, and
 * IAdContentPushNewsInfo.parse converts it for listeners.
 */
public class NewsItem {

    @JsonFieldName("id")
    public String itemId;
    @JsonFieldName("title")
    public String title;
    @JsonFieldName("text")
    public String text;
    @JsonFieldName("imgUrl")
    public String imageUrl;
    @JsonFieldName("detailUrl")
    public String detailUrl;

    public String getText() {
        return text;
    }

    public String getDetailUrl() {
        return detailUrl;
    }

    public String getItemId() {
        return itemId;
    }

    public String getImageUrl() {
        return imageUrl;
    }

    public String getTitle() {
        return title;
    }

    public void setText(String text) {
        this.text = text;
    }

    public void setDetailUrl(String detailUrl) {
        this.detailUrl = detailUrl;
    }

    public void setItemId(String itemId) {
        this.itemId = itemId;
    }

    public void setImageUrl(String imageUrl) {
        this.imageUrl = imageUrl;
    }

    public void setTitle(String title) {
        this.title = title;
    }
}
