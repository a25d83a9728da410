/*
 * A plain holder for an article title, which stays unset until setTitle is called.
 */
package com.quatano.floatwindow;

/** A news article shown at the top of the article page: its title. */
public class Article {
    private String title;

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }
}
