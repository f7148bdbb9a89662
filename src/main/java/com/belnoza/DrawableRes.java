/*
 * Holds a flat table of named int constants, so that other code can refer to each number by field
 * name instead of repeating the raw literal. The names run in ascending alphabetical order and the
 * values rise with them, from 2131231038 up to 2131231821, so no two fields share a value. The
 * only run-time step is the static initializer at the end, which assigns the two blank finals
 * pay_card_bg_edittext_error and pay_card_bg_edittext_normal when the class is first initialized.
 * Every other field is a compile-time constant, so reading one of those fields from source never
 * causes this class to be loaded or initialized.
 */
package com.belnoza;

/**
 * The class is final, so it cannot be extended, and it has no instance fields or methods, so all
 * of its use goes through the static fields. Reading a field gives its number directly. Going from
 * a number back to a name needs reflection over the declared fields or a map built from them.
 * Because the values are strictly ascending, and so distinct, such a map would hold exactly one
 * entry per field with no key collisions.
 */
public final class DrawableRes {
   /**
    * This is the first of a run that climbs by exactly one per line down to citi at 2131231159,
    * 122 fields in all. This field and all its siblings with literal initializers are static final
    * ints holding constant expressions, so the Java compiler copies each value into every class
    * that reads it. If a number here is edited, classes compiled earlier keep the old value until
    * they are recompiled. The mismatch then shows up as a wrong number at run time, not as an
    * error.
    */
   public static final int abc_ab_share_pack_mtrl_alpha = 2131231038;
   public static final int abc_action_bar_item_background_material = 2131231039;
   public static final int abc_btn_borderless_material = 2131231040;
   public static final int abc_btn_check_material = 2131231041;
   public static final int abc_btn_check_material_anim = 2131231042;
   public static final int abc_btn_check_to_on_mtrl_000 = 2131231043;
   public static final int abc_btn_check_to_on_mtrl_015 = 2131231044;
   public static final int abc_btn_colored_material = 2131231045;
   public static final int abc_btn_default_mtrl_shape = 2131231046;
   public static final int abc_btn_radio_material = 2131231047;
   public static final int abc_btn_radio_material_anim = 2131231048;
   public static final int abc_btn_radio_to_on_mtrl_000 = 2131231049;
   public static final int abc_btn_radio_to_on_mtrl_015 = 2131231050;
   public static final int abc_btn_switch_to_on_mtrl_00001 = 2131231051;
   public static final int abc_btn_switch_to_on_mtrl_00012 = 2131231052;
   public static final int abc_cab_background_internal_bg = 2131231053;
   public static final int abc_cab_background_top_material = 2131231054;
   public static final int abc_cab_background_top_mtrl_alpha = 2131231055;
   public static final int abc_control_background_material = 2131231056;
   public static final int abc_dialog_material_background = 2131231057;
   public static final int abc_edit_text_material = 2131231058;
   public static final int abc_ic_ab_back_material = 2131231059;
   public static final int abc_ic_arrow_drop_right_black_24dp = 2131231060;
   public static final int abc_ic_clear_material = 2131231061;
   public static final int abc_ic_commit_search_api_mtrl_alpha = 2131231062;
   public static final int abc_ic_go_search_api_material = 2131231063;
   public static final int abc_ic_menu_copy_mtrl_am_alpha = 2131231064;
   public static final int abc_ic_menu_cut_mtrl_alpha = 2131231065;
   public static final int abc_ic_menu_overflow_material = 2131231066;
   public static final int abc_ic_menu_paste_mtrl_am_alpha = 2131231067;
   public static final int abc_ic_menu_selectall_mtrl_alpha = 2131231068;
   public static final int abc_ic_menu_share_mtrl_alpha = 2131231069;
   public static final int abc_ic_search_api_material = 2131231070;
   public static final int abc_ic_voice_search_api_material = 2131231071;
   public static final int abc_item_background_holo_dark = 2131231072;
   public static final int abc_item_background_holo_light = 2131231073;
   public static final int abc_list_divider_material = 2131231074;
   public static final int abc_list_divider_mtrl_alpha = 2131231075;
   public static final int abc_list_focused_holo = 2131231076;
   public static final int abc_list_longpressed_holo = 2131231077;
   public static final int abc_list_pressed_holo_dark = 2131231078;
   public static final int abc_list_pressed_holo_light = 2131231079;
   public static final int abc_list_selector_background_transition_holo_dark = 2131231080;
   public static final int abc_list_selector_background_transition_holo_light = 2131231081;
   public static final int abc_list_selector_disabled_holo_dark = 2131231082;
   public static final int abc_list_selector_disabled_holo_light = 2131231083;
   public static final int abc_list_selector_holo_dark = 2131231084;
   public static final int abc_list_selector_holo_light = 2131231085;
   public static final int abc_menu_hardkey_panel_mtrl_mult = 2131231086;
   public static final int abc_popup_background_mtrl_mult = 2131231087;
   public static final int abc_ratingbar_indicator_material = 2131231088;
   public static final int abc_ratingbar_material = 2131231089;
   public static final int abc_ratingbar_small_material = 2131231090;
   public static final int abc_scrubber_control_off_mtrl_alpha = 2131231091;
   public static final int abc_scrubber_control_to_pressed_mtrl_000 = 2131231092;
   public static final int abc_scrubber_control_to_pressed_mtrl_005 = 2131231093;
   public static final int abc_scrubber_primary_mtrl_alpha = 2131231094;
   public static final int abc_scrubber_track_mtrl_alpha = 2131231095;
   public static final int abc_seekbar_thumb_material = 2131231096;
   public static final int abc_seekbar_tick_mark_material = 2131231097;
   public static final int abc_seekbar_track_material = 2131231098;
   public static final int abc_spinner_mtrl_am_alpha = 2131231099;
   public static final int abc_spinner_textfield_background_material = 2131231100;
   public static final int abc_star_black_48dp = 2131231101;
   public static final int abc_star_half_black_48dp = 2131231102;
   public static final int abc_switch_thumb_material = 2131231103;
   public static final int abc_switch_track_mtrl_alpha = 2131231104;
   public static final int abc_tab_indicator_material = 2131231105;
   public static final int abc_tab_indicator_mtrl_alpha = 2131231106;
   public static final int abc_text_cursor_material = 2131231107;
   public static final int abc_text_select_handle_left_mtrl = 2131231108;
   public static final int abc_text_select_handle_middle_mtrl = 2131231109;
   public static final int abc_text_select_handle_right_mtrl = 2131231110;
   public static final int abc_textfield_activated_mtrl_alpha = 2131231111;
   public static final int abc_textfield_default_mtrl_alpha = 2131231112;
   public static final int abc_textfield_search_activated_mtrl_alpha = 2131231113;
   public static final int abc_textfield_search_default_mtrl_alpha = 2131231114;
   public static final int abc_textfield_search_material = 2131231115;
   public static final int abc_vector_test = 2131231116;
   /**
    * The abc_ prefixed run ends on the line above at 2131231116, and the values keep climbing by
    * one into the names that follow. Numeric order here follows the alphabetical order of the
    * whole name, not a grouping by prefix. A field with a new prefix therefore gets the next value
    * in sequence after the previous name, whatever that name's prefix is.
    */
   public static final int action_button_bg = 2131231117;
   public static final int action_gray_button = 2131231118;
   public static final int approve_otp_button = 2131231119;
   public static final int assist_background = 2131231120;
   public static final int avd_hide_password = 2131231121;
   public static final int avd_show_password = 2131231122;
   public static final int axis_logo = 2131231123;
   public static final int background_button_brand_round_corner = 2131231124;
   public static final int background_drawable = 2131231125;
   public static final int background_top_border = 2131231126;
   public static final int baseline_remove_red_eye_black_18dp = 2131231127;
   public static final int bg_bottom_sheet_handle = 2131231128;
   public static final int bg_btn_blue = 2131231129;
   public static final int bg_btn_saved_id = 2131231130;
   public static final int bg_circle = 2131231131;
   public static final int bg_edittext_text_cursor = 2131231132;
   public static final int btn_checkbox_checked_mtrl = 2131231133;
   public static final int btn_checkbox_checked_to_unchecked_mtrl_animation = 2131231134;
   public static final int btn_checkbox_unchecked_mtrl = 2131231135;
   public static final int btn_checkbox_unchecked_to_checked_mtrl_animation = 2131231136;
   public static final int btn_radio_off_mtrl = 2131231137;
   public static final int btn_radio_off_to_on_mtrl_animation = 2131231138;
   public static final int btn_radio_on_mtrl = 2131231139;
   public static final int btn_radio_on_to_off_mtrl_animation = 2131231140;
   public static final int btn_submit_otp = 2131231141;
   public static final int button_brand_text_color = 2131231142;
   public static final int button_brand_text_only_text_color = 2131231143;
   public static final int button_brown = 2131231144;
   public static final int button_brown_disabled = 2131231145;
   public static final int button_grey = 2131231146;
   /**
    * The ten cb_ prefixed fields occupy the consecutive values 2131231147 through 2131231156.
    * Selecting them by number works only because they happen to sort together by name. A range
    * check on those two bounds picks out exactly these ten fields and nothing else in this class.
    */
   public static final int cb_amex_logo = 2131231147;
   public static final int cb_background_round_drawable = 2131231148;
   public static final int cb_background_round_drawable_white = 2131231149;
   public static final int cb_background_round_white = 2131231150;
   public static final int cb_edit_text = 2131231151;
   public static final int cb_ic_edit_black = 2131231152;
   public static final int cb_ic_vpa_verified = 2131231153;
   public static final int cb_payu_close_grey = 2131231154;
   public static final int cb_progress_bar = 2131231155;
   public static final int cb_rectangle_round = 2131231156;
   public static final int checked = 2131231157;
   public static final int checkmark_selected = 2131231158;
   public static final int citi = 2131231159;
   /**
    * The values jump here from 2131231159 on the line above to 2131231179. The 19 numbers from
    * 2131231160 through 2131231178 therefore belong to no field in this class. A test that accepts
    * any int between the smallest and largest value here would wrongly accept those skipped
    * numbers, so membership has to be checked against the actual fields.
    */
   public static final int common_full_open_on_phone = 2131231179;
   public static final int common_google_signin_btn_icon_dark = 2131231180;
   public static final int common_google_signin_btn_icon_dark_focused = 2131231181;
   public static final int common_google_signin_btn_icon_dark_normal = 2131231182;
   public static final int common_google_signin_btn_icon_dark_normal_background = 2131231183;
   public static final int common_google_signin_btn_icon_disabled = 2131231184;
   public static final int common_google_signin_btn_icon_light = 2131231185;
   public static final int common_google_signin_btn_icon_light_focused = 2131231186;
   public static final int common_google_signin_btn_icon_light_normal = 2131231187;
   public static final int common_google_signin_btn_icon_light_normal_background = 2131231188;
   public static final int common_google_signin_btn_text_dark = 2131231189;
   public static final int common_google_signin_btn_text_dark_focused = 2131231190;
   public static final int common_google_signin_btn_text_dark_normal = 2131231191;
   public static final int common_google_signin_btn_text_dark_normal_background = 2131231192;
   public static final int common_google_signin_btn_text_disabled = 2131231193;
   public static final int common_google_signin_btn_text_light = 2131231194;
   public static final int common_google_signin_btn_text_light_focused = 2131231195;
   public static final int common_google_signin_btn_text_light_normal = 2131231196;
   public static final int common_google_signin_btn_text_light_normal_background = 2131231197;
   /**
    * From common_full_open_on_phone at 2131231179 down to hdfc_bank at 2131231213, the values
    * again rise by exactly one per line. In that stretch, value minus 2131231179 equals the line
    * offset from that first field. For example, this field is 19 lines further down and holds
    * 2131231198.
    */
   public static final int common_submit_btn = 2131231198;
   public static final int common_submit_disable = 2131231199;
   public static final int common_submit_normal = 2131231200;
   public static final int common_submit_pressed = 2131231201;
   public static final int custom_checkbox = 2131231202;
   public static final int design_bottom_navigation_item_background = 2131231203;
   public static final int design_fab_background = 2131231204;
   public static final int design_ic_visibility = 2131231205;
   public static final int design_ic_visibility_off = 2131231206;
   public static final int design_password_eye = 2131231207;
   public static final int design_snackbar_background = 2131231208;
   public static final int down_arrow_hide = 2131231209;
   public static final int drop_shadow = 2131231210;
   public static final int googleg_disabled_color_18 = 2131231211;
   public static final int googleg_standard_color_18 = 2131231212;
   public static final int hdfc_bank = 2131231213;
   /**
    * This jumps from 2131231213 to 2131231216, leaving 2131231214 and 2131231215 without a field
    * here.
    */
   public static final int hourglass = 2131231216;
   public static final int hsbc = 2131231217;
   /**
    * This skips one value: 2131231218 lies between hsbc at 2131231217 and this field at
    * 2131231219, and no field holds it.
    */
   public static final int ic_arrow_down_24px = 2131231219;
   public static final int ic_arrow_up_24px = 2131231220;
   public static final int ic_assist_banner = 2131231221;
   /**
    * Three values are skipped here, 2131231222 through 2131231224, because ic_assist_banner on the
    * line above is 2131231221 and this field is 2131231225.
    */
   public static final int ic_checkbox_selected = 2131231225;
   public static final int ic_checkbox_unselected = 2131231226;
   public static final int ic_clock_black_24dp = 2131231227;
   public static final int ic_close = 2131231228;
   public static final int ic_close_otp = 2131231229;
   /**
    * This skips 2131231230, which lies between ic_close_otp at 2131231229 and this field at
    * 2131231231.
    */
   public static final int ic_collapse_copy_2 = 2131231231;
   public static final int ic_collapse_copy_3 = 2131231232;
   public static final int ic_error_outline = 2131231233;
   public static final int ic_error_outline_black = 2131231234;
   public static final int ic_frame = 2131231235;
   /**
    * This skips 2131231236, which lies between ic_frame at 2131231235 and this field at
    * 2131231237.
    */
   public static final int ic_hide_passcode = 2131231237;
   public static final int ic_keyboard_black_24dp = 2131231238;
   /**
    * This skips the three values 2131231239 through 2131231241, because the line above holds
    * 2131231238.
    */
   public static final int ic_mtrl_checked_circle = 2131231242;
   public static final int ic_mtrl_chip_checked_black = 2131231243;
   public static final int ic_mtrl_chip_checked_circle = 2131231244;
   public static final int ic_mtrl_chip_close_circle = 2131231245;
   public static final int ic_multiple_mode_offer = 2131231246;
   public static final int ic_offers_label = 2131231247;
   public static final int ic_pause_black_24dp = 2131231248;
   public static final int ic_paytm_assist_revamp = 2131231249;
   public static final int ic_paytm_logo = 2131231250;
   public static final int ic_phonepe_icon = 2131231251;
   /**
    * This skips 2131231252 and 2131231253, because the line above holds 2131231251. After this
    * field the values stay consecutive again up to layout_shadow at 2131231267.
    */
   public static final int ic_show_passcode = 2131231254;
   public static final int ic_slide_down_copy = 2131231255;
   public static final int ic_slide_up_copy = 2131231256;
   public static final int icici = 2131231257;
   public static final int idbi = 2131231258;
   public static final int induslogo = 2131231259;
   public static final int ing_logo = 2131231260;
   public static final int kotak = 2131231261;
   public static final int l_icon1 = 2131231262;
   public static final int l_icon2 = 2131231263;
   public static final int l_icon3 = 2131231264;
   public static final int l_icon4 = 2131231265;
   public static final int layout_progress_bg = 2131231266;
   public static final int layout_shadow = 2131231267;
   /**
    * This is the largest jump in the class, from 2131231267 on the line above to 2131231556 here,
    * leaving the 288 values 2131231268 through 2131231555 unnamed. From this line to the last
    * field the values rise by one per line with no further gaps, 266 fields ending at 2131231821.
    * Within that stretch a field's value is 2131231556 plus its line offset from here. For
    * example, mtrl_dialog_background, eleven lines down, is 2131231567.
    */
   public static final int logo_payu = 2131231556;
   public static final int material_cursor_drawable = 2131231557;
   public static final int material_ic_calendar_black_24dp = 2131231558;
   public static final int material_ic_clear_black_24dp = 2131231559;
   public static final int material_ic_edit_black_24dp = 2131231560;
   public static final int material_ic_keyboard_arrow_left_black_24dp = 2131231561;
   public static final int material_ic_keyboard_arrow_next_black_24dp = 2131231562;
   public static final int material_ic_keyboard_arrow_previous_black_24dp = 2131231563;
   public static final int material_ic_keyboard_arrow_right_black_24dp = 2131231564;
   public static final int material_ic_menu_arrow_down_black_24dp = 2131231565;
   public static final int material_ic_menu_arrow_up_black_24dp = 2131231566;
   public static final int mtrl_dialog_background = 2131231567;
   public static final int mtrl_dropdown_arrow = 2131231568;
   public static final int mtrl_ic_arrow_drop_down = 2131231569;
   public static final int mtrl_ic_arrow_drop_up = 2131231570;
   public static final int mtrl_ic_cancel = 2131231571;
   public static final int mtrl_ic_error = 2131231572;
   public static final int mtrl_popupmenu_background = 2131231573;
   public static final int mtrl_popupmenu_background_dark = 2131231574;
   public static final int mtrl_tabs_default_indicator = 2131231575;
   public static final int navigation_empty_icon = 2131231576;
   /**
    * The twelve fields that start with notification_ hold 2131231577 through 2131231588. The field
    * after them, notify_panel_notification_icon_bg, continues at 2131231589 because it sorts right
    * after them.
    */
   public static final int notification_action_background = 2131231577;
   public static final int notification_animation = 2131231578;
   public static final int notification_bg = 2131231579;
   public static final int notification_bg_low = 2131231580;
   public static final int notification_bg_low_normal = 2131231581;
   public static final int notification_bg_low_pressed = 2131231582;
   public static final int notification_bg_normal = 2131231583;
   public static final int notification_bg_normal_pressed = 2131231584;
   public static final int notification_icon_background = 2131231585;
   public static final int notification_template_icon_bg = 2131231586;
   public static final int notification_template_icon_low_bg = 2131231587;
   public static final int notification_tile_bg = 2131231588;
   public static final int notify_panel_notification_icon_bg = 2131231589;
   public static final int otp_button_selector = 2131231590;
   public static final int otp_icon_large = 2131231591;
   public static final int otp_icon_over = 2131231592;
   public static final int passcode_background = 2131231593;
   public static final int password_icon_large = 2131231594;
   public static final int password_icon_over = 2131231595;
   public static final int pay_bg_corners_white = 2131231596;
   public static final int pay_bg_solid = 2131231597;
   public static final int pay_card_bg_delete_btn_normal = 2131231598;
   public static final int pay_card_bg_edittext = 2131231599;
   /**
    * This field has no initializer, so it is a blank final that the static block at the end of the
    * class must assign exactly once. The compiler rejects the class if that assignment is removed
    * or repeated. Because it is not a constant expression, it cannot serve as a switch case label
    * or an annotation element value. Each read goes to this class at run time and initializes the
    * class first if that has not happened yet.
    */
   public static final int pay_card_bg_edittext_error;
   public static final int pay_card_bg_edittext_focused = 2131231601;
   /**
    * This is the same blank-final pattern as pay_card_bg_edittext_error. It is assigned 2131231602
    * in the static block, which fills the slot between pay_card_bg_edittext_focused at 2131231601
    * and the next line at 2131231603, so the ascending run has no hole even though the value is
    * not written here.
    */
   public static final int pay_card_bg_edittext_normal;
   public static final int paytm_assist = 2131231603;
   public static final int paytm_assist_icon = 2131231604;
   public static final int paytm_assist_logo = 2131231605;
   /**
    * This starts the longest block of fields that share one prefix: 183 fields from 2131231606 to
    * 2131231788, one value per line. The block stays in alphabetical order throughout. Inserting a
    * name in the middle while keeping both the name order and the one-per-line values would
    * therefore shift the value of every field after it.
    */
   public static final int payu_add_icon = 2131231606;
   public static final int payu_aditya_birla_payments = 2131231607;
   public static final int payu_aed = 2131231608;
   public static final int payu_airtel = 2131231609;
   public static final int payu_all_currencies = 2131231610;
   public static final int payu_allahabadbank = 2131231611;
   public static final int payu_amazon = 2131231612;
   public static final int payu_amex = 2131231613;
   public static final int payu_andhrabank = 2131231614;
   public static final int payu_arrow_right = 2131231615;
   public static final int payu_au_bank = 2131231616;
   public static final int payu_aud = 2131231617;
   public static final int payu_axisbank = 2131231618;
   public static final int payu_bandhan_bank = 2131231619;
   public static final int payu_bank_of_baroda = 2131231620;
   public static final int payu_bank_of_india = 2131231621;
   public static final int payu_bank_of_maharastra = 2131231622;
   public static final int payu_bankofbahrainkuwait = 2131231623;
   public static final int payu_bdt = 2131231624;
   public static final int payu_bhd = 2131231625;
   public static final int payu_bhim_upi = 2131231626;
   public static final int payu_bkash = 2131231627;
   public static final int payu_bottom_sheet_rounded_corner = 2131231628;
   public static final int payu_cad = 2131231629;
   public static final int payu_canara_bank = 2131231630;
   public static final int payu_card_icon = 2131231631;
   public static final int payu_card_image = 2131231632;
   public static final int payu_cardless_emi = 2131231633;
   public static final int payu_cards = 2131231634;
   public static final int payu_cards_placeholder = 2131231635;
   public static final int payu_catholic_syrianbank = 2131231636;
   public static final int payu_cc_emi = 2131231637;
   public static final int payu_central_bank_of_india = 2131231638;
   public static final int payu_check_circle_outline = 2131231639;
   public static final int payu_chf = 2131231640;
   public static final int payu_chip = 2131231641;
   public static final int payu_circle_selected = 2131231642;
   public static final int payu_circle_unselected = 2131231643;
   public static final int payu_citi = 2131231644;
   public static final int payu_city_union_bank = 2131231645;
   public static final int payu_close = 2131231646;
   public static final int payu_cny = 2131231647;
   public static final int payu_corporation_bank = 2131231648;
   public static final int payu_cosmos_bank = 2131231649;
   public static final int payu_credit_debit_cards = 2131231650;
   public static final int payu_dbs_bank = 2131231651;
   public static final int payu_dc_emi = 2131231652;
   public static final int payu_dcb = 2131231653;
   public static final int payu_delete = 2131231654;
   public static final int payu_dena_bank = 2131231655;
   public static final int payu_deutsche_bank = 2131231656;
   public static final int payu_dhanlaxmi_bank = 2131231657;
   public static final int payu_dinersclub = 2131231658;
   public static final int payu_discover = 2131231659;
   public static final int payu_dkk = 2131231660;
   public static final int payu_done_card = 2131231661;
   public static final int payu_emi = 2131231662;
   public static final int payu_emi_bajaj_finserv = 2131231663;
   public static final int payu_emi_lazy_pay = 2131231664;
   public static final int payu_equitas_bank = 2131231665;
   public static final int payu_eur = 2131231666;
   public static final int payu_federal_bank = 2131231667;
   public static final int payu_freecharge = 2131231668;
   public static final int payu_gbp = 2131231669;
   public static final int payu_google_pay = 2131231670;
   public static final int payu_hdfc_bank = 2131231671;
   public static final int payu_hkd = 2131231672;
   public static final int payu_hsbc = 2131231673;
   public static final int payu_icash = 2131231674;
   public static final int payu_icici_bank = 2131231675;
   public static final int payu_icon_drop_down = 2131231676;
   public static final int payu_idbi = 2131231677;
   public static final int payu_idfc_bank = 2131231678;
   public static final int payu_indian_bank = 2131231679;
   public static final int payu_indian_overseas_bank = 2131231680;
   public static final int payu_indus_ind_bank = 2131231681;
   public static final int payu_info = 2131231682;
   public static final int payu_ing_vysya_bank = 2131231683;
   public static final int payu_inr = 2131231684;
   public static final int payu_itzcash = 2131231685;
   public static final int payu_j_k_bank = 2131231686;
   public static final int payu_jana_bank = 2131231687;
   public static final int payu_janata_sahakari_bank_pune = 2131231688;
   public static final int payu_jcb = 2131231689;
   public static final int payu_jio_money = 2131231690;
   public static final int payu_jpy = 2131231691;
   public static final int payu_karnataka_bank = 2131231692;
   public static final int payu_karur_vysya_bank = 2131231693;
   public static final int payu_kes = 2131231694;
   public static final int payu_kotak = 2131231695;
   public static final int payu_kwd = 2131231696;
   public static final int payu_launcher_background = 2131231697;
   public static final int payu_launcher_foreground = 2131231698;
   public static final int payu_laxmi_vilas_bank = 2131231699;
   public static final int payu_left_arrow = 2131231700;
   public static final int payu_lkr = 2131231701;
   public static final int payu_lock = 2131231702;
   public static final int payu_lock_image = 2131231703;
   public static final int payu_maestro = 2131231704;
   public static final int payu_master_card = 2131231705;
   public static final int payu_merchant_logo = 2131231706;
   public static final int payu_mur = 2131231707;
   public static final int payu_myr = 2131231708;
   public static final int payu_neft_rtgs = 2131231709;
   public static final int payu_netbanking = 2131231710;
   public static final int payu_no_internet = 2131231711;
   public static final int payu_nok = 2131231712;
   public static final int payu_npr = 2131231713;
   public static final int payu_nzd = 2131231714;
   public static final int payu_offer_label = 2131231715;
   public static final int payu_offers_toolbar_icon = 2131231716;
   public static final int payu_ola_money = 2131231717;
   public static final int payu_omr = 2131231718;
   public static final int payu_order_details = 2131231719;
   public static final int payu_order_details_toolbar_icon = 2131231720;
   public static final int payu_oriental_bank_of_commerce = 2131231721;
   public static final int payu_oxigen = 2131231722;
   public static final int payu_pay_u_logo = 2131231723;
   public static final int payu_paycash = 2131231724;
   public static final int payu_payment_fail = 2131231725;
   public static final int payu_payment_success = 2131231726;
   public static final int payu_paytm = 2131231727;
   public static final int payu_payzapp = 2131231728;
   public static final int payu_phonepe = 2131231729;
   public static final int payu_placeholder = 2131231730;
   public static final int payu_punjab_maharashtra_co_operative_bank_limited = 2131231731;
   public static final int payu_punjab_national_bank = 2131231732;
   public static final int payu_punjab_sind_bank = 2131231733;
   public static final int payu_qar = 2131231734;
   public static final int payu_rbl = 2131231735;
   public static final int payu_rewards_twid = 2131231736;
   public static final int payu_round_bg_white_grey_border = 2131231737;
   public static final int payu_round_rect_logo = 2131231738;
   public static final int payu_rounded_corner_btn = 2131231739;
   public static final int payu_rounded_corner_btn_show_more = 2131231740;
   public static final int payu_rounded_corner_image = 2131231741;
   public static final int payu_rounded_corner_image_error_box = 2131231742;
   public static final int payu_rounded_corner_image_for_edittext = 2131231743;
   public static final int payu_rounded_corner_image_for_edittext_highlighted = 2131231744;
   public static final int payu_rounded_corner_image_red = 2131231745;
   public static final int payu_rounded_corner_image_white = 2131231746;
   public static final int payu_rounded_corner_offer_list_item = 2131231747;
   public static final int payu_rounded_top_corner_image_white = 2131231748;
   public static final int payu_royal_bank_of_scotland = 2131231749;
   public static final int payu_rupay = 2131231750;
   public static final int payu_sar = 2131231751;
   public static final int payu_saraswat_bank = 2131231752;
   public static final int payu_search = 2131231753;
   public static final int payu_search_error = 2131231754;
   public static final int payu_search_hint = 2131231755;
   public static final int payu_search_view_bg = 2131231756;
   public static final int payu_sek = 2131231757;
   public static final int payu_selector_proceed_to_pay = 2131231758;
   public static final int payu_sgd = 2131231759;
   public static final int payu_shadow = 2131231760;
   public static final int payu_shamrao_vithal = 2131231761;
   public static final int payu_shape_oval = 2131231762;
   public static final int payu_si_summary_top_rounded_corner_image = 2131231763;
   public static final int payu_south_india_bank = 2131231764;
   public static final int payu_standard_chartered_bank = 2131231765;
   public static final int payu_state_bank_of_india_corporate = 2131231766;
   public static final int payu_syndicate_bank = 2131231767;
   public static final int payu_tamilnad_mercantile_bank = 2131231768;
   public static final int payu_thb = 2131231769;
   public static final int payu_the_bharat_co_op_bank_ltd = 2131231770;
   public static final int payu_the_nainital_bank = 2131231771;
   public static final int payu_toast_bg = 2131231772;
   public static final int payu_tt_amex_cvv = 2131231773;
   public static final int payu_tt_cvv = 2131231774;
   public static final int payu_uco_bank = 2131231775;
   public static final int payu_ujjivan_bank = 2131231776;
   public static final int payu_union_bankof_india = 2131231777;
   public static final int payu_united_bank_of_india = 2131231778;
   public static final int payu_upi = 2131231779;
   public static final int payu_usd = 2131231780;
   public static final int payu_verify = 2131231781;
   public static final int payu_verify_eligibility_error = 2131231782;
   public static final int payu_vijaya_bank = 2131231783;
   public static final int payu_visa = 2131231784;
   public static final int payu_wallet = 2131231785;
   public static final int payu_yes_bank = 2131231786;
   public static final int payu_yespay = 2131231787;
   public static final int payu_zar = 2131231788;
   /**
    * This is the first field after that prefixed block, continuing at 2131231789 straight after
    * 2131231788. The numbering carries on unbroken through the remaining unprefixed names to the
    * end of the class.
    */
   public static final int pin_button_selector = 2131231789;
   public static final int progress_bar_states = 2131231790;
   public static final int rectangle_box = 2131231791;
   public static final int rzp_border = 2131231792;
   public static final int rzp_border_bottom = 2131231793;
   public static final int rzp_green_button = 2131231794;
   public static final int rzp_loader_circle = 2131231795;
   public static final int rzp_logo = 2131231796;
   public static final int rzp_name_logo = 2131231797;
   public static final int rzp_poweredby = 2131231798;
   public static final int rzp_secured_by_bg = 2131231799;
   public static final int rzp_white_border_black_bg = 2131231800;
   public static final int sbi = 2131231801;
   public static final int scblogo = 2131231802;
   public static final int shadow_top = 2131231803;
   public static final int shape_bg_dialog = 2131231804;
   public static final int shape_progress = 2131231805;
   public static final int slider = 2131231806;
   public static final int snooze11 = 2131231807;
   public static final int snooze22 = 2131231808;
   public static final int solid_circle = 2131231809;
   public static final int surepay_logo = 2131231810;
   public static final int test_custom_background = 2131231811;
   public static final int tooltip_frame_dark = 2131231812;
   public static final int tooltip_frame_light = 2131231813;
   public static final int top_round_corner = 2131231814;
   public static final int transaction_successful = 2131231815;
   public static final int trusticon = 2131231816;
   public static final int unchecked = 2131231817;
   public static final int union_bank_logo = 2131231818;
   public static final int up_arrow_show = 2131231819;
   public static final int upi_apps_list_item_stroked_item = 2131231820;
   /**
    * This is the largest value in the class, 2131231821. It is 16251826 below Integer.MAX_VALUE
    * (2147483647), so every value here fits in a Java int as a positive number. Adding more than
    * 16251826 to this value in int arithmetic silently wraps to a negative number, with no
    * exception.
    */
   public static final int yesbank_logo = 2131231821;

   static {
      // This runs once, during class initialization, which is triggered by things such as the
      // first read of pay_card_bg_edittext_error or pay_card_bg_edittext_normal. Reads of the
      // inlined constant fields do not trigger it. The value 2131231600 puts this field one above
      // pay_card_bg_edittext at 2131231599.
      pay_card_bg_edittext_error = 2131231600;
      // The value 2131231602 puts pay_card_bg_edittext_normal one above
      // pay_card_bg_edittext_focused at 2131231601. The two assignments do not depend on each
      // other, so their order within the block does not matter. Java class initialization
      // completes both before another thread can go on to read either field normally.
      pay_card_bg_edittext_normal = 2131231602;
   }
}
