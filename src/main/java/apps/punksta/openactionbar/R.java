package apps.punksta.openactionbar;

public final class R {
    public static final class attr {
        public static final int title_gravity = 2130772310;
        public static final int logo_res = 2130772312;
        public static final int menu_res = 2130772313;
        public static final int title_text = 2130772314;
        public static final int menu_color = 2130772315;
        public static final int title_color = 2130772316;
        public static final int ui_mode = 2130772311;
    }

    public static final class drawable {
        public static final int open_action_bar_menu_icon = 0x7f0200b4;
        public static final int open_action_bar_menu_white = 0x7f0200b5;
    }

    public static final class dimen {
        public static final int open_action_bar_horizontal_margin = 0x7f0900ac;
        public static final int open_action_bar_vertical_margin = 0x7f0900b2;
        public static final int open_action_bar_image_max_height = 0x7f0900ae;
        public static final int open_action_bar_margin_start = 0x7f0900b1;
        public static final int open_action_bar_height = 0x7f0900ab;
        public static final int open_action_bar_image_max_width = 0x7f0900af;
        public static final int open_action_bar_image_max_width_without_title = 0x7f0900b0;
        public static final int open_action_bar_action_button_padding = 0x7f0900a9;
        public static final int open_action_bar_action_button_size = 0x7f0900aa;
        public static final int open_action_bar_icon_height = 0x7f0900ad;
    }

    public static final class styleable {
        public static final int[] SimpleTopBar;
        public static final int SimpleTopBar_title_gravity = 0;
        public static final int SimpleTopBar_ui_mode = 1;
        public static final int SimpleTopBar_logo_res = 2;
        public static final int SimpleTopBar_menu_res = 3;
        public static final int SimpleTopBar_title_text = 4;
        public static final int SimpleTopBar_menu_color = 5;
        public static final int SimpleTopBar_title_color = 6;

        static {
            SimpleTopBar = new int[]{
                    0x7f010156,
                    0x7f010157,
                    0x7f010158,
                    0x7f010159,
                    0x7f01015a,
                    0x7f01015b,
                    0x7f01015c

            };
        }
    }

    public static final class id {
        public static final int left = 0x7f0e0039;
        public static final int center = 0x7f0e0034;
        public static final int icon = 0x7f0e005b;
        public static final int iconTitle = 0x7f0e005c;
        public static final int title = 0x7f0e0060;
        public static final int menuIcon = 0x7f0e005d;
        public static final int menuIconTitle = 0x7f0e005e;
        public static final int menuTitle = 0x7f0e005f;

        public static final int action_bar_title = 0x7f0e0063;
        public static final int action_bar_app_icon = 0x7f0e009a;
        public static final int action_bar_actions = 0x7f0e0099;
        public static final int action_bar_menu = 0x7f0e0097;
        public static final int action_bar_title_layout = 0x7f0e0098;
    }

    public static final class layout {
        public static final int action_bar_layout = 0x7f03001c;
    }

    public static final class string {
        public static final int action_bar_title = 0x7f0800f7;
        public static final int open_action_bab_lib_name = 0x7f080104;
    }
}
