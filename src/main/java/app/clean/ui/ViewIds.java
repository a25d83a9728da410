/*
 * Declares 2404 int constants whose values run from 0x7f090000 to 0x7f090963 in steps of one. The
 * values follow the order of the names compared by raw character code, so uppercase-initial names
 * come first and each value is 0x7f090000 plus the name's position in that order. No code here
 * reads or combines the constants. Each field is static final with a literal initializer, which
 * makes it a compile-time constant: javac copies it into any class that uses it, and it can serve
 * as a switch case label. All values share the top sixteen bits 0x7f09, so only the low sixteen
 * bits tell one constant from another.
 */
package app.clean.ui;

/**
 * The final modifier rules out subclasses, and with no methods and no instance state the class
 * only groups the constants, which callers reach as ViewIds.ALT and so on. A class that reads one
 * of them holds its own copy of the literal, so a changed value here reaches that class only after
 * it is recompiled too.
 */
public final class ViewIds {
  /**
   * Entry 0 of the run: 0x7f090000 is decimal 2131296256. The top byte 0x7f is below 0x80, so the
   * sign bit is clear and this and every later value is a positive int; comparing two constants
   * with < therefore orders them the same way their names are ordered.
   */
  public static final int ALT = 0x7f090000;

  /**
   * After the shared BOTTOM_ prefix, 'E' (0x45) comes before 'S' (0x53), so BOTTOM_END takes entry
   * 1 (0x7f090001) and BOTTOM_START takes entry 2.
   */
  public static final int BOTTOM_END = 0x7f090001;

  public static final int BOTTOM_START = 0x7f090002;

  public static final int CTRL = 0x7f090003;

  /**
   * Entry 4, decimal 2131296260. FILL is a separate constant from the lowercase fill much further
   * on. Java names are case-sensitive, and uppercase letters sort before lowercase ones, so FILL
   * sits in the leading uppercase block while fill lands at entry 0x1a9, which is 425.
   */
  public static final int FILL = 0x7f090004;

  public static final int FUNCTION = 0x7f090005;

  /**
   * Mixed-case names are compared one character at a time on their codes, without folding case.
   * FUNCTION comes before FixedBehind because its second character 'U' (0x55) is below 'i' (0x69),
   * which gives FUNCTION entry 5 and FixedBehind entry 6.
   */
  public static final int FixedBehind = 0x7f090006;

  public static final int FixedFront = 0x7f090007;

  /**
   * META (entry 8) precedes MatchLayout (entry 9) because their second characters are 'E' (0x45)
   * and 'a' (0x61). A case-insensitive order would have put them the other way round.
   */
  public static final int META = 0x7f090008;

  public static final int MatchLayout = 0x7f090009;

  /**
   * Entry 10: 0x7f09000a is 2131296256 + 10 = 2131296266. From here on the low byte holds hex
   * digits a to f, so reading an entry number off a value takes a hex conversion, not the decimal
   * tail.
   */
  public static final int NO_DEBUG = 0x7f09000a;

  public static final int SHIFT = 0x7f09000b;

  /**
   * SHOW_ALL, SHOW_PATH and SHOW_PROGRESS take entries 12, 13 and 14. PATH precedes PROGRESS
   * because their second characters are 'A' (0x41) and 'R' (0x52).
   */
  public static final int SHOW_ALL = 0x7f09000c;

  public static final int SHOW_PATH = 0x7f09000d;

  public static final int SHOW_PROGRESS = 0x7f09000e;

  public static final int STROKE = 0x7f09000f;

  /**
   * SYM is entry 16, where the low byte rolls from 0x0f to 0x10. The carry stays inside the low
   * sixteen bits, and 0x7f09 is unchanged.
   */
  public static final int SYM = 0x7f090010;

  /**
   * Scale (entry 17, decimal 2131296273) and the lowercase scale (entry 0x6ec, decimal 2131298028)
   * are two unrelated constants 1755 apart. Since both are plain ints, using one where the other
   * was meant compiles without any warning.
   */
  public static final int Scale = 0x7f090011;

  public static final int TOP_END = 0x7f090012;

  public static final int TOP_START = 0x7f090013;

  /**
   * Translate is entry 20 (0x14), the last of the 21 names that start with an uppercase letter;
   * entries 0 through 20 form that block.
   */
  public static final int Translate = 0x7f090014;

  /**
   * First lowercase-initial name, at entry 21 (0x15), decimal 2131296277. Lowercase 'a' is 0x61,
   * above every uppercase letter, which is why no lowercase name appears earlier.
   */
  public static final int about_us_header = 0x7f090015;

  public static final int about_us_version = 0x7f090016;

  public static final int accelerate = 0x7f090017;

  public static final int accessibility_action_clickable_span = 0x7f090018;

  /**
   * accessibility_custom_action_0 is entry 25. The 32 numbered accessibility_custom_action_
   * constants fill entries 25 through 56, but in text order, so the digit suffix can't be added to
   * _0 to get a value.
   */
  public static final int accessibility_custom_action_0 = 0x7f090019;

  public static final int accessibility_custom_action_1 = 0x7f09001a;

  /**
   * _10 follows _1 directly because the suffixes are compared as text. _1 is 0x7f09001a (entry 26)
   * and _10 is 0x7f09001b (entry 27), while _2 comes only after _19.
   */
  public static final int accessibility_custom_action_10 = 0x7f09001b;

  public static final int accessibility_custom_action_11 = 0x7f09001c;

  public static final int accessibility_custom_action_12 = 0x7f09001d;

  public static final int accessibility_custom_action_13 = 0x7f09001e;

  public static final int accessibility_custom_action_14 = 0x7f09001f;

  public static final int accessibility_custom_action_15 = 0x7f090020;

  public static final int accessibility_custom_action_16 = 0x7f090021;

  public static final int accessibility_custom_action_17 = 0x7f090022;

  public static final int accessibility_custom_action_18 = 0x7f090023;

  public static final int accessibility_custom_action_19 = 0x7f090024;

  /**
   * _2 is entry 37 (0x25), eleven above _1 at entry 26, because the ten names _10 to _19 sort
   * between them. Code that computes _0 plus a number gets 1 right by chance but goes wrong from 2
   * upward: _0 + 2 is 0x7f09001b, which is _10.
   */
  public static final int accessibility_custom_action_2 = 0x7f090025;

  /**
   * _20 through _29 follow _2 at entries 38 to 47, repeating the same text order for the twenties.
   */
  public static final int accessibility_custom_action_20 = 0x7f090026;

  public static final int accessibility_custom_action_21 = 0x7f090027;

  public static final int accessibility_custom_action_22 = 0x7f090028;

  public static final int accessibility_custom_action_23 = 0x7f090029;

  public static final int accessibility_custom_action_24 = 0x7f09002a;

  public static final int accessibility_custom_action_25 = 0x7f09002b;

  public static final int accessibility_custom_action_26 = 0x7f09002c;

  public static final int accessibility_custom_action_27 = 0x7f09002d;

  public static final int accessibility_custom_action_28 = 0x7f09002e;

  public static final int accessibility_custom_action_29 = 0x7f09002f;

  public static final int accessibility_custom_action_3 = 0x7f090030;

  /**
   * _30 and _31 take entries 49 and 50. No higher thirty-something suffix exists, so _4 follows at
   * entry 51 (0x33).
   */
  public static final int accessibility_custom_action_30 = 0x7f090031;

  public static final int accessibility_custom_action_31 = 0x7f090032;

  public static final int accessibility_custom_action_4 = 0x7f090033;

  public static final int accessibility_custom_action_5 = 0x7f090034;

  public static final int accessibility_custom_action_6 = 0x7f090035;

  public static final int accessibility_custom_action_7 = 0x7f090036;

  public static final int accessibility_custom_action_8 = 0x7f090037;

  /**
   * _9 closes the numbered run at entry 56 (0x38); 56 − 25 + 1 gives the 32 constants of the run.
   */
  public static final int accessibility_custom_action_9 = 0x7f090038;

  /**
   * action0 (entry 57, decimal 2131296313) sorts after every accessibility_ name because its third
   * character 't' is above 'c'. It sorts before action_bar because the digit '0' (0x30) is below
   * '_' (0x5f).
   */
  public static final int action0 = 0x7f090039;

  /**
   * A name that is a prefix of another sorts first. action_bar is entry 58 and
   * action_bar_activity_content is entry 59, followed by the rest of the action_bar_ family up to
   * action_bar_title at entry 64.
   */
  public static final int action_bar = 0x7f09003a;

  public static final int action_bar_activity_content = 0x7f09003b;

  public static final int action_bar_container = 0x7f09003c;

  public static final int action_bar_root = 0x7f09003d;

  public static final int action_bar_spinner = 0x7f09003e;

  public static final int action_bar_subtitle = 0x7f09003f;

  public static final int action_bar_title = 0x7f090040;

  public static final int action_container = 0x7f090041;

  public static final int action_context_bar = 0x7f090042;

  public static final int action_divider = 0x7f090043;

  public static final int action_image = 0x7f090044;

  public static final int action_menu_divider = 0x7f090045;

  public static final int action_menu_presenter = 0x7f090046;

  public static final int action_mode_bar = 0x7f090047;

  public static final int action_mode_bar_stub = 0x7f090048;

  public static final int action_mode_close_button = 0x7f090049;

  public static final int action_text = 0x7f09004a;

  /**
   * actions is entry 75, placed after action_text (74) and every other action_ name because '_'
   * (0x5f) is below 's' (0x73).
   */
  public static final int actions = 0x7f09004b;

  public static final int activity_chooser_view_content = 0x7f09004c;

  /**
   * ad_auto_full_img (entry 77) follows activity_chooser_view_content because the second
   * characters are 'c' and 'd'. The five ad_ names run from 77 to 81, and add comes after them.
   */
  public static final int ad_auto_full_img = 0x7f09004d;

  public static final int ad_full_img = 0x7f09004e;

  public static final int ad_full_img_result = 0x7f09004f;

  public static final int ad_only_anim_full_img = 0x7f090050;

  public static final int ad_virus_full_img = 0x7f090051;

  /**
   * add is entry 82 (0x52), decimal 2131296338. It comes after ad_virus_full_img at 81 because '_'
   * (0x5f) is below 'd' (0x64).
   */
  public static final int add = 0x7f090052;

  public static final int alertTitle = 0x7f090053;

  public static final int aligned = 0x7f090054;

  /**
   * all, all_clean and always are entries 85, 86 and 87. The bare prefix all comes first, then
   * all_, since '_' is below 'w'.
   */
  public static final int all = 0x7f090055;

  public static final int all_clean = 0x7f090056;

  public static final int always = 0x7f090057;

  public static final int anim_bottom_img = 0x7f090058;

  public static final int anim_text1 = 0x7f090059;

  public static final int anim_text2 = 0x7f09005a;

  public static final int anim_top_img = 0x7f09005b;

  public static final int animateToEnd = 0x7f09005c;

  public static final int animateToStart = 0x7f09005d;

  public static final int animation_view = 0x7f09005e;

  public static final int app_bar = 0x7f09005f;

  public static final int app_manager_header = 0x7f090060;

  /**
   * asConfigured is entry 97 (0x61). Its uppercase 'C' (0x43) is below 'y', so it precedes async
   * at entry 98.
   */
  public static final int asConfigured = 0x7f090061;

  public static final int async = 0x7f090062;

  public static final int audio_manager_header = 0x7f090063;

  public static final int auto = 0x7f090064;

  public static final int autoComplete = 0x7f090065;

  public static final int autoCompleteToEnd = 0x7f090066;

  public static final int autoCompleteToStart = 0x7f090067;

  public static final int auto_enable = 0x7f090068;

  public static final int auto_enable_tip = 0x7f090069;

  public static final int automatic = 0x7f09006a;

  /**
   * Entry 107, decimal 2131296363: the first b-initial name, directly after automatic at 106.
   */
  public static final int banner_layout = 0x7f09006b;

  public static final int barrier = 0x7f09006c;

  public static final int baseline = 0x7f09006d;

  public static final int battery_layout = 0x7f09006e;

  public static final int beginOnFirstDraw = 0x7f09006f;

  public static final int beginning = 0x7f090070;

  public static final int best_tag = 0x7f090071;

  public static final int best_text = 0x7f090072;

  public static final int big_file_clean_button = 0x7f090073;

  public static final int big_file_desc = 0x7f090074;

  public static final int blocking = 0x7f090075;

  /**
   * bottom is entry 118 (0x76). bottomNavigationView comes next at 119 and bottom_bar at 120,
   * because 'N' (0x4e) is below '_' (0x5f).
   */
  public static final int bottom = 0x7f090076;

  public static final int bottomNavigationView = 0x7f090077;

  public static final int bottom_bar = 0x7f090078;

  public static final int bottom_first_text = 0x7f090079;

  public static final int bottom_line = 0x7f09007a;

  public static final int bottom_second_text = 0x7f09007b;

  public static final int bounce = 0x7f09007c;

  public static final int bsv_scan = 0x7f09007d;

  /**
   * btnBack (entry 126) precedes btn_action (127) for the same reason: 'B' is 0x42, below '_'.
   */
  public static final int btnBack = 0x7f09007e;

  /**
   * btn_action is entry 127, 0x7f09007f, and btn_agree after it is 0x7f090080. The low byte passes
   * from 0x7f to 0x80 here, but the sign bit is in the top byte, so neither sign nor ordering
   * changes.
   */
  public static final int btn_action = 0x7f09007f;

  public static final int btn_agree = 0x7f090080;

  public static final int btn_backpress = 0x7f090081;

  public static final int btn_battery_saver = 0x7f090082;

  public static final int btn_cancel = 0x7f090083;

  public static final int btn_check = 0x7f090084;

  public static final int btn_clean = 0x7f090085;

  public static final int btn_commit = 0x7f090086;

  public static final int btn_compress_pictures = 0x7f090087;

  public static final int btn_compress_save = 0x7f090088;

  public static final int btn_confirm = 0x7f090089;

  public static final int btn_cpu_cooler = 0x7f09008a;

  public static final int btn_dialog_cancel = 0x7f09008b;

  public static final int btn_dialog_confirm = 0x7f09008c;

  public static final int btn_float_clear = 0x7f09008d;

  public static final int btn_float_close = 0x7f09008e;

  public static final int btn_float_flash_light = 0x7f09008f;

  public static final int btn_float_setting = 0x7f090090;

  public static final int btn_float_weixin = 0x7f090091;

  public static final int btn_look = 0x7f090092;

  public static final int btn_memory_clean = 0x7f090093;

  public static final int btn_ok = 0x7f090094;

  public static final int btn_open_permission = 0x7f090095;

  public static final int btn_rubbish_clean = 0x7f090096;

  public static final int btn_same_img_clean = 0x7f090097;

  public static final int btn_start = 0x7f090098;

  public static final int btn_turn_on = 0x7f090099;

  /**
   * buttonPanel (entry 154, 0x9a) precedes button_bottom (155) because 'P' (0x50) is below '_'.
   * The five button_ names then run to entry 159.
   */
  public static final int buttonPanel = 0x7f09009a;

  public static final int button_bottom = 0x7f09009b;

  public static final int button_cpu = 0x7f09009c;

  public static final int button_memory = 0x7f09009d;

  public static final int button_net = 0x7f09009e;

  public static final int button_rubbish = 0x7f09009f;

  /**
   * Entry 160 (0xa0), decimal 2131296416; cache_measures is the first c-initial name.
   */
  public static final int cache_measures = 0x7f0900a0;

  public static final int cancel_action = 0x7f0900a1;

  public static final int cancel_button = 0x7f0900a2;

  public static final int cancel_tv = 0x7f0900a3;

  public static final int cb_group_top_all = 0x7f0900a4;

  public static final int center = 0x7f0900a5;

  public static final int center_horizontal = 0x7f0900a6;

  public static final int center_vertical = 0x7f0900a7;

  public static final int chain = 0x7f0900a8;

  public static final int chains = 0x7f0900a9;

  /**
   * checkbox (entry 170) comes before checked (171): both share check, and then 'b' is below 'e'.
   */
  public static final int checkbox = 0x7f0900aa;

  public static final int checked = 0x7f0900ab;

  public static final int chip = 0x7f0900ac;

  public static final int chip_group = 0x7f0900ad;

  public static final int chronometer = 0x7f0900ae;

  public static final int circular = 0x7f0900af;

  public static final int city_name = 0x7f0900b0;

  public static final int clean_anim_image = 0x7f0900b1;

  public static final int clean_bg = 0x7f0900b2;

  public static final int clean_big_file_layout = 0x7f0900b3;

  public static final int clean_button = 0x7f0900b4;

  public static final int clean_button_tv = 0x7f0900b5;

  public static final int clean_cache_progress = 0x7f0900b6;

  public static final int clean_details_back = 0x7f0900b7;

  /**
   * The clean_details_ group is ordered first by the word after the prefix and only then by digit.
   * Names with the same digit are therefore three apart: number1 is 0x7f0900b8, pager1 is
   * 0x7f0900bb and title1 is 0x7f0900be.
   */
  public static final int clean_details_number1 = 0x7f0900b8;

  public static final int clean_details_number2 = 0x7f0900b9;

  public static final int clean_details_number3 = 0x7f0900ba;

  public static final int clean_details_pager1 = 0x7f0900bb;

  public static final int clean_details_pager2 = 0x7f0900bc;

  public static final int clean_details_pager3 = 0x7f0900bd;

  public static final int clean_details_title1 = 0x7f0900be;

  public static final int clean_details_title2 = 0x7f0900bf;

  public static final int clean_details_title3 = 0x7f0900c0;

  /**
   * clean_details_view_pager (entry 193) comes last in its group because 'v' is above 'n', 'p' and
   * 't'.
   */
  public static final int clean_details_view_pager = 0x7f0900c1;

  public static final int clean_friend_progress = 0x7f0900c2;

  public static final int clean_head_progress = 0x7f0900c3;

  public static final int clean_image_progress = 0x7f0900c4;

  public static final int clean_item_title = 0x7f0900c5;

  public static final int clean_item_title_select = 0x7f0900c6;

  public static final int clean_last_check = 0x7f0900c7;

  public static final int clean_last_progress = 0x7f0900c8;

  public static final int clean_last_size = 0x7f0900c9;

  public static final int clean_list = 0x7f0900ca;

  public static final int clean_other_progress = 0x7f0900cb;

  public static final int clean_over_text = 0x7f0900cc;

  public static final int clean_qq_anim = 0x7f0900cd;

  public static final int clean_qq_deep_back = 0x7f0900ce;

  public static final int clean_qq_deep_file_number = 0x7f0900cf;

  public static final int clean_qq_deep_file_pager = 0x7f0900d0;

  public static final int clean_qq_deep_file_select = 0x7f0900d1;

  public static final int clean_qq_deep_file_title = 0x7f0900d2;

  public static final int clean_qq_deep_image_number = 0x7f0900d3;

  public static final int clean_qq_deep_image_pager = 0x7f0900d4;

  public static final int clean_qq_deep_image_select = 0x7f0900d5;

  public static final int clean_qq_deep_image_title = 0x7f0900d6;

  public static final int clean_qq_deep_video_number = 0x7f0900d7;

  public static final int clean_qq_deep_video_pager = 0x7f0900d8;

  public static final int clean_qq_deep_video_select = 0x7f0900d9;

  public static final int clean_qq_deep_video_title = 0x7f0900da;

  public static final int clean_qq_deep_voice_number = 0x7f0900db;

  public static final int clean_qq_deep_voice_pager = 0x7f0900dc;

  public static final int clean_qq_deep_voice_select = 0x7f0900dd;

  public static final int clean_qq_deep_voice_title = 0x7f0900de;

  public static final int clean_qq_details_back = 0x7f0900df;

  public static final int clean_qq_details_head_number = 0x7f0900e0;

  public static final int clean_qq_details_head_pager = 0x7f0900e1;

  public static final int clean_qq_details_head_title = 0x7f0900e2;

  public static final int clean_qq_details_image_number = 0x7f0900e3;

  public static final int clean_qq_details_image_pager = 0x7f0900e4;

  public static final int clean_qq_details_image_title = 0x7f0900e5;

  public static final int clean_qq_details_pager_select = 0x7f0900e6;

  public static final int clean_qq_details_video_number = 0x7f0900e7;

  public static final int clean_qq_details_video_pager = 0x7f0900e8;

  public static final int clean_qq_details_video_title = 0x7f0900e9;

  public static final int clean_qq_head_check = 0x7f0900ea;

  public static final int clean_qq_head_select = 0x7f0900eb;

  public static final int clean_qq_head_size = 0x7f0900ec;

  public static final int clean_qq_header = 0x7f0900ed;

  public static final int clean_qq_image_check = 0x7f0900ee;

  public static final int clean_qq_image_select = 0x7f0900ef;

  public static final int clean_qq_image_size = 0x7f0900f0;

  public static final int clean_qq_list_button = 0x7f0900f1;

  public static final int clean_qq_list_button_bottom = 0x7f0900f2;

  public static final int clean_qq_rubbish_check = 0x7f0900f3;

  public static final int clean_qq_rubbish_size = 0x7f0900f4;

  public static final int clean_qq_totals_check = 0x7f0900f5;

  public static final int clean_qq_totals_size = 0x7f0900f6;

  public static final int clean_qq_video_check = 0x7f0900f7;

  public static final int clean_qq_video_select = 0x7f0900f8;

  public static final int clean_qq_video_size = 0x7f0900f9;

  public static final int clean_result_bar = 0x7f0900fa;

  public static final int clean_result_news = 0x7f0900fb;

  public static final int clean_rubbish_progress = 0x7f0900fc;

  /**
   * clean_select1, clean_select2 and clean_select3 are entries 253, 254 and 255 (0xfd to 0xff).
   * The digits '1' to '3' (0x31 to 0x33) sort below '_', so all three come before
   * clean_select_time.
   */
  public static final int clean_select1 = 0x7f0900fd;

  public static final int clean_select2 = 0x7f0900fe;

  public static final int clean_select3 = 0x7f0900ff;

  /**
   * clean_select_time is entry 256, 0x7f090100, decimal 2131296512. From here the entry needs a
   * third hex digit. That digit still lies within the low sixteen bits, which have room up to
   * entry 65535 before the 0x7f09 prefix would change.
   */
  public static final int clean_select_time = 0x7f090100;

  public static final int clean_tc_anim = 0x7f090101;

  public static final int clean_tc_cache_check = 0x7f090102;

  public static final int clean_tc_cache_size = 0x7f090103;

  public static final int clean_tc_header = 0x7f090104;

  public static final int clean_tc_other_check = 0x7f090105;

  public static final int clean_tc_other_size = 0x7f090106;

  public static final int clean_tc_rubbish_check = 0x7f090107;

  public static final int clean_tc_rubbish_size = 0x7f090108;

  public static final int clean_tc_totals_check = 0x7f090109;

  public static final int clean_tc_totals_size = 0x7f09010a;

  public static final int clean_tip = 0x7f09010b;

  /**
   * clean_title (268) precedes clean_title_line (269) because a name sorts before any longer name
   * it is a prefix of.
   */
  public static final int clean_title = 0x7f09010c;

  public static final int clean_title_line = 0x7f09010d;

  public static final int clean_total_progress = 0x7f09010e;

  public static final int clean_totals_check = 0x7f09010f;

  public static final int clean_totals_size = 0x7f090110;

  public static final int clean_type_line = 0x7f090111;

  public static final int clean_type_text = 0x7f090112;

  public static final int clean_video_progress = 0x7f090113;

  public static final int clean_view = 0x7f090114;

  public static final int clean_wx_anim = 0x7f090115;

  public static final int clean_wx_cache_check = 0x7f090116;

  public static final int clean_wx_cache_size = 0x7f090117;

  public static final int clean_wx_details_back = 0x7f090118;

  public static final int clean_wx_details_emoji_number = 0x7f090119;

  public static final int clean_wx_details_emoji_pager = 0x7f09011a;

  public static final int clean_wx_details_emoji_title = 0x7f09011b;

  public static final int clean_wx_details_friend_number = 0x7f09011c;

  public static final int clean_wx_details_friend_pager = 0x7f09011d;

  public static final int clean_wx_details_friend_title = 0x7f09011e;

  public static final int clean_wx_details_other_number = 0x7f09011f;

  public static final int clean_wx_details_other_pager = 0x7f090120;

  public static final int clean_wx_details_other_title = 0x7f090121;

  public static final int clean_wx_emoji_select = 0x7f090122;

  public static final int clean_wx_friend_check = 0x7f090123;

  public static final int clean_wx_friend_select = 0x7f090124;

  public static final int clean_wx_friend_size = 0x7f090125;

  public static final int clean_wx_header = 0x7f090126;

  public static final int clean_wx_other_check = 0x7f090127;

  public static final int clean_wx_other_select = 0x7f090128;

  public static final int clean_wx_other_size = 0x7f090129;

  public static final int clean_wx_rubbish_check = 0x7f09012a;

  public static final int clean_wx_rubbish_size = 0x7f09012b;

  public static final int clean_wx_totals_check = 0x7f09012c;

  public static final int clean_wx_totals_size = 0x7f09012d;

  /**
   * clear is entry 302 (0x12e), decimal 2131296558. Every clean-prefixed name sorts before it
   * because their fifth characters are 'n' and 'r'.
   */
  public static final int clear = 0x7f09012e;

  public static final int clear_memory = 0x7f09012f;

  public static final int clear_text = 0x7f090130;

  public static final int clear_video = 0x7f090131;

  public static final int clip_horizontal = 0x7f090132;

  public static final int clip_vertical = 0x7f090133;

  public static final int close = 0x7f090134;

  public static final int cloud_rate = 0x7f090135;

  public static final int collapseActionView = 0x7f090136;

  public static final int collapsing = 0x7f090137;

  public static final int complex_layout = 0x7f090138;

  public static final int confirm_button = 0x7f090139;

  public static final int confirm_tv = 0x7f09013a;

  /**
   * container, content, contentPanel and content_layout are entries 315 to 318. The prefix content
   * comes first, and contentPanel precedes content_layout because 'P' (0x50) is below '_'.
   */
  public static final int container = 0x7f09013b;

  public static final int content = 0x7f09013c;

  public static final int contentPanel = 0x7f09013d;

  public static final int content_layout = 0x7f09013e;

  public static final int content_status = 0x7f09013f;

  public static final int content_text = 0x7f090140;

  public static final int coordinator = 0x7f090141;

  public static final int cos = 0x7f090142;

  public static final int cpu_layout = 0x7f090143;

  public static final int cpu_video_container = 0x7f090144;

  public static final int cur_speed = 0x7f090145;

  public static final int cur_speed_text = 0x7f090146;

  public static final int cur_speed_unit = 0x7f090147;

  public static final int custom = 0x7f090148;

  public static final int customPanel = 0x7f090149;

  public static final int custom_image = 0x7f09014a;

  public static final int cut = 0x7f09014b;

  public static final int dash_line = 0x7f09014c;

  /**
   * dataBinding is entry 333 (0x14d), directly after dash_line at 332; the two differ at the third
   * character, where 's' is below 't'.
   */
  public static final int dataBinding = 0x7f09014d;

  public static final int date_picker_actions = 0x7f09014e;

  public static final int date_week = 0x7f09014f;

  public static final int decelerate = 0x7f090150;

  public static final int decelerateAndComplete = 0x7f090151;

  public static final int decor_content_parent = 0x7f090152;

  public static final int default_activity_button = 0x7f090153;

  public static final int delete = 0x7f090154;

  public static final int deltaRelative = 0x7f090155;

  /**
   * dependency_ordering is entry 342 (0x156), decimal 2131296598. It follows deltaRelative at 341
   * because the third characters are 'l' and 'p'.
   */
  public static final int dependency_ordering = 0x7f090156;

  public static final int design_bottom_sheet = 0x7f090157;

  public static final int design_menu_item_action_area = 0x7f090158;

  public static final int design_menu_item_action_area_stub = 0x7f090159;

  public static final int design_menu_item_text = 0x7f09015a;

  public static final int design_navigation_view = 0x7f09015b;

  public static final int desktop_lock_bg = 0x7f09015c;

  public static final int desktop_lock_cpu_text = 0x7f09015d;

  public static final int desktop_lock_memory_text = 0x7f09015e;

  public static final int desktop_lock_rubbish_text = 0x7f09015f;

  public static final int detail_content = 0x7f090160;

  public static final int dialog_button = 0x7f090161;

  public static final int dialog_permission_close = 0x7f090162;

  public static final int dialog_permission_inner_close = 0x7f090163;

  public static final int dialog_title = 0x7f090164;

  public static final int dimensions = 0x7f090165;

  public static final int direct = 0x7f090166;

  public static final int disableHome = 0x7f090167;

  public static final int disablePostScroll = 0x7f090168;

  public static final int disableScroll = 0x7f090169;

  public static final int dislike_icon = 0x7f09016a;

  /**
   * The six drag names take entries 363 to 368 in alphabetical order of their suffixes: Down, End,
   * Left, Right, Start, Up. As a result, opposite directions are not neighbours in value.
   */
  public static final int dragDown = 0x7f09016b;

  public static final int dragEnd = 0x7f09016c;

  public static final int dragLeft = 0x7f09016d;

  public static final int dragRight = 0x7f09016e;

  public static final int dragStart = 0x7f09016f;

  public static final int dragUp = 0x7f090170;

  public static final int dropdown_menu = 0x7f090171;

  public static final int dynamic = 0x7f090172;

  /**
   * easeIn (371), easeInOut (372) and easeOut (373): easeIn is a prefix of easeInOut and so sorts
   * before it.
   */
  public static final int easeIn = 0x7f090173;

  public static final int easeInOut = 0x7f090174;

  public static final int easeOut = 0x7f090175;

  public static final int edit_query = 0x7f090176;

  public static final int element_btn_close = 0x7f090177;

  public static final int element_iv_arrow = 0x7f090178;

  public static final int element_iv_detail = 0x7f090179;

  public static final int element_iv_icon = 0x7f09017a;

  public static final int element_iv_img = 0x7f09017b;

  public static final int element_layout_bottom = 0x7f09017c;

  public static final int element_layout_detail = 0x7f09017d;

  public static final int element_layout_mtt_ad_container = 0x7f09017e;

  public static final int element_layout_qq_ad_container = 0x7f09017f;

  public static final int element_layout_top = 0x7f090180;

  public static final int element_tv_desc = 0x7f090181;

  public static final int element_tv_detail = 0x7f090182;

  public static final int element_tv_see_detail = 0x7f090183;

  public static final int element_tv_title = 0x7f090184;

  /**
   * end is entry 389 (0x185); end_padder follows it at 390 by the prefix rule.
   */
  public static final int end = 0x7f090185;

  public static final int end_padder = 0x7f090186;

  /**
   * enterAlways (391) precedes enterAlwaysCollapsed (392) because it is a prefix of it.
   */
  public static final int enterAlways = 0x7f090187;

  public static final int enterAlwaysCollapsed = 0x7f090188;

  public static final int error_frame = 0x7f090189;

  public static final int error_x = 0x7f09018a;

  public static final int et_feedback = 0x7f09018b;

  public static final int et_feedback_contact = 0x7f09018c;

  public static final int et_password = 0x7f09018d;

  public static final int exitUntilCollapsed = 0x7f09018e;

  public static final int exit_clean = 0x7f09018f;

  public static final int exit_clean_close = 0x7f090190;

  public static final int exit_clean_desc = 0x7f090191;

  public static final int exit_clean_image = 0x7f090192;

  public static final int exit_compress_close = 0x7f090193;

  public static final int expand_activities_button = 0x7f090194;

  public static final int expanded_menu = 0x7f090195;

  public static final int fade = 0x7f090196;

  public static final int fast_clean = 0x7f090197;

  public static final int feed_btn_creative = 0x7f090198;

  public static final int feed_iv_dislike = 0x7f090199;

  public static final int feed_iv_icon = 0x7f09019a;

  public static final int feed_iv_img = 0x7f09019b;

  public static final int feed_iv_img2 = 0x7f09019c;

  public static final int feed_iv_img3 = 0x7f09019d;

  public static final int feed_iv_sound = 0x7f09019e;

  public static final int feed_layout_mtt_ad_container = 0x7f09019f;

  public static final int feed_layout_qq_ad_container = 0x7f0901a0;

  public static final int feed_layout_video = 0x7f0901a1;

  public static final int feed_media_view = 0x7f0901a2;

  public static final int feed_tv_ad_icon = 0x7f0901a3;

  public static final int feed_tv_desc = 0x7f0901a4;

  public static final int feed_tv_source = 0x7f0901a5;

  public static final int feed_tv_title = 0x7f0901a6;

  public static final int feedback_header = 0x7f0901a7;

  public static final int file_title = 0x7f0901a8;

  /**
   * fill is entry 425, 0x7f0901a9, decimal 2131296681. The uppercase FILL is entry 4, so the two
   * values differ by 421.
   */
  public static final int fill = 0x7f0901a9;

  public static final int fill_horizontal = 0x7f0901aa;

  public static final int fill_vertical = 0x7f0901ab;

  /**
   * filled is entry 428. fill_horizontal (426) and fill_vertical (427) sit between fill and filled
   * because '_' is below 'e'.
   */
  public static final int filled = 0x7f0901ac;

  public static final int filter_chip = 0x7f0901ad;

  public static final int first_anim = 0x7f0901ae;

  public static final int first_draw_view = 0x7f0901af;

  public static final int fitToContents = 0x7f0901b0;

  public static final int fixed = 0x7f0901b1;

  /**
   * fl_auto_content opens the fl_ names at entry 434 (0x1b2). They run through fl_wx_result at
   * entry 479, which makes 46 names.
   */
  public static final int fl_auto_content = 0x7f0901b2;

  public static final int fl_auto_result = 0x7f0901b3;

  public static final int fl_auto_splash_ad = 0x7f0901b4;

  public static final int fl_battery_content = 0x7f0901b5;

  public static final int fl_battery_result = 0x7f0901b6;

  public static final int fl_clean_content = 0x7f0901b7;

  public static final int fl_clean_result = 0x7f0901b8;

  public static final int fl_close = 0x7f0901b9;

  public static final int fl_complex_content = 0x7f0901ba;

  public static final int fl_complex_result = 0x7f0901bb;

  /**
   * fl_compreess_loading (entry 444) sorts ahead of fl_compress_result (445). The two agree on
   * compre, and at the next character 'e' is below 's'.
   */
  public static final int fl_compreess_loading = 0x7f0901bc;

  public static final int fl_compress_result = 0x7f0901bd;

  public static final int fl_content = 0x7f0901be;

  public static final int fl_cpu_cooler_content = 0x7f0901bf;

  public static final int fl_cpu_cooler_result = 0x7f0901c0;

  public static final int fl_full_img_result = 0x7f0901c1;

  public static final int fl_inteligent_clean_ad = 0x7f0901c2;

  public static final int fl_layout = 0x7f0901c3;

  public static final int fl_memory_content = 0x7f0901c4;

  public static final int fl_memory_result = 0x7f0901c5;

  public static final int fl_network_boost_content = 0x7f0901c6;

  public static final int fl_network_boost_result = 0x7f0901c7;

  public static final int fl_network_content = 0x7f0901c8;

  public static final int fl_network_result = 0x7f0901c9;

  public static final int fl_only_anim_content = 0x7f0901ca;

  public static final int fl_only_anim_result = 0x7f0901cb;

  public static final int fl_pp_ad = 0x7f0901cc;

  public static final int fl_pp_result = 0x7f0901cd;

  public static final int fl_qq_content = 0x7f0901ce;

  public static final int fl_qq_result = 0x7f0901cf;

  public static final int fl_residual_content = 0x7f0901d0;

  public static final int fl_residual_result = 0x7f0901d1;

  public static final int fl_result = 0x7f0901d2;

  public static final int fl_rubbish_content = 0x7f0901d3;

  public static final int fl_rubbish_result = 0x7f0901d4;

  public static final int fl_save_result = 0x7f0901d5;

  public static final int fl_short_video_content = 0x7f0901d6;

  public static final int fl_short_video_result = 0x7f0901d7;

  public static final int fl_top = 0x7f0901d8;

  public static final int fl_view_ks = 0x7f0901d9;

  public static final int fl_view_ks_bottom = 0x7f0901da;

  public static final int fl_virus_content = 0x7f0901db;

  public static final int fl_virus_result = 0x7f0901dc;

  public static final int fl_virus_scan = 0x7f0901dd;

  public static final int fl_wx_content = 0x7f0901de;

  public static final int fl_wx_result = 0x7f0901df;

  /**
   * flashlight (entry 480) follows all 46 fl_ names because '_' (0x5f) is below 'a' (0x61).
   */
  public static final int flashlight = 0x7f0901e0;

  public static final int flip = 0x7f0901e1;

  public static final int floatview = 0x7f0901e2;

  public static final int floatview_enable = 0x7f0901e3;

  public static final int floatview_enable_tip = 0x7f0901e4;

  public static final int floatview_in_desk = 0x7f0901e5;

  public static final int floatview_in_desk_enable = 0x7f0901e6;

  public static final int floatview_in_desk_enable_tip = 0x7f0901e7;

  public static final int forever = 0x7f0901e8;

  public static final int fr_auto_ad = 0x7f0901e9;

  public static final int fr_clean = 0x7f0901ea;

  public static final int fr_compress_img_top = 0x7f0901eb;

  public static final int fr_deep_clean = 0x7f0901ec;

  public static final int fr_scan = 0x7f0901ed;

  /**
   * fragment_container (494) follows the fr_ names for the same reason: fr_ sorts before fra.
   */
  public static final int fragment_container = 0x7f0901ee;

  public static final int fragment_refresh = 0x7f0901ef;

  public static final int ghost_view = 0x7f0901f0;

  public static final int ghost_view_holder = 0x7f0901f1;

  public static final int glide_custom_view_target_tag = 0x7f0901f2;

  /**
   * gone is entry 499 (0x1f3), decimal 2131296755. graph and graph_wrap follow it at 500 and 501.
   */
  public static final int gone = 0x7f0901f3;

  public static final int graph = 0x7f0901f4;

  public static final int graph_wrap = 0x7f0901f5;

  public static final int gridview = 0x7f0901f6;

  public static final int group_divider = 0x7f0901f7;

  public static final int grouping = 0x7f0901f8;

  public static final int groups = 0x7f0901f9;

  public static final int hardware = 0x7f0901fa;

  public static final int have_ad = 0x7f0901fb;

  /**
   * header is entry 508 (0x1fc). The header_ family after it runs to header_view at entry 530.
   */
  public static final int header = 0x7f0901fc;

  public static final int header_anim = 0x7f0901fd;

  public static final int header_auto = 0x7f0901fe;

  public static final int header_battery = 0x7f0901ff;

  public static final int header_complex = 0x7f090200;

  public static final int header_compress_pictures = 0x7f090201;

  public static final int header_compress_result = 0x7f090202;

  public static final int header_cpu_cooler = 0x7f090203;

  public static final int header_file_manager = 0x7f090204;

  /**
   * header_iv_right (517) precedes header_iv_right2 (518) because the shorter name is a prefix of
   * the longer one.
   */
  public static final int header_iv_right = 0x7f090205;

  public static final int header_iv_right2 = 0x7f090206;

  public static final int header_layout = 0x7f090207;

  public static final int header_left = 0x7f090208;

  public static final int header_line = 0x7f090209;

  public static final int header_memory = 0x7f09020a;

  public static final int header_privacy_protection = 0x7f09020b;

  public static final int header_red_packet = 0x7f09020c;

  public static final int header_right = 0x7f09020d;

  public static final int header_rubbish = 0x7f09020e;

  public static final int header_same_img = 0x7f09020f;

  public static final int header_status_bar = 0x7f090210;

  public static final int header_title = 0x7f090211;

  public static final int header_view = 0x7f090212;

  public static final int hideable = 0x7f090213;

  public static final int home = 0x7f090214;

  public static final int homeAsUp = 0x7f090215;

  public static final int home_bottom_button = 0x7f090216;

  public static final int home_bottom_text = 0x7f090217;

  public static final int home_fun_bg = 0x7f090218;

  public static final int home_header = 0x7f090219;

  public static final int home_rubbish_details = 0x7f09021a;

  /**
   * honorRequest (539) comes before horizontal (540) because their third characters are 'n' and
   * 'r'.
   */
  public static final int honorRequest = 0x7f09021b;

  public static final int horizontal = 0x7f09021c;

  public static final int horizontal_ad_container = 0x7f09021d;

  public static final int hriv_red_packet = 0x7f09021e;

  /**
   * hscClosePush (543) starts the hsc names, which run to hscTvFrom at 551. They sort before the
   * iad_ names because 'h' is below 'i'.
   */
  public static final int hscClosePush = 0x7f09021f;

  public static final int hscExitDialogAdContainer = 0x7f090220;

  public static final int hscExitDialogAdContainerParent = 0x7f090221;

  public static final int hscExitDialogCancel = 0x7f090222;

  public static final int hscExitDialogExit = 0x7f090223;

  public static final int hscImgThumb = 0x7f090224;

  public static final int hscTvContentText = 0x7f090225;

  public static final int hscTvExitDialogContent = 0x7f090226;

  public static final int hscTvFrom = 0x7f090227;

  /**
   * iad_appbar_layout is entry 552 (0x228), decimal 2131296808. It is the first of 60 iad_ names,
   * which end with iad_vp_bd_news at entry 611.
   */
  public static final int iad_appbar_layout = 0x7f090228;

  public static final int iad_battery_ad_container = 0x7f090229;

  public static final int iad_battery_ad_container_parent = 0x7f09022a;

  public static final int iad_battery_container = 0x7f09022b;

  public static final int iad_battery_status_container = 0x7f09022c;

  public static final int iad_club_iv_dislike = 0x7f09022d;

  public static final int iad_feed_ll = 0x7f09022e;

  public static final int iad_float_view = 0x7f09022f;

  public static final int iad_guide_center = 0x7f090230;

  public static final int iad_guide_top = 0x7f090231;

  public static final int iad_iv_back = 0x7f090232;

  public static final int iad_iv_battery_light = 0x7f090233;

  public static final int iad_iv_battery_ripple = 0x7f090234;

  public static final int iad_iv_battery_tail = 0x7f090235;

  public static final int iad_iv_cloud_rate = 0x7f090236;

  public static final int iad_iv_dislike = 0x7f090237;

  public static final int iad_iv_img = 0x7f090238;

  public static final int iad_iv_img2 = 0x7f090239;

  public static final int iad_iv_img3 = 0x7f09023a;

  public static final int iad_iv_no_data = 0x7f09023b;

  public static final int iad_iv_play_icon = 0x7f09023c;

  public static final int iad_iv_pos_icon = 0x7f09023d;

  public static final int iad_iv_unlock_arrow = 0x7f09023e;

  public static final int iad_layout_custom_lock = 0x7f09023f;

  public static final int iad_layout_image_group = 0x7f090240;

  public static final int iad_layout_news = 0x7f090241;

  public static final int iad_layout_news_item = 0x7f090242;

  public static final int iad_layout_news_splash = 0x7f090243;

  public static final int iad_layout_splash_ad = 0x7f090244;

  public static final int iad_layout_time = 0x7f090245;

  public static final int iad_layout_top = 0x7f090246;

  public static final int iad_layout_top_custom = 0x7f090247;

  public static final int iad_layout_unlock_bottom = 0x7f090248;

  public static final int iad_layout_unlock_view = 0x7f090249;

  public static final int iad_layout_video = 0x7f09024a;

  public static final int iad_layout_week_date = 0x7f09024b;

  public static final int iad_lock_head_top_layer = 0x7f09024c;

  public static final int iad_pb_loading = 0x7f09024d;

  public static final int iad_rl_top = 0x7f09024e;

  public static final int iad_rv_news = 0x7f09024f;

  public static final int iad_srl_news = 0x7f090250;

  public static final int iad_tl_bd_news = 0x7f090251;

  public static final int iad_tv_battery_percentage = 0x7f090252;

  public static final int iad_tv_battery_status = 0x7f090253;

  public static final int iad_tv_bottom_first = 0x7f090254;

  public static final int iad_tv_bottom_second = 0x7f090255;

  public static final int iad_tv_city_name = 0x7f090256;

  public static final int iad_tv_cloud_rate = 0x7f090257;

  public static final int iad_tv_date = 0x7f090258;

  public static final int iad_tv_more = 0x7f090259;

  public static final int iad_tv_qq_splash_skip = 0x7f09025a;

  public static final int iad_tv_tab_title = 0x7f09025b;

  public static final int iad_tv_temperature = 0x7f09025c;

  public static final int iad_tv_temperature_max_min = 0x7f09025d;

  public static final int iad_tv_time = 0x7f09025e;

  public static final int iad_tv_title = 0x7f09025f;

  public static final int iad_tv_week = 0x7f090260;

  public static final int iad_v_line = 0x7f090261;

  public static final int iad_v_tab_dot = 0x7f090262;

  public static final int iad_vp_bd_news = 0x7f090263;

  /**
   * icon is entry 612 (0x264), decimal 2131296868, directly after the last iad_ name; the second
   * characters are 'a' and 'c'.
   */
  public static final int icon = 0x7f090264;

  public static final int icon_anim = 0x7f090265;

  public static final int icon_group = 0x7f090266;

  public static final int icon_image = 0x7f090267;

  public static final int icon_tip = 0x7f090268;

  public static final int ifRoom = 0x7f090269;

  public static final int ignore = 0x7f09026a;

  public static final int ignoreRequest = 0x7f09026b;

  /**
   * image (620) precedes image_big_pic (621) by the prefix rule. The image_ names come before the
   * img_ ones because 'a' is below 'g'.
   */
  public static final int image = 0x7f09026c;

  public static final int image_big_pic = 0x7f09026d;

  public static final int image_left = 0x7f09026e;

  public static final int image_mid = 0x7f09026f;

  public static final int image_right = 0x7f090270;

  public static final int img_action_icon = 0x7f090271;

  public static final int img_action_icon_next = 0x7f090272;

  public static final int img_auto_close = 0x7f090273;

  public static final int img_bottom_bg = 0x7f090274;

  public static final int img_clean_result = 0x7f090275;

  public static final int img_click_git = 0x7f090276;

  public static final int img_content = 0x7f090277;

  public static final int img_four_item_head = 0x7f090278;

  public static final int img_free = 0x7f090279;

  public static final int img_highlight = 0x7f09027a;

  public static final int img_monitor = 0x7f09027b;

  public static final int img_privacy = 0x7f09027c;

  public static final int img_private_msg = 0x7f09027d;

  public static final int img_property = 0x7f09027e;

  public static final int img_three_item_head = 0x7f09027f;

  public static final int img_two_item_head = 0x7f090280;

  public static final int img_unlock = 0x7f090281;

  public static final int info = 0x7f090282;

  public static final int invisible = 0x7f090283;

  public static final int isselected = 0x7f090284;

  public static final int italic = 0x7f090285;

  /**
   * item0 to item4 are entries 646 to 650. With one-digit suffixes they happen to be consecutive,
   * so item0 + 3 equals item3, unlike the two-digit accessibility_custom_action_ run.
   */
  public static final int item0 = 0x7f090286;

  public static final int item1 = 0x7f090287;

  public static final int item2 = 0x7f090288;

  public static final int item3 = 0x7f090289;

  public static final int item4 = 0x7f09028a;

  public static final int item_check = 0x7f09028b;

  public static final int item_content = 0x7f09028c;

  public static final int item_desc = 0x7f09028d;

  public static final int item_description = 0x7f09028e;

  public static final int item_file_name = 0x7f09028f;

  public static final int item_home = 0x7f090290;

  public static final int item_icon = 0x7f090291;

  public static final int item_name = 0x7f090292;

  public static final int item_news = 0x7f090293;

  public static final int item_personal = 0x7f090294;

  public static final int item_size = 0x7f090295;

  public static final int item_text = 0x7f090296;

  public static final int item_total_size = 0x7f090297;

  /**
   * item_touch_helper_previous_elevation is entry 664 (0x298).
   * ksad_item_touch_helper_previous_elevation is a different constant at entry 1052 (0x41c), 388
   * apart, despite the shared suffix.
   */
  public static final int item_touch_helper_previous_elevation = 0x7f090298;

  /**
   * iv_about opens the iv_ names at entry 665; they continue through iv_warn at entry 725.
   */
  public static final int iv_about = 0x7f090299;

  public static final int iv_all_select = 0x7f09029a;

  public static final int iv_app_icon = 0x7f09029b;

  public static final int iv_article_icon = 0x7f09029c;

  public static final int iv_back = 0x7f09029d;

  public static final int iv_background = 0x7f09029e;

  public static final int iv_background2 = 0x7f09029f;

  public static final int iv_bg = 0x7f0902a0;

  public static final int iv_booster_top = 0x7f0902a1;

  public static final int iv_check = 0x7f0902a2;

  public static final int iv_clean_result_arrow_up = 0x7f0902a3;

  public static final int iv_clean_result_hand = 0x7f0902a4;

  public static final int iv_close = 0x7f0902a5;

  public static final int iv_cpu_tem = 0x7f0902a6;

  public static final int iv_detail_back = 0x7f0902a7;

  public static final int iv_expand = 0x7f0902a8;

  public static final int iv_feedback = 0x7f0902a9;

  public static final int iv_file_manager_img1 = 0x7f0902aa;

  public static final int iv_file_manager_img2 = 0x7f0902ab;

  public static final int iv_file_manager_img3 = 0x7f0902ac;

  public static final int iv_file_manager_img4 = 0x7f0902ad;

  public static final int iv_filter_checkbox = 0x7f0902ae;

  public static final int iv_finger = 0x7f0902af;

  public static final int iv_firstImageView = 0x7f0902b0;

  public static final int iv_flashlight = 0x7f0902b1;

  public static final int iv_float_view = 0x7f0902b2;

  public static final int iv_float_window_in_desk = 0x7f0902b3;

  public static final int iv_fun_icon = 0x7f0902b4;

  public static final int iv_group_all = 0x7f0902b5;

  public static final int iv_group_expand = 0x7f0902b6;

  public static final int iv_group_top_all = 0x7f0902b7;

  public static final int iv_home_network_optimization_icon = 0x7f0902b8;

  public static final int iv_home_network_optimization_next = 0x7f0902b9;

  public static final int iv_icon = 0x7f0902ba;

  public static final int iv_launcher = 0x7f0902bb;

  public static final int iv_lock = 0x7f0902bc;

  public static final int iv_menu_icon = 0x7f0902bd;

  public static final int iv_notification = 0x7f0902be;

  public static final int iv_picture_select = 0x7f0902bf;

  public static final int iv_picture_shaow = 0x7f0902c0;

  public static final int iv_picture_show = 0x7f0902c1;

  public static final int iv_privacy_back = 0x7f0902c2;

  public static final int iv_privacy_policy = 0x7f0902c3;

  public static final int iv_process_icon = 0x7f0902c4;

  public static final int iv_red_packet_notice = 0x7f0902c5;

  public static final int iv_red_packet_warn_icon = 0x7f0902c6;

  public static final int iv_redpacket_img = 0x7f0902c7;

  public static final int iv_rubbish_anim = 0x7f0902c8;

  public static final int iv_same_img_filter_checkbox = 0x7f0902c9;

  public static final int iv_select = 0x7f0902ca;

  public static final int iv_select_all = 0x7f0902cb;

  public static final int iv_select_all_checkbox = 0x7f0902cc;

  public static final int iv_select_checkbox = 0x7f0902cd;

  public static final int iv_selected = 0x7f0902ce;

  public static final int iv_set = 0x7f0902cf;

  public static final int iv_share = 0x7f0902d0;

  public static final int iv_state = 0x7f0902d1;

  public static final int iv_switch_dot = 0x7f0902d2;

  public static final int iv_term_of_use = 0x7f0902d3;

  public static final int iv_update = 0x7f0902d4;

  public static final int iv_warn = 0x7f0902d5;

  /**
   * jumpToEnd (726) and jumpToStart (727) are the only j-initial names, ordered by 'E' before 'S'.
   */
  public static final int jumpToEnd = 0x7f0902d6;

  public static final int jumpToStart = 0x7f0902d7;

  /**
   * kasd_comment_bottom_ad_author_name is entry 728 (0x2d8). The eight kasd_ names come before
   * every ksad_ name because the second characters are 'a' and 's'.
   */
  public static final int kasd_comment_bottom_ad_author_name = 0x7f0902d8;

  public static final int kasd_comment_bottom_ad_close_btn = 0x7f0902d9;

  public static final int kasd_comment_bottom_ad_close_btn_icon = 0x7f0902da;

  public static final int kasd_comment_bottom_ad_content = 0x7f0902db;

  public static final int kasd_comment_bottom_ad_divider = 0x7f0902dc;

  public static final int kasd_comment_bottom_ad_layout = 0x7f0902dd;

  public static final int kasd_comment_bottom_ad_link_btn = 0x7f0902de;

  public static final int kasd_comment_bottom_ad_link_btn_layout = 0x7f0902df;

  /**
   * ksad_actionbar_black_style_h5 is entry 736 (0x2e0), decimal 2131296992. It is the first of 636
   * ksad_ names, which run to ksad_web_view at entry 1371 and make up about a quarter of all 2404
   * constants.
   */
  public static final int ksad_actionbar_black_style_h5 = 0x7f0902e0;

  public static final int ksad_actionbar_landscape_vertical = 0x7f0902e1;

  public static final int ksad_actionbar_logo = 0x7f0902e2;

  public static final int ksad_actionbar_portrait_horizontal = 0x7f0902e3;

  public static final int ksad_actionbar_web_card = 0x7f0902e4;

  public static final int ksad_ad_convert_btn = 0x7f0902e5;

  public static final int ksad_ad_desc = 0x7f0902e6;

  public static final int ksad_ad_dislike = 0x7f0902e7;

  public static final int ksad_ad_dislike_logo = 0x7f0902e8;

  public static final int ksad_ad_download_container = 0x7f0902e9;

  public static final int ksad_ad_h5_container = 0x7f0902ea;

  public static final int ksad_ad_image = 0x7f0902eb;

  public static final int ksad_ad_image_left = 0x7f0902ec;

  public static final int ksad_ad_image_mid = 0x7f0902ed;

  public static final int ksad_ad_image_right = 0x7f0902ee;

  public static final int ksad_ad_interstitial_logo = 0x7f0902ef;

  public static final int ksad_ad_label_play_bar = 0x7f0902f0;

  public static final int ksad_ad_light_convert_btn = 0x7f0902f1;

  public static final int ksad_ad_normal_container = 0x7f0902f2;

  public static final int ksad_ad_normal_convert_btn = 0x7f0902f3;

  public static final int ksad_ad_normal_des = 0x7f0902f4;

  public static final int ksad_ad_normal_logo = 0x7f0902f5;

  public static final int ksad_ad_normal_title = 0x7f0902f6;

  public static final int ksad_ad_web_front_page = 0x7f0902f7;

  public static final int ksad_aggregate_web_ad_icon = 0x7f0902f8;

  public static final int ksad_aggregate_web_navi_back = 0x7f0902f9;

  public static final int ksad_aggregate_web_root = 0x7f0902fa;

  public static final int ksad_aggregate_web_titlebar = 0x7f0902fb;

  public static final int ksad_aggregate_webview = 0x7f0902fc;

  public static final int ksad_app_ad_desc = 0x7f0902fd;

  public static final int ksad_app_back_btn = 0x7f0902fe;

  public static final int ksad_app_container = 0x7f0902ff;

  public static final int ksad_app_desc = 0x7f090300;

  /**
   * ksad_app_download (769) heads a prefix chain. ksad_app_download_btn follows at 770, then its
   * own extensions _cover and _text at 771 and 772, and only then _count and _layout at 773 and
   * 774, because 'b' is below 'c'.
   */
  public static final int ksad_app_download = 0x7f090301;

  public static final int ksad_app_download_btn = 0x7f090302;

  public static final int ksad_app_download_btn_cover = 0x7f090303;

  public static final int ksad_app_download_btn_text = 0x7f090304;

  public static final int ksad_app_download_count = 0x7f090305;

  public static final int ksad_app_download_layout = 0x7f090306;

  public static final int ksad_app_icon = 0x7f090307;

  public static final int ksad_app_introduce = 0x7f090308;

  public static final int ksad_app_name = 0x7f090309;

  public static final int ksad_app_score = 0x7f09030a;

  public static final int ksad_app_title = 0x7f09030b;

  public static final int ksad_author_button_container = 0x7f09030c;

  public static final int ksad_author_guide_icon = 0x7f09030d;

  public static final int ksad_author_icon = 0x7f09030e;

  public static final int ksad_author_icon_container = 0x7f09030f;

  public static final int ksad_back_btn = 0x7f090310;

  public static final int ksad_blur_video_cover = 0x7f090311;

  public static final int ksad_bottom_adtag = 0x7f090312;

  public static final int ksad_bottom_author_name = 0x7f090313;

  public static final int ksad_bottom_author_name_container = 0x7f090314;

  public static final int ksad_bottom_bar_container = 0x7f090315;

  public static final int ksad_bottom_container = 0x7f090316;

  public static final int ksad_bottom_content_container = 0x7f090317;

  public static final int ksad_bottom_content_describe = 0x7f090318;

  public static final int ksad_bottom_loading_animation_view = 0x7f090319;

  public static final int ksad_bottom_marquee_tip = 0x7f09031a;

  public static final int ksad_bottom_play_times = 0x7f09031b;

  public static final int ksad_bottom_shadow = 0x7f09031c;

  public static final int ksad_card_ad_desc = 0x7f09031d;

  public static final int ksad_card_app_close = 0x7f09031e;

  public static final int ksad_card_app_container = 0x7f09031f;

  public static final int ksad_card_app_desc = 0x7f090320;

  public static final int ksad_card_app_download_btn = 0x7f090321;

  public static final int ksad_card_app_download_count = 0x7f090322;

  public static final int ksad_card_app_icon = 0x7f090323;

  public static final int ksad_card_app_name = 0x7f090324;

  public static final int ksad_card_app_score = 0x7f090325;

  public static final int ksad_card_app_score_container = 0x7f090326;

  public static final int ksad_card_close = 0x7f090327;

  public static final int ksad_card_h5_container = 0x7f090328;

  public static final int ksad_card_h5_open_btn = 0x7f090329;

  public static final int ksad_card_logo = 0x7f09032a;

  public static final int ksad_center_loading_anim = 0x7f09032b;

  public static final int ksad_center_loading_animation_view = 0x7f09032c;

  public static final int ksad_click_mask = 0x7f09032d;

  public static final int ksad_close_btn = 0x7f09032e;

  public static final int ksad_comment_list_footer_tip = 0x7f09032f;

  public static final int ksad_comment_list_header_ad_item = 0x7f090330;

  public static final int ksad_comment_page_loading = 0x7f090331;

  public static final int ksad_container = 0x7f090332;

  public static final int ksad_content_alliance_bottom_panel_layout = 0x7f090333;

  public static final int ksad_content_alliance_trend_title = 0x7f090334;

  public static final int ksad_content_alliance_trend_type = 0x7f090335;

  public static final int ksad_content_alliance_tube_episode_name = 0x7f090336;

  public static final int ksad_content_alliance_tube_title = 0x7f090337;

  public static final int ksad_content_feed_item_video_play_img = 0x7f090338;

  public static final int ksad_content_feed_item_video_time = 0x7f090339;

  public static final int ksad_content_home_author_id = 0x7f09033a;

  public static final int ksad_content_more_report_dislike_content_item = 0x7f09033b;

  public static final int ksad_continue_btn = 0x7f09033c;

  public static final int ksad_coupon_entry = 0x7f09033d;

  public static final int ksad_coupon_entry_amount_layout = 0x7f09033e;

  public static final int ksad_coupon_entry_close_btn = 0x7f09033f;

  public static final int ksad_coupon_entry_container = 0x7f090340;

  public static final int ksad_coupon_entry_coupon_play_limit = 0x7f090341;

  public static final int ksad_coupon_entry_current_play_count = 0x7f090342;

  public static final int ksad_coupon_entry_current_total_amount = 0x7f090343;

  public static final int ksad_coupon_entry_image = 0x7f090344;

  public static final int ksad_coupon_entry_image_lottie = 0x7f090345;

  public static final int ksad_coupon_entry_play_count_layout = 0x7f090346;

  public static final int ksad_cover_container = 0x7f090347;

  public static final int ksad_data_flow_container = 0x7f090348;

  public static final int ksad_data_flow_play_btn = 0x7f090349;

  public static final int ksad_data_flow_play_tip = 0x7f09034a;

  public static final int ksad_detail_aggregate_ad_link_btn = 0x7f09034b;

  public static final int ksad_detail_aggregate_entrance_ad_icon = 0x7f09034c;

  public static final int ksad_detail_aggregate_entrance_author_img = 0x7f09034d;

  public static final int ksad_detail_aggregate_entrance_author_title = 0x7f09034e;

  public static final int ksad_detail_aggregate_entrance_close_btn = 0x7f09034f;

  public static final int ksad_detail_aggregate_entrance_des = 0x7f090350;

  public static final int ksad_detail_aggregate_entrance_layout = 0x7f090351;

  public static final int ksad_detail_aggregate_entrance_layout_vs = 0x7f090352;

  public static final int ksad_detail_call_btn = 0x7f090353;

  public static final int ksad_detail_close_btn = 0x7f090354;

  public static final int ksad_detail_reward_icon = 0x7f090355;

  public static final int ksad_detail_reward_icon_new = 0x7f090356;

  public static final int ksad_detail_reward_tip_new = 0x7f090357;

  public static final int ksad_download_bar = 0x7f090358;

  public static final int ksad_download_bar_cover = 0x7f090359;

  public static final int ksad_download_container = 0x7f09035a;

  public static final int ksad_download_icon = 0x7f09035b;

  public static final int ksad_download_install = 0x7f09035c;

  public static final int ksad_download_name = 0x7f09035d;

  public static final int ksad_download_percent_num = 0x7f09035e;

  public static final int ksad_download_progress = 0x7f09035f;

  public static final int ksad_download_progress_cover = 0x7f090360;

  public static final int ksad_download_size = 0x7f090361;

  public static final int ksad_download_status = 0x7f090362;

  public static final int ksad_download_tips_web_card_webView = 0x7f090363;

  public static final int ksad_draw_h5_logo = 0x7f090364;

  public static final int ksad_draw_tailframe_logo = 0x7f090365;

  /**
   * ksad_empty_contaienr is entry 870 (0x366), decimal 2131297126. ksad_end_close_btn follows at
   * 871 because 'm' is below 'n'.
   */
  public static final int ksad_empty_contaienr = 0x7f090366;

  public static final int ksad_end_close_btn = 0x7f090367;

  public static final int ksad_end_left_call_btn = 0x7f090368;

  public static final int ksad_end_reward_icon = 0x7f090369;

  public static final int ksad_end_reward_icon_layout = 0x7f09036a;

  public static final int ksad_end_reward_icon_new_left = 0x7f09036b;

  public static final int ksad_end_reward_icon_new_right = 0x7f09036c;

  public static final int ksad_end_right_call_btn = 0x7f09036d;

  public static final int ksad_entry2_photoleft = 0x7f09036e;

  public static final int ksad_entry2_photoright = 0x7f09036f;

  public static final int ksad_entry_viewpager = 0x7f090370;

  public static final int ksad_entryitem4_background = 0x7f090371;

  public static final int ksad_entryitem4_container = 0x7f090372;

  public static final int ksad_entryitem4_duration = 0x7f090373;

  public static final int ksad_entryitem4_thumb = 0x7f090374;

  public static final int ksad_entryitem4_title = 0x7f090375;

  public static final int ksad_entryitem5_container = 0x7f090376;

  public static final int ksad_entryitem5_like_count = 0x7f090377;

  public static final int ksad_entryitem5_thumb = 0x7f090378;

  public static final int ksad_entryitem5_title = 0x7f090379;

  public static final int ksad_entryitem_ad_app_icon = 0x7f09037a;

  public static final int ksad_entryitem_ad_bottom_viewstub = 0x7f09037b;

  public static final int ksad_entryitem_ad_btn = 0x7f09037c;

  public static final int ksad_entryitem_ad_btn_container = 0x7f09037d;

  public static final int ksad_entryitem_ad_layout = 0x7f09037e;

  public static final int ksad_entryitem_ad_mark = 0x7f09037f;

  public static final int ksad_entryitem_ad_text = 0x7f090380;

  public static final int ksad_entryitem_background = 0x7f090381;

  public static final int ksad_entryitem_lickcount = 0x7f090382;

  public static final int ksad_entryitem_lookmore = 0x7f090383;

  public static final int ksad_entryitem_photocover = 0x7f090384;

  public static final int ksad_entryitem_playbtn = 0x7f090385;

  public static final int ksad_entryitem_title = 0x7f090386;

  public static final int ksad_error_container = 0x7f090387;

  public static final int ksad_error_img = 0x7f090388;

  public static final int ksad_error_retry_btn = 0x7f090389;

  public static final int ksad_error_sub_title = 0x7f09038a;

  public static final int ksad_error_tip = 0x7f09038b;

  public static final int ksad_error_title = 0x7f09038c;

  public static final int ksad_exit_intercept_content_layout = 0x7f09038d;

  public static final int ksad_exit_intercept_dialog_layout = 0x7f09038e;

  public static final int ksad_feed_ad_label = 0x7f09038f;

  public static final int ksad_feed_item_author_icon = 0x7f090390;

  public static final int ksad_feed_item_author_like_count = 0x7f090391;

  public static final int ksad_feed_item_author_name = 0x7f090392;

  public static final int ksad_feed_item_blur_bg = 0x7f090393;

  public static final int ksad_feed_item_close = 0x7f090394;

  public static final int ksad_feed_item_cover = 0x7f090395;

  public static final int ksad_feed_item_photo_desc = 0x7f090396;

  public static final int ksad_feed_item_root = 0x7f090397;

  public static final int ksad_feed_logo = 0x7f090398;

  public static final int ksad_feed_video_container = 0x7f090399;

  public static final int ksad_feedback_content_edit = 0x7f09039a;

  public static final int ksad_feedback_content_edit_counter = 0x7f09039b;

  public static final int ksad_feedback_content_label = 0x7f09039c;

  public static final int ksad_feedback_phone_num_edit = 0x7f09039d;

  public static final int ksad_feedback_phone_num_label = 0x7f09039e;

  public static final int ksad_feedback_submit_btn = 0x7f09039f;

  public static final int ksad_feedback_titlebar_line = 0x7f0903a0;

  /**
   * ksad_feekback_center_loading_anim (929) sorts after every ksad_feedback_ name because, at the
   * fourth letter of that word, 'd' is below 'k'.
   */
  public static final int ksad_feekback_center_loading_anim = 0x7f0903a1;

  public static final int ksad_feekback_loading_container = 0x7f0903a2;

  public static final int ksad_foreground_cover = 0x7f0903a3;

  public static final int ksad_fragment_container = 0x7f0903a4;

  public static final int ksad_glide_custom_view_target_tag = 0x7f0903a5;

  public static final int ksad_guider_left_anim = 0x7f0903a6;

  public static final int ksad_guider_left_title = 0x7f0903a7;

  public static final int ksad_guider_mask = 0x7f0903a8;

  public static final int ksad_guider_up_anim = 0x7f0903a9;

  public static final int ksad_guider_up_title = 0x7f0903aa;

  public static final int ksad_h5_ad_desc = 0x7f0903ab;

  public static final int ksad_h5_container = 0x7f0903ac;

  public static final int ksad_h5_desc = 0x7f0903ad;

  public static final int ksad_h5_open = 0x7f0903ae;

  public static final int ksad_h5_open_btn = 0x7f0903af;

  public static final int ksad_h5_open_cover = 0x7f0903b0;

  public static final int ksad_home_banner_ad_content = 0x7f0903b1;

  public static final int ksad_home_banner_ad_img = 0x7f0903b2;

  public static final int ksad_home_banner_ad_layout = 0x7f0903b3;

  public static final int ksad_home_banner_ad_link_btn = 0x7f0903b4;

  public static final int ksad_home_banner_ad_link_btn_layout = 0x7f0903b5;

  public static final int ksad_home_banner_close_btn = 0x7f0903b6;

  public static final int ksad_home_banner_layout = 0x7f0903b7;

  public static final int ksad_home_banner_layout_vs = 0x7f0903b8;

  public static final int ksad_home_bottom_ad_banner_web = 0x7f0903b9;

  public static final int ksad_home_bottom_banner_layout_vs = 0x7f0903ba;

  public static final int ksad_home_content_layout = 0x7f0903bb;

  public static final int ksad_home_interstitial_ad_container = 0x7f0903bc;

  public static final int ksad_home_interstitial_ad_web_view = 0x7f0903bd;

  public static final int ksad_home_open_coupon_web_view = 0x7f0903be;

  public static final int ksad_home_open_coupon_webview_container = 0x7f0903bf;

  public static final int ksad_home_profile_author_icon = 0x7f0903c0;

  public static final int ksad_home_profile_author_name = 0x7f0903c1;

  public static final int ksad_home_profile_author_photo_count = 0x7f0903c2;

  public static final int ksad_home_profile_bottom_layout = 0x7f0903c3;

  public static final int ksad_home_profile_layout = 0x7f0903c4;

  public static final int ksad_home_profile_recycler_view = 0x7f0903c5;

  public static final int ksad_home_profile_title = 0x7f0903c6;

  public static final int ksad_home_root_container = 0x7f0903c7;

  public static final int ksad_horizontal_back_btn = 0x7f0903c8;

  public static final int ksad_horizontal_detail_bottom_bg = 0x7f0903c9;

  public static final int ksad_horizontal_detail_top_bg = 0x7f0903ca;

  public static final int ksad_horizontal_detail_total_bg = 0x7f0903cb;

  /**
   * ksad_horizontal_detail_video_bottom_controller (972) precedes its extensions _play (973),
   * _play_time (974), _progress (975) and _total_time (976).
   * ksad_horizontal_detail_video_bottom_progress comes after them at 977, since 'c' is below 'p'.
   */
  public static final int ksad_horizontal_detail_video_bottom_controller = 0x7f0903cc;

  public static final int ksad_horizontal_detail_video_bottom_controller_play = 0x7f0903cd;

  public static final int ksad_horizontal_detail_video_bottom_controller_play_time = 0x7f0903ce;

  public static final int ksad_horizontal_detail_video_bottom_controller_progress = 0x7f0903cf;

  public static final int ksad_horizontal_detail_video_bottom_controller_total_time = 0x7f0903d0;

  public static final int ksad_horizontal_detail_video_bottom_progress = 0x7f0903d1;

  public static final int ksad_horizontal_detail_video_error_btn = 0x7f0903d2;

  public static final int ksad_horizontal_detail_video_error_content = 0x7f0903d3;

  public static final int ksad_horizontal_detail_video_error_layout = 0x7f0903d4;

  public static final int ksad_horizontal_detail_video_related_bg_img = 0x7f0903d5;

  public static final int ksad_horizontal_detail_video_related_header_arrow = 0x7f0903d6;

  public static final int ksad_horizontal_detail_video_related_header_date = 0x7f0903d7;

  public static final int ksad_horizontal_detail_video_related_header_desc = 0x7f0903d8;

  public static final int ksad_horizontal_detail_video_related_header_desc_layout = 0x7f0903d9;

  public static final int ksad_horizontal_detail_video_related_header_layout = 0x7f0903da;

  public static final int ksad_horizontal_detail_video_related_header_watch_time = 0x7f0903db;

  public static final int ksad_horizontal_detail_video_related_item_author = 0x7f0903dc;

  public static final int ksad_horizontal_detail_video_related_item_cover = 0x7f0903dd;

  public static final int ksad_horizontal_detail_video_related_item_time = 0x7f0903de;

  public static final int ksad_horizontal_detail_video_related_item_title = 0x7f0903df;

  public static final int ksad_horizontal_detail_video_related_item_view = 0x7f0903e0;

  public static final int ksad_horizontal_detail_video_related_item_watch_count = 0x7f0903e1;

  public static final int ksad_horizontal_detail_video_related_loading_bg = 0x7f0903e2;

  public static final int ksad_horizontal_detail_video_related_page_loading = 0x7f0903e3;

  public static final int ksad_horizontal_detail_video_related_recycler_view = 0x7f0903e4;

  public static final int ksad_horizontal_detail_video_related_suggest_log_view = 0x7f0903e5;

  public static final int ksad_horizontal_detail_video_replay_btn = 0x7f0903e6;

  public static final int ksad_horizontal_detail_video_water_mark = 0x7f0903e7;

  public static final int ksad_horizontal_feed_item_video = 0x7f0903e8;

  public static final int ksad_horizontal_feed_item_video_author_icon = 0x7f0903e9;

  public static final int ksad_horizontal_feed_item_video_author_name = 0x7f0903ea;

  public static final int ksad_horizontal_feed_item_video_bg_img = 0x7f0903eb;

  public static final int ksad_horizontal_feed_item_video_img = 0x7f0903ec;

  public static final int ksad_horizontal_feed_item_video_like_count = 0x7f0903ed;

  public static final int ksad_horizontal_feed_item_video_suggest_log_view = 0x7f0903ee;

  public static final int ksad_horizontal_feed_item_video_time = 0x7f0903ef;

  public static final int ksad_horizontal_feed_item_video_title = 0x7f0903f0;

  public static final int ksad_horizontal_feed_item_video_video = 0x7f0903f1;

  public static final int ksad_horizontal_feed_item_video_watch_time = 0x7f0903f2;

  public static final int ksad_horizontal_feed_loading = 0x7f0903f3;

  public static final int ksad_horizontal_feed_refresh_layout = 0x7f0903f4;

  public static final int ksad_horizontal_fragment_container = 0x7f0903f5;

  public static final int ksad_horizontal_play_end_web_card = 0x7f0903f6;

  public static final int ksad_horizontal_refresh_lottie = 0x7f0903f7;

  public static final int ksad_horizontal_refresh_view = 0x7f0903f8;

  public static final int ksad_horizontal_video_center_play = 0x7f0903f9;

  public static final int ksad_horizontal_video_container = 0x7f0903fa;

  public static final int ksad_horizontal_video_desc_author_icon = 0x7f0903fb;

  public static final int ksad_horizontal_video_desc_author_name = 0x7f0903fc;

  public static final int ksad_horizontal_video_desc_like_count = 0x7f0903fd;

  public static final int ksad_horizontal_video_desc_view = 0x7f0903fe;

  public static final int ksad_horizontal_video_first_frame = 0x7f0903ff;

  public static final int ksad_horizontal_video_first_frame_bg_img = 0x7f090400;

  public static final int ksad_horizontal_video_player = 0x7f090401;

  public static final int ksad_horizontal_video_player_view = 0x7f090402;

  public static final int ksad_horizontal_video_related_fragment_container = 0x7f090403;

  /**
   * ksad_host_list (1028, 0x404) precedes the ksad_hot_list_ names because, in host against hot,
   * the third letters are 's' and 't'.
   */
  public static final int ksad_host_list = 0x7f090404;

  public static final int ksad_hot_list_item_cover_img = 0x7f090405;

  public static final int ksad_hot_list_item_icon = 0x7f090406;

  public static final int ksad_hot_list_item_rank = 0x7f090407;

  public static final int ksad_hot_list_item_rank_label = 0x7f090408;

  public static final int ksad_hot_list_item_title = 0x7f090409;

  public static final int ksad_hot_list_item_video_count = 0x7f09040a;

  public static final int ksad_hot_list_item_view_count = 0x7f09040b;

  public static final int ksad_image_container = 0x7f09040c;

  public static final int ksad_install_tips_close = 0x7f09040d;

  public static final int ksad_install_tips_content = 0x7f09040e;

  public static final int ksad_install_tips_icon = 0x7f09040f;

  public static final int ksad_install_tips_install = 0x7f090410;

  public static final int ksad_interactive_landing_page_container = 0x7f090411;

  public static final int ksad_interstitial_close = 0x7f090412;

  public static final int ksad_interstitial_count_down = 0x7f090413;

  public static final int ksad_interstitial_desc = 0x7f090414;

  public static final int ksad_interstitial_download_btn = 0x7f090415;

  public static final int ksad_interstitial_logo = 0x7f090416;

  public static final int ksad_interstitial_mute = 0x7f090417;

  public static final int ksad_interstitial_native = 0x7f090418;

  public static final int ksad_interstitial_play = 0x7f090419;

  public static final int ksad_interstitial_play_end = 0x7f09041a;

  public static final int ksad_interstitial_playing = 0x7f09041b;

  /**
   * ksad_item_touch_helper_previous_elevation is entry 1052, 0x7f09041c, decimal 2131297308.
   */
  public static final int ksad_item_touch_helper_previous_elevation = 0x7f09041c;

  public static final int ksad_js_bottom = 0x7f09041d;

  public static final int ksad_js_slide_black = 0x7f09041e;

  public static final int ksad_js_top = 0x7f09041f;

  public static final int ksad_kwad_active_webview = 0x7f090420;

  public static final int ksad_kwad_active_webview_container = 0x7f090421;

  public static final int ksad_kwad_adwebview = 0x7f090422;

  public static final int ksad_kwad_titlebar = 0x7f090423;

  public static final int ksad_kwad_titlebar_back_btn = 0x7f090424;

  public static final int ksad_kwad_titlebar_lefimg = 0x7f090425;

  public static final int ksad_kwad_titlebar_right_btn = 0x7f090426;

  public static final int ksad_kwad_titlebar_title = 0x7f090427;

  public static final int ksad_kwad_web_navi_back = 0x7f090428;

  public static final int ksad_kwad_web_navi_close = 0x7f090429;

  public static final int ksad_kwad_web_title_bar = 0x7f09042a;

  public static final int ksad_kwad_web_titlebar = 0x7f09042b;

  public static final int ksad_landing_page_container = 0x7f09042c;

  public static final int ksad_landing_page_root = 0x7f09042d;

  public static final int ksad_light_progress = 0x7f09042e;

  public static final int ksad_live_border_anim = 0x7f09042f;

  public static final int ksad_live_entry_icon = 0x7f090430;

  public static final int ksad_live_tip_icon = 0x7f090431;

  public static final int ksad_load_error_img = 0x7f090432;

  public static final int ksad_load_error_tip = 0x7f090433;

  public static final int ksad_load_error_title = 0x7f090434;

  public static final int ksad_loading_anim = 0x7f090435;

  public static final int ksad_loading_lottie = 0x7f090436;

  public static final int ksad_loading_tip = 0x7f090437;

  public static final int ksad_loading_view = 0x7f090438;

  public static final int ksad_logo_container = 0x7f090439;

  public static final int ksad_logo_icon = 0x7f09043a;

  public static final int ksad_logo_text = 0x7f09043b;

  public static final int ksad_message_toast_txt = 0x7f09043c;

  public static final int ksad_middle_end_card = 0x7f09043d;

  public static final int ksad_middle_end_card_native = 0x7f09043e;

  public static final int ksad_middle_end_card_webview_container = 0x7f09043f;

  public static final int ksad_mini_web_card_container = 0x7f090440;

  public static final int ksad_mini_web_card_webView = 0x7f090441;

  public static final int ksad_more_report_dislike_close_btn = 0x7f090442;

  public static final int ksad_more_report_dislike_commit_btn = 0x7f090443;

  public static final int ksad_more_report_dislike_content_layout = 0x7f090444;

  public static final int ksad_more_report_dislike_panel_layout = 0x7f090445;

  public static final int ksad_more_report_dislike_panel_tilte = 0x7f090446;

  public static final int ksad_more_report_dislike_title_layout = 0x7f090447;

  public static final int ksad_no_more_tip = 0x7f090448;

  public static final int ksad_normal_text = 0x7f090449;

  public static final int ksad_other_loading_anim = 0x7f09044a;

  public static final int ksad_page_close = 0x7f09044b;

  public static final int ksad_page_content = 0x7f09044c;

  public static final int ksad_page_float_close = 0x7f09044d;

  public static final int ksad_page_loading = 0x7f09044e;

  public static final int ksad_page_space = 0x7f09044f;

  public static final int ksad_page_title_bar = 0x7f090450;

  public static final int ksad_patch_ad_app_status = 0x7f090451;

  public static final int ksad_patch_ad_close_btn = 0x7f090452;

  public static final int ksad_patch_ad_mark = 0x7f090453;

  public static final int ksad_patch_ad_mid_line = 0x7f090454;

  public static final int ksad_patch_ad_title = 0x7f090455;

  public static final int ksad_patch_ad_view_stub = 0x7f090456;

  public static final int ksad_patch_icon = 0x7f090457;

  public static final int ksad_photo_bottom_panel_buttons_layout = 0x7f090458;

  public static final int ksad_photo_bottom_panel_cancel_button = 0x7f090459;

  public static final int ksad_photo_comment_bottom_ad_panel = 0x7f09045a;

  public static final int ksad_photo_comment_button = 0x7f09045b;

  public static final int ksad_photo_comment_count_text = 0x7f09045c;

  public static final int ksad_photo_comment_frame = 0x7f09045d;

  public static final int ksad_photo_comment_item_avatar = 0x7f09045e;

  public static final int ksad_photo_comment_item_comment = 0x7f09045f;

  public static final int ksad_photo_comment_item_content_frame = 0x7f090460;

  public static final int ksad_photo_comment_item_created_time = 0x7f090461;

  public static final int ksad_photo_comment_item_flag_img = 0x7f090462;

  public static final int ksad_photo_comment_item_like_frame = 0x7f090463;

  public static final int ksad_photo_comment_item_name = 0x7f090464;

  public static final int ksad_photo_comment_item_self_img = 0x7f090465;

  public static final int ksad_photo_comment_like_animation_view = 0x7f090466;

  public static final int ksad_photo_comment_like_button_image = 0x7f090467;

  public static final int ksad_photo_comment_like_count_text = 0x7f090468;

  public static final int ksad_photo_comment_list_content = 0x7f090469;

  public static final int ksad_photo_comment_list_panel = 0x7f09046a;

  public static final int ksad_photo_comment_list_panel_close = 0x7f09046b;

  public static final int ksad_photo_comment_list_panel_layout = 0x7f09046c;

  public static final int ksad_photo_comment_list_panel_title = 0x7f09046d;

  public static final int ksad_photo_comment_list_space = 0x7f09046e;

  public static final int ksad_photo_debug_view = 0x7f09046f;

  public static final int ksad_photo_detail_bottom_toolbar = 0x7f090470;

  public static final int ksad_photo_func_button_image = 0x7f090471;

  public static final int ksad_photo_func_button_text = 0x7f090472;

  public static final int ksad_photo_hot_enter_label = 0x7f090473;

  public static final int ksad_photo_hot_scroll_more_hot_label = 0x7f090474;

  public static final int ksad_photo_hot_up_arrow = 0x7f090475;

  public static final int ksad_photo_like_animation_view = 0x7f090476;

  public static final int ksad_photo_like_button_image = 0x7f090477;

  public static final int ksad_photo_like_count_text = 0x7f090478;

  public static final int ksad_photo_more_button = 0x7f090479;

  public static final int ksad_photo_trend_container = 0x7f09047a;

  public static final int ksad_photo_tube_title_container = 0x7f09047b;

  public static final int ksad_photo_widget_ad_icon = 0x7f09047c;

  public static final int ksad_photo_widget_ad_tips = 0x7f09047d;

  public static final int ksad_photo_widget_download_bg = 0x7f09047e;

  public static final int ksad_photo_widget_download_text = 0x7f09047f;

  public static final int ksad_play_detail_top_toolbar = 0x7f090480;

  public static final int ksad_play_end_top_toolbar = 0x7f090481;

  public static final int ksad_play_end_web_card = 0x7f090482;

  public static final int ksad_play_end_web_card_container = 0x7f090483;

  public static final int ksad_play_web_card_webView = 0x7f090484;

  public static final int ksad_playable_webview = 0x7f090485;

  public static final int ksad_preload_container = 0x7f090486;

  public static final int ksad_product_name = 0x7f090487;

  public static final int ksad_profile_appbar = 0x7f090488;

  public static final int ksad_profile_author_icon = 0x7f090489;

  public static final int ksad_profile_author_name = 0x7f09048a;

  public static final int ksad_profile_back = 0x7f09048b;

  public static final int ksad_profile_fans = 0x7f09048c;

  public static final int ksad_profile_fans_count = 0x7f09048d;

  public static final int ksad_profile_follow = 0x7f09048e;

  public static final int ksad_profile_follow_count = 0x7f09048f;

  public static final int ksad_profile_header_bg = 0x7f090490;

  public static final int ksad_profile_item_root = 0x7f090491;

  public static final int ksad_profile_left_back = 0x7f090492;

  public static final int ksad_profile_left_back_normal = 0x7f090493;

  public static final int ksad_profile_left_back_shadow = 0x7f090494;

  public static final int ksad_profile_like_count = 0x7f090495;

  public static final int ksad_profile_like_icon = 0x7f090496;

  public static final int ksad_profile_net_error_tips_layout = 0x7f090497;

  public static final int ksad_profile_right_btn = 0x7f090498;

  public static final int ksad_profile_title = 0x7f090499;

  public static final int ksad_profile_title_bar = 0x7f09049a;

  public static final int ksad_profile_video_img = 0x7f09049b;

  public static final int ksad_profile_view_pager = 0x7f09049c;

  public static final int ksad_profile_watched_tip = 0x7f09049d;

  public static final int ksad_progress_bar = 0x7f09049e;

  public static final int ksad_progress_bg = 0x7f09049f;

  public static final int ksad_progress_container = 0x7f0904a0;

  public static final int ksad_pull_to_refresh_animation_view = 0x7f0904a1;

  public static final int ksad_pull_to_refresh_text = 0x7f0904a2;

  public static final int ksad_recycler_container = 0x7f0904a3;

  public static final int ksad_recycler_view = 0x7f0904a4;

  public static final int ksad_refresh_layout = 0x7f0904a5;

  public static final int ksad_related_close_button = 0x7f0904a6;

  public static final int ksad_related_container = 0x7f0904a7;

  public static final int ksad_related_like_count = 0x7f0904a8;

  public static final int ksad_related_like_icon = 0x7f0904a9;

  public static final int ksad_related_panel = 0x7f0904aa;

  public static final int ksad_related_panel_view_stub = 0x7f0904ab;

  public static final int ksad_related_recycler_view = 0x7f0904ac;

  public static final int ksad_related_space = 0x7f0904ad;

  public static final int ksad_related_title = 0x7f0904ae;

  public static final int ksad_related_video_cover = 0x7f0904af;

  public static final int ksad_related_video_item_root = 0x7f0904b0;

  public static final int ksad_retry_btn = 0x7f0904b1;

  public static final int ksad_reward_container_new = 0x7f0904b2;

  public static final int ksad_reward_mini_card_close = 0x7f0904b3;

  public static final int ksad_root_container = 0x7f0904b4;

  /**
   * ksad_score_fifth (1205) precedes ksad_score_fourth (1206). The order is alphabetical, with 'i'
   * before 'o', not by the rank the words name.
   */
  public static final int ksad_score_fifth = 0x7f0904b5;

  public static final int ksad_score_fourth = 0x7f0904b6;

  public static final int ksad_shoot_refresh_view = 0x7f0904b7;

  public static final int ksad_skip_icon = 0x7f0904b8;

  public static final int ksad_slide_left_guide = 0x7f0904b9;

  public static final int ksad_slide_left_guide_view_stub = 0x7f0904ba;

  public static final int ksad_slide_play_like_image = 0x7f0904bb;

  public static final int ksad_slide_play_view_pager = 0x7f0904bc;

  public static final int ksad_slide_profile_container = 0x7f0904bd;

  public static final int ksad_slide_profile_cover = 0x7f0904be;

  public static final int ksad_slide_profile_selected = 0x7f0904bf;

  public static final int ksad_slide_profile_video_play_btn = 0x7f0904c0;

  public static final int ksad_slide_shoot_refresh_view = 0x7f0904c1;

  public static final int ksad_slide_up_guide = 0x7f0904c2;

  public static final int ksad_slide_up_guide_view_stub = 0x7f0904c3;

  public static final int ksad_space = 0x7f0904c4;

  public static final int ksad_splash_background = 0x7f0904c5;

  public static final int ksad_splash_close_btn = 0x7f0904c6;

  public static final int ksad_splash_foreground = 0x7f0904c7;

  public static final int ksad_splash_frame = 0x7f0904c8;

  public static final int ksad_splash_logo_container = 0x7f0904c9;

  public static final int ksad_splash_preload_tips = 0x7f0904ca;

  public static final int ksad_splash_root_container = 0x7f0904cb;

  public static final int ksad_splash_skip_time = 0x7f0904cc;

  public static final int ksad_splash_sound = 0x7f0904cd;

  public static final int ksad_splash_texture = 0x7f0904ce;

  public static final int ksad_splash_v_plus = 0x7f0904cf;

  public static final int ksad_splash_video_player = 0x7f0904d0;

  public static final int ksad_splash_web_card_webView = 0x7f0904d1;

  public static final int ksad_status_tv = 0x7f0904d2;

  public static final int ksad_swipe = 0x7f0904d3;

  public static final int ksad_tab_strip = 0x7f0904d4;

  public static final int ksad_tab_text = 0x7f0904d5;

  public static final int ksad_tf_h5_ad_desc = 0x7f0904d6;

  public static final int ksad_tf_h5_open_btn = 0x7f0904d7;

  public static final int ksad_title = 0x7f0904d8;

  public static final int ksad_title_bar = 0x7f0904d9;

  public static final int ksad_titlebar_back_btn = 0x7f0904da;

  public static final int ksad_top_container = 0x7f0904db;

  public static final int ksad_top_container_product = 0x7f0904dc;

  public static final int ksad_top_outer = 0x7f0904dd;

  public static final int ksad_top_toolbar_close_tip = 0x7f0904de;

  public static final int ksad_translate_progress = 0x7f0904df;

  public static final int ksad_trend_feed_margin = 0x7f0904e0;

  public static final int ksad_trend_list_panel = 0x7f0904e1;

  public static final int ksad_trend_list_panel_close_button = 0x7f0904e2;

  public static final int ksad_trend_list_panel_layout = 0x7f0904e3;

  public static final int ksad_trend_list_panel_space = 0x7f0904e4;

  public static final int ksad_trend_panel_title = 0x7f0904e5;

  public static final int ksad_trends_feed_info_text = 0x7f0904e6;

  public static final int ksad_trends_feed_title = 0x7f0904e7;

  public static final int ksad_trends_feed_title_info = 0x7f0904e8;

  public static final int ksad_trends_rolling_container = 0x7f0904e9;

  public static final int ksad_trends_rolling_trend_name1 = 0x7f0904ea;

  public static final int ksad_trends_rolling_trend_name2 = 0x7f0904eb;

  public static final int ksad_trends_rolling_trend_name_layout = 0x7f0904ec;

  public static final int ksad_tube_appbar = 0x7f0904ed;

  public static final int ksad_tube_author_info = 0x7f0904ee;

  public static final int ksad_tube_author_info_area = 0x7f0904ef;

  public static final int ksad_tube_author_name = 0x7f0904f0;

  public static final int ksad_tube_author_name_label = 0x7f0904f1;

  public static final int ksad_tube_description = 0x7f0904f2;

  public static final int ksad_tube_detail_back_button = 0x7f0904f3;

  public static final int ksad_tube_detail_back_button_shadow = 0x7f0904f4;

  public static final int ksad_tube_detail_grid_loading = 0x7f0904f5;

  public static final int ksad_tube_detail_grid_no_more_tip = 0x7f0904f6;

  public static final int ksad_tube_detail_header = 0x7f0904f7;

  public static final int ksad_tube_divider_line = 0x7f0904f8;

  public static final int ksad_tube_enter_arrow = 0x7f0904f9;

  public static final int ksad_tube_enter_container = 0x7f0904fa;

  public static final int ksad_tube_enter_episode_name = 0x7f0904fb;

  public static final int ksad_tube_enter_name = 0x7f0904fc;

  public static final int ksad_tube_enter_play_count = 0x7f0904fd;

  public static final int ksad_tube_episode_detail_back = 0x7f0904fe;

  public static final int ksad_tube_fragment_loading = 0x7f0904ff;

  public static final int ksad_tube_grid = 0x7f090500;

  public static final int ksad_tube_hot_list_label = 0x7f090501;

  public static final int ksad_tube_hot_tube_item_author_name = 0x7f090502;

  public static final int ksad_tube_hot_tube_item_name = 0x7f090503;

  public static final int ksad_tube_hot_tube_item_name_arrow = 0x7f090504;

  public static final int ksad_tube_hot_tube_item_scroll_view = 0x7f090505;

  public static final int ksad_tube_hot_tube_item_tag = 0x7f090506;

  public static final int ksad_tube_hot_tube_item_title_area = 0x7f090507;

  public static final int ksad_tube_hot_tube_item_update_info = 0x7f090508;

  public static final int ksad_tube_left_back = 0x7f090509;

  public static final int ksad_tube_loading_mask_view = 0x7f09050a;

  public static final int ksad_tube_name = 0x7f09050b;

  public static final int ksad_tube_profile_no_more_tip_tv = 0x7f09050c;

  public static final int ksad_tube_recycler_view = 0x7f09050d;

  public static final int ksad_tube_tag_list_container = 0x7f09050e;

  public static final int ksad_tube_title = 0x7f09050f;

  public static final int ksad_tube_title_bar = 0x7f090510;

  public static final int ksad_tube_trend_episode_cover = 0x7f090511;

  public static final int ksad_tube_trend_episode_more = 0x7f090512;

  public static final int ksad_tube_trend_episode_name = 0x7f090513;

  public static final int ksad_tube_trend_item_viewpager = 0x7f090514;

  public static final int ksad_tube_update_info = 0x7f090515;

  public static final int ksad_video_app_tail_frame = 0x7f090516;

  public static final int ksad_video_blur_bg = 0x7f090517;

  public static final int ksad_video_bottom_container = 0x7f090518;

  public static final int ksad_video_complete_app_container = 0x7f090519;

  public static final int ksad_video_complete_app_icon = 0x7f09051a;

  public static final int ksad_video_complete_h5_container = 0x7f09051b;

  public static final int ksad_video_container = 0x7f09051c;

  public static final int ksad_video_container_bg = 0x7f09051d;

  public static final int ksad_video_control_button = 0x7f09051e;

  public static final int ksad_video_control_container = 0x7f09051f;

  public static final int ksad_video_control_fullscreen = 0x7f090520;

  public static final int ksad_video_control_fullscreen_container = 0x7f090521;

  public static final int ksad_video_control_fullscreen_title = 0x7f090522;

  public static final int ksad_video_control_play_button = 0x7f090523;

  public static final int ksad_video_control_play_duration = 0x7f090524;

  public static final int ksad_video_control_play_status = 0x7f090525;

  public static final int ksad_video_control_play_total = 0x7f090526;

  public static final int ksad_video_count_down = 0x7f090527;

  public static final int ksad_video_count_down_new = 0x7f090528;

  public static final int ksad_video_cover = 0x7f090529;

  public static final int ksad_video_cover_image = 0x7f09052a;

  public static final int ksad_video_error_container = 0x7f09052b;

  public static final int ksad_video_fail_tip = 0x7f09052c;

  public static final int ksad_video_first_frame = 0x7f09052d;

  public static final int ksad_video_first_frame_container = 0x7f09052e;

  public static final int ksad_video_h5_tail_frame = 0x7f09052f;

  public static final int ksad_video_landscape_horizontal = 0x7f090530;

  public static final int ksad_video_landscape_vertical = 0x7f090531;

  public static final int ksad_video_network_unavailable = 0x7f090532;

  public static final int ksad_video_place_holder = 0x7f090533;

  public static final int ksad_video_play_bar_app_landscape = 0x7f090534;

  public static final int ksad_video_play_bar_app_portrait = 0x7f090535;

  public static final int ksad_video_play_bar_h5 = 0x7f090536;

  public static final int ksad_video_player = 0x7f090537;

  public static final int ksad_video_portrait_horizontal = 0x7f090538;

  public static final int ksad_video_portrait_vertical = 0x7f090539;

  public static final int ksad_video_progress = 0x7f09053a;

  public static final int ksad_video_seek_bar = 0x7f09053b;

  public static final int ksad_video_seek_duration = 0x7f09053c;

  public static final int ksad_video_seek_progress = 0x7f09053d;

  public static final int ksad_video_seek_tip_layout = 0x7f09053e;

  public static final int ksad_video_sound_switch = 0x7f09053f;

  public static final int ksad_video_tail_frame = 0x7f090540;

  public static final int ksad_video_tail_frame_container = 0x7f090541;

  public static final int ksad_video_text_below = 0x7f090542;

  public static final int ksad_video_tf_logo = 0x7f090543;

  public static final int ksad_video_thumb_container = 0x7f090544;

  public static final int ksad_video_thumb_image = 0x7f090545;

  public static final int ksad_video_thumb_img = 0x7f090546;

  public static final int ksad_video_thumb_left = 0x7f090547;

  public static final int ksad_video_thumb_mid = 0x7f090548;

  public static final int ksad_video_thumb_right = 0x7f090549;

  public static final int ksad_video_water_mark = 0x7f09054a;

  public static final int ksad_video_water_mark_logo = 0x7f09054b;

  public static final int ksad_video_water_mark_text = 0x7f09054c;

  /**
   * ksad_video_webView (1357) and ksad_video_webview (1358) differ only in the case of one letter,
   * yet they are distinct, adjacent constants; 'V' (0x56) is below 'v' (0x76).
   */
  public static final int ksad_video_webView = 0x7f09054d;

  public static final int ksad_video_webview = 0x7f09054e;

  public static final int ksad_view_pager = 0x7f09054f;

  public static final int ksad_web_card_container = 0x7f090550;

  public static final int ksad_web_card_frame = 0x7f090551;

  public static final int ksad_web_card_webView = 0x7f090552;

  public static final int ksad_web_download_container = 0x7f090553;

  public static final int ksad_web_download_progress = 0x7f090554;

  public static final int ksad_web_exit_intercept_negative_btn = 0x7f090555;

  public static final int ksad_web_exit_intercept_positive_btn = 0x7f090556;

  public static final int ksad_web_tip_bar = 0x7f090557;

  public static final int ksad_web_tip_bar_textview = 0x7f090558;

  public static final int ksad_web_tip_close_btn = 0x7f090559;

  public static final int ksad_web_video_seek_bar = 0x7f09055a;

  /**
   * ksad_web_view, entry 1371 (0x55b), closes the ksad_ run: 1371 − 736 + 1 gives its 636 names.
   */
  public static final int ksad_web_view = 0x7f09055b;

  /**
   * labeled is entry 1372, 0x7f09055c, decimal 2131297628, directly after the last ksad_ name.
   */
  public static final int labeled = 0x7f09055c;

  public static final int largeLabel = 0x7f09055d;

  public static final int lav_auto_clean = 0x7f09055e;

  public static final int lav_auto_clean_complete = 0x7f09055f;

  public static final int lav_auto_clean_complete_stars = 0x7f090560;

  public static final int lav_battery_clean = 0x7f090561;

  public static final int lav_battery_scan = 0x7f090562;

  public static final int lav_bg = 0x7f090563;

  public static final int lav_bottom_1 = 0x7f090564;

  public static final int lav_bottom_2 = 0x7f090565;

  public static final int lav_bottom_3 = 0x7f090566;

  public static final int lav_complex_clean = 0x7f090567;

  public static final int lav_complex_clean_stars = 0x7f090568;

  public static final int lav_complex_deep_clean = 0x7f090569;

  public static final int lav_complex_scan = 0x7f09056a;

  public static final int lav_complex_text = 0x7f09056b;

  public static final int lav_compress_loading = 0x7f09056c;

  public static final int lav_cpu_cooler_clean = 0x7f09056d;

  public static final int lav_cpu_cooler_scan = 0x7f09056e;

  public static final int lav_guide = 0x7f09056f;

  public static final int lav_hand = 0x7f090570;

  public static final int lav_intelligent = 0x7f090571;

  public static final int lav_loading = 0x7f090572;

  public static final int lav_memory_clean = 0x7f090573;

  public static final int lav_network_boost_anim = 0x7f090574;

  public static final int lav_network_result_anim = 0x7f090575;

  public static final int lav_only_anim = 0x7f090576;

  public static final int lav_rubbish_clean = 0x7f090577;

  public static final int lav_rubbish_clean_stars = 0x7f090578;

  public static final int lav_save = 0x7f090579;

  public static final int lav_scan = 0x7f09057a;

  public static final int lav_virus_kill = 0x7f09057b;

  public static final int lav_virus_scan = 0x7f09057c;

  /**
   * layout (1405) heads the layout_ names, which run through layout_zip_img_more at 1441.
   */
  public static final int layout = 0x7f09057d;

  public static final int layout_ad = 0x7f09057e;

  public static final int layout_ad_content = 0x7f09057f;

  public static final int layout_battery = 0x7f090580;

  public static final int layout_battery_scan = 0x7f090581;

  public static final int layout_cpu_cooler = 0x7f090582;

  public static final int layout_element = 0x7f090583;

  public static final int layout_element_ad_item = 0x7f090584;

  public static final int layout_feed_ad_item = 0x7f090585;

  public static final int layout_feed_image_group = 0x7f090586;

  public static final int layout_file_manager_big_file = 0x7f090587;

  public static final int layout_file_manager_img_group = 0x7f090588;

  public static final int layout_file_manager_img_more = 0x7f090589;

  public static final int layout_file_manager_same_img = 0x7f09058a;

  public static final int layout_file_manager_video = 0x7f09058b;

  public static final int layout_file_manager_voice = 0x7f09058c;

  public static final int layout_file_manager_wx_clean = 0x7f09058d;

  public static final int layout_group_top = 0x7f09058e;

  public static final int layout_header_view = 0x7f09058f;

  public static final int layout_home_network_optimization = 0x7f090590;

  public static final int layout_interval_ad = 0x7f090591;

  public static final int layout_memory = 0x7f090592;

  public static final int layout_only_anim_splash_ad = 0x7f090593;

  public static final int layout_rubbish = 0x7f090594;

  public static final int layout_rubbish_content = 0x7f090595;

  public static final int layout_same_img_filter = 0x7f090596;

  public static final int layout_select = 0x7f090597;

  public static final int layout_similar_img_group = 0x7f090598;

  public static final int layout_similar_img_more = 0x7f090599;

  public static final int layout_splash_ad = 0x7f09059a;

  public static final int layout_splash_bottom = 0x7f09059b;

  public static final int layout_theme = 0x7f09059c;

  public static final int layout_used_memory = 0x7f09059d;

  public static final int layout_used_storage = 0x7f09059e;

  public static final int layout_virus_splash_ad = 0x7f09059f;

  public static final int layout_zip_img_group = 0x7f0905a0;

  public static final int layout_zip_img_more = 0x7f0905a1;

  public static final int left = 0x7f0905a2;

  public static final int left_icon = 0x7f0905a3;

  public static final int left_space = 0x7f0905a4;

  public static final int left_text = 0x7f0905a5;

  public static final int lev_empty_view = 0x7f0905a6;

  public static final int light = 0x7f0905a7;

  public static final int line = 0x7f0905a8;

  /**
   * line1 is entry 1449 and line3 is entry 1450. No line2 constant exists here, so the two are
   * adjacent and the digit can't be used as an offset.
   */
  public static final int line1 = 0x7f0905a9;

  public static final int line3 = 0x7f0905aa;

  public static final int linear = 0x7f0905ab;

  public static final int listMode = 0x7f0905ac;

  public static final int list_item = 0x7f0905ad;

  public static final int list_layout = 0x7f0905ae;

  /**
   * ll_ad_content opens the ll_ names at entry 1455 (0x5af); they run to ll_virus_kill at 1498,
   * which makes 44 names.
   */
  public static final int ll_ad_content = 0x7f0905af;

  public static final int ll_ad_unlock = 0x7f0905b0;

  public static final int ll_appwidget = 0x7f0905b1;

  public static final int ll_auto_clean = 0x7f0905b2;

  public static final int ll_auto_result = 0x7f0905b3;

  public static final int ll_auto_scan = 0x7f0905b4;

  public static final int ll_bottom_delete_hint = 0x7f0905b5;

  public static final int ll_button_bottom = 0x7f0905b6;

  public static final int ll_child_item = 0x7f0905b7;

  public static final int ll_clean_last = 0x7f0905b8;

  public static final int ll_click = 0x7f0905b9;

  public static final int ll_container = 0x7f0905ba;

  public static final int ll_content = 0x7f0905bb;

  public static final int ll_cut_action = 0x7f0905bc;

  public static final int ll_cut_result = 0x7f0905bd;

  public static final int ll_download = 0x7f0905be;

  public static final int ll_fun = 0x7f0905bf;

  public static final int ll_group_item = 0x7f0905c0;

  public static final int ll_guide = 0x7f0905c1;

  public static final int ll_loading = 0x7f0905c2;

  public static final int ll_memory_booster_top = 0x7f0905c3;

  public static final int ll_memory_top = 0x7f0905c4;

  public static final int ll_menu = 0x7f0905c5;

  public static final int ll_more_action = 0x7f0905c6;

  public static final int ll_more_action_btn = 0x7f0905c7;

  public static final int ll_more_action_content_layout = 0x7f0905c8;

  public static final int ll_more_action_next = 0x7f0905c9;

  public static final int ll_more_action_title_layout = 0x7f0905ca;

  public static final int ll_number = 0x7f0905cb;

  public static final int ll_picture_num = 0x7f0905cc;

  public static final int ll_picture_result = 0x7f0905cd;

  public static final int ll_pp_scan = 0x7f0905ce;

  public static final int ll_protocol = 0x7f0905cf;

  public static final int ll_recommend = 0x7f0905d0;

  public static final int ll_released = 0x7f0905d1;

  public static final int ll_result_action = 0x7f0905d2;

  public static final int ll_result_action_item = 0x7f0905d3;

  public static final int ll_result_desc = 0x7f0905d4;

  public static final int ll_result_top = 0x7f0905d5;

  public static final int ll_scan_desc = 0x7f0905d6;

  public static final int ll_shortvideo = 0x7f0905d7;

  public static final int ll_similar_picture = 0x7f0905d8;

  public static final int ll_total = 0x7f0905d9;

  public static final int ll_virus_kill = 0x7f0905da;

  /**
   * load_bottom, load_more and load_top are entries 1499 to 1501, and loading follows at 1502,
   * because load_ sorts before loadi.
   */
  public static final int load_bottom = 0x7f0905db;

  public static final int load_more = 0x7f0905dc;

  public static final int load_top = 0x7f0905dd;

  public static final int loading = 0x7f0905de;

  public static final int lottie_animation_stars = 0x7f0905df;

  public static final int lottie_animation_view = 0x7f0905e0;

  public static final int lottie_animation_view1 = 0x7f0905e1;

  public static final int lottie_animation_view2 = 0x7f0905e2;

  public static final int lottie_animation_view3 = 0x7f0905e3;

  public static final int lottie_animation_view4 = 0x7f0905e4;

  public static final int lottie_layer_name = 0x7f0905e5;

  /**
   * mBaseLinearLayout is entry 1510 (0x5e6), decimal 2131297766. The m-prefixed camel-case names
   * come before m_recyc_view (1517), which in turn precedes main_tab_menu (1518): uppercase sorts
   * below '_', and '_' sorts below lowercase.
   */
  public static final int mBaseLinearLayout = 0x7f0905e6;

  public static final int mCancelTextView = 0x7f0905e7;

  public static final int mCleanTextView = 0x7f0905e8;

  public static final int mContentTextView = 0x7f0905e9;

  public static final int mDialogAppLinearLayout = 0x7f0905ea;

  public static final int mDialogLinearLayout = 0x7f0905eb;

  public static final int mDialogTitleTextView = 0x7f0905ec;

  public static final int m_recyc_view = 0x7f0905ed;

  public static final int main_tab_menu = 0x7f0905ee;

  public static final int main_view_pager = 0x7f0905ef;

  public static final int mask = 0x7f0905f0;

  public static final int mask_left = 0x7f0905f1;

  public static final int mask_right = 0x7f0905f2;

  public static final int masked = 0x7f0905f3;

  /**
   * md_buttonDefaultNegative opens 16 md_ names at entries 1524 to 1539. They precede
   * media_actions (1540) because the second characters are 'd' and 'e'.
   */
  public static final int md_buttonDefaultNegative = 0x7f0905f4;

  public static final int md_buttonDefaultNeutral = 0x7f0905f5;

  public static final int md_buttonDefaultPositive = 0x7f0905f6;

  public static final int md_content = 0x7f0905f7;

  public static final int md_contentListViewFrame = 0x7f0905f8;

  public static final int md_contentRecyclerView = 0x7f0905f9;

  public static final int md_contentScrollView = 0x7f0905fa;

  public static final int md_control = 0x7f0905fb;

  public static final int md_customViewFrame = 0x7f0905fc;

  public static final int md_icon = 0x7f0905fd;

  public static final int md_label = 0x7f0905fe;

  public static final int md_minMax = 0x7f0905ff;

  public static final int md_promptCheckbox = 0x7f090600;

  public static final int md_root = 0x7f090601;

  public static final int md_title = 0x7f090602;

  public static final int md_titleFrame = 0x7f090603;

  public static final int media_actions = 0x7f090604;

  public static final int memory = 0x7f090605;

  public static final int memory_layout = 0x7f090606;

  public static final int memory_num = 0x7f090607;

  public static final int message = 0x7f090608;

  public static final int message_tv = 0x7f090609;

  public static final int middle = 0x7f09060a;

  public static final int mini = 0x7f09060b;

  /**
   * month_grid, month_navigation_bar and the other month_ names take entries 1548 to 1553, in
   * alphabetical order of what follows month_.
   */
  public static final int month_grid = 0x7f09060c;

  public static final int month_navigation_bar = 0x7f09060d;

  public static final int month_navigation_fragment_toggle = 0x7f09060e;

  public static final int month_navigation_next = 0x7f09060f;

  public static final int month_navigation_previous = 0x7f090610;

  public static final int month_title = 0x7f090611;

  public static final int motion_base = 0x7f090612;

  /**
   * mtrl_calendar_day_selector_frame opens 20 mtrl_ names at entries 1555 to 1574 (0x613 to
   * 0x626).
   */
  public static final int mtrl_calendar_day_selector_frame = 0x7f090613;

  public static final int mtrl_calendar_days_of_week = 0x7f090614;

  public static final int mtrl_calendar_frame = 0x7f090615;

  public static final int mtrl_calendar_main_pane = 0x7f090616;

  public static final int mtrl_calendar_months = 0x7f090617;

  public static final int mtrl_calendar_selection_frame = 0x7f090618;

  public static final int mtrl_calendar_text_input_frame = 0x7f090619;

  public static final int mtrl_calendar_year_selector_frame = 0x7f09061a;

  public static final int mtrl_card_checked_layer_id = 0x7f09061b;

  public static final int mtrl_child_content_container = 0x7f09061c;

  public static final int mtrl_internal_children_alpha_tag = 0x7f09061d;

  public static final int mtrl_picker_fullscreen = 0x7f09061e;

  public static final int mtrl_picker_header = 0x7f09061f;

  public static final int mtrl_picker_header_selection_text = 0x7f090620;

  public static final int mtrl_picker_header_title_and_selection = 0x7f090621;

  public static final int mtrl_picker_header_toggle = 0x7f090622;

  public static final int mtrl_picker_text_input_date = 0x7f090623;

  public static final int mtrl_picker_text_input_range_end = 0x7f090624;

  public static final int mtrl_picker_text_input_range_start = 0x7f090625;

  public static final int mtrl_picker_title_text = 0x7f090626;

  /**
   * multiply (1575) follows the mtrl_ names because the second characters are 't' and 'u'.
   */
  public static final int multiply = 0x7f090627;

  public static final int native_ad_bottom = 0x7f090628;

  public static final int native_ad_view = 0x7f090629;

  public static final int native_outer_view = 0x7f09062a;

  public static final int navigation_header_container = 0x7f09062b;

  public static final int never = 0x7f09062c;

  public static final int news_list = 0x7f09062d;

  public static final int news_recycler = 0x7f09062e;

  public static final int news_tab = 0x7f09062f;

  public static final int news_view_pager = 0x7f090630;

  public static final int noScroll = 0x7f090631;

  public static final int no_clean_data_view = 0x7f090632;

  public static final int no_clean_data_view_rv = 0x7f090633;

  public static final int no_data = 0x7f090634;

  public static final int no_data_view = 0x7f090635;

  /**
   * none (1590) precedes normal (1591) because the third characters are 'n' and 'r'.
   */
  public static final int none = 0x7f090636;

  public static final int normal = 0x7f090637;

  /**
   * notification (1592) heads the notification_ names, which are ordered by suffix through
   * notification_white at 1610.
   */
  public static final int notification = 0x7f090638;

  public static final int notification_background = 0x7f090639;

  public static final int notification_bar_image = 0x7f09063a;

  public static final int notification_black = 0x7f09063b;

  public static final int notification_container = 0x7f09063c;

  public static final int notification_desc = 0x7f09063d;

  public static final int notification_enable = 0x7f09063e;

  public static final int notification_enable_tip = 0x7f09063f;

  public static final int notification_header = 0x7f090640;

  public static final int notification_icon = 0x7f090641;

  public static final int notification_large_icon1 = 0x7f090642;

  public static final int notification_large_icon2 = 0x7f090643;

  public static final int notification_layout = 0x7f090644;

  public static final int notification_main_column = 0x7f090645;

  public static final int notification_main_column_container = 0x7f090646;

  public static final int notification_text = 0x7f090647;

  public static final int notification_title = 0x7f090648;

  public static final int notification_transparent = 0x7f090649;

  public static final int notification_white = 0x7f09064a;

  public static final int nsv_container = 0x7f09064b;

  /**
   * off (1612) precedes on (1613) because 'f' is below 'n'. onAttachStateChangeListener (1614) and
   * onDateChanged (1615) follow on as longer names that share its prefix.
   */
  public static final int off = 0x7f09064c;

  public static final int on = 0x7f09064d;

  public static final int onAttachStateChangeListener = 0x7f09064e;

  public static final int onDateChanged = 0x7f09064f;

  public static final int optimize_desc1 = 0x7f090650;

  public static final int optimize_desc2 = 0x7f090651;

  public static final int optimize_size = 0x7f090652;

  public static final int optimize_size_text = 0x7f090653;

  public static final int optimize_text = 0x7f090654;

  public static final int outline = 0x7f090655;

  public static final int packed = 0x7f090656;

  public static final int parallax = 0x7f090657;

  /**
   * parent (1624), parentPanel (1625), parentRelative (1626), parent_matrix (1627): first the bare
   * prefix, then the uppercase continuations, then the underscore one.
   */
  public static final int parent = 0x7f090658;

  public static final int parentPanel = 0x7f090659;

  public static final int parentRelative = 0x7f09065a;

  public static final int parent_matrix = 0x7f09065b;

  public static final int password_toggle = 0x7f09065c;

  public static final int path = 0x7f09065d;

  public static final int pathRelative = 0x7f09065e;

  public static final int pb_download = 0x7f09065f;

  public static final int pb_junk = 0x7f090660;

  public static final int pb_used = 0x7f090661;

  public static final int peekHeight = 0x7f090662;

  public static final int percent = 0x7f090663;

  public static final int permission_list = 0x7f090664;

  public static final int personal_about = 0x7f090665;

  public static final int personal_feedback = 0x7f090666;

  public static final int personal_float_view = 0x7f090667;

  public static final int personal_float_window_in_desk = 0x7f090668;

  public static final int personal_header = 0x7f090669;

  public static final int personal_lock = 0x7f09066a;

  public static final int personal_notification = 0x7f09066b;

  public static final int personal_privacy_policy = 0x7f09066c;

  public static final int personal_set = 0x7f09066d;

  public static final int personal_share = 0x7f09066e;

  public static final int personal_term_of_use = 0x7f09066f;

  public static final int personal_update = 0x7f090670;

  public static final int pic_manager_header = 0x7f090671;

  public static final int pic_show_header = 0x7f090672;

  public static final int picture_result_view_gv = 0x7f090673;

  public static final int pin = 0x7f090674;

  public static final int pos_icon = 0x7f090675;

  public static final int position = 0x7f090676;

  public static final int postLayout = 0x7f090677;

  public static final int privacy_policy = 0x7f090678;

  public static final int privacy_webview = 0x7f090679;

  /**
   * The order here is progressBar (1658), progressWheel (1659), the progress_ names (1660 to
   * 1663), then progressbar (1664). Case and separators decide where each near-duplicate lands.
   */
  public static final int progressBar = 0x7f09067a;

  public static final int progressWheel = 0x7f09067b;

  public static final int progress_bar = 0x7f09067c;

  public static final int progress_circular = 0x7f09067d;

  public static final int progress_dialog = 0x7f09067e;

  public static final int progress_horizontal = 0x7f09067f;

  /**
   * progressbar is entry 1664, 0x7f090680, decimal 2131297920. It sits six entries from
   * progressBar, and the two are not interchangeable.
   */
  public static final int progressbar = 0x7f090680;

  public static final int pw_battery_loading = 0x7f090681;

  public static final int pw_cpu_cooler_loading = 0x7f090682;

  public static final int pw_file_manager_loading = 0x7f090683;

  public static final int pw_loading = 0x7f090684;

  public static final int pw_memory_loading = 0x7f090685;

  public static final int qq_all_clean = 0x7f090686;

  public static final int qq_clean_deep_view_pager = 0x7f090687;

  public static final int qq_clean_details_view_pager = 0x7f090688;

  public static final int qq_clean_head = 0x7f090689;

  public static final int qq_clean_image = 0x7f09068a;

  public static final int qq_clean_list = 0x7f09068b;

  public static final int qq_clean_rubbish = 0x7f09068c;

  public static final int qq_clean_video = 0x7f09068d;

  public static final int radio = 0x7f09068e;

  public static final int radio_black = 0x7f09068f;

  public static final int radio_transparent = 0x7f090690;

  public static final int radio_white = 0x7f090691;

  public static final int ratio = 0x7f090692;

  public static final int rbp_bsv = 0x7f090693;

  public static final int rbp_icon = 0x7f090694;

  public static final int rbp_wv = 0x7f090695;

  public static final int rectangles = 0x7f090696;

  public static final int recycle_bottom = 0x7f090697;

  /**
   * recycler (1688), recyclerView (1689), recycler_view (1690): three distinct values for names
   * that differ only in case and separators.
   */
  public static final int recycler = 0x7f090698;

  public static final int recyclerView = 0x7f090699;

  public static final int recycler_view = 0x7f09069a;

  public static final int red_dot = 0x7f09069b;

  public static final int residual_app_list = 0x7f09069c;

  public static final int residual_bg = 0x7f09069d;

  public static final int residual_header = 0x7f09069e;

  public static final int restart = 0x7f09069f;

  public static final int result_content = 0x7f0906a0;

  public static final int result_fun = 0x7f0906a1;

  public static final int result_fun_memory = 0x7f0906a2;

  public static final int result_fun_net = 0x7f0906a3;

  public static final int result_permission = 0x7f0906a4;

  public static final int result_top = 0x7f0906a5;

  /**
   * reverse (1702) precedes reverseSawtooth (1703) by the prefix rule.
   */
  public static final int reverse = 0x7f0906a6;

  public static final int reverseSawtooth = 0x7f0906a7;

  public static final int right = 0x7f0906a8;

  public static final int right_icon = 0x7f0906a9;

  public static final int right_side = 0x7f0906aa;

  public static final int right_text = 0x7f0906ab;

  public static final int rl_ad = 0x7f0906ac;

  public static final int rl_articles = 0x7f0906ad;

  public static final int rl_big_layout = 0x7f0906ae;

  public static final int rl_bigfile_container = 0x7f0906af;

  public static final int rl_bottom = 0x7f0906b0;

  public static final int rl_child_item = 0x7f0906b1;

  public static final int rl_close_layout = 0x7f0906b2;

  public static final int rl_container = 0x7f0906b3;

  public static final int rl_content = 0x7f0906b4;

  public static final int rl_countdown_layout = 0x7f0906b5;

  public static final int rl_delete = 0x7f0906b6;

  public static final int rl_empty_view = 0x7f0906b7;

  public static final int rl_guide = 0x7f0906b8;

  public static final int rl_header = 0x7f0906b9;

  public static final int rl_item = 0x7f0906ba;

  public static final int rl_left_childitem = 0x7f0906bb;

  public static final int rl_left_item = 0x7f0906bc;

  public static final int rl_memory_layout = 0x7f0906bd;

  public static final int rl_open_permission = 0x7f0906be;

  public static final int rl_picture_show = 0x7f0906bf;

  public static final int rl_pp_ad_layout = 0x7f0906c0;

  public static final int rl_process_child_item = 0x7f0906c1;

  public static final int rl_right = 0x7f0906c2;

  public static final int rl_right_childitem = 0x7f0906c3;

  public static final int rl_right_item = 0x7f0906c4;

  public static final int rl_switch = 0x7f0906c5;

  public static final int rl_sys_function = 0x7f0906c6;

  public static final int rl_toolkit_stickyheader = 0x7f0906c7;

  public static final int rl_video_top = 0x7f0906c8;

  /**
   * rnt_auto_app_size (1737) and rnt_auto_num (1738) come before rntv_kill (1739) because '_' is
   * below 'v'.
   */
  public static final int rnt_auto_app_size = 0x7f0906c9;

  public static final int rnt_auto_num = 0x7f0906ca;

  public static final int rntv_kill = 0x7f0906cb;

  public static final int rntv_scan = 0x7f0906cc;

  public static final int root = 0x7f0906cd;

  public static final int rounded = 0x7f0906ce;

  public static final int rpb_memory = 0x7f0906cf;

  public static final int rt_deep_clean = 0x7f0906d0;

  public static final int rt_inteligent_clean_num = 0x7f0906d1;

  public static final int rubbish_layout = 0x7f0906d2;

  public static final int rubbish_theme = 0x7f0906d3;

  /**
   * rv_Articles (1748, 0x6d4, decimal 2131298004) heads the rv_ names because 'A' (0x41) is below
   * every lowercase letter; rv_auto_clean follows at 1749.
   */
  public static final int rv_Articles = 0x7f0906d4;

  public static final int rv_auto_clean = 0x7f0906d5;

  public static final int rv_battery = 0x7f0906d6;

  public static final int rv_bigfile = 0x7f0906d7;

  public static final int rv_compress_pictures = 0x7f0906d8;

  public static final int rv_compress_result = 0x7f0906d9;

  public static final int rv_content = 0x7f0906da;

  public static final int rv_content_iamge = 0x7f0906db;

  public static final int rv_core_menu = 0x7f0906dc;

  public static final int rv_cpu_cooler = 0x7f0906dd;

  public static final int rv_fun = 0x7f0906de;

  public static final int rv_information = 0x7f0906df;

  public static final int rv_list = 0x7f0906e0;

  public static final int rv_memory = 0x7f0906e1;

  public static final int rv_menu = 0x7f0906e2;

  public static final int rv_rubbish = 0x7f0906e3;

  public static final int rv_same_img = 0x7f0906e4;

  public static final int rv_tool_menu = 0x7f0906e5;

  public static final int save_non_transition_alpha = 0x7f0906e6;

  public static final int save_overlay_view = 0x7f0906e7;

  public static final int sawtooth = 0x7f0906e8;

  /**
   * sc_float_view (1769) through sc_lock (1771) come before scale at 1772, since sc_ sorts before
   * sca.
   */
  public static final int sc_float_view = 0x7f0906e9;

  public static final int sc_float_window_in_desk = 0x7f0906ea;

  public static final int sc_lock = 0x7f0906eb;

  /**
   * scale is entry 1772, 0x7f0906ec, decimal 2131298028, far from the uppercase-initial Scale at
   * entry 17.
   */
  public static final int scale = 0x7f0906ec;

  public static final int screen = 0x7f0906ed;

  public static final int scroll = 0x7f0906ee;

  public static final int scrollIndicatorDown = 0x7f0906ef;

  public static final int scrollIndicatorUp = 0x7f0906f0;

  /**
   * scrollView (1777) precedes scroll_view (1778) because 'V' is below '_'; scrollable comes after
   * both at 1779.
   */
  public static final int scrollView = 0x7f0906f1;

  public static final int scroll_view = 0x7f0906f2;

  public static final int scrollable = 0x7f0906f3;

  public static final int search_badge = 0x7f0906f4;

  public static final int search_bar = 0x7f0906f5;

  public static final int search_button = 0x7f0906f6;

  public static final int search_close_btn = 0x7f0906f7;

  public static final int search_edit_frame = 0x7f0906f8;

  public static final int search_go_btn = 0x7f0906f9;

  public static final int search_mag_icon = 0x7f0906fa;

  public static final int search_plate = 0x7f0906fb;

  public static final int search_src_text = 0x7f0906fc;

  public static final int search_voice_btn = 0x7f0906fd;

  public static final int second_anim = 0x7f0906fe;

  public static final int select_all = 0x7f0906ff;

  public static final int select_all_layout = 0x7f090700;

  public static final int select_check = 0x7f090701;

  public static final int select_dialog_listview = 0x7f090702;

  public static final int select_item_color = 0x7f090703;

  public static final int select_item_img = 0x7f090704;

  public static final int select_video_tag = 0x7f090705;

  /**
   * selected (1798) precedes selectmask (1799): after select, the next letters are 'e' and 'm'.
   */
  public static final int selected = 0x7f090706;

  public static final int selectmask = 0x7f090707;

  public static final int setting = 0x7f090708;

  public static final int shl_compress_pictures = 0x7f090709;

  public static final int shl_compress_result = 0x7f09070a;

  public static final int shl_same_img = 0x7f09070b;

  public static final int short_video_all_checkBox = 0x7f09070c;

  public static final int short_video_bg = 0x7f09070d;

  public static final int short_video_bottom = 0x7f09070e;

  public static final int short_video_clean_button = 0x7f09070f;

  public static final int short_video_detail_header = 0x7f090710;

  public static final int short_video_header = 0x7f090711;

  public static final int shortcut = 0x7f090712;

  public static final int showCustom = 0x7f090713;

  public static final int showHome = 0x7f090714;

  public static final int showTitle = 0x7f090715;

  public static final int show_image = 0x7f090716;

  public static final int similar_header = 0x7f090717;

  /**
   * similar_img1 to similar_img4 are entries 1816 to 1819, consecutive one-digit suffixes.
   * similar_img_more comes after them at 1820 because digits sort below '_'.
   */
  public static final int similar_img1 = 0x7f090718;

  public static final int similar_img2 = 0x7f090719;

  public static final int similar_img3 = 0x7f09071a;

  public static final int similar_img4 = 0x7f09071b;

  public static final int similar_img_more = 0x7f09071c;

  public static final int similar_picture_header = 0x7f09071d;

  public static final int similar_size = 0x7f09071e;

  public static final int sin = 0x7f09071f;

  public static final int skipCollapsed = 0x7f090720;

  public static final int slide = 0x7f090721;

  public static final int smallLabel = 0x7f090722;

  public static final int snackbar_action = 0x7f090723;

  public static final int snackbar_text = 0x7f090724;

  public static final int snap = 0x7f090725;

  public static final int snapMargins = 0x7f090726;

  public static final int software = 0x7f090727;

  public static final int spacer = 0x7f090728;

  public static final int speed_unit = 0x7f090729;

  public static final int spline = 0x7f09072a;

  public static final int split_action_bar = 0x7f09072b;

  public static final int spread = 0x7f09072c;

  public static final int spread_inside = 0x7f09072d;

  public static final int square = 0x7f09072e;

  public static final int src_atop = 0x7f09072f;

  public static final int src_in = 0x7f090730;

  public static final int src_over = 0x7f090731;

  public static final int standard = 0x7f090732;

  /**
   * start (1843), startHorizontal (1844) and startVertical (1845) come before staticLayout (1846),
   * because in start against static the fourth letters are 'r' and 't'.
   */
  public static final int start = 0x7f090733;

  public static final int startHorizontal = 0x7f090734;

  public static final int startVertical = 0x7f090735;

  public static final int staticLayout = 0x7f090736;

  public static final int staticPostLayout = 0x7f090737;

  public static final int status_bar_latest_event_content = 0x7f090738;

  public static final int sticky_header_layout = 0x7f090739;

  public static final int stop = 0x7f09073a;

  public static final int stretch = 0x7f09073b;

  public static final int submenuarrow = 0x7f09073c;

  public static final int submit_area = 0x7f09073d;

  public static final int success_frame = 0x7f09073e;

  public static final int success_tick = 0x7f09073f;

  public static final int swipe_content = 0x7f090740;

  public static final int swipe_left = 0x7f090741;

  public static final int swipe_right = 0x7f090742;

  public static final int switch_notification = 0x7f090743;

  /**
   * tabMode (1860) precedes tab_count (1861) because 'M' is below '_'.
   */
  public static final int tabMode = 0x7f090744;

  public static final int tab_count = 0x7f090745;

  public static final int tab_img = 0x7f090746;

  public static final int tab_menu = 0x7f090747;

  /**
   * tab_menu0 to tab_menu4 are entries 1864 to 1868, and tab_menu_line follows at 1869.
   */
  public static final int tab_menu0 = 0x7f090748;

  public static final int tab_menu1 = 0x7f090749;

  public static final int tab_menu2 = 0x7f09074a;

  public static final int tab_menu3 = 0x7f09074b;

  public static final int tab_menu4 = 0x7f09074c;

  public static final int tab_menu_line = 0x7f09074d;

  public static final int tab_text = 0x7f09074e;

  /**
   * The tag_ names run from entry 1871 to 1878 (0x74f to 0x756).
   */
  public static final int tag_accessibility_actions = 0x7f09074f;

  public static final int tag_accessibility_clickable_spans = 0x7f090750;

  public static final int tag_accessibility_heading = 0x7f090751;

  public static final int tag_accessibility_pane_title = 0x7f090752;

  public static final int tag_screen_reader_focusable = 0x7f090753;

  public static final int tag_transition_group = 0x7f090754;

  public static final int tag_unhandled_key_event_manager = 0x7f090755;

  public static final int tag_unhandled_key_listeners = 0x7f090756;

  public static final int tc_all_clean = 0x7f090757;

  public static final int tc_clean_cache = 0x7f090758;

  public static final int tc_clean_other = 0x7f090759;

  public static final int tc_clean_rubbish = 0x7f09075a;

  public static final int template = 0x7f09075b;

  public static final int template_unit = 0x7f09075c;

  public static final int term_of_use = 0x7f09075d;

  public static final int test_checkbox_android_button_tint = 0x7f09075e;

  public static final int test_checkbox_app_button_tint = 0x7f09075f;

  /**
   * The order here is text (1888), text2 (1889), textEnd (1890), the other camel-case text names
   * up to textWatcher (1894), and then text_input_end_icon at 1895. Digits sort below uppercase
   * letters, which sort below '_'.
   */
  public static final int text = 0x7f090760;

  public static final int text2 = 0x7f090761;

  public static final int textEnd = 0x7f090762;

  public static final int textSpacerNoButtons = 0x7f090763;

  public static final int textSpacerNoTitle = 0x7f090764;

  public static final int textStart = 0x7f090765;

  public static final int textWatcher = 0x7f090766;

  public static final int text_input_end_icon = 0x7f090767;

  public static final int text_input_start_icon = 0x7f090768;

  public static final int text_layout = 0x7f090769;

  public static final int textinput_counter = 0x7f09076a;

  public static final int textinput_error = 0x7f09076b;

  public static final int textinput_helper_text = 0x7f09076c;

  public static final int thin = 0x7f09076d;

  public static final int time = 0x7f09076e;

  /**
   * title (1903), titleDividerNoCustom (1904), title_bar (1905): again the bare prefix first, then
   * the uppercase continuation, then the underscore one.
   */
  public static final int title = 0x7f09076f;

  public static final int titleDividerNoCustom = 0x7f090770;

  public static final int title_bar = 0x7f090771;

  public static final int title_template = 0x7f090772;

  public static final int title_text = 0x7f090773;

  public static final int toggle = 0x7f090774;

  public static final int toolbar = 0x7f090775;

  public static final int toolbar_layout = 0x7f090776;

  public static final int top = 0x7f090777;

  public static final int topPanel = 0x7f090778;

  public static final int top_bar = 0x7f090779;

  public static final int top_text_view = 0x7f09077a;

  public static final int total_size = 0x7f09077b;

  public static final int touch_outside = 0x7f09077c;

  public static final int transitionToEnd = 0x7f09077d;

  public static final int transitionToStart = 0x7f09077e;

  public static final int transition_current_scene = 0x7f09077f;

  public static final int transition_layout_save = 0x7f090780;

  public static final int transition_position = 0x7f090781;

  public static final int transition_scene_layoutid_cache = 0x7f090782;

  public static final int transition_transform = 0x7f090783;

  public static final int triangle = 0x7f090784;

  /**
   * tt_ad_container is entry 1925 (0x785), decimal 2131298181. It opens a run of 239 tt_ names
   * that ends with tt_video_traffic_tip_tv at entry 2163.
   */
  public static final int tt_ad_container = 0x7f090785;

  public static final int tt_ad_content_layout = 0x7f090786;

  public static final int tt_ad_logo = 0x7f090787;

  public static final int tt_app_detail_back_tv = 0x7f090788;

  public static final int tt_app_developer_tv = 0x7f090789;

  public static final int tt_app_name_tv = 0x7f09078a;

  public static final int tt_app_privacy_back_tv = 0x7f09078b;

  public static final int tt_app_privacy_title = 0x7f09078c;

  public static final int tt_app_privacy_tv = 0x7f09078d;

  public static final int tt_app_privacy_url_tv = 0x7f09078e;

  public static final int tt_app_version_tv = 0x7f09078f;

  public static final int tt_appdownloader_action = 0x7f090790;

  public static final int tt_appdownloader_desc = 0x7f090791;

  public static final int tt_appdownloader_download_progress = 0x7f090792;

  public static final int tt_appdownloader_download_progress_new = 0x7f090793;

  public static final int tt_appdownloader_download_size = 0x7f090794;

  public static final int tt_appdownloader_download_status = 0x7f090795;

  public static final int tt_appdownloader_download_success = 0x7f090796;

  public static final int tt_appdownloader_download_success_size = 0x7f090797;

  public static final int tt_appdownloader_download_success_status = 0x7f090798;

  public static final int tt_appdownloader_download_text = 0x7f090799;

  public static final int tt_appdownloader_icon = 0x7f09079a;

  public static final int tt_appdownloader_root = 0x7f09079b;

  public static final int tt_backup_draw_bg = 0x7f09079c;

  public static final int tt_backup_logoLayout = 0x7f09079d;

  public static final int tt_battery_time_layout = 0x7f09079e;

  public static final int tt_browser_download_btn = 0x7f09079f;

  public static final int tt_browser_download_btn_stub = 0x7f0907a0;

  public static final int tt_browser_progress = 0x7f0907a1;

  public static final int tt_browser_titlebar_dark_view_stub = 0x7f0907a2;

  public static final int tt_browser_titlebar_view_stub = 0x7f0907a3;

  public static final int tt_browser_webview = 0x7f0907a4;

  public static final int tt_browser_webview_loading = 0x7f0907a5;

  public static final int tt_bu_close = 0x7f0907a6;

  public static final int tt_bu_desc = 0x7f0907a7;

  public static final int tt_bu_dislike = 0x7f0907a8;

  public static final int tt_bu_download = 0x7f0907a9;

  public static final int tt_bu_icon = 0x7f0907aa;

  public static final int tt_bu_img = 0x7f0907ab;

  public static final int tt_bu_img_1 = 0x7f0907ac;

  public static final int tt_bu_img_2 = 0x7f0907ad;

  public static final int tt_bu_img_3 = 0x7f0907ae;

  public static final int tt_bu_img_container = 0x7f0907af;

  public static final int tt_bu_img_content = 0x7f0907b0;

  public static final int tt_bu_name = 0x7f0907b1;

  public static final int tt_bu_score = 0x7f0907b2;

  public static final int tt_bu_score_bar = 0x7f0907b3;

  public static final int tt_bu_title = 0x7f0907b4;

  public static final int tt_bu_total_title = 0x7f0907b5;

  public static final int tt_bu_video_container = 0x7f0907b6;

  public static final int tt_bu_video_container_inner = 0x7f0907b7;

  public static final int tt_bu_video_icon = 0x7f0907b8;

  public static final int tt_bu_video_name1 = 0x7f0907b9;

  public static final int tt_bu_video_name2 = 0x7f0907ba;

  public static final int tt_bu_video_score = 0x7f0907bb;

  public static final int tt_bu_video_score_bar = 0x7f0907bc;

  public static final int tt_button_ok = 0x7f0907bd;

  public static final int tt_click_lower_non_content_layout = 0x7f0907be;

  public static final int tt_click_upper_non_content_layout = 0x7f0907bf;

  public static final int tt_column_line = 0x7f0907c0;

  public static final int tt_comment_backup = 0x7f0907c1;

  public static final int tt_comment_close = 0x7f0907c2;

  public static final int tt_comment_commit = 0x7f0907c3;

  public static final int tt_comment_content = 0x7f0907c4;

  public static final int tt_comment_number = 0x7f0907c5;

  public static final int tt_comment_vertical = 0x7f0907c6;

  public static final int tt_dialog_content = 0x7f0907c7;

  public static final int tt_dislike_comment_layout = 0x7f0907c8;

  public static final int tt_dislike_layout = 0x7f0907c9;

  public static final int tt_dislike_line1 = 0x7f0907ca;

  public static final int tt_download_app_btn = 0x7f0907cb;

  public static final int tt_download_app_detail = 0x7f0907cc;

  public static final int tt_download_app_developer = 0x7f0907cd;

  public static final int tt_download_app_privacy = 0x7f0907ce;

  public static final int tt_download_app_version = 0x7f0907cf;

  public static final int tt_download_btn = 0x7f0907d0;

  public static final int tt_download_cancel = 0x7f0907d1;

  public static final int tt_download_icon = 0x7f0907d2;

  public static final int tt_download_layout = 0x7f0907d3;

  public static final int tt_download_title = 0x7f0907d4;

  public static final int tt_edit_suggestion = 0x7f0907d5;

  public static final int tt_filer_words_lv = 0x7f0907d6;

  public static final int tt_full_ad_app_name = 0x7f0907d7;

  public static final int tt_full_ad_appname = 0x7f0907d8;

  public static final int tt_full_ad_desc = 0x7f0907d9;

  public static final int tt_full_ad_download = 0x7f0907da;

  public static final int tt_full_ad_icon = 0x7f0907db;

  public static final int tt_full_comment = 0x7f0907dc;

  public static final int tt_full_desc = 0x7f0907dd;

  public static final int tt_full_image_full_bar = 0x7f0907de;

  public static final int tt_full_image_layout = 0x7f0907df;

  public static final int tt_full_image_reward_bar = 0x7f0907e0;

  public static final int tt_full_img = 0x7f0907e1;

  public static final int tt_full_rb_score = 0x7f0907e2;

  public static final int tt_full_root = 0x7f0907e3;

  public static final int tt_full_splash_bar_layout = 0x7f0907e4;

  public static final int tt_image = 0x7f0907e5;

  public static final int tt_image_full_bar = 0x7f0907e6;

  public static final int tt_image_group_layout = 0x7f0907e7;

  public static final int tt_insert_ad_img = 0x7f0907e8;

  public static final int tt_insert_ad_logo = 0x7f0907e9;

  public static final int tt_insert_ad_text = 0x7f0907ea;

  public static final int tt_insert_dislike_icon_img = 0x7f0907eb;

  public static final int tt_insert_express_ad_fl = 0x7f0907ec;

  public static final int tt_install_btn_no = 0x7f0907ed;

  public static final int tt_install_btn_yes = 0x7f0907ee;

  public static final int tt_install_content = 0x7f0907ef;

  public static final int tt_install_title = 0x7f0907f0;

  public static final int tt_item_desc_tv = 0x7f0907f1;

  public static final int tt_item_select_img = 0x7f0907f2;

  public static final int tt_item_title_tv = 0x7f0907f3;

  public static final int tt_item_tv = 0x7f0907f4;

  public static final int tt_item_tv_son = 0x7f0907f5;

  public static final int tt_lite_web_back = 0x7f0907f6;

  public static final int tt_lite_web_title = 0x7f0907f7;

  public static final int tt_lite_web_view = 0x7f0907f8;

  public static final int tt_mediation_admob_developer_view_root_tag_key = 0x7f0907f9;

  public static final int tt_mediation_admob_developer_view_tag_key = 0x7f0907fa;

  public static final int tt_mediation_gdt_developer_view_logo_tag_key = 0x7f0907fb;

  public static final int tt_mediation_gdt_developer_view_root_tag_key = 0x7f0907fc;

  public static final int tt_mediation_gdt_developer_view_tag_key = 0x7f0907fd;

  public static final int tt_mediation_mtg_ad_choice = 0x7f0907fe;

  public static final int tt_message = 0x7f0907ff;

  public static final int tt_middle_page_layout = 0x7f090800;

  public static final int tt_native_video_container = 0x7f090801;

  public static final int tt_native_video_frame = 0x7f090802;

  public static final int tt_native_video_img_cover = 0x7f090803;

  public static final int tt_native_video_img_cover_viewStub = 0x7f090804;

  public static final int tt_native_video_img_id = 0x7f090805;

  public static final int tt_native_video_layout = 0x7f090806;

  public static final int tt_native_video_play = 0x7f090807;

  public static final int tt_native_video_titlebar = 0x7f090808;

  /**
   * tt_negtive (2057) sorts ahead of tt_open_app_detail_layout (2058) because 'n' is below 'o'.
   */
  public static final int tt_negtive = 0x7f090809;

  public static final int tt_open_app_detail_layout = 0x7f09080a;

  public static final int tt_personalization_layout = 0x7f09080b;

  public static final int tt_personalization_name = 0x7f09080c;

  public static final int tt_playable_ad_close = 0x7f09080d;

  public static final int tt_playable_ad_close_layout = 0x7f09080e;

  public static final int tt_playable_ad_dislike = 0x7f09080f;

  public static final int tt_playable_ad_mute = 0x7f090810;

  public static final int tt_playable_loading = 0x7f090811;

  public static final int tt_playable_pb_view = 0x7f090812;

  public static final int tt_playable_play = 0x7f090813;

  public static final int tt_playable_progress_tip = 0x7f090814;

  public static final int tt_positive = 0x7f090815;

  public static final int tt_privacy_layout = 0x7f090816;

  public static final int tt_privacy_list = 0x7f090817;

  public static final int tt_privacy_webview = 0x7f090818;

  public static final int tt_ratio_image_view = 0x7f090819;

  public static final int tt_rb_score = 0x7f09081a;

  public static final int tt_rb_score_backup = 0x7f09081b;

  public static final int tt_reward_ad_appname = 0x7f09081c;

  public static final int tt_reward_ad_appname_backup = 0x7f09081d;

  public static final int tt_reward_ad_download = 0x7f09081e;

  public static final int tt_reward_ad_download_backup = 0x7f09081f;

  public static final int tt_reward_ad_download_layout = 0x7f090820;

  public static final int tt_reward_ad_icon = 0x7f090821;

  public static final int tt_reward_ad_icon_backup = 0x7f090822;

  public static final int tt_reward_browser_webview = 0x7f090823;

  public static final int tt_reward_browser_webview_playable = 0x7f090824;

  public static final int tt_reward_full_endcard_backup = 0x7f090825;

  public static final int tt_reward_playable_loading = 0x7f090826;

  public static final int tt_reward_root = 0x7f090827;

  public static final int tt_rl_download = 0x7f090828;

  public static final int tt_root_view = 0x7f090829;

  public static final int tt_scroll_view = 0x7f09082a;

  public static final int tt_splash_ad_gif = 0x7f09082b;

  public static final int tt_splash_backup_desc = 0x7f09082c;

  public static final int tt_splash_backup_img = 0x7f09082d;

  public static final int tt_splash_backup_text = 0x7f09082e;

  public static final int tt_splash_backup_video_container = 0x7f09082f;

  public static final int tt_splash_bar_text = 0x7f090830;

  public static final int tt_splash_close_btn = 0x7f090831;

  public static final int tt_splash_express_container = 0x7f090832;

  public static final int tt_splash_icon_close = 0x7f090833;

  public static final int tt_splash_icon_image = 0x7f090834;

  public static final int tt_splash_icon_video_container = 0x7f090835;

  public static final int tt_splash_skip_btn = 0x7f090836;

  public static final int tt_splash_video_ad_mute = 0x7f090837;

  public static final int tt_splash_video_container = 0x7f090838;

  public static final int tt_title = 0x7f090839;

  public static final int tt_titlebar_app_detail = 0x7f09083a;

  public static final int tt_titlebar_app_name = 0x7f09083b;

  public static final int tt_titlebar_app_privacy = 0x7f09083c;

  public static final int tt_titlebar_back = 0x7f09083d;

  public static final int tt_titlebar_close = 0x7f09083e;

  public static final int tt_titlebar_detail_layout = 0x7f09083f;

  public static final int tt_titlebar_developer = 0x7f090840;

  public static final int tt_titlebar_dislike = 0x7f090841;

  public static final int tt_titlebar_title = 0x7f090842;

  public static final int tt_top_dislike = 0x7f090843;

  public static final int tt_top_layout_proxy = 0x7f090844;

  public static final int tt_top_mute = 0x7f090845;

  public static final int tt_top_skip = 0x7f090846;

  public static final int tt_video_ad_bottom_layout = 0x7f090847;

  public static final int tt_video_ad_button = 0x7f090848;

  public static final int tt_video_ad_button_draw = 0x7f090849;

  public static final int tt_video_ad_close_layout = 0x7f09084a;

  public static final int tt_video_ad_cover = 0x7f09084b;

  public static final int tt_video_ad_cover_center_layout = 0x7f09084c;

  public static final int tt_video_ad_cover_center_layout_draw = 0x7f09084d;

  public static final int tt_video_ad_covers = 0x7f09084e;

  public static final int tt_video_ad_finish_cover_image = 0x7f09084f;

  public static final int tt_video_ad_full_screen = 0x7f090850;

  public static final int tt_video_ad_logo_image = 0x7f090851;

  public static final int tt_video_ad_name = 0x7f090852;

  public static final int tt_video_ad_replay = 0x7f090853;

  public static final int tt_video_app_detail = 0x7f090854;

  public static final int tt_video_app_detail_layout = 0x7f090855;

  public static final int tt_video_app_name = 0x7f090856;

  public static final int tt_video_app_privacy = 0x7f090857;

  public static final int tt_video_back = 0x7f090858;

  public static final int tt_video_btn_ad_image_tv = 0x7f090859;

  public static final int tt_video_close = 0x7f09085a;

  public static final int tt_video_current_time = 0x7f09085b;

  public static final int tt_video_developer = 0x7f09085c;

  public static final int tt_video_draw_layout_viewStub = 0x7f09085d;

  public static final int tt_video_fullscreen_back = 0x7f09085e;

  public static final int tt_video_loading_cover_image = 0x7f09085f;

  public static final int tt_video_loading_progress = 0x7f090860;

  public static final int tt_video_loading_retry = 0x7f090861;

  public static final int tt_video_loading_retry_layout = 0x7f090862;

  public static final int tt_video_play = 0x7f090863;

  public static final int tt_video_progress = 0x7f090864;

  public static final int tt_video_retry = 0x7f090865;

  public static final int tt_video_retry_des = 0x7f090866;

  public static final int tt_video_reward_bar = 0x7f090867;

  public static final int tt_video_reward_container = 0x7f090868;

  public static final int tt_video_seekbar = 0x7f090869;

  public static final int tt_video_time_left_time = 0x7f09086a;

  public static final int tt_video_time_play = 0x7f09086b;

  public static final int tt_video_title = 0x7f09086c;

  public static final int tt_video_top_layout = 0x7f09086d;

  public static final int tt_video_top_title = 0x7f09086e;

  public static final int tt_video_traffic_continue_play_btn = 0x7f09086f;

  public static final int tt_video_traffic_continue_play_tv = 0x7f090870;

  public static final int tt_video_traffic_tip_layout = 0x7f090871;

  public static final int tt_video_traffic_tip_layout_viewStub = 0x7f090872;

  /**
   * tt_video_traffic_tip_tv closes the tt_ run at entry 2163 (0x873): 2163 − 1925 + 1 gives 239
   * names.
   */
  public static final int tt_video_traffic_tip_tv = 0x7f090873;

  /**
   * tvTitle (2164, 0x874, decimal 2131298420) comes before every tv_ name because 'T' (0x54) is
   * below '_'.
   */
  public static final int tvTitle = 0x7f090874;

  /**
   * tv_1, tv_2 and tv_3 are entries 2165 to 2167, ahead of tv_action_btn (2168) because digits
   * sort below letters.
   */
  public static final int tv_1 = 0x7f090875;

  public static final int tv_2 = 0x7f090876;

  public static final int tv_3 = 0x7f090877;

  public static final int tv_action_btn = 0x7f090878;

  public static final int tv_action_btn_next = 0x7f090879;

  public static final int tv_action_content = 0x7f09087a;

  public static final int tv_action_content_next = 0x7f09087b;

  public static final int tv_action_hint = 0x7f09087c;

  public static final int tv_action_hint_next = 0x7f09087d;

  public static final int tv_action_title = 0x7f09087e;

  public static final int tv_action_title_next = 0x7f09087f;

  public static final int tv_app_count = 0x7f090880;

  public static final int tv_app_detail = 0x7f090881;

  public static final int tv_app_developer = 0x7f090882;

  public static final int tv_app_install_time = 0x7f090883;

  public static final int tv_app_install_time_desc = 0x7f090884;

  public static final int tv_app_name = 0x7f090885;

  public static final int tv_app_privacy = 0x7f090886;

  public static final int tv_app_size = 0x7f090887;

  public static final int tv_app_version = 0x7f090888;

  public static final int tv_auto_clean = 0x7f090889;

  public static final int tv_auto_speed_result = 0x7f09088a;

  public static final int tv_baifenbi = 0x7f09088b;

  public static final int tv_base_fun_1 = 0x7f09088c;

  public static final int tv_base_fun_2 = 0x7f09088d;

  public static final int tv_base_fun_3 = 0x7f09088e;

  public static final int tv_base_fun_4 = 0x7f09088f;

  public static final int tv_base_fun_5 = 0x7f090890;

  public static final int tv_base_fun_6 = 0x7f090891;

  public static final int tv_battery_power = 0x7f090892;

  public static final int tv_battery_power_label = 0x7f090893;

  public static final int tv_battery_power_unit = 0x7f090894;

  public static final int tv_bottom_compare_btn = 0x7f090895;

  public static final int tv_cancel = 0x7f090896;

  public static final int tv_clean_btn = 0x7f090897;

  public static final int tv_compress_after_size = 0x7f090898;

  public static final int tv_compress_before_size = 0x7f090899;

  public static final int tv_compress_desc = 0x7f09089a;

  public static final int tv_compress_result_num = 0x7f09089b;

  public static final int tv_compress_result_size = 0x7f09089c;

  public static final int tv_compress_size = 0x7f09089d;

  public static final int tv_confirm = 0x7f09089e;

  public static final int tv_content = 0x7f09089f;

  public static final int tv_cool_down = 0x7f0908a0;

  public static final int tv_core_desc = 0x7f0908a1;

  public static final int tv_core_menu = 0x7f0908a2;

  public static final int tv_count = 0x7f0908a3;

  public static final int tv_countdown = 0x7f0908a4;

  public static final int tv_cpu_degree = 0x7f0908a5;

  public static final int tv_cpu_degree_label = 0x7f0908a6;

  public static final int tv_cpu_degree_unit = 0x7f0908a7;

  public static final int tv_cut_btn = 0x7f0908a8;

  public static final int tv_date = 0x7f0908a9;

  public static final int tv_datetime = 0x7f0908aa;

  public static final int tv_deep_clean = 0x7f0908ab;

  public static final int tv_deep_clean_btn = 0x7f0908ac;

  public static final int tv_deep_clean_unit = 0x7f0908ad;

  public static final int tv_delete = 0x7f0908ae;

  public static final int tv_desc = 0x7f0908af;

  public static final int tv_dialog_tips = 0x7f0908b0;

  public static final int tv_dir_name = 0x7f0908b1;

  public static final int tv_down_tip = 0x7f0908b2;

  public static final int tv_empty = 0x7f0908b3;

  public static final int tv_exit_clean_title = 0x7f0908b4;

  public static final int tv_file_manager_img_more = 0x7f0908b5;

  public static final int tv_file_manager_title = 0x7f0908b6;

  public static final int tv_file_manager_value = 0x7f0908b7;

  public static final int tv_four_item_content = 0x7f0908b8;

  public static final int tv_four_item_title = 0x7f0908b9;

  public static final int tv_from_user = 0x7f0908ba;

  public static final int tv_fun_desc = 0x7f0908bb;

  public static final int tv_fun_name = 0x7f0908bc;

  public static final int tv_fun_next = 0x7f0908bd;

  public static final int tv_fun_unlock = 0x7f0908be;

  public static final int tv_give_up = 0x7f0908bf;

  public static final int tv_goto_history = 0x7f0908c0;

  public static final int tv_group_all = 0x7f0908c1;

  public static final int tv_group_label = 0x7f0908c2;

  public static final int tv_group_top_all = 0x7f0908c3;

  public static final int tv_group_top_label = 0x7f0908c4;

  public static final int tv_home_fun_pic = 0x7f0908c5;

  public static final int tv_home_fun_video = 0x7f0908c6;

  public static final int tv_home_fun_voice = 0x7f0908c7;

  public static final int tv_image_size = 0x7f0908c8;

  public static final int tv_label = 0x7f0908c9;

  public static final int tv_left_top_label = 0x7f0908ca;

  public static final int tv_load_more_message = 0x7f0908cb;

  public static final int tv_loading_desc = 0x7f0908cc;

  public static final int tv_memory_label = 0x7f0908cd;

  public static final int tv_memory_size = 0x7f0908ce;

  public static final int tv_memory_size_unit = 0x7f0908cf;

  public static final int tv_menu_name = 0x7f0908d0;

  public static final int tv_menu_size = 0x7f0908d1;

  public static final int tv_name = 0x7f0908d2;

  public static final int tv_notice_guide = 0x7f0908d3;

  public static final int tv_notification = 0x7f0908d4;

  public static final int tv_num = 0x7f0908d5;

  public static final int tv_number = 0x7f0908d6;

  public static final int tv_packname = 0x7f0908d7;

  public static final int tv_percent_sign = 0x7f0908d8;

  public static final int tv_permission_description = 0x7f0908d9;

  public static final int tv_permission_tip = 0x7f0908da;

  public static final int tv_permission_tip_desc = 0x7f0908db;

  public static final int tv_permission_title = 0x7f0908dc;

  public static final int tv_pictures_big_size = 0x7f0908dd;

  public static final int tv_pictures_size = 0x7f0908de;

  public static final int tv_pp_result = 0x7f0908df;

  public static final int tv_pp_result_desc = 0x7f0908e0;

  public static final int tv_pp_result_num = 0x7f0908e1;

  public static final int tv_pp_result_unit = 0x7f0908e2;

  public static final int tv_pp_scan = 0x7f0908e3;

  public static final int tv_process_number = 0x7f0908e4;

  public static final int tv_progress = 0x7f0908e5;

  public static final int tv_progress_desc = 0x7f0908e6;

  public static final int tv_protocol_desc = 0x7f0908e7;

  public static final int tv_protocol_tip = 0x7f0908e8;

  public static final int tv_red_packet_has_notice_count = 0x7f0908e9;

  public static final int tv_red_packet_notice_count = 0x7f0908ea;

  public static final int tv_red_packet_notice_desc = 0x7f0908eb;

  public static final int tv_released = 0x7f0908ec;

  public static final int tv_released_text = 0x7f0908ed;

  public static final int tv_repeat_agree = 0x7f0908ee;

  public static final int tv_repeat_cancel = 0x7f0908ef;

  public static final int tv_rise_num = 0x7f0908f0;

  public static final int tv_rubbish_label = 0x7f0908f1;

  public static final int tv_rubbish_size = 0x7f0908f2;

  public static final int tv_rubbish_size_label = 0x7f0908f3;

  public static final int tv_rubbish_size_layout = 0x7f0908f4;

  public static final int tv_rubbish_size_unit = 0x7f0908f5;

  public static final int tv_select_all = 0x7f0908f6;

  public static final int tv_select_iamge_size = 0x7f0908f7;

  public static final int tv_select_pictures_size = 0x7f0908f8;

  public static final int tv_selected = 0x7f0908f9;

  public static final int tv_shortcut_add = 0x7f0908fa;

  public static final int tv_shortcut_cancel = 0x7f0908fb;

  public static final int tv_shortvideo_clear = 0x7f0908fc;

  public static final int tv_shortvideo_detail = 0x7f0908fd;

  public static final int tv_shortvideo_size = 0x7f0908fe;

  public static final int tv_shortvideo_size_unit = 0x7f0908ff;

  public static final int tv_size = 0x7f090900;

  public static final int tv_start_compress_btn = 0x7f090901;

  /**
   * tv_text (2306) precedes tv_text_1 (2307) and tv_text_2 (2308) by the prefix rule.
   */
  public static final int tv_text = 0x7f090902;

  public static final int tv_text_1 = 0x7f090903;

  public static final int tv_text_2 = 0x7f090904;

  public static final int tv_three_item_content = 0x7f090905;

  public static final int tv_three_item_title = 0x7f090906;

  public static final int tv_title = 0x7f090907;

  public static final int tv_title_count = 0x7f090908;

  public static final int tv_to_clean = 0x7f090909;

  public static final int tv_tool_kit_title = 0x7f09090a;

  public static final int tv_toolkit_header_big_file = 0x7f09090b;

  public static final int tv_toolkit_header_big_file_top10 = 0x7f09090c;

  public static final int tv_toolkit_memory_size = 0x7f09090d;

  public static final int tv_toolkit_memory_used_percent = 0x7f09090e;

  public static final int tv_total_size = 0x7f09090f;

  public static final int tv_two_item_content = 0x7f090910;

  public static final int tv_two_item_title = 0x7f090911;

  public static final int tv_type_hint = 0x7f090912;

  public static final int tv_uninstall = 0x7f090913;

  public static final int tv_uninstall_all = 0x7f090914;

  public static final int tv_unlock_content = 0x7f090915;

  public static final int tv_unlock_title = 0x7f090916;

  public static final int tv_used = 0x7f090917;

  public static final int tv_used_label = 0x7f090918;

  public static final int tv_video_size = 0x7f090919;

  public static final int tv_warn_title = 0x7f09091a;

  /**
   * type is entry 2331 (0x91b), decimal 2131298587. It follows every tv_ name because the second
   * characters are 'v' and 'y'.
   */
  public static final int type = 0x7f09091b;

  public static final int unchecked = 0x7f09091c;

  public static final int uniform = 0x7f09091d;

  public static final int unlabeled = 0x7f09091e;

  public static final int up = 0x7f09091f;

  public static final int upush_notification1 = 0x7f090920;

  public static final int upush_notification2 = 0x7f090921;

  public static final int useLogo = 0x7f090922;

  /**
   * v_battery_theme opens the v_ names at entry 2339; they run to v_switch at 2348, ahead of
   * video_container (2349), because '_' is below 'i'.
   */
  public static final int v_battery_theme = 0x7f090923;

  public static final int v_cpu_cooler_theme = 0x7f090924;

  public static final int v_group_line = 0x7f090925;

  public static final int v_line = 0x7f090926;

  public static final int v_main_line = 0x7f090927;

  public static final int v_measure = 0x7f090928;

  public static final int v_memory_theme = 0x7f090929;

  public static final int v_rubbish_theme = 0x7f09092a;

  public static final int v_same_img_line = 0x7f09092b;

  public static final int v_switch = 0x7f09092c;

  public static final int video_container = 0x7f09092d;

  public static final int video_manager_header = 0x7f09092e;

  public static final int video_play = 0x7f09092f;

  public static final int view_action_line = 0x7f090930;

  public static final int view_action_line_next = 0x7f090931;

  public static final int view_base = 0x7f090932;

  public static final int view_compress_loading = 0x7f090933;

  public static final int view_conter = 0x7f090934;

  public static final int view_divider = 0x7f090935;

  public static final int view_header_divider = 0x7f090936;

  public static final int view_holder = 0x7f090937;

  public static final int view_item = 0x7f090938;

  public static final int view_layout = 0x7f090939;

  public static final int view_offset_helper = 0x7f09093a;

  public static final int view_shelter = 0x7f09093b;

  public static final int viewpager = 0x7f09093c;

  public static final int virus_layout = 0x7f09093d;

  /**
   * visible (2366) follows virus_layout (2365) because, in vir against vis, 'r' is below 's'.
   */
  public static final int visible = 0x7f09093e;

  public static final int vs_cancel = 0x7f09093f;

  public static final int vsv_view = 0x7f090940;

  public static final int vsv_view_op = 0x7f090941;

  public static final int wait_clean_size = 0x7f090942;

  public static final int wait_clean_text = 0x7f090943;

  public static final int wait_clean_unit = 0x7f090944;

  public static final int warning_frame = 0x7f090945;

  public static final int weather_quality = 0x7f090946;

  public static final int weather_rate = 0x7f090947;

  public static final int weather_view = 0x7f090948;

  /**
   * webView (2377), web_frame (2378), web_header (2379), webview (2380): case and '_' split names
   * that read alike, since 'V' is below '_' and '_' is below 'v'.
   */
  public static final int webView = 0x7f090949;

  public static final int web_frame = 0x7f09094a;

  public static final int web_header = 0x7f09094b;

  /**
   * webview is entry 2380, 0x7f09094c, decimal 2131298636, three above webView.
   */
  public static final int webview = 0x7f09094c;

  public static final int weixin = 0x7f09094d;

  public static final int withText = 0x7f09094e;

  public static final int wrap = 0x7f09094f;

  public static final int wrap_content = 0x7f090950;

  public static final int wx_all_clean = 0x7f090951;

  public static final int wx_clean_cache = 0x7f090952;

  public static final int wx_clean_details_view_pager = 0x7f090953;

  public static final int wx_clean_friend = 0x7f090954;

  public static final int wx_clean_other = 0x7f090955;

  public static final int wx_clean_rubbish = 0x7f090956;

  public static final int wx_file_clean = 0x7f090957;

  public static final int wx_file_header = 0x7f090958;

  public static final int wx_image_clean = 0x7f090959;

  public static final int wx_video_clean = 0x7f09095a;

  /**
   * x is entry 2395, 0x7f09095b, decimal 2131298651. xlv_leader sorts between x and y because x is
   * its prefix.
   */
  public static final int x = 0x7f09095b;

  public static final int xlv_leader = 0x7f09095c;

  /**
   * y (2397) and z (2398) follow, and the zip_ names come after z by the prefix rule.
   */
  public static final int y = 0x7f09095d;

  public static final int z = 0x7f09095e;

  public static final int zip_header = 0x7f09095f;

  public static final int zip_img_more = 0x7f090960;

  public static final int zip_img_size = 0x7f090961;

  public static final int zip_img_tag = 0x7f090962;

  /**
   * zip_size is the last entry, 2403: 0x7f090963, decimal 2131298659. That makes 2403 + 1 = 2404
   * constants in all. No two share a value, so any set of them can serve together as case labels
   * in one switch.
   */
  public static final int zip_size = 0x7f090963;
}
