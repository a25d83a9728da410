package com.fentalix.sdk.middle;

public final class R {

    public static final class xml {
        public final static int hsc_upgrade_filepath = 2132017157;
        public final static int hsc_wall_config = 2132017158;

    }

    public static final class style {
        public static final int hsc_battery_translucent = 2131886807;
        public static final int hsc_club_web_page = 2131886808;
        public static final int hsc_dialog_full_screen = 2131886809;
        public static final int hsc_notification_translucent = 2131886810;

    }

    public static final class string {
        /**
         * 关闭锁屏广告
         */
        public static final int hsc_close_locker = 2131820960;
        /**
         * 猜你喜欢
         */
        public static final int hsc_news_label = 2131820961;

        /**
         * 向右滑动 退出锁屏
         */
        public static final int hsc_right_unlock = 2131820962;
        /**
         * 更新提示默认
         */
        public static final int hsc_update_tip = 2131820963;
    }

    public static final class layout {
        public static final int hsc_activity_lock = 2131493052;
        public static final int hsc_activity_lock_battery = 2131493053;
        public static final int hsc_activity_lock_custom = 2131493054;
        public static final int hsc_activity_lock_default = 2131493055;
        public static final int hsc_activity_lock_news = 2131493056;
        public static final int hsc_activity_notification = 2131493057;
        public static final int hsc_activity_push_news_detail = 2131493058;
        public static final int hsc_activity_wallpaperset = 2131493059;
        public static final int hsc_dialog_exit = 2131493060;
        public static final int hsc_dialog_force_upgrade_tip = 2131493061;
        public static final int hsc_dialog_upgrade = 2131493062;
        public static final int hsc_item_notification = 2131493063;
        public static final int hsc_layout_lock_time = 2131493064;
        public static final int hsc_layout_lock_top = 2131493065;
        public static final int hsc_layout_lock_unlock = 2131493066;
        public static final int hsc_layout_lock_weather = 2131493067;

    }

    public static final class id {
        public static final int btnBack = 2131296382;
        public static final int collapsing = 2131296567;
        public static final int hscClosePush = 2131296799;
        public static final int hscExitDialogAdContainer = 2131296800;
        public static final int hscExitDialogAdContainerParent = 2131296801;
        public static final int hscExitDialogCancel = 2131296802;
        public static final int hscExitDialogExit = 2131296803;
        public static final int hscImgThumb = 2131296804;
        public static final int hscTvContentText = 2131296805;
        public static final int hscTvExitDialogContent = 2131296806;
        public static final int hscTvFrom = 2131296807;
        public static final int iad_appbar_layout = 2131296808;
        public static final int iad_battery_ad_container = 2131296809;
        public static final int iad_battery_ad_container_parent = 2131296810;
        public static final int iad_battery_container = 2131296811;
        public static final int iad_battery_status_container = 2131296812;
        public static final int iad_float_view = 2131296815;
        public static final int iad_guide_center = 2131296816;
        public static final int iad_guide_top = 2131296817;
        public static final int iad_iv_battery_light = 2131296819;
        public static final int iad_iv_battery_ripple = 2131296820;
        public static final int iad_iv_battery_tail = 2131296821;
        public static final int iad_iv_cloud_rate = 2131296822;
        public static final int iad_iv_pos_icon = 2131296829;
        public static final int iad_iv_unlock_arrow = 2131296830;
        public static final int iad_layout_custom_lock = 2131296831;
        public static final int iad_layout_news = 2131296833;
        public static final int iad_layout_time = 2131296837;
        public static final int iad_layout_top = 2131296838;
        public static final int iad_layout_top_custom = 2131296839;
        public static final int iad_layout_unlock_bottom = 2131296840;
        public static final int iad_layout_unlock_view = 2131296841;
        public static final int iad_layout_week_date = 2131296843;
        public static final int iad_lock_head_top_layer = 2131296844;
        public static final int iad_rl_top = 2131296846;
        public static final int iad_tv_battery_percentage = 2131296850;
        public static final int iad_tv_battery_status = 2131296851;
        public static final int iad_tv_city_name = 2131296854;
        public static final int iad_tv_cloud_rate = 2131296855;
        public static final int iad_tv_date = 2131296856;
        public static final int iad_tv_temperature = 2131296860;
        public static final int iad_tv_temperature_max_min = 2131296861;
        public static final int iad_tv_time = 2131296862;
        public static final int iad_tv_week = 2131296864;
        public static final int lav_hand = 2131297648;
        public static final int ll_click = 2131297721;
        public static final int ll_download = 2131297726;
        public static final int pb_download = 2131297887;
        public static final int progressBar = 2131297914;
        public static final int recyclerView = 2131297945;
        public static final int tvTitle = 2131298420;
        public static final int tv_baifenbi = 2131298443;
        public static final int tv_cancel = 2131298454;
        public static final int tv_confirm = 2131298462;
        public static final int tv_content = 2131298463;
        public static final int tv_down_tip = 2131298482;
        public static final int tv_title = 2131298567;

        /**
         * 新闻
         */
        public final static int webView = 2131298633;

    }

    public static final class drawable {
        public static final int hsc_battery_light = 2131231033;
        public static final int hsc_battery_ripple = 2131231034;
        public static final int hsc_battery_shell = 2131231035;
        public static final int hsc_battery_tail = 2131231036;
        public static final int hsc_club_push_new_detail_back = 2131231037;
        public static final int hsc_exit_dialog_bg = 2131231038;
        public static final int hsc_exit_dialog_cancel_bg = 2131231039;
        public static final int hsc_exit_dialog_exit_bg = 2131231040;
        public static final int hsc_layout_lock_top_bg = 2131231041;
        public static final int hsc_locker_right_arrow = 2131231042;
        public static final int hsc_pos_icon = 2131231043;
        public static final int hsc_push_close_icon = 2131231044;
        public static final int hsc_upgrade_progress_bar = 2131231045;

    }

    public static final class anim {
        public final static int hsc_anim_battery_light = 2130772012;
        public static final int hsc_push_activity_close_anim = 2130772013;

    }
}
