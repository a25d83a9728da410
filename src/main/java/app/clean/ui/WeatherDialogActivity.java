/*
 * Shows a weather dialog built from WeatherInfo JSON passed in the launching intent, and closes at
 * once when that extra is empty. The presenter reaches the ad containers through getAdLayout and
 * getAdContentLayout. onResume restarts the countdown, which WeatherCountdownHandler runs on the
 * public countdown field until it reveals the close button. Until then back presses are swallowed
 * and taps on the countdown area do nothing; afterwards both ask the presenter to close. Every
 * finish releases the presenter, and each resume stores the show time from the intent in
 * preferences.
 */
package app.clean.ui;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.DrawableRes;

import butterknife.BindView;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.quatano.floatwindow.AirQualityLevel;
import com.quatano.floatwindow.CleanStatistics;
import com.quatano.floatwindow.ImageLoader;
import com.quatano.floatwindow.PrefsUtil;
import com.quatano.floatwindow.WeatherDialogPresenter;
import com.quatano.floatwindow.WeatherDialogView;
import com.quatano.floatwindow.WeatherInfo;
import com.quatano.floatwindow.WeatherManager;
import com.quatano.floatwindow.WeatherUtil;
import com.tortelio.clean.R;

import java.util.HashMap;

public class WeatherDialogActivity extends BaseActivity implements WeatherDialogView {

    public static final String EXTRA_WEATHER_JSON = "extra_weather_json";
    public static final String EXTRA_WEATHER_SHOW_TIME = "EXTRA_WEATHER_SHOW_TIME";
    @BindView(R.id.city_name)
    public TextView mCityName;
    @BindView(R.id.cloud_rate)
    public ImageView mCloudRate;
    @BindView(R.id.template)
    public TextView mTemplate;
    @BindView(R.id.weather_rate)
    public TextView mWeatherRate;
    @BindView(R.id.weather_quality)
    public TextView mWeatherQuality;
    @BindView(R.id.tv_countdown)
    public TextView tvCountdown;
    @BindView(R.id.iv_close)
    public ImageView ivClose;
    @BindView(R.id.layout_ad_content)
    public RelativeLayout mLayoutAdContent;
    @BindView(R.id.layout_ad)
    public RelativeLayout mLayoutAd;

    /**
     * This message id is shared with WeatherCountdownHandler, and onResume and onDestroy remove
     * pending ticks by it.
     */
    public static final int MSG_COUNTDOWN = 100;

    @DrawableRes
    private int getQualityDrawable(String temp) {
        if (temp.equals(getString(AirQualityLevel.veryGood.getNameRes()))) {
            return AirQualityLevel.veryGood.getIconRes();
        } else if (temp.equals(getString(AirQualityLevel.good.getNameRes()))) {
            return AirQualityLevel.good.getIconRes();
        } else if (temp.equals(getString(AirQualityLevel.low.getNameRes()))) {
            return AirQualityLevel.low.getIconRes();
        } else if (temp.equals(getString(AirQualityLevel.moderate.getNameRes()))) {
            return AirQualityLevel.moderate.getIconRes();
        } else if (temp.equals(getString(AirQualityLevel.heavy.getNameRes()))) {
            return AirQualityLevel.heavy.getIconRes();
        } else if (temp.equals(getString(AirQualityLevel.serious.getNameRes()))) {
            return AirQualityLevel.serious.getIconRes();
        }
        return 0;
    }

    @BindView(R.id.rl_countdown_layout)
    public RelativeLayout rlCountdownLayout;

    @Override
    public WeatherDialogPresenter createPresenter() {
        return new WeatherDialogPresenter(this);
    }

    @Override
    public void initView() {

    }

    @Override
    public void loadData() {
        ((WeatherDialogPresenter) presenter).start();
        // The raw JSON goes into the analytics extras as it is, even when it is null or empty.
        final String weatherJson = getIntent().getStringExtra(EXTRA_WEATHER_JSON);
        HashMap<String, String> extras = new HashMap<>();
        extras.put("weatherJson", weatherJson);
        CleanStatistics.onEvent(this, 309114, extras);
        // With empty or missing JSON the dialog closes through finish, which also releases the
        // presenter that was just started.
        if (!TextUtils.isEmpty(weatherJson)) {
            Gson gson = new Gson();
            WeatherInfo weather = gson.fromJson(weatherJson, WeatherInfo.class);
            // The string is saved only after Gson has parsed it, because a parse error throws
            // before this line.
            WeatherManager.getInstance().saveWeather(this, weatherJson);
            mCityName.setText(weather.getCityName());
            // The temperatures are truncated to int for the template, so 12.8 is shown as 12.
            mTemplate.setText(getString(R.string.weather_template,
                    (int) weather.getMinTemperature(), (int) weather.getMaxTemperature()));
            mWeatherRate.setText(WeatherUtil.getWeatherName(weather.getWeatherType()));
            ImageLoader.with(this)
                    .load(WeatherUtil.getWeatherIcon(weather.getWeatherType()))
                    .into(mCloudRate);
            // One description provides both the text and the icon lookup, so getAirQuality must
            // not be null here.
            mWeatherQuality.setText(getString(R.string.weather_quality, weather.getAirQuality().getDescription()));
            mWeatherQuality.setCompoundDrawablesWithIntrinsicBounds(
                    getQualityDrawable(weather.getAirQuality().getDescription()),
                    0,
                    0,
                    0);
        } else {
            finish();
        }
    }

    @Override
    public Activity getActivity() {
        return this;
    }

    @Override
    public ViewGroup getAdLayout() {
        return mLayoutAd;
    }

    @Override
    public ViewGroup getAdContentLayout() {
        return mLayoutAdContent;
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_weather_dialog;
    }

    @Override
    public void setAdVisible(boolean visible) {
        // This can only make the content layout visible; passing false leaves it as it is.
        if (visible) {
            mLayoutAdContent.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void finish() {
        ((WeatherDialogPresenter) presenter).release();
        super.finish();
    }

    @Override
    public void onAdClose() {
        finish();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Pending ticks are removed so the handler, which holds this activity, stops posting after
        // destroy.
        countdownHandler.removeMessages(MSG_COUNTDOWN);
    }

    /**
     * Seconds left, which WeatherCountdownHandler shows and decrements; -1 means the countdown is
     * done. onResume does not reset it, so a resume continues from the current value.
     */
    public int countdown = 3;
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // back is swallowed until the close button is shown
        if (keyCode == KeyEvent.KEYCODE_BACK && ivClose.getVisibility() == View.GONE){
            return true;
        }else if (keyCode == KeyEvent.KEYCODE_BACK){
            ((WeatherDialogPresenter) presenter).onClose();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public void onPause() {
        super.onPause();
        ((WeatherDialogPresenter) presenter).pause();
    }

    /**
     * The handler is bound to the main looper, so ticks run on the UI thread and can touch the
     * views directly.
     */
    public Handler countdownHandler = new WeatherCountdownHandler(this, Looper.getMainLooper());

    @Override
    public void onResume() {
        super.onResume();

        // A queued tick is removed first, so a pause and resume keep one chain running.
        countdownHandler.removeMessages(MSG_COUNTDOWN);
        final Message msg = countdownHandler.obtainMessage(MSG_COUNTDOWN);
        countdownHandler.sendMessage(msg);
        // The show time from the intent is stored on every resume, and a missing extra stores 0.
        PrefsUtil.putLong(this, "key_last_show_weather_time",
                getIntent().getLongExtra(EXTRA_WEATHER_SHOW_TIME, 0L));
    }

    @OnClick(R.id.rl_countdown_layout)
    public void onViewClicked(View view){
        switch (view.getId()){
            case R.id.rl_countdown_layout:
                // Taps made before the countdown ends are ignored; after that they close through
                // the presenter, the same way back does.
                if (ivClose.getVisibility() == View.VISIBLE){
                    ((WeatherDialogPresenter) presenter).onClose();
                }
                break;
            default:
                break;
        }
    }
}
