/*
 * Gives each string entry a fixed int identifier as a public static final field of a final class
 * that has no methods and no state. The values start at 0x7f110000 and go up by one per entry in
 * the order the names are listed. That order is ASCII order, so uppercase names come first and '_'
 * sorts below every lowercase letter. The table ends at 0x7f11043f, which makes 1088 constants.
 * Callers read a constant by name and pass the int on; nothing here turns it into text. Each
 * initializer is a constant expression, so javac copies the number into every class that uses it.
 */
package app.clean.ui;

/**
 * R.string文件
 */

public final class StringRes2 {
    /**
     * The sequence starts at offset 0 here. In general the k-th name, counting from zero, holds
     * 0x7f110000 + k, which is 2131820544 + k in decimal. That decimal form is what appears if one
     * of these ints is printed or logged. The value is positive because the top bit of 0x7f is
     * clear. LOADING and OK come first only because uppercase letters sort below lowercase ones in
     * ASCII.
     */
    public static final int LOADING = 0x7f110000;

    /**
     * Offset 1 from the base. OK is a separate constant from dialog_ok, rate_dialog_btn_ok,
     * tt_label_ok and the other ok-named entries further down. Each of those has its own value, so
     * they are not interchangeable even though the names look related.
     */
    public static final int OK = 0x7f110001;

    /**
     * a_cache and a_delay sort ahead of the abc_ names because '_' (0x5F) is lower than 'b'
     * (0x62). They have no link to v_cache and v_delay further down, which hold 0x7f11040b and
     * 0x7f11040c.
     */
    public static final int a_cache = 0x7f110002;

    public static final int a_delay = 0x7f110003;

    /**
     * The abc_ names take offsets 0x4 through 0x1e, which is 27 consecutive values. Every field
     * here is a plain int, so the compiler accepts one of these anywhere an int is expected. That
     * includes places that want a different kind of identifier or a different entry.
     */
    public static final int abc_action_bar_home_description = 0x7f110004;

    public static final int abc_action_bar_up_description = 0x7f110005;

    public static final int abc_action_menu_overflow_description = 0x7f110006;

    public static final int abc_action_mode_done = 0x7f110007;

    public static final int abc_activity_chooser_view_see_all = 0x7f110008;

    public static final int abc_activitychooserview_choose_application = 0x7f110009;

    public static final int abc_capital_off = 0x7f11000a;

    public static final int abc_capital_on = 0x7f11000b;

    /**
     * The abc_menu_*_shortcut_label names run from 0x7f11000c to 0x7f110014. The next name,
     * abc_prepend_shortcut_label, follows at 0x15 because 'p' sorts after 'm'.
     */
    public static final int abc_menu_alt_shortcut_label = 0x7f11000c;

    public static final int abc_menu_ctrl_shortcut_label = 0x7f11000d;

    public static final int abc_menu_delete_shortcut_label = 0x7f11000e;

    public static final int abc_menu_enter_shortcut_label = 0x7f11000f;

    public static final int abc_menu_function_shortcut_label = 0x7f110010;

    public static final int abc_menu_meta_shortcut_label = 0x7f110011;

    public static final int abc_menu_shift_shortcut_label = 0x7f110012;

    public static final int abc_menu_space_shortcut_label = 0x7f110013;

    public static final int abc_menu_sym_shortcut_label = 0x7f110014;

    public static final int abc_prepend_shortcut_label = 0x7f110015;

    public static final int abc_search_hint = 0x7f110016;

    /**
     * The abc_searchview_description_ names sit at 0x17 through 0x1b, in alphabetical order of
     * their last word: clear, query, search, submit, voice.
     */
    public static final int abc_searchview_description_clear = 0x7f110017;

    public static final int abc_searchview_description_query = 0x7f110018;

    public static final int abc_searchview_description_search = 0x7f110019;

    public static final int abc_searchview_description_submit = 0x7f11001a;

    public static final int abc_searchview_description_voice = 0x7f11001b;

    public static final int abc_shareactionprovider_share_with = 0x7f11001c;

    public static final int abc_shareactionprovider_share_with_application = 0x7f11001d;

    public static final int abc_toolbar_collapse_description = 0x7f11001e;

    /**
     * about_us (0x1f), about_us_rights (0x20) and aboutversion (0x21) come in this order because
     * '_' sorts below 'v'. A name that is a prefix of another always sorts first, so a bare name
     * precedes its suffixed forms here and everywhere else in the list.
     */
    public static final int about_us = 0x7f11001f;

    public static final int about_us_rights = 0x7f110020;

    public static final int aboutversion = 0x7f110021;

    /**
     * accessibility_description is at offset 0x22. It is a different constant from
     * red_packet_accessibility_description at 0x7f110301, so code that switches from one name to
     * the other changes which entry it refers to.
     */
    public static final int accessibility_description = 0x7f110022;

    public static final int action_settings = 0x7f110023;

    public static final int ad = 0x7f110024;

    public static final int advanced_cleaning = 0x7f110025;

    public static final int aenc_init = 0x7f110026;

    public static final int after_first_frame_decode = 0x7f110027;

    /**
     * agree (0x28) comes before agree_1 (0x29) and agree_protocol (0x2a). The digit in agree_1
     * plays no part in the value; it only takes part in the name sort. The later i_agree_to_the at
     * 0x7f1101a5 is unrelated.
     */
    public static final int agree = 0x7f110028;

    public static final int agree_1 = 0x7f110029;

    public static final int agree_protocol = 0x7f11002a;

    /**
     * akm2_accountType and akm3_accountType differ only by one digit, yet they hold 0x2b and 0x2d,
     * with akm2_authority at 0x2c between them. Sorting on the full name interleaves the pairs.
     */
    public static final int akm2_accountType = 0x7f11002b;

    public static final int akm2_authority = 0x7f11002c;

    public static final int akm3_accountType = 0x7f11002d;

    public static final int akm3_authority = 0x7f11002e;

    public static final int and = 0x7f11002f;

    public static final int aout_info = 0x7f110030;

    /**
     * The app_ names take offsets 0x31 through 0x3b. appbar_scrolling_view_behavior (0x3c) and
     * applock (0x3d) come right after them, because '_' is lower than both 'b' and 'l'.
     */
    public static final int app_name = 0x7f110031;

    public static final int app_package_clean_empty_desc = 0x7f110032;

    public static final int app_package_clean_title = 0x7f110033;

    public static final int app_slogan = 0x7f110034;

    public static final int app_uninstall = 0x7f110035;

    public static final int app_uninstall_clean_btn = 0x7f110036;

    public static final int app_uninstall_dialog_confirm = 0x7f110037;

    /**
     * app_uninstall_has_install (0x38) and app_uninstall_has_install_count (0x39) are adjacent
     * because the second name extends the first. Inserting any name between them would move the
     * second and every later value up by one.
     */
    public static final int app_uninstall_has_install = 0x7f110038;

    public static final int app_uninstall_has_install_count = 0x7f110039;

    public static final int app_uninstall_list_item_time_desc = 0x7f11003a;

    public static final int app_uninstall_total_size = 0x7f11003b;

    public static final int appbar_scrolling_view_behavior = 0x7f11003c;

    public static final int applock = 0x7f11003d;

    public static final int are_optimized = 0x7f11003e;

    public static final int are_you_sure = 0x7f11003f;

    public static final int article_list_click_tag_push = 0x7f110040;

    public static final int article_top_view_title = 0x7f110041;

    public static final int audio_codec = 0x7f110042;

    /**
     * The authorization_ names fill offsets 0x43 through 0x50, which is 14 values. In the
     * prepare_text_1 to _4 run, the digit n maps to 0x7f110044 + n; for example, _3 is 0x7f110047.
     * That relation holds only as long as no name is added between them.
     */
    public static final int authorization_prepare_find_app = 0x7f110043;

    public static final int authorization_prepare_start = 0x7f110044;

    public static final int authorization_prepare_text_1 = 0x7f110045;

    public static final int authorization_prepare_text_2 = 0x7f110046;

    public static final int authorization_prepare_text_3 = 0x7f110047;

    public static final int authorization_prepare_text_4 = 0x7f110048;

    /**
     * The authorization_step_ names run in alphabetical order, not in any flow order: clean
     * (0x49), notice (0x4a), promote (0x4b), protect (0x4c), release_space (0x4d). Code that needs
     * the steps in a sequence has to list them itself, not rely on the values.
     */
    public static final int authorization_step_clean = 0x7f110049;

    public static final int authorization_step_notice = 0x7f11004a;

    public static final int authorization_step_promote = 0x7f11004b;

    public static final int authorization_step_protect = 0x7f11004c;

    public static final int authorization_step_release_space = 0x7f11004d;

    public static final int authorization_test = 0x7f11004e;

    public static final int authorization_test_success = 0x7f11004f;

    public static final int authorization_tip = 0x7f110050;

    /**
     * The auto_clean_ names (0x51 to 0x55) come before the auto_speed_ names (0x56, 0x57) because
     * 'c' sorts below 's'. auto_clean_title_unit follows auto_clean_title as its extension.
     */
    public static final int auto_clean_hint = 0x7f110051;

    public static final int auto_clean_name = 0x7f110052;

    public static final int auto_clean_result_desc = 0x7f110053;

    public static final int auto_clean_title = 0x7f110054;

    public static final int auto_clean_title_unit = 0x7f110055;

    public static final int auto_speed_complete = 0x7f110056;

    public static final int auto_speed_result = 0x7f110057;

    public static final int back_message = 0x7f110058;

    public static final int basic_info = 0x7f110059;

    public static final int battery_draining = 0x7f11005a;

    public static final int battery_saver = 0x7f11005b;

    public static final int best_state = 0x7f11005c;

    public static final int best_tag = 0x7f11005d;

    public static final int big_file_clean_desc = 0x7f11005e;

    public static final int booster = 0x7f11005f;

    public static final int bottom_sheet_behavior = 0x7f110060;

    /**
     * btn_battery_saver, btn_cpu_cooler and btn_memory_clean are at 0x61 to 0x63. They are
     * separate from battery_saver at 0x5b and cpu_cooler at 0xd6, which have their own values.
     */
    public static final int btn_battery_saver = 0x7f110061;

    public static final int btn_cpu_cooler = 0x7f110062;

    public static final int btn_memory_clean = 0x7f110063;

    /**
     * The cache_ names run from 0x64 to 0x69. cached_total at 0x6a follows them because 'd' (0x64)
     * is higher than '_' (0x5F). Whether a name contains '_' therefore decides where it lands.
     */
    public static final int cache_buffer_ds_info = 0x7f110064;

    public static final int cache_enabled = 0x7f110065;

    public static final int cache_http_connect_ms = 0x7f110066;

    public static final int cache_junk = 0x7f110067;

    public static final int cache_total_room = 0x7f110068;

    public static final int cache_type_info = 0x7f110069;

    public static final int cached_total = 0x7f11006a;

    /**
     * cancel (0x6b) and cancel_it (0x6c) sit apart from dialog_cancel, dialog_exit_cancel,
     * mtrl_picker_cancel, tt_cancel and the other cancel-named entries. Each has its own value,
     * and any of them compiles wherever another is used.
     */
    public static final int cancel = 0x7f11006b;

    public static final int cancel_it = 0x7f11006c;

    /**
     * The character_counter_ names fill 0x6d to 0x6f. The _overflowed_ name falls between
     * content_description and pattern because 'o' sorts between 'c' and 'p'.
     */
    public static final int character_counter_content_description = 0x7f11006d;

    public static final int character_counter_overflowed_content_description = 0x7f11006e;

    public static final int character_counter_pattern = 0x7f11006f;

    public static final int chip_text = 0x7f110070;

    /**
     * cl_down (0x71) comes before clean (0x72) because '_' is lower than 'e'. For the same reason,
     * the run of clean_ names that starts at 0x73 ends before cleaned and cleaning.
     */
    public static final int cl_down = 0x7f110071;

    /**
     * The bare clean is at 0x72. The clean_ names after it take 0x73 through 0xb2, which is 64
     * values. Then cleaned (0xb3) and cleaning (0xb4) close the group.
     */
    public static final int clean = 0x7f110072;

    public static final int clean_all_select = 0x7f110073;

    public static final int clean_all_title = 0x7f110074;

    public static final int clean_anim_back_tip = 0x7f110075;

    public static final int clean_app_use = 0x7f110076;

    public static final int clean_as_new = 0x7f110077;

    public static final int clean_confirm_tip = 0x7f110078;

    public static final int clean_deep_qq = 0x7f110079;

    public static final int clean_deep_wx = 0x7f11007a;

    public static final int clean_file_desc = 0x7f11007b;

    public static final int clean_out_songs = 0x7f11007c;

    public static final int clean_over = 0x7f11007d;

    public static final int clean_over_text = 0x7f11007e;

    public static final int clean_picture = 0x7f11007f;

    /**
     * The clean_qq_ names run from 0x80 to 0x94, which is 21 values. In this run a deep_ or
     * details_ title and its _sub_title are always adjacent; for example, clean_qq_deep_file is
     * 0x81 and clean_qq_deep_file_sub_title is 0x82. This holds because each subtitle name extends
     * its title name.
     */
    public static final int clean_qq = 0x7f110080;

    public static final int clean_qq_deep_file = 0x7f110081;

    public static final int clean_qq_deep_file_sub_title = 0x7f110082;

    public static final int clean_qq_deep_image = 0x7f110083;

    public static final int clean_qq_deep_image_sub_title = 0x7f110084;

    public static final int clean_qq_deep_video = 0x7f110085;

    public static final int clean_qq_deep_video_sub_title = 0x7f110086;

    public static final int clean_qq_deep_voice = 0x7f110087;

    public static final int clean_qq_deep_voice_sub_title = 0x7f110088;

    public static final int clean_qq_details_head = 0x7f110089;

    public static final int clean_qq_details_head_sub_title = 0x7f11008a;

    public static final int clean_qq_details_img = 0x7f11008b;

    public static final int clean_qq_details_img_sub_title = 0x7f11008c;

    public static final int clean_qq_details_video = 0x7f11008d;

    public static final int clean_qq_details_video_sub_title = 0x7f11008e;

    /**
     * For the clean_qq_head, _img and _video pairs, _description sorts before _title. So the
     * description takes the lower value: 0x8f before 0x90, 0x91 before 0x92, 0x93 before 0x94.
     */
    public static final int clean_qq_head_description = 0x7f11008f;

    public static final int clean_qq_head_title = 0x7f110090;

    public static final int clean_qq_img_description = 0x7f110091;

    public static final int clean_qq_img_title = 0x7f110092;

    public static final int clean_qq_video_description = 0x7f110093;

    public static final int clean_qq_video_title = 0x7f110094;

    /**
     * clean_result_lable and clean_result_more_action are at 0x95 and 0x96. The spelling shown is
     * the identifier callers have to use, since Java names match exactly.
     */
    public static final int clean_result_lable = 0x7f110095;

    public static final int clean_result_more_action = 0x7f110096;

    public static final int clean_rubbish_description = 0x7f110097;

    public static final int clean_rubbish_title = 0x7f110098;

    public static final int clean_single_clean = 0x7f110099;

    public static final int clean_total_title = 0x7f11009a;

    public static final int clean_videos = 0x7f11009b;

    /**
     * The clean_wx_ names take 0x9c through 0xb2, which is 23 values. clean_wx_data_desc (0x9f) is
     * followed by clean_wx_data_desc_1 (0xa0), and then the deep_ pairs begin at 0xa1.
     */
    public static final int clean_wx = 0x7f11009c;

    public static final int clean_wx_cache_description = 0x7f11009d;

    public static final int clean_wx_cache_title = 0x7f11009e;

    public static final int clean_wx_data_desc = 0x7f11009f;

    public static final int clean_wx_data_desc_1 = 0x7f1100a0;

    public static final int clean_wx_deep_file = 0x7f1100a1;

    public static final int clean_wx_deep_file_sub_title = 0x7f1100a2;

    public static final int clean_wx_deep_image = 0x7f1100a3;

    public static final int clean_wx_deep_image_sub_title = 0x7f1100a4;

    public static final int clean_wx_deep_video = 0x7f1100a5;

    public static final int clean_wx_deep_video_sub_title = 0x7f1100a6;

    public static final int clean_wx_deep_voice = 0x7f1100a7;

    public static final int clean_wx_deep_voice_sub_title = 0x7f1100a8;

    /**
     * The clean_wx_details_ pairs (emoji, friend, other) take 0xa9 through 0xae. Each title is
     * again followed by its _sub_title at the next value.
     */
    public static final int clean_wx_details_emoji = 0x7f1100a9;

    public static final int clean_wx_details_emoji_sub_title = 0x7f1100aa;

    public static final int clean_wx_details_friend = 0x7f1100ab;

    public static final int clean_wx_details_friend_sub_title = 0x7f1100ac;

    public static final int clean_wx_details_other = 0x7f1100ad;

    public static final int clean_wx_details_other_sub_title = 0x7f1100ae;

    public static final int clean_wx_friend_description = 0x7f1100af;

    public static final int clean_wx_friend_title = 0x7f1100b0;

    public static final int clean_wx_other_description = 0x7f1100b1;

    public static final int clean_wx_other_title = 0x7f1100b2;

    public static final int cleaned = 0x7f1100b3;

    public static final int cleaning = 0x7f1100b4;

    public static final int clear_text_end_icon_content_description = 0x7f1100b5;

    /**
     * close_locker (0xb6) is a separate constant from hsc_close_locker at 0x7f1101a0. The shared
     * tail does not make the two values related.
     */
    public static final int close_locker = 0x7f1100b6;

    public static final int close_the_flashlight = 0x7f1100b7;

    public static final int comment = 0x7f1100b8;

    public static final int connect_time = 0x7f1100b9;

    public static final int cool_down = 0x7f1100ba;

    public static final int cooling_down = 0x7f1100bb;

    public static final int copyright = 0x7f1100bc;

    /**
     * The cp_ names take 0xbd through 0xd5, which is 25 values. cp_compress_ come first, then
     * cp_dialog_, then cp_pictures_size, cp_title and cp_to_compress, following the letter order
     * c, d, p, t.
     */
    public static final int cp_compress_desc = 0x7f1100bd;

    public static final int cp_compress_desc_before = 0x7f1100be;

    public static final int cp_compress_not_picture = 0x7f1100bf;

    public static final int cp_compress_result_select = 0x7f1100c0;

    public static final int cp_compress_result_select_btn = 0x7f1100c1;

    public static final int cp_compress_result_size = 0x7f1100c2;

    public static final int cp_compress_save_desc = 0x7f1100c3;

    public static final int cp_compress_size = 0x7f1100c4;

    public static final int cp_compress_size_size = 0x7f1100c5;

    /**
     * cp_dialog_after (0xc6) precedes cp_dialog_after_1 (0xc7), and cp_dialog_before (0xc8)
     * precedes cp_dialog_before_1 (0xc9). The compare pair at 0xca and 0xcb is a separate couple
     * of names.
     */
    public static final int cp_dialog_after = 0x7f1100c6;

    public static final int cp_dialog_after_1 = 0x7f1100c7;

    public static final int cp_dialog_before = 0x7f1100c8;

    public static final int cp_dialog_before_1 = 0x7f1100c9;

    public static final int cp_dialog_compare_after = 0x7f1100ca;

    public static final int cp_dialog_compare_befor = 0x7f1100cb;

    public static final int cp_dialog_exit_desc = 0x7f1100cc;

    public static final int cp_dialog_hint_argee = 0x7f1100cd;

    public static final int cp_dialog_hint_cancel = 0x7f1100ce;

    public static final int cp_dialog_hint_desc = 0x7f1100cf;

    public static final int cp_dialog_start_compress = 0x7f1100d0;

    public static final int cp_dialog_storage_lackings_desc = 0x7f1100d1;

    public static final int cp_dialog_titele = 0x7f1100d2;

    public static final int cp_pictures_size = 0x7f1100d3;

    public static final int cp_title = 0x7f1100d4;

    public static final int cp_to_compress = 0x7f1100d5;

    /**
     * The cpu_ names fill 0xd6 through 0xd9. cpu_cooler here is distinct from btn_cpu_cooler
     * (0x62), header_title_cup_cooler (0x14b) and float_view_cpu (0x130).
     */
    public static final int cpu_cooler = 0x7f1100d6;

    public static final int cpu_heating_apps = 0x7f1100d7;

    public static final int cpu_tem_fine = 0x7f1100d8;

    public static final int cpu_temperature_result = 0x7f1100d9;

    public static final int current_read_uri = 0x7f1100da;

    public static final int current_state = 0x7f1100db;

    /**
     * danger_battery_label and danger_cpu_degree_label (0xdc, 0xdd) correspond by name to
     * health_battery_label and health_cpu_degree_label at 0x151 and 0x152. Code that picks one of
     * a pair must select the constant itself, because the values have no fixed distance that would
     * let it add an offset.
     */
    public static final int danger_battery_label = 0x7f1100dc;

    public static final int danger_cpu_degree_label = 0x7f1100dd;

    public static final int data_compilation = 0x7f1100de;

    /**
     * The deep_clean_ names sit at 0xdf to 0xe1. deep_clean_loading_ad_error_hint falls between
     * hint and result because 'l' sorts between 'h' and 'r'.
     */
    public static final int deep_clean_hint = 0x7f1100df;

    public static final int deep_clean_loading_ad_error_hint = 0x7f1100e0;

    public static final int deep_clean_result = 0x7f1100e1;

    public static final int default_na_value = 0x7f1100e2;

    /**
     * delete (0xe3) and its suffixed forms take 0xe3 through 0xe8. manager_delete (0x220),
     * imaginary_delete (0x1ae) and qhb_history_delete (0x2e5) are separate entries.
     */
    public static final int delete = 0x7f1100e3;

    public static final int delete_big_file = 0x7f1100e4;

    public static final int delete_camera = 0x7f1100e5;

    public static final int delete_confirm = 0x7f1100e6;

    public static final int delete_desc = 0x7f1100e7;

    public static final int delete_it = 0x7f1100e8;

    /**
     * The desktop_lock_ names take 0xe9 through 0xed. The four button_ names come in the
     * alphabetical order cpu, memory, net, rubbish, and date_week follows them.
     */
    public static final int desktop_lock_button_cpu = 0x7f1100e9;

    public static final int desktop_lock_button_memory = 0x7f1100ea;

    public static final int desktop_lock_button_net = 0x7f1100eb;

    public static final int desktop_lock_button_rubbish = 0x7f1100ec;

    public static final int desktop_lock_date_week = 0x7f1100ed;

    /**
     * The dialog_ names take 0xee through 0x101, which is 20 values. The float_window names
     * interleave as content, in_desk_content, in_desk_title, title (0xf5 to 0xf8), because
     * "in_desk" sorts below "title".
     */
    public static final int dialog_cancel = 0x7f1100ee;

    public static final int dialog_default_title = 0x7f1100ef;

    public static final int dialog_exit_cancel = 0x7f1100f0;

    public static final int dialog_exit_confirm = 0x7f1100f1;

    public static final int dialog_exit_confirm_1 = 0x7f1100f2;

    public static final int dialog_exit_tips = 0x7f1100f3;

    public static final int dialog_exit_title = 0x7f1100f4;

    public static final int dialog_float_window_content = 0x7f1100f5;

    public static final int dialog_float_window_in_desk_content = 0x7f1100f6;

    public static final int dialog_float_window_in_desk_title = 0x7f1100f7;

    public static final int dialog_float_window_title = 0x7f1100f8;

    public static final int dialog_lock_permission_tips = 0x7f1100f9;

    public static final int dialog_lock_permission_title = 0x7f1100fa;

    /**
     * dialog_ok at 0xfb shows where distinct names with similar meanings land far apart in value.
     * Here that is 0xfa positions after OK.
     */
    public static final int dialog_ok = 0x7f1100fb;

    public static final int dialog_permission_tips = 0x7f1100fc;

    public static final int dialog_permission_title = 0x7f1100fd;

    /**
     * dialog_permission_usage_stats_tips (0xfe) and the same name with _color added (0xff) are
     * adjacent. A caller that formats one of them does not get the other by that call.
     */
    public static final int dialog_permission_usage_stats_tips = 0x7f1100fe;

    public static final int dialog_permission_usage_stats_tips_color = 0x7f1100ff;

    public static final int dialog_permission_window_content = 0x7f110100;

    public static final int dialog_permission_window_title = 0x7f110101;

    /**
     * dns_analyze_time (0x102) and dropped_duration (0x103) are unrelated to
     * liveFirstScreenTimeDnsAnalyze (0x20b) and liveFirstScreenTimeDroppedDuration (0x20c), even
     * where the names echo each other.
     */
    public static final int dns_analyze_time = 0x7f110102;

    public static final int dropped_duration = 0x7f110103;

    public static final int error_icon_content_description = 0x7f110104;

    /**
     * The exit_action_guide_ names take 0x105 through 0x114, which is 16 values. Within each
     * topic, _btn sorts before _desc and _desc before _title, so for cpu the values are 0x107,
     * 0x108 and 0x109.
     */
    public static final int exit_action_guide_battery_saver_desc = 0x7f110105;

    public static final int exit_action_guide_battery_saver_title = 0x7f110106;

    public static final int exit_action_guide_cpu_btn = 0x7f110107;

    public static final int exit_action_guide_cpu_desc = 0x7f110108;

    public static final int exit_action_guide_cpu_title = 0x7f110109;

    public static final int exit_action_guide_memory_btn = 0x7f11010a;

    public static final int exit_action_guide_memory_desc = 0x7f11010b;

    public static final int exit_action_guide_memory_title = 0x7f11010c;

    public static final int exit_action_guide_net_desc = 0x7f11010d;

    public static final int exit_action_guide_net_title = 0x7f11010e;

    /**
     * exit_action_guide_rebbish_desc and _title keep the spelling shown. Code has to name them
     * exactly as written here; they hold 0x10f and 0x110.
     */
    public static final int exit_action_guide_rebbish_desc = 0x7f11010f;

    public static final int exit_action_guide_rebbish_title = 0x7f110110;

    public static final int exit_action_guide_short_video_desc = 0x7f110111;

    public static final int exit_action_guide_short_video_title = 0x7f110112;

    public static final int exit_action_guide_wx_desc = 0x7f110113;

    public static final int exit_action_guide_wx_title = 0x7f110114;

    public static final int exit_clean_desc = 0x7f110115;

    public static final int exposed_dropdown_menu_content_description = 0x7f110116;

    public static final int fab_transformation_scrim_behavior = 0x7f110117;

    public static final int fab_transformation_sheet_behavior = 0x7f110118;

    /**
     * fast_clean_size is at 0x119. Right after it, the feedback_ names run from 0x11a to 0x123,
     * which is ten values, with the dialog_ trio at 0x11d to 0x11f.
     */
    public static final int fast_clean_size = 0x7f110119;

    public static final int feedback_bad_network = 0x7f11011a;

    public static final int feedback_commit = 0x7f11011b;

    public static final int feedback_contact_hint = 0x7f11011c;

    public static final int feedback_dialog_confirm = 0x7f11011d;

    public static final int feedback_dialog_subtitle = 0x7f11011e;

    public static final int feedback_dialog_title = 0x7f11011f;

    public static final int feedback_hint = 0x7f110120;

    public static final int feedback_prompt_contact = 0x7f110121;

    public static final int feedback_prompt_content = 0x7f110122;

    public static final int feedback_title = 0x7f110123;

    /**
     * The file_manager_ names take 0x124 through 0x129. The first is same_img, because 's' sorts
     * below 'v' and 'w'.
     */
    public static final int file_manager_same_img = 0x7f110124;

    public static final int file_manager_scan = 0x7f110125;

    public static final int file_manager_video = 0x7f110126;

    public static final int file_manager_voice = 0x7f110127;

    public static final int file_manager_voice_empty_desc = 0x7f110128;

    public static final int file_manager_wx_clean = 0x7f110129;

    public static final int find_stream_info = 0x7f11012a;

    public static final int first_frame_render = 0x7f11012b;

    public static final int first_open = 0x7f11012c;

    public static final int first_screen_time = 0x7f11012d;

    /**
     * The float_view_ names take 0x12e through 0x136, which is nine values, in letter order from
     * battery to wx.
     */
    public static final int float_view_battery = 0x7f11012e;

    public static final int float_view_bug = 0x7f11012f;

    public static final int float_view_cpu = 0x7f110130;

    public static final int float_view_limit = 0x7f110131;

    public static final int float_view_memory = 0x7f110132;

    public static final int float_view_qq = 0x7f110133;

    public static final int float_view_sim_unenable = 0x7f110134;

    public static final int float_view_video = 0x7f110135;

    public static final int float_view_wx = 0x7f110136;

    public static final int found_more_app_run = 0x7f110137;

    public static final int found_more_memory_used = 0x7f110138;

    public static final int fps = 0x7f110139;

    /**
     * freed (0x13a) sorts after fps (0x139) because 'r' is above 'p'. The two function_*_scan_msg
     * entries follow at 0x13b and 0x13c.
     */
    public static final int freed = 0x7f11013a;

    public static final int function_battery_scan_msg = 0x7f11013b;

    public static final int function_cpucool_scan_msg = 0x7f11013c;

    public static final int gb = 0x7f11013d;

    public static final int good = 0x7f11013e;

    public static final int group_running_app = 0x7f11013f;

    /**
     * guide_hint, guide_text and guide_text2 are at 0x140 to 0x142. guide_text2 comes right after
     * guide_text because it extends that name.
     */
    public static final int guide_hint = 0x7f110140;

    public static final int guide_text = 0x7f110141;

    public static final int guide_text2 = 0x7f110142;

    /**
     * The header_ names take 0x143 through 0x150, which is 14 values. In the header_title_ run,
     * each topic is followed by its _result variant; for example, memory is 0x14d and
     * memory_result is 0x14e.
     */
    public static final int header_big_file = 0x7f110143;

    public static final int header_big_file_desc = 0x7f110144;

    public static final int header_big_file_desc1 = 0x7f110145;

    public static final int header_file_apk = 0x7f110146;

    public static final int header_file_manager = 0x7f110147;

    public static final int header_same_img = 0x7f110148;

    public static final int header_title_battery = 0x7f110149;

    public static final int header_title_battery_result = 0x7f11014a;

    /**
     * header_title_cup_cooler and header_title_cup_cooler_result keep the spelling shown, at 0x14b
     * and 0x14c. They are distinct from every cpu_ constant.
     */
    public static final int header_title_cup_cooler = 0x7f11014b;

    public static final int header_title_cup_cooler_result = 0x7f11014c;

    public static final int header_title_memory = 0x7f11014d;

    public static final int header_title_memory_result = 0x7f11014e;

    public static final int header_title_rubbish = 0x7f11014f;

    public static final int header_title_rubbish_result = 0x7f110150;

    /**
     * The health_ pair at 0x151 and 0x152 corresponds by name to the danger_ pair at 0xdc and
     * 0xdd. Callers must choose between them by name, as described at the danger_ entries.
     */
    public static final int health_battery_label = 0x7f110151;

    public static final int health_cpu_degree_label = 0x7f110152;

    public static final int hide_bottom_view_on_scroll_behavior = 0x7f110153;

    /**
     * The home_ names begin here at 0x154 and run to home_voice at 0x19d. In order the sub-runs
     * are action, base_fun, bottom, fun, label, then the single entries.
     */
    public static final int home_action_deep_clean_desc = 0x7f110154;

    public static final int home_action_deep_clean_desc_1 = 0x7f110155;

    public static final int home_action_speed_desc = 0x7f110156;

    public static final int home_action_speed_desc_tip = 0x7f110157;

    public static final int home_base_fun_battery_desc = 0x7f110158;

    public static final int home_base_fun_cpu_desc = 0x7f110159;

    public static final int home_base_fun_network_optimization_desc = 0x7f11015a;

    public static final int home_base_fun_network_optimization_desc_tip = 0x7f11015b;

    /**
     * home_bottom_button1 to 3 (0x15c to 0x15e) are followed by home_bottom_text1 to 3 (0x15f to
     * 0x161). So button n and text n are always 3 apart in value, but only while neither run
     * changes length.
     */
    public static final int home_bottom_button1 = 0x7f11015c;

    public static final int home_bottom_button2 = 0x7f11015d;

    public static final int home_bottom_button3 = 0x7f11015e;

    public static final int home_bottom_text1 = 0x7f11015f;

    public static final int home_bottom_text2 = 0x7f110160;

    public static final int home_bottom_text3 = 0x7f110161;

    /**
     * The home_fun_ names take 0x162 through 0x192, which is 49 values. Most topics come as a
     * triple of bare name, _desc and _next. Because 'd' sorts below 'n', _desc_tip, where present,
     * sits between them. network_optimization, for example, is 0x16e, 0x16f, 0x170 and 0x171.
     */
    public static final int home_fun_battery = 0x7f110162;

    public static final int home_fun_battery_desc = 0x7f110163;

    public static final int home_fun_battery_next = 0x7f110164;

    public static final int home_fun_cpu = 0x7f110165;

    public static final int home_fun_cpu_desc = 0x7f110166;

    public static final int home_fun_cpu_next = 0x7f110167;

    public static final int home_fun_deep = 0x7f110168;

    public static final int home_fun_deep_desc = 0x7f110169;

    public static final int home_fun_deep_next = 0x7f11016a;

    public static final int home_fun_file = 0x7f11016b;

    public static final int home_fun_file_desc = 0x7f11016c;

    public static final int home_fun_file_next = 0x7f11016d;

    public static final int home_fun_network_optimization = 0x7f11016e;

    public static final int home_fun_network_optimization_desc = 0x7f11016f;

    public static final int home_fun_network_optimization_desc_tip = 0x7f110170;

    public static final int home_fun_network_optimization_next = 0x7f110171;

    public static final int home_fun_privacy_protection = 0x7f110172;

    public static final int home_fun_privacy_protection_desc = 0x7f110173;

    public static final int home_fun_privacy_protection_desc_tip = 0x7f110174;

    public static final int home_fun_privacy_protection_next = 0x7f110175;

    public static final int home_fun_protect = 0x7f110176;

    public static final int home_fun_protect_desc = 0x7f110177;

    public static final int home_fun_protect_next = 0x7f110178;

    public static final int home_fun_qq = 0x7f110179;

    public static final int home_fun_qq_desc = 0x7f11017a;

    public static final int home_fun_qq_next = 0x7f11017b;

    /**
     * home_fun_red_packet has four entries, 0x17c to 0x17f. _unlock comes last because 'u' sorts
     * after 'n'.
     */
    public static final int home_fun_red_packet = 0x7f11017c;

    public static final int home_fun_red_packet_desc = 0x7f11017d;

    public static final int home_fun_red_packet_next = 0x7f11017e;

    public static final int home_fun_red_packet_unlock = 0x7f11017f;

    public static final int home_fun_residual = 0x7f110180;

    public static final int home_fun_residual_desc = 0x7f110181;

    public static final int home_fun_residual_next = 0x7f110182;

    public static final int home_fun_speed = 0x7f110183;

    public static final int home_fun_speed_desc = 0x7f110184;

    public static final int home_fun_speed_next = 0x7f110185;

    public static final int home_fun_uninstall = 0x7f110186;

    public static final int home_fun_uninstall_desc = 0x7f110187;

    public static final int home_fun_uninstall_next = 0x7f110188;

    public static final int home_fun_video = 0x7f110189;

    public static final int home_fun_video_desc = 0x7f11018a;

    public static final int home_fun_video_next = 0x7f11018b;

    public static final int home_fun_virus = 0x7f11018c;

    public static final int home_fun_virus_desc = 0x7f11018d;

    public static final int home_fun_virus_next = 0x7f11018e;

    public static final int home_fun_wx = 0x7f11018f;

    public static final int home_fun_wx_desc = 0x7f110190;

    public static final int home_fun_wx_next = 0x7f110191;

    /**
     * home_fun_zip at 0x192 has no _desc or _next partner. Code that builds a name triple for each
     * topic cannot assume all three exist.
     */
    public static final int home_fun_zip = 0x7f110192;

    /**
     * The home_label_ names take 0x193 through 0x197. not_scan_tip extends not_scan, so it follows
     * it directly at 0x195.
     */
    public static final int home_label_clean_now = 0x7f110193;

    public static final int home_label_not_scan = 0x7f110194;

    public static final int home_label_not_scan_tip = 0x7f110195;

    public static final int home_label_scan_now = 0x7f110196;

    public static final int home_label_scan_rubbish = 0x7f110197;

    public static final int home_pic = 0x7f110198;

    public static final int home_protect_title = 0x7f110199;

    public static final int home_rubbish_details = 0x7f11019a;

    public static final int home_tool_title = 0x7f11019b;

    public static final int home_video = 0x7f11019c;

    public static final int home_voice = 0x7f11019d;

    /**
     * host (0x19e) and host_info (0x19f) are separate from liveHostInfo at 0x215.
     */
    public static final int host = 0x7f11019e;

    public static final int host_info = 0x7f11019f;

    /**
     * The hsc_ names take 0x1a0 through 0x1a3. hsc_right_unlock (0x1a2) is a different constant
     * from right_unlock at 0x32e.
     */
    public static final int hsc_close_locker = 0x7f1101a0;

    public static final int hsc_news_label = 0x7f1101a1;

    public static final int hsc_right_unlock = 0x7f1101a2;

    public static final int hsc_update_tip = 0x7f1101a3;

    public static final int http_1st_pkt_time = 0x7f1101a4;

    public static final int i_agree_to_the = 0x7f1101a5;

    /**
     * The iad_ and iadclub_ names take 0x1a6 through 0x1aa. iad_content_ comes first because '_'
     * sorts below 'c'.
     */
    public static final int iad_content_load_more = 0x7f1101a6;

    public static final int iad_content_no_more = 0x7f1101a7;

    public static final int iadclub_element_see_detail = 0x7f1101a8;

    public static final int iadclub_feed_tag_ad = 0x7f1101a9;

    public static final int iadclub_splash_qq_skip = 0x7f1101aa;

    public static final int icon_content_description = 0x7f1101ab;

    public static final int ignore_it = 0x7f1101ac;

    public static final int images = 0x7f1101ad;

    public static final int imaginary_delete = 0x7f1101ae;

    public static final int install_and_uninstall_title = 0x7f1101af;

    public static final int install_content = 0x7f1101b0;

    public static final int install_tip = 0x7f1101b1;

    public static final int intelligent_clean = 0x7f1101b2;

    public static final int intelligent_hint_1 = 0x7f1101b3;

    public static final int intelligent_hint_2 = 0x7f1101b4;

    /**
     * isLiveAdaptive (0x1b5) comes before is_playing (0x1b6) because 'L' (0x4C) sorts below '_'
     * (0x5F). The camelCase name is used exactly as written.
     */
    public static final int isLiveAdaptive = 0x7f1101b5;

    public static final int is_playing = 0x7f1101b6;

    public static final int is_selected = 0x7f1101b7;

    /**
     * The item_ names take 0x1b8 through 0x1bf. The select_ options follow letter order (all,
     * last_month, last_three_month, seven_date, three_month_ago), not the length of the time span.
     * Code that offers them in a menu has to order them itself.
     */
    public static final int item_file_am = 0x7f1101b8;

    public static final int item_file_description = 0x7f1101b9;

    public static final int item_file_pm = 0x7f1101ba;

    public static final int item_select_all = 0x7f1101bb;

    public static final int item_select_last_month = 0x7f1101bc;

    public static final int item_select_last_three_month = 0x7f1101bd;

    public static final int item_select_seven_date = 0x7f1101be;

    public static final int item_select_three_month_ago = 0x7f1101bf;

    public static final int junk_clean = 0x7f1101c0;

    public static final int junk_files = 0x7f1101c1;

    public static final int keep_live_desc = 0x7f1101c2;

    /**
     * The ksad_ names take 0x1c3 through 0x1f3, which is 49 values. They sort after keep_live_desc
     * (0x1c2) because 's' is above 'e'.
     */
    public static final int ksad_ad_default_adDescription_normal = 0x7f1101c3;

    public static final int ksad_ad_default_author = 0x7f1101c4;

    public static final int ksad_ad_default_username = 0x7f1101c5;

    public static final int ksad_ad_default_username_normal = 0x7f1101c6;

    public static final int ksad_ad_function_disable = 0x7f1101c7;

    public static final int ksad_click_to_next_video = 0x7f1101c8;

    public static final int ksad_data_error_toast = 0x7f1101c9;

    public static final int ksad_default_no_more_tip_or_toast_txt = 0x7f1101ca;

    public static final int ksad_entry_tab_like_format = 0x7f1101cb;

    public static final int ksad_half_page_loading_error_tip = 0x7f1101cc;

    public static final int ksad_half_page_loading_no_comment_tip = 0x7f1101cd;

    public static final int ksad_half_page_loading_no_related_tip = 0x7f1101ce;

    public static final int ksad_home_banner_installed_format = 0x7f1101cf;

    public static final int ksad_home_banner_uninstalled_format = 0x7f1101d0;

    public static final int ksad_install_tips = 0x7f1101d1;

    public static final int ksad_look_related_button = 0x7f1101d2;

    public static final int ksad_look_related_title = 0x7f1101d3;

    public static final int ksad_network_dataFlow_tip = 0x7f1101d4;

    public static final int ksad_network_error_toast = 0x7f1101d5;

    public static final int ksad_page_load_more_tip = 0x7f1101d6;

    public static final int ksad_page_load_no_more_tip = 0x7f1101d7;

    /**
     * The ksad_page_loading_ names take 0x1d8 through 0x1dd. The data_ and network_ pairs are each
     * split into sub_title before title, because "sub" sorts below "tit".
     */
    public static final int ksad_page_loading_data_error_sub_title = 0x7f1101d8;

    public static final int ksad_page_loading_data_error_title = 0x7f1101d9;

    public static final int ksad_page_loading_data_limit_error_title = 0x7f1101da;

    public static final int ksad_page_loading_error_retry = 0x7f1101db;

    public static final int ksad_page_loading_network_error_sub_title = 0x7f1101dc;

    public static final int ksad_page_loading_network_error_title = 0x7f1101dd;

    public static final int ksad_photo_hot_enter_label_text = 0x7f1101de;

    public static final int ksad_photo_hot_enter_watch_count_format = 0x7f1101df;

    public static final int ksad_photo_hot_scroll_more_hot_label = 0x7f1101e0;

    public static final int ksad_reward_default_tip = 0x7f1101e1;

    public static final int ksad_reward_success_tip = 0x7f1101e2;

    public static final int ksad_slide_left_tips = 0x7f1101e3;

    public static final int ksad_slide_up_tips = 0x7f1101e4;

    public static final int ksad_text_placeholder = 0x7f1101e5;

    public static final int ksad_trend_is_no_valid = 0x7f1101e6;

    public static final int ksad_trend_list_item_photo_count_format = 0x7f1101e7;

    public static final int ksad_trend_list_panel_title = 0x7f1101e8;

    public static final int ksad_trend_title_info_format = 0x7f1101e9;

    /**
     * The ksad_tube_ names take 0x1ea through 0x1f1. ksad_tube_update_default is followed by the
     * _finished_ and _unfinished_ format names, because 'd' < 'f' < 'u'.
     */
    public static final int ksad_tube_author_name_label_text = 0x7f1101ea;

    public static final int ksad_tube_enter_paly_count = 0x7f1101eb;

    public static final int ksad_tube_episode_index = 0x7f1101ec;

    public static final int ksad_tube_hot_list_label_string = 0x7f1101ed;

    public static final int ksad_tube_more_episode = 0x7f1101ee;

    public static final int ksad_tube_update_default = 0x7f1101ef;

    public static final int ksad_tube_update_finished_format_text = 0x7f1101f0;

    public static final int ksad_tube_update_unfinished_format_text = 0x7f1101f1;

    public static final int ksad_video_no_found = 0x7f1101f2;

    public static final int ksad_watch_next_video = 0x7f1101f3;

    /**
     * The label_ names take 0x1f4 through 0x1fd, which is ten values. label_rubbish has both a
     * _result and a _start_scan extension, at 0x1fc and 0x1fd.
     */
    public static final int label_base_state = 0x7f1101f4;

    public static final int label_battery_result = 0x7f1101f5;

    public static final int label_clean_result_lookup_more = 0x7f1101f6;

    public static final int label_cleaned_up = 0x7f1101f7;

    public static final int label_cpu_cooler_result = 0x7f1101f8;

    public static final int label_memory = 0x7f1101f9;

    public static final int label_memory_result = 0x7f1101fa;

    public static final int label_rubbish = 0x7f1101fb;

    public static final int label_rubbish_result = 0x7f1101fc;

    public static final int label_rubbish_start_scan = 0x7f1101fd;

    public static final int last_error = 0x7f1101fe;

    public static final int let_me_think_again = 0x7f1101ff;

    public static final int like_us = 0x7f110200;

    /**
     * The camelCase live names take 0x201 through 0x21b, which is 27 values. They come after
     * like_us (0x200) because 'v' sorts above 'k'. Inside the run, the uppercase letter after
     * "live" decides the order, as in AEncInit, AudioBufLen and so on.
     */
    public static final int liveAEncInit = 0x7f110201;

    public static final int liveAudioBufLen = 0x7f110202;

    public static final int liveAudioBufTime = 0x7f110203;

    public static final int liveAudioTotalBytes = 0x7f110204;

    public static final int liveBandwidth = 0x7f110205;

    public static final int liveComment = 0x7f110206;

    public static final int liveDroppedTotal = 0x7f110207;

    public static final int liveE2EDelay = 0x7f110208;

    /**
     * The liveFirstScreenTime names take 0x209 through 0x214, which is 12 values. They are ordered
     * by their suffix letters, CodecOpen to WaitForPlay, not by any timing sequence.
     */
    public static final int liveFirstScreenTimeCodecOpen = 0x7f110209;

    public static final int liveFirstScreenTimeDecode = 0x7f11020a;

    public static final int liveFirstScreenTimeDnsAnalyze = 0x7f11020b;

    public static final int liveFirstScreenTimeDroppedDuration = 0x7f11020c;

    public static final int liveFirstScreenTimeHttpConnect = 0x7f11020d;

    public static final int liveFirstScreenTimeInputOpen = 0x7f11020e;

    public static final int liveFirstScreenTimePktRecv = 0x7f11020f;

    public static final int liveFirstScreenTimePreDecode = 0x7f110210;

    public static final int liveFirstScreenTimeRender = 0x7f110211;

    public static final int liveFirstScreenTimeStreamFind = 0x7f110212;

    public static final int liveFirstScreenTimeTotal = 0x7f110213;

    public static final int liveFirstScreenTimeWaitForPlay = 0x7f110214;

    public static final int liveHostInfo = 0x7f110215;

    public static final int livePlayingBitrate = 0x7f110216;

    public static final int liveVEncDynamic = 0x7f110217;

    public static final int liveVEncInit = 0x7f110218;

    public static final int liveVideoBufLen = 0x7f110219;

    public static final int liveVideoBufTime = 0x7f11021a;

    public static final int liveVideoTotalBytes = 0x7f11021b;

    /**
     * load_more (0x21c) and log (0x21d) are separate from iad_content_load_more and
     * x_recycler_click_load_more. Each load-more name has its own value.
     */
    public static final int load_more = 0x7f11021c;

    public static final int log = 0x7f11021d;

    public static final int look_1 = 0x7f11021e;

    public static final int make_the_phone_faster = 0x7f11021f;

    public static final int manager_delete = 0x7f110220;

    public static final int mark_dialog_market_not_found = 0x7f110221;

    public static final int mb = 0x7f110222;

    /**
     * memory_boost at 0x223 comes before menu_bx, which starts the menu_ run at 0x224 to 0x229,
     * because 'o' sorts above 'n'.
     */
    public static final int memory_boost = 0x7f110223;

    public static final int menu_bx = 0x7f110224;

    public static final int menu_home = 0x7f110225;

    public static final int menu_news = 0x7f110226;

    public static final int menu_personal = 0x7f110227;

    public static final int menu_toolkit = 0x7f110228;

    public static final int menu_video = 0x7f110229;

    public static final int more_app_used_internal_memory = 0x7f11022a;

    public static final int more_video_rubishh = 0x7f11022b;

    /**
     * The mtrl_ names take 0x22c through 0x24d, which is 34 values. The mtrl_picker_ names take
     * 0x22f through 0x24d, which is 31 of them.
     */
    public static final int mtrl_badge_numberless_content_description = 0x7f11022c;

    public static final int mtrl_chip_close_icon_content_description = 0x7f11022d;

    public static final int mtrl_exceed_max_badge_number_suffix = 0x7f11022e;

    public static final int mtrl_picker_a11y_next_month = 0x7f11022f;

    public static final int mtrl_picker_a11y_prev_month = 0x7f110230;

    public static final int mtrl_picker_announce_current_selection = 0x7f110231;

    public static final int mtrl_picker_cancel = 0x7f110232;

    public static final int mtrl_picker_confirm = 0x7f110233;

    public static final int mtrl_picker_date_header_selected = 0x7f110234;

    public static final int mtrl_picker_date_header_title = 0x7f110235;

    public static final int mtrl_picker_date_header_unselected = 0x7f110236;

    public static final int mtrl_picker_day_of_week_column_header = 0x7f110237;

    /**
     * mtrl_picker_invalid_format (0x238) precedes _format_example (0x239) and _format_use (0x23a).
     * invalid_range at 0x23b comes last because 'r' sorts after 'f'.
     */
    public static final int mtrl_picker_invalid_format = 0x7f110238;

    public static final int mtrl_picker_invalid_format_example = 0x7f110239;

    public static final int mtrl_picker_invalid_format_use = 0x7f11023a;

    public static final int mtrl_picker_invalid_range = 0x7f11023b;

    public static final int mtrl_picker_navigate_to_year_description = 0x7f11023c;

    public static final int mtrl_picker_out_of_range = 0x7f11023d;

    public static final int mtrl_picker_range_header_only_end_selected = 0x7f11023e;

    public static final int mtrl_picker_range_header_only_start_selected = 0x7f11023f;

    public static final int mtrl_picker_range_header_selected = 0x7f110240;

    public static final int mtrl_picker_range_header_title = 0x7f110241;

    public static final int mtrl_picker_range_header_unselected = 0x7f110242;

    public static final int mtrl_picker_save = 0x7f110243;

    public static final int mtrl_picker_text_input_date_hint = 0x7f110244;

    public static final int mtrl_picker_text_input_date_range_end_hint = 0x7f110245;

    public static final int mtrl_picker_text_input_date_range_start_hint = 0x7f110246;

    public static final int mtrl_picker_text_input_day_abbr = 0x7f110247;

    public static final int mtrl_picker_text_input_month_abbr = 0x7f110248;

    public static final int mtrl_picker_text_input_year_abbr = 0x7f110249;

    public static final int mtrl_picker_toggle_to_calendar_input_mode = 0x7f11024a;

    public static final int mtrl_picker_toggle_to_day_selection = 0x7f11024b;

    public static final int mtrl_picker_toggle_to_text_input_mode = 0x7f11024c;

    public static final int mtrl_picker_toggle_to_year_selection = 0x7f11024d;

    /**
     * my_audio, my_picture and my_video (0x24e to 0x250) line up by name with of_audio, of_picture
     * and of_video (0x275 to 0x277). The distance between the two runs, 0x27, holds only while the
     * names between them stay the same.
     */
    public static final int my_audio = 0x7f11024e;

    public static final int my_picture = 0x7f11024f;

    public static final int my_video = 0x7f110250;

    public static final int navigation_drawer_close = 0x7f110251;

    public static final int navigation_drawer_open = 0x7f110252;

    /**
     * The network_ names take 0x253 through 0x259. network_optimization_tips sorts before
     * network_optimize because '_' (0x5F) is lower than 'e'.
     */
    public static final int network_best = 0x7f110253;

    public static final int network_cur_speed = 0x7f110254;

    public static final int network_lift_speed = 0x7f110255;

    public static final int network_none = 0x7f110256;

    public static final int network_optimization_tips = 0x7f110257;

    public static final int network_optimize = 0x7f110258;

    public static final int network_title = 0x7f110259;

    public static final int no_any_clean_data = 0x7f11025a;

    public static final int no_init_ad = 0x7f11025b;

    public static final int no_more = 0x7f11025c;

    public static final int no_need_clean = 0x7f11025d;

    public static final int normal_cpu_temperature = 0x7f11025e;

    public static final int not_net_hint = 0x7f11025f;

    /**
     * The notification_ names take 0x260 through 0x274, which is 21 values.
     * notification_button_clean_rubbish (0x264) and notification_button_clean_rubbish2 (0x265) are
     * adjacent because the second extends the first.
     */
    public static final int notification_button_clean_cpu = 0x7f110260;

    public static final int notification_button_clean_memory = 0x7f110261;

    public static final int notification_button_clean_more_rubbish = 0x7f110262;

    public static final int notification_button_clean_permission = 0x7f110263;

    public static final int notification_button_clean_rubbish = 0x7f110264;

    public static final int notification_button_clean_rubbish2 = 0x7f110265;

    public static final int notification_button_clean_wx_qq = 0x7f110266;

    public static final int notification_cleaner = 0x7f110267;

    public static final int notification_close = 0x7f110268;

    public static final int notification_home = 0x7f110269;

    public static final int notification_op_tips = 0x7f11026a;

    public static final int notification_open = 0x7f11026b;

    public static final int notification_switch = 0x7f11026c;

    /**
     * The notification_text_ names take 0x26d through 0x273, in letter order from clear to weixin.
     */
    public static final int notification_text_clear = 0x7f11026d;

    public static final int notification_text_flashlight = 0x7f11026e;

    public static final int notification_text_setting = 0x7f11026f;

    public static final int notification_text_speed = 0x7f110270;

    public static final int notification_text_title = 0x7f110271;

    public static final int notification_text_video = 0x7f110272;

    public static final int notification_text_weixin = 0x7f110273;

    public static final int notification_toolbar_flash_inexistence = 0x7f110274;

    public static final int of_audio = 0x7f110275;

    public static final int of_picture = 0x7f110276;

    public static final int of_video = 0x7f110277;

    public static final int open_decoder = 0x7f110278;

    public static final int open_input = 0x7f110279;

    public static final int open_permission_prompt_content = 0x7f11027a;

    public static final int open_permission_prompt_title = 0x7f11027b;

    public static final int open_permission_prompt_turn_on = 0x7f11027c;

    /**
     * optimize (0x27d), optimize_speed (0x27e), optimize_success (0x27f) and optimized (0x280)
     * sort this way because '_' comes before 'd'.
     */
    public static final int optimize = 0x7f11027d;

    public static final int optimize_speed = 0x7f11027e;

    public static final int optimize_success = 0x7f11027f;

    public static final int optimized = 0x7f110280;

    /**
     * password_toggle_content_description (0x281) sorts before the path_ names (0x282 to 0x285)
     * because 's' (0x73) is above 't' (0x74) only at a later position; here "pas" versus "pat" is
     * decided by 's' < 't'.
     */
    public static final int password_toggle_content_description = 0x7f110281;

    public static final int path_password_eye = 0x7f110282;

    public static final int path_password_eye_mask_strike_through = 0x7f110283;

    public static final int path_password_eye_mask_visible = 0x7f110284;

    public static final int path_password_strike_through = 0x7f110285;

    /**
     * The permission_ names take 0x286 through 0x29c, which is 23 values. The
     * permission_auto_confirm_ names sit at 0x289 to 0x28c; their content, enable, not_enable,
     * title order is letter order.
     */
    public static final int permission_accessibility = 0x7f110286;

    public static final int permission_auto = 0x7f110287;

    public static final int permission_auto_alert_tip = 0x7f110288;

    public static final int permission_auto_confirm_content = 0x7f110289;

    public static final int permission_auto_confirm_enable = 0x7f11028a;

    public static final int permission_auto_confirm_not_enable = 0x7f11028b;

    public static final int permission_auto_confirm_title = 0x7f11028c;

    public static final int permission_auto_tip = 0x7f11028d;

    public static final int permission_auto_title = 0x7f11028e;

    public static final int permission_done = 0x7f11028f;

    public static final int permission_done_all_tip = 0x7f110290;

    public static final int permission_done_tip = 0x7f110291;

    /**
     * The permission_floatview_ names take 0x292 through 0x296. As with dialog_float_window_, the
     * in_desk_ pair sorts ahead of the plain tip and title.
     */
    public static final int permission_floatview = 0x7f110292;

    public static final int permission_floatview_in_desk_tip = 0x7f110293;

    public static final int permission_floatview_in_desk_title = 0x7f110294;

    public static final int permission_floatview_tip = 0x7f110295;

    public static final int permission_floatview_title = 0x7f110296;

    public static final int permission_notification_tip = 0x7f110297;

    public static final int permission_notification_title = 0x7f110298;

    public static final int permission_onekey = 0x7f110299;

    public static final int permission_show_backgroud = 0x7f11029a;

    public static final int permission_tip = 0x7f11029b;

    public static final int permission_title = 0x7f11029c;

    /**
     * The personal_ names take 0x29d through 0x2a9, which is 13 values. personal_share_content and
     * personal_share_download_url follow personal_share at 0x2a5, then personal_term_of_use and
     * personal_update.
     */
    public static final int personal_about = 0x7f11029d;

    public static final int personal_feedback = 0x7f11029e;

    public static final int personal_float_view = 0x7f11029f;

    public static final int personal_float_window_in_desk = 0x7f1102a0;

    public static final int personal_lock = 0x7f1102a1;

    public static final int personal_notification = 0x7f1102a2;

    public static final int personal_privacy_policy = 0x7f1102a3;

    public static final int personal_setting = 0x7f1102a4;

    public static final int personal_share = 0x7f1102a5;

    public static final int personal_share_content = 0x7f1102a6;

    public static final int personal_share_download_url = 0x7f1102a7;

    public static final int personal_term_of_use = 0x7f1102a8;

    public static final int personal_update = 0x7f1102a9;

    public static final int phone_battery_saving = 0x7f1102aa;

    public static final int phone_healthy = 0x7f1102ab;

    public static final int player_config_info = 0x7f1102ac;

    /**
     * potocol_desc and the potocol_repeat_ names (0x2ad to 0x2b0) sort before power_ because 't'
     * is below 'w'. They are separate from the protocol_ names at 0x2d1 onward.
     */
    public static final int potocol_desc = 0x7f1102ad;

    public static final int potocol_repeat_cancle = 0x7f1102ae;

    public static final int potocol_repeat_desc = 0x7f1102af;

    public static final int potocol_repeat_title = 0x7f1102b0;

    /**
     * power_lower (0x2b1) and power_normal (0x2b2) come before powerful_acceleration (0x2b3),
     * because '_' is below 'f'.
     */
    public static final int power_lower = 0x7f1102b1;

    public static final int power_normal = 0x7f1102b2;

    public static final int powerful_acceleration = 0x7f1102b3;

    public static final int powerful_acceleration_hint = 0x7f1102b4;

    public static final int powerful_acceleration_result = 0x7f1102b5;

    /**
     * The pp_ names take 0x2b6 through 0x2cb, which is 22 values. Most are _desc/_title pairs with
     * desc first, for example pp_monitor_risk at 0x2bb and 0x2bc.
     */
    public static final int pp_belongings_risk_desc = 0x7f1102b6;

    public static final int pp_belongings_risk_title = 0x7f1102b7;

    public static final int pp_clean_cut_desc = 0x7f1102b8;

    public static final int pp_clip_desc = 0x7f1102b9;

    public static final int pp_clip_title = 0x7f1102ba;

    public static final int pp_monitor_risk_desc = 0x7f1102bb;

    public static final int pp_monitor_risk_title = 0x7f1102bc;

    public static final int pp_more_protection_action = 0x7f1102bd;

    public static final int pp_not_fount_risk = 0x7f1102be;

    public static final int pp_privacy_risk = 0x7f1102bf;

    public static final int pp_privacy_risk_desc = 0x7f1102c0;

    public static final int pp_privacy_risk_title = 0x7f1102c1;

    public static final int pp_private_info_risk_desc = 0x7f1102c2;

    public static final int pp_private_info_risk_title = 0x7f1102c3;

    public static final int pp_protection_desc = 0x7f1102c4;

    public static final int pp_protection_title = 0x7f1102c5;

    public static final int pp_sacn_result_desc = 0x7f1102c6;

    public static final int pp_scan_hint = 0x7f1102c7;

    public static final int pp_to_use = 0x7f1102c8;

    public static final int pp_top_result_unit = 0x7f1102c9;

    public static final int pp_traces_of_privacy_desc = 0x7f1102ca;

    public static final int pp_traces_of_privacy_title = 0x7f1102cb;

    /**
     * pre_first_frame_decode (0x2cc) is separate from after_first_frame_decode at 0x27. The two
     * share a suffix but are far apart in value.
     */
    public static final int pre_first_frame_decode = 0x7f1102cc;

    public static final int pre_load_finish = 0x7f1102cd;

    /**
     * privacy_policy (0x2ce), privacy_policy_html (0x2cf) and privacy_protocol (0x2d0) are
     * separate from personal_privacy_policy (0x2a3) and splash_privacy_policy (0x35c).
     */
    public static final int privacy_policy = 0x7f1102ce;

    public static final int privacy_policy_html = 0x7f1102cf;

    public static final int privacy_protocol = 0x7f1102d0;

    /**
     * The protocol_ names take 0x2d1 through 0x2dd. Each base name is followed by its _new
     * variant, so protocol_desc is 0x2d1 and protocol_desc_new is 0x2d2. protocol_tip_new_bold
     * (0x2db) extends protocol_tip_new (0x2da).
     */
    public static final int protocol_desc = 0x7f1102d1;

    public static final int protocol_desc_new = 0x7f1102d2;

    public static final int protocol_phone_permission = 0x7f1102d3;

    public static final int protocol_phone_permission_new = 0x7f1102d4;

    public static final int protocol_phone_permission_tip = 0x7f1102d5;

    public static final int protocol_storage_permission = 0x7f1102d6;

    public static final int protocol_storage_permission_new = 0x7f1102d7;

    public static final int protocol_storage_permission_tip = 0x7f1102d8;

    public static final int protocol_tip = 0x7f1102d9;

    public static final int protocol_tip_new = 0x7f1102da;

    public static final int protocol_tip_new_bold = 0x7f1102db;

    public static final int protocol_title = 0x7f1102dc;

    public static final int protocol_title_new = 0x7f1102dd;

    /**
     * The qhb_ names take 0x2de through 0x2f1, which is 20 values. Each of qhb_has_no_notice_tip
     * and qhb_has_notice_count is followed by its _2 variant.
     */
    public static final int qhb_flowview_warn_title = 0x7f1102de;

    public static final int qhb_has_no_notice_tip = 0x7f1102df;

    public static final int qhb_has_no_notice_tip_2 = 0x7f1102e0;

    public static final int qhb_has_notice_count = 0x7f1102e1;

    public static final int qhb_has_notice_count_2 = 0x7f1102e2;

    public static final int qhb_has_notice_tip = 0x7f1102e3;

    public static final int qhb_history_btn = 0x7f1102e4;

    /**
     * qhb_history_delete (0x2e5), qhb_history_delete_confirm (0x2e6) and
     * qhb_history_delete_one_confirm (0x2e7) are three separate entries. A caller that wants the
     * single-item wording has to name the third.
     */
    public static final int qhb_history_delete = 0x7f1102e5;

    public static final int qhb_history_delete_confirm = 0x7f1102e6;

    public static final int qhb_history_delete_one_confirm = 0x7f1102e7;

    public static final int qhb_history_empty_desc = 0x7f1102e8;

    public static final int qhb_history_item_desc = 0x7f1102e9;

    public static final int qhb_history_title = 0x7f1102ea;

    public static final int qhb_main_title = 0x7f1102eb;

    public static final int qhb_permission_auto_start = 0x7f1102ec;

    public static final int qhb_tip_make_sure_open_auto_start = 0x7f1102ed;

    public static final int qhb_tip_open_red_packet = 0x7f1102ee;

    public static final int qhb_tip_open_then_notice = 0x7f1102ef;

    public static final int qhb_tip_running = 0x7f1102f0;

    public static final int qhb_tip_sugget_open = 0x7f1102f1;

    /**
     * ram (0x2f2), ram_boost (0x2f3) and ram_released (0x2f4) sort in this order because 'b' <
     * 'r'.
     */
    public static final int ram = 0x7f1102f2;

    public static final int ram_boost = 0x7f1102f3;

    public static final int ram_released = 0x7f1102f4;

    public static final int rate_dialog_btn_ok = 0x7f1102f5;

    public static final int rate_dialog_text1 = 0x7f1102f6;

    public static final int rating_dialog_star_rating = 0x7f1102f7;

    /**
     * rationale_ask (0x2f8) and rationale_ask_again (0x2f9) are adjacent because the second
     * extends the first.
     */
    public static final int rationale_ask = 0x7f1102f8;

    public static final int rationale_ask_again = 0x7f1102f9;

    public static final int read = 0x7f1102fa;

    public static final int recommend_network_message = 0x7f1102fb;

    public static final int recommendation = 0x7f1102fc;

    public static final int recorded_audio = 0x7f1102fd;

    public static final int recored_video = 0x7f1102fe;

    /**
     * recover_this_file (0x2ff) and recover_this_files (0x300) differ by one letter. Each holds
     * its own value, and the compiler does not flag using one for the other.
     */
    public static final int recover_this_file = 0x7f1102ff;

    public static final int recover_this_files = 0x7f110300;

    public static final int red_packet_accessibility_description = 0x7f110301;

    public static final int remnant_notify_clean = 0x7f110302;

    public static final int remnant_notify_content = 0x7f110303;

    public static final int reopen_count = 0x7f110304;

    public static final int residual_item_desc = 0x7f110305;

    public static final int residual_item_num = 0x7f110306;

    public static final int rest_for = 0x7f110307;

    /**
     * The result_ names take 0x308 through 0x32d, which is 38 values. Within the result_action_
     * run, most topics come in desc, hint, title order; for example deep_clean is 0x310, 0x311 and
     * 0x312.
     */
    public static final int result_action_battery_clean_desc = 0x7f110308;

    public static final int result_action_battery_clean_hint = 0x7f110309;

    public static final int result_action_battery_clean_title = 0x7f11030a;

    public static final int result_action_battery_desc = 0x7f11030b;

    public static final int result_action_btn_battery = 0x7f11030c;

    public static final int result_action_btn_battery_1 = 0x7f11030d;

    public static final int result_action_btn_cpu = 0x7f11030e;

    public static final int result_action_cpu_desc = 0x7f11030f;

    public static final int result_action_deep_clean_desc = 0x7f110310;

    public static final int result_action_deep_clean_hint = 0x7f110311;

    public static final int result_action_deep_clean_title = 0x7f110312;

    /**
     * result_action_net_desc (0x313) sorts before the result_action_net_wrok_ trio (0x314 to
     * 0x316) because "d" is below "w". The names are used as spelled.
     */
    public static final int result_action_net_desc = 0x7f110313;

    public static final int result_action_net_wrok_desc = 0x7f110314;

    public static final int result_action_net_wrok_hint = 0x7f110315;

    public static final int result_action_net_wrok_title = 0x7f110316;

    public static final int result_action_powerful_speed_desc = 0x7f110317;

    public static final int result_action_powerful_speed_hint = 0x7f110318;

    public static final int result_action_powerful_speed_title = 0x7f110319;

    public static final int result_action_speed_desc = 0x7f11031a;

    public static final int result_action_speed_hint = 0x7f11031b;

    public static final int result_action_speed_title = 0x7f11031c;

    public static final int result_action_video_desc = 0x7f11031d;

    public static final int result_action_wx_desc = 0x7f11031e;

    public static final int result_action_wx_hint = 0x7f11031f;

    public static final int result_action_wx_title = 0x7f110320;

    public static final int result_desc_memory = 0x7f110321;

    /**
     * Each result_ name that has a _1 variant is immediately followed by it; for example,
     * result_fever_problem is 0x322 and result_fever_problem_1 is 0x323.
     */
    public static final int result_fever_problem = 0x7f110322;

    public static final int result_fever_problem_1 = 0x7f110323;

    public static final int result_fun_memory_desc = 0x7f110324;

    public static final int result_fun_net_desc = 0x7f110325;

    public static final int result_memory_footprint = 0x7f110326;

    public static final int result_memory_footprint_1 = 0x7f110327;

    public static final int result_optimized = 0x7f110328;

    public static final int result_optimized_1 = 0x7f110329;

    public static final int result_power_hungry_applications = 0x7f11032a;

    public static final int result_power_hungry_applications_1 = 0x7f11032b;

    public static final int result_rubbish_desc = 0x7f11032c;

    public static final int result_same_image_desc = 0x7f11032d;

    public static final int right_unlock = 0x7f11032e;

    /**
     * The rubbish_clean_ names take 0x32f through 0x331. The rubbish_group_ names follow at 0x332
     * through 0x337, in letter order from ad_file to used_memory.
     */
    public static final int rubbish_clean_discover = 0x7f11032f;

    public static final int rubbish_clean_one_key = 0x7f110330;

    public static final int rubbish_clean_total_size = 0x7f110331;

    public static final int rubbish_group_ad_file = 0x7f110332;

    public static final int rubbish_group_install_pkg = 0x7f110333;

    public static final int rubbish_group_log_file = 0x7f110334;

    public static final int rubbish_group_system_cache = 0x7f110335;

    public static final int rubbish_group_temp_file = 0x7f110336;

    public static final int rubbish_group_used_memory = 0x7f110337;

    public static final int running_apps = 0x7f110338;

    public static final int running_smoothly = 0x7f110339;

    /**
     * rw_battry_desc, rw_battry_title and rw_net_net_title (0x33a to 0x33c) come before
     * rwmove_old_apps (0x33d) because '_' is below 'm'.
     */
    public static final int rw_battry_desc = 0x7f11033a;

    public static final int rw_battry_title = 0x7f11033b;

    public static final int rw_net_net_title = 0x7f11033c;

    public static final int rwmove_old_apps = 0x7f11033d;

    /**
     * same_img_clean and same_img_filter (0x33e, 0x33f) are separate from file_manager_same_img
     * (0x124) and header_same_img (0x148).
     */
    public static final int same_img_clean = 0x7f11033e;

    public static final int same_img_filter = 0x7f11033f;

    public static final int save_space = 0x7f110340;

    public static final int scaning = 0x7f110341;

    public static final int search_menu_title = 0x7f110342;

    /**
     * section_cache_not_used (0x343) comes before section_cache_used (0x344) because 'n' is below
     * 'u'. Code that chooses between them needs an explicit branch.
     */
    public static final int section_cache_not_used = 0x7f110343;

    public static final int section_cache_used = 0x7f110344;

    public static final int selected = 0x7f110345;

    public static final int server_ip = 0x7f110346;

    public static final int service_qhb_name = 0x7f110347;

    public static final int service_qhb_tips = 0x7f110348;

    public static final int shortvideo = 0x7f110349;

    public static final int shortvideo_clear = 0x7f11034a;

    public static final int shortvideo_detail = 0x7f11034b;

    public static final int shortvideo_nodata = 0x7f11034c;

    public static final int similarpicture = 0x7f11034d;

    public static final int size = 0x7f11034e;

    public static final int size_mb = 0x7f11034f;

    /**
     * The smart_monitor_ names take 0x350 through 0x357. The level names are in letter order
     * (high, low, medium), with each followed by its _desc, so they do not rise in order of level.
     */
    public static final int smart_monitor_high_level = 0x7f110350;

    public static final int smart_monitor_high_level_desc = 0x7f110351;

    public static final int smart_monitor_install_size = 0x7f110352;

    public static final int smart_monitor_low_level = 0x7f110353;

    public static final int smart_monitor_low_level_desc = 0x7f110354;

    public static final int smart_monitor_medium_level = 0x7f110355;

    public static final int smart_monitor_medium_level_desc = 0x7f110356;

    public static final int smart_monitor_uninstall_clear = 0x7f110357;

    public static final int sort_the_useless = 0x7f110358;

    public static final int speed_up_now = 0x7f110359;

    /**
     * The splash_ names take 0x35a through 0x35d. splash_privacy_check_tip sorts before
     * splash_privacy_policy because 'c' < 'p'.
     */
    public static final int splash_installation_licence_agreement = 0x7f11035a;

    public static final int splash_privacy_check_tip = 0x7f11035b;

    public static final int splash_privacy_policy = 0x7f11035c;

    public static final int splash_start = 0x7f11035d;

    public static final int spure_speed = 0x7f11035e;

    public static final int status_bar_notification_info_overflow = 0x7f11035f;

    public static final int storage = 0x7f110360;

    public static final int swipe = 0x7f110361;

    public static final int system_cache = 0x7f110362;

    public static final int temp_file = 0x7f110363;

    public static final int term_of_use_html = 0x7f110364;

    public static final int terms_of_use = 0x7f110365;

    public static final int the_per = 0x7f110366;

    public static final int third_app_nosoft = 0x7f110367;

    public static final int tips_no_email = 0x7f110368;

    public static final int title_settings_dialog = 0x7f110369;

    /**
     * The toolkit_ names take 0x36a through 0x37b, which is 18 values. The toolkit_menu_ run
     * (0x370 to 0x378) and the toolkit_title_ trio (danger, good, warn at 0x379 to 0x37b) follow
     * the memory pair.
     */
    public static final int toolkit_bigfile_delete_text = 0x7f11036a;

    public static final int toolkit_header_big_file = 0x7f11036b;

    public static final int toolkit_header_big_file_empty_desc = 0x7f11036c;

    public static final int toolkit_header_big_file_top10 = 0x7f11036d;

    public static final int toolkit_memory_size = 0x7f11036e;

    public static final int toolkit_memory_used_percent = 0x7f11036f;

    public static final int toolkit_menu_app_manager = 0x7f110370;

    public static final int toolkit_menu_audio = 0x7f110371;

    public static final int toolkit_menu_document = 0x7f110372;

    public static final int toolkit_menu_log_file = 0x7f110373;

    public static final int toolkit_menu_package = 0x7f110374;

    public static final int toolkit_menu_qq = 0x7f110375;

    public static final int toolkit_menu_similarpicture = 0x7f110376;

    public static final int toolkit_menu_video = 0x7f110377;

    public static final int toolkit_menu_wechat = 0x7f110378;

    public static final int toolkit_title_danger = 0x7f110379;

    public static final int toolkit_title_good = 0x7f11037a;

    public static final int toolkit_title_warn = 0x7f11037b;

    /**
     * The tt_ names take 0x37c through 0x3f9, which is 126 values, the largest single run here.
     * tt_00_00 comes first because digits sort below letters.
     */
    public static final int tt_00_00 = 0x7f11037c;

    public static final int tt_ad = 0x7f11037d;

    public static final int tt_ad_logo_txt = 0x7f11037e;

    public static final int tt_app_name = 0x7f11037f;

    public static final int tt_app_privacy_dialog_title = 0x7f110380;

    /**
     * The tt_appdownloader_ names take 0x381 through 0x3b1, which is 49 values. Within them, the
     * notification_ run spans 0x38f to 0x3ab.
     */
    public static final int tt_appdownloader_button_cancel_download = 0x7f110381;

    public static final int tt_appdownloader_button_queue_for_wifi = 0x7f110382;

    public static final int tt_appdownloader_button_start_now = 0x7f110383;

    public static final int tt_appdownloader_download_percent = 0x7f110384;

    public static final int tt_appdownloader_download_remaining = 0x7f110385;

    public static final int tt_appdownloader_download_unknown_title = 0x7f110386;

    public static final int tt_appdownloader_duration_hours = 0x7f110387;

    public static final int tt_appdownloader_duration_minutes = 0x7f110388;

    public static final int tt_appdownloader_duration_seconds = 0x7f110389;

    public static final int tt_appdownloader_jump_unknown_source = 0x7f11038a;

    public static final int tt_appdownloader_label_cancel = 0x7f11038b;

    public static final int tt_appdownloader_label_cancel_directly = 0x7f11038c;

    public static final int tt_appdownloader_label_ok = 0x7f11038d;

    public static final int tt_appdownloader_label_reserve_wifi = 0x7f11038e;

    public static final int tt_appdownloader_notification_download = 0x7f11038f;

    /**
     * The tt_appdownloader_notification_download_complete_ names (open, with_install,
     * without_install) are at 0x390 to 0x392. "with_" sorts before "witho" because '_' is below
     * 'o'.
     */
    public static final int tt_appdownloader_notification_download_complete_open = 0x7f110390;

    public static final int tt_appdownloader_notification_download_complete_with_install = 0x7f110391;

    public static final int tt_appdownloader_notification_download_complete_without_install = 0x7f110392;

    public static final int tt_appdownloader_notification_download_continue = 0x7f110393;

    public static final int tt_appdownloader_notification_download_delete = 0x7f110394;

    public static final int tt_appdownloader_notification_download_failed = 0x7f110395;

    public static final int tt_appdownloader_notification_download_install = 0x7f110396;

    public static final int tt_appdownloader_notification_download_open = 0x7f110397;

    public static final int tt_appdownloader_notification_download_pause = 0x7f110398;

    public static final int tt_appdownloader_notification_download_restart = 0x7f110399;

    public static final int tt_appdownloader_notification_download_resume = 0x7f11039a;

    public static final int tt_appdownloader_notification_download_space_failed = 0x7f11039b;

    public static final int tt_appdownloader_notification_download_waiting_net = 0x7f11039c;

    public static final int tt_appdownloader_notification_download_waiting_wifi = 0x7f11039d;

    public static final int tt_appdownloader_notification_downloading = 0x7f11039e;

    public static final int tt_appdownloader_notification_install_finished_open = 0x7f11039f;

    public static final int tt_appdownloader_notification_insufficient_space_error = 0x7f1103a0;

    public static final int tt_appdownloader_notification_need_wifi_for_size = 0x7f1103a1;

    public static final int tt_appdownloader_notification_no_internet_error = 0x7f1103a2;

    public static final int tt_appdownloader_notification_no_wifi_and_in_net = 0x7f1103a3;

    public static final int tt_appdownloader_notification_paused_in_background = 0x7f1103a4;

    public static final int tt_appdownloader_notification_pausing = 0x7f1103a5;

    public static final int tt_appdownloader_notification_prepare = 0x7f1103a6;

    public static final int tt_appdownloader_notification_request_btn_no = 0x7f1103a7;

    public static final int tt_appdownloader_notification_request_btn_yes = 0x7f1103a8;

    public static final int tt_appdownloader_notification_request_message = 0x7f1103a9;

    public static final int tt_appdownloader_notification_request_title = 0x7f1103aa;

    public static final int tt_appdownloader_notification_waiting_download_complete_handler = 0x7f1103ab;

    public static final int tt_appdownloader_resume_in_wifi = 0x7f1103ac;

    public static final int tt_appdownloader_tip = 0x7f1103ad;

    public static final int tt_appdownloader_wifi_recommended_body = 0x7f1103ae;

    public static final int tt_appdownloader_wifi_recommended_title = 0x7f1103af;

    public static final int tt_appdownloader_wifi_required_body = 0x7f1103b0;

    public static final int tt_appdownloader_wifi_required_title = 0x7f1103b1;

    public static final int tt_auto_play_cancel_text = 0x7f1103b2;

    public static final int tt_cancel = 0x7f1103b3;

    public static final int tt_click_replay = 0x7f1103b4;

    /**
     * tt_comment_num (0x3b5), tt_comment_num_backup (0x3b6) and tt_comment_score (0x3b7) follow
     * the rule that a name extending another sorts right after it.
     */
    public static final int tt_comment_num = 0x7f1103b5;

    public static final int tt_comment_num_backup = 0x7f1103b6;

    public static final int tt_comment_score = 0x7f1103b7;

    public static final int tt_common_download_app_detail = 0x7f1103b8;

    public static final int tt_common_download_app_privacy = 0x7f1103b9;

    public static final int tt_common_download_cancel = 0x7f1103ba;

    public static final int tt_confirm_download = 0x7f1103bb;

    public static final int tt_confirm_download_have_app_name = 0x7f1103bc;

    public static final int tt_dislike_comment_hint = 0x7f1103bd;

    public static final int tt_dislike_feedback_repeat = 0x7f1103be;

    public static final int tt_dislike_feedback_success = 0x7f1103bf;

    public static final int tt_dislike_header_tv_back = 0x7f1103c0;

    public static final int tt_dislike_header_tv_title = 0x7f1103c1;

    public static final int tt_dislike_other_suggest = 0x7f1103c2;

    public static final int tt_dislike_other_suggest_out = 0x7f1103c3;

    public static final int tt_dislike_submit = 0x7f1103c4;

    public static final int tt_download = 0x7f1103c5;

    public static final int tt_download_finish = 0x7f1103c6;

    public static final int tt_feedback = 0x7f1103c7;

    public static final int tt_full_screen_skip_tx = 0x7f1103c8;

    public static final int tt_image_download_apk = 0x7f1103c9;

    public static final int tt_install = 0x7f1103ca;

    public static final int tt_label_cancel = 0x7f1103cb;

    public static final int tt_label_ok = 0x7f1103cc;

    /**
     * The tt_mediation_ names take 0x3cd through 0x3d8, which is 12 values. The format_ names run
     * in letter order: adapter_name, error_msg, no_ad_error_msg, setting_error_msg,
     * show_success_msg, success_msg.
     */
    public static final int tt_mediation_format_adapter_name = 0x7f1103cd;

    public static final int tt_mediation_format_error_msg = 0x7f1103ce;

    public static final int tt_mediation_format_no_ad_error_msg = 0x7f1103cf;

    public static final int tt_mediation_format_setting_error_msg = 0x7f1103d0;

    public static final int tt_mediation_format_show_success_msg = 0x7f1103d1;

    public static final int tt_mediation_format_success_msg = 0x7f1103d2;

    public static final int tt_mediation_label_cancel = 0x7f1103d3;

    public static final int tt_mediation_label_ok = 0x7f1103d4;

    public static final int tt_mediation_permission_denied = 0x7f1103d5;

    /**
     * The tt_mediation_request_permission_descript_ trio (0x3d6 to 0x3d8) matches by name the
     * tt_request_permission_descript_ trio at 0x3e3 to 0x3e5. Each suffix keeps a gap of 0xd
     * between the two trios only while no name is inserted between them.
     */
    public static final int tt_mediation_request_permission_descript_external_storage = 0x7f1103d6;

    public static final int tt_mediation_request_permission_descript_location = 0x7f1103d7;

    public static final int tt_mediation_request_permission_descript_read_phone_state = 0x7f1103d8;

    public static final int tt_no_network = 0x7f1103d9;

    public static final int tt_open_app_detail_developer = 0x7f1103da;

    public static final int tt_open_app_detail_privacy = 0x7f1103db;

    public static final int tt_open_app_detail_privacy_list = 0x7f1103dc;

    public static final int tt_open_app_name = 0x7f1103dd;

    public static final int tt_open_app_version = 0x7f1103de;

    public static final int tt_open_landing_page_app_name = 0x7f1103df;

    /**
     * tt_permission_denied (0x3e0) is separate from tt_mediation_permission_denied (0x3d5).
     * Switching a caller from one to the other changes which entry it points at.
     */
    public static final int tt_permission_denied = 0x7f1103e0;

    public static final int tt_playable_btn_play = 0x7f1103e1;

    public static final int tt_quit = 0x7f1103e2;

    public static final int tt_request_permission_descript_external_storage = 0x7f1103e3;

    public static final int tt_request_permission_descript_location = 0x7f1103e4;

    public static final int tt_request_permission_descript_read_phone_state = 0x7f1103e5;

    public static final int tt_reward_feedback = 0x7f1103e6;

    public static final int tt_reward_screen_skip_tx = 0x7f1103e7;

    public static final int tt_splash_backup_ad_btn = 0x7f1103e8;

    public static final int tt_splash_backup_ad_title = 0x7f1103e9;

    public static final int tt_splash_click_bar_text = 0x7f1103ea;

    public static final int tt_splash_skip_tv_text = 0x7f1103eb;

    public static final int tt_tip = 0x7f1103ec;

    public static final int tt_unlike = 0x7f1103ed;

    /**
     * The tt_video_ names take 0x3ee through 0x3f7. tt_video_bytesize, tt_video_bytesize_M and
     * tt_video_bytesize_MB are three entries at 0x3ee, 0x3ef and 0x3f0, one name extending the
     * next.
     */
    public static final int tt_video_bytesize = 0x7f1103ee;

    public static final int tt_video_bytesize_M = 0x7f1103ef;

    public static final int tt_video_bytesize_MB = 0x7f1103f0;

    public static final int tt_video_continue_play = 0x7f1103f1;

    public static final int tt_video_dial_phone = 0x7f1103f2;

    public static final int tt_video_dial_replay = 0x7f1103f3;

    public static final int tt_video_download_apk = 0x7f1103f4;

    public static final int tt_video_mobile_go_detail = 0x7f1103f5;

    public static final int tt_video_retry_des_txt = 0x7f1103f6;

    public static final int tt_video_without_wifi_tips = 0x7f1103f7;

    public static final int tt_web_title_default = 0x7f1103f8;

    public static final int tt_will_play = 0x7f1103f9;

    /**
     * uninstall (0x3fa) begins a run through 0x404. The uninstall_data_ names sit at 0x3fd to
     * 0x403, and uninstall_no_find_app_content closes the run.
     */
    public static final int uninstall = 0x7f1103fa;

    public static final int uninstall_apps = 0x7f1103fb;

    public static final int uninstall_content = 0x7f1103fc;

    public static final int uninstall_data_file = 0x7f1103fd;

    public static final int uninstall_data_file_desc = 0x7f1103fe;

    public static final int uninstall_data_mobile_manager = 0x7f1103ff;

    public static final int uninstall_data_rubbish = 0x7f110400;

    public static final int uninstall_data_rubbish_desc = 0x7f110401;

    public static final int uninstall_data_title = 0x7f110402;

    public static final int uninstall_data_youku = 0x7f110403;

    public static final int uninstall_no_find_app_content = 0x7f110404;

    /**
     * unuseful_apk (0x405) and update_tip (0x406) follow the uninstall_ run because 'u' sorts
     * after 'i' and 'p' sorts after 'n'.
     */
    public static final int unuseful_apk = 0x7f110405;

    public static final int update_tip = 0x7f110406;

    public static final int use_pre_load = 0x7f110407;

    public static final int used_memory = 0x7f110408;

    public static final int used_storage = 0x7f110409;

    public static final int user_manual = 0x7f11040a;

    /**
     * v_cache and v_delay (0x40b, 0x40c) sort before vdec because '_' is below 'd'. They are
     * unrelated to a_cache and a_delay at 0x2 and 0x3.
     */
    public static final int v_cache = 0x7f11040b;

    public static final int v_delay = 0x7f11040c;

    public static final int vdec = 0x7f11040d;

    /**
     * venc_dynamic (0x40e) and venc_init (0x40f) are distinct from liveVEncDynamic (0x217) and
     * liveVEncInit (0x218). Likewise aenc_init at 0x26 is distinct from liveAEncInit at 0x201.
     */
    public static final int venc_dynamic = 0x7f11040e;

    public static final int venc_init = 0x7f11040f;

    public static final int video_codec = 0x7f110410;

    public static final int video_loading_hint = 0x7f110411;

    public static final int video_tip = 0x7f110412;

    public static final int virus_best_state = 0x7f110413;

    /**
     * virus_optimize_phase_1 to _5 take 0x414 to 0x418, so phase n is 0x7f110413 + n; phase 3, for
     * example, is 0x7f110416. Code that derives a phase constant by arithmetic depends on no name
     * being added inside this run.
     */
    public static final int virus_optimize_phase_1 = 0x7f110414;

    public static final int virus_optimize_phase_2 = 0x7f110415;

    public static final int virus_optimize_phase_3 = 0x7f110416;

    public static final int virus_optimize_phase_4 = 0x7f110417;

    public static final int virus_optimize_phase_5 = 0x7f110418;

    public static final int virus_optimize_title = 0x7f110419;

    /**
     * The virus_scan_ names take 0x41a through 0x41d. The child_ titles run bug, privacy, virus,
     * in letter order.
     */
    public static final int virus_scan_activity_title = 0x7f11041a;

    public static final int virus_scan_child_bug_title = 0x7f11041b;

    public static final int virus_scan_child_privacy_title = 0x7f11041c;

    public static final int virus_scan_child_virus_title = 0x7f11041d;

    public static final int wait_clean = 0x7f11041e;

    /**
     * weather_forecast begins the weather_ run, which goes through 0x427. The quality words (good,
     * heavy, low, moderate, serious, very_good) are in letter order, not in order of severity, so
     * they cannot be ranked by comparing values.
     */
    public static final int weather_forecast = 0x7f11041f;

    public static final int weather_good = 0x7f110420;

    public static final int weather_heavy = 0x7f110421;

    public static final int weather_low = 0x7f110422;

    public static final int weather_moderate = 0x7f110423;

    public static final int weather_quality = 0x7f110424;

    public static final int weather_serious = 0x7f110425;

    public static final int weather_template = 0x7f110426;

    public static final int weather_very_good = 0x7f110427;

    /**
     * The web_save_ names take 0x428 through 0x430. The dialog_ names (cancel, desc, ok, title)
     * come before the pic_ names (error, no, ok, success, tip), because 'd' sorts below 'p'.
     */
    public static final int web_save_dialog_cancel = 0x7f110428;

    public static final int web_save_dialog_desc = 0x7f110429;

    public static final int web_save_dialog_ok = 0x7f11042a;

    public static final int web_save_dialog_title = 0x7f11042b;

    public static final int web_save_pic_error = 0x7f11042c;

    public static final int web_save_pic_no = 0x7f11042d;

    public static final int web_save_pic_ok = 0x7f11042e;

    public static final int web_save_pic_success = 0x7f11042f;

    public static final int web_save_pic_tip = 0x7f110430;

    /**
     * The wx_clean_ names take 0x431 through 0x434. wx_clean_video_clean_empty_desc extends
     * wx_clean_video_clean, so it follows it directly.
     */
    public static final int wx_clean_file_clean = 0x7f110431;

    public static final int wx_clean_img_clean = 0x7f110432;

    public static final int wx_clean_video_clean = 0x7f110433;

    public static final int wx_clean_video_clean_empty_desc = 0x7f110434;

    /**
     * The x_recycler_ names (0x435 to 0x439) sort ahead of the xlv_ names (0x43a to 0x43e) because
     * '_' is lower than 'l'.
     */
    public static final int x_recycler_click_load_more = 0x7f110435;

    public static final int x_recycler_data_empty = 0x7f110436;

    public static final int x_recycler_load_error = 0x7f110437;

    public static final int x_recycler_load_more_message = 0x7f110438;

    public static final int x_recycler_more_not = 0x7f110439;

    /**
     * Among the xlv_ names, the empty_ entries (desc_default, desc_rubbish, func) come before the
     * error_ pair because 'm' sorts below 'r'.
     */
    public static final int xlv_empty_desc_default = 0x7f11043a;

    public static final int xlv_empty_desc_rubbish = 0x7f11043b;

    public static final int xlv_empty_func = 0x7f11043c;

    public static final int xlv_error_desc = 0x7f11043d;

    public static final int xlv_error_func = 0x7f11043e;

    /**
     * This is the last entry, at offset 0x43f (decimal 1087), which gives 1088 constants, with a
     * decimal value of 2131821631. A new name that sorts after it would take 0x7f110440 and leave
     * existing values alone. One that sorts earlier would raise every later value by one, and
     * classes compiled against the old numbers would keep them until they are rebuilt.
     */
    public static final int your_phone_is_at_its_best = 0x7f11043f;
}
