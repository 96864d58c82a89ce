package org.andengine;

public final class R {
    public static final class anim {
        public static final int wobble=0x7f040000;
    }
    public static final class attr {
    }
    public static final class drawable {
        public static final int adc_arrow=0x7f020000;
        public static final int adc_download=0x7f020001;
        public static final int adc_featured_box_gradient=0x7f020002;
        public static final int adc_featured_gradient=0x7f020003;
        public static final int adc_stub=0x7f020004;
        public static final int adc_title_bg_blue=0x7f020005;
        public static final int appicon=0x7f020006;
        public static final int button_large_blue=0x7f020007;
        public static final int button_large_blue_bg=0x7f020008;
        public static final int button_large_blue_pressed=0x7f020009;
        public static final int dialog_background=0x7f02000a;
    }
    public static final class id {
        public static final int adc_btn_quit=0x7f07000f;
        public static final int adc_btn_yes=0x7f07000e;
        public static final int adc_quit_text=0x7f07000d;
        public static final int download=0x7f070009;
        public static final int emptyLabel=0x7f07000b;
        public static final int emptyProgress=0x7f07000a;
        public static final int featuredAppLayout=0x7f070002;
        public static final int featuredIconAppLayout=0x7f070000;
        public static final int featuredIconImage=0x7f070001;
        public static final int featuredImage=0x7f070004;
        public static final int featuredSlogan=0x7f070006;
        public static final int featuredTitle=0x7f070005;
        public static final int slogan=0x7f070008;
        public static final int thumbnail=0x7f070007;
        public static final int title=0x7f070003;
        public static final int webview=0x7f07000c;
    }
    public static final class layout {
        public static final int adc_featured_icon_view=0x7f030000;
        public static final int adc_featured_view=0x7f030001;
        public static final int adc_list_row=0x7f030002;
        public static final int adc_more_apps_listview=0x7f030003;
        public static final int adc_more_apps_webview=0x7f030004;
        public static final int adc_quit_dialog=0x7f030005;
    }
    public static final class raw {
        public static final int json=0x7f050000;
    }
    public static final class string {
        public static final int app_name=0x7f060000;
        public static final int menu_new_game=0x7f060001;
        public static final int more=0x7f060004;
        public static final int score=0x7f060002;
        public static final int settings=0x7f060003;
    }
}
