package com.alrevio.aceoftennis;

public final class R {

    private R() {}

    public static final class bool {
        public static final int ga_autoActivityTracking=0x7f050005;
        public static final int ga_debug=0x7f050006;
        public static final int ga_reportUncaughtExceptions=0x7f050007;
        private bool() {}
    }

    public static final class dimen {
        public static final int activity_horizontal_margin=0x7f070051;
        public static final int activity_vertical_margin=0x7f070052;
        private dimen() {}
    }

    public static final class drawable {
        public static final int board=0x7f080051;
        public static final int button_cancel=0x7f08005a;
        public static final int button_ok=0x7f08005b;
        public static final int ic_ball=0x7f080071;
        public static final int ic_racket=0x7f080074;
        public static final int icon=0x7f080075;
        private drawable() {}
    }

    public static final class id {
        public static final int ButtonArea=0x7f090001;
        public static final int Button_Cancel=0x7f090002;
        public static final int Button_Learn=0x7f090003;
        public static final int Button_Left=0x7f090004;
        public static final int Button_Left_Text=0x7f090005;
        public static final int Button_Ok=0x7f090006;
        public static final int Button_Right=0x7f090007;
        public static final int Button_Right_Text=0x7f090008;
        public static final int EditText=0x7f09000a;
        public static final int Text=0x7f09000f;
        public static final int action_settings=0x7f090041;
        public static final int btn=0x7f09004f;
        public static final int linearLayout1=0x7f090078;
        public static final int permissionLayout=0x7f090087;
        public static final int textView1=0x7f0900bb;
        public static final int textView2=0x7f0900bc;
        public static final int text_permission_phone_content=0x7f0900bd;
        public static final int text_permission_phone_title=0x7f0900be;
        public static final int text_permission_storage_content=0x7f0900bf;
        public static final int text_permission_storage_title=0x7f0900c0;
        private id() {}
    }

    public static final class integer {
        public static final int ga_dispatchPeriod=0x7f0a0004;
        public static final int ga_sessionTimeout=0x7f0a0005;
        private integer() {}
    }

    public static final class layout {
        public static final int activity_banner=0x7f0c001c;
        public static final int activity_medium=0x7f0c001d;
        public static final int back_button_cancel=0x7f0c001f;
        public static final int back_button_learn=0x7f0c0020;
        public static final int back_button_ok=0x7f0c0021;
        public static final int back_dialog=0x7f0c0022;
        public static final int layout_dialog_gdpr_notice=0x7f0c0025;
        public static final int layout_dialog_gdpr_ok=0x7f0c0026;
        public static final int layout_dialog_gdpr_ok_cancel=0x7f0c0027;
        public static final int layout_dialog_input=0x7f0c0028;
        public static final int layout_permission=0x7f0c0029;
        public static final int widget=0x7f0c0035;
        private layout() {}
    }

    public static final class menu {
        public static final int main=0x7f0d0000;
        private menu() {}
    }

    public static final class raw {
        public static final int lottery_get=0x7f0e002a;
        public static final int menu_asset=0x7f0e002b;
        public static final int menu_bgm=0x7f0e002c;
        public static final int menu_card=0x7f0e002d;
        public static final int menu_cash=0x7f0e002e;
        public static final int menu_invite=0x7f0e002f;
        public static final int menu_select=0x7f0e0030;
        public static final int redorange_logo=0x7f0e0043;
        public static final int title_bgm=0x7f0e0066;
        public static final int upgrade_fail=0x7f0e0067;
        public static final int upgrade_success=0x7f0e0068;
        private raw() {}
    }

    public static final class string {
        public static final int action_settings=0x7f0f002c;
        public static final int app_name=0x7f0f0030;
        public static final int button_terms_agree=0x7f0f0031;
        public static final int event_alarm_message1=0x7f0f0047;
        public static final int event_alarm_message2=0x7f0f0048;
        public static final int event_alarm_title=0x7f0f0049;
        public static final int exit=0x7f0f004a;
        public static final int facebook_app_Id=0x7f0f004b;
        public static final int ga_logLevel=0x7f0f004c;
        public static final int ga_trackingId=0x7f0f004d;
        public static final int gdpr_agree=0x7f0f0053;
        public static final int gdpr_agree2=0x7f0f0054;
        public static final int gdpr_disagree=0x7f0f0055;
        public static final int gdpr_learn=0x7f0f0056;
        public static final int gdpr_no=0x7f0f0057;
        public static final int gdpr_notice=0x7f0f0058;
        public static final int gdpr_privacy=0x7f0f0059;
        public static final int gdpr_text1=0x7f0f005a;
        public static final int gdpr_text2=0x7f0f005b;
        public static final int gdpr_yes=0x7f0f005c;
        public static final int hello_world=0x7f0f005e;
        public static final int ok=0x7f0f0060;
        public static final int permission_cancel_cotent=0x7f0f0061;
        public static final int permission_phone_cotent=0x7f0f0062;
        public static final int permission_phone_title=0x7f0f0063;
        public static final int permission_storage_cotent=0x7f0f0064;
        public static final int permission_storage_title=0x7f0f0065;
        public static final int setting=0x7f0f0067;
        public static final int terms_agree=0x7f0f006a;
        public static final int title_terms_agree=0x7f0f006b;
        public static final int wallpaper_desc=0x7f0f0070;
        private string() {}
    }

    public static final class style {
        public static final int AppBaseTheme=0x7f100005;
        public static final int AppTheme=0x7f100006;
        private style() {}
    }

    public static final class xml {
        public static final int wallpaper=0x7f120003;
        public static final int widget_info=0x7f120004;
        private xml() {}
    }

}
