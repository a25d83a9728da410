/*
 * Gson model of the news configuration that NewsApi.fetchNewsConfig parses from the /config/news
 * reply. Each field is bound to a snake_case JSON key by @SerializedName, so renaming a Java field
 * leaves the wire format as it is, while changing an annotation alters it. Keys missing from the
 * JSON leave Java defaults: null for the list and the strings, 0 for the numbers and false for
 * both flags. The getters at the end only forward to the plain getters under the names callers
 * use.
 */
package com.fentalix.inland.sdk.adcontent.open;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class NewsAdResponse {

    /**
     * Ordered integers from feed_list, also returned by getSortList; null when the key is missing.
     */
    @SerializedName("feed_list")
    public List<Integer> feedList;
    /**
     * 平台
     */
    @SerializedName("platform")
    public int platform;
    @SerializedName("news_first_id")
    public String newsFirstId;
    @SerializedName("news_second_id")
    public String newsSecondId;
    @SerializedName("news_list_id")
    public String newsListId;
    /**
     * Read by callers through getSubscribeNoEnable; false when enable_wechat is absent.
     */
    @SerializedName("enable_wechat")
    public boolean enableWechat;
    @SerializedName("video_first_id")
    public String videoFirstId;

    @SerializedName("video_second_id")
    public String videoSecondId;
    /**
     * Read by callers through getVideoDisabled; false when disable_video is absent.
     */
    @SerializedName("disable_video")
    public boolean disableVideo;

    //新闻启动屏广告上限
    @SerializedName("news_splash_limit")
    public int newsSplashLimit;

    //新闻启动屏广告轮播时长
    @SerializedName("news_splash_refresh_time")
    public long newsSplashRefreshTime;

    public void setEnableWechat(boolean enableWechat) {
        this.enableWechat = enableWechat;
    }

    public void setDisableVideo(boolean disableVideo) {
        this.disableVideo = disableVideo;
    }

    /**
     * The server's platform value as sent, 0 when the key is missing.
     */
    public int getPlatform() {
        return platform;
    }

    public List<Integer> getFeedList() {
        return feedList;
    }

    public String getNewsFirstId() {
        return newsFirstId;
    }

    public String getNewsListId() {
        return newsListId;
    }

    public String getNewsSecondId() {
        return newsSecondId;
    }

    public String getVideoFirstId() {
        return videoFirstId;
    }

    public String getVideoSecondId() {
        return videoSecondId;
    }

    public boolean isEnableWechat() {
        return enableWechat;
    }

    public boolean isDisableVideo() {
        return disableVideo;
    }

    public void setFeedList(List<Integer> feedList) {
        this.feedList = feedList;
    }

    public void setPlatform(int platform) {
        this.platform = platform;
    }

    public void setNewsSecondId(String newsSecondId) {
        this.newsSecondId = newsSecondId;
    }

    public void setVideoFirstId(String videoFirstId) {
        this.videoFirstId = videoFirstId;
    }

    public void setVideoSecondId(String videoSecondId) {
        this.videoSecondId = videoSecondId;
    }

    public void setNewsFirstId(String newsFirstId) {
        this.newsFirstId = newsFirstId;
    }

    public void setNewsListId(String newsListId) {
        this.newsListId = newsListId;
    }

    public int getNewsSplashLimit() {
        return newsSplashLimit;
    }

    /**
     * Returned exactly as parsed from news_splash_refresh_time; no unit conversion happens here.
     */
    public long getNewsSplashRefreshTime() {
        return newsSplashRefreshTime;
    }

    public void setNewsSplashLimit(int newsSplashLimit) {
        this.newsSplashLimit = newsSplashLimit;
    }

    public void setNewsSplashRefreshTime(long newsSplashRefreshTime) {
        this.newsSplashRefreshTime = newsSplashRefreshTime;
    }

    // The names the callers use.
    public boolean getVideoDisabled() {
        // Same value as isDisableVideo.
        return isDisableVideo();
    }

    /**
     * Same value as isEnableWechat, the enable_wechat flag.
     */
    public boolean getSubscribeNoEnable() {
        return isEnableWechat();
    }

    /**
     * Same list as getFeedList, including null when feed_list was absent.
     */
    public List<Integer> getSortList() {
        return getFeedList();
    }

    /**
     * Returns news_splash_limit, 0 when the key was absent.
     */
    public int getSplashLimit() {
        return getNewsSplashLimit();
    }

    /**
     * Returns news_splash_refresh_time as a long, 0 when absent.
     */
    public long getSplashLimitRefreshTime() {
        return getNewsSplashRefreshTime();
    }
}
