package com.lanvelor.fnsdk.tool.privacy_policy;

public final class R {
    public static final class drawable {
        public static final int fnsdk_demo_app_icon = 2130771968;
    }

    public static final class xml {
        public static final int fn_file_paths = 2131623936;
    }

    public static final class string {
        public static final int fnsdk_demo_app_name = 2130903070;
    }

    public static final class layout {
        public static final int activity_fnsdk_crashcatch2 = 2131492864;
        public static final int activity_policy = 2131492865;
        public static final int fnsdk_demo_activity_main_v2 = 2131492869;
        public static final int fnsdk_demo_div_line = 2131492870;
        public static final int fnsdk_demo_panel_view = 2131492871;
        public static final int fnsdk_demo_panel_view_tab_btn = 2131492872;
        public static final int fnsdk_demo_trace_list_item = 2131492873;
    }

    public static final class id {
        public static final int fn_btn_clear = 2130771994;
        public static final int fn_div_line_title = 2130771995;
        public static final int fn_layout_all = 2130771996;
        public static final int fn_layout_custom = 2130771997;
        public static final int fn_layout_trace = 2130771998;
        public static final int fn_line_for_horizontal = 2130771999;
        public static final int fn_line_for_vertical = 2130772000;
        public static final int fn_list = 2130772001;
        public static final int fn_panel_layout = 2130772002;
        public static final int fn_panel_layout_content = 2130772003;
        public static final int fn_panel_layout_title = 2130772004;
        public static final int fn_panel_layout_title_extra = 2130772005;
        public static final int fn_panel_layout_title_tab = 2130772006;
        public static final int fn_panel_tab_btn = 2130772007;
        public static final int fn_panel_tab_btn_bg = 2130772008;
        public static final int fn_title = 2130772009;
        public static final int fn_trace_tv_expand = 2130772010;
        public static final int fn_trace_tv_msg = 2130772011;
    }
}
