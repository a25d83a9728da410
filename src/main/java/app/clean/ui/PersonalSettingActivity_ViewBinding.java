/*
 * Binds PersonalSettingActivity's header and four setting rows (lock, float view, float window on
 * desk and notification) to its fields, and routes each row's clicks to the activity's
 * onViewClicked. The constructor looks up every view under a source root and casts it to the
 * field's type. The four clickable rows are also kept here so unbind can detach their listeners.
 * unbind clears all of the activity's view fields and listeners, and it can run only once per
 * binding.
 */
package app.clean.ui;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.SwitchCompat;

import butterknife.Unbinder;

import com.quatano.floatwindow.ButterKnifeUtils;
import com.quatano.floatwindow.ViewClickListener;
import com.tortelio.clean.R;
import com.tortelio.clean.widget.HeaderView;

public class PersonalSettingActivity_ViewBinding implements Unbinder
{
    public PersonalSettingActivity target;
    public View lockView;
    public View floatViewView;
    public View floatWindowView;
    public View notificationView;

    @UiThread
    public PersonalSettingActivity_ViewBinding(PersonalSettingActivity target)
    {
        // Without an explicit root, the search runs over the activity window's decor view, which
        // contains the whole content hierarchy.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public PersonalSettingActivity_ViewBinding(final PersonalSettingActivity target, View source)
    {
        this.target = target;
        // Reused for each clickable row. The row is first looked up untyped, so the same instance
        // can both be cast into the activity field and receive a click listener.
        View view;

        target.personalHeader = ButterKnifeUtils.findRequiredViewAsType(source,
                R.id.personal_header, "field 'personalHeader'", HeaderView.class);
        target.ivLock = ButterKnifeUtils.findRequiredViewAsType(source,
                R.id.iv_lock, "field 'ivLock'", ImageView.class);
        target.scLock = ButterKnifeUtils.findRequiredViewAsType(source,
                R.id.sc_lock, "field 'scLock'", SwitchCompat.class);
        view = ButterKnifeUtils.findRequiredView(source,
                R.id.personal_lock, "field 'personalLock' and method 'onViewClicked'");
        target.personalLock = ButterKnifeUtils.castView(view,
                R.id.personal_lock, "field 'personalLock'", LinearLayout.class);
        // Kept so unbind can remove the listener from this exact view even after the activity's
        // field has been cleared.
        this.lockView = view;
        // The anonymous listener captures target, the final parameter, and not the binding field.
        // Clearing this.target in unbind therefore doesn't affect it; only detaching the listener
        // stops the forwarding.
        view.setOnClickListener(new ViewClickListener() {
            @Override
            public void onViewClick(View v)
            {
                // All four rows call the same onViewClicked and pass the clicked view.
                target.onViewClicked(v);
            }
        });

        target.ivFloatView = ButterKnifeUtils.findRequiredViewAsType(source,
                R.id.iv_float_view, "field 'ivFloatView'", ImageView.class);
        target.scFloatView = ButterKnifeUtils.findRequiredViewAsType(source,
                R.id.sc_float_view, "field 'scFloatView'", SwitchCompat.class);
        view = ButterKnifeUtils.findRequiredView(source,
                R.id.personal_float_view, "field 'personalFloatView' and method 'onViewClicked'");
        target.personalFloatView = ButterKnifeUtils.castView(view,
                R.id.personal_float_view,
                "field 'personalFloatView'",
                LinearLayout.class);
        this.floatViewView = view;
        view.setOnClickListener(new ViewClickListener() {
            @Override
            public void onViewClick(View v)
            {
                target.onViewClicked(v);
            }
        });

        target.ivFloatWindowInDesk = ButterKnifeUtils.findRequiredViewAsType(source,
                R.id.iv_float_window_in_desk, "field 'ivFloatWindowInDesk'", ImageView.class);
        target.scFloatWindowInDesk = ButterKnifeUtils.findRequiredViewAsType(source,
                R.id.sc_float_window_in_desk, "field 'scFloatWindowInDesk'", SwitchCompat.class);
        view = ButterKnifeUtils.findRequiredView(source,
                R.id.personal_float_window_in_desk,
                "field 'personalFloatWindowInDesk' and method 'onViewClicked'");
        target.personalFloatWindowInDesk = ButterKnifeUtils.castView(view,
                R.id.personal_float_window_in_desk,
                "field 'personalFloatWindowInDesk'",
                LinearLayout.class);
        this.floatWindowView = view;
        view.setOnClickListener(new ViewClickListener() {
            @Override
            public void onViewClick(View v)
            {
                target.onViewClicked(v);
            }
        });

        target.ivNotification = ButterKnifeUtils.findRequiredViewAsType(source,
                R.id.iv_notification, "field 'ivNotification'", ImageView.class);
        target.tvNotification = ButterKnifeUtils.findRequiredViewAsType(source,
                R.id.tv_notification, "field 'tvNotification'", TextView.class);
        view = ButterKnifeUtils.findRequiredView(source,
                R.id.personal_notification,
                "field 'personalNotification' and method 'onViewClicked'");
        target.personalNotification = ButterKnifeUtils.castView(view,
                R.id.personal_notification,
                "field 'personalNotification'",
                LinearLayout.class);
        this.notificationView = view;
        view.setOnClickListener(new ViewClickListener() {
            @Override
            public void onViewClick(View v)
            {
                target.onViewClicked(v);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind()
    {
        // A null target means unbind already ran. Setting it to null before any other work makes a
        // second call fail here instead of touching released views.
        PersonalSettingActivity target = this.target;
        if (target == null)
            throw new IllegalStateException("Bindings already cleared.");

        this.target = null;

        // Clearing these fields drops the activity's references to the views.
        target.personalHeader = null;
        target.ivLock = null;
        target.scLock = null;
        target.personalLock = null;
        target.ivFloatView = null;
        target.scFloatView = null;
        target.personalFloatView = null;
        target.ivFloatWindowInDesk = null;
        target.scFloatWindowInDesk = null;
        target.personalFloatWindowInDesk = null;
        target.ivNotification = null;
        target.tvNotification = null;
        target.personalNotification = null;

        // Each listener holds the activity. Removing it ends the view's hold on the activity and
        // stops any further forwarded clicks; the field is then cleared.
        this.lockView.setOnClickListener(null);
        this.lockView = null;
        this.floatViewView.setOnClickListener(null);
        this.floatViewView = null;
        this.floatWindowView.setOnClickListener(null);
        this.floatWindowView = null;
        this.notificationView.setOnClickListener(null);
        this.notificationView = null;
    }
}
