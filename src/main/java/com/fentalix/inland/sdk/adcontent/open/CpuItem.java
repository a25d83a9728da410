package com.fentalix.inland.sdk.adcontent.open;

/**
 * Plain holder for one feed row's type, count, platform and name, filled through setters.
 */
public class CpuItem {
    public int type;
    public int count;
    //平台
    public int platform;
    public String name;

    public int getType() {
        return type;
    }

    public int getCount() {
        return count;
    }

    public int getPlatform() {
        return platform;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setType(int type) {
        this.type = type;
    }

    public void setCount(int count) {
        this.count = count;
    }

    public void setPlatform(int platform) {
        this.platform = platform;
    }


    /**
     * Kinds of feed rows. The int type field above is separate from this enum.
     */
    // Row data of the news list: the kind of feed (a FeedItemType ordinal), the view type (a
    // ContentAdapter.ItemType ordinal), the unit id the row was loaded for and its list position.
    public int feedType;
    public int itemType;
    public String unitId;
    public int position;

    public int getFeedType() {
        return feedType;
    }

    public void setFeedType(int feedType) {
        this.feedType = feedType;
    }

    public int getItemType() {
        return itemType;
    }

    public void setItemType(int itemType) {
        this.itemType = itemType;
    }

    public void setUnitId(String unitId) {
        this.unitId = unitId;
    }

    public String getContentId() {
        return unitId;
    }

    public int getPosition() {
        return position;
    }

    public void setPosition(int position) {
        this.position = position;
    }

    public enum FeedItemType {
        BD_NEWS, FEED_AD, SUBSCRIBE_NO
    }
}
