/*
 * Eagerly created singleton. init only makes sure AdManager has its NewsSource, passing the
 * application context so no Activity is kept; repeated calls reuse the same source.
 */
package com.quatano.floatwindow;

import android.content.Context;

/**
 * Readies the push-news side of {@link AdManager} in a background job.
 */
public class AdInitializer {

    private static final AdInitializer INSTANCE = new AdInitializer();

    public static AdInitializer getInstance() {
        return INSTANCE;
    }

    public void init(Context context) {
        AdManager.getInstance().getNewsSource(context.getApplicationContext());
    }
}
