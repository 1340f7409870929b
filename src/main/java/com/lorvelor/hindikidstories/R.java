package com.lorvelor.hindikidstories;

public final class R {
    private R() {
    }

    public static final class anim {
        public static int interpolator_cycle = 2130771997;

        private anim() {
        }
    }

    public static final class color {
        public static int aquablue = 2131034141;
        public static int aquablue2 = 2131034142;
        public static int aquablue50 = 2131034143;
        public static int colorAccent = 2131034171;
        public static int colorAccentAlpha60 = 2131034172;
        public static int colorPrimary = 2131034173;
        public static int colorPrimaryDark = 2131034174;
        public static int colorPrimaryText = 2131034175;
        public static int colorSecondaryText = 2131034176;
        public static int ic_launcher_background = 2131034237;
        public static int textviewbg60 = 2131034914;
        public static int transperant = 2131034917;
        public static int yelloread = 2131034919;

        private color() {
        }
    }

    public static final class dimen {
        public static int activity_horizontal_margin = 2131099729;

        private dimen() {
        }
    }

    public static final class drawable {
        public static int ab = 2131165226;
        public static int al = 2131165309;
        public static int ayp_backward = 2131165313;
        public static int back = 2131165324;
        public static int back_ = 2131165325;
        public static int back_press = 2131165326;
        public static int blue = 2131165327;
        public static int border_frame = 2131165328;
        public static int button_back = 2131165337;
        public static int cat = 2131165338;
        public static int cat_press = 2131165339;
        public static int class_bg = 2131165340;
        public static int drawer_ = 2131165365;
        public static int ic_button_new = 2131165369;
        public static int ic_button_new_pur = 2131165370;
        public static int ic_launcher = 2131165380;
        public static int ic_tv_bg = 2131165389;
        public static int ic_tv_bg_3 = 2131165390;
        public static int loading = 2131165392;
        public static int main_bg = 2131165404;
        public static int mu = 2131165452;
        public static int next = 2131165454;
        public static int next_clr = 2131165455;
        public static int next_clr_press = 2131165456;
        public static int placeholder = 2131165472;
        public static int placeholder_book = 2131165473;
        public static int prev = 2131165474;
        public static int rate = 2131165475;
        public static int si = 2131165476;
        public static int star = 2131165477;
        public static int star_press = 2131165478;
        public static int te = 2131165479;
        public static int vi = 2131165483;

        private drawable() {
        }
    }

    public static final class id {
        public static int btn_book = 2131230826;
        public static int btn_negative = 2131230827;
        public static int btn_positve = 2131230828;
        public static int btn_rhymes = 2131230829;
        public static int btn_story = 2131230830;
        public static int btn_study = 2131230831;
        public static int bubbleEmitter = 2131230832;
        public static int card_chapter = 2131230837;
        public static int card_item = 2131230838;
        public static int drawer_layout = 2131230906;
        public static int htv_animation = 2131230963;
        public static int htv_scal = 2131230964;
        public static int imageView = 2131230972;
        public static int iv_back = 2131230982;
        public static int iv_big_screen = 2131230983;
        public static int iv_book_close = 2131230984;
        public static int iv_book_pic = 2131230985;
        public static int iv_diloag_head = 2131230986;
        public static int iv_diloag_head1 = 2131230987;
        public static int iv_index = 2131230988;
        public static int iv_left = 2131230989;
        public static int iv_rate = 2131230990;
        public static int iv_right = 2131230991;
        public static int lay_constrain = 2131230995;
        public static int linearLayout = 2131231004;
        public static int ll_adcontainer = 2131231008;
        public static int ll_anim = 2131231009;
        public static int ll_item = 2131231010;
        public static int main_fragment_container = 2131231017;
        public static int main_panel = 2131231018;
        public static int nav_view_notification = 2131231080;
        public static int originalTextView = 2131231119;
        public static int pager_book = 2131231124;
        public static int play_pause_button = 2131231138;
        public static int privacyWeb = 2131231143;
        public static int privacytv = 2131231144;
        public static int rcl_small = 2131231150;
        public static int rv_book_store = 2131231163;
        public static int rv_chapters = 2131231164;
        public static int scrollView_main = 2131231174;
        public static int tv_book_chapter = 2131231279;
        public static int tv_book_title = 2131231280;
        public static int tv_chapter_read = 2131231281;
        public static int tv_index = 2131231282;
        public static int tv_nms_des = 2131231283;
        public static int tv_nms_title = 2131231284;
        public static int tv_num = 2131231285;
        public static int tv_pageritem = 2131231286;
        public static int tv_rhy = 2131231287;
        public static int tv_sub_title_dialog = 2131231288;
        public static int tv_title = 2131231289;
        public static int tv_title_dialog = 2131231290;
        public static int tv_title_info = 2131231291;
        public static int viewpager = 2131231306;
        public static int youtube_playerview = 2131231321;

        private id() {
        }
    }

    public static final class layout {
        public static int activity_book = 2131427356;
        public static int activity_category = 2131427357;
        public static int activity_main = 2131427358;
        public static int activity_read_book = 2131427359;
        public static int activity_splash = 2131427360;
        public static int activity_store = 2131427361;
        public static int activity_webplayer = 2131427362;
        public static int activity_welcome = 2131427363;
        public static int adapter_item = 2131427364;
        public static int book_chapter = 2131427370;
        public static int book_chapters_index = 2131427371;
        public static int custome_ui_layout = 2131427375;
        public static int dialog_box = 2131427391;
        public static int item_book_cover = 2131427394;
        public static int item_index_list = 2131427395;
        public static int notification_small = 2131427449;
        public static int pager_item = 2131427455;
        public static int privacy_bottom_sheet = 2131427456;
        public static int rcy_adpter_item = 2131427457;

        private layout() {
        }
    }

    public static final class string {
        public static int INFINIX_TEST = 2131689472;
        public static int YU_TEST = 2131689473;
        public static int ab = 2131689475;
        public static int al = 2131689503;
        public static int app_name = 2131689505;
        public static int book = 2131689514;
        public static int channel_description = 2131689528;
        public static int channel_name = 2131689529;
        public static int defaultID = 2131689553;
        public static int exit = 2131689556;
        public static int lastviewindex = 2131689566;
        public static int more_apps = 2131689605;
        public static int mu = 2131689668;
        public static int next = 2131689672;
        public static int si = 2131689700;
        public static int te = 2131689704;
        public static int testDevice = 2131689705;
        public static int title_dashboard = 2131689706;
        public static int title_home = 2131689707;
        public static int title_notifications = 2131689708;
        public static int vi = 2131689709;
        public static int videos = 2131689710;

        private string() {
        }
    }

    public static final class style {
        public static int AlertDialogStyle = 2131755010;
        public static int AppTheme = 2131755020;
        public static int ButtonColor = 2131755297;
        public static int Theme_AppCompat_Light_NoActionBar_FullScreen = 2131755555;
        public static int tvColor = 2131756139;
        public static int tvColorDarkshaddow = 2131756140;

        private style() {
        }
    }
}
