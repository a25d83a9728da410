/*
 * Builds the random popup's item from an action type. The four arrays are parallel and indexed by
 * type. The item's button opens HomeActivity with that type's param. The popup's ad area is always
 * hidden, and back closes the popup.
 */
package com.quatano.floatwindow;

import android.content.Context;
import android.content.Intent;

import com.tortelio.clean.R;

import app.clean.ui.HomeActivity;

/**
 * Random popup: action types 0 junk clean, 1 memory boost, 2 CPU cooler, 3 WeChat clean; the
 * button opens the feature on the home screen. Other types give no item.
 */
public class RandomWindowPresenter extends CleanPresenter {
    /**
     * All four arrays must keep the same length and order, since one type indexes them all.
     * Example: type 2 takes "notice_turn_clean_cpu" and the CPU title, text and icon.
     */
    public static final String[] PARAMS = {"notice_turn_clean_rubbish", "notice_turn_clean_memory",
            "notice_turn_clean_cpu", "notice_turn_clean_wx"};
    public static final int[] TITLES = {R.string.random_window_title_rubbish,
            R.string.random_window_title_memory, R.string.random_window_title_cpu,
            R.string.random_window_title_wx};
    public static final int[] DESCS = {R.string.random_window_desc_rubbish,
            R.string.random_window_desc_memory, R.string.random_window_desc_cpu,
            R.string.random_window_desc_wx};
    public static final int[] ICONS = {R.drawable.ic_notification_rubbish,
            R.drawable.ic_notifiction_memory, R.drawable.ic_notification_cpu,
            R.drawable.ic_notification_wx};

    public final RandomWindowView view;

    public RandomWindowPresenter(RandomWindowView view) {
        this.view = view;
    }

    public FunctionItemBuilder loadItem(final Context context, int type) {
        // Bounds come from PARAMS, so types below 0 or from 4 up give null.
        if (type < 0 || type >= PARAMS.length) {
            return null;
        }
        // Copied to a final local so the click lambda can capture it.
        final String param = PARAMS[type];
        FunctionItemBuilder item = FunctionItemBuilder.create(type, ICONS[type], TITLES[type],
                DESCS[type], 0);
        item.setTitle(context.getString(TITLES[type]));
        item.setButtonText(R.string.random_window_button);
        item.setAction(v -> {
            Intent intent = new Intent(context, HomeActivity.class);
            // Needed because the context may not be an activity, and starting an activity from any
            // other context requires a new task.
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            intent.putExtra("param", param);
            intent.putExtra("where", "random_window");
            context.startActivity(intent);
        });
        return item;
    }

    /** The ad networks answer no fill, so the ad area stays hidden. */
    public void loadAd() {
        view.setAdVisible(false);
    }

    public void pause() {
    }

    public void release() {
    }

    public void onBackRequested() {
        view.closeWindow();
    }
}
