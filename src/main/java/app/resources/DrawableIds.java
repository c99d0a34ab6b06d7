/*
 * Holds int identifiers for drawable resources, one public constant per drawable, for code that
 * passes these numbers to resource lookups. Each value packs three parts into 32 bits: the top
 * byte 0x7f, the next byte 0x07 shared by every constant here, and a 16-bit entry index in the low
 * half. The constants carry no state and need no call order. They are compile-time constants, so
 * Java copies each value into every class that reads it, and a changed value only takes effect in
 * those callers after they are recompiled too.
 */
package app.resources;

/**
 * Automatically generated references to resources grouped inside 'R.drawable' namespace.
 */
public final class DrawableIds
{

    /**
     * Entry indexes rise with the alphabetical order of the names, so this first constant,
     * 0x7f070007, splits into top byte 0x7f, type byte 0x07 and entry 0x0007, which is 7 in
     * decimal.
     */
    public static final int abc_ab_share_pack_mtrl_alpha = 0x7f070007;

    public static final int abc_action_bar_item_background_material = 0x7f070008;

    public static final int abc_btn_borderless_material = 0x7f070009;

    /**
     * Its entry 0x000a is 10 in decimal, three more than the first constant's 7, because it sits
     * three names later in the sorted order.
     */
    public static final int abc_btn_check_material = 0x7f07000a;

    public static final int abc_btn_check_material_anim = 0x7f07000b;

    public static final int abc_btn_check_to_on_mtrl_000 = 0x7f07000c;

    public static final int abc_btn_check_to_on_mtrl_015 = 0x7f07000d;

    public static final int abc_btn_colored_material = 0x7f07000e;

    public static final int abc_btn_default_mtrl_shape = 0x7f07000f;

    public static final int abc_btn_radio_material = 0x7f070010;

    public static final int abc_btn_radio_material_anim = 0x7f070011;

    public static final int abc_btn_radio_to_on_mtrl_000 = 0x7f070012;

    public static final int abc_btn_radio_to_on_mtrl_015 = 0x7f070013;

    public static final int abc_btn_switch_to_on_mtrl_00001 = 0x7f070014;

    public static final int abc_btn_switch_to_on_mtrl_00012 = 0x7f070015;

    public static final int abc_cab_background_internal_bg = 0x7f070016;

    public static final int abc_cab_background_top_material = 0x7f070017;

    public static final int abc_cab_background_top_mtrl_alpha = 0x7f070018;

    public static final int abc_control_background_material = 0x7f070019;

    public static final int abc_dialog_material_background = 0x7f07001a;

    public static final int abc_edit_text_material = 0x7f07001b;

    public static final int abc_ic_ab_back_material = 0x7f07001c;

    public static final int abc_ic_arrow_drop_right_black_24dp = 0x7f07001d;

    public static final int abc_ic_clear_material = 0x7f07001e;

    public static final int abc_ic_commit_search_api_mtrl_alpha = 0x7f07001f;

    public static final int abc_ic_go_search_api_material = 0x7f070020;

    public static final int abc_ic_menu_copy_mtrl_am_alpha = 0x7f070021;

    public static final int abc_ic_menu_cut_mtrl_alpha = 0x7f070022;

    public static final int abc_ic_menu_overflow_material = 0x7f070023;

    public static final int abc_ic_menu_paste_mtrl_am_alpha = 0x7f070024;

    public static final int abc_ic_menu_selectall_mtrl_alpha = 0x7f070025;

    public static final int abc_ic_menu_share_mtrl_alpha = 0x7f070026;

    public static final int abc_ic_search_api_material = 0x7f070027;

    public static final int abc_ic_star_black_16dp = 0x7f070028;

    public static final int abc_ic_star_black_36dp = 0x7f070029;

    public static final int abc_ic_star_black_48dp = 0x7f07002a;

    public static final int abc_ic_star_half_black_16dp = 0x7f07002b;

    public static final int abc_ic_star_half_black_36dp = 0x7f07002c;

    public static final int abc_ic_star_half_black_48dp = 0x7f07002d;

    public static final int abc_ic_voice_search_api_material = 0x7f07002e;

    public static final int abc_item_background_holo_dark = 0x7f07002f;

    public static final int abc_item_background_holo_light = 0x7f070030;

    public static final int abc_list_divider_material = 0x7f070031;

    public static final int abc_list_divider_mtrl_alpha = 0x7f070032;

    public static final int abc_list_focused_holo = 0x7f070033;

    public static final int abc_list_longpressed_holo = 0x7f070034;

    /**
     * The _dark and _light variants of one drawable are separate resources with adjacent entries,
     * 0x0035 and 0x0036, because their names sort next to each other.
     */
    public static final int abc_list_pressed_holo_dark = 0x7f070035;

    public static final int abc_list_pressed_holo_light = 0x7f070036;

    public static final int abc_list_selector_background_transition_holo_dark = 0x7f070037;

    public static final int abc_list_selector_background_transition_holo_light = 0x7f070038;

    public static final int abc_list_selector_disabled_holo_dark = 0x7f070039;

    public static final int abc_list_selector_disabled_holo_light = 0x7f07003a;

    public static final int abc_list_selector_holo_dark = 0x7f07003b;

    public static final int abc_list_selector_holo_light = 0x7f07003c;

    public static final int abc_menu_hardkey_panel_mtrl_mult = 0x7f07003d;

    public static final int abc_popup_background_mtrl_mult = 0x7f07003e;

    public static final int abc_ratingbar_indicator_material = 0x7f07003f;

    public static final int abc_ratingbar_material = 0x7f070040;

    public static final int abc_ratingbar_small_material = 0x7f070041;

    public static final int abc_scrubber_control_off_mtrl_alpha = 0x7f070042;

    public static final int abc_scrubber_control_to_pressed_mtrl_000 = 0x7f070043;

    public static final int abc_scrubber_control_to_pressed_mtrl_005 = 0x7f070044;

    public static final int abc_scrubber_primary_mtrl_alpha = 0x7f070045;

    public static final int abc_scrubber_track_mtrl_alpha = 0x7f070046;

    public static final int abc_seekbar_thumb_material = 0x7f070047;

    public static final int abc_seekbar_tick_mark_material = 0x7f070048;

    public static final int abc_seekbar_track_material = 0x7f070049;

    public static final int abc_spinner_mtrl_am_alpha = 0x7f07004a;

    public static final int abc_spinner_textfield_background_material = 0x7f07004b;

    public static final int abc_switch_thumb_material = 0x7f07004c;

    public static final int abc_switch_track_mtrl_alpha = 0x7f07004d;

    public static final int abc_tab_indicator_material = 0x7f07004e;

    public static final int abc_tab_indicator_mtrl_alpha = 0x7f07004f;

    public static final int abc_text_cursor_material = 0x7f070050;

    public static final int abc_text_select_handle_left_mtrl_dark = 0x7f070051;

    public static final int abc_text_select_handle_left_mtrl_light = 0x7f070052;

    public static final int abc_text_select_handle_middle_mtrl_dark = 0x7f070053;

    public static final int abc_text_select_handle_middle_mtrl_light = 0x7f070054;

    public static final int abc_text_select_handle_right_mtrl_dark = 0x7f070055;

    public static final int abc_text_select_handle_right_mtrl_light = 0x7f070056;

    public static final int abc_textfield_activated_mtrl_alpha = 0x7f070057;

    public static final int abc_textfield_default_mtrl_alpha = 0x7f070058;

    public static final int abc_textfield_search_activated_mtrl_alpha = 0x7f070059;

    public static final int abc_textfield_search_default_mtrl_alpha = 0x7f07005a;

    public static final int abc_textfield_search_material = 0x7f07005b;

    /**
     * This constant ends a contiguous run at entry 0x005c, and the next one jumps to 0x0060.
     * Entries are not contiguous, so an ID must never be derived by adding an offset to a
     * neighbouring constant.
     */
    public static final int abc_vector_test = 0x7f07005c;

    /**
     * The btn_ names continue the sorted order from entry 0x0060, which is 96 in decimal.
     */
    public static final int btn_checkbox_checked_mtrl = 0x7f070060;

    public static final int btn_checkbox_checked_to_unchecked_mtrl_animation = 0x7f070061;

    public static final int btn_checkbox_unchecked_mtrl = 0x7f070062;

    public static final int btn_checkbox_unchecked_to_checked_mtrl_animation = 0x7f070063;

    public static final int btn_radio_off_mtrl = 0x7f070064;

    public static final int btn_radio_off_to_on_mtrl_animation = 0x7f070065;

    public static final int btn_radio_on_mtrl = 0x7f070066;

    public static final int btn_radio_on_to_off_mtrl_animation = 0x7f070067;

    /**
     * No constant in this class uses entries 0x0068 through 0x009d, a run of 54 entries between
     * 0x7f070067 and this value, 0x7f07009e.
     */
    public static final int notification_action_background = 0x7f07009e;

    public static final int notification_bg = 0x7f07009f;

    public static final int notification_bg_low = 0x7f0700a0;

    public static final int notification_bg_low_normal = 0x7f0700a1;

    public static final int notification_bg_low_pressed = 0x7f0700a2;

    public static final int notification_bg_normal = 0x7f0700a3;

    public static final int notification_bg_normal_pressed = 0x7f0700a4;

    public static final int notification_icon_background = 0x7f0700a5;

    public static final int notification_template_icon_bg = 0x7f0700a6;

    public static final int notification_template_icon_low_bg = 0x7f0700a7;

    public static final int notification_tile_bg = 0x7f0700a8;

    /**
     * notify_ sorts after every notification_ name because the two prefixes first differ at the
     * sixth letter, where 'y' follows 'i'. That ordering is why this constant gets the higher
     * entry, 0x00a9.
     */
    public static final int notify_panel_notification_icon_bg = 0x7f0700a9;

    /**
     * Entries 0x00aa and 0x00ab are skipped, so the two tooltip frames take 0x00ac and 0x00ad,
     * which are 172 and 173 in decimal.
     */
    public static final int tooltip_frame_dark = 0x7f0700ac;

    /**
     * Values must stay unique within the class, because two names sharing one ID would make a
     * lookup by either name return the same drawable.
     */
    public static final int tooltip_frame_light = 0x7f0700ad;

}
