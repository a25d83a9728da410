/*
 * A plain data holder with public fields and getters only. Nothing here sets or checks the fields,
 * so each may be null.
 */
package com.quatano.floatwindow;

/** An article the home screen may list (title, picture, link). */
public class ArticleItem {
    public String title;
    public String imageUrl;
    public String url;

    public String getTitle() {
        return title;
    }

    public String getImageUrl() {
        return imageUrl;
    }

    public String getUrl() {
        return url;
    }
}
