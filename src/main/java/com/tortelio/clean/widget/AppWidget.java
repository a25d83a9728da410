/*
 * Home-screen widget provider that, apart from logging, makes the widget layout open
 * SplashActivity with extras marking a launch from the widget. onUpdate binds that click intent,
 * and onReceive pushes a fresh layout to every instance of this provider when the custom action
 * arrives. requestPinWidget asks the launcher to pin the widget on Android O and later when none
 * is placed yet, and stores the request time in prefs. shouldShowShortcutDialog reads that time so
 * the prompt is allowed again only on a later day.
 */
package com.tortelio.clean.widget;

import android.app.PendingIntent;
import android.appwidget.AppWidgetManager;
import android.appwidget.AppWidgetProvider;
import android.content.BroadcastReceiver;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.util.Log;
import android.widget.RemoteViews;

import com.quatano.floatwindow.DateUtil;
import com.quatano.floatwindow.PrefsUtil;
import com.tortelio.clean.R;

import app.clean.ui.SplashActivity;

public class AppWidget  extends AppWidgetProvider {

    /**
     * Custom action checked in onReceive; no code in this class sends an intent with it.
     */
    public final String actionName  = "action_button";

    @Override
    public void onDeleted(Context context, int[] appWidgetIds) {
        super.onDeleted(context, appWidgetIds);
        Log.e(AppWidget.class.getName(),"onDeleted");
    }

    @Override
    public void onDisabled(Context context) {
        super.onDisabled(context);
        Log.e(AppWidget.class.getName(),"onDisabled");
    }

    @Override
    public void onEnabled(Context context) {
        super.onEnabled(context);
        Log.e(AppWidget.class.getName(),"onEnabled");
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        // super.onReceive routes the standard widget broadcasts to onUpdate, onEnabled and the
        // other callbacks before the custom action is checked.
        super.onReceive(context, intent);
        Log.e(AppWidget.class.getName(),"onReceive");
        if (intent == null) {
            return;
        }
        String action = intent.getAction();
        // The constant comes first, so a null action just fails the check.
        if (actionName.equals(action)) {
            // Builds new views from the layout alone and applies them, by ComponentName, to every
            // instance of this provider.
            RemoteViews remoteViews = new RemoteViews(context.getPackageName(), R.layout.appwidget_layout);
            AppWidgetManager appWidgetManager = AppWidgetManager.getInstance(context);
            ComponentName componentName = new ComponentName(context, AppWidget.class);
            appWidgetManager.updateAppWidget(componentName,remoteViews);
        }
    }

    /**
     * 典型的添加widget的时候更新布局内容的方法
     */
    @Override
    public void onUpdate(Context context, AppWidgetManager appWidgetManager, int[] appWidgetIds) {
        super.onUpdate(context, appWidgetManager, appWidgetIds);
        Log.e(AppWidget.class.getName(),"onUpdate");
        // Each update rebuilds the views and binds the click again, so every id in appWidgetIds
        // gets the same layout and PendingIntent.
        RemoteViews remoteViews  = new RemoteViews(context.getPackageName(), R.layout.appwidget_layout);
        Intent intent = new Intent(context, SplashActivity.class);
        intent.putExtra("param", "notice_turn_clean_memory");
        intent.putExtra("where","widget");
        intent.putExtra("from_app_widget_key",true);
        // Request code 0 with no flags, so repeated updates get back the same PendingIntent; the
        // extras never change, so reusing it sends the same launch data.
        PendingIntent pendingIntent = PendingIntent.getActivity(context, 0, intent, 0);
        remoteViews.setOnClickPendingIntent(R.id.ll_appwidget, pendingIntent);
        appWidgetManager.updateAppWidget(appWidgetIds,remoteViews);
    }

    public static void requestPinWidget(Context context) {
        // isRequestPinAppWidgetSupported and requestPinAppWidget exist only from API 26, so on
        // older devices nothing happens and no time is recorded.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            AppWidgetManager appWidgetManager = context.getSystemService(AppWidgetManager.class);
            ComponentName componentName = new ComponentName(context, AppWidget.class);

            if (appWidgetManager != null && appWidgetManager.isRequestPinAppWidgetSupported()) {
                // 只有在尚未添加任何小部件时才请求固定
                if (appWidgetManager.getAppWidgetIds(componentName) != null && appWidgetManager.getAppWidgetIds(componentName).length <= 0) {
                        Intent pinnedShortcutCallbackIntent = new Intent(context, BroadcastReceiver.class);
                        PendingIntent successCallback = PendingIntent.getBroadcast(context, 0,
                                pinnedShortcutCallbackIntent, PendingIntent.FLAG_UPDATE_CURRENT);
                        // Null extras; the system sends successCallback only if the widget
                        // actually gets pinned.
                        appWidgetManager.requestPinAppWidget(componentName, null, successCallback);
                        // The time is stored when the request is made, whether or not the user
                        // accepts, so shouldShowShortcutDialog returns false for the rest of that
                        // day.
                        recordShortcutDialogTime(context);
                }
            }
        }
    }


    /**
     * Returns true when no time was ever stored (default 0) or DateUtil.isToday says the stored
     * time is not today. Example: after a request in the morning, later calls that same day return
     * false, and calls the next day return true.
     */
    public static boolean shouldShowShortcutDialog(Context context) {
        long showTime = PrefsUtil.getLong(context,"key_home_shortcut_dialog_time",0L);
        if (showTime==0){
            return true;
        }
        if (DateUtil.isToday(showTime)){
            return false;
        } else {
            return true;
        }
    }

    public static void recordShortcutDialogTime(Context context) {
        // With a null context nothing is written, so the last stored time stays.
        if (context ==null){
            return;
        }
        PrefsUtil.putLong(context,"key_home_shortcut_dialog_time",System.currentTimeMillis());
    }
}
