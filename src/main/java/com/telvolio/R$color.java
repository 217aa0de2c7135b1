/*
 * Holds 638 named int constants, one per color name, so that other code can pass a name such as
 * R$color.white where a color resource id is expected, instead of a bare number. The class has no
 * methods and no instance state. Each member is a public static final int set from a hex literal.
 * The values have no gaps and follow the names' sort order: they start at 0x7f060000 and rise by
 * one per entry, in ASCII order of the names, up to 0x7f06027d. Each field is a compile-time
 * constant, so any class that reads one stores the number itself rather than loading this class.
 */
package com.telvolio;

/**
 * Being final, the class cannot be subclassed. Since no constructor is written, Java supplies a
 * public no-argument one, but an instance carries nothing because every field is static. The
 * dollar sign is an ordinary identifier character here, so source code names this class R$color.
 * The fields are constant expressions, so they can also serve as switch case labels.
 */
public final class R$color {

	/**
	 * This first entry is the base of the numbering: 0x7f060000 is 2131099648 in decimal, and each
	 * later constant adds its position in the list. Names that begin with an uppercase letter sort
	 * ahead of all lowercase ones, because 'C' (0x43) is below 'a' (0x61). That is why this pair
	 * comes before the abc_ group.
	 */
	public static final int Color_Gray=0x7f060000;

	public static final int Color_LightGrey=0x7f060001;

	/**
	 * The 24 abc_ constants run from 0x7f060002 to 0x7f060019, which is positions 2 to 25. In each
	 * _dark/_light pair in this group the dark entry comes first, since 'd' sorts before 'l'.
	 */
	public static final int abc_background_cache_hint_selector_material_dark=0x7f060002;

	public static final int abc_background_cache_hint_selector_material_light=0x7f060003;

	public static final int abc_btn_colored_borderless_text_material=0x7f060004;

	public static final int abc_btn_colored_text_material=0x7f060005;

	public static final int abc_color_highlight_material=0x7f060006;

	public static final int abc_hint_foreground_material_dark=0x7f060007;

	public static final int abc_hint_foreground_material_light=0x7f060008;

	public static final int abc_input_method_navigation_guard=0x7f060009;

	public static final int abc_primary_text_disable_only_material_dark=0x7f06000a;

	public static final int abc_primary_text_disable_only_material_light=0x7f06000b;

	public static final int abc_primary_text_material_dark=0x7f06000c;

	public static final int abc_primary_text_material_light=0x7f06000d;

	/**
	 * The bare abc_search_url_text comes before its _normal, _pressed and _selected variants,
	 * because a name that is a strict prefix of another sorts first.
	 */
	public static final int abc_search_url_text=0x7f06000e;

	public static final int abc_search_url_text_normal=0x7f06000f;

	public static final int abc_search_url_text_pressed=0x7f060010;

	public static final int abc_search_url_text_selected=0x7f060011;

	public static final int abc_secondary_text_material_dark=0x7f060012;

	public static final int abc_secondary_text_material_light=0x7f060013;

	public static final int abc_tint_btn_checkable=0x7f060014;

	public static final int abc_tint_default=0x7f060015;

	public static final int abc_tint_edittext=0x7f060016;

	public static final int abc_tint_seek_thumb=0x7f060017;

	public static final int abc_tint_spinner=0x7f060018;

	public static final int abc_tint_switch_track=0x7f060019;

	/**
	 * The accent_ names follow every abc_ name because their second letter 'c' comes after 'b'.
	 * This id, 0x7f06001a, is position 26.
	 */
	public static final int accent_color_default=0x7f06001a;

	public static final int accent_material_dark=0x7f06001b;

	public static final int accent_material_light=0x7f06001c;

	/**
	 * 0x7f06001d is the base plus 29, so this is the 30th constant, or 2131099677 in decimal.
	 * References must use the identifier exactly as it is spelled, or they will not compile.
	 */
	public static final int backgrounColor=0x7f06001d;

	public static final int background_floating_material_dark=0x7f06001e;

	public static final int background_floating_material_light=0x7f06001f;

	public static final int background_material_dark=0x7f060020;

	public static final int background_material_light=0x7f060021;

	/**
	 * black, black_effective and black_overlay take the consecutive ids 0x22 to 0x24 (positions 34
	 * to 36), with the bare name ahead of its suffixed forms.
	 */
	public static final int black=0x7f060022;

	public static final int black_effective=0x7f060023;

	public static final int black_overlay=0x7f060024;

	public static final int blue=0x7f060025;

	public static final int bright_foreground_disabled_material_dark=0x7f060026;

	public static final int bright_foreground_disabled_material_light=0x7f060027;

	public static final int bright_foreground_inverse_material_dark=0x7f060028;

	public static final int bright_foreground_inverse_material_light=0x7f060029;

	public static final int bright_foreground_material_dark=0x7f06002a;

	public static final int bright_foreground_material_light=0x7f06002b;

	/**
	 * These four browser_actions_ ids, 0x2c to 0x2f, are ordered only by their suffix words: bg,
	 * divider, text, title.
	 */
	public static final int browser_actions_bg_grey=0x7f06002c;

	public static final int browser_actions_divider_color=0x7f06002d;

	public static final int browser_actions_text_color=0x7f06002e;

	public static final int browser_actions_title_color=0x7f06002f;

	/**
	 * The 26 bt_ constants fill positions 48 to 73 (0x30 to 0x49). Numeric suffixes are compared
	 * as text, not as numbers. bt_black_12 through bt_black_87 come out in numeric order only
	 * because every one of those suffixes has two digits.
	 */
	public static final int bt_base_background=0x7f060030;

	public static final int bt_black=0x7f060031;

	public static final int bt_black_12=0x7f060032;

	public static final int bt_black_38=0x7f060033;

	public static final int bt_black_54=0x7f060034;

	public static final int bt_black_87=0x7f060035;

	public static final int bt_blue=0x7f060036;

	public static final int bt_blue_pressed=0x7f060037;

	public static final int bt_border_color=0x7f060038;

	public static final int bt_button_disabled_color=0x7f060039;

	public static final int bt_color_primary=0x7f06003a;

	public static final int bt_color_primary_dark=0x7f06003b;

	public static final int bt_error_red=0x7f06003c;

	public static final int bt_expiration_date_sheet_background_dark=0x7f06003d;

	public static final int bt_expiration_date_sheet_background_light=0x7f06003e;

	public static final int bt_light_gray=0x7f06003f;

	/**
	 * The paypal entries fall between bt_light_gray and bt_text_blue purely by letter order.
	 * Nothing in the numbering groups constants by what they are used for.
	 */
	public static final int bt_paypal_monogram_button_background=0x7f060040;

	public static final int bt_paypal_monogram_button_background_pressed=0x7f060041;

	public static final int bt_text_blue=0x7f060042;

	public static final int bt_very_light_gray=0x7f060043;

	public static final int bt_white=0x7f060044;

	public static final int bt_white_12=0x7f060045;

	public static final int bt_white_38=0x7f060046;

	public static final int bt_white_54=0x7f060047;

	public static final int bt_white_87=0x7f060048;

	public static final int bt_white_pressed=0x7f060049;

	/**
	 * button_ follows every bt_ name because its second letter 'u' comes after 't'. The ids resume
	 * at 0x4a, which is position 74.
	 */
	public static final int button_material_dark=0x7f06004a;

	public static final int button_material_light=0x7f06004b;

	/**
	 * These four cardview_ ids run from 0x4c to 0x4f. shadow_end sorts before shadow_start because
	 * 'e' comes before 's'.
	 */
	public static final int cardview_dark_background=0x7f06004c;

	public static final int cardview_light_background=0x7f06004d;

	public static final int cardview_shadow_end_color=0x7f06004e;

	public static final int cardview_shadow_start_color=0x7f06004f;

	/**
	 * Camel-case names interleave with underscored ones by character code. colorAccent (0x50,
	 * position 80) comes before color_text_secondary_default (0x56, position 86) because uppercase
	 * 'A' is 0x41 while '_' is 0x5f.
	 */
	public static final int colorAccent=0x7f060050;

	public static final int colorAccentLight=0x7f060051;

	public static final int colorDrawerDivider=0x7f060052;

	public static final int colorInactiveBtn=0x7f060053;

	public static final int colorPrimary=0x7f060054;

	public static final int colorPrimaryDark=0x7f060055;

	/**
	 * The color_ names fill 0x56 to 0x59 and stop just before com_facebook_blue at 0x5a, since the
	 * 'l' in color sorts ahead of the 'm' in com.
	 */
	public static final int color_text_secondary_default=0x7f060056;

	public static final int color_text_unselected_primary_default=0x7f060057;

	public static final int color_text_unselected_secondary_default=0x7f060058;

	public static final int color_warning=0x7f060059;

	/**
	 * The 16 com_facebook_ constants hold 0x5a through 0x69, which is positions 90 to 105.
	 */
	public static final int com_facebook_blue=0x7f06005a;

	public static final int com_facebook_button_background_color=0x7f06005b;

	public static final int com_facebook_button_background_color_disabled=0x7f06005c;

	public static final int com_facebook_button_background_color_pressed=0x7f06005d;

	public static final int com_facebook_button_send_background_color=0x7f06005e;

	public static final int com_facebook_button_send_background_color_pressed=0x7f06005f;

	public static final int com_facebook_button_text_color=0x7f060060;

	public static final int com_facebook_device_auth_text=0x7f060061;

	public static final int com_facebook_likeboxcountview_border_color=0x7f060062;

	public static final int com_facebook_likeboxcountview_text_color=0x7f060063;

	public static final int com_facebook_likeview_text_color=0x7f060064;

	public static final int com_facebook_messenger_blue=0x7f060065;

	public static final int com_facebook_primary_button_disabled_text_color=0x7f060066;

	public static final int com_facebook_primary_button_pressed_text_color=0x7f060067;

	public static final int com_facebook_primary_button_text_color=0x7f060068;

	public static final int com_facebook_send_button_text_color=0x7f060069;

	/**
	 * This id, 0x6a, comes after the com_facebook_ block because 's' follows 'f'. It comes before
	 * common_ because '_' (0x5f) sorts below 'm' (0x6d).
	 */
	public static final int com_smart_login_code=0x7f06006a;

	/**
	 * The eleven common_google_signin_btn_ ids run from 0x6b to 0x75. The plain _text_dark entry
	 * precedes its _default, _disabled, _focused and _pressed variants, and the light set repeats
	 * that order.
	 */
	public static final int common_google_signin_btn_text_dark=0x7f06006b;

	public static final int common_google_signin_btn_text_dark_default=0x7f06006c;

	public static final int common_google_signin_btn_text_dark_disabled=0x7f06006d;

	public static final int common_google_signin_btn_text_dark_focused=0x7f06006e;

	public static final int common_google_signin_btn_text_dark_pressed=0x7f06006f;

	public static final int common_google_signin_btn_text_light=0x7f060070;

	public static final int common_google_signin_btn_text_light_default=0x7f060071;

	public static final int common_google_signin_btn_text_light_disabled=0x7f060072;

	public static final int common_google_signin_btn_text_light_focused=0x7f060073;

	public static final int common_google_signin_btn_text_light_pressed=0x7f060074;

	public static final int common_google_signin_btn_tint=0x7f060075;

	/**
	 * control_normal_color_default is 0x76, position 118.
	 */
	public static final int control_normal_color_default=0x7f060076;

	public static final int dark_theme_status_bar_color=0x7f060077;

	/**
	 * defaultBorderFlagColor (0x78) and defaultContentColor (0x79) are ordered by their eighth
	 * character, 'B' before 'C'.
	 */
	public static final int defaultBorderFlagColor=0x7f060078;

	public static final int defaultContentColor=0x7f060079;

	/**
	 * The eleven design_ ids run from 0x7a to 0x84. The fab entries order as shadow_end,
	 * shadow_mid, shadow_start, then the stroke_end and stroke_top variants, all by plain letter
	 * order.
	 */
	public static final int design_bottom_navigation_shadow_color=0x7f06007a;

	public static final int design_error=0x7f06007b;

	public static final int design_fab_shadow_end_color=0x7f06007c;

	public static final int design_fab_shadow_mid_color=0x7f06007d;

	public static final int design_fab_shadow_start_color=0x7f06007e;

	public static final int design_fab_stroke_end_inner_color=0x7f06007f;

	public static final int design_fab_stroke_end_outer_color=0x7f060080;

	public static final int design_fab_stroke_top_inner_color=0x7f060081;

	public static final int design_fab_stroke_top_outer_color=0x7f060082;

	public static final int design_snackbar_background_color=0x7f060083;

	public static final int design_tint_password_toggle=0x7f060084;

	/**
	 * The four dim_foreground_ ids take 0x85 to 0x88, with the disabled pair ahead of the plain
	 * pair because 'd' sorts before 'm'.
	 */
	public static final int dim_foreground_disabled_material_dark=0x7f060085;

	public static final int dim_foreground_disabled_material_light=0x7f060086;

	public static final int dim_foreground_material_dark=0x7f060087;

	public static final int dim_foreground_material_light=0x7f060088;

	/**
	 * divider sits at 0x89, position 137.
	 */
	public static final int divider=0x7f060089;

	public static final int error_color_material=0x7f06008a;

	public static final int error_text_dark_theme=0x7f06008b;

	public static final int error_text_light_theme=0x7f06008c;

	/**
	 * finestBlack is 0x8d, position 141. Its camel-case 'B' does not affect its place, which is
	 * decided at the 'i' of its second letter.
	 */
	public static final int finestBlack=0x7f06008d;

	public static final int foreground_material_dark=0x7f06008e;

	public static final int foreground_material_light=0x7f06008f;

	/**
	 * gray (0x90, position 144) and Color_Gray (0x7f060000) are separate constants with different
	 * ids. Java field names are case-sensitive, so the two do not alias each other.
	 */
	public static final int gray=0x7f060090;

	public static final int highlighted_text_material_dark=0x7f060091;

	public static final int highlighted_text_material_light=0x7f060092;

	public static final int hintColor=0x7f060093;

	/**
	 * The 14 instabug_ ids cover 0x94 to 0xa1, positions 148 to 161. The six annotation_color_
	 * entries come first, ordered by their color word.
	 */
	public static final int instabug_annotation_color_blue=0x7f060094;

	public static final int instabug_annotation_color_default=0x7f060095;

	public static final int instabug_annotation_color_gray=0x7f060096;

	public static final int instabug_annotation_color_green=0x7f060097;

	public static final int instabug_annotation_color_red=0x7f060098;

	public static final int instabug_annotation_color_yellow=0x7f060099;

	public static final int instabug_dark_theme_hint_text_color=0x7f06009a;

	public static final int instabug_dialog_bg_color=0x7f06009b;

	public static final int instabug_light_theme_hint_text_color=0x7f06009c;

	public static final int instabug_text_color_grey=0x7f06009d;

	public static final int instabug_theme_tinting_color_dark=0x7f06009e;

	public static final int instabug_theme_tinting_color_light=0x7f06009f;

	public static final int instabug_transparent_color=0x7f0600a0;

	public static final int instabug_url_color_blue=0x7f0600a1;

	/**
	 * light_green (0xa2) sorts before light_theme_status_bar_color (0xa3) because 'g' precedes
	 * 't'.
	 */
	public static final int light_green=0x7f0600a2;

	public static final int light_theme_status_bar_color=0x7f0600a3;

	public static final int linecolorgrey=0x7f0600a4;

	/**
	 * Shade numbers are part of the name, so their order is textual. Here 800, 900 and 950 match
	 * numeric order only because all three have three digits.
	 */
	public static final int material_blue_grey_800=0x7f0600a5;

	public static final int material_blue_grey_900=0x7f0600a6;

	public static final int material_blue_grey_950=0x7f0600a7;

	public static final int material_deep_teal_200=0x7f0600a8;

	public static final int material_deep_teal_500=0x7f0600a9;

	/**
	 * Here textual order breaks numeric order. material_grey_50 (0xac) sits between
	 * material_grey_300 (0xab) and material_grey_600 (0xad), because '5' is compared with '3' and
	 * '6' one character at a time.
	 */
	public static final int material_grey_100=0x7f0600aa;

	public static final int material_grey_300=0x7f0600ab;

	public static final int material_grey_50=0x7f0600ac;

	public static final int material_grey_600=0x7f0600ad;

	public static final int material_grey_800=0x7f0600ae;

	public static final int material_grey_850=0x7f0600af;

	public static final int material_grey_900=0x7f0600b0;

	/**
	 * The 41 mdtp_ constants span 0xb1 to 0xd9, positions 177 to 217.
	 */
	public static final int mdtp_accent_color=0x7f0600b1;

	public static final int mdtp_accent_color_dark=0x7f0600b2;

	public static final int mdtp_accent_color_focused=0x7f0600b3;

	public static final int mdtp_ampm_text_color=0x7f0600b4;

	public static final int mdtp_background_color=0x7f0600b5;

	public static final int mdtp_button_color=0x7f0600b6;

	public static final int mdtp_button_selected=0x7f0600b7;

	public static final int mdtp_calendar_header=0x7f0600b8;

	public static final int mdtp_calendar_selected_date_text=0x7f0600b9;

	public static final int mdtp_circle_background=0x7f0600ba;

	public static final int mdtp_circle_background_dark_theme=0x7f0600bb;

	public static final int mdtp_circle_color=0x7f0600bc;

	public static final int mdtp_dark_gray=0x7f0600bd;

	/**
	 * Ten of the twelve mdtp_date_picker_ entries form plain and _dark_theme pairs. In each pair
	 * the plain name comes first because it is a prefix of the other.
	 */
	public static final int mdtp_date_picker_month_day=0x7f0600be;

	public static final int mdtp_date_picker_month_day_dark_theme=0x7f0600bf;

	public static final int mdtp_date_picker_selector=0x7f0600c0;

	public static final int mdtp_date_picker_text_disabled=0x7f0600c1;

	public static final int mdtp_date_picker_text_disabled_dark_theme=0x7f0600c2;

	public static final int mdtp_date_picker_text_highlighted=0x7f0600c3;

	public static final int mdtp_date_picker_text_highlighted_dark_theme=0x7f0600c4;

	public static final int mdtp_date_picker_text_normal=0x7f0600c5;

	public static final int mdtp_date_picker_text_normal_dark_theme=0x7f0600c6;

	public static final int mdtp_date_picker_view_animator=0x7f0600c7;

	public static final int mdtp_date_picker_view_animator_dark_theme=0x7f0600c8;

	public static final int mdtp_date_picker_year_selector=0x7f0600c9;

	/**
	 * mdtp_done_disabled_dark precedes the mdtp_done_text_color_ set because 'd' sorts before 't'.
	 * Within that set the bare name comes first, then _dark and its two variants, then _disabled
	 * and _normal.
	 */
	public static final int mdtp_done_disabled_dark=0x7f0600ca;

	public static final int mdtp_done_text_color=0x7f0600cb;

	public static final int mdtp_done_text_color_dark=0x7f0600cc;

	public static final int mdtp_done_text_color_dark_disabled=0x7f0600cd;

	public static final int mdtp_done_text_color_dark_normal=0x7f0600ce;

	public static final int mdtp_done_text_color_disabled=0x7f0600cf;

	public static final int mdtp_done_text_color_normal=0x7f0600d0;

	public static final int mdtp_light_gray=0x7f0600d1;

	public static final int mdtp_line_background=0x7f0600d2;

	public static final int mdtp_line_dark=0x7f0600d3;

	public static final int mdtp_neutral_pressed=0x7f0600d4;

	public static final int mdtp_numbers_text_color=0x7f0600d5;

	public static final int mdtp_red=0x7f0600d6;

	public static final int mdtp_red_focused=0x7f0600d7;

	public static final int mdtp_transparent_black=0x7f0600d8;

	public static final int mdtp_white=0x7f0600d9;

	/**
	 * The three notification_ ids take 0xda to 0xdc.
	 */
	public static final int notification_action_color_filter=0x7f0600da;

	public static final int notification_icon_bg_color=0x7f0600db;

	public static final int notification_material_background_media_default_color=0x7f0600dc;

	/**
	 * The six place_autocomplete_ ids (0xdd to 0xe2) come before the places_autocomplete_ ids
	 * because '_' (0x5f) sorts below 's' (0x73). The suffixes match, but the ids differ:
	 * place_autocomplete_separator is 0xe2 while places_autocomplete_separator is 0xec.
	 */
	public static final int place_autocomplete_prediction_primary_text=0x7f0600dd;

	public static final int place_autocomplete_prediction_primary_text_highlight=0x7f0600de;

	public static final int place_autocomplete_prediction_secondary_text=0x7f0600df;

	public static final int place_autocomplete_search_hint=0x7f0600e0;

	public static final int place_autocomplete_search_text=0x7f0600e1;

	public static final int place_autocomplete_separator=0x7f0600e2;

	/**
	 * The ten places_autocomplete_ ids start at 0xe3, position 227.
	 */
	public static final int places_autocomplete_error_button=0x7f0600e3;

	public static final int places_autocomplete_error_message=0x7f0600e4;

	public static final int places_autocomplete_fullscreen_background=0x7f0600e5;

	public static final int places_autocomplete_list_background=0x7f0600e6;

	public static final int places_autocomplete_prediction_primary_text=0x7f0600e7;

	public static final int places_autocomplete_prediction_primary_text_highlight=0x7f0600e8;

	public static final int places_autocomplete_prediction_secondary_text=0x7f0600e9;

	public static final int places_autocomplete_search_hint=0x7f0600ea;

	public static final int places_autocomplete_search_text=0x7f0600eb;

	public static final int places_autocomplete_separator=0x7f0600ec;

	/**
	 * In these four places_text_ ids the _26 entries precede _87 within each color, and black
	 * precedes white, giving 0xed to 0xf0.
	 */
	public static final int places_text_black_alpha_26=0x7f0600ed;

	public static final int places_text_black_alpha_87=0x7f0600ee;

	public static final int places_text_white_alpha_26=0x7f0600ef;

	public static final int places_text_white_alpha_87=0x7f0600f0;

	public static final int places_ui_default_primary=0x7f0600f1;

	public static final int places_ui_default_primary_dark=0x7f0600f2;

	public static final int places_ui_default_text=0x7f0600f3;

	/**
	 * pressed_bg is 0xf4, position 244.
	 */
	public static final int pressed_bg=0x7f0600f4;

	/**
	 * The eight primary_ ids run from 0xf5 to 0xfc. primary_dark_ comes before primary_material_,
	 * which comes before primary_text_, by letter order ('d', 'm', 't').
	 */
	public static final int primary_dark_material_dark=0x7f0600f5;

	public static final int primary_dark_material_light=0x7f0600f6;

	public static final int primary_material_dark=0x7f0600f7;

	public static final int primary_material_light=0x7f0600f8;

	public static final int primary_text_default_material_dark=0x7f0600f9;

	public static final int primary_text_default_material_light=0x7f0600fa;

	public static final int primary_text_disabled_material_dark=0x7f0600fb;

	public static final int primary_text_disabled_material_light=0x7f0600fc;

	/**
	 * The quantum_ family starts here: 343 constants from 0xfd to 0x253 (positions 253 to 595),
	 * more than half the class. There is no bare quantum_amber entry, so the family opens with the
	 * 100 shade.
	 */
	public static final int quantum_amber100=0x7f0600fd;

	public static final int quantum_amber200=0x7f0600fe;

	public static final int quantum_amber300=0x7f0600ff;

	public static final int quantum_amber400=0x7f060100;

	/**
	 * The 50 shade lands at 0x101 (position 257), between 400 (0x100) and 500 (0x102), because
	 * names are compared one character at a time.
	 */
	public static final int quantum_amber50=0x7f060101;

	public static final int quantum_amber500=0x7f060102;

	public static final int quantum_amber600=0x7f060103;

	public static final int quantum_amber700=0x7f060104;

	public static final int quantum_amber800=0x7f060105;

	public static final int quantum_amber900=0x7f060106;

	/**
	 * Accent shades sort after all numeric ones, since 'A' (0x41) is above every digit (0x30 to
	 * 0x39). quantum_amberA100 gets 0x107, position 263.
	 */
	public static final int quantum_amberA100=0x7f060107;

	public static final int quantum_amberA200=0x7f060108;

	public static final int quantum_amberA400=0x7f060109;

	public static final int quantum_amberA700=0x7f06010a;

	/**
	 * The five quantum_black_ ids, 0x10b to 0x10f, are ordered by suffix: 100, divider, hint_text,
	 * secondary_text, text.
	 */
	public static final int quantum_black_100=0x7f06010b;

	public static final int quantum_black_divider=0x7f06010c;

	public static final int quantum_black_hint_text=0x7f06010d;

	public static final int quantum_black_secondary_text=0x7f06010e;

	public static final int quantum_black_text=0x7f06010f;

	/**
	 * quantum_bluegrey has a 950 shade after 900 and no accent entries, which gives eleven ids
	 * from 0x110 to 0x11a.
	 */
	public static final int quantum_bluegrey100=0x7f060110;

	public static final int quantum_bluegrey200=0x7f060111;

	public static final int quantum_bluegrey300=0x7f060112;

	public static final int quantum_bluegrey400=0x7f060113;

	public static final int quantum_bluegrey50=0x7f060114;

	public static final int quantum_bluegrey500=0x7f060115;

	public static final int quantum_bluegrey600=0x7f060116;

	public static final int quantum_bluegrey700=0x7f060117;

	public static final int quantum_bluegrey800=0x7f060118;

	public static final int quantum_bluegrey900=0x7f060119;

	public static final int quantum_bluegrey950=0x7f06011a;

	/**
	 * The bare quantum_brown (0x11b) precedes its shades because it is a prefix of them. Like
	 * bluegrey, brown has no A-series.
	 */
	public static final int quantum_brown=0x7f06011b;

	public static final int quantum_brown100=0x7f06011c;

	public static final int quantum_brown200=0x7f06011d;

	public static final int quantum_brown300=0x7f06011e;

	public static final int quantum_brown400=0x7f06011f;

	public static final int quantum_brown50=0x7f060120;

	public static final int quantum_brown500=0x7f060121;

	public static final int quantum_brown600=0x7f060122;

	public static final int quantum_brown700=0x7f060123;

	public static final int quantum_brown800=0x7f060124;

	public static final int quantum_brown900=0x7f060125;

	/**
	 * quantum_cyan follows the full pattern: the bare name, ten numbered shades with 50 after 400,
	 * then A100, A200, A400 and A700. That makes fifteen ids, from 0x126 to 0x134.
	 */
	public static final int quantum_cyan=0x7f060126;

	public static final int quantum_cyan100=0x7f060127;

	public static final int quantum_cyan200=0x7f060128;

	public static final int quantum_cyan300=0x7f060129;

	public static final int quantum_cyan400=0x7f06012a;

	public static final int quantum_cyan50=0x7f06012b;

	public static final int quantum_cyan500=0x7f06012c;

	public static final int quantum_cyan600=0x7f06012d;

	public static final int quantum_cyan700=0x7f06012e;

	public static final int quantum_cyan800=0x7f06012f;

	public static final int quantum_cyan900=0x7f060130;

	public static final int quantum_cyanA100=0x7f060131;

	public static final int quantum_cyanA200=0x7f060132;

	public static final int quantum_cyanA400=0x7f060133;

	public static final int quantum_cyanA700=0x7f060134;

	/**
	 * quantum_deeporange (0x135) sorts ahead of quantum_deeppurple (0x144) on 'o' against 'p'
	 * after the shared deep prefix. Each family has fifteen ids.
	 */
	public static final int quantum_deeporange=0x7f060135;

	public static final int quantum_deeporange100=0x7f060136;

	public static final int quantum_deeporange200=0x7f060137;

	public static final int quantum_deeporange300=0x7f060138;

	public static final int quantum_deeporange400=0x7f060139;

	public static final int quantum_deeporange50=0x7f06013a;

	public static final int quantum_deeporange500=0x7f06013b;

	public static final int quantum_deeporange600=0x7f06013c;

	public static final int quantum_deeporange700=0x7f06013d;

	public static final int quantum_deeporange800=0x7f06013e;

	public static final int quantum_deeporange900=0x7f06013f;

	public static final int quantum_deeporangeA100=0x7f060140;

	public static final int quantum_deeporangeA200=0x7f060141;

	public static final int quantum_deeporangeA400=0x7f060142;

	public static final int quantum_deeporangeA700=0x7f060143;

	public static final int quantum_deeppurple=0x7f060144;

	public static final int quantum_deeppurple100=0x7f060145;

	public static final int quantum_deeppurple200=0x7f060146;

	public static final int quantum_deeppurple300=0x7f060147;

	public static final int quantum_deeppurple400=0x7f060148;

	public static final int quantum_deeppurple50=0x7f060149;

	public static final int quantum_deeppurple500=0x7f06014a;

	public static final int quantum_deeppurple600=0x7f06014b;

	public static final int quantum_deeppurple700=0x7f06014c;

	public static final int quantum_deeppurple800=0x7f06014d;

	public static final int quantum_deeppurple900=0x7f06014e;

	public static final int quantum_deeppurpleA100=0x7f06014f;

	public static final int quantum_deeppurpleA200=0x7f060150;

	public static final int quantum_deeppurpleA400=0x7f060151;

	public static final int quantum_deeppurpleA700=0x7f060152;

	/**
	 * quantum_error_dark and quantum_error_light (0x153 and 0x154) fall between the deep families
	 * and the goog families by letter order.
	 */
	public static final int quantum_error_dark=0x7f060153;

	public static final int quantum_error_light=0x7f060154;

	/**
	 * The four goog families each hold fifteen ids in the same internal order. Matching shades are
	 * therefore exactly fifteen apart: quantum_googblue500 is 0x15b and quantum_googgreen500 is
	 * 0x16a.
	 */
	public static final int quantum_googblue=0x7f060155;

	public static final int quantum_googblue100=0x7f060156;

	public static final int quantum_googblue200=0x7f060157;

	public static final int quantum_googblue300=0x7f060158;

	public static final int quantum_googblue400=0x7f060159;

	public static final int quantum_googblue50=0x7f06015a;

	public static final int quantum_googblue500=0x7f06015b;

	public static final int quantum_googblue600=0x7f06015c;

	public static final int quantum_googblue700=0x7f06015d;

	public static final int quantum_googblue800=0x7f06015e;

	public static final int quantum_googblue900=0x7f06015f;

	public static final int quantum_googblueA100=0x7f060160;

	public static final int quantum_googblueA200=0x7f060161;

	public static final int quantum_googblueA400=0x7f060162;

	public static final int quantum_googblueA700=0x7f060163;

	/**
	 * quantum_googgreen begins at 0x164, fifteen after quantum_googblue at 0x155.
	 */
	public static final int quantum_googgreen=0x7f060164;

	public static final int quantum_googgreen100=0x7f060165;

	public static final int quantum_googgreen200=0x7f060166;

	public static final int quantum_googgreen300=0x7f060167;

	public static final int quantum_googgreen400=0x7f060168;

	public static final int quantum_googgreen50=0x7f060169;

	public static final int quantum_googgreen500=0x7f06016a;

	public static final int quantum_googgreen600=0x7f06016b;

	public static final int quantum_googgreen700=0x7f06016c;

	public static final int quantum_googgreen800=0x7f06016d;

	public static final int quantum_googgreen900=0x7f06016e;

	public static final int quantum_googgreenA100=0x7f06016f;

	public static final int quantum_googgreenA200=0x7f060170;

	public static final int quantum_googgreenA400=0x7f060171;

	public static final int quantum_googgreenA700=0x7f060172;

	/**
	 * quantum_googred500 (0x179) is again fifteen past quantum_googgreen500 (0x16a).
	 */
	public static final int quantum_googred=0x7f060173;

	public static final int quantum_googred100=0x7f060174;

	public static final int quantum_googred200=0x7f060175;

	public static final int quantum_googred300=0x7f060176;

	public static final int quantum_googred400=0x7f060177;

	public static final int quantum_googred50=0x7f060178;

	public static final int quantum_googred500=0x7f060179;

	public static final int quantum_googred600=0x7f06017a;

	public static final int quantum_googred700=0x7f06017b;

	public static final int quantum_googred800=0x7f06017c;

	public static final int quantum_googred900=0x7f06017d;

	public static final int quantum_googredA100=0x7f06017e;

	public static final int quantum_googredA200=0x7f06017f;

	public static final int quantum_googredA400=0x7f060180;

	public static final int quantum_googredA700=0x7f060181;

	/**
	 * quantum_googyellow, at 0x182 to 0x190, is a separate constant from quantum_yellow at 0x245.
	 */
	public static final int quantum_googyellow=0x7f060182;

	public static final int quantum_googyellow100=0x7f060183;

	public static final int quantum_googyellow200=0x7f060184;

	public static final int quantum_googyellow300=0x7f060185;

	public static final int quantum_googyellow400=0x7f060186;

	public static final int quantum_googyellow50=0x7f060187;

	public static final int quantum_googyellow500=0x7f060188;

	public static final int quantum_googyellow600=0x7f060189;

	public static final int quantum_googyellow700=0x7f06018a;

	public static final int quantum_googyellow800=0x7f06018b;

	public static final int quantum_googyellow900=0x7f06018c;

	public static final int quantum_googyellowA100=0x7f06018d;

	public static final int quantum_googyellowA200=0x7f06018e;

	public static final int quantum_googyellowA400=0x7f06018f;

	public static final int quantum_googyellowA700=0x7f060190;

	/**
	 * quantum_grey has a bare entry and ten numbered shades but no A-series, so it uses 0x191 to
	 * 0x19b.
	 */
	public static final int quantum_grey=0x7f060191;

	public static final int quantum_grey100=0x7f060192;

	public static final int quantum_grey200=0x7f060193;

	public static final int quantum_grey300=0x7f060194;

	public static final int quantum_grey400=0x7f060195;

	public static final int quantum_grey50=0x7f060196;

	public static final int quantum_grey500=0x7f060197;

	public static final int quantum_grey600=0x7f060198;

	public static final int quantum_grey700=0x7f060199;

	public static final int quantum_grey800=0x7f06019a;

	public static final int quantum_grey900=0x7f06019b;

	/**
	 * quantum_greyblack1000 (0x19c) and quantum_greywhite1000 (0x19d) follow every quantum_grey
	 * shade because 'b' and 'w' sort above any digit.
	 */
	public static final int quantum_greyblack1000=0x7f06019c;

	public static final int quantum_greywhite1000=0x7f06019d;

	/**
	 * quantum_indigo holds fifteen ids, from 0x19e to 0x1ac.
	 */
	public static final int quantum_indigo=0x7f06019e;

	public static final int quantum_indigo100=0x7f06019f;

	public static final int quantum_indigo200=0x7f0601a0;

	public static final int quantum_indigo300=0x7f0601a1;

	public static final int quantum_indigo400=0x7f0601a2;

	public static final int quantum_indigo50=0x7f0601a3;

	public static final int quantum_indigo500=0x7f0601a4;

	public static final int quantum_indigo600=0x7f0601a5;

	public static final int quantum_indigo700=0x7f0601a6;

	public static final int quantum_indigo800=0x7f0601a7;

	public static final int quantum_indigo900=0x7f0601a8;

	public static final int quantum_indigoA100=0x7f0601a9;

	public static final int quantum_indigoA200=0x7f0601aa;

	public static final int quantum_indigoA400=0x7f0601ab;

	public static final int quantum_indigoA700=0x7f0601ac;

	/**
	 * quantum_lightblue precedes quantum_lightgreen on 'b' against 'g'. Each has fifteen ids.
	 */
	public static final int quantum_lightblue=0x7f0601ad;

	public static final int quantum_lightblue100=0x7f0601ae;

	public static final int quantum_lightblue200=0x7f0601af;

	public static final int quantum_lightblue300=0x7f0601b0;

	public static final int quantum_lightblue400=0x7f0601b1;

	public static final int quantum_lightblue50=0x7f0601b2;

	public static final int quantum_lightblue500=0x7f0601b3;

	public static final int quantum_lightblue600=0x7f0601b4;

	public static final int quantum_lightblue700=0x7f0601b5;

	public static final int quantum_lightblue800=0x7f0601b6;

	public static final int quantum_lightblue900=0x7f0601b7;

	public static final int quantum_lightblueA100=0x7f0601b8;

	public static final int quantum_lightblueA200=0x7f0601b9;

	public static final int quantum_lightblueA400=0x7f0601ba;

	public static final int quantum_lightblueA700=0x7f0601bb;

	/**
	 * quantum_lightgreen starts at 0x1bc, fifteen after quantum_lightblue at 0x1ad.
	 */
	public static final int quantum_lightgreen=0x7f0601bc;

	public static final int quantum_lightgreen100=0x7f0601bd;

	public static final int quantum_lightgreen200=0x7f0601be;

	public static final int quantum_lightgreen300=0x7f0601bf;

	public static final int quantum_lightgreen400=0x7f0601c0;

	public static final int quantum_lightgreen50=0x7f0601c1;

	public static final int quantum_lightgreen500=0x7f0601c2;

	public static final int quantum_lightgreen600=0x7f0601c3;

	public static final int quantum_lightgreen700=0x7f0601c4;

	public static final int quantum_lightgreen800=0x7f0601c5;

	public static final int quantum_lightgreen900=0x7f0601c6;

	public static final int quantum_lightgreenA100=0x7f0601c7;

	public static final int quantum_lightgreenA200=0x7f0601c8;

	public static final int quantum_lightgreenA400=0x7f0601c9;

	public static final int quantum_lightgreenA700=0x7f0601ca;

	/**
	 * quantum_lime (0x1cb) follows all lightgreen names because, after the shared 'li', 'm' sorts
	 * above 'g'.
	 */
	public static final int quantum_lime=0x7f0601cb;

	public static final int quantum_lime100=0x7f0601cc;

	public static final int quantum_lime200=0x7f0601cd;

	public static final int quantum_lime300=0x7f0601ce;

	public static final int quantum_lime400=0x7f0601cf;

	public static final int quantum_lime50=0x7f0601d0;

	public static final int quantum_lime500=0x7f0601d1;

	public static final int quantum_lime600=0x7f0601d2;

	public static final int quantum_lime700=0x7f0601d3;

	public static final int quantum_lime800=0x7f0601d4;

	public static final int quantum_lime900=0x7f0601d5;

	public static final int quantum_limeA100=0x7f0601d6;

	public static final int quantum_limeA200=0x7f0601d7;

	public static final int quantum_limeA400=0x7f0601d8;

	public static final int quantum_limeA700=0x7f0601d9;

	/**
	 * quantum_orange holds fifteen ids, from 0x1da to 0x1e8.
	 */
	public static final int quantum_orange=0x7f0601da;

	public static final int quantum_orange100=0x7f0601db;

	public static final int quantum_orange200=0x7f0601dc;

	public static final int quantum_orange300=0x7f0601dd;

	public static final int quantum_orange400=0x7f0601de;

	public static final int quantum_orange50=0x7f0601df;

	public static final int quantum_orange500=0x7f0601e0;

	public static final int quantum_orange600=0x7f0601e1;

	public static final int quantum_orange700=0x7f0601e2;

	public static final int quantum_orange800=0x7f0601e3;

	public static final int quantum_orange900=0x7f0601e4;

	public static final int quantum_orangeA100=0x7f0601e5;

	public static final int quantum_orangeA200=0x7f0601e6;

	public static final int quantum_orangeA400=0x7f0601e7;

	public static final int quantum_orangeA700=0x7f0601e8;

	/**
	 * quantum_pink holds fifteen ids, from 0x1e9 to 0x1f7.
	 */
	public static final int quantum_pink=0x7f0601e9;

	public static final int quantum_pink100=0x7f0601ea;

	public static final int quantum_pink200=0x7f0601eb;

	public static final int quantum_pink300=0x7f0601ec;

	public static final int quantum_pink400=0x7f0601ed;

	public static final int quantum_pink50=0x7f0601ee;

	public static final int quantum_pink500=0x7f0601ef;

	public static final int quantum_pink600=0x7f0601f0;

	public static final int quantum_pink700=0x7f0601f1;

	public static final int quantum_pink800=0x7f0601f2;

	public static final int quantum_pink900=0x7f0601f3;

	public static final int quantum_pinkA100=0x7f0601f4;

	public static final int quantum_pinkA200=0x7f0601f5;

	public static final int quantum_pinkA400=0x7f0601f6;

	public static final int quantum_pinkA700=0x7f0601f7;

	/**
	 * quantum_purple starts at 0x1f8. Its 700 shade is the first id past 0x1ff, at 0x200, and the
	 * values treat that point like any other.
	 */
	public static final int quantum_purple=0x7f0601f8;

	public static final int quantum_purple100=0x7f0601f9;

	public static final int quantum_purple200=0x7f0601fa;

	public static final int quantum_purple300=0x7f0601fb;

	public static final int quantum_purple400=0x7f0601fc;

	public static final int quantum_purple50=0x7f0601fd;

	public static final int quantum_purple500=0x7f0601fe;

	public static final int quantum_purple600=0x7f0601ff;

	public static final int quantum_purple700=0x7f060200;

	public static final int quantum_purple800=0x7f060201;

	public static final int quantum_purple900=0x7f060202;

	public static final int quantum_purpleA100=0x7f060203;

	public static final int quantum_purpleA200=0x7f060204;

	public static final int quantum_purpleA400=0x7f060205;

	public static final int quantum_purpleA700=0x7f060206;

	/**
	 * quantum_teal holds fifteen ids, from 0x207 to 0x215.
	 */
	public static final int quantum_teal=0x7f060207;

	public static final int quantum_teal100=0x7f060208;

	public static final int quantum_teal200=0x7f060209;

	public static final int quantum_teal300=0x7f06020a;

	public static final int quantum_teal400=0x7f06020b;

	public static final int quantum_teal50=0x7f06020c;

	public static final int quantum_teal500=0x7f06020d;

	public static final int quantum_teal600=0x7f06020e;

	public static final int quantum_teal700=0x7f06020f;

	public static final int quantum_teal800=0x7f060210;

	public static final int quantum_teal900=0x7f060211;

	public static final int quantum_tealA100=0x7f060212;

	public static final int quantum_tealA200=0x7f060213;

	public static final int quantum_tealA400=0x7f060214;

	public static final int quantum_tealA700=0x7f060215;

	/**
	 * The vanilla families for blue, green and red have no bare entry, so each holds fourteen ids
	 * and matching shades are fourteen apart: quantum_vanillablue500 is 0x21b and
	 * quantum_vanillagreen500 is 0x229.
	 */
	public static final int quantum_vanillablue100=0x7f060216;

	public static final int quantum_vanillablue200=0x7f060217;

	public static final int quantum_vanillablue300=0x7f060218;

	public static final int quantum_vanillablue400=0x7f060219;

	public static final int quantum_vanillablue50=0x7f06021a;

	public static final int quantum_vanillablue500=0x7f06021b;

	public static final int quantum_vanillablue600=0x7f06021c;

	public static final int quantum_vanillablue700=0x7f06021d;

	public static final int quantum_vanillablue800=0x7f06021e;

	public static final int quantum_vanillablue900=0x7f06021f;

	public static final int quantum_vanillablueA100=0x7f060220;

	public static final int quantum_vanillablueA200=0x7f060221;

	public static final int quantum_vanillablueA400=0x7f060222;

	public static final int quantum_vanillablueA700=0x7f060223;

	/**
	 * quantum_vanillagreen begins at 0x224, fourteen after quantum_vanillablue100 at 0x216.
	 */
	public static final int quantum_vanillagreen100=0x7f060224;

	public static final int quantum_vanillagreen200=0x7f060225;

	public static final int quantum_vanillagreen300=0x7f060226;

	public static final int quantum_vanillagreen400=0x7f060227;

	public static final int quantum_vanillagreen50=0x7f060228;

	public static final int quantum_vanillagreen500=0x7f060229;

	public static final int quantum_vanillagreen600=0x7f06022a;

	public static final int quantum_vanillagreen700=0x7f06022b;

	public static final int quantum_vanillagreen800=0x7f06022c;

	public static final int quantum_vanillagreen900=0x7f06022d;

	public static final int quantum_vanillagreenA100=0x7f06022e;

	public static final int quantum_vanillagreenA200=0x7f06022f;

	public static final int quantum_vanillagreenA400=0x7f060230;

	public static final int quantum_vanillagreenA700=0x7f060231;

	/**
	 * quantum_vanillared begins at 0x232. Its 500 shade, 0x237, is fourteen past
	 * quantum_vanillagreen500.
	 */
	public static final int quantum_vanillared100=0x7f060232;

	public static final int quantum_vanillared200=0x7f060233;

	public static final int quantum_vanillared300=0x7f060234;

	public static final int quantum_vanillared400=0x7f060235;

	public static final int quantum_vanillared50=0x7f060236;

	public static final int quantum_vanillared500=0x7f060237;

	public static final int quantum_vanillared600=0x7f060238;

	public static final int quantum_vanillared700=0x7f060239;

	public static final int quantum_vanillared800=0x7f06023a;

	public static final int quantum_vanillared900=0x7f06023b;

	public static final int quantum_vanillaredA100=0x7f06023c;

	public static final int quantum_vanillaredA200=0x7f06023d;

	public static final int quantum_vanillaredA400=0x7f06023e;

	public static final int quantum_vanillaredA700=0x7f06023f;

	/**
	 * The five quantum_white_ ids match the five quantum_black_ ones suffix for suffix. Each white
	 * id is therefore 0x135 above its black counterpart; for _text, 0x244 against 0x10f.
	 */
	public static final int quantum_white_100=0x7f060240;

	public static final int quantum_white_divider=0x7f060241;

	public static final int quantum_white_hint_text=0x7f060242;

	public static final int quantum_white_secondary_text=0x7f060243;

	public static final int quantum_white_text=0x7f060244;

	/**
	 * quantum_yellow is the last quantum_ family, with fifteen ids ending at quantum_yellowA700,
	 * 0x253, position 595.
	 */
	public static final int quantum_yellow=0x7f060245;

	public static final int quantum_yellow100=0x7f060246;

	public static final int quantum_yellow200=0x7f060247;

	public static final int quantum_yellow300=0x7f060248;

	public static final int quantum_yellow400=0x7f060249;

	public static final int quantum_yellow50=0x7f06024a;

	public static final int quantum_yellow500=0x7f06024b;

	public static final int quantum_yellow600=0x7f06024c;

	public static final int quantum_yellow700=0x7f06024d;

	public static final int quantum_yellow800=0x7f06024e;

	public static final int quantum_yellow900=0x7f06024f;

	public static final int quantum_yellowA100=0x7f060250;

	public static final int quantum_yellowA200=0x7f060251;

	public static final int quantum_yellowA400=0x7f060252;

	public static final int quantum_yellowA700=0x7f060253;

	/**
	 * red_light takes 0x254 (position 596), directly after the quantum_ block.
	 */
	public static final int red_light=0x7f060254;

	public static final int ripple_material_dark=0x7f060255;

	public static final int ripple_material_light=0x7f060256;

	/**
	 * schedule_blue is 0x257, position 599.
	 */
	public static final int schedule_blue=0x7f060257;

	/**
	 * The eight secondaryColor names run from 0x258 to 0x25f. The bare name comes first, then 2, 3
	 * and 4 because digits precede letters, then Dark, FullLight, Light and UltraLight.
	 * secondaryColor itself is position 600.
	 */
	public static final int secondaryColor=0x7f060258;

	public static final int secondaryColor2=0x7f060259;

	public static final int secondaryColor3=0x7f06025a;

	public static final int secondaryColor4=0x7f06025b;

	public static final int secondaryColorDark=0x7f06025c;

	public static final int secondaryColorFullLight=0x7f06025d;

	public static final int secondaryColorLight=0x7f06025e;

	public static final int secondaryColorUltraLight=0x7f06025f;

	/**
	 * The underscored secondary_text_ names follow every camel-case secondaryColor name because
	 * '_' (0x5f) is above 'C' (0x43).
	 */
	public static final int secondary_text_default_material_dark=0x7f060260;

	public static final int secondary_text_default_material_light=0x7f060261;

	public static final int secondary_text_disabled_material_dark=0x7f060262;

	public static final int secondary_text_disabled_material_light=0x7f060263;

	/**
	 * shadow (0x264, position 612), slate_50 and snackbar_red are ordered by their second letters
	 * 'h', 'l' and 'n'.
	 */
	public static final int shadow=0x7f060264;

	public static final int slate_50=0x7f060265;

	public static final int snackbar_red=0x7f060266;

	/**
	 * The six switch_thumb_ ids, 0x267 to 0x26c, go disabled, then material, then normal, each as
	 * a dark and light pair.
	 */
	public static final int switch_thumb_disabled_material_dark=0x7f060267;

	public static final int switch_thumb_disabled_material_light=0x7f060268;

	public static final int switch_thumb_material_dark=0x7f060269;

	public static final int switch_thumb_material_light=0x7f06026a;

	public static final int switch_thumb_normal_material_dark=0x7f06026b;

	public static final int switch_thumb_normal_material_light=0x7f06026c;

	/**
	 * test is 0x26d, position 621.
	 */
	public static final int test=0x7f06026d;

	/**
	 * The nine textColor names run from 0x26e to 0x276, positions 622 to 630. The bare name is
	 * followed by Hint, Primary with its 2, Dark and Light variants, Secondary, SecondaryDark, and
	 * then White.
	 */
	public static final int textColor=0x7f06026e;

	public static final int textColorHint=0x7f06026f;

	public static final int textColorPrimary=0x7f060270;

	public static final int textColorPrimary2=0x7f060271;

	public static final int textColorPrimaryDark=0x7f060272;

	public static final int textColorPrimaryLight=0x7f060273;

	public static final int textColorSecondary=0x7f060274;

	public static final int textColorSecondaryDark=0x7f060275;

	public static final int textColorWhite=0x7f060276;

	/**
	 * toolbar_color_default is 0x277, position 631. It sorts before tooltip_ because 'l' precedes
	 * 't'.
	 */
	public static final int toolbar_color_default=0x7f060277;

	public static final int tooltip_background_dark=0x7f060278;

	public static final int tooltip_background_light=0x7f060279;

	/**
	 * transparent (0x27a) and transparentColorBlack (0x27b) are distinct ids, with the shorter
	 * name first as a prefix.
	 */
	public static final int transparent=0x7f06027a;

	public static final int transparentColorBlack=0x7f06027b;

	/**
	 * white (0x27c) is its own id, separate from quantum_white_text and bt_white; each name maps
	 * to a different number.
	 */
	public static final int white=0x7f06027c;

	/**
	 * This is the last constant: 0x7f06027d is the base plus 637, or 2131100285 in decimal. That
	 * gives 638 ids with no gaps from 0x7f060000 up to this one. Since every value is copied into
	 * the classes that use it, changing any number here means those classes must be recompiled.
	 */
	public static final int windowBackground=0x7f06027d;
}
