/*
 * Binds the weather dialog's views and its countdown click in ButterKnife's binder form. The
 * one-argument constructor binds against the window's decor view, so it needs the content view to
 * be set already. The two-argument constructor writes each found view into the activity's public
 * fields. The countdown layout is looked up once, used both as a field and as the click source,
 * and kept so unbind can remove its listener. unbind nulls everything and throws if it is called a
 * second time.
 */
package app.clean.ui;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;

import com.quatano.floatwindow.ButterKnifeUtils;
import com.quatano.floatwindow.ViewClickListener;
import com.tortelio.clean.R;

public class WeatherDialogActivity_ViewBinding implements Unbinder {

    public WeatherDialogActivity target;

    /**
     * Kept only so unbind can detach the click listener from the same view it was set on.
     */
    public View countdownClickView;

    @UiThread
    public WeatherDialogActivity_ViewBinding(WeatherDialogActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public WeatherDialogActivity_ViewBinding(
            final WeatherDialogActivity target, View source) {
        this.target = target;

        target.mCityName = ButterKnifeUtils.findRequiredViewAsType(source, R.id.city_name, "field 'mCityName'", TextView.class);
        target.mCloudRate = ButterKnifeUtils.findRequiredViewAsType(source, R.id.cloud_rate, "field 'mCloudRate'", ImageView.class);
        target.mTemplate = ButterKnifeUtils.findRequiredViewAsType(source, R.id.template, "field 'mTemplate'", TextView.class);
        target.mWeatherRate = ButterKnifeUtils.findRequiredViewAsType(source, R.id.weather_rate, "field 'mWeatherRate'", TextView.class);
        target.mWeatherQuality = ButterKnifeUtils.findRequiredViewAsType(source, R.id.weather_quality, "field 'mWeatherQuality'", TextView.class);
        target.tvCountdown = ButterKnifeUtils.findRequiredViewAsType(source, R.id.tv_countdown, "field 'tvCountdown'", TextView.class);
        target.ivClose = ButterKnifeUtils.findRequiredViewAsType(source, R.id.iv_close, "field 'ivClose'", ImageView.class);
        target.mLayoutAdContent = ButterKnifeUtils.findRequiredViewAsType(source, R.id.layout_ad_content, "field 'mLayoutAdContent'", RelativeLayout.class);
        target.mLayoutAd = ButterKnifeUtils.findRequiredViewAsType(source, R.id.layout_ad, "field 'mLayoutAd'", RelativeLayout.class);
        // Found as a plain View first because it serves both the field binding and the click
        // binding, and the description string names both.
        View rlCountdownLayoutView = ButterKnifeUtils.findRequiredView(source, R.id.rl_countdown_layout, "field 'rlCountdownLayout' and method 'onViewClicked'");
        // The same view is then cast to RelativeLayout for the field, so the layout must declare
        // it with that type.
        target.rlCountdownLayout = ButterKnifeUtils.castView(rlCountdownLayoutView, R.id.rl_countdown_layout, "field 'rlCountdownLayout'", RelativeLayout.class);
        countdownClickView = rlCountdownLayoutView;
        // doClick passes the clicked view to onViewClicked, whose id switch then matches
        // rl_countdown_layout.
        rlCountdownLayoutView.setOnClickListener(new ViewClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        WeatherDialogActivity target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        // Nulling target first makes any repeated unbind throw instead of clearing the fields
        // twice.
        this.target = null;

        target.mCityName = null;
        target.mCloudRate = null;
        target.mTemplate = null;
        target.mWeatherRate = null;
        target.mWeatherQuality = null;
        target.tvCountdown = null;
        target.ivClose = null;
        target.mLayoutAdContent = null;
        target.mLayoutAd = null;
        target.rlCountdownLayout = null;

        // The anonymous listener captures target, so it is removed from the view before the view
        // reference is dropped.
        countdownClickView.setOnClickListener(null);
        countdownClickView = null;
    }
}
