package com.fentalix.inland.sdk.iad;

public final class R {
    public static final class layout {
        public static final int iad_dislike_popup = 2131493083;
        public static final int iad_view_element = 2131493085;
        public static final int iad_view_element_full = 2131493086;
    }

    public static final class id {
        public static final int iad_iv_dislike = 2131296823;
        public static final int layout_element = 2131297667;
    }

    public static final class drawable {
        public static final int iad_close_icon = 2131231046;
        public static final int iad_dislike_popup_bg = 2131231056;
        public static final int iad_load_img = 2131231057;
        public static final int iad_loading = 2131231058;
    }
}
