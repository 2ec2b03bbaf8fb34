package com.dream.qrcode_scan_bar;

public final class R {
  private R() {}

  public static final class anim {
    public static int push_down_in = 0x7f01002c;

    public static int push_up_in = 0x7f01002d;

    private anim() {}
  }

  public static final class color {
    public static int accent = 0x7f060019;

    public static int badge = 0x7f060027;

    public static int black = 0x7f060028;

    public static int cardClearBg = 0x7f060037;

    public static int color_state_navigation = 0x7f06003c;

    public static int dark_overlay = 0x7f060048;

    public static int error = 0x7f060073;

    public static int free = 0x7f060078;

    public static int image_overlay = 0x7f06007b;

    public static int menuUnselect = 0x7f0602b5;

    public static int premium = 0x7f0602f0;

    public static int primary = 0x7f0602f1;

    public static int primaryDark = 0x7f0602f2;

    public static int softBg = 0x7f060301;

    public static int softEmpty = 0x7f060302;

    public static int systemBar = 0x7f060309;

    public static int textIconPrimary = 0x7f06030a;

    public static int textIconSecondary = 0x7f06030b;

    public static int toolbar = 0x7f06030c;

    public static int toolbarIconText = 0x7f06030d;

    public static int transparent = 0x7f060310;

    public static int white = 0x7f060311;

    private color() {}
  }

  public static final class dimen {
    public static int collapse_toolbar_height = 0x7f070064;

    public static int listing_width = 0x7f0700ac;

    public static int spacing_1 = 0x7f070323;

    public static int spacing_10 = 0x7f070324;

    public static int spacing_11 = 0x7f070325;

    public static int spacing_12 = 0x7f070326;

    public static int spacing_14 = 0x7f070327;

    public static int spacing_15 = 0x7f070328;

    public static int spacing_16 = 0x7f070329;

    public static int spacing_17 = 0x7f07032a;

    public static int spacing_18 = 0x7f07032b;

    public static int spacing_2 = 0x7f07032c;

    public static int spacing_20 = 0x7f07032d;

    public static int spacing_24 = 0x7f07032e;

    public static int spacing_26 = 0x7f07032f;

    public static int spacing_28 = 0x7f070330;

    public static int spacing_3 = 0x7f070331;

    public static int spacing_30 = 0x7f070332;

    public static int spacing_34 = 0x7f070333;

    public static int spacing_36 = 0x7f070334;

    public static int spacing_4 = 0x7f070335;

    public static int spacing_40 = 0x7f070336;

    public static int spacing_42 = 0x7f070337;

    public static int spacing_44 = 0x7f070338;

    public static int spacing_48 = 0x7f070339;

    public static int spacing_5 = 0x7f07033a;

    public static int spacing_50 = 0x7f07033b;

    public static int spacing_56 = 0x7f07033c;

    public static int spacing_59 = 0x7f07033d;

    public static int spacing_6 = 0x7f07033e;

    public static int spacing_60 = 0x7f07033f;

    public static int spacing_65 = 0x7f070340;

    public static int spacing_70 = 0x7f070341;

    public static int spacing_8 = 0x7f070342;

    public static int txt_big = 0x7f07034f;

    public static int txt_large = 0x7f070350;

    public static int txt_medium = 0x7f070351;

    public static int txt_mlarge = 0x7f070352;

    public static int txt_small = 0x7f070353;

    public static int txt_xlarge = 0x7f070354;

    public static int txt_xsmall = 0x7f070355;

    private dimen() {}
  }

  public static final class drawable {
    public static int button_overlay = 0x7f080086;

    public static int button_overlay_soft = 0x7f080087;

    public static int button_primary = 0x7f080088;

    public static int button_tab_type = 0x7f080089;

    public static int edit_text = 0x7f0800a2;

    public static int ic_add_circle = 0x7f0800a5;

    public static int ic_arrow_back = 0x7f0800a6;

    public static int ic_arrow_drop_down = 0x7f0800a8;

    public static int ic_camera_alt = 0x7f0800af;

    public static int ic_center_focus_weak = 0x7f0800b0;

    public static int ic_content_copy = 0x7f0800b7;

    public static int ic_delete = 0x7f0800b8;

    public static int ic_diamond = 0x7f0800b9;

    public static int ic_event = 0x7f0800ba;

    public static int ic_file_download = 0x7f0800bb;

    public static int ic_fit_screen = 0x7f0800bc;

    public static int ic_history = 0x7f0800bd;

    public static int ic_image = 0x7f0800be;

    public static int ic_launcher_background = 0x7f0800c0;

    public static int ic_menu = 0x7f0800c4;

    public static int ic_share = 0x7f0800ca;

    public static int ic_type_email = 0x7f0800cb;

    public static int ic_type_event = 0x7f0800cc;

    public static int ic_type_location = 0x7f0800cd;

    public static int ic_type_phone = 0x7f0800ce;

    public static int ic_type_sms = 0x7f0800cf;

    public static int ic_type_text = 0x7f0800d0;

    public static int ic_type_url = 0x7f0800d1;

    public static int ic_type_vcard = 0x7f0800d2;

    public static int ic_type_wifi = 0x7f0800d3;

    public static int logo = 0x7f0800d4;

    public static int logo_small = 0x7f0800d5;

    public static int round_shape = 0x7f08011f;

    public static int shape_gradient_soft = 0x7f080120;

    public static int shape_shimmer_bg = 0x7f080121;

    public static int shape_shimmer_bg_big = 0x7f080122;

    private drawable() {}
  }

  public static final class font {
    public static int custom_font = 0x7f090000;

    public static int custom_font_bold = 0x7f090001;

    public static int custom_font_medium = 0x7f090002;

    public static int custom_font_semi_bold = 0x7f090003;

    private font() {}
  }

  public static final class id {
    public static int action_about = 0x7f0a0034;

    public static int action_contact_us = 0x7f0a003c;

    public static int action_more_app = 0x7f0a0046;

    public static int action_rate_app = 0x7f0a0047;

    public static int action_remove_ads = 0x7f0a0048;

    public static int ad_container = 0x7f0a0050;

    public static int address = 0x7f0a0055;

    public static int appbar_layout = 0x7f0a0061;

    public static int bt_back = 0x7f0a007c;

    public static int bt_copy = 0x7f0a007d;

    public static int bt_create = 0x7f0a007e;

    public static int bt_delete = 0x7f0a007f;

    public static int bt_download = 0x7f0a0080;

    public static int bt_format = 0x7f0a0081;

    public static int bt_open = 0x7f0a0082;

    public static int bt_save = 0x7f0a0083;

    public static int bt_share = 0x7f0a0084;

    public static int bt_subscription_monthly = 0x7f0a0085;

    public static int bt_subscription_weekly = 0x7f0a0086;

    public static int bt_subscription_yearly = 0x7f0a0087;

    public static int btn_image = 0x7f0a0088;

    public static int button_permission = 0x7f0a008a;

    public static int card_premium = 0x7f0a008f;

    public static int content = 0x7f0a00a7;

    public static int current_plan = 0x7f0a00b0;

    public static int data = 0x7f0a00b5;

    public static int date = 0x7f0a00b6;

    public static int desc = 0x7f0a00be;

    public static int email = 0x7f0a00dd;

    public static int end_date = 0x7f0a00e1;

    public static int failed_message = 0x7f0a00e9;

    public static int failed_retry = 0x7f0a00ea;

    public static int failed_subtitle = 0x7f0a00eb;

    public static int form_container = 0x7f0a00f9;

    public static int frame_layout = 0x7f0a00fb;

    public static int icon = 0x7f0a010d;

    public static int image = 0x7f0a0113;

    public static int latitude = 0x7f0a011f;

    public static int location = 0x7f0a012b;

    public static int logo = 0x7f0a012c;

    public static int longitude = 0x7f0a012d;

    public static int lyt_bar = 0x7f0a012e;

    public static int lyt_bar_content = 0x7f0a012f;

    public static int lyt_failed = 0x7f0a0130;

    public static int lyt_parent = 0x7f0a0131;

    public static int lyt_tabs = 0x7f0a0132;

    public static int message = 0x7f0a014e;

    public static int name = 0x7f0a0170;

    public static int nav_create = 0x7f0a0172;

    public static int nav_history = 0x7f0a0173;

    public static int nav_scan = 0x7f0a0174;

    public static int navigation = 0x7f0a0175;

    public static int nested_scroll = 0x7f0a017d;

    public static int parent = 0x7f0a019f;

    public static int password = 0x7f0a01a3;

    public static int phone = 0x7f0a01a9;

    public static int progress_loading = 0x7f0a01b1;

    public static int recycler_view = 0x7f0a01b6;

    public static int scanner_view = 0x7f0a01c6;

    public static int shimmer = 0x7f0a01dc;

    public static int ssid = 0x7f0a01f5;

    public static int start_date = 0x7f0a01fb;

    public static int status_loading = 0x7f0a01ff;

    public static int subject = 0x7f0a0202;

    public static int subscribe_lyt = 0x7f0a0205;

    public static int swipe_refresh = 0x7f0a0207;

    public static int text = 0x7f0a0216;

    public static int text_result = 0x7f0a0220;

    public static int title = 0x7f0a0228;

    public static int title_plan = 0x7f0a022a;

    public static int toolbar = 0x7f0a022d;

    public static int tv_paused = 0x7f0a023c;

    public static int type = 0x7f0a023d;

    public static int upgrade_message = 0x7f0a0242;

    public static int upgrade_title = 0x7f0a0243;

    public static int url = 0x7f0a0244;

    private id() {}
  }

  public static final class layout {
    public static int activity_billing = 0x7f0d001c;

    public static int activity_create_result = 0x7f0d001d;

    public static int activity_history_details = 0x7f0d001e;

    public static int activity_main = 0x7f0d001f;

    public static int activity_splash = 0x7f0d0020;

    public static int dialog_scan_result = 0x7f0d0038;

    public static int form_contact = 0x7f0d0039;

    public static int form_email = 0x7f0d003a;

    public static int form_event = 0x7f0d003b;

    public static int form_location = 0x7f0d003c;

    public static int form_phone = 0x7f0d003d;

    public static int form_sms = 0x7f0d003e;

    public static int form_text = 0x7f0d003f;

    public static int form_url = 0x7f0d0040;

    public static int form_wifi = 0x7f0d0041;

    public static int fragment_create = 0x7f0d0042;

    public static int fragment_history = 0x7f0d0043;

    public static int fragment_scan = 0x7f0d0044;

    public static int include_ad_banner = 0x7f0d0047;

    public static int include_empty_state = 0x7f0d0048;

    public static int item_history = 0x7f0d0049;

    public static int item_loading = 0x7f0d004a;

    public static int item_pair_data = 0x7f0d004b;

    public static int item_type_tab = 0x7f0d004c;

    public static int loading_shimmer = 0x7f0d004d;

    private layout() {}
  }

  public static final class menu {
    public static int menu_activity_main = 0x7f0f0000;

    public static int menu_bottom_navigation = 0x7f0f0001;

    private menu() {}
  }

  public static final class mipmap {
    public static int ic_launcher = 0x7f100000;

    public static int ic_launcher_round = 0x7f100001;

    private mipmap() {}
  }

  public static final class string {
    public static int CANCEL = 0x7f130000;

    public static int CONTINUE = 0x7f130001;

    public static int COPY = 0x7f130002;

    public static int CREATE = 0x7f130003;

    public static int DELETE = 0x7f130004;

    public static int FREE = 0x7f130005;

    public static int NAVIGATE = 0x7f130006;

    public static int NO = 0x7f130007;

    public static int OK = 0x7f130008;

    public static int OPEN = 0x7f130009;

    public static int PREMIUM = 0x7f13000a;

    public static int REQUEST_PERMISSION = 0x7f13000b;

    public static int RETRY = 0x7f13000c;

    public static int SAVE = 0x7f13000d;

    public static int UPDATE = 0x7f13000e;

    public static int YES = 0x7f13000f;

    public static int about_text = 0x7f13002b;

    public static int activity_title_billing = 0x7f13002c;

    public static int admob_app_id = 0x7f13002e;

    public static int already_download = 0x7f13002f;

    public static int app_name = 0x7f130031;

    public static int applovin_sdk_key = 0x7f130033;

    public static int barcode_format = 0x7f130034;

    public static int camera_permission_denied = 0x7f130042;

    public static int camera_permission_denied_full = 0x7f130043;

    public static int camera_permission_granted = 0x7f130044;

    public static int change_theme_confirmation = 0x7f130045;

    public static int change_theme_title = 0x7f130046;

    public static int checking_purchase = 0x7f13004a;

    public static int clipboard_text = 0x7f13004c;

    public static int confirmation = 0x7f13005f;

    public static int content_delete_confirm = 0x7f130060;

    public static int copy_to_clipboard = 0x7f130061;

    public static int delete_success = 0x7f130063;

    public static int details = 0x7f130064;

    public static int develop_by = 0x7f130065;

    public static int dialog_about_title = 0x7f130066;

    public static int dialog_content_permission = 0x7f130067;

    public static int dialog_title_permission = 0x7f130068;

    public static int download_complete = 0x7f130069;

    public static int download_failed = 0x7f13006a;

    public static int empty_state_no_data = 0x7f13006b;

    public static int empty_state_text = 0x7f13006c;

    public static int failed = 0x7f130072;

    public static int failed_cannot_open_file = 0x7f130073;

    public static int failed_generate = 0x7f130074;

    public static int failed_generate_qrcode = 0x7f130075;

    public static int failed_not_detect = 0x7f130076;

    public static int failed_prepare_share = 0x7f130077;

    public static int failed_text = 0x7f130078;

    public static int failed_text_plain = 0x7f130079;

    public static int failed_when_load = 0x7f13007a;

    public static int input_hint_contact_address = 0x7f130080;

    public static int input_hint_contact_email = 0x7f130081;

    public static int input_hint_contact_name = 0x7f130082;

    public static int input_hint_contact_phone = 0x7f130083;

    public static int input_hint_email = 0x7f130084;

    public static int input_hint_event_desc = 0x7f130085;

    public static int input_hint_event_endtdate = 0x7f130086;

    public static int input_hint_event_location = 0x7f130087;

    public static int input_hint_event_startdate = 0x7f130088;

    public static int input_hint_event_title = 0x7f130089;

    public static int input_hint_geo_lat = 0x7f13008a;

    public static int input_hint_geo_lon = 0x7f13008b;

    public static int input_hint_phone = 0x7f13008c;

    public static int input_hint_sms_phone = 0x7f13008d;

    public static int input_hint_sms_subject = 0x7f13008e;

    public static int input_hint_text = 0x7f13008f;

    public static int input_hint_url = 0x7f130090;

    public static int input_hint_wifi_password = 0x7f130091;

    public static int input_hint_wifi_ssid = 0x7f130092;

    public static int input_hint_wifi_type = 0x7f130093;

    public static int install = 0x7f130094;

    public static int menu_create = 0x7f1300bc;

    public static int menu_history = 0x7f1300bd;

    public static int menu_scan = 0x7f1300be;

    public static int message_failed_config = 0x7f1300bf;

    public static int message_failed_connect = 0x7f1300c0;

    public static int message_failed_server = 0x7f1300c1;

    public static int more_title_about = 0x7f1300c2;

    public static int more_title_contact_us = 0x7f1300c3;

    public static int more_title_more_app = 0x7f1300c4;

    public static int more_title_rate_app = 0x7f1300c5;

    public static int more_title_remove_ads = 0x7f1300c6;

    public static int no_internet_connection = 0x7f130108;

    public static int no_internet_text = 0x7f130109;

    public static int no_internet_text_plain = 0x7f13010a;

    public static int please_fill_field = 0x7f13011a;

    public static int please_wait = 0x7f13011b;

    public static int press_again_exit_app = 0x7f13011c;

    public static int qrcode_data_saved_history = 0x7f13011d;

    public static int result = 0x7f13011e;

    public static int scanning_paused = 0x7f130126;

    public static int storage_permission_denied = 0x7f13012e;

    public static int subs_monthly = 0x7f13012f;

    public static int subs_weekly = 0x7f130130;

    public static int subs_yearly = 0x7f130131;

    public static int subscription = 0x7f130132;

    public static int title_delete_confirm = 0x7f130133;

    public static int title_failed_connect = 0x7f130134;

    public static int title_info = 0x7f130135;

    public static int unable_connect_server = 0x7f130136;

    public static int update_ready = 0x7f130137;

    public static int upgrade_message = 0x7f130138;

    public static int upgrade_message_premium = 0x7f130139;

    public static int upgrade_title = 0x7f13013a;

    public static int upgrade_title_premium = 0x7f13013b;

    public static int your_plan = 0x7f13013d;

    private string() {}
  }

  public static final class style {
    public static int Text_Caption_Medium = 0x7f140193;

    public static int Theme_QRCode = 0x7f140279;

    public static int Theme_QRCode_Dialog = 0x7f14027a;

    public static int Theme_QRCode_Translucent = 0x7f14027b;

    private style() {}
  }

  public static final class xml {
    public static int provider_paths = 0x7f160003;

    private xml() {}
  }
}
