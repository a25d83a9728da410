/*
 * Fills itself with an inflated panel over the wallpaper: a clock and date, weather, three
 * percentage figures, an optional ad and four action buttons. Each constructor sets everything up
 * in initView, including a time-tick receiver registered on the host Activity and unregistered on
 * detach. Each minute tick refreshes the clock through TimeTickReceiver, onAction and updateTime.
 * Weather arrives by callback and is applied on the main thread. A button click starts an activity
 * in this app's package with a param extra naming the action, then finishes the host Activity.
 * Most of this needs the view's context to wrap an Activity, as found by findActivity.
 */
package com.tortelio.clean.widget;

import android.app.Activity;
import android.app.WallpaperManager;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.ContextWrapper;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.drawable.Drawable;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.google.gson.Gson;
import com.quatano.floatwindow.AdManager;
import com.quatano.floatwindow.CleanStatistics;
import com.quatano.floatwindow.ClickGuard;
import com.quatano.floatwindow.DensityUtil;
import com.quatano.floatwindow.ImageLoader;
import com.quatano.floatwindow.IntentFactory;
import com.quatano.floatwindow.RandomUtil;
import com.quatano.floatwindow.ScreenUtil;
import com.quatano.floatwindow.TimeUtil;
import com.quatano.floatwindow.WeatherCallback;
import com.quatano.floatwindow.WeatherInfo;
import com.quatano.floatwindow.WeatherManager;
import com.quatano.floatwindow.WeatherUtil;
import com.tortelio.clean.R;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.GregorianCalendar;
import java.util.Locale;

public class DesktopLockView extends LinearLayout implements View.OnClickListener {

    /**
     * The weekday name follows the device locale, while month and day use a fixed China-locale
     * pattern. Both format the same Calendar, which is created once with the view.
     */
    public SimpleDateFormat weekFormat = new SimpleDateFormat("EEEE", Locale.getDefault());
    public SimpleDateFormat dateFormat = new SimpleDateFormat("MM月dd日", Locale.CHINA);
    public Calendar calendar = GregorianCalendar.getInstance();
    public View rootView;
    /**
     * Kept from initView; onClick uses it to build the intent and start the activity.
     */
    public Context context;

    public DesktopLockView(Context context) {
        super(context);
        initView(context);
    }

    public DesktopLockView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    public DesktopLockView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context);
    }

    public TextView timeText;
    public TextView dateWeekText;
    public ImageView cloudRateIcon;
    public TextView templateText;
    public TextView weatherRateText;
    public TextView cityNameText;
    public View weatherView;
    public View posIcon;
    public AdManager adManager;
    public RelativeLayout adLayout;
    public View adContentView;

    @Override
    public void onClick(View v) {
        // Clicks that ClickGuard reports as too fast are dropped before any intent or statistics
        // call.
        if (ClickGuard.isFastClick()) {
            return;
        }
        Intent intent = IntentFactory.createIntent(context);
        intent.setPackage(context.getPackageName());
        intent.putExtra("where", "desktop_lock");
        // FLAG_ACTIVITY_NEW_TASK lets startActivity work from a context that is not an Activity.
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        // Only the four buttons wired in initView use this listener, so each click matches one
        // case. Each case logs its own statistics id and sets the param extra.
        switch (v.getId()) {
            case R.id.button_rubbish:
                CleanStatistics.track(getContext(), 309105);
                intent.putExtra("param", "notice_turn_clean_rubbish");
                break;
            case R.id.button_memory:
                CleanStatistics.track(getContext(), 309106);
                intent.putExtra("param", "notice_turn_clean_memory");
                break;
            case R.id.button_cpu:
                CleanStatistics.track(getContext(), 309107);
                intent.putExtra("param", "notice_turn_clean_cpu");
                break;
            case R.id.button_net:
                CleanStatistics.track(getContext(), 309108);
                intent.putExtra("param", "notice_turn_clean_net");
                break;
        }
        context.startActivity(intent);
        try {
            // When no Activity is found, findActivity returns null and the resulting exception is
            // caught. The new activity has already been started, so only the finish is skipped.
            Activity activity = findActivity(rootView);
            activity.finish();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onDetachedFromWindow() {
        // Pairs with the registration made in initView, so the host Activity drops the receiver
        // once the view leaves the window.
        super.onDetachedFromWindow();
        unregisterTimeReceiver();
    }

    private void initView(Context context) {
        this.context = context;
        // With this view as root, the layout is attached to it and inflate returns this view. As a
        // result, rootView.findViewById and findViewById search the same tree.
        rootView = LayoutInflater.from(context).inflate(R.layout.view_desktop_lock, this);
        rootView.findViewById(R.id.button_rubbish).setOnClickListener(this);
        rootView.findViewById(R.id.button_memory).setOnClickListener(this);
        rootView.findViewById(R.id.button_cpu).setOnClickListener(this);
        rootView.findViewById(R.id.button_net).setOnClickListener(this);
        timeText = findViewById(R.id.time);
        dateWeekText = findViewById(R.id.date_week);
        cloudRateIcon = findViewById(R.id.cloud_rate);
        weatherView = findViewById(R.id.weather_view);
        templateText = findViewById(R.id.template);
        weatherRateText = findViewById(R.id.weather_rate);
        posIcon = findViewById(R.id.pos_icon);
        cityNameText = findViewById(R.id.city_name);
        WallpaperManager manager = WallpaperManager.getInstance(context);
        Drawable wallpaperDrawable = manager.getFastDrawable();
        rootView.findViewById(R.id.desktop_lock_bg).setBackground(wallpaperDrawable);
        adContentView = rootView.findViewById(R.id.layout_ad_content);
        adLayout = rootView.findViewById(R.id.layout_ad);
        TextView rubbish = rootView.findViewById(R.id.desktop_lock_rubbish_text);
        TextView memory = rootView.findViewById(R.id.desktop_lock_memory_text);
        TextView cpu = rootView.findViewById(R.id.desktop_lock_cpu_text);
        // These three figures come from RandomUtil.nextInt(45, 70) on each construction, not from
        // any reading of the device.
        rubbish.setText(RandomUtil.nextInt(45, 70) + "%");
        memory.setText(RandomUtil.nextInt(45, 70) + "%");
        cpu.setText(RandomUtil.nextInt(45, 70) + "%");
        adManager = new AdManager();
        // The ad width is the screen width passed through DensityUtil.toDp, less 4.
        int width = DensityUtil.toDp(context, ScreenUtil.getScreenWidth(context)) - 4;
        Activity activity = findActivity(rootView);
        // The ad is requested only when an Activity hosts the view. Success reveals the ad
        // content, and closing hides both the ad layout and its content.
        if (activity != null) {
            adManager.show(activity, adLayout, width, new AdManager.AdCallback() {
                @Override
                public void onResult(boolean isSuccess) {
                    if (isSuccess) {
                        adContentView.setVisibility(VISIBLE);
                    }
                }

                @Override
                public void onClose() {
                    adLayout.setVisibility(GONE);
                    adContentView.setVisibility(GONE);
                }

                @Override
                public void onClick() {

                }
            });
        }
        // Time-tick broadcasts come only once a minute, so updateTime runs here to fill the clock
        // at once.
        registerTimeReceiver();
        loadWeather();
        updateTime();
    }

    private void loadWeather() {
        WeatherManager.getInstance().requestWeather(getContext(), new WeatherCallback<WeatherInfo>() {
            @Override
            public void onCallback(int code, String msg, final WeatherInfo weatherInfo) {
                // A null result leaves the weather views untouched. The JSON string serves only as
                // a non-empty check and is not otherwise used.
                if (weatherInfo != null) {
                    String data = new Gson().toJson(weatherInfo);
                    if (!TextUtils.isEmpty(data)) {
                        // The callback is not assumed to run on the main thread, so the view
                        // updates are posted to the main looper. Any exception there is printed,
                        // not thrown.
                        new Handler(Looper.getMainLooper()).post(new Runnable() {
                            @Override
                            public void run() {
                                try {
                                    cityNameText.setVisibility(VISIBLE);
                                    weatherView.setVisibility(VISIBLE);
                                    posIcon.setVisibility(VISIBLE);
                                    cityNameText.setText(weatherInfo.getCityName());
                                    // The int cast drops any fraction, so 23.7 shows as 23.
                                    templateText.setText(String.valueOf((int)weatherInfo.getTemperature()));
                                    weatherRateText.setText(WeatherUtil.getWeatherText(weatherInfo.getWeatherCode()));
                                    ImageLoader.with(getContext())
                                            .load(WeatherUtil.getWeatherIconUrl(weatherInfo.getWeatherCode()))
                                            .into(cloudRateIcon);
                                } catch (Exception e) {
                                    e.printStackTrace();
                                }

                            }
                        });
                    }

                }

            }
        });
    }

    private void updateTime() {
        long cur = System.currentTimeMillis();
        timeText.setText(TimeUtil.formatHourMinute(getContext(), cur));
        // The date and weekday strings fill the two arguments of the desktop_lock_date_week
        // resource.
        dateWeekText.setText(getResources().getString(R.string.desktop_lock_date_week, dateFormat.format(calendar.getTime()), weekFormat.format(calendar.getTime())));
    }

    public void unregisterTimeReceiver() {
        // Returning on null, and clearing the field afterwards, make later calls return at once.
        // An unregister failure, such as a missing Activity, is printed and the field is still
        // cleared.
        if (timeTickReceiver == null) {
            return;
        }
        try {
            Activity activity = findActivity(rootView);
            activity.unregisterReceiver(timeTickReceiver);
        } catch (Exception e) {
            e.printStackTrace();
        }
        timeTickReceiver = null;
    }

    // Walks the context wrappers of the view to find its hosting activity.
    public static Activity findActivity(View view) {
        Activity activity = null;
        if (view != null) {
            Context tempContext = view.getContext();
            // Each step unwraps one ContextWrapper layer. The loop stops at the first Activity or
            // at a context that is not a wrapper, so null comes back for a null view or for a
            // chain with no Activity.
            for (; tempContext instanceof ContextWrapper; tempContext = ((ContextWrapper) tempContext).getBaseContext()) {
                if (tempContext instanceof Activity) {
                    activity = (Activity) tempContext;
                    break;
                }
            }
        }
        return activity;
    }

    public TimeTickReceiver timeTickReceiver;

    public void registerTimeReceiver() {
        // An existing receiver is reused, but each call registers it again on the current host
        // Activity.
        if (null == timeTickReceiver) {
            timeTickReceiver = new TimeTickReceiver();
        }
        IntentFilter intentFilter = new IntentFilter();
        intentFilter.addAction(Intent.ACTION_TIME_TICK);
        try {
            Activity activity = findActivity(rootView);
            activity.registerReceiver(timeTickReceiver, intentFilter);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void onAction(String action) {
        if (action.equals(Intent.ACTION_TIME_TICK)) {
            updateTime();
        }
    }

    /**
     * An inner class, so each receiver calls onAction on the view that created it. Intents with an
     * empty or null action are skipped.
     */
    public class TimeTickReceiver extends BroadcastReceiver {

        @Override
        public void onReceive(Context context, Intent intent) {
            final String action = intent.getAction();
            if (!TextUtils.isEmpty(action)) {
                onAction(action);
            }
        }
    }
}
