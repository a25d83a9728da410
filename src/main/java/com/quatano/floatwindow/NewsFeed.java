/*
 * Loader stores a tip text and an icon for a result page's news block and writes each into the
 * attached container's views as it is set. load only raises a flag, isReady is always true, and
 * open does nothing.
 */
package com.quatano.floatwindow;

import android.app.Activity;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.tortelio.clean.R;

/**
 * The news block of a result page: a tip line (the result text) with an icon, above the news of
 * a content position. The content layer has no news here, so the block holds only its tip and
 * is ready at once: nothing waits to be opened.
 */
public class NewsFeed {

    public static class Loader {
        public final Activity activity;
        public final String positionId;
        public View container;
        public String tipText = "";
        public int icon;
        public boolean loaded;

        public Loader(Activity activity, String positionId) {
            this.activity = activity;
            this.positionId = positionId;
        }

        public Loader attach(View container) {
            this.container = container;
            return this;
        }

        public void setTipText(String text) {
            // A null text becomes the empty string, so tipText is never null.
            tipText = text == null ? "" : text;
            // Without a container the value is only stored. attach does not write stored values
            // into a container that is attached later.
            if (container != null) {
                TextView tip = container.findViewById(R.id.tv_news_tip);
                if (tip != null) {
                    tip.setText(tipText);
                }
            }
        }

        public void setIcon(int iconRes) {
            icon = iconRes;
            if (container != null) {
                // A container without this view is skipped quietly, and the same holds for the tip
                // view.
                ImageView image = container.findViewById(R.id.iv_news_icon);
                if (image != null) {
                    image.setImageResource(iconRes);
                }
            }
        }

        public void load() {
            loaded = true;
        }

        /** True when no news waits to be shown. */
        public boolean isReady() {
            return true;
        }

        public void open(Activity from) {
        }

        public void release() {
            // Only the view reference is dropped; tipText, icon and loaded keep their values.
            container = null;
        }
    }
}
