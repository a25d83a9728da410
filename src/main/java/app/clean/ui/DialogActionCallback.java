package app.clean.ui;

import android.app.Activity;

import com.quatano.floatwindow.ClickTracker;
import com.quatano.floatwindow.FunctionItemBuilder;
import com.quatano.floatwindow.FunctionItemDialog;

/**
 * 将对话框中的操作转发给条目自身的监听器。<br>
 * Forwards a dialog action to the item's own listener.
 */
public class DialogActionCallback implements FunctionItemDialog.OnActionListener {

    public final HomeFragment fragment; // 持有parent fragment的引用以进行回调 Holds reference to parent fragment for callbacks

    public DialogActionCallback(HomeFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onAction(Activity activity, int optimisticAction, FunctionItemBuilder builder) {
        ClickTracker.onClick();
        if (builder.getListener() != null) {
            builder.getListener().onAction(optimisticAction);
        }
    }
}
