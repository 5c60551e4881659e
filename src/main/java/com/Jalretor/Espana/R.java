package com.Jalretor.Espana;

public final class R {
  private R() {}

  public static final class animator {
    public static int slide_down = 2130837538;

    public static int slide_up = 2130837539;

    private animator() {}
  }

  public static final class attr {
    public static int tab_animation_style = 2130904165;

    public static int tab_bubble_size = 2130904166;

    public static int tab_icon = 2130904167;

    public static int tab_icon_only = 2130904168;

    public static int tab_icon_size = 2130904169;

    public static int tab_padding = 2130904170;

    public static int tab_selected_color = 2130904171;

    public static int tab_text = 2130904172;

    public static int tab_text_only = 2130904173;

    public static int tab_text_size = 2130904174;

    public static int tab_unSelect_color = 2130904175;

    public static int tab_unread_background = 2130904176;

    public static int tab_unread_text_color = 2130904177;

    public static int tab_unread_text_padding = 2130904178;

    public static int tab_unread_text_size = 2130904179;

    public static int tabs_animation_enabled = 2130904180;

    public static int tabs_arrange_way = 2130904181;

    public static int tabs_background = 2130904182;

    private attr() {}
  }

  public static final class bool {
    public static int portrait_only = 2130968582;

    private bool() {}
  }

  public static final class color {
    public static int black = 2131034148;

    public static int blue_light = 2131034149;

    public static int coloBlue = 2131034169;

    public static int colorAccent = 2131034170;

    public static int colorBGLight = 2131034171;

    public static int colorGrey = 2131034172;

    public static int colorPlayButton = 2131034173;

    public static int colorPrimary = 2131034174;

    public static int colorPrimaryDark = 2131034175;

    public static int colorShadow = 2131034176;

    public static int color_dark_accent = 2131034177;

    public static int color_dark_active_indicator = 2131034178;

    public static int color_dark_background = 2131034179;

    public static int color_dark_bottom_navigation = 2131034180;

    public static int color_dark_icon = 2131034181;

    public static int color_dark_mini_player_background = 2131034182;

    public static int color_dark_native_ad_background = 2131034183;

    public static int color_dark_primary = 2131034184;

    public static int color_dark_search_bar = 2131034185;

    public static int color_dark_status_bar = 2131034186;

    public static int color_dark_tab_icon_unselected = 2131034187;

    public static int color_dark_toolbar = 2131034188;

    public static int color_default_tab_indicator_color = 2131034189;

    public static int color_dialog_background_dark_overlay = 2131034190;

    public static int color_dialog_background_light = 2131034191;

    public static int color_light_accent = 2131034192;

    public static int color_light_active_indicator = 2131034193;

    public static int color_light_background = 2131034194;

    public static int color_light_bottom_navigation = 2131034195;

    public static int color_light_icon = 2131034196;

    public static int color_light_mini_player_background = 2131034197;

    public static int color_light_native_ad_background = 2131034198;

    public static int color_light_primary = 2131034199;

    public static int color_light_search_bar = 2131034200;

    public static int color_light_status_bar = 2131034201;

    public static int color_light_text = 2131034202;

    public static int color_stroke_native_ad = 2131034205;

    public static int color_white = 2131034206;

    public static int grey = 2131034293;

    public static int grey_dark = 2131034294;

    public static int grey_soft = 2131034295;

    public static int ic_launcher_background = 2131034298;

    public static int progressBarColor = 2131034964;

    public static int white = 2131034979;

    public static int white_stroke_states = 2131034980;

    private color() {}
  }

  public static final class dimen {
    /**
     * Bottom Navigation View
     */
    public static int bottom_navigation_height = 2131099731;

    public static int btn_overflow_offset = 2131099734;

    public static int btn_text_size = 2131099735;

    public static int corner_radius = 2131099763;

    public static int corner_radius_large = 2131099764;

    public static int corner_radius_medium = 2131099765;

    public static int corner_radius_navigation_drawer = 2131099766;

    public static int img_width_home_category = 2131099846;

    public static int img_width_home_featured = 2131099847;

    public static int img_width_home_radio = 2131099848;

    public static int item_no_space = 2131099849;

    public static int item_offset_medium = 2131099850;

    public static int item_space = 2131099853;

    public static int item_space_large = 2131099854;

    public static int lyt_margin_bottom = 2131099858;

    public static int lyt_margin_bottom_navigation = 2131099859;

    public static int lyt_margin_bottom_tab_layout = 2131099860;

    public static int main_player_padding = 2131100249;

    public static int margin_medium = 2131100250;

    public static int margin_small = 2131100251;

    public static int mini_player_height = 2131100289;

    public static int native_ad_stroke_width = 2131100488;

    public static int no_margin = 2131100489;

    public static int padding_medium = 2131100505;

    public static int padding_small = 2131100506;

    public static int radio_thumbnail_height = 2131100515;

    public static int radio_thumbnail_width = 2131100516;

    public static int row_spacing = 2131100517;

    public static int spacing_large = 2131100518;

    public static int text_sub_title_size = 2131100519;

    public static int text_title_size = 2131100520;

    public static int toolbar_elevation = 2131100521;

    private dimen() {}
  }

  public static final class drawable {
    public static int bg_button_primary = 2131165310;

    public static int bg_circular = 2131165311;

    public static int bg_dialog_dark = 2131165312;

    public static int bg_dialog_default = 2131165313;

    public static int bg_rounded_corner = 2131165314;

    public static int bg_rounded_corner_dark = 2131165315;

    public static int bg_rounded_dark = 2131165316;

    public static int bg_rounded_default = 2131165317;

    public static int bg_selector_tab_dark = 2131165318;

    public static int bg_selector_tab_dark_active = 2131165319;

    public static int bg_selector_tab_light = 2131165320;

    public static int bg_selector_tab_light_active = 2131165321;

    public static int bg_shadow_gradient = 2131165322;

    public static int bg_splash_dark = 2131165323;

    public static int bg_splash_default = 2131165324;

    public static int btn_round_white = 2131165333;

    public static int btn_white_default = 2131165334;

    public static int btn_white_selected = 2131165335;

    public static int dialog_background = 2131165383;

    public static int exit = 2131165384;

    public static int ic_action_close = 2131165389;

    public static int ic_action_next = 2131165390;

    public static int ic_action_pause = 2131165391;

    public static int ic_action_play = 2131165392;

    public static int ic_action_previous = 2131165393;

    public static int ic_add_circle_black = 2131165394;

    public static int ic_arrow_back = 2131165395;

    public static int ic_arrow_down = 2131165397;

    public static int ic_arrow_next = 2131165398;

    public static int ic_arrow_up = 2131165399;

    public static int ic_artwork = 2131165400;

    public static int ic_clear = 2131165407;

    public static int ic_close = 2131165410;

    public static int ic_dots = 2131165411;

    public static int ic_drawer_rate = 2131165412;

    public static int ic_drawer_recent = 2131165413;

    public static int ic_history = 2131165414;

    public static int ic_loading_white_outter_img = 2131165416;

    public static int ic_login = 2131165417;

    public static int ic_menu_favorite = 2131165421;

    public static int ic_menu_favorite_outline = 2131165422;

    public static int ic_menu_settings = 2131165423;

    public static int ic_menu_share = 2131165424;

    public static int ic_nav_category = 2131165430;

    public static int ic_nav_category_selected = 2131165431;

    public static int ic_nav_category_unselected = 2131165432;

    public static int ic_nav_explore = 2131165433;

    public static int ic_nav_explore_selected = 2131165434;

    public static int ic_nav_explore_unselected = 2131165435;

    public static int ic_nav_favorite = 2131165436;

    public static int ic_nav_favorite_selected = 2131165437;

    public static int ic_nav_favorite_unselected = 2131165438;

    public static int ic_nav_home = 2131165439;

    public static int ic_nav_home_selected = 2131165440;

    public static int ic_nav_home_unselected = 2131165441;

    public static int ic_nav_social = 2131165442;

    public static int ic_nav_social_selected = 2131165443;

    public static int ic_nav_social_unselected = 2131165444;

    public static int ic_no_favorite = 2131165445;

    public static int ic_no_network = 2131165446;

    public static int ic_no_radio = 2131165447;

    public static int ic_no_search_result = 2131165448;

    public static int ic_paid = 2131165450;

    public static int ic_radio_notif = 2131165451;

    public static int ic_rate = 2131165452;

    public static int ic_report = 2131165453;

    public static int ic_search = 2131165454;

    public static int ic_share = 2131165456;

    public static int ic_star_outline = 2131165457;

    public static int ic_star_white = 2131165458;

    public static int ic_stat_onesignal_default = 2131165459;

    public static int ic_stop = 2131165460;

    public static int ic_thumbnail = 2131165461;

    public static int ic_timer = 2131165462;

    public static int ic_volume_max = 2131165463;

    public static int ic_volume_min = 2131165464;

    public static int loading_back_bg = 2131165466;

    public static int loading_white = 2131165467;

    public static int rounded_corner_background = 2131165542;

    private drawable() {}
  }

  public static final class font {
    public static int custom_font = 2131230720;

    private font() {}
  }

  public static final class id {
    public static int Scale = 2131296270;

    public static int appNameTv = 2131296351;

    public static int app_bar_view_stub = 2131296352;

    public static int background_view = 2131296365;

    public static int bannerAdView = 2131296366;

    public static int bg_line = 2131296373;

    public static int bg_shadow = 2131296374;

    public static int bg_view = 2131296375;

    public static int bottom_sheet = 2131296379;

    public static int bt_clear = 2131296391;

    public static int btn_about = 2131296392;

    public static int btn_allow_permission = 2131296393;

    public static int btn_back = 2131296394;

    public static int btn_cancel = 2131296395;

    public static int btn_cancel_timer = 2131296396;

    public static int btn_change = 2131296397;

    public static int btn_clear_search_history = 2131296398;

    public static int btn_close = 2131296399;

    public static int btn_exit = 2131296400;

    public static int btn_failed_retry = 2131296401;

    public static int btn_favorite = 2131296402;

    public static int btn_google_login = 2131296403;

    public static int btn_later = 2131296404;

    public static int btn_login = 2131296405;

    public static int btn_minimize = 2131296406;

    public static int btn_more = 2131296407;

    public static int btn_negative = 2131296408;

    public static int btn_notification = 2131296409;

    public static int btn_permission = 2131296410;

    public static int btn_positive = 2131296411;

    public static int btn_privacy_policy = 2131296412;

    public static int btn_rate = 2131296413;

    public static int btn_redirect = 2131296414;

    public static int btn_register = 2131296415;

    public static int btn_report = 2131296416;

    public static int btn_search = 2131296417;

    public static int btn_send = 2131296418;

    public static int btn_set_timer = 2131296419;

    public static int btn_share = 2131296420;

    public static int btn_stop_timer = 2131296421;

    public static int btn_switch_theme = 2131296422;

    public static int card_mini_player = 2131296429;

    public static int card_view = 2131296430;

    public static int chb_female = 2131296440;

    public static int chb_male = 2131296441;

    public static int coordinator_layout = 2131296473;

    public static int dialogButtonNO = 2131296495;

    public static int dialogButtonOK = 2131296496;

    public static int dialog_card_view = 2131296498;

    public static int dialog_card_view_timer = 2131296499;

    public static int drag_handle_view = 2131296516;

    public static int drawer_exit = 2131296517;

    public static int drawer_layout = 2131296518;

    public static int drawer_radio_add = 2131296519;

    public static int drawer_rate = 2131296520;

    public static int drawer_recent = 2131296521;

    public static int drawer_settings = 2131296522;

    public static int drawer_share = 2131296523;

    public static int drawer_social = 2131296524;

    public static int edit_query = 2131296531;

    public static int equalizer_view = 2131296540;

    public static int et_search = 2131296542;

    public static int fab_play = 2131296547;

    public static int failed_message = 2131296549;

    public static int failed_retry = 2131296550;

    public static int fragment_container = 2131296565;

    public static int horizontal = 2131296587;

    public static int ic_arrow_up = 2131296590;

    public static int ic_history = 2131296591;

    public static int imageView = 2131296599;

    public static int img_album_art_large_landscape = 2131296600;

    public static int img_album_art_large_portrait = 2131296601;

    public static int img_album_art_small = 2131296602;

    public static int img_arrow_category = 2131296603;

    public static int img_arrow_recent = 2131296604;

    public static int img_category = 2131296605;

    public static int img_collapse = 2131296606;

    public static int img_favorite = 2131296607;

    public static int img_icon = 2131296608;

    public static int img_music_background = 2131296609;

    public static int img_music_background_blur = 2131296610;

    public static int img_music_background_light = 2131296611;

    public static int img_next_expand = 2131296612;

    public static int img_overflow = 2131296613;

    public static int img_player_next = 2131296614;

    public static int img_player_play = 2131296615;

    public static int img_player_previous = 2131296616;

    public static int img_previous_expand = 2131296617;

    public static int img_radio = 2131296618;

    public static int img_radio_large_landscape = 2131296619;

    public static int img_radio_large_portrait = 2131296620;

    public static int img_radio_small = 2131296621;

    public static int img_report = 2131296622;

    public static int img_share = 2131296623;

    public static int img_splash = 2131296624;

    public static int img_timer = 2131296625;

    public static int img_timer_stop = 2131296626;

    public static int img_volume = 2131296627;

    public static int img_volume_max = 2131296628;

    public static int img_volume_min = 2131296629;

    public static int iv_close = 2131296641;

    public static int layout_music_player = 2131296647;

    public static int line = 2131296653;

    public static int load_more = 2131296659;

    public static int login_button = 2131296660;

    public static int lyt_background = 2131296661;

    public static int lyt_background_blur = 2131296662;

    public static int lyt_banner_ad = 2131296663;

    public static int lyt_button = 2131296664;

    public static int lyt_category = 2131296665;

    public static int lyt_clear_cache = 2131296666;

    public static int lyt_collapse = 2131296667;

    public static int lyt_collapse_color = 2131296668;

    public static int lyt_content = 2131296669;

    public static int lyt_cover_image_landscape = 2131296670;

    public static int lyt_cover_image_portrait = 2131296671;

    public static int lyt_dialog_exit = 2131296672;

    public static int lyt_drag = 2131296673;

    public static int lyt_drawer_header_info = 2131296674;

    public static int lyt_expand = 2131296675;

    public static int lyt_failed = 2131296676;

    public static int lyt_featured = 2131296677;

    public static int lyt_most_viewed = 2131296678;

    public static int lyt_no_connection = 2131296679;

    public static int lyt_no_favorite = 2131296680;

    public static int lyt_no_item = 2131296681;

    public static int lyt_panel_dialog = 2131296682;

    public static int lyt_panel_dialog_timer = 2131296683;

    public static int lyt_panel_view = 2131296684;

    public static int lyt_panel_view_timer = 2131296685;

    public static int lyt_parent = 2131296686;

    public static int lyt_play_collapse = 2131296687;

    public static int lyt_player_expand = 2131296688;

    public static int lyt_random = 2131296689;

    public static int lyt_recent = 2131296690;

    public static int lyt_register = 2131296691;

    public static int lyt_search_bar = 2131296692;

    public static int lyt_seekbar_timer = 2131296693;

    public static int lyt_song_seek_bar = 2131296694;

    public static int lyt_suggestion = 2131296695;

    public static int lyt_toolbar = 2131296696;

    public static int lyt_view_count = 2131296697;

    public static int native_ad_view = 2131296764;

    /**
     * Bottom Navigation
     */
    public static int navigation_bar_view = 2131296772;

    public static int navigation_category = 2131296773;

    public static int navigation_explore = 2131296774;

    public static int navigation_favorite = 2131296775;

    public static int navigation_home = 2131296777;

    public static int navigation_rxplore = 2131296778;

    public static int navigation_social = 2131296779;

    public static int navigation_view = 2131296780;

    public static int no_item_message = 2131296787;

    public static int open_in_browser = 2131296801;

    public static int parent_lyt = 2131296831;

    public static int parent_view = 2131296833;

    public static int player_expand_constraint_layout = 2131296840;

    public static int progressBar = 2131296846;

    public static int progress_bar = 2131296847;

    public static int progress_bar_collapse = 2131296848;

    public static int recyclerSuggestion = 2131296856;

    public static int recyclerView = 2131296857;

    public static int recyclerViewCategory = 2131296858;

    public static int recyclerViewFeatured = 2131296859;

    public static int recyclerViewMostViewed = 2131296860;

    public static int recyclerViewRandom = 2131296861;

    public static int recyclerViewRecent = 2131296862;

    public static int root_view = 2131296872;

    public static int scroll_view = 2131296884;

    public static int search = 2131296886;

    public static int seek_bar_song = 2131296898;

    public static int seek_bar_timer = 2131296899;

    public static int seek_bar_volume = 2131296900;

    public static int separator = 2131296904;

    public static int sheet_category_name = 2131296907;

    public static int sheet_radio_image = 2131296908;

    public static int sheet_radio_name = 2131296909;

    public static int shimmer_category = 2131296910;

    public static int shimmer_featured = 2131296911;

    public static int shimmer_view_container = 2131296912;

    public static int signUpOrLogin = 2131296917;

    public static int sliding_layout = 2131296922;

    public static int subscription = 2131296953;

    public static int subtitle = 2131296954;

    public static int swipeRefreshLayout = 2131296956;

    public static int swipe_refresh_layout = 2131296957;

    public static int switch_theme = 2131296958;

    /**
     * TabLayout
     */
    public static int tab_appbar_layout = 2131296960;

    public static int tab_layout = 2131296961;

    public static int temp = 2131296975;

    public static int title = 2131296993;

    public static int toolbar = 2131296997;

    public static int toolbar_title = 2131296998;

    public static int translate = 2131297013;

    public static int tv_birth = 2131297015;

    public static int tv_change_password = 2131297016;

    public static int tv_cpass_layout = 2131297017;

    public static int tv_db_layout = 2131297018;

    public static int tv_delete_account = 2131297019;

    public static int tv_dont_have_account_txt = 2131297020;

    public static int tv_edit_query_layout = 2131297021;

    public static int tv_email = 2131297022;

    public static int tv_email_layout = 2131297023;

    public static int tv_forgot_pass = 2131297024;

    public static int tv_forgot_password = 2131297025;

    public static int tv_gender = 2131297026;

    public static int tv_logout = 2131297027;

    public static int tv_name = 2131297028;

    public static int tv_name_layout = 2131297029;

    public static int tv_new_pass_layout = 2131297030;

    public static int tv_old_pass = 2131297031;

    public static int tv_pass = 2131297032;

    public static int tv_pass_confirm = 2131297033;

    public static int tv_pass_layout = 2131297034;

    public static int tv_register = 2131297035;

    public static int tv_reset_pass = 2131297036;

    public static int tv_retype_pass_layout = 2131297037;

    public static int tv_subscription_details = 2131297038;

    public static int tv_welcome = 2131297039;

    public static int txt_app_version = 2131297040;

    public static int txt_cache_size = 2131297041;

    public static int txt_category = 2131297042;

    public static int txt_category_name = 2131297043;

    public static int txt_clear_history = 2131297044;

    public static int txt_favorite = 2131297045;

    public static int txt_metadata = 2131297046;

    public static int txt_metadata_expand = 2131297047;

    public static int txt_minutes = 2131297048;

    public static int txt_name = 2131297049;

    public static int txt_permission_message = 2131297050;

    public static int txt_permission_title = 2131297051;

    public static int txt_privacy_policy = 2131297052;

    public static int txt_radio = 2131297053;

    public static int txt_radio_count = 2131297054;

    public static int txt_radio_name = 2131297055;

    public static int txt_radio_name_expand = 2131297056;

    public static int txt_report = 2131297057;

    public static int txt_share = 2131297058;

    public static int txt_song_duration = 2131297059;

    public static int txt_timer = 2131297060;

    public static int txt_total_duration = 2131297061;

    public static int txt_view_count = 2131297062;

    public static int vertical = 2131297070;

    public static int view_all_categories = 2131297072;

    public static int view_all_radios = 2131297073;

    public static int view_bottom_space = 2131297074;

    public static int view_pager = 2131297076;

    public static int view_pager_rtl = 2131297077;

    public static int webView = 2131297087;

    private id() {}
  }

  public static final class layout {
    public static int activity_forgot = 2131492892;

    public static int activity_login = 2131492893;

    public static int activity_main_navigation_dark = 2131492894;

    public static int activity_main_navigation_light = 2131492895;

    public static int activity_main_tab_layout = 2131492896;

    public static int activity_permission = 2131492897;

    public static int activity_redirect = 2131492898;

    public static int activity_register = 2131492899;

    public static int activity_reset = 2131492900;

    public static int activity_splash = 2131492901;

    public static int activity_webview = 2131492902;

    public static int dialog_about = 2131492927;

    public static int dialog_custom = 2131492928;

    public static int dialog_exit = 2131492929;

    public static int dialog_exit_landscape = 2131492930;

    public static int dialog_exit_portrait = 2131492931;

    public static int dialog_loading = 2131492932;

    public static int dialog_timer = 2131492933;

    public static int drawer_header = 2131492934;

    public static int fragment_category = 2131492935;

    public static int fragment_category_detail = 2131492936;

    public static int fragment_favorite = 2131492937;

    public static int fragment_home = 2131492938;

    public static int fragment_radio = 2131492939;

    public static int fragment_search = 2131492940;

    public static int fragment_settings = 2131492941;

    public static int fragment_social = 2131492942;

    public static int include_app_bar = 2131492957;

    public static int include_app_bar_legacy = 2131492958;

    public static int include_bottom_sheet = 2131492959;

    public static int include_empty_search = 2131492960;

    public static int include_failed = 2131492961;

    public static int include_home = 2131492962;

    public static int include_no_favorite = 2131492963;

    public static int include_no_item = 2131492964;

    public static int include_no_network = 2131492965;

    public static int include_player_collapse = 2131492966;

    public static int include_player_expand = 2131492967;

    public static int include_shimmer_category = 2131492968;

    public static int include_shimmer_featured_category = 2131492969;

    public static int include_shimmer_featured_radio = 2131492970;

    public static int include_shimmer_home = 2131492971;

    public static int include_shimmer_radio = 2131492972;

    public static int include_shimmer_social = 2131492973;

    public static int item_category = 2131492974;

    public static int item_home_category = 2131492975;

    public static int item_home_featured = 2131492976;

    public static int item_home_radio = 2131492977;

    public static int item_load_more = 2131492978;

    public static int item_native_ad = 2131492979;

    public static int item_radio = 2131492980;

    public static int item_social = 2131492981;

    public static int item_suggestion = 2131492982;

    public static int layout_alert_dialog = 2131492983;

    public static int layout_edit_dialog = 2131492984;

    public static int lyt_dialog_select_time = 2131492985;

    public static int lyt_music_player = 2131492986;

    public static int lyt_volume = 2131492987;

    private layout() {}
  }

  public static final class menu {
    public static int menu_drawer = 2131623936;

    public static int menu_main = 2131623937;

    public static int menu_main_light = 2131623938;

    public static int menu_navigation = 2131623939;

    public static int menu_navigation_simple = 2131623940;

    public static int menu_webview = 2131623941;

    private menu() {}
  }

  public static final class mipmap {
    public static int ic_launcher = 2131689472;

    public static int ic_launcher_background = 2131689473;

    public static int ic_launcher_foreground = 2131689474;

    public static int ic_launcher_round = 2131689475;

    private mipmap() {}
  }

  public static final class string {
    public static int account = 2131886107;

    public static int admob_app_id = 2131886108;

    public static int app_copyright = 2131886110;

    public static int app_name = 2131886111;

    public static int app_name_hashtag = 2131886112;

    public static int applovin_sdk_key = 2131886114;

    public static int btn_allow_permissions = 2131886121;

    public static int btn_later = 2131886122;

    public static int btn_retry = 2131886123;

    public static int buy_subscription = 2131886124;

    public static int cancel = 2131886132;

    public static int change_pass = 2131886133;

    public static int choose_email = 2131886137;

    public static int clearing_empty = 2131886139;

    public static int clearing_process = 2131886140;

    public static int clearing_success = 2131886141;

    public static int com_google_firebase_crashlytics_mapping_file_id = 2131886142;

    public static int confirm_password = 2131886184;

    public static int default_web_client_id = 2131886186;

    public static int delete_account = 2131886187;

    public static int deleted_confirm = 2131886188;

    public static int dialog_option_cancel = 2131886189;

    public static int dialog_option_minimize = 2131886190;

    public static int dialog_option_quit = 2131886191;

    public static int dialog_title_theme = 2131886192;

    public static int dont_have_account = 2131886193;

    public static int drawer_about = 2131886194;

    public static int drawer_close = 2131886195;

    public static int drawer_exit = 2131886196;

    public static int drawer_favorite = 2131886197;

    public static int drawer_more = 2131886198;

    public static int drawer_open = 2131886199;

    public static int drawer_other = 2131886200;

    public static int drawer_radio_add = 2131886201;

    public static int drawer_rate = 2131886202;

    public static int drawer_recent = 2131886203;

    public static int email = 2131886204;

    public static int email_message = 2131886205;

    public static int email_problem = 2131886206;

    public static int email_subject = 2131886207;

    public static int error_loading_radio = 2131886210;

    public static int facebook_app_id = 2131886214;

    public static int facebook_client_token = 2131886215;

    public static int failed_text = 2131886216;

    public static int failed_text_long = 2131886217;

    public static int failed_text_short = 2131886218;

    public static int failed_title_text = 2131886219;

    public static int favorite_add = 2131886223;

    public static int favorite_added = 2131886224;

    public static int favorite_remove = 2131886225;

    public static int favorite_removed = 2131886226;

    public static int fb_login_protocol_scheme = 2131886227;

    public static int fcm_notification_topic = 2131886229;

    public static int female = 2131886230;

    public static int firebase_database_url = 2131886231;

    public static int forgot_pass = 2131886232;

    public static int gcm_defaultSenderId = 2131886233;

    public static int google_api_key = 2131886234;

    public static int google_app_id = 2131886235;

    public static int google_crash_reporting_api_key = 2131886236;

    public static int google_storage_bucket = 2131886237;

    public static int img_content_description = 2131886240;

    public static int internet_not_connected = 2131886241;

    public static int login = 2131886247;

    public static int logout = 2131886248;

    public static int logout_confirm = 2131886249;

    public static int male = 2131886266;

    public static int menu_report = 2131886289;

    public static int menu_search = 2131886290;

    public static int menu_settings = 2131886291;

    public static int menu_subscription = 2131886292;

    public static int menu_theme = 2131886293;

    public static int message = 2131886294;

    public static int min = 2131886295;

    public static int minimize = 2131886296;

    public static int more = 2131886297;

    public static int msg_about_version = 2131886298;

    public static int msg_cache_cleared = 2131886299;

    public static int msg_cancel_update = 2131886300;

    public static int msg_clear_cache = 2131886301;

    public static int msg_clearing_cache = 2131886302;

    public static int msg_dialog_clear_search_history = 2131886303;

    public static int msg_failed_add_favorite = 2131886304;

    public static int msg_failed_remove_favorite = 2131886305;

    public static int msg_failed_update = 2131886306;

    public static int msg_loading = 2131886307;

    public static int msg_oops = 2131886308;

    public static int msg_password_input = 2131886309;

    public static int msg_please_wait = 2131886310;

    public static int msg_search_input = 2131886311;

    public static int msg_success_update = 2131886312;

    public static int myaccount_alreadylogged = 2131886375;

    public static int myaccount_birhyear = 2131886376;

    public static int myaccount_fullname = 2131886377;

    public static int myaccount_gender = 2131886378;

    public static int myaccount_notlogged = 2131886379;

    public static int myaccount_password = 2131886380;

    public static int new_password = 2131886384;

    public static int no = 2131886385;

    public static int no_data_found = 2131886386;

    public static int no_favorite_found = 2131886387;

    public static int no_radio_selected = 2131886388;

    public static int no_search_found = 2131886389;

    public static int no_social_found = 2131886390;

    public static int onesignal_app_id = 2131886404;

    public static int open_in_browser = 2131886405;

    public static int option_cancel = 2131886406;

    public static int option_ok = 2131886407;

    public static int option_send_report = 2131886408;

    public static int option_set_favorite = 2131886409;

    public static int option_set_move_down = 2131886410;

    public static int option_set_move_up = 2131886411;

    public static int option_set_share = 2131886412;

    public static int option_yes = 2131886413;

    public static int permission_message = 2131886419;

    public static int permission_title = 2131886423;

    public static int project_id = 2131886424;

    public static int quit = 2131886425;

    public static int radio_add = 2131886426;

    public static int rate = 2131886427;

    public static int rate_message = 2131886428;

    public static int redirect_button = 2131886429;

    public static int redirect_error = 2131886430;

    public static int redirect_message = 2131886431;

    public static int redirect_title = 2131886432;

    public static int register = 2131886433;

    public static int report_email = 2131886434;

    public static int search_hint = 2131886442;

    public static int send = 2131886447;

    public static int set = 2131886448;

    public static int share = 2131886449;

    public static int share_content = 2131886450;

    public static int share_content_short = 2131886451;

    public static int share_love = 2131886452;

    public static int share_radio_text = 2131886453;

    public static int share_text_on = 2131886454;

    public static int sleep_time = 2131886457;

    public static int station = 2131886458;

    public static int stop = 2131886460;

    public static int sub_about_app_version = 2131886461;

    public static int sub_setting_clear_cache_end = 2131886462;

    public static int sub_setting_clear_cache_start = 2131886463;

    public static int sub_title_setting_notification = 2131886464;

    public static int sub_title_setting_theme = 2131886465;

    public static int tab_recent = 2131886466;

    public static int theme_dark = 2131886467;

    public static int theme_light = 2131886468;

    public static int theme_primary = 2131886469;

    public static int title_about_privacy = 2131886470;

    public static int title_additional_permission = 2131886471;

    public static int title_contact_us = 2131886472;

    public static int title_dialog_clear_search_history = 2131886473;

    public static int title_nav_category = 2131886474;

    public static int title_nav_explore = 2131886475;

    public static int title_nav_favorite = 2131886476;

    public static int title_nav_home = 2131886477;

    public static int title_nav_social = 2131886478;

    public static int title_setting_about = 2131886479;

    public static int title_setting_clear_cache = 2131886480;

    public static int title_setting_clear_search_history = 2131886481;

    public static int title_setting_more_apps = 2131886482;

    public static int title_setting_notification = 2131886483;

    public static int title_setting_privacy = 2131886484;

    public static int title_setting_rate = 2131886485;

    public static int title_setting_theme = 2131886486;

    public static int title_settings = 2131886487;

    public static int txt_clear_search_history = 2131886490;

    public static int txt_home_category = 2131886491;

    public static int txt_home_featured_radios = 2131886492;

    public static int txt_home_most_viewed = 2131886493;

    public static int txt_home_random = 2131886494;

    public static int txt_home_recent = 2131886495;

    public static int txt_views = 2131886496;

    public static int type_birthyear = 2131886497;

    public static int type_confirm_password = 2131886498;

    public static int type_email = 2131886499;

    public static int type_miss_password = 2131886500;

    public static int type_new_password = 2131886501;

    public static int type_old_password = 2131886502;

    public static int type_password = 2131886503;

    public static int type_select_gender = 2131886504;

    public static int type_valid_email = 2131886505;

    public static int welcome = 2131886508;

    public static int yes = 2131886509;

    private string() {}
  }

  public static final class style {
    public static int AppDarkTheme = 2131951627;

    public static int AppLegacyTheme = 2131951628;

    public static int AppLightTheme = 2131951629;

    public static int BaseDarkTheme = 2131951906;

    public static int BaseLegacyTheme = 2131951907;

    public static int BaseLightTheme = 2131951908;

    public static int BottomNavigationView_Dark_ActiveIndicator = 2131951909;

    public static int BottomNavigationView_Light_ActiveIndicator = 2131951910;

    public static int BottomNavigationView_TextAppearance_Active = 2131951911;

    public static int DialogTheme = 2131951915;

    public static int Material3AlertDialogDark = 2131951916;

    public static int Material3AlertDialogDefault = 2131951917;

    public static int MaterialButtonStyle = 2131951938;

    public static int MaterialButtonStyleRounded = 2131951939;

    public static int MyBottomNavigationView_Dark = 2131951940;

    public static int MyBottomNavigationView_Light = 2131951941;

    public static int MySeekBar = 2131951942;

    public static int MyTextInputEditText = 2131951943;

    public static int MyTextInputLayout = 2131951944;

    public static int ProgressBarStyle = 2131951959;

    public static int ShapeAppearance_Image_Circular = 2131951977;

    public static int ShapeAppearance_Image_Rounded = 2131951978;

    public static int ShapeAppearance_Image_Rounded2 = 2131951979;

    public static int SheetDialogDark = 2131952043;

    public static int SheetDialogDarkRtl = 2131952044;

    public static int SheetDialogLight = 2131952045;

    public static int SheetDialogLightRtl = 2131952046;

    public static int Widget_App_Button = 2131952393;

    public static int Widget_App_Button_Dark = 2131952394;

    public static int Widget_App_Switch = 2131952395;

    /**
     * TabLayout Styles
     */
    public static int Widget_App_TabLayout = 2131952396;

    public static int Widget_App_TabLayout_BottomNavigation = 2131952397;

    private style() {}
  }

  public static final class styleable {
    public static int BottomBarLayout_tabs_animation_enabled = 0;

    public static int BottomBarLayout_tabs_arrange_way = 1;

    public static int BottomBarLayout_tabs_background = 2;

    public static int BottomTabView_tab_animation_style = 0;

    public static int BottomTabView_tab_bubble_size = 1;

    public static int BottomTabView_tab_icon = 2;

    public static int BottomTabView_tab_icon_only = 3;

    public static int BottomTabView_tab_icon_size = 4;

    public static int BottomTabView_tab_padding = 5;

    public static int BottomTabView_tab_selected_color = 6;

    public static int BottomTabView_tab_text = 7;

    public static int BottomTabView_tab_text_only = 8;

    public static int BottomTabView_tab_text_size = 9;

    public static int BottomTabView_tab_unSelect_color = 10;

    public static int BottomTabView_tab_unread_background = 11;

    public static int BottomTabView_tab_unread_text_color = 12;

    public static int BottomTabView_tab_unread_text_padding = 13;

    public static int BottomTabView_tab_unread_text_size = 14;

    public static int[] BottomBarLayout = {
      2130904180, 2130904181, 2130904182
    };

    public static int[] BottomTabView = {
      2130904165, 2130904166, 2130904167, 2130904168, 2130904169,
      2130904170, 2130904171, 2130904172, 2130904173, 2130904174,
      2130904175, 2130904176, 2130904177, 2130904178, 2130904179
    };

    private styleable() {}
  }

  public static final class xml {
    public static int network_security_config = 2132082690;

    private xml() {}
  }
}
