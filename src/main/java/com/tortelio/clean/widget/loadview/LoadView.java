/*
 * Holds a centered spinner and a centered empty-text line stacked on each other, and shows exactly
 * one of them whenever the view itself is shown; hide hides the whole view.
 */
package com.tortelio.clean.widget.loadview;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.tortelio.clean.R;

/** A list's stand-by view: a spinner while loading, a line of text when there is nothing. */
public class LoadView extends FrameLayout {
    private final ProgressBar progressBar;
    private final TextView emptyView;

    public LoadView(Context context) {
        this(context, null);
    }

    public LoadView(Context context, AttributeSet attrs) {
        super(context, attrs);
        progressBar = new ProgressBar(context);
        addView(progressBar, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.CENTER));
        emptyView = new TextView(context);
        emptyView.setText(R.string.load_view_empty);
        emptyView.setGravity(Gravity.CENTER);
        addView(emptyView, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.CENTER));
        // Hidden at first, so a new LoadView shows the spinner until showEmpty or hide is called.
        emptyView.setVisibility(GONE);
    }

    /** Shows the spinner. */
    public void show() {
        showLoading();
    }

    public void showLoading() {
        // Both show methods make the LoadView visible again, since hide changes only its own
        // visibility and leaves the children as they were.
        setVisibility(View.VISIBLE);
        progressBar.setVisibility(VISIBLE);
        emptyView.setVisibility(GONE);
    }

    public void showEmpty() {
        setVisibility(View.VISIBLE);
        progressBar.setVisibility(GONE);
        emptyView.setVisibility(VISIBLE);
    }

    public void hide() {
        setVisibility(View.GONE);
    }
}
