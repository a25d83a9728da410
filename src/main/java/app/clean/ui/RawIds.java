/*
 * Integer ids for raw resources, one public static constant per name, read wherever a raw resource
 * id is expected.
 */
package app.clean.ui;

public final class RawIds {
    /**
     * Values run consecutively in the order listed. As static final ints they are copied into
     * calling code at compile time, so a changed value reaches callers only after they are
     * recompiled. Each name needs its own number to point at its own resource.
     */
    public static final int aksilence = 2131755008;

    public static final int aksilence5 = 2131755009;

    public static final int base_kl_music = 2131755010;

    public static final int ksad_coupon_status_2_anim = 2131755011;

    public static final int ksad_coupon_status_5_anim = 2131755012;

    public static final int ksad_detail_center_like_anim_new_ui = 2131755013;

    public static final int ksad_detail_comment_like_anim_2 = 2131755014;

    public static final int ksad_detail_comment_unlike_anim_2 = 2131755015;

    public static final int ksad_detail_guider_slide_left = 2131755016;

    public static final int ksad_detail_guider_slide_up_new = 2131755017;

    public static final int ksad_detail_loading_amin_bottom = 2131755018;

    public static final int ksad_detail_loading_amin_new = 2131755019;

    public static final int ksad_detail_right_button_like_anim_2 = 2131755020;

    public static final int ksad_detail_right_button_unlike_anim_2 = 2131755021;

    public static final int ksad_live_author_icon = 2131755022;

    public static final int ksad_live_home_entry_icon = 2131755023;

    public static final int ksad_page_loading_light_anim = 2131755024;

    public static final int kwaiplayer_fragment_shader = 2131755025;

    public static final int kwaiplayer_vertex_shader = 2131755026;
}
