package com.selsaria.idphoto;

/**
 * The IDs share the prefix 0x7f0d: package 0x7f and type 0x0d. The type byte is one higher than
 * the 0x0c used by R$mipmap, so an ID from one class never equals an ID from the other.
 */
public final class R$string {
  /**
   * The values are lookup keys, not text. Resources.getString(int) or Context.getString(int) turns
   * one into the displayed string for the current locale. Using the int directly as text gives a
   * number, not the words.
   */
  public static final int abc_action_bar_home_description = 0x7f0d0000;

  public static final int abc_action_bar_up_description = 0x7f0d0001;

  public static final int abc_action_menu_overflow_description = 0x7f0d0002;

  public static final int abc_action_mode_done = 0x7f0d0003;

  public static final int abc_activity_chooser_view_see_all = 0x7f0d0004;

  public static final int abc_activitychooserview_choose_application = 0x7f0d0005;

  public static final int abc_capital_off = 0x7f0d0006;

  public static final int abc_capital_on = 0x7f0d0007;

  public static final int abc_menu_alt_shortcut_label = 0x7f0d0008;

  public static final int abc_menu_ctrl_shortcut_label = 0x7f0d0009;

  public static final int abc_menu_delete_shortcut_label = 0x7f0d000a;

  public static final int abc_menu_enter_shortcut_label = 0x7f0d000b;

  public static final int abc_menu_function_shortcut_label = 0x7f0d000c;

  public static final int abc_menu_meta_shortcut_label = 0x7f0d000d;

  public static final int abc_menu_shift_shortcut_label = 0x7f0d000e;

  public static final int abc_menu_space_shortcut_label = 0x7f0d000f;

  public static final int abc_menu_sym_shortcut_label = 0x7f0d0010;

  public static final int abc_prepend_shortcut_label = 0x7f0d0011;

  public static final int abc_search_hint = 0x7f0d0012;

  public static final int abc_searchview_description_clear = 0x7f0d0013;

  public static final int abc_searchview_description_query = 0x7f0d0014;

  public static final int abc_searchview_description_search = 0x7f0d0015;

  public static final int abc_searchview_description_submit = 0x7f0d0016;

  public static final int abc_searchview_description_voice = 0x7f0d0017;

  public static final int abc_shareactionprovider_share_with = 0x7f0d0018;

  public static final int abc_shareactionprovider_share_with_application = 0x7f0d0019;

  public static final int abc_toolbar_collapse_description = 0x7f0d001a;

  public static final int agentweb_camera = 0x7f0d001b;

  public static final int agentweb_cancel = 0x7f0d001c;

  public static final int agentweb_click_open = 0x7f0d001d;

  public static final int agentweb_coming_soon_download = 0x7f0d001e;

  public static final int agentweb_current_downloaded_length = 0x7f0d001f;

  public static final int agentweb_current_downloading_progress = 0x7f0d0020;

  public static final int agentweb_default_page_error = 0x7f0d0021;

  public static final int agentweb_download = 0x7f0d0022;

  public static final int agentweb_download_fail = 0x7f0d0023;

  public static final int agentweb_download_task_has_been_exist = 0x7f0d0024;

  public static final int agentweb_file_chooser = 0x7f0d0025;

  public static final int agentweb_file_download = 0x7f0d0026;

  public static final int agentweb_honeycomblow = 0x7f0d0027;

  public static final int agentweb_leave = 0x7f0d0028;

  public static final int agentweb_leave_app_and_go_other_page = 0x7f0d0029;

  public static final int agentweb_loading = 0x7f0d002a;

  public static final int agentweb_max_file_length_limit = 0x7f0d002b;

  public static final int agentweb_tips = 0x7f0d002c;

  public static final int agentweb_trickter = 0x7f0d002d;

  /**
   * app_name is entry 0x2e = 46. It sits after the last agentweb_ entry at 0x2d = 45 simply
   * because "app" sorts after "agentweb".
   */
  public static final int app_name = 0x7f0d002e;

  public static final int appbar_scrolling_view_behavior = 0x7f0d002f;

  public static final int bottom_sheet_behavior = 0x7f0d0030;

  public static final int cancel = 0x7f0d0031;

  public static final int character_counter_content_description = 0x7f0d0032;

  public static final int character_counter_pattern = 0x7f0d0033;

  public static final int ensure = 0x7f0d0034;

  public static final int errcode_cancel = 0x7f0d0035;

  public static final int errcode_deny = 0x7f0d0036;

  public static final int errcode_fail = 0x7f0d0037;

  public static final int errcode_success = 0x7f0d0038;

  public static final int errcode_success_login = 0x7f0d0039;

  public static final int errcode_success_share = 0x7f0d003a;

  public static final int errcode_unknown = 0x7f0d003b;

  public static final int fab_transformation_scrim_behavior = 0x7f0d003c;

  public static final int fab_transformation_sheet_behavior = 0x7f0d003d;

  public static final int get_by_album = 0x7f0d003e;

  public static final int hide_bottom_view_on_scroll_behavior = 0x7f0d003f;

  public static final int home_page = 0x7f0d0040;

  public static final int label_cancel = 0x7f0d0041;

  public static final int label_ok = 0x7f0d0042;

  public static final int login = 0x7f0d0043;

  public static final int mine_page = 0x7f0d0044;

  public static final int mtrl_chip_close_icon_content_description = 0x7f0d0045;

  public static final int no_flash = 0x7f0d0046;

  /**
   * open_QQ keeps its capitals and still sorts between no_flash and order_page. Only the part
   * before the underscore decides the placement here.
   */
  public static final int open_QQ = 0x7f0d0047;

  public static final int order_page = 0x7f0d0048;

  public static final int other_login = 0x7f0d0049;

  public static final int password_toggle_content_description = 0x7f0d004a;

  public static final int path_password_eye = 0x7f0d004b;

  public static final int path_password_eye_mask_strike_through = 0x7f0d004c;

  public static final int path_password_eye_mask_visible = 0x7f0d004d;

  public static final int path_password_strike_through = 0x7f0d004e;

  public static final int permission_camera_rationale = 0x7f0d004f;

  public static final int permission_read_phone_state = 0x7f0d0050;

  public static final int permission_read_storage_rationale = 0x7f0d0051;

  public static final int permission_title_rationale = 0x7f0d0052;

  public static final int permission_write_storage_rationale = 0x7f0d0053;

  public static final int phone_pattern_hint = 0x7f0d0054;

  public static final int please_put_in_code = 0x7f0d0055;

  public static final int please_put_in_phone = 0x7f0d0056;

  public static final int search_menu_title = 0x7f0d0057;

  public static final int send_again = 0x7f0d0058;

  public static final int send_code = 0x7f0d0059;

  public static final int sending = 0x7f0d005a;

  public static final int srl_component_falsify = 0x7f0d005b;

  public static final int srl_content_empty = 0x7f0d005c;

  public static final int srl_footer_failed = 0x7f0d005d;

  public static final int srl_footer_finish = 0x7f0d005e;

  public static final int srl_footer_loading = 0x7f0d005f;

  public static final int srl_footer_nothing = 0x7f0d0060;

  public static final int srl_footer_pulling = 0x7f0d0061;

  public static final int srl_footer_refreshing = 0x7f0d0062;

  public static final int srl_footer_release = 0x7f0d0063;

  public static final int srl_header_failed = 0x7f0d0064;

  public static final int srl_header_finish = 0x7f0d0065;

  public static final int srl_header_loading = 0x7f0d0066;

  public static final int srl_header_pulling = 0x7f0d0067;

  public static final int srl_header_refreshing = 0x7f0d0068;

  public static final int srl_header_release = 0x7f0d0069;

  public static final int srl_header_secondary = 0x7f0d006a;

  public static final int srl_header_update = 0x7f0d006b;

  public static final int status_bar_notification_info_overflow = 0x7f0d006c;

  /**
   * take_photo is entry 0x6d = 109. The tt_appdownloader_ run starts right after it at 0x6e = 110
   * and continues through 0x9e = 158.
   */
  public static final int take_photo = 0x7f0d006d;

  public static final int tt_appdownloader_button_cancel_download = 0x7f0d006e;

  public static final int tt_appdownloader_button_queue_for_wifi = 0x7f0d006f;

  public static final int tt_appdownloader_button_start_now = 0x7f0d0070;

  public static final int tt_appdownloader_download_percent = 0x7f0d0071;

  public static final int tt_appdownloader_download_remaining = 0x7f0d0072;

  public static final int tt_appdownloader_download_unknown_title = 0x7f0d0073;

  public static final int tt_appdownloader_duration_hours = 0x7f0d0074;

  public static final int tt_appdownloader_duration_minutes = 0x7f0d0075;

  public static final int tt_appdownloader_duration_seconds = 0x7f0d0076;

  public static final int tt_appdownloader_jump_unknown_source = 0x7f0d0077;

  public static final int tt_appdownloader_label_cancel = 0x7f0d0078;

  public static final int tt_appdownloader_label_cancel_directly = 0x7f0d0079;

  public static final int tt_appdownloader_label_ok = 0x7f0d007a;

  public static final int tt_appdownloader_label_reserve_wifi = 0x7f0d007b;

  public static final int tt_appdownloader_notification_download = 0x7f0d007c;

  public static final int tt_appdownloader_notification_download_complete_open = 0x7f0d007d;

  public static final int tt_appdownloader_notification_download_complete_with_install = 0x7f0d007e;

  public static final int tt_appdownloader_notification_download_complete_without_install = 0x7f0d007f;

  public static final int tt_appdownloader_notification_download_continue = 0x7f0d0080;

  public static final int tt_appdownloader_notification_download_delete = 0x7f0d0081;

  public static final int tt_appdownloader_notification_download_failed = 0x7f0d0082;

  public static final int tt_appdownloader_notification_download_install = 0x7f0d0083;

  public static final int tt_appdownloader_notification_download_open = 0x7f0d0084;

  public static final int tt_appdownloader_notification_download_pause = 0x7f0d0085;

  public static final int tt_appdownloader_notification_download_restart = 0x7f0d0086;

  public static final int tt_appdownloader_notification_download_resume = 0x7f0d0087;

  public static final int tt_appdownloader_notification_download_space_failed = 0x7f0d0088;

  public static final int tt_appdownloader_notification_download_waiting_net = 0x7f0d0089;

  public static final int tt_appdownloader_notification_download_waiting_wifi = 0x7f0d008a;

  public static final int tt_appdownloader_notification_downloading = 0x7f0d008b;

  public static final int tt_appdownloader_notification_install_finished_open = 0x7f0d008c;

  public static final int tt_appdownloader_notification_insufficient_space_error = 0x7f0d008d;

  public static final int tt_appdownloader_notification_need_wifi_for_size = 0x7f0d008e;

  public static final int tt_appdownloader_notification_no_internet_error = 0x7f0d008f;

  public static final int tt_appdownloader_notification_no_wifi_and_in_net = 0x7f0d0090;

  public static final int tt_appdownloader_notification_paused_in_background = 0x7f0d0091;

  public static final int tt_appdownloader_notification_pausing = 0x7f0d0092;

  public static final int tt_appdownloader_notification_prepare = 0x7f0d0093;

  public static final int tt_appdownloader_notification_request_btn_no = 0x7f0d0094;

  public static final int tt_appdownloader_notification_request_btn_yes = 0x7f0d0095;

  public static final int tt_appdownloader_notification_request_message = 0x7f0d0096;

  public static final int tt_appdownloader_notification_request_title = 0x7f0d0097;

  public static final int tt_appdownloader_notification_waiting_download_complete_handler = 0x7f0d0098;

  public static final int tt_appdownloader_resume_in_wifi = 0x7f0d0099;

  public static final int tt_appdownloader_tip = 0x7f0d009a;

  public static final int tt_appdownloader_wifi_recommended_body = 0x7f0d009b;

  public static final int tt_appdownloader_wifi_recommended_title = 0x7f0d009c;

  public static final int tt_appdownloader_wifi_required_body = 0x7f0d009d;

  public static final int tt_appdownloader_wifi_required_title = 0x7f0d009e;

  /**
   * This is the highest index, 0x9f = 159, so the string type holds 160 entries.
   */
  public static final int verify_code_countdown = 0x7f0d009f;

  /**
   * The private constructor means the class serves only as a holder for these constants.
   */
  private R$string() {}
}
