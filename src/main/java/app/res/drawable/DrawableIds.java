/*
 * Holds named int constants that other code reads directly by name; nothing here runs, and the
 * class keeps no state. Every value shares the upper half 0x7f08 and differs only in its low 16
 * bits. Going down the list, the values rise strictly in the same order as the alphabetically
 * sorted names, so no two fields hold the same number. Each field is a public static final int
 * with a constant initializer, which makes it a compile-time constant in Java: the number is
 * copied into any class that reads it, and it may serve as a switch case label.
 */
package app.res.drawable;

/**
 * Being final, the class cannot be subclassed, and it declares only static fields, so no instance
 * is needed to read them. Reading a constant field does not trigger initialization of this class,
 * so no setup call has to come before a read. Since readers hold copies of the numbers, changing a
 * value here takes effect in another class only once that class is recompiled, and renaming a
 * field breaks every reader that names it.
 */
public final class DrawableIds {
  /**
   * This is the lowest value in the list, with low half 0x0007, which is 7. It opens a run in
   * which each following field is exactly one higher, continuing through abc_vector_test at
   * 0x005c: that makes 86 fields with no skipped numbers.
   */
  public static final int abc_ab_share_pack_mtrl_alpha = 0x7f080007;

  public static final int abc_action_bar_item_background_material = 0x7f080008;

  public static final int abc_btn_borderless_material = 0x7f080009;

  /**
   * This field and the _anim name below differ by one in value (0x000a and 0x000b), as the run
   * guarantees, and only the names link the two.
   */
  public static final int abc_btn_check_material = 0x7f08000a;

  public static final int abc_btn_check_material_anim = 0x7f08000b;

  public static final int abc_btn_check_to_on_mtrl_000 = 0x7f08000c;

  public static final int abc_btn_check_to_on_mtrl_015 = 0x7f08000d;

  public static final int abc_btn_colored_material = 0x7f08000e;

  public static final int abc_btn_default_mtrl_shape = 0x7f08000f;

  public static final int abc_btn_radio_material = 0x7f080010;

  public static final int abc_btn_radio_material_anim = 0x7f080011;

  public static final int abc_btn_radio_to_on_mtrl_000 = 0x7f080012;

  public static final int abc_btn_radio_to_on_mtrl_015 = 0x7f080013;

  /**
   * Within this run, the number at the end of a name bears no relation to the field's value: names
   * ending in 00001 and 00012 sit at consecutive values 0x0014 and 0x0015.
   */
  public static final int abc_btn_switch_to_on_mtrl_00001 = 0x7f080014;

  public static final int abc_btn_switch_to_on_mtrl_00012 = 0x7f080015;

  public static final int abc_cab_background_internal_bg = 0x7f080016;

  public static final int abc_cab_background_top_material = 0x7f080017;

  public static final int abc_cab_background_top_mtrl_alpha = 0x7f080018;

  public static final int abc_control_background_material = 0x7f080019;

  public static final int abc_dialog_material_background = 0x7f08001a;

  public static final int abc_edit_text_material = 0x7f08001b;

  public static final int abc_ic_ab_back_material = 0x7f08001c;

  public static final int abc_ic_arrow_drop_right_black_24dp = 0x7f08001d;

  public static final int abc_ic_clear_material = 0x7f08001e;

  public static final int abc_ic_commit_search_api_mtrl_alpha = 0x7f08001f;

  public static final int abc_ic_go_search_api_material = 0x7f080020;

  public static final int abc_ic_menu_copy_mtrl_am_alpha = 0x7f080021;

  public static final int abc_ic_menu_cut_mtrl_alpha = 0x7f080022;

  public static final int abc_ic_menu_overflow_material = 0x7f080023;

  public static final int abc_ic_menu_paste_mtrl_am_alpha = 0x7f080024;

  public static final int abc_ic_menu_selectall_mtrl_alpha = 0x7f080025;

  public static final int abc_ic_menu_share_mtrl_alpha = 0x7f080026;

  public static final int abc_ic_search_api_material = 0x7f080027;

  public static final int abc_ic_star_black_16dp = 0x7f080028;

  public static final int abc_ic_star_black_36dp = 0x7f080029;

  public static final int abc_ic_star_black_48dp = 0x7f08002a;

  public static final int abc_ic_star_half_black_16dp = 0x7f08002b;

  public static final int abc_ic_star_half_black_36dp = 0x7f08002c;

  public static final int abc_ic_star_half_black_48dp = 0x7f08002d;

  public static final int abc_ic_voice_search_api_material = 0x7f08002e;

  public static final int abc_item_background_holo_dark = 0x7f08002f;

  public static final int abc_item_background_holo_light = 0x7f080030;

  public static final int abc_list_divider_material = 0x7f080031;

  public static final int abc_list_divider_mtrl_alpha = 0x7f080032;

  public static final int abc_list_focused_holo = 0x7f080033;

  public static final int abc_list_longpressed_holo = 0x7f080034;

  public static final int abc_list_pressed_holo_dark = 0x7f080035;

  public static final int abc_list_pressed_holo_light = 0x7f080036;

  public static final int abc_list_selector_background_transition_holo_dark = 0x7f080037;

  public static final int abc_list_selector_background_transition_holo_light = 0x7f080038;

  public static final int abc_list_selector_disabled_holo_dark = 0x7f080039;

  public static final int abc_list_selector_disabled_holo_light = 0x7f08003a;

  public static final int abc_list_selector_holo_dark = 0x7f08003b;

  public static final int abc_list_selector_holo_light = 0x7f08003c;

  public static final int abc_menu_hardkey_panel_mtrl_mult = 0x7f08003d;

  public static final int abc_popup_background_mtrl_mult = 0x7f08003e;

  public static final int abc_ratingbar_indicator_material = 0x7f08003f;

  public static final int abc_ratingbar_material = 0x7f080040;

  public static final int abc_ratingbar_small_material = 0x7f080041;

  public static final int abc_scrubber_control_off_mtrl_alpha = 0x7f080042;

  public static final int abc_scrubber_control_to_pressed_mtrl_000 = 0x7f080043;

  public static final int abc_scrubber_control_to_pressed_mtrl_005 = 0x7f080044;

  public static final int abc_scrubber_primary_mtrl_alpha = 0x7f080045;

  public static final int abc_scrubber_track_mtrl_alpha = 0x7f080046;

  public static final int abc_seekbar_thumb_material = 0x7f080047;

  public static final int abc_seekbar_tick_mark_material = 0x7f080048;

  public static final int abc_seekbar_track_material = 0x7f080049;

  public static final int abc_spinner_mtrl_am_alpha = 0x7f08004a;

  public static final int abc_spinner_textfield_background_material = 0x7f08004b;

  public static final int abc_switch_thumb_material = 0x7f08004c;

  public static final int abc_switch_track_mtrl_alpha = 0x7f08004d;

  public static final int abc_tab_indicator_material = 0x7f08004e;

  public static final int abc_tab_indicator_mtrl_alpha = 0x7f08004f;

  public static final int abc_text_cursor_material = 0x7f080050;

  public static final int abc_text_select_handle_left_mtrl_dark = 0x7f080051;

  public static final int abc_text_select_handle_left_mtrl_light = 0x7f080052;

  public static final int abc_text_select_handle_middle_mtrl_dark = 0x7f080053;

  public static final int abc_text_select_handle_middle_mtrl_light = 0x7f080054;

  public static final int abc_text_select_handle_right_mtrl_dark = 0x7f080055;

  public static final int abc_text_select_handle_right_mtrl_light = 0x7f080056;

  public static final int abc_textfield_activated_mtrl_alpha = 0x7f080057;

  public static final int abc_textfield_default_mtrl_alpha = 0x7f080058;

  public static final int abc_textfield_search_activated_mtrl_alpha = 0x7f080059;

  public static final int abc_textfield_search_default_mtrl_alpha = 0x7f08005a;

  public static final int abc_textfield_search_material = 0x7f08005b;

  /**
   * This field ends the consecutive run at 0x005c.
   */
  public static final int abc_vector_test = 0x7f08005c;

  /**
   * Adding one to abc_vector_test gives 0x7f08005d, which no field here holds; this value is
   * 0x0078, a step of 28. So code must never derive one id from a neighbour by arithmetic, only by
   * name.
   */
  public static final int avd_hide_password = 0x7f080078;

  public static final int avd_show_password = 0x7f080079;

  /**
   * These four names take consecutive values 0x010d to 0x0110, keeping the rise-with-the-name rule
   * across the jump from 0x0079.
   */
  public static final int btn_checkbox_checked_mtrl = 0x7f08010d;

  public static final int btn_checkbox_checked_to_unchecked_mtrl_animation = 0x7f08010e;

  public static final int btn_checkbox_unchecked_mtrl = 0x7f08010f;

  public static final int btn_checkbox_unchecked_to_checked_mtrl_animation = 0x7f080110;

  /**
   * This group restarts at 0x0119, nine above the previous field at 0x0110, and then runs
   * consecutively to 0x011c.
   */
  public static final int btn_radio_off_mtrl = 0x7f080119;

  public static final int btn_radio_off_to_on_mtrl_animation = 0x7f08011a;

  public static final int btn_radio_on_mtrl = 0x7f08011b;

  public static final int btn_radio_on_to_off_mtrl_animation = 0x7f08011c;

  /**
   * Six names, from 0x01a1 to 0x01a6, form one consecutive run.
   */
  public static final int design_bottom_navigation_item_background = 0x7f0801a1;

  public static final int design_fab_background = 0x7f0801a2;

  public static final int design_ic_visibility = 0x7f0801a3;

  public static final int design_ic_visibility_off = 0x7f0801a4;

  public static final int design_password_eye = 0x7f0801a5;

  public static final int design_snackbar_background = 0x7f0801a6;

  public static final int ic_clock_black_24dp = 0x7f080205;

  /**
   * Here the step from the previous field is seven, 0x0205 to 0x020c, even though the two names
   * are adjacent in sort order.
   */
  public static final int ic_keyboard_black_24dp = 0x7f08020c;

  public static final int ic_mtrl_checked_circle = 0x7f080212;

  public static final int ic_mtrl_chip_checked_black = 0x7f080213;

  public static final int ic_mtrl_chip_checked_circle = 0x7f080214;

  public static final int ic_mtrl_chip_close_circle = 0x7f080215;

  /**
   * A run of ten consecutive values starts here, 0x026a to 0x0273, and ends with the menu arrow up
   * name.
   */
  public static final int material_cursor_drawable = 0x7f08026a;

  public static final int material_ic_calendar_black_24dp = 0x7f08026b;

  public static final int material_ic_clear_black_24dp = 0x7f08026c;

  public static final int material_ic_edit_black_24dp = 0x7f08026d;

  public static final int material_ic_keyboard_arrow_left_black_24dp = 0x7f08026e;

  public static final int material_ic_keyboard_arrow_next_black_24dp = 0x7f08026f;

  public static final int material_ic_keyboard_arrow_previous_black_24dp = 0x7f080270;

  public static final int material_ic_keyboard_arrow_right_black_24dp = 0x7f080271;

  public static final int material_ic_menu_arrow_down_black_24dp = 0x7f080272;

  public static final int material_ic_menu_arrow_up_black_24dp = 0x7f080273;

  /**
   * This run goes from 0x035b, continues without a break through navigation_empty_icon at 0x0364,
   * and spans two name prefixes.
   */
  public static final int mtrl_dialog_background = 0x7f08035b;

  public static final int mtrl_dropdown_arrow = 0x7f08035c;

  public static final int mtrl_ic_arrow_drop_down = 0x7f08035d;

  public static final int mtrl_ic_arrow_drop_up = 0x7f08035e;

  public static final int mtrl_ic_cancel = 0x7f08035f;

  public static final int mtrl_ic_error = 0x7f080360;

  public static final int mtrl_popupmenu_background = 0x7f080361;

  public static final int mtrl_popupmenu_background_dark = 0x7f080362;

  public static final int mtrl_tabs_default_indicator = 0x7f080363;

  public static final int navigation_empty_icon = 0x7f080364;

  /**
   * Seven consecutive values follow, 0x0439 to 0x043f.
   */
  public static final int notification_action_background = 0x7f080439;

  public static final int notification_bg = 0x7f08043a;

  public static final int notification_bg_low = 0x7f08043b;

  public static final int notification_bg_low_normal = 0x7f08043c;

  public static final int notification_bg_low_pressed = 0x7f08043d;

  public static final int notification_bg_normal = 0x7f08043e;

  public static final int notification_bg_normal_pressed = 0x7f08043f;

  /**
   * After 0x043f this field takes 0x0441, so 0x7f080440 belongs to no field here. The values again
   * rise by one through 0x0445.
   */
  public static final int notification_icon_background = 0x7f080441;

  public static final int notification_template_icon_bg = 0x7f080442;

  public static final int notification_template_icon_low_bg = 0x7f080443;

  public static final int notification_tile_bg = 0x7f080444;

  public static final int notify_panel_notification_icon_bg = 0x7f080445;

  /**
   * This value, 0x05a0, sits far above 0x0445. Any new field inserted between two existing ones
   * keeps the sorted pattern only if its number also falls between theirs.
   */
  public static final int test_custom_background = 0x7f0805a0;

  /**
   * This step is five, from 0x05a0 to 0x05a5.
   */
  public static final int tooltip_frame_dark = 0x7f0805a5;

  /**
   * This is the highest value in the list, 0x7f0805a6, whose low half 0x05a6 is 1446. Every field
   * therefore lies in the range 0x7f080007 to 0x7f0805a6, which comes to 142 fields in all.
   */
  public static final int tooltip_frame_light = 0x7f0805a6;
}
