/*
 * Maps readable names to fixed int identifiers for string resources, one public static final int
 * per entry. Other code passes these ints to the platform's resource calls, such as
 * Context.getString, Resources.getString or TextView.setText(int), and receives the localized
 * text. It never spells string keys or holds text itself. The class has no methods and no mutable
 * state. Each field is a compile-time constant, which javac copies into every class that reads it,
 * so a value here must match the resource table packaged with the app. Every value shares the high
 * half 0x7f0f, and the low half runs from 0x0000 to 0x0285.
 */
package com.telvolio;

/**
 * Final, so it cannot be subclassed. Callers read its fields statically as R$string.name. Reading
 * a constant variable does not trigger class initialization, because the value is already copied
 * into the caller. This class therefore need not even be loaded when callers only read these ints.
 */
public final class R$string {
    /**
     * Lowest value in the table. 0x7f0f0000 is 32527 × 65536 = 2131689472 in decimal, so an id
     * seen in decimal in a debugger can be matched here by subtracting that base. Because every
     * value starts at this base, none is 0 or negative. A caller that uses 0 to mean "no text"
     * cannot collide with any entry here.
     */
    public static final int abc_action_bar_home_description = 0x7f0f0000;
    /**
     * Values mostly rise by one in name order. Here 0x7f0f0001 is 2131689472 + 1 = 2131689473. Do
     * not rely on that step everywhere, because several groups below break it.
     */
    public static final int abc_action_bar_up_description = 0x7f0f0001;
    public static final int abc_action_menu_overflow_description = 0x7f0f0002;
    public static final int abc_action_mode_done = 0x7f0f0003;
    public static final int abc_activity_chooser_view_see_all = 0x7f0f0004;
    public static final int abc_activitychooserview_choose_application = 0x7f0f0005;
    public static final int abc_capital_off = 0x7f0f0006;
    public static final int abc_capital_on = 0x7f0f0007;
    /**
     * The twelve abc_font_family_* entries take the consecutive values 0x08 through 0x13, in name
     * order. They are ordinary string ids like the rest; the int says nothing about fonts by
     * itself.
     */
    public static final int abc_font_family_body_1_material = 0x7f0f0008;
    public static final int abc_font_family_body_2_material = 0x7f0f0009;
    public static final int abc_font_family_button_material = 0x7f0f000a;
    public static final int abc_font_family_caption_material = 0x7f0f000b;
    public static final int abc_font_family_display_1_material = 0x7f0f000c;
    public static final int abc_font_family_display_2_material = 0x7f0f000d;
    public static final int abc_font_family_display_3_material = 0x7f0f000e;
    public static final int abc_font_family_display_4_material = 0x7f0f000f;
    public static final int abc_font_family_headline_material = 0x7f0f0010;
    public static final int abc_font_family_menu_material = 0x7f0f0011;
    public static final int abc_font_family_subhead_material = 0x7f0f0012;
    public static final int abc_font_family_title_material = 0x7f0f0013;
    /**
     * The abc_search* and abc_searchview_* entries run from 0x14 to 0x19 without gaps. A caller
     * must name each one; no arithmetic between neighbours is guaranteed to stay valid if the
     * table changes.
     */
    public static final int abc_search_hint = 0x7f0f0014;
    public static final int abc_searchview_description_clear = 0x7f0f0015;
    public static final int abc_searchview_description_query = 0x7f0f0016;
    public static final int abc_searchview_description_search = 0x7f0f0017;
    public static final int abc_searchview_description_submit = 0x7f0f0018;
    public static final int abc_searchview_description_voice = 0x7f0f0019;
    public static final int abc_shareactionprovider_share_with = 0x7f0f001a;
    public static final int abc_shareactionprovider_share_with_application = 0x7f0f001b;
    public static final int abc_toolbar_collapse_description = 0x7f0f001c;
    /**
     * Numbering continues across prefix groups. abc_toolbar_collapse_description ends at 0x1c, and
     * acc_label_card_number picks up at 0x1d. The prefix therefore marks no boundary in the ids.
     */
    public static final int acc_label_card_number = 0x7f0f001d;
    public static final int acc_label_expiry_date = 0x7f0f001e;
    public static final int acc_label_zip = 0x7f0f001f;
    public static final int acc_label_zip_short = 0x7f0f0020;
    /**
     * 0x21 = 33, so this id equals 2131689472 + 33 = 2131689505 in decimal.
     */
    public static final int activity_login_btn_request_demo = 0x7f0f0021;
    public static final int add_card = 0x7f0f0022;
    public static final int add_card_cvv = 0x7f0f0023;
    public static final int add_card_expdate = 0x7f0f0024;
    public static final int add_card_number = 0x7f0f0025;
    public static final int add_card_ownername = 0x7f0f0026;
    /**
     * First break in value order. add_card_payment_method holds 0x28 although it is listed before
     * add_card_title, which holds 0x27. Sorted by value, the add_card group reads cvv 0x23,
     * expdate 0x24, number 0x25, ownername 0x26, title 0x27, payment_method 0x28. Code that
     * assumes name order equals id order would pick the wrong text here.
     */
    public static final int add_card_payment_method = 0x7f0f0028;
    public static final int add_card_title = 0x7f0f0027;
    /**
     * The address_* group runs from 0x29 to 0x54, which is 44 entries (0x54 − 0x29 + 1). The
     * *_optional variants always sit right after their plain label, for example address_label_city
     * 0x33 and address_label_city_optional 0x34.
     */
    public static final int address_city_required = 0x7f0f0029;
    public static final int address_county_required = 0x7f0f002a;
    public static final int address_label_address = 0x7f0f002b;
    public static final int address_label_address_line1 = 0x7f0f002c;
    public static final int address_label_address_line1_optional = 0x7f0f002d;
    public static final int address_label_address_line2 = 0x7f0f002e;
    public static final int address_label_address_line2_optional = 0x7f0f002f;
    public static final int address_label_address_optional = 0x7f0f0030;
    public static final int address_label_apt = 0x7f0f0031;
    public static final int address_label_apt_optional = 0x7f0f0032;
    public static final int address_label_city = 0x7f0f0033;
    public static final int address_label_city_optional = 0x7f0f0034;
    public static final int address_label_country = 0x7f0f0035;
    public static final int address_label_county = 0x7f0f0036;
    public static final int address_label_county_optional = 0x7f0f0037;
    public static final int address_label_name = 0x7f0f0038;
    public static final int address_label_name_optional = 0x7f0f0039;
    public static final int address_label_phone_number = 0x7f0f003a;
    public static final int address_label_phone_number_optional = 0x7f0f003b;
    public static final int address_label_postal_code = 0x7f0f003c;
    public static final int address_label_postal_code_optional = 0x7f0f003d;
    public static final int address_label_postcode = 0x7f0f003e;
    public static final int address_label_postcode_optional = 0x7f0f003f;
    public static final int address_label_province = 0x7f0f0040;
    public static final int address_label_province_optional = 0x7f0f0041;
    public static final int address_label_region_generic = 0x7f0f0042;
    public static final int address_label_region_generic_optional = 0x7f0f0043;
    public static final int address_label_state = 0x7f0f0044;
    public static final int address_label_state_optional = 0x7f0f0045;
    public static final int address_label_zip_code = 0x7f0f0046;
    public static final int address_label_zip_code_optional = 0x7f0f0047;
    public static final int address_label_zip_postal_code = 0x7f0f0048;
    public static final int address_label_zip_postal_code_optional = 0x7f0f0049;
    /**
     * The address_*_required and address_*_invalid entries continue the same run, 0x4a through
     * 0x54. Each stays a separate id, so a caller chooses between required and invalid by naming
     * the field, not by offset.
     */
    public static final int address_name_required = 0x7f0f004a;
    public static final int address_phone_number_required = 0x7f0f004b;
    public static final int address_postal_code_invalid = 0x7f0f004c;
    public static final int address_postcode_invalid = 0x7f0f004d;
    public static final int address_province_required = 0x7f0f004e;
    public static final int address_region_generic_required = 0x7f0f004f;
    public static final int address_required = 0x7f0f0050;
    public static final int address_shipping_address = 0x7f0f0051;
    public static final int address_state_required = 0x7f0f0052;
    public static final int address_zip_invalid = 0x7f0f0053;
    public static final int address_zip_postal_invalid = 0x7f0f0054;
    public static final int amex_short = 0x7f0f0055;
    /**
     * app_name is 0x56 = 86, so its decimal id is 2131689472 + 86 = 2131689558.
     */
    public static final int app_name = 0x7f0f0056;
    public static final int appbar_scrolling_view_behavior = 0x7f0f0057;
    public static final int application_not_found = 0x7f0f0058;
    public static final int application_not_installed = 0x7f0f0059;
    /**
     * The thirteen booking_activity_* entries occupy 0x5a to 0x66 in name order (0x66 − 0x5a + 1 =
     * 13).
     */
    public static final int booking_activity_bookingcancelled = 0x7f0f005a;
    public static final int booking_activity_bookingcancelledmsg = 0x7f0f005b;
    public static final int booking_activity_cancellation_msg = 0x7f0f005c;
    public static final int booking_activity_canceltrip = 0x7f0f005d;
    public static final int booking_activity_driver_arrived = 0x7f0f005e;
    public static final int booking_activity_driver_onway = 0x7f0f005f;
    public static final int booking_activity_dropoff_updateddriver = 0x7f0f0060;
    public static final int booking_activity_nodropoffmsg = 0x7f0f0061;
    public static final int booking_activity_partnerstartedtrip = 0x7f0f0062;
    public static final int booking_activity_timeelapsed = 0x7f0f0063;
    public static final int booking_activity_tripcompleted = 0x7f0f0064;
    public static final int booking_activity_tripended = 0x7f0f0065;
    public static final int booking_activity_tripstarted = 0x7f0f0066;
    public static final int bottom_sheet_behavior = 0x7f0f0067;
    /**
     * The bt_* group spans 0x68 to 0x9c, 53 entries (0x9c − 0x68 = 52, plus one). It has no gaps
     * and no reordering, so within it name order and value order agree.
     */
    public static final int bt_add_card = 0x7f0f0068;
    public static final int bt_card_details = 0x7f0f0069;
    public static final int bt_card_not_accepted = 0x7f0f006a;
    public static final int bt_card_number_invalid = 0x7f0f006b;
    public static final int bt_card_number_required = 0x7f0f006c;
    public static final int bt_cid = 0x7f0f006d;
    public static final int bt_confirm = 0x7f0f006e;
    public static final int bt_confirm_enrollment = 0x7f0f006f;
    public static final int bt_country_code_invalid = 0x7f0f0070;
    public static final int bt_country_code_required = 0x7f0f0071;
    public static final int bt_cvc = 0x7f0f0072;
    public static final int bt_cvn = 0x7f0f0073;
    public static final int bt_cvv = 0x7f0f0074;
    public static final int bt_cvv_invalid = 0x7f0f0075;
    public static final int bt_cvv_required = 0x7f0f0076;
    /**
     * The bt_descriptor_* entries run 0x77 to 0x83, thirteen consecutive ids. Code that picks one
     * by a runtime key must map that key to a field name explicitly, because these ints carry no
     * link to the key.
     */
    public static final int bt_descriptor_amex = 0x7f0f0077;
    public static final int bt_descriptor_android_pay = 0x7f0f0078;
    public static final int bt_descriptor_diners = 0x7f0f0079;
    public static final int bt_descriptor_discover = 0x7f0f007a;
    public static final int bt_descriptor_google_pay = 0x7f0f007b;
    public static final int bt_descriptor_jcb = 0x7f0f007c;
    public static final int bt_descriptor_maestro = 0x7f0f007d;
    public static final int bt_descriptor_mastercard = 0x7f0f007e;
    public static final int bt_descriptor_pay_with_venmo = 0x7f0f007f;
    public static final int bt_descriptor_paypal = 0x7f0f0080;
    public static final int bt_descriptor_unionpay = 0x7f0f0081;
    public static final int bt_descriptor_unknown = 0x7f0f0082;
    public static final int bt_descriptor_visa = 0x7f0f0083;
    /**
     * bt_expiration_invalid at 0x84 and bt_expiration_required at 0x85 are adjacent but distinct.
     * Passing the wrong one still resolves to valid text, so the compiler cannot catch such a
     * swap.
     */
    public static final int bt_expiration_invalid = 0x7f0f0084;
    public static final int bt_expiration_required = 0x7f0f0085;
    public static final int bt_form_hint_card_number = 0x7f0f0086;
    public static final int bt_form_hint_country_code = 0x7f0f0087;
    public static final int bt_form_hint_cvv = 0x7f0f0088;
    public static final int bt_form_hint_expiration = 0x7f0f0089;
    public static final int bt_form_hint_mobile_number = 0x7f0f008a;
    public static final int bt_form_hint_postal_code = 0x7f0f008b;
    public static final int bt_mobile_number_invalid = 0x7f0f008c;
    public static final int bt_mobile_number_required = 0x7f0f008d;
    /**
     * bt_month 0x8e and bt_year 0x9c are far apart in value even though both label date parts.
     * Only the names relate them.
     */
    public static final int bt_month = 0x7f0f008e;
    public static final int bt_next = 0x7f0f008f;
    public static final int bt_other = 0x7f0f0090;
    public static final int bt_postal_code_invalid = 0x7f0f0091;
    public static final int bt_postal_code_required = 0x7f0f0092;
    public static final int bt_recent = 0x7f0f0093;
    public static final int bt_scan_with_card_io = 0x7f0f0094;
    public static final int bt_select_payment_method = 0x7f0f0095;
    public static final int bt_sms_code = 0x7f0f0096;
    public static final int bt_sms_code_required = 0x7f0f0097;
    public static final int bt_sms_code_sent_to = 0x7f0f0098;
    public static final int bt_unionpay_mobile_number_explanation = 0x7f0f0099;
    public static final int bt_unionpay_sms_code_invalid = 0x7f0f009a;
    public static final int bt_use_a_different_phone_number = 0x7f0f009b;
    public static final int bt_year = 0x7f0f009c;
    /**
     * 0x9d = 157, so this id is 2131689472 + 157 = 2131689629.
     */
    public static final int call_drivers = 0x7f0f009d;
    public static final int call_permission_denied = 0x7f0f009e;
    public static final int cancel_capital = 0x7f0f009f;
    public static final int card_number_hint = 0x7f0f00a0;
    public static final int change_pass_confirmpass = 0x7f0f00a1;
    public static final int change_pass_existingpass = 0x7f0f00a2;
    public static final int change_pass_newpass = 0x7f0f00a3;
    public static final int change_pass_updatepass = 0x7f0f00a4;
    public static final int character_counter_pattern = 0x7f0f00a5;
    public static final int codeverification_dialog_msg = 0x7f0f00a6;
    public static final int codeverification_msg = 0x7f0f00a7;
    /**
     * The com_facebook_* entries run from 0xa8 to 0xbe, 23 consecutive values in name order.
     */
    public static final int com_facebook_device_auth_instructions = 0x7f0f00a8;
    public static final int com_facebook_image_download_unknown_error = 0x7f0f00a9;
    public static final int com_facebook_internet_permission_error_message = 0x7f0f00aa;
    public static final int com_facebook_internet_permission_error_title = 0x7f0f00ab;
    public static final int com_facebook_like_button_liked = 0x7f0f00ac;
    public static final int com_facebook_like_button_not_liked = 0x7f0f00ad;
    public static final int com_facebook_loading = 0x7f0f00ae;
    public static final int com_facebook_loginview_cancel_action = 0x7f0f00af;
    public static final int com_facebook_loginview_log_in_button = 0x7f0f00b0;
    public static final int com_facebook_loginview_log_in_button_continue = 0x7f0f00b1;
    public static final int com_facebook_loginview_log_in_button_long = 0x7f0f00b2;
    public static final int com_facebook_loginview_log_out_action = 0x7f0f00b3;
    public static final int com_facebook_loginview_log_out_button = 0x7f0f00b4;
    public static final int com_facebook_loginview_logged_in_as = 0x7f0f00b5;
    public static final int com_facebook_loginview_logged_in_using_facebook = 0x7f0f00b6;
    public static final int com_facebook_send_button_text = 0x7f0f00b7;
    public static final int com_facebook_share_button_text = 0x7f0f00b8;
    public static final int com_facebook_smart_device_instructions = 0x7f0f00b9;
    public static final int com_facebook_smart_device_instructions_or = 0x7f0f00ba;
    public static final int com_facebook_smart_login_confirmation_cancel = 0x7f0f00bb;
    public static final int com_facebook_smart_login_confirmation_continue_as = 0x7f0f00bc;
    public static final int com_facebook_smart_login_confirmation_title = 0x7f0f00bd;
    public static final int com_facebook_tooltip_default = 0x7f0f00be;
    /**
     * Second reordered block. common_agree is 0xc3 and common_cancel is 0xc4, while common_confirm
     * 0xbf, common_done 0xc0 and common_edit 0xc1 come later in the listing but earlier in value.
     * Sorted by value the block reads confirm, done, edit, na, agree, cancel, then the
     * google_play_services entries from 0xc5.
     */
    public static final int common_agree = 0x7f0f00c3;
    public static final int common_cancel = 0x7f0f00c4;
    public static final int common_confirm = 0x7f0f00bf;
    public static final int common_done = 0x7f0f00c0;
    public static final int common_edit = 0x7f0f00c1;
    /**
     * The common_google_play_services_* entries take 0xc5 through 0xd3 in name order, fifteen ids,
     * immediately after common_cancel at 0xc4.
     */
    public static final int common_google_play_services_enable_button = 0x7f0f00c5;
    public static final int common_google_play_services_enable_text = 0x7f0f00c6;
    public static final int common_google_play_services_enable_title = 0x7f0f00c7;
    public static final int common_google_play_services_install_button = 0x7f0f00c8;
    public static final int common_google_play_services_install_text = 0x7f0f00c9;
    public static final int common_google_play_services_install_title = 0x7f0f00ca;
    public static final int common_google_play_services_notification_channel_name = 0x7f0f00cb;
    public static final int common_google_play_services_notification_ticker = 0x7f0f00cc;
    public static final int common_google_play_services_unknown_issue = 0x7f0f00cd;
    public static final int common_google_play_services_unsupported_text = 0x7f0f00ce;
    public static final int common_google_play_services_update_button = 0x7f0f00cf;
    public static final int common_google_play_services_update_text = 0x7f0f00d0;
    public static final int common_google_play_services_update_title = 0x7f0f00d1;
    public static final int common_google_play_services_updating_text = 0x7f0f00d2;
    public static final int common_google_play_services_wear_update_text = 0x7f0f00d3;
    public static final int common_later = 0x7f0f00d4;
    /**
     * common_na is 0xc2. By value it sits between common_edit 0xc1 and common_agree 0xc3, although
     * alphabetically it comes after common_later.
     */
    public static final int common_na = 0x7f0f00c2;
    /**
     * After common_na the common_* run resumes in name order at common_next 0xd5 and continues to
     * common_yes at 0xe0.
     */
    public static final int common_next = 0x7f0f00d5;
    public static final int common_no = 0x7f0f00d6;
    public static final int common_now = 0x7f0f00d7;
    public static final int common_ok = 0x7f0f00d8;
    public static final int common_open_on_phone = 0x7f0f00d9;
    public static final int common_save = 0x7f0f00da;
    public static final int common_sign_up = 0x7f0f00db;
    public static final int common_signin_button_text = 0x7f0f00dc;
    public static final int common_signin_button_text_long = 0x7f0f00dd;
    public static final int common_skip = 0x7f0f00de;
    public static final int common_submit = 0x7f0f00df;
    public static final int common_yes = 0x7f0f00e0;
    /**
     * 0xe1 = 225, so confirm_destination_title decodes to 2131689472 + 225 = 2131689697 in
     * decimal.
     */
    public static final int confirm_destination_title = 0x7f0f00e1;
    public static final int confirm_dropoff_address = 0x7f0f00e2;
    /**
     * confirm_dropoff_fenceerror holds 0xe4 while the next field, confirm_dropoff_searchhint,
     * holds 0xe3. Listing order again differs from value order.
     */
    public static final int confirm_dropoff_fenceerror = 0x7f0f00e4;
    public static final int confirm_dropoff_searchhint = 0x7f0f00e3;
    /**
     * confirm_pickup resumes at 0xe5, one past the larger of the two swapped values above.
     */
    public static final int confirm_pickup = 0x7f0f00e5;
    public static final int confirmdropoffaddressactivity_toolbar_title = 0x7f0f00e6;
    public static final int createprofilefragment_link_privpolicy_txt = 0x7f0f00e7;
    public static final int createprofilefragment_link_termcond_txt = 0x7f0f00e8;
    public static final int customer_support_OR = 0x7f0f00e9;
    public static final int customer_support_call = 0x7f0f00ea;
    public static final int customer_support_feedback_et = 0x7f0f00eb;
    public static final int customer_support_msg = 0x7f0f00ec;
    public static final int customer_support_title = 0x7f0f00ed;
    public static final int customersupport_message = 0x7f0f00ee;
    public static final int customersupportactivity_toast_msg = 0x7f0f00ef;
    public static final int cvc_amex_hint = 0x7f0f00f0;
    public static final int cvc_multiline_helper = 0x7f0f00f1;
    public static final int cvc_multiline_helper_amex = 0x7f0f00f2;
    public static final int cvc_number_hint = 0x7f0f00f3;
    /**
     * default_web_client_id is 0xf4. Like every entry, the int only names the resource; the text
     * it refers to lives in the packaged resources, not in this class.
     */
    public static final int default_web_client_id = 0x7f0f00f4;
    /**
     * The dialog_* entries are not numbered in name order. dialog_fullscreen_language_title is
     * 0xf5 and dialog_phone_verification_msg is 0xf6; both are lower than
     * dialog_admin_notification at 0xf7. The remaining dialog_* fields then rise one by one to
     * 0x10b.
     */
    public static final int dialog_admin_notification = 0x7f0f00f7;
    public static final int dialog_canceljob_msg = 0x7f0f00f8;
    public static final int dialog_canceljob_title = 0x7f0f00f9;
    public static final int dialog_canceljob_title1 = 0x7f0f00fa;
    public static final int dialog_confirmloc_msg = 0x7f0f00fb;
    public static final int dialog_confirmloc_title = 0x7f0f00fc;
    /**
     * 0xf5 places this entry directly after default_web_client_id 0xf4 by value, even though it is
     * listed after dialog_confirmloc_title 0xfc.
     */
    public static final int dialog_fullscreen_language_title = 0x7f0f00f5;
    public static final int dialog_gps_enable = 0x7f0f00fd;
    public static final int dialog_gps_msg = 0x7f0f00fe;
    public static final int dialog_gps_title = 0x7f0f00ff;
    /**
     * 0xf6 is the second of the two dialog_* ids taken out of alphabetical order.
     * dialog_promo_apply continues the ordered run at 0x100.
     */
    public static final int dialog_phone_verification_msg = 0x7f0f00f6;
    public static final int dialog_promo_apply = 0x7f0f0100;
    public static final int dialog_promo_hint = 0x7f0f0101;
    public static final int dialog_promo_title = 0x7f0f0102;
    public static final int dialog_promosuccess_msg = 0x7f0f0103;
    public static final int dialog_promosuccess_title = 0x7f0f0104;
    /**
     * dialogfeedback_title through dialoglogout_title occupy 0x105 to 0x10b. The missing
     * underscore after "dialog" is part of the names and callers must spell it the same way.
     */
    public static final int dialogfeedback_title = 0x7f0f0105;
    public static final int dialogforgotpass_msg = 0x7f0f0106;
    public static final int dialogforgotpass_msg1 = 0x7f0f0107;
    public static final int dialogforgotpass_title = 0x7f0f0108;
    public static final int dialogforgotpass_title1 = 0x7f0f0109;
    public static final int dialoglogout_msg = 0x7f0f010a;
    public static final int dialoglogout_title = 0x7f0f010b;
    public static final int emergency = 0x7f0f010c;
    public static final int ending_in = 0x7f0f010d;
    public static final int enter_valid_card = 0x7f0f010e;
    public static final int error = 0x7f0f010f;
    /**
     * error_accept_toc holds 0x122 although it is listed first in the error_* group.
     * error_address_empty at 0x110 is where the ordered run starts.
     */
    public static final int error_accept_toc = 0x7f0f0122;
    public static final int error_address_empty = 0x7f0f0110;
    public static final int error_email_empty = 0x7f0f0111;
    public static final int error_email_format = 0x7f0f0112;
    public static final int error_field_confirmpassword = 0x7f0f0113;
    public static final int error_field_empty = 0x7f0f0114;
    /**
     * error_field_empty_newpassword 0x123, error_field_empty_oldpassword 0x124 and
     * error_field_empty_retrypassword 0x125 follow error_accept_toc by value. They are interleaved
     * by name with error_field_empty_pincode 0x115.
     */
    public static final int error_field_empty_newpassword = 0x7f0f0123;
    public static final int error_field_empty_oldpassword = 0x7f0f0124;
    public static final int error_field_empty_pincode = 0x7f0f0115;
    public static final int error_field_empty_retrypassword = 0x7f0f0125;
    public static final int error_field_pin = 0x7f0f0116;
    public static final int error_first_name_empty = 0x7f0f0117;
    public static final int error_firstname_length = 0x7f0f0118;
    public static final int error_internet_connectivity = 0x7f0f0119;
    public static final int error_last_name_empty = 0x7f0f011a;
    public static final int error_lastname_length = 0x7f0f011b;
    public static final int error_number_invalid = 0x7f0f011c;
    public static final int error_number_length = 0x7f0f011d;
    public static final int error_pass_empty = 0x7f0f011e;
    public static final int error_password_length = 0x7f0f011f;
    /**
     * error_password_min_length is 0x126, placed after the three error_field_empty_*password ids
     * by value. error_password_length, listed just above, is 0x11f.
     */
    public static final int error_password_min_length = 0x7f0f0126;
    public static final int error_phone_number_1 = 0x7f0f0120;
    public static final int error_picture_not_selected = 0x7f0f0121;
    /**
     * error_try_again at 0x127 closes the error block. Its value is 2131689472 + 295 = 2131689767
     * in decimal.
     */
    public static final int error_try_again = 0x7f0f0127;
    public static final int expiry_date_hint = 0x7f0f0128;
    public static final int expiry_label_short = 0x7f0f0129;
    /**
     * facebook_app_id is 0x12a, fb_login_protocol_scheme is 0x12f and firebase_database_url is
     * 0x143. Within this class they are plain ints like the rest; nothing here reads or exposes
     * their text.
     */
    public static final int facebook_app_id = 0x7f0f012a;
    public static final int fastscroll__app_name = 0x7f0f012b;
    public static final int fb_account_linked = 0x7f0f012c;
    public static final int fb_account_not_exist_error = 0x7f0f012d;
    public static final int fb_email_not_found_error = 0x7f0f012e;
    public static final int fb_login_protocol_scheme = 0x7f0f012f;
    public static final int fcm_fallback_notification_channel_label = 0x7f0f0130;
    public static final int feedback_activity_card = 0x7f0f0131;
    public static final int feedback_activity_cash = 0x7f0f0132;
    public static final int feedback_activity_currency = 0x7f0f0133;
    /**
     * feedback_activity_msg holds 0x140, the highest in the feedback_activity_* group, though it
     * sits mid-listing. The others run 0x131 to 0x13f in name order.
     */
    public static final int feedback_activity_msg = 0x7f0f0140;
    public static final int feedback_activity_payment_fail = 0x7f0f0134;
    public static final int feedback_activity_payment_fail_title = 0x7f0f0135;
    public static final int feedback_activity_promodeduction = 0x7f0f0136;
    public static final int feedback_activity_promowalletdeduction = 0x7f0f0137;
    public static final int feedback_activity_ratedriver = 0x7f0f0138;
    public static final int feedback_activity_title = 0x7f0f0139;
    public static final int feedback_activity_tobepaid = 0x7f0f013a;
    public static final int feedback_activity_totalfare = 0x7f0f013b;
    public static final int feedback_activity_totalfare_price = 0x7f0f013c;
    public static final int feedback_activity_tripid = 0x7f0f013d;
    public static final int feedback_activity_waitfeedback = 0x7f0f013e;
    public static final int feedback_activity_walletdeduction = 0x7f0f013f;
    /**
     * feedbackactivity_invoicemsg1_promoanddues is 0x142 and the next field,
     * feedbackactivity_invoicemsg_dues, is 0x141. Sorted by value, _dues comes first.
     */
    public static final int feedbackactivity_invoicemsg1_promoanddues = 0x7f0f0142;
    public static final int feedbackactivity_invoicemsg_dues = 0x7f0f0141;
    public static final int firebase_database_url = 0x7f0f0143;
    public static final int font_fontFamily_medium = 0x7f0f0144;
    public static final int forgot_password_msg = 0x7f0f0145;
    public static final int forgot_password_phone_lbl = 0x7f0f0146;
    public static final int forgot_password_retrieve_pass = 0x7f0f0147;
    /**
     * Weekday entries are scattered by name: fri 0x148, mon 0x1dc, sat 0x228, sun 0x24d, thu
     * 0x25a, tue 0x269, wed 0x283. Their ids do not follow weekday order, so a caller cannot step
     * from one day to the next by adding to the id.
     */
    public static final int fri = 0x7f0f0148;
    public static final int gcm_defaultSenderId = 0x7f0f0149;
    public static final int go_to_settings = 0x7f0f014a;
    public static final int google_api_client_error = 0x7f0f014b;
    /**
     * google_api_key through google_storage_bucket lie between 0x14c and 0x151. As ints they are
     * used only to request the stored text from the resource system.
     */
    public static final int google_api_key = 0x7f0f014c;
    public static final int google_app_id = 0x7f0f014d;
    public static final int google_crash_reporting_api_key = 0x7f0f014e;
    public static final int google_key = 0x7f0f014f;
    public static final int google_play_not_found = 0x7f0f0150;
    public static final int google_storage_bucket = 0x7f0f0151;
    /**
     * The history_details_* entries run 0x152 to 0x15f. The fourteen ids are in name order and
     * carry no ordering of the invoice lines they may label.
     */
    public static final int history_details_bankcharges = 0x7f0f0152;
    public static final int history_details_basefare = 0x7f0f0153;
    public static final int history_details_bookingtime = 0x7f0f0154;
    public static final int history_details_completedtime = 0x7f0f0155;
    public static final int history_details_distance = 0x7f0f0156;
    public static final int history_details_drivername = 0x7f0f0157;
    public static final int history_details_paymentmethod = 0x7f0f0158;
    public static final int history_details_promo = 0x7f0f0159;
    public static final int history_details_servicetype = 0x7f0f015a;
    public static final int history_details_subtotal = 0x7f0f015b;
    public static final int history_details_total = 0x7f0f015c;
    public static final int history_details_tripduration = 0x7f0f015d;
    public static final int history_details_tripfare = 0x7f0f015e;
    public static final int history_details_wallet = 0x7f0f015f;
    /**
     * history_main_* continues directly at 0x160 and ends at 0x168.
     * historydetailactivity_txt_tripid at 0x169 follows without a gap.
     */
    public static final int history_main_cancelled = 0x7f0f0160;
    public static final int history_main_card = 0x7f0f0161;
    public static final int history_main_cardpayment = 0x7f0f0162;
    public static final int history_main_cash = 0x7f0f0163;
    public static final int history_main_completed = 0x7f0f0164;
    public static final int history_main_history = 0x7f0f0165;
    public static final int history_main_iguideddriver = 0x7f0f0166;
    public static final int history_main_inprogress = 0x7f0f0167;
    public static final int history_main_tripid = 0x7f0f0168;
    public static final int historydetailactivity_txt_tripid = 0x7f0f0169;
    public static final int home_activity_dismiss = 0x7f0f016a;
    /**
     * home_activity_loading is 0x16e, higher than home_activity_ridelater at 0x16d, although it is
     * listed second. By value the group is dismiss, nointernet, request, ridelater, loading.
     */
    public static final int home_activity_loading = 0x7f0f016e;
    public static final int home_activity_nointernet = 0x7f0f016b;
    public static final int home_activity_request = 0x7f0f016c;
    public static final int home_activity_ridelater = 0x7f0f016d;
    public static final int home_address_not_selected = 0x7f0f016f;
    public static final int image_upload_error = 0x7f0f0170;
    public static final int imagepath = 0x7f0f0171;
    /**
     * The instabug_* entries span 0x172 to 0x1a2, 49 ids (0x1a2 − 0x172 + 1). They are consecutive
     * and in name order.
     */
    public static final int instabug_audio_recorder_permission_denied = 0x7f0f0172;
    public static final int instabug_err_invalid_comment = 0x7f0f0173;
    public static final int instabug_err_invalid_email = 0x7f0f0174;
    public static final int instabug_err_invalid_extra_field = 0x7f0f0175;
    public static final int instabug_external_storage_permission_denied = 0x7f0f0176;
    /**
     * Inside the instabug_* run, the instabug_str_* entries start at 0x177. The four entries
     * before them, with other instabug_ prefixes, take 0x172 to 0x176.
     */
    public static final int instabug_str_action_submit = 0x7f0f0177;
    public static final int instabug_str_add_photo = 0x7f0f0178;
    public static final int instabug_str_alert_message_max_attachments = 0x7f0f0179;
    public static final int instabug_str_alert_title_max_attachments = 0x7f0f017a;
    public static final int instabug_str_annotate = 0x7f0f017b;
    public static final int instabug_str_audio = 0x7f0f017c;
    public static final int instabug_str_bug_comment_hint = 0x7f0f017d;
    public static final int instabug_str_bug_header = 0x7f0f017e;
    public static final int instabug_str_cancel = 0x7f0f017f;
    public static final int instabug_str_conversations = 0x7f0f0180;
    public static final int instabug_str_dialog_message_preparing = 0x7f0f0181;
    public static final int instabug_str_dismiss = 0x7f0f0182;
    public static final int instabug_str_email_hint = 0x7f0f0183;
    public static final int instabug_str_empty = 0x7f0f0184;
    public static final int instabug_str_error_survey_without_answer = 0x7f0f0185;
    public static final int instabug_str_feedback_comment_hint = 0x7f0f0186;
    public static final int instabug_str_feedback_header = 0x7f0f0187;
    public static final int instabug_str_hint_enter_your_answer = 0x7f0f0188;
    public static final int instabug_str_hold_to_record = 0x7f0f0189;
    public static final int instabug_str_image = 0x7f0f018a;
    public static final int instabug_str_image_loading_error = 0x7f0f018b;
    public static final int instabug_str_invocation_dialog_title = 0x7f0f018c;
    public static final int instabug_str_messages = 0x7f0f018d;
    public static final int instabug_str_notification_title = 0x7f0f018e;
    public static final int instabug_str_notifications_body = 0x7f0f018f;
    public static final int instabug_str_ok = 0x7f0f0190;
    public static final int instabug_str_please_wait = 0x7f0f0191;
    public static final int instabug_str_plus = 0x7f0f0192;
    public static final int instabug_str_powered_by_instabug = 0x7f0f0193;
    public static final int instabug_str_record_audio = 0x7f0f0194;
    public static final int instabug_str_record_video = 0x7f0f0195;
    public static final int instabug_str_release_stop_record = 0x7f0f0196;
    public static final int instabug_str_sending_message_hint = 0x7f0f0197;
    public static final int instabug_str_shake_hint = 0x7f0f0198;
    public static final int instabug_str_success_note = 0x7f0f0199;
    public static final int instabug_str_swipe_hint = 0x7f0f019a;
    public static final int instabug_str_take_screenshot = 0x7f0f019b;
    public static final int instabug_str_talk_to_us = 0x7f0f019c;
    public static final int instabug_str_thank_you = 0x7f0f019d;
    public static final int instabug_str_video = 0x7f0f019e;
    public static final int instabug_str_video_encoder_busy = 0x7f0f019f;
    public static final int instabug_str_video_encoding_error = 0x7f0f01a0;
    public static final int instabug_str_video_player = 0x7f0f01a1;
    public static final int instabug_str_video_recording_hint = 0x7f0f01a2;
    /**
     * After the instabug_* block, numbering resumes at internet_error 0x1a3. The value order again
     * matches name order here.
     */
    public static final int internet_error = 0x7f0f01a3;
    public static final int invalid_card_number = 0x7f0f01a4;
    public static final int invalid_cvc = 0x7f0f01a5;
    public static final int invalid_expiry_month = 0x7f0f01a6;
    public static final int invalid_expiry_year = 0x7f0f01a7;
    public static final int invalid_shipping_information = 0x7f0f01a8;
    public static final int invalid_zip = 0x7f0f01a9;
    public static final int language_update_txt = 0x7f0f01aa;
    public static final int login_activity_forgotpass_lbl = 0x7f0f01ab;
    public static final int login_activity_password_lbl = 0x7f0f01ac;
    public static final int login_activity_phone_lbl = 0x7f0f01ad;
    public static final int login_activity_register = 0x7f0f01ae;
    public static final int login_activity_title = 0x7f0f01af;
    /**
     * The mdtp_* entries occupy 0x1b0 to 0x1d8, 41 consecutive ids. Several names mention radius
     * or text size multipliers or a typeface. They are still string ids here, and any numeric
     * meaning comes only from whatever code parses the text.
     */
    public static final int mdtp_am = 0x7f0f01b0;
    public static final int mdtp_ampm_circle_radius_multiplier = 0x7f0f01b1;
    public static final int mdtp_button_typeface = 0x7f0f01b2;
    public static final int mdtp_cancel = 0x7f0f01b3;
    public static final int mdtp_circle_radius_multiplier = 0x7f0f01b4;
    public static final int mdtp_circle_radius_multiplier_24HourMode = 0x7f0f01b5;
    public static final int mdtp_date = 0x7f0f01b6;
    public static final int mdtp_date_v1_monthyear = 0x7f0f01b7;
    public static final int mdtp_date_v2_daymonthyear = 0x7f0f01b8;
    public static final int mdtp_day_of_week_label_typeface = 0x7f0f01b9;
    public static final int mdtp_day_picker_description = 0x7f0f01ba;
    public static final int mdtp_deleted_key = 0x7f0f01bb;
    public static final int mdtp_done_label = 0x7f0f01bc;
    public static final int mdtp_hour_picker_description = 0x7f0f01bd;
    public static final int mdtp_item_is_selected = 0x7f0f01be;
    public static final int mdtp_minute_picker_description = 0x7f0f01bf;
    public static final int mdtp_next_month_arrow = 0x7f0f01c0;
    /**
     * The three mdtp_numbers_radius_multiplier_* ids are 0x1c1, 0x1c2 and 0x1c3. Their closeness
     * in value does not tie them together for the resource system; each is looked up on its own.
     */
    public static final int mdtp_numbers_radius_multiplier_inner = 0x7f0f01c1;
    public static final int mdtp_numbers_radius_multiplier_normal = 0x7f0f01c2;
    public static final int mdtp_numbers_radius_multiplier_outer = 0x7f0f01c3;
    public static final int mdtp_ok = 0x7f0f01c4;
    public static final int mdtp_pm = 0x7f0f01c5;
    public static final int mdtp_previous_month_arrow = 0x7f0f01c6;
    public static final int mdtp_radial_numbers_typeface = 0x7f0f01c7;
    public static final int mdtp_sans_serif = 0x7f0f01c8;
    public static final int mdtp_second_picker_description = 0x7f0f01c9;
    public static final int mdtp_select_day = 0x7f0f01ca;
    public static final int mdtp_select_hours = 0x7f0f01cb;
    public static final int mdtp_select_minutes = 0x7f0f01cc;
    public static final int mdtp_select_seconds = 0x7f0f01cd;
    public static final int mdtp_select_year = 0x7f0f01ce;
    public static final int mdtp_selection_radius_multiplier = 0x7f0f01cf;
    public static final int mdtp_text_size_multiplier_inner = 0x7f0f01d0;
    public static final int mdtp_text_size_multiplier_inner_v2 = 0x7f0f01d1;
    public static final int mdtp_text_size_multiplier_normal = 0x7f0f01d2;
    public static final int mdtp_text_size_multiplier_outer = 0x7f0f01d3;
    public static final int mdtp_text_size_multiplier_outer_v2 = 0x7f0f01d4;
    public static final int mdtp_time = 0x7f0f01d5;
    public static final int mdtp_time_placeholder = 0x7f0f01d6;
    public static final int mdtp_time_separator = 0x7f0f01d7;
    public static final int mdtp_year_picker_description = 0x7f0f01d8;
    /**
     * menu_logout at 0x1d9 follows mdtp_year_picker_description at 0x1d8 directly, so there is no
     * gap between the two prefix groups.
     */
    public static final int menu_logout = 0x7f0f01d9;
    public static final int message_sent = 0x7f0f01da;
    public static final int messenger_send_button_text = 0x7f0f01db;
    /**
     * mon is 0x1dc = 476, so its decimal id is 2131689472 + 476 = 2131689948.
     */
    public static final int mon = 0x7f0f01dc;
    public static final int name_alphabetic_error = 0x7f0f01dd;
    public static final int no_address_found = 0x7f0f01de;
    public static final int no_browser_found_error = 0x7f0f01df;
    public static final int no_email_client_error = 0x7f0f01e0;
    public static final int no_payment_methods = 0x7f0f01e1;
    public static final int no_result_found = 0x7f0f01e2;
    public static final int no_sms_client_error = 0x7f0f01e3;
    public static final int noverification_hint = 0x7f0f01e4;
    public static final int noverification_msg = 0x7f0f01e5;
    public static final int number_start_error = 0x7f0f01e6;
    public static final int numberverification_toolbar_title_register = 0x7f0f01e7;
    public static final int numberverified_toast_txt = 0x7f0f01e8;
    public static final int office_address_not_selected = 0x7f0f01e9;
    public static final int other = 0x7f0f01ea;
    public static final int password_toggle_content_description = 0x7f0f01eb;
    /**
     * The four path_password_* entries take 0x1ec to 0x1ef. As with every field here, their type
     * is int and they identify string resources only.
     */
    public static final int path_password_eye = 0x7f0f01ec;
    public static final int path_password_eye_mask_strike_through = 0x7f0f01ed;
    public static final int path_password_eye_mask_visible = 0x7f0f01ee;
    public static final int path_password_strike_through = 0x7f0f01ef;
    public static final int payment_method_add_new_card = 0x7f0f01f0;
    public static final int paymentmethodslistfragment_addcar_txt = 0x7f0f01f1;
    /**
     * paymentmethodslistfragment_card_delete_text 0x1f3 and card_delete_title 0x1f4 come after
     * paymentmethodslistfragment_cash_txt 0x1f2 by value, even though cash_txt is listed below
     * them.
     */
    public static final int paymentmethodslistfragment_card_delete_text = 0x7f0f01f3;
    public static final int paymentmethodslistfragment_card_delete_title = 0x7f0f01f4;
    /**
     * 0x1f2 places cash_txt directly after paymentmethodslistfragment_addcar_txt 0x1f1 by value.
     */
    public static final int paymentmethodslistfragment_cash_txt = 0x7f0f01f2;
    public static final int permission_message = 0x7f0f01f5;
    public static final int permission_required = 0x7f0f01f6;
    public static final int permissions_docs = 0x7f0f01f7;
    public static final int permissions_location = 0x7f0f01f8;
    public static final int phonenumber_toast_txt_exists = 0x7f0f01f9;
    /**
     * place_autocomplete_* (0x1fa, 0x1fb) and places_autocomplete_* (0x1fc to 0x1ff) are distinct
     * entries with separate ids. Swapping place_ for places_ in a reference silently selects
     * different text.
     */
    public static final int place_autocomplete_clear_button = 0x7f0f01fa;
    public static final int place_autocomplete_search_hint = 0x7f0f01fb;
    public static final int places_autocomplete_clear_button = 0x7f0f01fc;
    public static final int places_autocomplete_label = 0x7f0f01fd;
    public static final int places_autocomplete_no_results_for_query = 0x7f0f01fe;
    public static final int places_autocomplete_search_hint = 0x7f0f01ff;
    public static final int places_cancel = 0x7f0f0200;
    public static final int places_powered_by_google = 0x7f0f0201;
    public static final int places_search_error = 0x7f0f0202;
    public static final int places_try_again = 0x7f0f0203;
    /**
     * placesscreen_dropoff is 0x207 and placesscreen_pickup is 0x208, both above the three entries
     * listed between them. By value the group reads pick_place_destination 0x204,
     * pick_place_source 0x205, search_hint 0x206, dropoff 0x207, pickup 0x208.
     */
    public static final int placesscreen_dropoff = 0x7f0f0207;
    public static final int placesscreen_pick_place_destination = 0x7f0f0204;
    public static final int placesscreen_pick_place_source = 0x7f0f0205;
    public static final int placesscreen_pickup = 0x7f0f0208;
    public static final int placesscreen_search_hint = 0x7f0f0206;
    /**
     * price_free resumes the ordered run at 0x209, one past the highest placesscreen_* id.
     */
    public static final int price_free = 0x7f0f0209;
    public static final int profile_activity_address = 0x7f0f020a;
    public static final int profile_activity_createprofile = 0x7f0f020b;
    public static final int profile_activity_email = 0x7f0f020c;
    public static final int profile_activity_fname = 0x7f0f020d;
    public static final int profile_activity_lname = 0x7f0f020e;
    public static final int profile_activity_password = 0x7f0f020f;
    public static final int profile_activity_permissionmsg = 0x7f0f0210;
    public static final int profile_activity_permissiontitle = 0x7f0f0211;
    public static final int profile_activity_personalinfo = 0x7f0f0212;
    public static final int profile_activity_phoneno = 0x7f0f0213;
    /**
     * profile_activity_reffcode holds 0x216 while profile_activity_tos_msg is 0x214 and
     * profile_activity_updatepass is 0x215. The listing places reffcode first, but it is last by
     * value.
     */
    public static final int profile_activity_reffcode = 0x7f0f0216;
    public static final int profile_activity_tos_msg = 0x7f0f0214;
    public static final int profile_activity_updatepass = 0x7f0f0215;
    /**
     * project_id at 0x217 follows profile_activity_reffcode 0x216 by value.
     */
    public static final int project_id = 0x7f0f0217;
    public static final int promo_added = 0x7f0f0218;
    public static final int promo_code_copied = 0x7f0f0219;
    public static final int promo_empty_error = 0x7f0f021a;
    public static final int promo_limit_error = 0x7f0f021b;
    public static final int promoscreen_currcredit = 0x7f0f021c;
    /**
     * promoscreen_msg is 0x21e and promoscreen_sharecode is 0x21d, so these two are swapped
     * relative to the listing. promoscreen_title at 0x21f comes after both.
     */
    public static final int promoscreen_msg = 0x7f0f021e;
    public static final int promoscreen_sharecode = 0x7f0f021d;
    public static final int promoscreen_title = 0x7f0f021f;
    public static final int resend_code = 0x7f0f0220;
    public static final int resendcode_toast_txt = 0x7f0f0221;
    public static final int ride_category_fare_estimate = 0x7f0f0222;
    public static final int ride_category_iwillguide = 0x7f0f0223;
    /**
     * ride_category_nodriver holds 0x227, the top of the ride_category_* group. It appears before
     * nodrivererror 0x224, pickup 0x225 and promocode 0x226 in the listing.
     */
    public static final int ride_category_nodriver = 0x7f0f0227;
    public static final int ride_category_nodrivererror = 0x7f0f0224;
    public static final int ride_category_pickup = 0x7f0f0225;
    public static final int ride_category_promocode = 0x7f0f0226;
    /**
     * sat is 0x228, one above ride_category_nodriver, so sorting the whole table by value puts it
     * right after that entry.
     */
    public static final int sat = 0x7f0f0228;
    /**
     * The fourteen scheduletrip_* entries take 0x229 to 0x236 in name order. Several look like
     * sentence fragments by name; each is still a separate id and is fetched separately.
     */
    public static final int scheduletrip_cancel = 0x7f0f0229;
    public static final int scheduletrip_cancel_trip = 0x7f0f022a;
    public static final int scheduletrip_do_you_want = 0x7f0f022b;
    public static final int scheduletrip_enter_missing_fields = 0x7f0f022c;
    public static final int scheduletrip_error = 0x7f0f022d;
    public static final int scheduletrip_has_been = 0x7f0f022e;
    public static final int scheduletrip_reschedule = 0x7f0f022f;
    public static final int scheduletrip_reschedule_trip = 0x7f0f0230;
    public static final int scheduletrip_ride_confirmed = 0x7f0f0231;
    public static final int scheduletrip_schedule_trip = 0x7f0f0232;
    public static final int scheduletrip_try_later = 0x7f0f0233;
    public static final int scheduletrip_you_want_to = 0x7f0f0234;
    public static final int scheduletrip_you_will_be = 0x7f0f0235;
    public static final int scheduletrip_your_booking_for = 0x7f0f0236;
    /**
     * The search_* entries run from 0x237 to 0x23d. search_menu_title at 0x23b sits between
     * search_location and search_office_address in both name and value.
     */
    public static final int search_drop_off = 0x7f0f0237;
    public static final int search_hint = 0x7f0f0238;
    public static final int search_home_address = 0x7f0f0239;
    public static final int search_location = 0x7f0f023a;
    public static final int search_menu_title = 0x7f0f023b;
    public static final int search_office_address = 0x7f0f023c;
    public static final int search_pickup = 0x7f0f023d;
    public static final int select_cancellation_reason = 0x7f0f023e;
    public static final int select_country = 0x7f0f023f;
    public static final int select_pickup = 0x7f0f0240;
    public static final int service_not_available = 0x7f0f0241;
    public static final int servicetypeactivity_toolbar_title = 0x7f0f0242;
    public static final int session_expire_error = 0x7f0f0243;
    /**
     * share_trip_company_name is 0x244, and share_trip_msg1 through share_trip_msg5 follow at
     * 0x245 to 0x249. A caller that joins the five messages must name each field, since the ints
     * have no link to one another.
     */
    public static final int share_trip_company_name = 0x7f0f0244;
    public static final int share_trip_msg1 = 0x7f0f0245;
    public static final int share_trip_msg2 = 0x7f0f0246;
    public static final int share_trip_msg3 = 0x7f0f0247;
    public static final int share_trip_msg4 = 0x7f0f0248;
    public static final int share_trip_msg5 = 0x7f0f0249;
    public static final int sign_in_with_password = 0x7f0f024a;
    public static final int something_went_wrong_with_image = 0x7f0f024b;
    public static final int status_bar_notification_info_overflow = 0x7f0f024c;
    public static final int sun = 0x7f0f024d;
    /**
     * The tariff_activity_* entries occupy 0x24e to 0x258, eleven consecutive ids in name order.
     */
    public static final int tariff_activity_basefare = 0x7f0f024e;
    public static final int tariff_activity_cancelpolicy = 0x7f0f024f;
    public static final int tariff_activity_facilities = 0x7f0f0250;
    public static final int tariff_activity_fare = 0x7f0f0251;
    public static final int tariff_activity_luggage = 0x7f0f0252;
    public static final int tariff_activity_minfee = 0x7f0f0253;
    public static final int tariff_activity_passengers = 0x7f0f0254;
    public static final int tariff_activity_priceperkm = 0x7f0f0255;
    public static final int tariff_activity_pricepermin = 0x7f0f0256;
    public static final int tariff_activity_smokingpolicy = 0x7f0f0257;
    public static final int tariff_activity_title = 0x7f0f0258;
    /**
     * tb_title_enter_verification at 0x259 follows tariff_activity_title at 0x258. thu at 0x25a
     * and the title_* run from 0x25b continue without gaps.
     */
    public static final int tb_title_enter_verification = 0x7f0f0259;
    public static final int thu = 0x7f0f025a;
    /**
     * The title_* entries span 0x25b to 0x263 in name order. toolbar_title_* then continues at
     * 0x264.
     */
    public static final int title_add_a_card = 0x7f0f025b;
    public static final int title_add_an_address = 0x7f0f025c;
    public static final int title_change_password = 0x7f0f025d;
    public static final int title_edit_profile = 0x7f0f025e;
    public static final int title_forgot_password = 0x7f0f025f;
    public static final int title_in_progress = 0x7f0f0260;
    public static final int title_my_rides = 0x7f0f0261;
    public static final int title_payment_method = 0x7f0f0262;
    public static final int title_select_shipping_method = 0x7f0f0263;
    public static final int toolbar_title_invoice = 0x7f0f0264;
    public static final int toolbar_title_mobile_otp = 0x7f0f0265;
    public static final int toolbar_title_phone_verification = 0x7f0f0266;
    /**
     * triphistoryfragment_toolbar_title is 0x267 = 615, so its decimal id is 2131689472 + 615 =
     * 2131690087.
     */
    public static final int triphistoryfragment_toolbar_title = 0x7f0f0267;
    public static final int try_again = 0x7f0f0268;
    public static final int tue = 0x7f0f0269;
    public static final int unable_to_process_request = 0x7f0f026a;
    /**
     * update 0x26b, update_app 0x26c and update_app_msg 0x26d are separate entries. They sort
     * together only because their names share a prefix.
     */
    public static final int update = 0x7f0f026b;
    public static final int update_app = 0x7f0f026c;
    public static final int update_app_msg = 0x7f0f026d;
    public static final int upload_image = 0x7f0f026e;
    public static final int valid_digits = 0x7f0f026f;
    public static final int vehicle_name = 0x7f0f0270;
    public static final int verification_code_sent = 0x7f0f0271;
    /**
     * The wallet_activity_* entries run 0x272 to 0x282, seventeen ids in name order. Both
     * wallet_activity_penalty 0x27c and wallet_activity_penalty_canceled 0x27d must be named
     * explicitly by callers.
     */
    public static final int wallet_activity_cancellation_fee = 0x7f0f0272;
    public static final int wallet_activity_cash_added = 0x7f0f0273;
    public static final int wallet_activity_earning = 0x7f0f0274;
    public static final int wallet_activity_fare = 0x7f0f0275;
    public static final int wallet_activity_friendgifted = 0x7f0f0276;
    public static final int wallet_activity_paid = 0x7f0f0277;
    public static final int wallet_activity_paidvia_card = 0x7f0f0278;
    public static final int wallet_activity_paidvia_promo = 0x7f0f0279;
    public static final int wallet_activity_paidvia_wallet = 0x7f0f027a;
    public static final int wallet_activity_passenger_canceled_apology = 0x7f0f027b;
    public static final int wallet_activity_penalty = 0x7f0f027c;
    public static final int wallet_activity_penalty_canceled = 0x7f0f027d;
    public static final int wallet_activity_title = 0x7f0f027e;
    public static final int wallet_activity_topup = 0x7f0f027f;
    public static final int wallet_activity_total = 0x7f0f0280;
    public static final int wallet_activity_totlabalance = 0x7f0f0281;
    public static final int wallet_activity_welcomgift = 0x7f0f0282;
    /**
     * wed at 0x283 and welcome_back at 0x284 lead into the final entry.
     */
    public static final int wed = 0x7f0f0283;
    public static final int welcome_back = 0x7f0f0284;
    /**
     * Highest value in the table. 0x0285 is 645, so the decimal id is 2131689472 + 645 =
     * 2131690117. This is still well below the int maximum, so every value here stays positive.
     * Changing any value here without rebuilding the classes that read it leaves those classes
     * using the old number, because each constant was copied into them.
     */
    public static final int zip_helper = 0x7f0f0285;
}
