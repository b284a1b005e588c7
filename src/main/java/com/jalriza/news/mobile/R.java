package com.jalriza.news.mobile;

public final class R {
    public static final class attr {
        public static int mode=0x7f010000;
        public static int viewAbove=0x7f010001;
        public static int viewBehind=0x7f010002;
        public static int behindOffset=0x7f010003;
        public static int behindWidth=0x7f010004;
        public static int behindScrollScale=0x7f010005;
        public static int touchModeAbove=0x7f010006;
        public static int touchModeBehind=0x7f010007;
        public static int shadowDrawable=0x7f010008;
        public static int shadowWidth=0x7f010009;
        public static int fadeEnabled=0x7f01000a;
        public static int fadeDegree=0x7f01000b;
        public static int selectorEnabled=0x7f01000c;
        public static int selectorDrawable=0x7f01000d;
    }
    public static final class color {
        public static int main_color=0x7f060000;
        public static int bg=0x7f060001;
        public static int item_text_label=0x7f060002;
    }
    public static final class drawable {
        public static int blue_line=0x7f020000;
        public static int btn_back=0x7f020001;
        public static int btn_back_normal=0x7f020002;
        public static int btn_back_press=0x7f020003;
        public static int btn_collection=0x7f020004;
        public static int btn_collection_normal=0x7f020005;
        public static int btn_collection_press=0x7f020006;
        public static int btn_item_bg=0x7f020007;
        public static int btn_item_bg_normal=0x7f020008;
        public static int btn_item_bg_press=0x7f020009;
        public static int btn_item_class=0x7f02000a;
        public static int btn_menu=0x7f02000b;
        public static int btn_menu_normal=0x7f02000c;
        public static int btn_menu_press=0x7f02000d;
        public static int btn_more=0x7f02000e;
        public static int btn_more_normal=0x7f02000f;
        public static int btn_more_press=0x7f020010;
        public static int btn_next=0x7f020011;
        public static int btn_next_normal=0x7f020012;
        public static int btn_next_press=0x7f020013;
        public static int btn_pause=0x7f020014;
        public static int btn_pause_normal=0x7f020015;
        public static int btn_pause_press=0x7f020016;
        public static int btn_play=0x7f020017;
        public static int btn_play_list=0x7f020018;
        public static int btn_play_list_normal=0x7f020019;
        public static int btn_play_list_press=0x7f02001a;
        public static int btn_play_normal=0x7f02001b;
        public static int btn_play_press=0x7f02001c;
        public static int btn_pre=0x7f02001d;
        public static int btn_pre_normal=0x7f02001e;
        public static int btn_pre_press=0x7f02001f;
        public static int btn_refresh=0x7f020020;
        public static int btn_refresh_normal=0x7f020021;
        public static int btn_refresh_press=0x7f020022;
        public static int btn_setting=0x7f020023;
        public static int btn_share=0x7f020024;
        public static int btn_share_normal=0x7f020025;
        public static int btn_share_press=0x7f020026;
        public static int btn_sort10_normal=0x7f020027;
        public static int btn_timing=0x7f020028;
        public static int btn_timing_normal=0x7f020029;
        public static int btn_timing_press=0x7f02002a;
        public static int channel_list_item_bg_normal=0x7f02002b;
        public static int channel_list_item_bg_pressed=0x7f02002c;
        public static int channel_list_item_bg_selected=0x7f02002d;
        public static int channel_top_bar_bg=0x7f02002e;
        public static int comment_list_topbar_bg=0x7f02002f;
        public static int ic=0x7f020030;
        public static int icon_audio_size=0x7f020031;
        public static int icon_audio_time=0x7f020032;
        public static int icon_home=0x7f020033;
        public static int icon_like=0x7f020034;
        public static int icon_small_home_news=0x7f020035;
        public static int img_border=0x7f020036;
        public static int img_check=0x7f020037;
        public static int img_content_load=0x7f020038;
        public static int img_item_load=0x7f020039;
        public static int img_pic_bg=0x7f02003a;
        public static int img_progress=0x7f02003b;
        public static int img_progress_small=0x7f02003c;
        public static int img_scroll=0x7f02003d;
        public static int img_shadow=0x7f02003e;
        public static int img_shadow2=0x7f02003f;
        public static int img_shadow3=0x7f020040;
        public static int img_splash=0x7f020041;
        public static int item_bg=0x7f020042;
        public static int logo=0x7f020043;
        public static int setting_btn_normal=0x7f020044;
        public static int setting_btn_pressed=0x7f020045;
        public static int shape_circle=0x7f020046;
        public static int shape_circle_shadow=0x7f020047;
        public static int top_bar_shadow=0x7f020048;
        public static int wheel_val=0x7f020049;
    }
    public static final class id {
        public static int left=0x7f050000;
        public static int right=0x7f050001;
        public static int margin=0x7f050002;
        public static int fullscreen=0x7f050003;
        public static int selected_view=0x7f050004;
        public static int scroll_about=0x7f050005;
        public static int img_logo=0x7f050006;
        public static int lay_bg=0x7f050007;
        public static int btn_version=0x7f050008;
        public static int textView1=0x7f050009;
        public static int lay_version=0x7f05000a;
        public static int textDetails=0x7f05000b;
        public static int textDetails1=0x7f05000c;
        public static int textDetails2=0x7f05000d;
        public static int textDetails3=0x7f05000e;
        public static int textDetails4=0x7f05000f;
        public static int textDetails5=0x7f050010;
        public static int textDetails6=0x7f050011;
        public static int view_middle=0x7f050012;
        public static int btn_update=0x7f050013;
        public static int img_progress=0x7f050014;
        public static int btn_download=0x7f050015;
        public static int lay_update=0x7f050016;
        public static int text_update=0x7f050017;
        public static int txt_content=0x7f050018;
        public static int text_money=0x7f050019;
        public static int textView2=0x7f05001a;
        public static int textView3=0x7f05001b;
        public static int textView4=0x7f05001c;
        public static int txtteam=0x7f05001d;
        public static int txtcopyright=0x7f05001e;
        public static int lay_bottom=0x7f05001f;
        public static int view_bottom=0x7f050020;
        public static int btn_more=0x7f050021;
        public static int btn_pre=0x7f050022;
        public static int bar_play=0x7f050023;
        public static int btn_play=0x7f050024;
        public static int btn_next=0x7f050025;
        public static int btn_play_list=0x7f050026;
        public static int lay_title=0x7f050027;
        public static int view_reload=0x7f050028;
        public static int lay_load_fail=0x7f050029;
        public static int lay_none=0x7f05002a;
        public static int lay_load=0x7f05002b;
        public static int scroll_content=0x7f05002c;
        public static int txt_media_title=0x7f05002d;
        public static int txt_date=0x7f05002e;
        public static int txt_time=0x7f05002f;
        public static int txt_source=0x7f050030;
        public static int img_media_icon=0x7f050031;
        public static int txt_media_content=0x7f050032;
        public static int img_shadow=0x7f050033;
        public static int item_lay_class=0x7f050034;
        public static int item_view_checked=0x7f050035;
        public static int item_img_icon=0x7f050036;
        public static int item_txt_title=0x7f050037;
        public static int item_txt_date=0x7f050038;
        public static int item_txt_time=0x7f050039;
        public static int item_txt_audio_time=0x7f05003a;
        public static int item_txt_audio_size=0x7f05003b;
        public static int lay_class_title=0x7f05003c;
        public static int txt_title=0x7f05003d;
        public static int btn_setting=0x7f05003e;
        public static int list_class=0x7f05003f;
        public static int list_media=0x7f050040;
        public static int lay_play_list=0x7f050041;
        public static int list_play=0x7f050042;
        public static int menu_class=0x7f050043;
        public static int lay_more=0x7f050044;
        public static int btn_collection=0x7f050045;
        public static int btn_timing=0x7f050046;
        public static int btn_share=0x7f050047;
        public static int txt_collection=0x7f050048;
        public static int pager_content=0x7f050049;
        public static int txt_remaining=0x7f05004a;
        public static int btn_timing_item1=0x7f05004b;
        public static int btn_timing_item2=0x7f05004c;
        public static int btn_timing_item3=0x7f05004d;
        public static int btn_timing_item4=0x7f05004e;
        public static int btn_timing_item5=0x7f05004f;
        public static int btn_timing_item6=0x7f050050;
        public static int btn_save_time=0x7f050051;
        public static int edit_timing_item7=0x7f050052;
        public static int btn_title_left=0x7f050053;
        public static int btn_title_right=0x7f050054;
        public static int img_refresh=0x7f050055;
    }
    public static final class layout {
        public static int about=0x7f030000;
        public static int bottom=0x7f030001;
        public static int content=0x7f030002;
        public static int item_class=0x7f030003;
        public static int item_media=0x7f030004;
        public static int item_play=0x7f030005;
        public static int list_class=0x7f030006;
        public static int list_media=0x7f030007;
        public static int list_play=0x7f030008;
        public static int main=0x7f030009;
        public static int more=0x7f03000a;
        public static int pager=0x7f03000b;
        public static int splash=0x7f03000c;
        public static int timing=0x7f03000d;
        public static int title=0x7f03000e;
    }
    public static final class string {
        public static int app_name=0x7f070000;
        public static int text_copyright=0x7f070001;
        public static int text_charges=0x7f070002;
        public static int text_team=0x7f070003;
        public static int text_end=0x7f070004;
        public static int text_details=0x7f070005;
        public static int text_details1=0x7f070006;
        public static int text_details2=0x7f070007;
        public static int text_details3=0x7f070008;
        public static int text_details4=0x7f070009;
        public static int text_details5=0x7f07000a;
        public static int text_details6=0x7f07000b;
    }
    public static final class style {
        public static int DtStyle=0x7f080000;
    }
    public static final class styleable {
        public static final int[] SlidingMenu = {
            0x7f010000, 0x7f010001, 0x7f010002, 0x7f010003,
            0x7f010004, 0x7f010005, 0x7f010006, 0x7f010007,
            0x7f010008, 0x7f010009, 0x7f01000a, 0x7f01000b,
            0x7f01000c, 0x7f01000d
        };
        public static final int SlidingMenu_behindOffset = 3;
        public static final int SlidingMenu_behindScrollScale = 5;
        public static final int SlidingMenu_behindWidth = 4;
        public static final int SlidingMenu_fadeDegree = 11;
        public static final int SlidingMenu_fadeEnabled = 10;
        public static final int SlidingMenu_mode = 0;
        public static final int SlidingMenu_selectorDrawable = 13;
        public static final int SlidingMenu_selectorEnabled = 12;
        public static final int SlidingMenu_shadowDrawable = 8;
        public static final int SlidingMenu_shadowWidth = 9;
        public static final int SlidingMenu_touchModeAbove = 6;
        public static final int SlidingMenu_touchModeBehind = 7;
        public static final int SlidingMenu_viewAbove = 1;
        public static final int SlidingMenu_viewBehind = 2;
    };
    public static final class anim {
        public static int actionbar_down=0x7f040000;
        public static int actionbar_up=0x7f040001;
        public static int rotate=0x7f040002;
        public static int rotate_slow=0x7f040003;
    }
}
