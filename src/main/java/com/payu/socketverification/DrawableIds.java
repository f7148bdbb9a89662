/*
 * Keeps drawable resource identifiers as public static final int constants that other code reads
 * by name; the final class holds no state and no behaviour.
 */
package com.payu.socketverification;

/**
 * Class for Drawable Ids in resources
 */
public final class DrawableIds {

    /**
     * Constants initialised with a literal are compile-time constants, so the compiler copies
     * their values into any class that uses them; changing a value here takes effect elsewhere
     * only after those classes are recompiled.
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
    public static final int abc_switch_thumb_material = 2131231103;
    public static final int abc_switch_track_mtrl_alpha = 2131231104;
    public static final int abc_tab_indicator_material = 2131231105;
    public static final int abc_tab_indicator_mtrl_alpha = 2131231106;
    public static final int abc_text_cursor_material = 2131231107;
    public static final int abc_textfield_activated_mtrl_alpha = 2131231111;
    public static final int abc_textfield_default_mtrl_alpha = 2131231112;
    public static final int abc_textfield_search_activated_mtrl_alpha = 2131231113;
    public static final int abc_textfield_search_default_mtrl_alpha = 2131231114;
    public static final int abc_textfield_search_material = 2131231115;
    public static final int abc_vector_test = 2131231116;
    public static final int btn_checkbox_checked_mtrl = 2131231133;
    public static final int btn_checkbox_checked_to_unchecked_mtrl_animation = 2131231134;
    public static final int btn_checkbox_unchecked_mtrl = 2131231135;
    public static final int btn_checkbox_unchecked_to_checked_mtrl_animation = 2131231136;
    public static final int btn_radio_off_mtrl = 2131231137;
    public static final int btn_radio_off_to_on_mtrl_animation = 2131231138;
    public static final int btn_radio_on_mtrl = 2131231139;
    public static final int btn_radio_on_to_off_mtrl_animation = 2131231140;
    public static final int cb_edit_text = 2131231151;
    /**
     * These four have no initialiser and are assigned in the static block below, so they are not
     * constant expressions: they cannot serve as switch case labels, and callers read them when
     * this class initialises instead of getting an inlined copy.
     */
    public static final int l_icon1;
    public static final int l_icon2;
    public static final int l_icon3;
    public static final int l_icon4;
    public static final int notification_action_background = 2131231577;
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
    public static final int shape_progress = 2131231805;
    public static final int tooltip_frame_dark = 2131231812;
    public static final int tooltip_frame_light = 2131231813;

    static {
        // Each of these blank finals must be assigned exactly once in this block, or the class
        // does not compile.
        l_icon1 = 2131231262;
        l_icon2 = 2131231263;
        l_icon3 = 2131231264;
        l_icon4 = 2131231265;
    }
}
