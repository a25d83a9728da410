/*
 * Static helpers over one SharedPreferences file, named by FASTCLEAN_SETTING, together with the
 * key names and a few default values stored there. When context is null, every typed getter
 * returns its default and every typed setter writes nothing, so callers need no null check for
 * those calls. Writes use apply(), which updates the in-memory copy at once and writes to disk in
 * the background. The numbered aliases forward unchanged to the plain getters and setters, and
 * put() picks a typed setter from the value's runtime class.
 */
package com.quatano.floatwindow;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * @description: SP存储工具类
 */
public class PrefsUtil {
    /**
     * 是否第一次开启应用
     */
    public static final String IS_NEW_USER = "IS_NEW_USER";

    /**
     * 是否是第二次进主界面
     */
    public static final String IS_SECOND_ENTER = "IS_SECOND_ENTER";

    /**
     * 修复权限主页开关
     */
    public static final String MAIN_SHOW_PERMISSION_REPAIR = "MAIN_SHOW_PERMISSIONREPAIR";

    /**
     * Stored under a lower-case string that differs from MAIN_SHOW_PERMISSION_REPAIR's value by
     * "lock_" and by case; keys are case-sensitive, so the two never share an entry.
     */
    public static final String MAIN_SHOW_LOCK_PERMISSION_REPAIR = "main_show_lock_permissionrepair";
    /**
     * 默认SharedPreferences文件名
     */
    public static final String FASTCLEAN_SETTING = "FASTCLEAN_SETTING";

    /**
     * 用户是否同意隐私政策
     */
    public static final String IS_AGREE = "isAgree";

    /**
     * 常驻通知栏消息开关
     */
    public static final String NOTIFICATION_SWITCH = "NOTIFICATION_SWITCH";

    /**
     * 屏幕解锁开关
     */
    public static final String LOCK_SWITCH = "LOCK_SWITCH";

    /**
     * 通知栏样式
     */
    public static final String NOTIFICATION_STYLE = "NOTIFICATION_STYLE";
    /**
     * 上次显示通知栏的时间
     */
    public static final String LAST_NOTIFICATION_TIME_KEY = "LAST_NOTIFICATION_TIME_KEY";

    /**
     * 桌面悬浮窗开关
     */
    public static final String FLOAT_VIEW_SWITCH = "FLOAT_VIEW_SWITCH";

    /**
     * 桌面悬浮窗开关禁用的时间
     */
    public static final String FLOAT_VIEW_SWITCH_DISABLE_TIME = "FLOAT_VIEW_SWITCH_DISABLE_TIME";

    /**
     * 桌面悬浮窗开关忽略的字段
     */
    public static final String FLOAT_VIEW_SWITCH_IGNORE = "FLOAT_VIEW_SWITCH_IGNORE";

    /**
     * 权限引导对话框忽略的字段
     */
    public static final String PERMISSION_DIALOG_IGNORE = "PERMISSION_DIALOG_IGNORE";

    /**
     * 悬浮窗是否只在桌面显示的开关
     */
    public static final String FLOAT_VIEW_ONLY_IN_DESK_SWITCH = "FLOAT_VIEW_ONLY_IN_DESK_SWITCH";

    /**
     * 悬浮窗的X坐标
     */
    public static final String FLOAT_ICON_X = "FLOAT_ICON_X";

    /**
     * 悬浮窗的Y坐标
     */
    public static final String FLOAT_ICON_Y = "FLOAT_ICON_Y";

    /**
     * 上次触发通知栏的时间串
     */
    public static final String LAST_OPEN_NOTIFICATION_TIME = "last_open_notification_time";

    /**
     * Stored under a lower-case string, unlike most keys above, so code that reads the file
     * directly must use this exact spelling.
     */
    public static final String FLOAT_VIEW_ORDER = "float_view_order";

    public static final String FLOAT_VIEW_CHANGE_TIME = "float_view_change_time";

    public static final String FLOAT_VIEW_CLICK_TIME = "float_view_click_time";

    /**
     * 用户关闭或打开常驻通知栏的标记位
     */
    public static final String KEY_NOTIFICATION_PERMANENT = "KEY_NOTIFICATION_PERMANENT";

    /**
     * 屏幕解锁开关
     */
    public static final String CLOUD_HIDE_LOCK_DISABLE_KEY = "CLOUD_HIDE_LOCK_DISABLE_KEY";
    /**
     * 开屏广告间隔
     */
    public static final String CLOUD_SPLASH_AD_INTERVAL_KEY = "CLOUD_SPLASH_AD_INTERVAL_KEY";
    /**
     * 本地push时间间隔云控
     */
    public static final String CLOUD_LOCAL_PUSH_INTERVAL_KEY = "CLOUD_LOCAL_PUSH_INTERVAL_KEY";
    /**
     * 信息流广告间隔
     */
    public static final String CLOUD_FEED_AD_INTERVAL_KEY = "CLOUD_FEED_AD_INTERVAL_KEY";
    /**
     * 禁用应用安装检查的云控开关
     */
    public static final String CLOUD_DISABLE_APP_INSTALL_CHECK_KEY = "CLOUD_DISABLE_APP_INSTALL_CHECK_KEY";
    /**
     * 全部禁用的key
     */
    public static final String CLOUD_DISABLE_ALL_KEY = "CLOUD_DISABLE_ALL_KEY";

    /**
     * 资讯类文章开关
     */
    public static final String CLOUD_DISABLE_NEWS_KEY = "CLOUD_DISABLE_NEWS_KEY";
    //主页面帮助页面是否显示过
    public static final String SHOW_MAIN_FIRST = "SHOW_MAIN_FIRST";
    //反馈阈值
    public static final int FEEDBACK_THRESHOLD = 5;
    //从不状态的触发值
    public static final int NEVER_STATE_TRIGGER = 2;
    //是否是用户自己关闭悬浮窗
    public static final String USER_AUTO_ENABLE = "USER_AUTO_ENABLE";
    // 上次请求的图片新闻id
    public static final String KEY_ALBUM_PICTURE_NEWS_ID = "KEY_ALBUM_PICTURE_NEWS_ID";

    public static final String KEY_REPEAT_FILE_LIST_DATA_GSON = "KEY_REPEAT_FILE_LIST_DATA_GSON";

    // 重复图片的文件大小
    public static final String KEY_ALBUM_REPEAT_PICTURE_FILE_SIZE = "KEY_ALBUM_REPEAT_PICTURE_FILE_SIZE";
    // 重复图片的文件数量
    public static final String KEY_ALBUM_REPEAT_PICTURE_FILE_NUM = "KEY_ALBUM_REPEAT_PICTURE_FILE_NUM";
    // 相册统计出的列表数据json串
    public static final String KEY_PICTURE_ALBUM_LIST_DATA_GSON = "KEY_PICTURE_ALBUM_LIST_DATA_GSON";
    //第一次启动app通知权限
    public static final String KEY_HAS_OPEN_NOTIFICATION_PERMISSION_ONCE = "KEY_HAS_OPEN_NOTIFICATION_PERMISSION_ONCE";

    /**
     * Differs from KEY_HAS_OPEN_NOTIFICATION_PERMISSION_ONCE only by the missing suffix, so the
     * two are separate entries.
     */
    public static final String KEY_HAS_OPEN_NOTIFICATION_PERMISSION = "KEY_HAS_OPEN_NOTIFICATION_PERMISSION";

    public static final String KEY_HAS_OPEN_ACCESSIBILITY = "key_has_open_accessibility";
    /**
     * 上次显示弹窗天气的时间
     */
    public static final String KEY_LAST_SHOW_WEATHER_TIME = "key_last_show_weather_time";
    /**
     * 离开应用时展示的清理内容
     */
    public static final String KEY_LAST_SHOW_EXIT_CLEAN = "key_last_show_exit_clean";

    /**
     * 运营广告当前对应的索引
     */
    public static final String KEY_FUN_AD_INDEX = "key_fun_ad_index";
    /**
     * 功能页运营配置
     */
    public static final String KEY_FUN_AD_CONFIG = "key_fun_ad_config";

    /**
     * 默认的功能页运营配置
     */
    public static final String DEFAULT_FUN_AD_CONFIG = "[3]";
    /**
     * 返回弹窗广告配置
     */
    public static final String KEY_FUN_BACK_AD_CONFIG = "key_fun_back_ad_config";
    /**
     * 默认的返回弹窗广告配置
     */
    public static final String DEFAULT_FUN_BACK_AD_CONFIG = "[10]";
    /**
     * 记录插屏广告上次展示时间
     */
    public static final String KEY_HM_INTERSTITIAL_TIME = "key_hm_interstitial_time";
    /**
     * 记录随机生成的垃圾大小
     */
    public static final String RANDOM_RUBBISH_SIZE_KEY = "random_rubbish_size_key";

    /**
     * 首页内容推荐区域配置循环时间
     */
    public static final String HOMEPAGE_CYCLIC_INTERVAL = "homepage_cyclic_interval";
    /**
     * 首页内容推荐区域配置首次时间
     */
    public static final String HOMEPAGE_FIRST_INTERVAL = "homepage_first_interval";
    /**
     * 首页内容配置
     */
    public static final String KEY_FUN_HOME_PAGE_CONTENT_CONFIG = "key_fun_home_page_content_config";
    /**
     * 默认的首页内容专区频道配置
     */
    public static final String DEFAULT_HOME_PAGE_CONTENT_CONFIG = "[\"A\",\"B\"]";
    /**
     * 首页内容上次展示的时间戳
     */
    public static final String KEY_HOME_PAGE_CONTENT_INTERVAL = "key_home_page_content_interval";
    /**
     * 快捷方式弹窗上次展示时间
     */
    public static final String KEY_HOME_SHORTCUT_DIALOG_TIME = "key_home_shortcut_dialog_time";

    public static final String KEY_SPEED_NUM = "key_speed_num";

    /**
     * 天气数据缓存key前缀，按天存储
     */
    public static final String WEATHER_DATA_PREFIX = "weather_data_";

    public static final String BX_USER_ID = "BX_USER_ID";

    /**
     * 压缩图片的文件名列表
     */
    public static final String COMPRESSED_PICTURE_NAME_LIST = "compressed_picture_name_list";

    /**
     * Returns defaultValue for a null context or a missing key.
     */
    public static String getString(Context context, String key, String defaultValue) {
        if (context == null) {
            return defaultValue;
        }
        return getDefaultPreferences(context).getString(key, defaultValue);
    }

    /**
     * apply() returns before the disk write finishes, yet a getString made right after still sees
     * the new value from memory.
     */
    public static void putString(Context context, String key, String value) {
        if (context == null) {
            return;
        }

        getDefaultPreferences(context)
                .edit()
                .putString(key, value)
                .apply();
    }

    /**
     * A missing key and a null context both give "", so the result can't be told apart from a
     * stored empty string.
     */
    public static String getString(Context context, String key) {
        if (context == null) {
            return "";
        }
        return getDefaultPreferences(context).getString(key, "");
    }

    public static void remove(Context context, String key) {
        if (context == null) {
            return;
        }
        // Exceptions from opening or editing the file are printed rather than thrown, unlike the
        // other setters here.
        try {
            SharedPreferences sharedPreferences = getDefaultPreferences(context);
            SharedPreferences.Editor editor = sharedPreferences.edit();
            editor.remove(key);
            editor.apply();
        } catch (Exception e ){
            e.printStackTrace();
        }
    }

    /**
     * A missing key or a null context gives false.
     */
    public static boolean getBoolean(Context context, String key) {
        if (context == null) {
            return false;
        }
        return getDefaultPreferences(context).getBoolean(key, false);
    }

    public static void putBoolean(Context context, String key, boolean value) {
        if (context == null) {
            return;
        }

        getDefaultPreferences(context)
                .edit()
                .putBoolean(key, value)
                .apply();
    }

    /**
     * Reading a key stored with a different type, such as one written by putInt, makes
     * SharedPreferences throw ClassCastException; this holds for every typed getter here.
     */
    public static boolean getBoolean(Context context, String key, boolean defaultValue) {
        if (context == null) {
            return defaultValue;
        }

        return getDefaultPreferences(context).getBoolean(key, defaultValue);
    }

    /**
     * Opens any private preferences file by name, not just FASTCLEAN_SETTING, and has no
     * null-context branch.
     */
    public static SharedPreferences getSharedPreferences(Context context, String name) {
        return context.getSharedPreferences(name, Context.MODE_PRIVATE);
    }

    /**
     * Every typed helper reads and writes this one file, opened in MODE_PRIVATE so it is private
     * to the app.
     */
    public static SharedPreferences getDefaultPreferences(Context context) {
        return context.getSharedPreferences(FASTCLEAN_SETTING, Context.MODE_PRIVATE);
    }

    public static void putFloat(Context context, String key, float value) {
        if (context == null) {
            return;
        }

        getDefaultPreferences(context)
                .edit()
                .putFloat(key, value)
                .apply();
    }

    public static float getFloat(Context context, String key, float defaultValue) {
        if (context == null) {
            return defaultValue;
        }

        return getDefaultPreferences(context).getFloat(key, defaultValue);
    }

    public static void putLong(Context context, String key, long value) {
        if (context == null) {
            return;
        }

        getDefaultPreferences(context)
                .edit()
                .putLong(key, value)
                .apply();
    }

    public static long getLong(Context context, String key, long defaultValue) {
        if (context == null) {
            return defaultValue;
        }

        return getDefaultPreferences(context).getLong(key, defaultValue);
    }

    public static void putInt(Context context, String key, int value) {
        if (context == null) {
            return;
        }

        getDefaultPreferences(context)
                .edit()
                .putInt(key, value)
                .apply();
    }

    public static int getInt(Context context, String key, int defaultValue) {
        if (context == null) {
            return defaultValue;
        }

        return getDefaultPreferences(context).getInt(key, defaultValue);
    }

    /** The name some callers use for getInt. */
    public static int getInt2(Context context, String key, int defaultValue) {
        // Gives the same result as getInt for every input.
        return getInt(context, key, defaultValue);
    }

    /**
     * 存储天气数据，并删除前一天的缓存。
     */
    public static void saveWeatherData(Context context, long curTimeMills, String data) {
        // One day in milliseconds: 24*60*60*1000 = 86,400,000, which fits in int before widening.
        // Only the key for exactly that earlier timestamp is removed; e.g. curTimeMills
        // 200,000,000 removes "weather_data_113600000" and writes "weather_data_200000000".
        long oldTimeMills = curTimeMills - 24 * 60 * 60 * 1000;
        // The remove goes first, and the two edits go through separate apply() calls.
        remove(context, WEATHER_DATA_PREFIX + oldTimeMills);
        putString(context, WEATHER_DATA_PREFIX + curTimeMills, data);
    }

    /** The names the similar-picture finder uses. */
    public static void putLong2(Context context, String key, long value) {
        putLong(context, key, value);
    }

    public static long getLong2(Context context, String key, long defaultValue) {
        return getLong(context, key, defaultValue);
    }

    public static void putInt2(Context context, String key, int value) {
        putInt(context, key, value);
    }

    public static void putString2(Context context, String key, String value) {
        putString(context, key, value);
    }

    public static String getString4(Context context, String key, String defaultValue) {
        return getString(context, key, defaultValue);
    }

    /** Stores a Boolean, Long, Integer, Float or String under the typed setter that fits it. */
    public static void put(Context context, String key, Object value) {
        // The runtime type decides the stored type, and so which getter can read it back: put(ctx,
        // "k", 5) stores an int that getInt reads, while 5L stores a long.
        if (value instanceof Boolean) {
            putBoolean(context, key, (Boolean) value);
        } else if (value instanceof Long) {
            putLong(context, key, (Long) value);
        } else if (value instanceof Integer) {
            putInt(context, key, (Integer) value);
        } else if (value instanceof Float) {
            putFloat(context, key, (Float) value);
        } else {
            // Any other type, such as Double 1.5, is stored as its String.valueOf text "1.5"; a
            // null value goes to putString as null.
            putString(context, key, value == null ? null : String.valueOf(value));
        }
    }

    // The names of installed apps, kept so the uninstall result can still name a removed app.
    public static void saveAppName(Context context, String packageName, String appName) {
        // The key is "app_name_" followed by the package name, e.g. "app_name_pkg" for package
        // "pkg"; these three methods have no null-context branch.
        getDefaultPreferences(context).edit().putString("app_name_" + packageName, appName).apply();
    }

    /**
     * Returns "" when no name was saved for that package.
     */
    public static String getAppName(Context context, String packageName) {
        return getDefaultPreferences(context).getString("app_name_" + packageName, "");
    }

    public static void removeAppName(Context context, String packageName) {
        getDefaultPreferences(context).edit().remove("app_name_" + packageName).apply();
    }
}
