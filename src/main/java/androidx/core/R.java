package androidx.core;

public final class R {
    private R() {}

    public static final class attr {
        public static final int alpha = 0x7f02002a;
        public static final int font = 0x7f020079;
        public static final int fontProviderAuthority = 0x7f02007b;
        public static final int fontProviderCerts = 0x7f02007c;
        public static final int fontProviderFetchStrategy = 0x7f02007d;
        public static final int fontProviderFetchTimeout = 0x7f02007e;
        public static final int fontProviderPackage = 0x7f02007f;
        public static final int fontProviderQuery = 0x7f020080;
        public static final int fontStyle = 0x7f020081;
        public static final int fontVariationSettings = 0x7f020082;
        public static final int fontWeight = 0x7f020083;
        public static final int ttcIndex = 0x7f02010c;

        private attr() {}
    }

    public static final class color {
        public static final int notification_action_color_filter = 0x7f04004d;
        public static final int notification_icon_bg_color = 0x7f04004e;
        public static final int ripple_material_light = 0x7f04005a;
        public static final int secondary_text_default_material_light = 0x7f04005c;

        private color() {}
    }

    public static final class dimen {
        public static final int compat_button_inset_horizontal_material = 0x7f0502e3;
        public static final int compat_button_inset_vertical_material = 0x7f0502e4;
        public static final int compat_button_padding_horizontal_material = 0x7f0502e5;
        public static final int compat_button_padding_vertical_material = 0x7f0502e6;
        public static final int compat_control_corner_material = 0x7f0502e7;
        public static final int compat_notification_large_icon_max_height = 0x7f0502e8;
        public static final int compat_notification_large_icon_max_width = 0x7f0502e9;
        public static final int notification_action_icon_size = 0x7f0503ab;
        public static final int notification_action_text_size = 0x7f0503ac;
        public static final int notification_big_circle_margin = 0x7f0503ad;
        public static final int notification_content_margin_start = 0x7f0503ae;
        public static final int notification_large_icon_height = 0x7f0503af;
        public static final int notification_large_icon_width = 0x7f0503b0;
        public static final int notification_main_column_padding_top = 0x7f0503b1;
        public static final int notification_media_narrow_margin = 0x7f0503b2;
        public static final int notification_right_icon_size = 0x7f0503b3;
        public static final int notification_right_side_padding_top = 0x7f0503b4;
        public static final int notification_small_icon_background_padding = 0x7f0503b5;
        public static final int notification_small_icon_size_as_large = 0x7f0503b6;
        public static final int notification_subtext_size = 0x7f0503b7;
        public static final int notification_top_pad = 0x7f0503b8;
        public static final int notification_top_pad_large_text = 0x7f0503b9;

        private dimen() {}
    }

    public static final class drawable {
        public static final int notification_action_background = 0x7f060183;
        public static final int notification_bg = 0x7f060184;
        public static final int notification_bg_low = 0x7f060185;
        public static final int notification_bg_low_normal = 0x7f060186;
        public static final int notification_bg_low_pressed = 0x7f060187;
        public static final int notification_bg_normal = 0x7f060188;
        public static final int notification_bg_normal_pressed = 0x7f060189;
        public static final int notification_icon_background = 0x7f06018a;
        public static final int notification_template_icon_bg = 0x7f06018b;
        public static final int notification_template_icon_low_bg = 0x7f06018c;
        public static final int notification_tile_bg = 0x7f06018d;
        public static final int notify_panel_notification_icon_bg = 0x7f06018e;

        private drawable() {}
    }

    public static final class id {
        public static final int action_container = 0x7f070023;
        public static final int action_divider = 0x7f070025;
        public static final int action_image = 0x7f070026;
        public static final int action_text = 0x7f07002d;
        public static final int actions = 0x7f07002e;
        public static final int async = 0x7f07003f;
        public static final int blocking = 0x7f070062;
        public static final int chronometer = 0x7f070085;
        public static final int forever = 0x7f0700bb;
        public static final int icon = 0x7f0700d2;
        public static final int icon_group = 0x7f0700d3;
        public static final int info = 0x7f0700db;
        public static final int italic = 0x7f0700e1;
        public static final int line1 = 0x7f0700f7;
        public static final int line3 = 0x7f0700f8;
        public static final int normal = 0x7f070118;
        public static final int notification_background = 0x7f070119;
        public static final int notification_main_column = 0x7f07011a;
        public static final int notification_main_column_container = 0x7f07011b;
        public static final int right_icon = 0x7f070139;
        public static final int right_side = 0x7f07013a;
        public static final int tag_transition_group = 0x7f070177;
        public static final int tag_unhandled_key_event_manager = 0x7f070178;
        public static final int tag_unhandled_key_listeners = 0x7f070179;
        public static final int text = 0x7f07017a;
        public static final int text2 = 0x7f07017b;
        public static final int time = 0x7f070186;
        public static final int title = 0x7f070188;

        private id() {}
    }

    public static final class integer {
        public static final int status_bar_notification_info_maxnum = 0x7f080005;

        private integer() {}
    }

    public static final class layout {
        public static final int notification_action = 0x7f090035;
        public static final int notification_action_tombstone = 0x7f090036;
        public static final int notification_template_custom_big = 0x7f09003d;
        public static final int notification_template_icon_group = 0x7f09003e;
        public static final int notification_template_part_chronometer = 0x7f090042;
        public static final int notification_template_part_time = 0x7f090043;

        private layout() {}
    }

    public static final class string {
        public static final int status_bar_notification_info_overflow = 0x7f0c0059;

        private string() {}
    }

    public static final class style {
        public static final int TextAppearance_Compat_Notification = 0x7f0d00f0;
        public static final int TextAppearance_Compat_Notification_Info = 0x7f0d00f1;
        public static final int TextAppearance_Compat_Notification_Line2 = 0x7f0d00f3;
        public static final int TextAppearance_Compat_Notification_Time = 0x7f0d00f6;
        public static final int TextAppearance_Compat_Notification_Title = 0x7f0d00f8;
        public static final int Widget_Compat_NotificationActionContainer = 0x7f0d0162;
        public static final int Widget_Compat_NotificationActionText = 0x7f0d0163;

        private style() {}
    }

    public static final class styleable {
        public static final int[] ColorStateListItem = { 0x10101a5, 0x101031f, 0x7f02002a };
        public static final int ColorStateListItem_alpha = 2;
        public static final int ColorStateListItem_android_alpha = 1;
        public static final int ColorStateListItem_android_color = 0;
        public static final int[] FontFamily = { 0x7f02007b, 0x7f02007c, 0x7f02007d, 0x7f02007e, 0x7f02007f, 0x7f020080 };
        public static final int[] FontFamilyFont = { 0x1010532, 0x1010533, 0x101053f, 0x101056f, 0x1010570, 0x7f020079, 0x7f020081, 0x7f020082, 0x7f020083, 0x7f02010c };
        public static final int FontFamilyFont_android_font = 0;
        public static final int FontFamilyFont_android_fontStyle = 2;
        public static final int FontFamilyFont_android_fontVariationSettings = 4;
        public static final int FontFamilyFont_android_fontWeight = 1;
        public static final int FontFamilyFont_android_ttcIndex = 3;
        public static final int FontFamilyFont_font = 5;
        public static final int FontFamilyFont_fontStyle = 6;
        public static final int FontFamilyFont_fontVariationSettings = 7;
        public static final int FontFamilyFont_fontWeight = 8;
        public static final int FontFamilyFont_ttcIndex = 9;
        public static final int FontFamily_fontProviderAuthority = 0;
        public static final int FontFamily_fontProviderCerts = 1;
        public static final int FontFamily_fontProviderFetchStrategy = 2;
        public static final int FontFamily_fontProviderFetchTimeout = 3;
        public static final int FontFamily_fontProviderPackage = 4;
        public static final int FontFamily_fontProviderQuery = 5;
        public static final int[] GradientColor = { 0x101019d, 0x101019e, 0x10101a1, 0x10101a2, 0x10101a3, 0x10101a4, 0x1010201, 0x101020b, 0x1010510, 0x1010511, 0x1010512, 0x1010513 };
        public static final int GradientColorItem_android_color = 0;
        public static final int[] GradientColorItem = { 0x10101a5, 0x1010514 };
        public static final int GradientColorItem_android_offset = 1;
        public static final int GradientColor_android_centerColor = 7;
        public static final int GradientColor_android_centerX = 3;
        public static final int GradientColor_android_centerY = 4;
        public static final int GradientColor_android_endColor = 1;
        public static final int GradientColor_android_endX = 10;
        public static final int GradientColor_android_endY = 11;
        public static final int GradientColor_android_gradientRadius = 5;
        public static final int GradientColor_android_startColor = 0;
        public static final int GradientColor_android_startX = 8;
        public static final int GradientColor_android_startY = 9;
        public static final int GradientColor_android_tileMode = 6;
        public static final int GradientColor_android_type = 2;

        private styleable() {}
    }
}
