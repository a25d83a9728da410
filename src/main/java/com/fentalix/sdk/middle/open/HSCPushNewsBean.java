/*
 * Holds one pushed news item as five string fields, which Gson fills from a push JSON string by
 * their @SerializedName keys, or which callers set through the constructor and setters.
 */
package com.fentalix.sdk.middle.open;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.google.gson.Gson;
import com.google.gson.annotations.SerializedName;

/**
 * 推送的新闻的实体类
 */
public class HSCPushNewsBean {
    @SerializedName("id")
    public String id;
    @SerializedName("title")
    public String title;
    /**
     * The JSON key "text" lands in desc, so the getter and setter for it are named getDesc and
     * setDesc.
     */
    @SerializedName("text")
    public String desc;
    @SerializedName("imgUrl")
    public String imgUrl;
    @SerializedName("detailUrl")
    public String detailUrl;

    /**
     * 通过推送的字符串，转换成bean对象
     *
     * @param s 推送的字符串
     * @return HSCPushNewsBean
     */
    public static HSCPushNewsBean parsePushJson(String s) {
        Gson gson = new Gson();
        // This instance is discarded once the next line assigns the Gson result, so the return
        // value comes only from Gson: null or empty input gives null, and malformed JSON throws.
        HSCPushNewsBean news = new HSCPushNewsBean();
        news = gson.fromJson(s, HSCPushNewsBean.class);
        return news;
    }

    /**
     * The nullness annotations only mark intent; no check is made here, and only imgUrl is allowed
     * to be null.
     */
    public HSCPushNewsBean(@NonNull String id, @NonNull String title, @NonNull String desc, @Nullable String imgUrl, @NonNull String detailUrl) {
        this.id = id;
        this.title = title;
        this.desc = desc;
        this.imgUrl = imgUrl;
        this.detailUrl = detailUrl;
    }

    /**
     * A no-argument constructor lets Gson create the bean before it sets the fields.
     */
    public HSCPushNewsBean() {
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
