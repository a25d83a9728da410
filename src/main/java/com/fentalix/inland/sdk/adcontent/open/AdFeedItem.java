/*
 * A news-list row that adds one ad feed object to the CpuItem row data; setFeed and its alias
 * setFeedView store it, and getFeed returns it.
 */
package com.fentalix.inland.sdk.adcontent.open;

import com.fentalix.inland.sdk.adclub.feed.BaseIAdClubFeed;

public class AdFeedItem extends CpuItem {
    public BaseIAdClubFeed feed;


    public void setFeed(BaseIAdClubFeed feed) {
        this.feed = feed;
    }

    public BaseIAdClubFeed getFeed() {
        return feed;
    }

    // The name the news list calls.
    public void setFeedView(BaseIAdClubFeed feed) {
        setFeed(feed);
    }
}
