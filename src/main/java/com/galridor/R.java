package com.galridor;

public final class R {
    public static final class attr {
    }
    public static final class drawable {
        public static final int altkisim=0x7f020000;
        public static final int ana_taban=0x7f020001;
        public static final int descriptiontitle=0x7f020002;
        public static final int dialogbackground=0x7f020003;
        public static final int drawbackround=0x7f020004;
        public static final int emaildream=0x7f020005;
        public static final int eskiruyabutonyazi=0x7f020006;
        public static final int eskiruyabutonyazpressedi=0x7f020007;
        public static final int gobek=0x7f020008;
        public static final int icon=0x7f020009;
        public static final int kaydetpressed=0x7f02000a;
        public static final int kaydetselector=0x7f02000b;
        public static final int lastdreamdeleteselector=0x7f02000c;
        public static final int lastdreamselector=0x7f02000d;
        public static final int lastdreamtitle=0x7f02000e;
        public static final int listitemshape=0x7f02000f;
        public static final int messagesms=0x7f020010;
        public static final int myshape=0x7f020011;
        public static final int ruyalarisil=0x7f020012;
        public static final int ruyalarisilpressed=0x7f020013;
        public static final int savedream=0x7f020014;
        public static final int smspressed=0x7f020015;
        public static final int smsseselector=0x7f020016;
        public static final int soruyazi=0x7f020017;
        public static final int squareshape=0x7f020018;
        public static final int tepe=0x7f020019;
        public static final int yorumlabuton=0x7f02001a;
        public static final int yorumlapressed=0x7f02001b;
        public static final int yorumlaselect=0x7f02001c;
    }
    public static final class id {
        public static final int about_content=0x7f060000;
        public static final int description_baslik=0x7f060001;
        public static final int description_write=0x7f060002;
        public static final int kayan_ruya=0x7f060003;
        public static final int ruya_description=0x7f060004;
        public static final int paylasimlar=0x7f060005;
        public static final int sms_paylas=0x7f060006;
        public static final int ruyama_kaydet=0x7f060007;
        public static final int last_ruya_name=0x7f060008;
        public static final int last_ruya_date=0x7f060009;
        public static final int delete_my_last_dream=0x7f06000a;
        public static final int btnAra=0x7f06000c;
        public static final int otoruya=0x7f06000b;
        public static final int ruyalarim_butonu=0x7f06000d;
        public static final int adView=0x7f06000e;
        public static final int iletisim=0x7f06000f;
    }
    public static final class layout {
        public static final int about=0x7f030000;
        public static final int dream_description=0x7f030001;
        public static final int lastdreamrow=0x7f030002;
        public static final int lastdreams=0x7f030003;
        public static final int list_item=0x7f030004;
        public static final int newmain=0x7f030005;
    }
    public static final class menu {
        public static final int mymenu=0x7f050000;
    }
    public static final class string {
        public static final int hello=0x7f040000;
        public static final int app_name=0x7f040001;
        public static final int mail=0x7f040002;
    }
}
