package com.selsaria.idphoto;

/**
 * Each constant is an Android resource ID packed as 0xPPTTEEEE: package byte, type byte, then a
 * 16-bit entry index. Every value here starts with 0x7f0c, so package 0x7f and type 0x0c. For
 * example, icon_back = 0x7f0c000d is entry 13 of that type.
 */
public final class R$mipmap {
  /**
   * Indices run from 0 in name order, so an ID depends on its position. Adding or removing one
   * image renumbers every entry after it. Code should refer to R$mipmap names and never to the hex
   * literals.
   */
  public static final int agree_agreement = 0x7f0c0000;

  public static final int btn_copy = 0x7f0c0001;

  public static final int btn_ljps = 0x7f0c0002;

  public static final int btn_xcdr = 0x7f0c0003;

  public static final int btn_xiayibu = 0x7f0c0004;

  public static final int btn_zixun = 0x7f0c0005;

  public static final int home_banner1 = 0x7f0c0006;

  public static final int home_banner2 = 0x7f0c0007;

  /**
   * ic_launcher is entry 8 (0x7f0c0008), and ic_launcher_round follows it as entry 9. Because of
   * the name ordering, the round variant always sorts directly after the plain name.
   */
  public static final int ic_launcher = 0x7f0c0008;

  public static final int ic_launcher_round = 0x7f0c0009;

  public static final int ic_wx = 0x7f0c000a;

  public static final int icon_album = 0x7f0c000b;

  public static final int icon_all_scene = 0x7f0c000c;

  public static final int icon_back = 0x7f0c000d;

  public static final int icon_back_album = 0x7f0c000e;

  public static final int icon_back_white = 0x7f0c000f;

  public static final int icon_banner = 0x7f0c0010;

  public static final int icon_beauty = 0x7f0c0011;

  public static final int icon_beauty_select = 0x7f0c0012;

  public static final int icon_beijing = 0x7f0c0013;

  public static final int icon_beijing_press = 0x7f0c0014;

  public static final int icon_bg = 0x7f0c0015;

  public static final int icon_bg_select = 0x7f0c0016;

  public static final int icon_bottom_home = 0x7f0c0017;

  public static final int icon_bottom_home_press = 0x7f0c0018;

  public static final int icon_bottom_my = 0x7f0c0019;

  public static final int icon_bottom_my_press = 0x7f0c001a;

  public static final int icon_bottom_order = 0x7f0c001b;

  public static final int icon_bottom_order_press = 0x7f0c001c;

  public static final int icon_bottom_ps = 0x7f0c001d;

  public static final int icon_camera = 0x7f0c001e;

  public static final int icon_camera_f_b = 0x7f0c001f;

  public static final int icon_camera_r = 0x7f0c0020;

  public static final int icon_ccqx = 0x7f0c0021;

  public static final int icon_change_clothes = 0x7f0c0022;

  public static final int icon_change_clothes_select = 0x7f0c0023;

  public static final int icon_clear = 0x7f0c0024;

  public static final int icon_closepage = 0x7f0c0025;

  public static final int icon_contact_close = 0x7f0c0026;

  public static final int icon_contact_us = 0x7f0c0027;

  public static final int icon_course = 0x7f0c0028;

  public static final int icon_customer_service = 0x7f0c0029;

  public static final int icon_delete = 0x7f0c002a;

  public static final int icon_flash_lamp_close = 0x7f0c002b;

  public static final int icon_flash_lamp_open = 0x7f0c002c;

  public static final int icon_home = 0x7f0c002d;

  public static final int icon_home_press = 0x7f0c002e;

  public static final int icon_huanzhuang = 0x7f0c002f;

  public static final int icon_huanzhuang_press = 0x7f0c0030;

  public static final int icon_jgq_qbcj = 0x7f0c0031;

  public static final int icon_kf_email = 0x7f0c0032;

  public static final int icon_light = 0x7f0c0033;

  public static final int icon_light_close = 0x7f0c0034;

  public static final int icon_loading = 0x7f0c0035;

  public static final int icon_make_up = 0x7f0c0036;

  public static final int icon_make_up_select = 0x7f0c0037;

  public static final int icon_meiyan = 0x7f0c0038;

  public static final int icon_meiyan_press = 0x7f0c0039;

  public static final int icon_mine = 0x7f0c003a;

  public static final int icon_mine_press = 0x7f0c003b;

  public static final int icon_model = 0x7f0c003c;

  public static final int icon_model_pic = 0x7f0c003d;

  public static final int icon_more = 0x7f0c003e;

  public static final int icon_my_advice = 0x7f0c003f;

  public static final int icon_my_callcenter = 0x7f0c0040;

  public static final int icon_my_complaint = 0x7f0c0041;

  public static final int icon_my_dingdan = 0x7f0c0042;

  public static final int icon_my_fwxy = 0x7f0c0043;

  public static final int icon_my_kefu = 0x7f0c0044;

  public static final int icon_my_privacy = 0x7f0c0045;

  public static final int icon_my_psjc = 0x7f0c0046;

  public static final int icon_my_service = 0x7f0c0047;

  public static final int icon_my_setup = 0x7f0c0048;

  public static final int icon_my_share = 0x7f0c0049;

  public static final int icon_my_yinsi = 0x7f0c004a;

  public static final int icon_nextpage = 0x7f0c004b;

  public static final int icon_no_make_up = 0x7f0c004c;

  public static final int icon_not_clothe = 0x7f0c004d;

  public static final int icon_ok = 0x7f0c004e;

  public static final int icon_order = 0x7f0c004f;

  public static final int icon_order_press = 0x7f0c0050;

  public static final int icon_photo_take = 0x7f0c0051;

  public static final int icon_photograph = 0x7f0c0052;

  public static final int icon_pic_select = 0x7f0c0053;

  public static final int icon_popula_specifications = 0x7f0c0054;

  public static final int icon_qqtb = 0x7f0c0055;

  public static final int icon_search = 0x7f0c0056;

  public static final int icon_select_pic = 0x7f0c0057;

  public static final int icon_setting = 0x7f0c0058;

  public static final int icon_shanre_friend = 0x7f0c0059;

  public static final int icon_shanre_wechat = 0x7f0c005a;

  public static final int icon_shot = 0x7f0c005b;

  public static final int icon_size = 0x7f0c005c;

  public static final int icon_size_press = 0x7f0c005d;

  public static final int icon_size_select = 0x7f0c005e;

  public static final int icon_start_page = 0x7f0c005f;

  public static final int icon_success = 0x7f0c0060;

  public static final int icon_switch_camera = 0x7f0c0061;

  public static final int icon_take_photo = 0x7f0c0062;

  public static final int icon_take_photo_help = 0x7f0c0063;

  public static final int icon_tick = 0x7f0c0064;

  public static final int icon_tips = 0x7f0c0065;

  public static final int icon_xjqx = 0x7f0c0066;

  public static final int icon_xuanzhong = 0x7f0c0067;

  public static final int icon_xuanzhong_blue = 0x7f0c0068;

  /**
   * The img_ names sort after all the icon_ names, so they start at index 0x69 = 105.
   */
  public static final int img_banner_03 = 0x7f0c0069;

  public static final int img_default_avatar = 0x7f0c006a;

  public static final int img_frame_01 = 0x7f0c006b;

  public static final int img_frame_02 = 0x7f0c006c;

  public static final int img_frame_03 = 0x7f0c006d;

  public static final int img_frame_04 = 0x7f0c006e;

  public static final int img_kefu_qq = 0x7f0c006f;

  public static final int img_kfch = 0x7f0c0070;

  public static final int img_kp_bg = 0x7f0c0071;

  public static final int img_kp_btlogo = 0x7f0c0072;

  public static final int img_my_bg = 0x7f0c0073;

  public static final int img_no_order = 0x7f0c0074;

  public static final int img_photo_frame = 0x7f0c0075;

  public static final int img_slogan = 0x7f0c0076;

  public static final int img_step_1 = 0x7f0c0077;

  public static final int img_step_2 = 0x7f0c0078;

  public static final int img_step_3 = 0x7f0c0079;

  public static final int img_step_4 = 0x7f0c007a;

  public static final int img_step_four = 0x7f0c007b;

  public static final int img_step_one = 0x7f0c007c;

  public static final int img_step_three = 0x7f0c007d;

  public static final int img_step_two = 0x7f0c007e;

  public static final int login_vx = 0x7f0c007f;

  /**
   * This is the highest index in the type: 0x80 = 128, so the type holds 129 entries, numbered 0
   * to 128.
   */
  public static final int not_agree_agreement = 0x7f0c0080;

  /**
   * The class only carries constants, and this private constructor keeps anything outside the
   * class from creating instances.
   */
  private R$mipmap() {}
}
