package com.melranor;

public final class R {
    public static final class attr {
        public static final int adSize = 0x7f010021;
        public static final int adSizes = 0x7f010022;
        public static final int adUnitId = 0x7f010023;
        public static final int buttonSize = 0x7f010153;
        public static final int circleCrop = 0x7f0100f8;
        public static final int colorScheme = 0x7f010154;
        public static final int imageAspectRatio = 0x7f0100f7;
        public static final int imageAspectRatioAdjust = 0x7f0100f6;
        public static final int scopeUris = 0x7f010155;
    }

    public static final class color {
        public static final int common_google_signin_btn_text_dark = 0x7f0d0092;
        public static final int common_google_signin_btn_text_dark_default = 0x7f0d001b;
        public static final int common_google_signin_btn_text_dark_disabled = 0x7f0d001c;
        public static final int common_google_signin_btn_text_dark_focused = 0x7f0d001d;
        public static final int common_google_signin_btn_text_dark_pressed = 0x7f0d001e;
        public static final int common_google_signin_btn_text_light = 0x7f0d0093;
        public static final int common_google_signin_btn_text_light_default = 0x7f0d001f;
        public static final int common_google_signin_btn_text_light_disabled = 0x7f0d0020;
        public static final int common_google_signin_btn_text_light_focused = 0x7f0d0021;
        public static final int common_google_signin_btn_text_light_pressed = 0x7f0d0022;
        public static final int common_google_signin_btn_tint = 0x7f0d0094;
    }

    public static final class drawable {
        public static final int common_full_open_on_phone = 0x7f020071;
        public static final int common_google_signin_btn_icon_dark = 0x7f020072;
        public static final int common_google_signin_btn_icon_dark_focused = 0x7f020073;
        public static final int common_google_signin_btn_icon_dark_normal = 0x7f020074;
        public static final int common_google_signin_btn_icon_dark_normal_background = 0x7f020075;
        public static final int common_google_signin_btn_icon_disabled = 0x7f020076;
        public static final int common_google_signin_btn_icon_light = 0x7f020077;
        public static final int common_google_signin_btn_icon_light_focused = 0x7f020078;
        public static final int common_google_signin_btn_icon_light_normal = 0x7f020079;
        public static final int common_google_signin_btn_icon_light_normal_background = 0x7f02007a;
        public static final int common_google_signin_btn_text_dark = 0x7f02007b;
        public static final int common_google_signin_btn_text_dark_focused = 0x7f02007c;
        public static final int common_google_signin_btn_text_dark_normal = 0x7f02007d;
        public static final int common_google_signin_btn_text_dark_normal_background = 0x7f02007e;
        public static final int common_google_signin_btn_text_disabled = 0x7f02007f;
        public static final int common_google_signin_btn_text_light = 0x7f020080;
        public static final int common_google_signin_btn_text_light_focused = 0x7f020081;
        public static final int common_google_signin_btn_text_light_normal = 0x7f020082;
        public static final int common_google_signin_btn_text_light_normal_background = 0x7f020083;
        public static final int googleg_disabled_color_18 = 0x7f02008b;
        public static final int googleg_standard_color_18 = 0x7f02008c;
    }

    public static final class id {
        public static final int adjust_height = 0x7f0e004b;
        public static final int adjust_width = 0x7f0e004c;
        public static final int none = 0x7f0e0021;
        public static final int auto = 0x7f0e0032;
        public static final int dark = 0x7f0e0059;
        public static final int icon_only = 0x7f0e0056;
        public static final int light = 0x7f0e005a;
        public static final int standard = 0x7f0e0057;
        public static final int wide = 0x7f0e0058;
    }

    public static final class integer {
        public static final int google_play_services_version = 0x7f0c0006;
    }

    public static final class string {
        public static final int accept = 0x7f080013;
        public static final int common_google_play_services_enable_button = 0x7f080014;
        public static final int common_google_play_services_enable_text = 0x7f080015;
        public static final int common_google_play_services_enable_title = 0x7f080016;
        public static final int common_google_play_services_install_button = 0x7f080017;
        public static final int common_google_play_services_install_text = 0x7f080018;
        public static final int common_google_play_services_install_title = 0x7f080019;
        public static final int common_google_play_services_notification_ticker = 0x7f08001a;
        public static final int common_google_play_services_unknown_issue = 0x7f08001b;
        public static final int common_google_play_services_unsupported_text = 0x7f08001c;
        public static final int common_google_play_services_update_button = 0x7f08001d;
        public static final int common_google_play_services_update_text = 0x7f08001e;
        public static final int common_google_play_services_update_title = 0x7f08001f;
        public static final int common_google_play_services_updating_text = 0x7f080020;
        public static final int common_google_play_services_wear_update_text = 0x7f080021;
        public static final int common_open_on_phone = 0x7f080022;
        public static final int common_signin_button_text = 0x7f080023;
        public static final int common_signin_button_text_long = 0x7f080024;
        public static final int create_calendar_message = 0x7f080025;
        public static final int create_calendar_title = 0x7f080026;
        public static final int debug_menu_ad_information = 0x7f080027;
        public static final int debug_menu_creative_preview = 0x7f080028;
        public static final int debug_menu_title = 0x7f080029;
        public static final int debug_menu_troubleshooting = 0x7f08002a;
        public static final int decline = 0x7f08002b;
        public static final int store_picture_message = 0x7f08002e;
        public static final int store_picture_title = 0x7f08002f;
    }

    public static final class style {
        public static final int Theme_IAPTheme = 0x7f0a0139;
    }

    public static final class styleable {
        public static final int[] AdsAttrs = {0x7f010021, 0x7f010022, 0x7f010023};
        public static final int AdsAttrs_adSize = 0;
        public static final int AdsAttrs_adSizes = 1;
        public static final int AdsAttrs_adUnitId = 2;
        public static final int[] LoadingImageView = {0x7f0100f6, 0x7f0100f7, 0x7f0100f8};
        public static final int LoadingImageView_imageAspectRatioAdjust = 0;
        public static final int LoadingImageView_imageAspectRatio = 1;
        public static final int LoadingImageView_circleCrop = 2;
        public static final int[] SignInButton = {0x7f010153, 0x7f010154, 0x7f010155};
        public static final int SignInButton_buttonSize = 0;
        public static final int SignInButton_colorScheme = 1;
        public static final int SignInButton_scopeUris = 2;
    }
}
