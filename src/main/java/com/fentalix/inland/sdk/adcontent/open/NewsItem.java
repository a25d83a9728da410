/*
 * Gson model of one pushed news item returned by NewsApi.fetchNewsItems. Its id, title, text,
 * image URL and detail URL are each bound to a JSON key by @SerializedName. NewsManager passes the
 * parsed item to IAdContentPushNewsInfo.parse, which reads it through the short getters at the
 * end.
 */
package com.fentalix.inland.sdk.adcontent.open;

import com.google.gson.annotations.SerializedName;

public class NewsItem {

    @SerializedName("id")
    public String itemId;
    @SerializedName("title")
    public String title;
    @SerializedName("text")
    public String text;
    /**
     * imgUrl and detailUrl are camelCase keys, unlike the snake_case keys of the config replies,
     * so the annotations must match them exactly.
     */
    @SerializedName("imgUrl")
    public String imageUrl;
    @SerializedName("detailUrl")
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

    // The names IAdContentPushNewsInfo.parse reads.
    public String getId() {
        // Forwards to getItemId, the value of the JSON key "id".
        return getItemId();
    }

    public String getDesc() {
        // Forwards to getText, the value of the JSON key "text".
        return getText();
    }

    public String getImgUrl() {
        return getImageUrl();
    }
}
