/*
 * Mutable pair of a numeric channel id and its display title; TabPagerAdapter reads the title as
 * the page title.
 */
package com.fentalix.inland.sdk.adcontent.open;

public class ChannelTab {

    public int id;
    public String title;

    public ChannelTab(int id, String title) {
        this.id = id;
        this.title = title;
    }

    public int getId() {
        return id;
    }

    public String getTitle() {
        return title;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setTitle(String title) {
        this.title = title;
    }
}
