/*
 * Adapts an ActionCallbacks.Action to ClickHelper's action-click listener so that clicking a view
 * runs the action; the activity is stored alongside it.
 */
package app.clean.ui;

import android.view.View;

import com.quatano.floatwindow.ActionCallbacks;
import com.quatano.floatwindow.ClickHelper;

public class CallbackClickListener implements ClickHelper.OnActionClickListener {

    public final ActionCallbacks.Action callback;
    public final CompressPicturesActivity activity;

    public CallbackClickListener(CompressPicturesActivity activity, ActionCallbacks.Action cb) {
        this.activity = activity;
        this.callback = cb;
    }

    @Override
    public void onClick(View v) {
        // A null action turns the click into a no-op instead of throwing.
        if (callback != null)
            callback.call();
    }
}
