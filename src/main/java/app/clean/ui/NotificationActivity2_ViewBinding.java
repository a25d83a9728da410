/*
 * ButterKnife binding for NotificationActivity2: the constructor finds each @BindView field in the
 * given root view and attaches debounced click listeners that call the three style handlers.
 * unbind reverses this by nulling the activity's fields and detaching those listeners, and it may
 * be called only once. The three view fields keep the clicked rows so that their listeners can
 * still be removed after the activity's fields are cleared.
 */
package app.clean.ui;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.SwitchCompat;

import butterknife.Unbinder;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;
import com.tortelio.clean.R;
import com.tortelio.clean.widget.HeaderView;

public class NotificationActivity2_ViewBinding implements Unbinder {
    /**
     * The activity being bound; unbind sets it to null, which is how a second unbind is detected.
     */
    public NotificationActivity2 target;

    /**
     * Rows that were given click listeners, held so that unbind can remove those listeners.
     */
    public View view2131297865;
    public View view2131297866;
    public View view2131297851;

    @UiThread
    public NotificationActivity2_ViewBinding(NotificationActivity2 target) {
        // Binds against the window's decor view, so the content layout must already be set when
        // this is constructed.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public NotificationActivity2_ViewBinding(final NotificationActivity2 target, View source) {
        this.target = target;

        View view;
        // findRequiredViewAsType throws when the id is missing or has the wrong type, naming the
        // field in the message, so a layout mismatch fails here rather than later as a null field.
        target.notificationHeader = Utils.findRequiredViewAsType(source, R.id.notification_header, "field 'notificationHeader'", HeaderView.class);
        target.notificationLayout = Utils.findRequiredViewAsType(source, R.id.notification_layout, "field 'notificationLayout'", RelativeLayout.class);
        target.mSwitchNotification = Utils.findRequiredViewAsType(source, R.id.switch_notification, "field 'mSwitchNotification'", SwitchCompat.class);
        target.mRadioTransparent = Utils.findRequiredViewAsType(source, R.id.radio_transparent, "field 'mRadioTransparent'", ImageView.class);
        target.mRadioWhite = Utils.findRequiredViewAsType(source, R.id.radio_white, "field 'mRadioWhite'", ImageView.class);
        target.mRadioBlack = Utils.findRequiredViewAsType(source, R.id.radio_black, "field 'mRadioBlack'", ImageView.class);
        // The row is both a bound field and a click target, so it is looked up once, cast for the
        // field, then given its listener.
        view = Utils.findRequiredView(source, R.id.notification_transparent, "field 'mTransparentLayout' and method 'transparentOnClick'");
        target.mTransparentLayout = Utils.castView(view, R.id.notification_transparent, "field 'mTransparentLayout'", LinearLayout.class);
        view2131297865 = view;
        // DebouncingOnClickListener ignores further clicks until its posted re-enable runs, so a
        // rapid double tap reaches transparentOnClick only once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.transparentOnClick();
            }
        });
        view = Utils.findRequiredView(source, R.id.notification_white, "field 'mWhiteLayout' and method 'whiteOnClick'");
        target.mWhiteLayout = Utils.castView(view, R.id.notification_white, "field 'mWhiteLayout'", LinearLayout.class);
        view2131297866 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.whiteOnClick();
            }
        });
        view = Utils.findRequiredView(source, R.id.notification_black, "field 'mBlackLayout' and method 'blackOnClick'");
        target.mBlackLayout = Utils.castView(view, R.id.notification_black, "field 'mBlackLayout'", LinearLayout.class);
        view2131297851 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.blackOnClick();
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        // Taken into a local so that the field can be cleared first while the method still holds
        // the activity.
        NotificationActivity2 target = this.target;
        // A second unbind fails immediately instead of touching views that were already released.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.notificationHeader = null;
        target.notificationLayout = null;
        target.mSwitchNotification = null;
        target.mRadioTransparent = null;
        target.mRadioWhite = null;
        target.mRadioBlack = null;
        target.mTransparentLayout = null;
        target.mWhiteLayout = null;
        target.mBlackLayout = null;

        // Listeners are removed through the stored views because the activity's own fields were
        // nulled just above.
        view2131297865.setOnClickListener(null);
        view2131297865 = null;
        view2131297866.setOnClickListener(null);
        view2131297866 = null;
        view2131297851.setOnClickListener(null);
        view2131297851 = null;
    }
}
