/*
 * Stores news settings through BaseConfig under the name IAD_CONTENT_NEWS. Per-list values use a
 * fixed key prefix plus the newsListId, so each list has its own platform, sort, ad ids, video ids
 * and switches. The splash values use fixed keys shared by all lists. Each getter has a default
 * for unset keys: 0 for the platform, empty strings for ids and sort, and false for the switches.
 * For splash the defaults are Integer.MAX_VALUE for the limit, one day for the refresh interval,
 * and 0 for the last time and the index.
 */
package com.fentalix.inland.sdk.adcontent.open;

import androidx.annotation.NonNull;

import com.quatano.floatwindow.BaseConfig;

public class NewsConfig extends BaseConfig {

    @NonNull
    @Override
    public String getName() {
        return "IAD_CONTENT_NEWS";
    }

    /**
     * 设置平台
     * @param newsListId 列表id
     * @param platform  平台id
     */
    public void setPlatform(String newsListId, int platform){
        // For newsListId "a1" the key is NEWS_PLATFORM_a1; a null id gives NEWS_PLATFORM_null
        // through string concatenation.
        put("NEWS_PLATFORM_"+newsListId,platform);
    }

    /**
     * 获取平台
     * @param newsListId 列表id
     */
    public int getPlatform(String newsListId){
        return getInt("NEWS_PLATFORM_"+newsListId, 0);
    }


    /**
     * Video ids have no setter of their own and are written only by setIds.
     */
    public String getVideoFirstId(String newsListId){
        return getString("VIDEO_FIRST_ID_"+newsListId,"");
    }

    public String getVideoSecondId(String newsListId){
        return getString("VIDEO_SECOND_ID_"+newsListId,"");
    }


    /**
     * 保存排序规则
     *
     * @param newsListId newsListId
     * @param sortStr    sort
     */
    public void setSort(String newsListId, String sortStr) {
        put("NEWS_SORT_" + newsListId, sortStr);
    }

    /**
     * 获取排序规则
     *
     * @param newsListId newsListId
     */
    public String getSort(String newsListId) {
        return getString("NEWS_SORT_" + newsListId, "");
    }

    /**
     * 保存列表id
     *
     * @param newsListId        列表id
     * @param listCpuId         申请的列表id
     * @param newsFirstId       第一入口的广告id
     * @param newsSecondId      第二入口的广告id
     */
    public void setIds(String newsListId, String listCpuId, String newsFirstId, String newsSecondId,
                       String videoFirstId,String videoSecondId) {
        // All five keys are written on every call, so each id must be passed again even when only
        // one changes.
        put("NEWS_LIST_ID_" + newsListId, listCpuId);
        put("NEWS_FIRST_ID_" + newsListId, newsFirstId);
        put("NEWS_SECOND_ID_" + newsListId, newsSecondId);
        put("VIDEO_FIRST_ID_"+newsListId,videoFirstId);
        put("VIDEO_SECOND_ID_"+newsListId,videoSecondId);
    }

    /**
     * 获取列表id
     *
     * @param newsListId 列表id
     */
    public String getNewsListId(String newsListId) {
        return getString("NEWS_LIST_ID_" + newsListId, "");
    }

    public String getNewsFirstId(String newsListId) {
        return getString("NEWS_FIRST_ID_" + newsListId, "");
    }

    public String getNewsSecondId(String newsListId) {
        return getString("NEWS_SECOND_ID_" + newsListId, "");
    }

    /**
     * 无订阅是否禁用
     *
     * @param newsListId 列表id
     * @param status     true 禁用 false 启用
     */
    public void setSubscribeNoEnable(String newsListId, boolean status) {
        put("NEWS_SUBSCRIBE_NO_ENABLE_" + newsListId, status);
    }

    public boolean isSubscribeNoEnable(String newsListId) {
        return getBoolean("NEWS_SUBSCRIBE_NO_ENABLE_" + newsListId, false);
    }


    /**
     * 设置视频开关
     */
    public void setVideoDisabled(String newsListId,boolean disable){
        put("NEWS_VIDEO_DISABLE_"+newsListId,disable);
    }

    public boolean isVideoDisabled(String newsListId){
        return getBoolean("NEWS_VIDEO_DISABLE_"+newsListId,false);
    }

    /**
     * @param limit 策略显示次数(最大值)
     */
    public void setSplashLimit(int limit) {
        put("NEWS_SPLASH_LIMIT", limit);
    }

    public int getSplashLimit() {
        return getInt("NEWS_SPLASH_LIMIT", Integer.MAX_VALUE);
    }

    /**
     * @param time 刷新次数间隔
     */
    public void setSplashLimitRefreshTime(long time) {
        put("NEWS_SPLASH_LIMIT_REFRESH_TIME", time);
    }

    public long getSplashLimitRefreshTime() {
        // 24 * 60 * 60 * 1000 = 86,400,000 ms, which is one day; the product fits in an int before
        // it is widened to long.
        return getLong("NEWS_SPLASH_LIMIT_REFRESH_TIME", 24 * 60 * 60 * 1000);
    }

    /**
     * @param time 上次弹出的时间
     */
    public void setSplashLastTime(long time) {
        put("NEWS_SPLASH_LAST_TIME", time);
    }

    public long getSplashLastTime() {
        // 0 is returned when no last time has been stored.
        return getLong("NEWS_SPLASH_LAST_TIME", 0);
    }

    public void setSplashIndex(int index) {
        put("NEWS_SPLASH_INDEX", index);
    }

    /**
     * 当前第几次
     */
    public int getSplashIndex() {
        return getInt("NEWS_SPLASH_INDEX", 0);
    }

    // The names the callers use.
    public String getLayoutJson(String newsListId) {
        // Returns the same stored string as getSort, because there is no separate layout key.
        return getSort(newsListId);
    }
}
