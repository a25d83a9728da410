/*
 * A WorkManager task that reads a time key and a show time from its input data, initializes the ad
 * layer, and hands both values to PushHelper. It then refills the news cache when that holds fewer
 * than three items. It always returns success, so the work is not retried whatever the helpers do.
 */
package com.fentalix.sdk.middle.function.push;

import android.content.Context;

import androidx.annotation.NonNull;
import androidx.work.Data;
import androidx.work.Worker;
import androidx.work.WorkerParameters;

import com.quatano.floatwindow.AdInitializer;
import com.quatano.floatwindow.AdManager;
import com.quatano.floatwindow.Logger;
import com.quatano.floatwindow.PushHelper;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * 自定义消息通知工人。
 */
public class PushAdWorker extends Worker {

    public static final String TIME_KEY = "time_key";
    public static final String SHOW_TIME_KEY = "show_time_key";
    public final long showTime;

    public final String timeKey;

    /**
     * Missing input yields a null timeKey and a showTime of 0.
     */
    public PushAdWorker(@NonNull Context context, @NonNull WorkerParameters workerParams) {
        super(context, workerParams);
        Data data = workerParams.getInputData();
        timeKey = data.getString(TIME_KEY);
        showTime = data.getLong(SHOW_TIME_KEY, 0);

    }

    @NonNull
    @Override
    public Result doWork() {
        String timeStr = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.CHINA).format(new Date());
        Logger.debug("doWork " + timeStr);

        Context context = getApplicationContext();
        // 初始化
        AdInitializer.getInstance().init(context);
        PushHelper.handleTimeKey(context, timeKey);
        PushHelper.handleShowTime(context, showTime);
        // 加载
        int count = AdManager.getInstance().getNewsSource(context).getCache().getCount();
        // With 2 cached items a load starts; with 3 or more none does.
        if (count < 3) {
            AdManager.getInstance().loadNews(context);
        }
        return Result.success();
    }
}
