package com.alvoza.promo;

/**
 * The resource ids that Resources reads, by type.
 */
public final class Res {
    public static final class StringRes {
        public static final int abc_action_bar_home_description = R.string.abc_action_bar_home_description;
        public static final int abc_action_bar_home_description_format = R.string.abc_action_bar_home_description_format;
        public static final int abc_action_bar_home_subtitle_description_format = R.string.abc_action_bar_home_subtitle_description_format;
        public static final int abc_action_bar_up_description = R.string.abc_action_bar_up_description;
        public static final int abc_action_menu_overflow_description = R.string.abc_action_menu_overflow_description;
        public static final int abc_action_mode_done = R.string.abc_action_mode_done;
        public static final int abc_activity_chooser_view_see_all = R.string.abc_activity_chooser_view_see_all;
        public static final int abc_activitychooserview_choose_application = R.string.abc_activitychooserview_choose_application;
        public static final int abc_capital_off = R.string.abc_capital_off;
        public static final int abc_capital_on = R.string.abc_capital_on;
        public static final int abc_search_hint = R.string.abc_search_hint;
        public static final int abc_searchview_description_clear = R.string.abc_searchview_description_clear;
        public static final int abc_searchview_description_query = R.string.abc_searchview_description_query;
        public static final int abc_searchview_description_search = R.string.abc_searchview_description_search;
        public static final int abc_searchview_description_submit = R.string.abc_searchview_description_submit;
        public static final int abc_searchview_description_voice = R.string.abc_searchview_description_voice;
        public static final int abc_shareactionprovider_share_with = R.string.abc_shareactionprovider_share_with;
        public static final int abc_shareactionprovider_share_with_application = R.string.abc_shareactionprovider_share_with_application;
        public static final int abc_toolbar_collapse_description = R.string.abc_toolbar_collapse_description;
        public static final int app_name = R.string.app_name;
        public static final int status_bar_notification_info_overflow = R.string.status_bar_notification_info_overflow;
        public static final int unlock_notification_content = R.string.unlock_notification_content;
        public static final int unlock_notification_title = R.string.unlock_notification_title;
    }

    public static final class IntegerRes {
        public static final int abc_config_activityDefaultDur = R.integer.abc_config_activityDefaultDur;
        public static final int abc_config_activityShortDur = R.integer.abc_config_activityShortDur;
        public static final int abc_max_action_buttons = R.integer.abc_max_action_buttons;
        public static final int cancel_button_image_alpha = R.integer.cancel_button_image_alpha;
        public static final int d = R.integer.d;
        public static final int dil = R.integer.dil;
        public static final int locked_percentage = R.integer.locked_percentage;
        public static final int mc = R.integer.mc;
        public static final int notification_delay = R.integer.notification_delay;
        public static final int notification_dismiss_delay = R.integer.notification_dismiss_delay;
        public static final int notification_unlock_amount = R.integer.notification_unlock_amount;
        public static final int r = R.integer.r;
        public static final int si1 = R.integer.si1;
        public static final int status_bar_notification_info_maxnum = R.integer.status_bar_notification_info_maxnum;
    }

    public static final class DrawableRes {
        public static final int abc_ab_share_pack_mtrl_alpha = R.drawable.abc_ab_share_pack_mtrl_alpha;
        public static final int abc_action_bar_item_background_material = R.drawable.abc_action_bar_item_background_material;
        public static final int abc_btn_borderless_material = R.drawable.abc_btn_borderless_material;
        public static final int abc_btn_check_material = R.drawable.abc_btn_check_material;
        public static final int abc_btn_check_to_on_mtrl_000 = R.drawable.abc_btn_check_to_on_mtrl_000;
        public static final int abc_btn_check_to_on_mtrl_015 = R.drawable.abc_btn_check_to_on_mtrl_015;
        public static final int abc_btn_colored_material = R.drawable.abc_btn_colored_material;
        public static final int abc_btn_default_mtrl_shape = R.drawable.abc_btn_default_mtrl_shape;
        public static final int abc_btn_radio_material = R.drawable.abc_btn_radio_material;
        public static final int abc_btn_radio_to_on_mtrl_000 = R.drawable.abc_btn_radio_to_on_mtrl_000;
        public static final int abc_btn_radio_to_on_mtrl_015 = R.drawable.abc_btn_radio_to_on_mtrl_015;
        public static final int abc_btn_rating_star_off_mtrl_alpha = R.drawable.abc_btn_rating_star_off_mtrl_alpha;
        public static final int abc_btn_rating_star_on_mtrl_alpha = R.drawable.abc_btn_rating_star_on_mtrl_alpha;
        public static final int abc_btn_switch_to_on_mtrl_00001 = R.drawable.abc_btn_switch_to_on_mtrl_00001;
        public static final int abc_btn_switch_to_on_mtrl_00012 = R.drawable.abc_btn_switch_to_on_mtrl_00012;
        public static final int abc_cab_background_internal_bg = R.drawable.abc_cab_background_internal_bg;
        public static final int abc_cab_background_top_material = R.drawable.abc_cab_background_top_material;
        public static final int abc_cab_background_top_mtrl_alpha = R.drawable.abc_cab_background_top_mtrl_alpha;
        public static final int abc_control_background_material = R.drawable.abc_control_background_material;
        public static final int abc_dialog_material_background_dark = R.drawable.abc_dialog_material_background_dark;
        public static final int abc_dialog_material_background_light = R.drawable.abc_dialog_material_background_light;
        public static final int abc_edit_text_material = R.drawable.abc_edit_text_material;
        public static final int abc_ic_ab_back_mtrl_am_alpha = R.drawable.abc_ic_ab_back_mtrl_am_alpha;
        public static final int abc_ic_clear_mtrl_alpha = R.drawable.abc_ic_clear_mtrl_alpha;
        public static final int abc_ic_commit_search_api_mtrl_alpha = R.drawable.abc_ic_commit_search_api_mtrl_alpha;
        public static final int abc_ic_go_search_api_mtrl_alpha = R.drawable.abc_ic_go_search_api_mtrl_alpha;
        public static final int abc_ic_menu_copy_mtrl_am_alpha = R.drawable.abc_ic_menu_copy_mtrl_am_alpha;
        public static final int abc_ic_menu_cut_mtrl_alpha = R.drawable.abc_ic_menu_cut_mtrl_alpha;
        public static final int abc_ic_menu_moreoverflow_mtrl_alpha = R.drawable.abc_ic_menu_moreoverflow_mtrl_alpha;
        public static final int abc_ic_menu_paste_mtrl_am_alpha = R.drawable.abc_ic_menu_paste_mtrl_am_alpha;
        public static final int abc_ic_menu_selectall_mtrl_alpha = R.drawable.abc_ic_menu_selectall_mtrl_alpha;
        public static final int abc_ic_menu_share_mtrl_alpha = R.drawable.abc_ic_menu_share_mtrl_alpha;
        public static final int abc_ic_search_api_mtrl_alpha = R.drawable.abc_ic_search_api_mtrl_alpha;
        public static final int abc_ic_star_black_16dp = R.drawable.abc_ic_star_black_16dp;
        public static final int abc_ic_star_black_36dp = R.drawable.abc_ic_star_black_36dp;
        public static final int abc_ic_star_half_black_16dp = R.drawable.abc_ic_star_half_black_16dp;
        public static final int abc_ic_star_half_black_36dp = R.drawable.abc_ic_star_half_black_36dp;
        public static final int abc_ic_voice_search_api_mtrl_alpha = R.drawable.abc_ic_voice_search_api_mtrl_alpha;
        public static final int abc_item_background_holo_dark = R.drawable.abc_item_background_holo_dark;
        public static final int abc_item_background_holo_light = R.drawable.abc_item_background_holo_light;
        public static final int abc_list_divider_mtrl_alpha = R.drawable.abc_list_divider_mtrl_alpha;
        public static final int abc_list_focused_holo = R.drawable.abc_list_focused_holo;
        public static final int abc_list_longpressed_holo = R.drawable.abc_list_longpressed_holo;
        public static final int abc_list_pressed_holo_dark = R.drawable.abc_list_pressed_holo_dark;
        public static final int abc_list_pressed_holo_light = R.drawable.abc_list_pressed_holo_light;
        public static final int abc_list_selector_background_transition_holo_dark = R.drawable.abc_list_selector_background_transition_holo_dark;
        public static final int abc_list_selector_background_transition_holo_light = R.drawable.abc_list_selector_background_transition_holo_light;
        public static final int abc_list_selector_disabled_holo_dark = R.drawable.abc_list_selector_disabled_holo_dark;
        public static final int abc_list_selector_disabled_holo_light = R.drawable.abc_list_selector_disabled_holo_light;
        public static final int abc_list_selector_holo_dark = R.drawable.abc_list_selector_holo_dark;
        public static final int abc_list_selector_holo_light = R.drawable.abc_list_selector_holo_light;
        public static final int abc_menu_hardkey_panel_mtrl_mult = R.drawable.abc_menu_hardkey_panel_mtrl_mult;
        public static final int abc_popup_background_mtrl_mult = R.drawable.abc_popup_background_mtrl_mult;
        public static final int abc_ratingbar_full_material = R.drawable.abc_ratingbar_full_material;
        public static final int abc_ratingbar_indicator_material = R.drawable.abc_ratingbar_indicator_material;
        public static final int abc_ratingbar_small_material = R.drawable.abc_ratingbar_small_material;
        public static final int abc_scrubber_control_off_mtrl_alpha = R.drawable.abc_scrubber_control_off_mtrl_alpha;
        public static final int abc_scrubber_control_to_pressed_mtrl_000 = R.drawable.abc_scrubber_control_to_pressed_mtrl_000;
        public static final int abc_scrubber_control_to_pressed_mtrl_005 = R.drawable.abc_scrubber_control_to_pressed_mtrl_005;
        public static final int abc_scrubber_primary_mtrl_alpha = R.drawable.abc_scrubber_primary_mtrl_alpha;
        public static final int abc_scrubber_track_mtrl_alpha = R.drawable.abc_scrubber_track_mtrl_alpha;
        public static final int abc_seekbar_thumb_material = R.drawable.abc_seekbar_thumb_material;
        public static final int abc_seekbar_track_material = R.drawable.abc_seekbar_track_material;
        public static final int abc_spinner_mtrl_am_alpha = R.drawable.abc_spinner_mtrl_am_alpha;
        public static final int abc_spinner_textfield_background_material = R.drawable.abc_spinner_textfield_background_material;
        public static final int abc_switch_thumb_material = R.drawable.abc_switch_thumb_material;
        public static final int abc_switch_track_mtrl_alpha = R.drawable.abc_switch_track_mtrl_alpha;
        public static final int abc_tab_indicator_material = R.drawable.abc_tab_indicator_material;
        public static final int abc_tab_indicator_mtrl_alpha = R.drawable.abc_tab_indicator_mtrl_alpha;
        public static final int abc_text_cursor_material = R.drawable.abc_text_cursor_material;
        public static final int abc_textfield_activated_mtrl_alpha = R.drawable.abc_textfield_activated_mtrl_alpha;
        public static final int abc_textfield_default_mtrl_alpha = R.drawable.abc_textfield_default_mtrl_alpha;
        public static final int abc_textfield_search_activated_mtrl_alpha = R.drawable.abc_textfield_search_activated_mtrl_alpha;
        public static final int abc_textfield_search_default_mtrl_alpha = R.drawable.abc_textfield_search_default_mtrl_alpha;
        public static final int abc_textfield_search_material = R.drawable.abc_textfield_search_material;
        public static final int ic_launcher = R.drawable.ic_launcher;
        public static final int locked = R.drawable.locked;
        public static final int notification_template_icon_bg = R.drawable.notification_template_icon_bg;
    }
}
