/*
 * The page callback the short-video presenter uses to end its loading state.
 */
package com.quatano.floatwindow;

/**
 * The short-video clean page as its presenter sees it.
 */
public interface ShortVideoView {

    void hideLoading();
}
