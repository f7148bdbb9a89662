/*
 * Maps string resource names to fixed int IDs, held as public static final int constants with no
 * methods and no mutable state. Most fields are initialized inline, which makes them compile-time
 * constants that javac copies into any class that reads them. Eleven are blank finals that the
 * static initializer at the bottom assigns once, when the class is first initialized, so callers
 * read those from the field at run time. Values rise strictly in declaration order, static-block
 * ones included, so every ID is distinct. The run skips values in several places, so no ID may be
 * computed from a neighbour.
 */
package com.belnoza;

/**
 * Resource IDs of the app's string resources.
 */
public final class StringResourceIds {

  /**
   * Lowest ID in the class, 2131886080. From here down to close, each field is exactly one above
   * the previous one: 163 fields holding 2131886080 through 2131886242. Arithmetic such as first +
   * index holds only inside that run, and only while no field is inserted into it or removed from
   * it.
   */
  public static final int CFUPI_buttonText_noUpiApp = 2131886080;

  public static final int CFUPI_text_noUpiApp = 2131886081;

  public static final int CFUPI_text_upiAppExists = 2131886082;

  public static final int KYC = 2131886083;

  public static final int abc_action_bar_home_description = 2131886084;

  public static final int abc_action_bar_up_description = 2131886085;

  public static final int abc_action_menu_overflow_description = 2131886086;

  public static final int abc_action_mode_done = 2131886087;

  public static final int abc_activity_chooser_view_see_all = 2131886088;

  public static final int abc_activitychooserview_choose_application = 2131886089;

  public static final int abc_capital_off = 2131886090;

  public static final int abc_capital_on = 2131886091;

  public static final int abc_menu_alt_shortcut_label = 2131886092;

  public static final int abc_menu_ctrl_shortcut_label = 2131886093;

  public static final int abc_menu_delete_shortcut_label = 2131886094;

  public static final int abc_menu_enter_shortcut_label = 2131886095;

  public static final int abc_menu_function_shortcut_label = 2131886096;

  public static final int abc_menu_meta_shortcut_label = 2131886097;

  public static final int abc_menu_shift_shortcut_label = 2131886098;

  public static final int abc_menu_space_shortcut_label = 2131886099;

  public static final int abc_menu_sym_shortcut_label = 2131886100;

  public static final int abc_prepend_shortcut_label = 2131886101;

  public static final int abc_search_hint = 2131886102;

  public static final int abc_searchview_description_clear = 2131886103;

  public static final int abc_searchview_description_query = 2131886104;

  public static final int abc_searchview_description_search = 2131886105;

  public static final int abc_searchview_description_submit = 2131886106;

  public static final int abc_searchview_description_voice = 2131886107;

  public static final int abc_shareactionprovider_share_with = 2131886108;

  public static final int abc_shareactionprovider_share_with_application = 2131886109;

  public static final int abc_toolbar_collapse_description = 2131886110;

  public static final int account_id_and_passcode_is_required_for_clevertap = 2131886111;

  public static final int amount_with_rupee_symbol = 2131886112;

  public static final int and = 2131886113;

  public static final int and_more = 2131886114;

  public static final int androidx_startup = 2131886115;

  public static final int app_name = 2131886116;

  public static final int appbar_scrolling_view_behavior = 2131886117;

  public static final int applicable_interest_rupees = 2131886118;

  public static final int assist = 2131886119;

  public static final int assist_logo = 2131886120;

  public static final int back_button_warning = 2131886121;

  public static final int banks_supported = 2131886122;

  public static final int bottom_sheet_behavior = 2131886123;

  public static final int bottomsheet_action_expand_halfway = 2131886124;

  /**
   * cancel holds 2131886125. cb_cancel (2131886135), cb_dialog_cancel (2131886146) and
   * mtrl_picker_cancel (2131886636) are separate constants with their own values. Swapping one of
   * these fields for another at a call site points at a different resource, even though the names
   * read alike.
   */
  public static final int cancel = 2131886125;

  public static final int cancel_confirmation = 2131886126;

  public static final int cb_ac_debited_twice = 2131886127;

  public static final int cb_approve_otp = 2131886128;

  public static final int cb_authenticate_with = 2131886129;

  public static final int cb_bank_logo = 2131886130;

  public static final int cb_bank_page_loading = 2131886131;

  public static final int cb_btn_action = 2131886132;

  public static final int cb_btn_text = 2131886133;

  public static final int cb_button = 2131886134;

  public static final int cb_cancel = 2131886135;

  public static final int cb_cancel_transaction = 2131886136;

  public static final int cb_card_not_registered_with_pin = 2131886137;

  public static final int cb_catchAll_success_msg = 2131886138;

  public static final int cb_check_visibility_cajs = 2131886139;

  public static final int cb_checkbox = 2131886140;

  public static final int cb_choose = 2131886141;

  public static final int cb_confirm_transaction = 2131886142;

  public static final int cb_debug_enabled = 2131886143;

  public static final int cb_detect_bank = 2131886144;

  public static final int cb_detect_otp = 2131886145;

  public static final int cb_dialog_cancel = 2131886146;

  public static final int cb_dialog_continue = 2131886147;

  public static final int cb_dialog_would_you_like_to_continue = 2131886148;

  /**
   * cb_enter_caps_otp, cb_enter_otp and cb_enter_otp_c hold 2131886149, 2131886151 and 2131886152.
   * Each addresses its own resource, so one cannot stand in for another.
   */
  public static final int cb_enter_caps_otp = 2131886149;

  public static final int cb_enter_manually = 2131886150;

  public static final int cb_enter_otp = 2131886151;

  public static final int cb_enter_otp_c = 2131886152;

  public static final int cb_enter_pin = 2131886153;

  public static final int cb_error = 2131886154;

  public static final int cb_error_title = 2131886155;

  public static final int cb_fill_otp = 2131886156;

  public static final int cb_find_new_otp = 2131886157;

  public static final int cb_find_otp = 2131886158;

  public static final int cb_hide = 2131886159;

  /**
   * Java field names are case-sensitive, so cb_incorrect_OTP_2 must be written with exactly this
   * capitalization. It holds 2131886160, one below cb_incorrect_otp_e.
   */
  public static final int cb_incorrect_OTP_2 = 2131886160;

  public static final int cb_incorrect_otp_e = 2131886161;

  public static final int cb_incorrect_password = 2131886162;

  public static final int cb_incorrect_pin = 2131886163;

  public static final int cb_init = 2131886164;

  public static final int cb_invalid_vpa = 2131886165;

  public static final int cb_nb_image = 2131886166;

  public static final int cb_no_internet = 2131886167;

  public static final int cb_no_internet_error = 2131886168;

  public static final int cb_otp = 2131886169;

  public static final int cb_otp_received = 2131886170;

  public static final int cb_password = 2131886171;

  public static final int cb_password_value = 2131886172;

  public static final int cb_payu_icon = 2131886173;

  public static final int cb_payu_response = 2131886174;

  public static final int cb_payu_review_order = 2131886175;

  public static final int cb_pin = 2131886176;

  public static final int cb_please_wait = 2131886177;

  public static final int cb_populate_user_id = 2131886178;

  public static final int cb_powered_by = 2131886179;

  public static final int cb_process_otp = 2131886180;

  public static final int cb_process_request = 2131886181;

  public static final int cb_pwd_btn = 2131886182;

  public static final int cb_receive_sms = 2131886183;

  public static final int cb_regen_otp = 2131886184;

  public static final int cb_regenerate = 2131886185;

  public static final int cb_regenerate_otp = 2131886186;

  public static final int cb_regenerate_otp_text = 2131886187;

  public static final int cb_register = 2131886188;

  public static final int cb_register_for_pin = 2131886189;

  public static final int cb_register_option = 2131886190;

  public static final int cb_registeration_detail = 2131886191;

  public static final int cb_remember_user = 2131886192;

  public static final int cb_result = 2131886193;

  public static final int cb_resuming_transaction = 2131886194;

  public static final int cb_retry = 2131886195;

  public static final int cb_retry_otp = 2131886196;

  public static final int cb_retry_restart = 2131886197;

  public static final int cb_retry_transaction = 2131886198;

  public static final int cb_review_order = 2131886199;

  public static final int cb_show_password = 2131886200;

  public static final int cb_skip_screen = 2131886201;

  public static final int cb_slow_internet_confirmation = 2131886202;

  public static final int cb_slownetwork_status = 2131886203;

  public static final int cb_sms_otp = 2131886204;

  public static final int cb_snooze = 2131886205;

  public static final int cb_snooze_cookie = 2131886206;

  public static final int cb_snooze_network_down_message = 2131886207;

  public static final int cb_snooze_network_error = 2131886208;

  public static final int cb_snooze_payuid = 2131886209;

  public static final int cb_snooze_phpsessid = 2131886210;

  public static final int cb_snooze_retry_anyway = 2131886211;

  public static final int cb_snooze_slow_user_warning = 2131886212;

  public static final int cb_snooze_slow_user_warning_header = 2131886213;

  public static final int cb_snooze_try_later = 2131886214;

  public static final int cb_snooze_verify_api_status = 2131886215;

  public static final int cb_toggle_field = 2131886216;

  public static final int cb_top_arrow = 2131886217;

  public static final int cb_transaction_failed = 2131886218;

  public static final int cb_transaction_failed_debited = 2131886219;

  public static final int cb_transaction_failed_retry = 2131886220;

  public static final int cb_transaction_failed_title = 2131886221;

  public static final int cb_transaction_paused = 2131886222;

  public static final int cb_transaction_state_unknown = 2131886223;

  public static final int cb_transaction_status = 2131886224;

  public static final int cb_transaction_success_msg = 2131886225;

  public static final int cb_transaction_sucess = 2131886226;

  public static final int cb_transaction_verified = 2131886227;

  public static final int cb_try_later = 2131886228;

  public static final int cb_use_sms_otp = 2131886229;

  public static final int cb_user_input_confirm_transaction = 2131886230;

  public static final int cb_verify = 2131886231;

  public static final int cb_verify_and_proceed = 2131886232;

  public static final int cb_verify_message_received = 2131886233;

  public static final int cb_waiting_for_otp = 2131886234;

  public static final int cf_continue = 2131886235;

  public static final int cf_remember_username = 2131886236;

  public static final int character_counter_content_description = 2131886237;

  public static final int character_counter_overflowed_content_description = 2131886238;

  public static final int character_counter_pattern = 2131886239;

  public static final int chip_text = 2131886240;

  public static final int clear_text_end_icon_content_description = 2131886241;

  /**
   * close, at 2131886242, ends the unbroken run that began at 2131886080.
   */
  public static final int close = 2131886242;

  /**
   * The sequence resumes at 2131886266, 24 above close. Code that stepped on from close by adding
   * 1 would reach 2131886243, a value that no field here holds.
   */
  public static final int common_google_play_services_enable_button = 2131886266;

  public static final int common_google_play_services_enable_text = 2131886267;

  public static final int common_google_play_services_enable_title = 2131886268;

  public static final int common_google_play_services_install_button = 2131886269;

  public static final int common_google_play_services_install_text = 2131886270;

  public static final int common_google_play_services_install_title = 2131886271;

  public static final int common_google_play_services_notification_channel_name = 2131886272;

  public static final int common_google_play_services_notification_ticker = 2131886273;

  public static final int common_google_play_services_unknown_issue = 2131886274;

  public static final int common_google_play_services_unsupported_text = 2131886275;

  public static final int common_google_play_services_update_button = 2131886276;

  public static final int common_google_play_services_update_text = 2131886277;

  public static final int common_google_play_services_update_title = 2131886278;

  public static final int common_google_play_services_updating_text = 2131886279;

  public static final int common_google_play_services_wear_update_text = 2131886280;

  public static final int common_open_on_phone = 2131886281;

  public static final int common_signin_button_text = 2131886282;

  public static final int common_signin_button_text_long = 2131886283;

  public static final int crop_image_activity_no_permissions = 2131886284;

  public static final int crop_image_menu_crop = 2131886285;

  public static final int crop_image_menu_flip = 2131886286;

  public static final int crop_image_menu_flip_horizontally = 2131886287;

  public static final int crop_image_menu_flip_vertically = 2131886288;

  public static final int crop_image_menu_rotate_left = 2131886289;

  public static final int crop_image_menu_rotate_right = 2131886290;

  /**
   * 2131886291; the next field jumps to 2131886293, so 2131886292 belongs to no constant in this
   * class.
   */
  public static final int currency_code_upi = 2131886291;

  public static final int dialog_loading = 2131886293;

  public static final int dialog_rationale_later = 2131886294;

  public static final int dialog_rationale_ok = 2131886295;

  public static final int do_not_send_otp = 2131886296;

  public static final int do_you_really_want_to_cancel_the_transaction = 2131886297;

  /**
   * 2131886299 follows 2131886297 on the field above, a step of 2 rather than 1.
   */
  public static final int dummy = 2131886299;

  public static final int easypay_config_endpoint = 2131886300;

  public static final int easypay_config_endpoint01 = 2131886301;

  public static final int easypay_config_endpoint02 = 2131886302;

  public static final int easypay_error_endpoint = 2131886303;

  public static final int easypay_hide_password = 2131886304;

  public static final int easypay_logevent_endpoint = 2131886305;

  public static final int easypay_password = 2131886306;

  public static final int easypay_show_password = 2131886307;

  public static final int easypay_submit = 2131886308;

  public static final int email_hint = 2131886309;

  /**
   * Nine consecutive IDs follow, from 2131886310 to 2131886318, in three groups of three ending in
   * local, prod and test. Each is its own constant, so picking one is a choice of field, not an
   * offset from the first.
   */
  public static final int endpoint_amazon_init_local = 2131886310;

  public static final int endpoint_amazon_init_prod = 2131886311;

  public static final int endpoint_amazon_init_test = 2131886312;

  public static final int endpoint_amazon_order_local = 2131886313;

  public static final int endpoint_amazon_order_prod = 2131886314;

  public static final int endpoint_amazon_order_test = 2131886315;

  public static final int endpoint_amazon_verify_local = 2131886316;

  public static final int endpoint_amazon_verify_prod = 2131886317;

  public static final int endpoint_amazon_verify_test = 2131886318;

  /**
   * endpoint_local, endpoint_prod and endpoint_test are three separate IDs, 2131886319 to
   * 2131886321. Only the IDs live in this class; the text they address does not.
   */
  public static final int endpoint_local = 2131886319;

  public static final int endpoint_prod = 2131886320;

  public static final int endpoint_test = 2131886321;

  public static final int endpoint_upi_prod = 2131886322;

  public static final int endpoint_upi_test = 2131886323;

  public static final int endpoint_upi_verify_prod = 2131886324;

  public static final int endpoint_upi_verify_test = 2131886325;

  public static final int enter_one_time_password = 2131886326;

  public static final int enter_otp = 2131886327;

  public static final int error_icon_content_description = 2131886328;

  public static final int error_message = 2131886329;

  public static final int exposed_dropdown_menu_content_description = 2131886330;

  public static final int fab_transformation_scrim_behavior = 2131886331;

  public static final int fab_transformation_sheet_behavior = 2131886332;

  /**
   * From here the steps widen. fab_transformation_sheet_behavior is 2131886332, then the following
   * fields hold 2131886334, 2131886336, 2131886338, 2131886343 and 2131886345, which are gaps of
   * 2, 2, 2, 5 and 2.
   */
  public static final int fast_and_secure = 2131886334;

  public static final int fresh_try = 2131886336;

  public static final int getting_apps = 2131886338;

  public static final int google_pay_pending_des = 2131886343;

  public static final int hello_blank_fragment = 2131886345;

  /**
   * hide, at 2131886346, begins a run of eight consecutive values that ends with
   * item_view_role_description at 2131886353.
   */
  public static final int hide = 2131886346;

  public static final int hide_bottom_view_on_scroll_behavior = 2131886347;

  public static final int hint_vpa = 2131886348;

  public static final int icon_content_description = 2131886349;

  public static final int intent_sdk_name = 2131886350;

  public static final int internet_restored = 2131886351;

  public static final int invalid_email = 2131886352;

  /**
   * 2131886353 is the last value before the largest jump in the class.
   */
  public static final int item_view_role_description = 2131886353;

  /**
   * load_again sits at 2131886610, 257 above the previous field, which is the widest step anywhere
   * in the declaration order. From here the values climb one at a time up to native_please_do_not
   * at 2131886665.
   */
  public static final int load_again = 2131886610;

  public static final int login_title = 2131886611;

  public static final int material_clock_display_divider = 2131886612;

  public static final int material_clock_toggle_content_description = 2131886613;

  public static final int material_hour_selection = 2131886614;

  public static final int material_hour_suffix = 2131886615;

  public static final int material_minute_selection = 2131886616;

  public static final int material_minute_suffix = 2131886617;

  public static final int material_slider_range_end = 2131886618;

  public static final int material_slider_range_start = 2131886619;

  public static final int material_timepicker_am = 2131886620;

  public static final int material_timepicker_clock_mode_description = 2131886621;

  public static final int material_timepicker_hour = 2131886622;

  public static final int material_timepicker_minute = 2131886623;

  public static final int material_timepicker_pm = 2131886624;

  public static final int material_timepicker_select_time = 2131886625;

  public static final int material_timepicker_text_input_mode_description = 2131886626;

  public static final int message_detected = 2131886627;

  public static final int message_not_detected = 2131886628;

  public static final int mtrl_badge_numberless_content_description = 2131886629;

  public static final int mtrl_chip_close_icon_content_description = 2131886630;

  public static final int mtrl_exceed_max_badge_number_content_description = 2131886631;

  public static final int mtrl_exceed_max_badge_number_suffix = 2131886632;

  public static final int mtrl_picker_a11y_next_month = 2131886633;

  public static final int mtrl_picker_a11y_prev_month = 2131886634;

  public static final int mtrl_picker_announce_current_selection = 2131886635;

  public static final int mtrl_picker_cancel = 2131886636;

  public static final int mtrl_picker_confirm = 2131886637;

  public static final int mtrl_picker_date_header_selected = 2131886638;

  public static final int mtrl_picker_date_header_title = 2131886639;

  public static final int mtrl_picker_date_header_unselected = 2131886640;

  public static final int mtrl_picker_day_of_week_column_header = 2131886641;

  public static final int mtrl_picker_invalid_format = 2131886642;

  public static final int mtrl_picker_invalid_format_example = 2131886643;

  public static final int mtrl_picker_invalid_format_use = 2131886644;

  public static final int mtrl_picker_invalid_range = 2131886645;

  public static final int mtrl_picker_navigate_to_year_description = 2131886646;

  public static final int mtrl_picker_out_of_range = 2131886647;

  public static final int mtrl_picker_range_header_only_end_selected = 2131886648;

  public static final int mtrl_picker_range_header_only_start_selected = 2131886649;

  public static final int mtrl_picker_range_header_selected = 2131886650;

  public static final int mtrl_picker_range_header_title = 2131886651;

  public static final int mtrl_picker_range_header_unselected = 2131886652;

  public static final int mtrl_picker_save = 2131886653;

  public static final int mtrl_picker_text_input_date_hint = 2131886654;

  public static final int mtrl_picker_text_input_date_range_end_hint = 2131886655;

  public static final int mtrl_picker_text_input_date_range_start_hint = 2131886656;

  public static final int mtrl_picker_text_input_day_abbr = 2131886657;

  public static final int mtrl_picker_text_input_month_abbr = 2131886658;

  public static final int mtrl_picker_text_input_year_abbr = 2131886659;

  public static final int mtrl_picker_toggle_to_calendar_input_mode = 2131886660;

  public static final int mtrl_picker_toggle_to_day_selection = 2131886661;

  public static final int mtrl_picker_toggle_to_text_input_mode = 2131886662;

  public static final int mtrl_picker_toggle_to_year_selection = 2131886663;

  public static final int name_hint = 2131886664;

  public static final int native_please_do_not = 2131886665;

  /**
   * 2131886667 skips 2131886666 after native_please_do_not.
   */
  public static final int no_interest_charged = 2131886667;

  public static final int no_upi_app_found_error = 2131886668;

  public static final int note_dialog_content = 2131886669;

  public static final int note_dialog_title = 2131886670;

  public static final int number_correct = 2131886671;

  public static final int number_incorrect = 2131886672;

  public static final int of_user = 2131886673;

  public static final int offer_applied_save_rs_on_this_order = 2131886674;

  public static final int ok = 2131886675;

  public static final int or = 2131886676;

  public static final int or_any_other_upi_app = 2131886677;

  public static final int order_information = 2131886678;

  public static final int other_options = 2131886679;

  public static final int otp_could_not_detcted = 2131886680;

  public static final int otp_detected = 2131886681;

  public static final int password_text = 2131886682;

  public static final int password_toggle_content_description = 2131886683;

  public static final int path_password_eye = 2131886684;

  public static final int path_password_eye_mask_strike_through = 2131886685;

  public static final int path_password_eye_mask_visible = 2131886686;

  public static final int path_password_strike_through = 2131886687;

  public static final int pay_banking_all = 2131886688;

  public static final int pay_banking_popular = 2131886689;

  public static final int pay_card_cvv_hint = 2131886690;

  public static final int pay_card_cvv_saved_tip = 2131886691;

  public static final int pay_card_cvv_title = 2131886692;

  public static final int pay_card_delete = 2131886693;

  public static final int pay_card_holder_name_hint = 2131886694;

  /**
   * Declared without an initializer and assigned 2131886695 in the static block. Because the
   * declaration gives no value, this field is not a constant variable under the Java language
   * rules. It cannot serve as a switch case label or annotation element, it is not copied into
   * other classes at compile time, and reading it from another class first triggers this class's
   * initialization. Its value still falls between its neighbours, 2131886694 and 2131886696.
   */
  public static final int pay_card_holder_name_title;

  public static final int pay_card_invalid_cvv_title = 2131886696;

  public static final int pay_card_invalid_thru_title = 2131886697;

  public static final int pay_card_not_found_tip = 2131886698;

  public static final int pay_card_number_hint = 2131886699;

  public static final int pay_card_number_title = 2131886700;

  /**
   * Blank final like pay_card_holder_name_title, set by the static block to 2131886701, between
   * pay_card_number_title (2131886700) and pay_card_proceed (2131886702). A caller compiled
   * against this field looks the value up at run time, so a changed assignment reaches that caller
   * without recompiling it. An inline constant's old number, by contrast, stays baked into callers
   * until they are rebuilt.
   */
  public static final int pay_card_number_title_error;

  public static final int pay_card_proceed = 2131886702;

  public static final int pay_card_save = 2131886703;

  public static final int pay_card_valid_thru_hint = 2131886704;

  public static final int pay_card_valid_thru_title = 2131886705;

  /**
   * Set to 2131886706 in the static block. Javac rejects any code that assigns it a second time.
   * Removing its assignment below also makes the class fail to compile, because every blank static
   * final must be definitely assigned exactly once.
   */
  public static final int pay_card_year;

  public static final int pay_complete_fail_text = 2131886707;

  public static final int pay_complete_fail_text_tip = 2131886708;

  /**
   * pay_complete_fail_title, pay_complete_pending_title, pay_complete_success_title and
   * pay_complete_title are all blank finals and get 2131886709, 2131886712, 2131886714 and
   * 2131886715 from the static block. They are interleaved with inline constants, and the values
   * form one ascending sequence whichever way each field is initialized.
   */
  public static final int pay_complete_fail_title;

  public static final int pay_complete_pending_text = 2131886710;

  public static final int pay_complete_pending_text_tip = 2131886711;

  public static final int pay_complete_pending_title;

  public static final int pay_complete_success_text = 2131886713;

  public static final int pay_complete_success_title;

  /**
   * pay_complete_title (2131886715) and pay_complete_success_title (2131886714) are adjacent
   * values. A switch over IDs cannot list either of them as a case label, so code that tests for
   * them has to compare with if statements.
   */
  public static final int pay_complete_title;

  public static final int pay_directly_from_google_pay = 2131886716;

  public static final int pay_directly_from_lazy_pay = 2131886717;

  public static final int pay_directly_from_your_phonepe_account = 2131886718;

  public static final int pay_emi_amount = 2131886719;

  public static final int pay_emi_amount_without_interest = 2131886720;

  public static final int pay_history_card_title = 2131886721;

  public static final int pay_loading = 2131886722;

  public static final int pay_merchant = 2131886723;

  public static final int pay_native_add_card = 2131886724;

  public static final int pay_native_card_header = 2131886725;

  public static final int pay_native_google_pay = 2131886726;

  public static final int pay_native_net_banking = 2131886727;

  public static final int pay_native_other_options_header = 2131886728;

  public static final int pay_native_paytm = 2131886729;

  public static final int pay_native_phonepe = 2131886730;

  public static final int pay_native_preferred_payment = 2131886731;

  public static final int pay_native_title = 2131886732;

  public static final int pay_native_upi = 2131886733;

  public static final int pay_native_wallets = 2131886734;

  public static final int pay_native_wallets_options_header = 2131886735;

  public static final int pay_net_banking_not_found_tip = 2131886736;

  /**
   * Blank final set to 2131886737, between pay_net_banking_not_found_tip (2131886736) and
   * pay_upi_not_found_tip (2131886738).
   */
  public static final int pay_new_card_title;

  public static final int pay_upi_not_found_tip = 2131886738;

  public static final int pay_using_any_of = 2131886739;

  public static final int pay_using_credit_card = 2131886740;

  public static final int pay_using_debit_card = 2131886741;

  public static final int pay_using_debit_card_or_credit_card = 2131886742;

  public static final int pay_using_paytm_wallet_or_upi = 2131886743;

  public static final int pay_via = 2131886744;

  public static final int pay_wallets_not_found_tip = 2131886745;

  public static final int pay_with = 2131886746;

  public static final int payee_MCC_upi = 2131886747;

  public static final int payee_address_upi = 2131886748;

  public static final int payee_name_upi = 2131886749;

  public static final int payu_100_secured_by = 2131886750;

  public static final int payu_access_saved_options = 2131886751;

  public static final int payu_account_holder_name = 2131886752;

  public static final int payu_account_holder_name_hint = 2131886753;

  public static final int payu_account_number = 2131886754;

  public static final int payu_account_number_error = 2131886755;

  public static final int payu_account_number_hint = 2131886756;

  public static final int payu_account_number_min_length_error = 2131886757;

  public static final int payu_account_type = 2131886758;

  public static final int payu_add_new_card = 2131886759;

  public static final int payu_add_new_card_small = 2131886760;

  public static final int payu_all_banks = 2131886761;

  public static final int payu_all_wallets = 2131886762;

  public static final int payu_are_you_sure_you_want_to_delete_this_saved_option = 2131886763;

  public static final int payu_authentication_complete = 2131886764;

  public static final int payu_available_currencies = 2131886765;

  public static final int payu_available_offers = 2131886766;

  public static final int payu_bank_account_number = 2131886767;

  public static final int payu_bank_ifsc = 2131886768;

  public static final int payu_bankdown = 2131886769;

  public static final int payu_cancel = 2131886770;

  public static final int payu_cancel_payment = 2131886771;

  public static final int payu_card_expiry = 2131886772;

  public static final int payu_card_not_supported_error = 2131886773;

  public static final int payu_card_not_supported_for_emi_payments = 2131886774;

  public static final int payu_card_number = 2131886775;

  public static final int payu_card_number_error = 2131886776;

  public static final int payu_card_si_not_supported_error = 2131886777;

  public static final int payu_cardless_emi_options = 2131886778;

  public static final int payu_cards_credit_debit = 2131886779;

  public static final int payu_cart_detail = 2131886780;

  public static final int payu_cart_detail_amount = 2131886781;

  public static final int payu_cart_detail_amount_breakup = 2131886782;

  public static final int payu_cart_detail_end_date = 2131886783;

  public static final int payu_cart_detail_start_date = 2131886784;

  public static final int payu_choose_currency_to_pay = 2131886785;

  public static final int payu_confirm_account_number = 2131886786;

  public static final int payu_confirm_account_number_hint = 2131886787;

  public static final int payu_congratulations = 2131886788;

  public static final int payu_continue_shopping = 2131886789;

  public static final int payu_convenience_fee = 2131886790;

  public static final int payu_credit_card_expiry = 2131886791;

  public static final int payu_credit_card_number_error = 2131886792;

  public static final int payu_current_account = 2131886793;

  public static final int payu_currently_unavailable = 2131886794;

  public static final int payu_cvv = 2131886795;

  public static final int payu_cvv_error = 2131886796;

  public static final int payu_cvv_text = 2131886797;

  public static final int payu_debit_card = 2131886798;

  public static final int payu_debit_card_number_error = 2131886799;

  public static final int payu_debug_mode_enabled = 2131886800;

  public static final int payu_details = 2131886801;

  public static final int payu_do_you_really_want_to_cancel_the_payment = 2131886802;

  public static final int payu_edit_details = 2131886803;

  public static final int payu_email_id = 2131886804;

  public static final int payu_emi_card_number = 2131886805;

  public static final int payu_emi_not_eligible_error = 2131886806;

  public static final int payu_emi_options = 2131886807;

  public static final int payu_enter_account_details = 2131886808;

  public static final int payu_enter_card_details = 2131886809;

  public static final int payu_enter_card_number = 2131886810;

  public static final int payu_enter_cvv = 2131886811;

  public static final int payu_enter_details = 2131886812;

  public static final int payu_enter_here = 2131886813;

  public static final int payu_enter_ifsc = 2131886814;

  public static final int payu_enter_name_on_card = 2131886815;

  public static final int payu_enter_number = 2131886816;

  public static final int payu_equivalent_to_amount = 2131886817;

  public static final int payu_expiry = 2131886818;

  public static final int payu_gpay_cancel = 2131886819;

  public static final int payu_gpay_do_you_really_want_to_cancel_the_transaction = 2131886820;

  public static final int payu_gpay_module_is_not_imported = 2131886821;

  public static final int payu_gpay_ok = 2131886822;

  public static final int payu_gpay_please_enable_gms_provider = 2131886823;

  public static final int payu_gst = 2131886824;

  public static final int payu_hash_cannot_be_null_or_empty = 2131886825;

  public static final int payu_invalid_amount_error = 2131886826;

  public static final int payu_invalid_card_number = 2131886827;

  public static final int payu_invalid_expiry = 2131886828;

  public static final int payu_invalid_ifsc_code = 2131886829;

  public static final int payu_invalid_mobile_number = 2131886830;

  public static final int payu_invalid_phone_number = 2131886831;

  public static final int payu_invalid_vpa = 2131886832;

  public static final int payu_logging_enabled = 2131886833;

  public static final int payu_logs_level = 2131886834;

  public static final int payu_manage = 2131886835;

  public static final int payu_manage_saved_options = 2131886836;

  public static final int payu_maximum_emi_amount_error = 2131886837;

  public static final int payu_min_amount_should_be = 2131886838;

  public static final int payu_minimum_emi_amount_error = 2131886839;

  public static final int payu_mm_yy = 2131886840;

  public static final int payu_mobile_number_registered_with_bank = 2131886841;

  public static final int payu_mode_of_verification = 2131886842;

  public static final int payu_name_on_card = 2131886843;

  public static final int payu_net_banking = 2131886844;

  public static final int payu_network_please_wait = 2131886845;

  public static final int payu_network_process_request = 2131886846;

  public static final int payu_network_result = 2131886847;

  public static final int payu_no = 2131886848;

  public static final int payu_no_internet_connection = 2131886849;

  public static final int payu_no_results_found_related_to = 2131886850;

  public static final int payu_no_upi_apps_installed = 2131886851;

  public static final int payu_now_you_can_start_saved_payment_options = 2131886852;

  public static final int payu_offer_s = 2131886853;

  public static final int payu_offers = 2131886854;

  public static final int payu_offers_discounts = 2131886855;

  public static final int payu_or_phone_number = 2131886856;

  public static final int payu_or_use_new_card = 2131886857;

  public static final int payu_order_cancelled = 2131886858;

  public static final int payu_order_failed = 2131886859;

  public static final int payu_order_successful_text = 2131886860;

  public static final int payu_pay_by = 2131886861;

  public static final int payu_pay_by_upi_id = 2131886862;

  public static final int payu_pay_by_vpa = 2131886863;

  public static final int payu_pay_in_easy_installments_with = 2131886864;

  public static final int payu_pay_with_neft_rtgs = 2131886865;

  public static final int payu_payment_cancelled = 2131886866;

  public static final int payu_payment_failed = 2131886867;

  public static final int payu_payment_mode_is_not_allowed = 2131886868;

  public static final int payu_payment_mode_not_enabled_on_merchant_key = 2131886869;

  public static final int payu_payment_options = 2131886870;

  public static final int payu_payment_successful = 2131886871;

  public static final int payu_phone_number = 2131886872;

  public static final int payu_phonepe_module_is_not_imported = 2131886873;

  public static final int payu_please_check_the_transaction_amount = 2131886874;

  public static final int payu_please_wait = 2131886875;

  public static final int payu_post_url = 2131886876;

  public static final int payu_proceed_and_pay = 2131886877;

  public static final int payu_proceed_to_pay = 2131886878;

  public static final int payu_quick_options = 2131886879;

  public static final int payu_reading_otp = 2131886880;

  public static final int payu_remove_saved_option = 2131886881;

  public static final int payu_resend_otp = 2131886882;

  public static final int payu_samsung_module_is_not_imported = 2131886883;

  public static final int payu_save_card = 2131886884;

  public static final int payu_save_credential = 2131886885;

  public static final int payu_saved_card = 2131886886;

  public static final int payu_saved_card_small = 2131886887;

  public static final int payu_saved_cards = 2131886888;

  public static final int payu_saved_option = 2131886889;

  public static final int payu_saved_option_small = 2131886890;

  public static final int payu_saved_options = 2131886891;

  public static final int payu_saved_options_small = 2131886892;

  public static final int payu_savings_account = 2131886893;

  public static final int payu_select_account_type = 2131886894;

  public static final int payu_select_emi_installment = 2131886895;

  public static final int payu_select_emi_plan = 2131886896;

  public static final int payu_select_installment = 2131886897;

  public static final int payu_select_type = 2131886898;

  public static final int payu_select_verification = 2131886899;

  public static final int payu_sentry_key = 2131886900;

  public static final int payu_sentry_url = 2131886901;

  public static final int payu_si_consent_text = 2131886902;

  public static final int payu_si_header_summary_end = 2131886903;

  public static final int payu_si_header_summary_start_with_free_trial = 2131886904;

  public static final int payu_si_header_summary_start_without_free_trial = 2131886905;

  public static final int payu_skip = 2131886906;

  public static final int payu_subscription_details = 2131886907;

  public static final int payu_subtotal = 2131886908;

  public static final int payu_the_card_security_code = 2131886909;

  public static final int payu_the_card_verification_value = 2131886910;

  public static final int payu_this_card_will_be_saved = 2131886911;

  public static final int payu_this_card_will_not_be_saved = 2131886912;

  public static final int payu_this_payment_option_currently_unavailable = 2131886913;

  public static final int payu_txn_id_s = 2131886914;

  public static final int payu_unlock_saved_options = 2131886915;

  public static final int payu_upi_app_icon = 2131886916;

  public static final int payu_upi_apps = 2131886917;

  public static final int payu_upi_id = 2131886918;

  public static final int payu_upi_or = 2131886919;

  public static final int payu_upi_verified_icon = 2131886920;

  public static final int payu_using_your_upi_id_or_vpa = 2131886921;

  public static final int payu_using_your_vpa_app = 2131886922;

  public static final int payu_using_your_vpa_si = 2131886923;

  public static final int payu_verify = 2131886924;

  public static final int payu_verify_credentials_to_access_your_saved = 2131886925;

  public static final int payu_verify_otp = 2131886926;

  public static final int payu_verify_using_debit_card = 2131886927;

  public static final int payu_verify_using_net_banking = 2131886928;

  public static final int payu_view_all = 2131886929;

  public static final int payu_view_and_manage_payment_options_securely_stored_by_payu = 2131886930;

  public static final int payu_view_details = 2131886931;

  public static final int payu_view_less_cards = 2131886932;

  public static final int payu_view_more_cards = 2131886933;

  public static final int payu_vpa_supported_text = 2131886934;

  public static final int payu_we_were_unable_to_confirm_your_payment = 2131886935;

  public static final int payu_web_service_url = 2131886936;

  public static final int payu_what_is_csc = 2131886937;

  public static final int payu_what_is_cvv = 2131886938;

  public static final int payu_yes = 2131886939;

  public static final int payu_you_have_canceled_the_payment = 2131886940;

  public static final int payu_your_order_was_completed_successfully = 2131886941;

  public static final int payu_your_order_was_not_completed = 2131886942;

  public static final int ph_merchantLogoUrl = 2131886943;

  public static final int ph_merchantName = 2131886944;

  public static final int pick_image_intent_chooser_title = 2131886945;

  public static final int please_provide_merchant_key_in_manifest = 2131886946;

  public static final int preferred_options = 2131886947;

  public static final int proceed_to_pay = 2131886948;

  public static final int processing = 2131886949;

  /**
   * progress, at 2131886950, is followed by rationale_ask at 2131886952, a step of 2.
   */
  public static final int progress = 2131886950;

  public static final int rationale_ask = 2131886952;

  public static final int rationale_ask_again = 2131886953;

  public static final int redirect_back_to_merchant = 2131886954;

  public static final int redirect_text = 2131886955;

  public static final int rember = 2131886956;

  public static final int reset_password_text = 2131886957;

  public static final int resuming_your_transaction = 2131886958;

  /**
   * 2131886959; search_menu_title on the next field is 2131886961.
   */
  public static final int retry = 2131886959;

  public static final int search_menu_title = 2131886961;

  public static final int seconds = 2131886962;

  /**
   * select_option_pay (2131886963) and send_otp (2131886965) are two apart. From send_otp onward,
   * the values climb by one through wallet_buy_button_place_holder at 2131886998, and this
   * includes the three blank finals in this stretch.
   */
  public static final int select_option_pay = 2131886963;

  public static final int send_otp = 2131886965;

  public static final int show = 2131886966;

  public static final int skip = 2131886967;

  public static final int sp_internet_restored_ttl = 2131886968;

  public static final int spay_please_wait = 2131886969;

  public static final int start_pay = 2131886970;

  public static final int status_bar_notification_info_overflow = 2131886971;

  public static final int status_unknown_redirect_to_merchant = 2131886972;

  public static final int storage_permission_msg = 2131886973;

  public static final int submit = 2131886974;

  public static final int submit_button = 2131886975;

  public static final int submit_otp = 2131886976;

  public static final int submit_password = 2131886977;

  public static final int submit_time = 2131886978;

  public static final int submitting_otp_auto = 2131886979;

  public static final int surepay_js = 2131886980;

  public static final int tap_to_pause = 2131886981;

  public static final int tap_to_submit = 2131886982;

  public static final int text_or = 2131886983;

  public static final int tips_text = 2131886984;

  /**
   * Blank final, so, like the other static-block fields, it is read through the field at run time
   * and cannot appear in a case label.
   */
  public static final int title_checking_result;

  /**
   * Blank final set to 2131886986, one below title_settings_dialog at 2131886987.
   */
  public static final int title_payment_options;

  public static final int title_settings_dialog = 2131886987;

  public static final int total_interest_charged = 2131886988;

  public static final int upi_app = 2131886989;

  public static final int upi_chooser_title = 2131886990;

  public static final int use_pin = 2131886991;

  public static final int username = 2131886992;

  /**
   * value_amount is the last of the eleven blank finals. It gets 2131886993, between username
   * (2131886992) and verify_mobile_number (2131886994).
   */
  public static final int value_amount;

  public static final int verify_mobile_number = 2131886994;

  public static final int vpa_title = 2131886995;

  public static final int wait_otp = 2131886996;

  public static final int waiting_for_otp_label = 2131886997;

  /**
   * Highest ID, 2131886998, which is 918 above the lowest. The class declares 626 fields over
   * those 919 possible values. Only 15596649 more fits below Integer.MAX_VALUE (2147483647), so
   * adding a larger int offset to this ID wraps to a negative number.
   */
  public static final int wallet_buy_button_place_holder = 2131886998;

  static {
    // The static initializer runs once, when the JVM initializes this class, and gives each of the
    // eleven blank finals its only value. None of the assignments reads another field, so their
    // order does not matter. Every one of them must stay, because an unassigned blank final is a
    // compile error.
    pay_card_holder_name_title = 2131886695;
    // 2131886701 lies between the two inline neighbours of pay_card_number_title_error, so the
    // ascending order holds. A value outside that range would still compile but would break the
    // order.
    pay_card_number_title_error = 2131886701;
    pay_card_year = 2131886706;
    pay_complete_fail_title = 2131886709;
    pay_complete_pending_title = 2131886712;
    pay_complete_success_title = 2131886714;
    // pay_complete_title gets 2131886715. That is one above pay_complete_success_title, set on the
    // line before, and one below the inline field declared after it.
    pay_complete_title = 2131886715;
    // 2131886737 for pay_new_card_title. The remaining three assignments all lie in the top run
    // that begins at 2131886965.
    pay_new_card_title = 2131886737;
    // title_checking_result and title_payment_options take 2131886985 and 2131886986. These are
    // the two values between tips_text (2131886984) and title_settings_dialog (2131886987).
    title_checking_result = 2131886985;
    title_payment_options = 2131886986;
    // Last assignment. Once it completes, class initialization finishes and all 626 fields hold
    // their IDs.
    value_amount = 2131886993;
  }
}
