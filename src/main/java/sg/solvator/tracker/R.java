package sg.solvator.tracker;

public final class R {
    private R() {}

    public static final class attr {
        private attr() {}

        public static final int font = 2130903343;
        public static final int fontProviderAuthority = 2130903345;
        public static final int fontProviderCerts = 2130903346;
        public static final int fontProviderFetchStrategy = 2130903347;
        public static final int fontProviderFetchTimeout = 2130903348;
        public static final int fontProviderPackage = 2130903349;
        public static final int fontProviderQuery = 2130903350;
        public static final int fontStyle = 2130903351;
        public static final int fontWeight = 2130903353;
    }

    public static final class bool {
        private bool() {}

        public static final int abc_action_bar_embed_tabs = 2130968576;
    }

    public static final class color {
        private color() {}

        public static final int notification_action_color_filter = 2131034386;
        public static final int notification_icon_bg_color = 2131034387;
        public static final int ripple_material_light = 2131034416;
        public static final int secondary_text_default_material_light = 2131034425;
    }

    public static final class dimen {
        private dimen() {}

        public static final int compat_button_inset_horizontal_material = 2131099731;
        public static final int compat_button_inset_vertical_material = 2131099732;
        public static final int compat_button_padding_horizontal_material = 2131099733;
        public static final int compat_button_padding_vertical_material = 2131099734;
        public static final int compat_control_corner_material = 2131099735;
        public static final int notification_action_icon_size = 2131099950;
        public static final int notification_action_text_size = 2131099951;
        public static final int notification_big_circle_margin = 2131099952;
        public static final int notification_content_margin_start = 2131099953;
        public static final int notification_large_icon_height = 2131099954;
        public static final int notification_large_icon_width = 2131099955;
        public static final int notification_main_column_padding_top = 2131099956;
        public static final int notification_media_narrow_margin = 2131099957;
        public static final int notification_right_icon_size = 2131099958;
        public static final int notification_right_side_padding_top = 2131099959;
        public static final int notification_small_icon_background_padding = 2131099960;
        public static final int notification_small_icon_size_as_large = 2131099961;
        public static final int notification_subtext_size = 2131099962;
        public static final int notification_top_pad = 2131099963;
        public static final int notification_top_pad_large_text = 2131099964;
    }

    public static final class drawable {
        private drawable() {}

        public static final int notification_action_background = 2131165370;
        public static final int notification_bg = 2131165371;
        public static final int notification_bg_low = 2131165372;
        public static final int notification_bg_low_normal = 2131165373;
        public static final int notification_bg_low_pressed = 2131165374;
        public static final int notification_bg_normal = 2131165375;
        public static final int notification_bg_normal_pressed = 2131165376;
        public static final int notification_icon_background = 2131165377;
        public static final int notification_template_icon_bg = 2131165378;
        public static final int notification_template_icon_low_bg = 2131165379;
        public static final int notification_tile_bg = 2131165380;
        public static final int notify_panel_notification_icon_bg = 2131165381;
    }

    public static final class id {
        private id() {}

        public static final int action_container = 2131230777;
        public static final int action_divider = 2131230779;
        public static final int action_image = 2131230780;
        public static final int action_text = 2131230786;
        public static final int actions = 2131230787;
        public static final int async = 2131230796;
        public static final int blocking = 2131230800;
        public static final int chronometer = 2131230816;
        public static final int forever = 2131230863;
        public static final int icon = 2131230874;
        public static final int icon_group = 2131230875;
        public static final int info = 2131230879;
        public static final int italic = 2131230880;
        public static final int line1 = 2131230886;
        public static final int line3 = 2131230887;
        public static final int normal = 2131230926;
        public static final int notification_background = 2131230927;
        public static final int notification_main_column = 2131230928;
        public static final int notification_main_column_container = 2131230929;
        public static final int right_icon = 2131230945;
        public static final int right_side = 2131230946;
        public static final int text = 2131231014;
        public static final int text2 = 2131231015;
        public static final int time = 2131231026;
        public static final int title = 2131231027;
    }

    public static final class integer {
        private integer() {}

        public static final int status_bar_notification_info_maxnum = 2131296279;
    }

    public static final class layout {
        private layout() {}

        public static final int notification_action = 2131427406;
        public static final int notification_action_tombstone = 2131427407;
        public static final int notification_template_custom_big = 2131427414;
        public static final int notification_template_icon_group = 2131427415;
        public static final int notification_template_part_chronometer = 2131427419;
        public static final int notification_template_part_time = 2131427420;
    }

    public static final class string {
        private string() {}

        public static final int app_name = 2131689500;
        public static final int status_bar_notification_info_overflow = 2131689630;
    }

    public static final class style {
        private style() {}

        public static final int TextAppearance_Compat_Notification = 2131755363;
        public static final int TextAppearance_Compat_Notification_Info = 2131755364;
        public static final int TextAppearance_Compat_Notification_Line2 = 2131755366;
        public static final int TextAppearance_Compat_Notification_Time = 2131755369;
        public static final int TextAppearance_Compat_Notification_Title = 2131755371;
        public static final int Widget_Compat_NotificationActionContainer = 2131755603;
        public static final int Widget_Compat_NotificationActionText = 2131755604;
    }

    public static final class styleable {
        private styleable() {}

        public static final int[] FontFamily = {
            2130903345, 2130903346, 2130903347, 2130903348, 2130903349, 
            2130903350
        };
        public static final int FontFamily_fontProviderAuthority = 0;
        public static final int FontFamily_fontProviderCerts = 1;
        public static final int FontFamily_fontProviderFetchStrategy = 2;
        public static final int FontFamily_fontProviderFetchTimeout = 3;
        public static final int FontFamily_fontProviderPackage = 4;
        public static final int FontFamily_fontProviderQuery = 5;
        public static final int[] FontFamilyFont = {
            16844082, 16844083, 16844095, 16844143, 16844144, 
            2130903343, 2130903351, 2130903352, 2130903353, 2130903694
        };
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
    }
}
