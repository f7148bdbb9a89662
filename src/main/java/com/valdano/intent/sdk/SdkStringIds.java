/*
 * Re-exposes the package's R.string resource ids under a separate public class: each field copies
 * the R.string entry of the same name when the class is initialized, so callers can write
 * SdkStringIds.x instead of R.string.x. Only ints are held here; nothing in this class looks up or
 * formats the strings, which a caller still does by passing the id to a resource lookup.
 */
package com.valdano.intent.sdk;

/**
 * Silences inspection hints about fields that could be less visible or are unused; no field is
 * read inside this file, so each one would otherwise be flagged.
 */
@SuppressWarnings({"WeakerAccess", "unused"})
public final class SdkStringIds {

  // Fields run in case-sensitive ASCII order of name and match the R.string names one for one;
  // removing or renaming a string resource removes its R.string field, so the matching line here
  // stops compiling until it is updated or deleted.
  public static final int abc_action_bar_home_description = R.string.abc_action_bar_home_description;
  public static final int abc_action_bar_up_description = R.string.abc_action_bar_up_description;
  public static final int abc_action_menu_overflow_description = R.string.abc_action_menu_overflow_description;
  public static final int abc_action_mode_done = R.string.abc_action_mode_done;
  public static final int abc_activity_chooser_view_see_all = R.string.abc_activity_chooser_view_see_all;
  public static final int abc_activitychooserview_choose_application = R.string.abc_activitychooserview_choose_application;
  public static final int abc_capital_off = R.string.abc_capital_off;
  public static final int abc_capital_on = R.string.abc_capital_on;
  public static final int abc_menu_alt_shortcut_label = R.string.abc_menu_alt_shortcut_label;
  public static final int abc_menu_ctrl_shortcut_label = R.string.abc_menu_ctrl_shortcut_label;
  public static final int abc_menu_delete_shortcut_label = R.string.abc_menu_delete_shortcut_label;
  public static final int abc_menu_enter_shortcut_label = R.string.abc_menu_enter_shortcut_label;
  public static final int abc_menu_function_shortcut_label = R.string.abc_menu_function_shortcut_label;
  public static final int abc_menu_meta_shortcut_label = R.string.abc_menu_meta_shortcut_label;
  public static final int abc_menu_shift_shortcut_label = R.string.abc_menu_shift_shortcut_label;
  public static final int abc_menu_space_shortcut_label = R.string.abc_menu_space_shortcut_label;
  public static final int abc_menu_sym_shortcut_label = R.string.abc_menu_sym_shortcut_label;
  public static final int abc_prepend_shortcut_label = R.string.abc_prepend_shortcut_label;
  public static final int abc_search_hint = R.string.abc_search_hint;
  public static final int abc_searchview_description_clear = R.string.abc_searchview_description_clear;
  public static final int abc_searchview_description_query = R.string.abc_searchview_description_query;
  public static final int abc_searchview_description_search = R.string.abc_searchview_description_search;
  public static final int abc_searchview_description_submit = R.string.abc_searchview_description_submit;
  public static final int abc_searchview_description_voice = R.string.abc_searchview_description_voice;
  public static final int abc_shareactionprovider_share_with = R.string.abc_shareactionprovider_share_with;
  public static final int abc_shareactionprovider_share_with_application = R.string.abc_shareactionprovider_share_with_application;
  public static final int abc_toolbar_collapse_description = R.string.abc_toolbar_collapse_description;
  // Past the abc_-prefixed block the order continues alphabetically, so a new id goes at its
  // sorted place, e.g. a name starting with d would sit between
  // common_google_play_services_unknown_issue and error_message.
  public static final int back_button_warning = R.string.back_button_warning;
  public static final int cancel = R.string.cancel;
  public static final int cancel_confirmation = R.string.cancel_confirmation;
  public static final int common_google_play_services_unknown_issue = R.string.common_google_play_services_unknown_issue;
  public static final int error_message = R.string.error_message;
  public static final int getting_apps = R.string.getting_apps;
  public static final int intent_sdk_name = R.string.intent_sdk_name;
  public static final int load_again = R.string.load_again;
  public static final int no_upi_app_found_error = R.string.no_upi_app_found_error;
  public static final int ok = R.string.ok;
  public static final int pay_via = R.string.pay_via;
  public static final int pay_with = R.string.pay_with;
  // The ph_ entries are ids of string resources, not the text itself; a caller needing the text
  // passes the id to a resource lookup.
  public static final int ph_merchantLogoUrl = R.string.ph_merchantLogoUrl;
  public static final int ph_merchantName = R.string.ph_merchantName;
  public static final int progress = R.string.progress;
  public static final int retry = R.string.retry;
  public static final int search_menu_title = R.string.search_menu_title;
  // This field repeats the unused suppression the class already declares, so dropping the
  // class-level annotation would still leave this one field silenced.
  @SuppressWarnings("unused")
  public static final int status_bar_notification_info_overflow = R.string.status_bar_notification_info_overflow;
}
