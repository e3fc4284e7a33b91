/*
 * Gives each drawable resource a fixed int ID to look up through Android's resource system; the
 * ints identify entries and carry no image data. Values use the 0xPPTTEEEE layout with package
 * byte 0x7f and type byte 0x08 throughout, so the low 16 bits are the entry index within the
 * drawable type. As public static final ints with constant initializers, javac inlines them into
 * reading classes, which also lets them serve as switch case labels. Fields are listed in string
 * order of their names, and the IDs rise in that same order, with gaps between some runs.
 */
package io.belvinor.android.podcast.drawableres;

/**
 * The class is final and has only a private constructor, so it does nothing but group the
 * constants and cannot be subclassed or instantiated.
 */
public final class R$drawable {
  /**
   * Decoded, 0x7f08005b is package 0x7f, type 0x08 and entry 0x005b, which is 91, the lowest entry
   * in this class.
   */
  public static final int bg_alpha_gradient = 0x7f08005b;

  public static final int bg_audio_recorder = 0x7f08005c;

  public static final int bg_bsd_top_r10 = 0x7f08005d;

  public static final int bg_bsd_top_r14 = 0x7f08005e;

  public static final int bg_comment_float_input_edit_area = 0x7f08005f;

  public static final int bg_comment_input = 0x7f080060;

  public static final int bg_comment_replied = 0x7f080061;

  public static final int bg_discover_pilot_gradient = 0x7f080062;

  public static final int bg_episode_more_top = 0x7f080063;

  public static final int bg_episode_more_top_shadow = 0x7f080064;

  public static final int bg_episode_pick_detail = 0x7f080065;

  public static final int bg_episode_pick_post = 0x7f080066;

  /**
   * Entry 0x67 is 103. The bg_ names here run as one unbroken sequence from 0x5b up to 0x89.
   */
  public static final int bg_main_blue_btn = 0x7f080067;

  public static final int bg_orange_radius_3dp = 0x7f080068;

  public static final int bg_personal_invitation_tip = 0x7f080069;

  public static final int bg_pick_detail_for_shadow = 0x7f08006a;

  public static final int bg_pilot_pod_create_new = 0x7f08006b;

  public static final int bg_pilot_publish_success = 0x7f08006c;

  public static final int bg_pilot_square_entrance = 0x7f08006d;

  /**
   * bg_playbar sorts before bg_player because 'b' comes before 'e' after the shared "play". That
   * is why its entry, 0x6e, is lower than 0x6f.
   */
  public static final int bg_playbar_playlist_entry_bg = 0x7f08006e;

  public static final int bg_player_page_setting = 0x7f08006f;

  public static final int bg_player_playlist = 0x7f080070;

  public static final int bg_player_seek_bar = 0x7f080071;

  public static final int bg_player_seek_shadow = 0x7f080072;

  public static final int bg_player_seek_shadow_from_middle = 0x7f080073;

  public static final int bg_playlist_delete_all_button = 0x7f080074;

  public static final int bg_playlist_delete_area = 0x7f080075;

  public static final int bg_playlist_delete_button = 0x7f080076;

  /**
   * Entry 0x77. It follows bg_playlist_delete_button at 0x76 because "delete" sorts before "page".
   */
  public static final int bg_playlist_page = 0x7f080077;

  public static final int bg_playlist_scroll_bar = 0x7f080078;

  public static final int bg_podcast_bulletin = 0x7f080079;

  public static final int bg_recommended_podcast = 0x7f08007a;

  public static final int bg_record_btn = 0x7f08007b;

  public static final int bg_search_input = 0x7f08007c;

  public static final int bg_shadow_above_view = 0x7f08007d;

  public static final int bg_square_vh_bottom = 0x7f08007e;

  public static final int bg_transaction_recharge_item = 0x7f08007f;

  public static final int bg_white_alpha5_radius_3dp = 0x7f080080;

  public static final int bg_white_circle = 0x7f080081;

  public static final int bg_white_radius_11dp = 0x7f080082;

  public static final int bg_white_radius_3dp = 0x7f080083;

  public static final int bg_widget_episode_cover = 0x7f080084;

  public static final int bg_widget_player = 0x7f080085;

  public static final int bg_widget_playlist = 0x7f080086;

  public static final int bg_widget_playlist_header = 0x7f080087;

  public static final int bg_widget_remain_time = 0x7f080088;

  /**
   * Entry 0x89 (137) ends the bg_ run. The next field starts at 0x99 (153), a step of 16, so no
   * ic_ ID can be found by counting on from a bg_ ID.
   */
  public static final int bg_widget_total_listening = 0x7f080089;

  /**
   * Entry 0x99 is 153, the first of the ic_ prefix.
   */
  public static final int ic_comment_anchor_badge = 0x7f080099;

  public static final int ic_comment_sort = 0x7f08009a;

  public static final int ic_comment_thumbs_up = 0x7f08009b;

  public static final int ic_discover_comment_quote = 0x7f08009c;

  public static final int ic_discover_recommend_history = 0x7f08009d;

  public static final int ic_discover_recommend_like = 0x7f08009e;

  public static final int ic_discover_recommend_pilot = 0x7f08009f;

  /**
   * Entry 0xa0 is 160. The next field jumps to 0xa8 (168), skipping seven entry numbers.
   */
  public static final int ic_discover_recommend_quote = 0x7f0800a0;

  public static final int ic_order_list_charge_icon = 0x7f0800a8;

  public static final int ic_pay_podcast_detail_locked_episode = 0x7f0800a9;

  public static final int ic_pay_podcast_icon_big = 0x7f0800aa;

  public static final int ic_pay_podcast_payment_methods_alipay = 0x7f0800ab;

  public static final int ic_pay_podcast_payment_methods_wallet = 0x7f0800ac;

  public static final int ic_pay_podcast_payment_methods_wechat = 0x7f0800ad;

  public static final int ic_pay_podcast_wallet_highlight = 0x7f0800ae;

  /**
   * Consecutive with layer_1 (0xaf then 0xb0) only by name order; nothing in the values ties the
   * two entries together.
   */
  public static final int ic_pay_podcast_wallet_layer_0 = 0x7f0800af;

  public static final int ic_pay_podcast_wallet_layer_1 = 0x7f0800b0;

  public static final int ic_personal_hide_history_personal_view = 0x7f0800b1;

  public static final int ic_personal_host_podcast = 0x7f0800b2;

  public static final int ic_personal_liked_podcast = 0x7f0800b3;

  public static final int ic_personal_listen_history = 0x7f0800b4;

  public static final int ic_personal_listen_stats = 0x7f0800b5;

  public static final int ic_personal_notification_system_noti = 0x7f0800b6;

  public static final int ic_personal_notifications_heart = 0x7f0800b7;

  public static final int ic_personal_notifications_more = 0x7f0800b8;

  public static final int ic_personal_verification_anchor = 0x7f0800b9;

  /**
   * Entry 0xba is 186, between the personal and pilot groups purely by string order.
   */
  public static final int ic_pick_default = 0x7f0800ba;

  public static final int ic_pilot_episode_zero_big_logo = 0x7f0800bb;

  public static final int ic_pilot_graduate_success_bg = 0x7f0800bc;

  public static final int ic_pilot_graduate_success_rocket = 0x7f0800bd;

  public static final int ic_pilot_playground_center = 0x7f0800be;

  public static final int ic_pilot_playground_refresh = 0x7f0800bf;

  public static final int ic_pilot_podcaster_graduate_tips = 0x7f0800c0;

  public static final int ic_pilot_studio_add_shownote = 0x7f0800c1;

  public static final int ic_pilot_studio_choose_cover = 0x7f0800c2;

  public static final int ic_pilot_studio_graduate_pad = 0x7f0800c3;

  public static final int ic_pilot_studio_graduate_privilege_recommend = 0x7f0800c4;

  /**
   * This entry (0xc5) and the next (0xc6) differ by one letter in their names but are separate
   * resources. Picking the wrong field loads the other drawable without any error.
   */
  public static final int ic_pilot_studio_graduate_privilege_spread = 0x7f0800c5;

  public static final int ic_pilot_studio_graduate_privilege_spreadl = 0x7f0800c6;

  public static final int ic_pilot_studio_new_show = 0x7f0800c7;

  public static final int ic_pilot_studio_publish_success = 0x7f0800c8;

  public static final int ic_pilot_studio_record_podcast = 0x7f0800c9;

  public static final int ic_player_close_card = 0x7f0800ca;

  public static final int ic_player_down_arrow = 0x7f0800cb;

  public static final int ic_player_edit = 0x7f0800cc;

  public static final int ic_player_pay_episode = 0x7f0800cd;

  public static final int ic_player_playback_comment = 0x7f0800ce;

  /**
   * The _full variant takes entry 0xcf, right after the base name at 0xce, because a name that is
   * a prefix of another always sorts first.
   */
  public static final int ic_player_playback_comment_full = 0x7f0800cf;

  public static final int ic_player_playback_shownote = 0x7f0800d0;

  public static final int ic_player_playlist = 0x7f0800d1;

  public static final int ic_player_share = 0x7f0800d2;

  public static final int ic_player_subscribe = 0x7f0800d3;

  public static final int ic_playlist_drag_indicator = 0x7f0800d4;

  /**
   * ic_playlist_ entries (0xd4, 0xd5) come after all ic_player_ entries, since 'e' sorts before
   * 'l' at the first differing character.
   */
  public static final int ic_playlist_multiselect = 0x7f0800d5;

  public static final int ic_podcast_podcast_announcement = 0x7f0800d6;

  public static final int ic_podcast_podcast_announcement_more = 0x7f0800d7;

  public static final int ic_podcast_podcast_announcement_read = 0x7f0800d8;

  public static final int ic_recorder_edit_led = 0x7f0800d9;

  public static final int ic_recorder_led = 0x7f0800da;

  public static final int ic_recorder_led_edit_text = 0x7f0800db;

  public static final int ic_recorder_led_record_text = 0x7f0800dc;

  /**
   * Name order puts pause (0xdd) before play (0xde) and record (0xdf). Code switching between
   * these states must name each field rather than step the ID by one.
   */
  public static final int ic_recorder_main_button_pause = 0x7f0800dd;

  public static final int ic_recorder_main_button_play = 0x7f0800de;

  public static final int ic_recorder_main_button_record = 0x7f0800df;

  public static final int ic_recorder_main_edit_button = 0x7f0800e0;

  public static final int ic_recorder_main_record_button = 0x7f0800e1;

  /**
   * Entry 0xe2 is 226. main_replace sorts after main_record, which keeps these button IDs in
   * alphabetical rather than on-screen order.
   */
  public static final int ic_recorder_main_replace_button = 0x7f0800e2;

  public static final int ic_recorder_mic = 0x7f0800e3;

  public static final int ic_recorder_noise = 0x7f0800e4;

  public static final int ic_recorder_operate_delete = 0x7f0800e5;

  public static final int ic_recorder_operate_trim = 0x7f0800e6;

  public static final int ic_recorder_operate_undo = 0x7f0800e7;

  public static final int ic_recorder_recording_led = 0x7f0800e8;

  public static final int ic_recorder_track_button_pause = 0x7f0800e9;

  public static final int ic_recorder_track_button_play = 0x7f0800ea;

  public static final int ic_recorder_upload_audio_to_library = 0x7f0800eb;

  public static final int ic_recorder_upload_audio_to_library_success = 0x7f0800ec;

  public static final int ic_recorder_volume_light_off = 0x7f0800ed;

  public static final int ic_recorder_volume_light_on = 0x7f0800ee;

  public static final int ic_settings_about_check_update = 0x7f0800ef;

  public static final int ic_settings_about_job = 0x7f0800f0;

  public static final int ic_settings_about_lab = 0x7f0800f1;

  public static final int ic_settings_about_wifi_auto_update = 0x7f0800f2;

  public static final int ic_settings_download_clear = 0x7f0800f3;

  public static final int ic_settings_download_storage = 0x7f0800f4;

  public static final int ic_settings_download_switch = 0x7f0800f5;

  public static final int ic_settings_feedback_defence = 0x7f0800f6;

  public static final int ic_settings_import_files = 0x7f0800f7;

  public static final int ic_settings_import_pocket = 0x7f0800f8;

  /**
   * Entry 0xf9 is 249, carrying the longest name in the ic_settings_ group.
   */
  public static final int ic_settings_notifications_separate_podcast_noti_switch = 0x7f0800f9;

  public static final int ic_settings_personal_about = 0x7f0800fa;

  public static final int ic_settings_personal_background_play = 0x7f0800fb;

  public static final int ic_settings_personal_blacklist = 0x7f0800fc;

  public static final int ic_settings_personal_deactivate = 0x7f0800fd;

  public static final int ic_settings_personal_download = 0x7f0800fe;

  /**
   * Entry 0xff (255) is the last one below 0x100 before the index gains a third hex digit.
   */
  public static final int ic_settings_personal_edit_profile = 0x7f0800ff;

  /**
   * The entry crosses from 0xff to 0x100 (256) here. The index is 16 bits wide, so the change
   * stays inside type 0x08 and leaves the type byte untouched.
   */
  public static final int ic_settings_personal_feedback = 0x7f080100;

  public static final int ic_settings_personal_history = 0x7f080101;

  public static final int ic_settings_personal_import = 0x7f080102;

  public static final int ic_settings_personal_invite = 0x7f080103;

  public static final int ic_settings_personal_jike_account = 0x7f080104;

  public static final int ic_settings_personal_link_account = 0x7f080105;

  public static final int ic_settings_personal_mobile = 0x7f080106;

  public static final int ic_settings_personal_more = 0x7f080107;

  public static final int ic_settings_personal_mute_backgrounds = 0x7f080108;

  public static final int ic_settings_personal_notification = 0x7f080109;

  public static final int ic_settings_personal_play_settings = 0x7f08010a;

  public static final int ic_settings_personal_profile = 0x7f08010b;

  public static final int ic_settings_personal_purchased_item = 0x7f08010c;

  public static final int ic_settings_personal_record_pilot = 0x7f08010d;

  public static final int ic_settings_personal_scan_qrcode = 0x7f08010e;

  public static final int ic_settings_personal_settings = 0x7f08010f;

  public static final int ic_settings_personal_star = 0x7f080110;

  public static final int ic_settings_personal_system_notification_style = 0x7f080111;

  public static final int ic_settings_personal_top_up = 0x7f080112;

  public static final int ic_settings_personal_voucher = 0x7f080113;

  public static final int ic_settings_personal_wechat_account = 0x7f080114;

  public static final int ic_settings_personal_youth_escort = 0x7f080115;

  public static final int ic_settings_privacy_hide_history = 0x7f080116;

  public static final int ic_settings_privacy_hide_listen_time = 0x7f080117;

  public static final int ic_settings_privacy_privacy_settings = 0x7f080118;

  /**
   * ic_show_ sorts before ic_shuffle_ and ic_single_ because 'o' precedes 'u' and 'i' follows 'h',
   * giving 0x119 to 0x11c ahead of 0x11d.
   */
  public static final int ic_show_add_subscription = 0x7f080119;

  public static final int ic_show_private_mode_icon = 0x7f08011a;

  public static final int ic_show_recommend_background_gradient = 0x7f08011b;

  public static final int ic_show_search = 0x7f08011c;

  public static final int ic_shuffle_podcast_logo = 0x7f08011d;

  public static final int ic_shuffle_podcast_mask_left = 0x7f08011e;

  public static final int ic_shuffle_podcast_mask_right = 0x7f08011f;

  public static final int ic_shuffle_podcast_pause = 0x7f080120;

  public static final int ic_shuffle_podcast_play = 0x7f080121;

  public static final int ic_single_episode_comment = 0x7f080122;

  /**
   * The _full suffix again lands one entry after its base name: 0x122 then 0x123.
   */
  public static final int ic_single_episode_comment_full = 0x7f080123;

  public static final int ic_single_episode_downloaded = 0x7f080124;

  public static final int ic_single_episode_finished = 0x7f080125;

  public static final int ic_single_episode_in_playlist = 0x7f080126;

  public static final int ic_single_episode_info_comments = 0x7f080127;

  public static final int ic_single_episode_info_like = 0x7f080128;

  public static final int ic_single_episode_info_playback = 0x7f080129;

  public static final int ic_single_episode_like_close = 0x7f08012a;

  public static final int ic_single_episode_like_default_like_icon = 0x7f08012b;

  public static final int ic_single_episode_more_horizontal_more = 0x7f08012c;

  public static final int ic_single_episode_operation_buy_episode = 0x7f08012d;

  public static final int ic_single_episode_operation_in_playlist = 0x7f08012e;

  /**
   * The new_ subgroup (0x12f to 0x135) sits between in_playlist and play because "new" sorts
   * between "in" and "play".
   */
  public static final int ic_single_episode_operation_new_buy_episode = 0x7f08012f;

  public static final int ic_single_episode_operation_new_comment = 0x7f080130;

  public static final int ic_single_episode_operation_new_comment_no_number = 0x7f080131;

  public static final int ic_single_episode_operation_new_more = 0x7f080132;

  public static final int ic_single_episode_operation_new_queue_next = 0x7f080133;

  public static final int ic_single_episode_operation_new_share = 0x7f080134;

  public static final int ic_single_episode_operation_new_star = 0x7f080135;

  public static final int ic_single_episode_operation_play = 0x7f080136;

  public static final int ic_single_episode_pause_big = 0x7f080137;

  public static final int ic_single_episode_pause_no_bg = 0x7f080138;

  public static final int ic_single_episode_pending = 0x7f080139;

  public static final int ic_single_episode_play_button_big = 0x7f08013a;

  /**
   * play_button_big (0x13a), play_default (0x13b), play_detail (0x13c) and play_no_bg (0x13d) are
   * four separate entries. The ID gives no hint of which one a call site needs.
   */
  public static final int ic_single_episode_play_default = 0x7f08013b;

  public static final int ic_single_episode_play_detail = 0x7f08013c;

  public static final int ic_single_episode_play_no_bg = 0x7f08013d;

  public static final int ic_single_episode_queue_next = 0x7f08013e;

  public static final int ic_single_episode_revert_suggest_icon_close = 0x7f08013f;

  public static final int ic_single_episode_revert_suggest_icon_close_bg = 0x7f080140;

  public static final int ic_single_episode_share = 0x7f080141;

  public static final int ic_single_episode_shownotes = 0x7f080142;

  public static final int ic_single_episode_star = 0x7f080143;

  public static final int ic_single_episode_starred = 0x7f080144;

  public static final int ic_single_episode_stop_big = 0x7f080145;

  /**
   * Entry 0x146 is 326, the single ic_subscription_ name between the ic_single_ and ic_system_
   * groups.
   */
  public static final int ic_subscription_check = 0x7f080146;

  public static final int ic_system_action_sheet_episode_comment = 0x7f080147;

  public static final int ic_system_action_sheet_episode_download = 0x7f080148;

  public static final int ic_system_action_sheet_episode_queue_last = 0x7f080149;

  public static final int ic_system_action_sheet_episode_queue_next = 0x7f08014a;

  public static final int ic_system_action_sheet_episode_remove = 0x7f08014b;

  public static final int ic_system_action_sheet_episode_remove_from_playlist = 0x7f08014c;

  public static final int ic_system_action_sheet_episode_share = 0x7f08014d;

  public static final int ic_system_action_sheet_episode_shownote = 0x7f08014e;

  public static final int ic_system_action_sheet_episode_star = 0x7f08014f;

  public static final int ic_system_action_sheet_notification_open = 0x7f080150;

  public static final int ic_system_action_sheet_notification_stop = 0x7f080151;

  public static final int ic_system_action_sheet_pilot_delete = 0x7f080152;

  public static final int ic_system_action_sheet_pilot_edit = 0x7f080153;

  public static final int ic_system_action_sheet_pilot_graduate = 0x7f080154;

  public static final int ic_system_action_sheet_pilot_private = 0x7f080155;

  public static final int ic_system_action_sheet_pilot_publish = 0x7f080156;

  public static final int ic_system_action_sheet_podcaster_files = 0x7f080157;

  public static final int ic_system_action_sheet_share_download = 0x7f080158;

  public static final int ic_system_action_sheet_share_jike = 0x7f080159;

  public static final int ic_system_action_sheet_share_link = 0x7f08015a;

  public static final int ic_system_action_sheet_share_moment = 0x7f08015b;

  public static final int ic_system_action_sheet_share_more = 0x7f08015c;

  public static final int ic_system_action_sheet_share_save_image = 0x7f08015d;

  public static final int ic_system_action_sheet_share_wechat = 0x7f08015e;

  public static final int ic_system_action_sheet_share_weibo = 0x7f08015f;

  public static final int ic_system_action_sheet_spisode_starred = 0x7f080160;

  /**
   * The underscore (0x5f) sorts before lowercase 's' (0x73), so every ic_system_action_sheet_ name
   * comes before this actionsheet name, which takes entry 0x161.
   */
  public static final int ic_system_actionsheet_share_save_opml = 0x7f080161;

  public static final int ic_system_global_button_arrow = 0x7f080162;

  public static final int ic_system_global_close = 0x7f080163;

  public static final int ic_system_global_close_opaque = 0x7f080164;

  public static final int ic_system_global_frequently_listened_show_recommend = 0x7f080165;

  public static final int ic_system_global_history_close = 0x7f080166;

  public static final int ic_system_global_more = 0x7f080167;

  public static final int ic_system_global_privacy_logo = 0x7f080168;

  public static final int ic_system_global_right_arrow = 0x7f080169;

  /**
   * state_success (0x16a) and state_warning (0x16b) are adjacent only because 's' precedes 'w'.
   */
  public static final int ic_system_global_state_success = 0x7f08016a;

  public static final int ic_system_global_state_warning = 0x7f08016b;

  public static final int ic_system_guide_download_indicator = 0x7f08016c;

  public static final int ic_system_guide_import = 0x7f08016d;

  public static final int ic_system_guide_playlist_guide = 0x7f08016e;

  public static final int ic_system_guide_update_guide = 0x7f08016f;

  public static final int ic_system_liked_popup_arrow = 0x7f080170;

  public static final int ic_system_lockscreen_comment = 0x7f080171;

  public static final int ic_system_lockscreen_comment_full = 0x7f080172;

  public static final int ic_system_lockscreen_downloading = 0x7f080173;

  public static final int ic_system_lockscreen_forward = 0x7f080174;

  public static final int ic_system_lockscreen_logo = 0x7f080175;

  /**
   * The _dark variant follows the plain logo at 0x175 with entry 0x176. Both are separate
   * drawables chosen by field, not by adding one to an ID.
   */
  public static final int ic_system_lockscreen_logo_dark = 0x7f080176;

  public static final int ic_system_lockscreen_pause = 0x7f080177;

  public static final int ic_system_lockscreen_play = 0x7f080178;

  public static final int ic_system_lockscreen_rewind = 0x7f080179;

  public static final int ic_system_lockscreen_shownote = 0x7f08017a;

  public static final int ic_system_nav_bar_back = 0x7f08017b;

  public static final int ic_system_nav_bar_subscribe = 0x7f08017c;

  public static final int ic_system_nav_bar_subscription_sort = 0x7f08017d;

  public static final int ic_system_nav_bar_subscription_viewmode_cover = 0x7f08017e;

  public static final int ic_system_nav_bar_subscription_viewmode_list = 0x7f08017f;

  /**
   * Entry 0x180 is 384.
   */
  public static final int ic_system_notification_app_icon = 0x7f080180;

  public static final int ic_system_notification_comment = 0x7f080181;

  public static final int ic_system_notification_forward = 0x7f080182;

  public static final int ic_system_notification_pause = 0x7f080183;

  public static final int ic_system_notification_play = 0x7f080184;

  public static final int ic_system_notification_rewind = 0x7f080185;

  public static final int ic_system_notification_shownote = 0x7f080186;

  public static final int ic_system_preview_listen_stats = 0x7f080187;

  public static final int ic_system_preview_player = 0x7f080188;

  public static final int ic_system_preview_playlist = 0x7f080189;

  public static final int ic_system_search = 0x7f08018a;

  public static final int ic_system_search_clear = 0x7f08018b;

  public static final int ic_system_search_right_arrow = 0x7f08018c;

  public static final int ic_system_shortcuts_history = 0x7f08018d;

  public static final int ic_system_shortcuts_playlist = 0x7f08018e;

  public static final int ic_system_shortcuts_search = 0x7f08018f;

  public static final int ic_system_shortcuts_subscription = 0x7f080190;

  public static final int ic_system_social_newsletter = 0x7f080191;

  public static final int ic_system_social_wechat = 0x7f080192;

  public static final int ic_system_social_weibo = 0x7f080193;

  public static final int ic_system_tab_bar_discover = 0x7f080194;

  /**
   * Entry 0x195 (405) follows the plain discover icon at 0x194 (404). The _active name is its own
   * resource and must be referenced directly.
   */
  public static final int ic_system_tab_bar_discover_active = 0x7f080195;

  public static final int ic_system_tab_bar_inbox = 0x7f080196;

  public static final int ic_system_tab_bar_inbox_active = 0x7f080197;

  public static final int ic_system_tab_bar_placeholder = 0x7f080198;

  public static final int ic_system_tab_bar_play = 0x7f080199;

  public static final int ic_system_tab_bar_play_list = 0x7f08019a;

  /**
   * Entry 0x19b sorts after play_list at 0x19a because a name precedes any longer name it is a
   * prefix of.
   */
  public static final int ic_system_tab_bar_play_list_test = 0x7f08019b;

  public static final int ic_system_tab_bar_user = 0x7f08019c;

  public static final int ic_system_tab_bar_user_active = 0x7f08019d;

  public static final int ic_system_widgets_listen_logo = 0x7f08019e;

  public static final int ic_system_widgets_playlist = 0x7f08019f;

  public static final int ic_system_widgets_playlist_pause = 0x7f0801a0;

  public static final int ic_system_widgets_xyzradio_forward_default = 0x7f0801a1;

  public static final int ic_system_widgets_xyzradio_led_off = 0x7f0801a2;

  public static final int ic_system_widgets_xyzradio_led_on = 0x7f0801a3;

  public static final int ic_system_widgets_xyzradio_pause = 0x7f0801a4;

  public static final int ic_system_widgets_xyzradio_play = 0x7f0801a5;

  public static final int ic_system_widgets_xyzradio_rewind_default = 0x7f0801a6;

  public static final int ic_system_widgets_xyzradio_xyz_logo = 0x7f0801a7;

  /**
   * This is a different entry (0x1a8) from ic_system_tab_bar_discover (0x194), though the names
   * differ only in the system_ part.
   */
  public static final int ic_tab_bar_discover = 0x7f0801a8;

  public static final int ic_tab_bar_inbox = 0x7f0801a9;

  public static final int ic_tab_bar_unread = 0x7f0801aa;

  public static final int ic_tab_bar_user = 0x7f0801ab;

  /**
   * disabled (0x1ac) and enabled (0x1ad) are consecutive because 'd' sorts before 'e'. The order
   * says nothing about which state comes first in use.
   */
  public static final int ic_youth_escort_mode_disabled = 0x7f0801ac;

  public static final int ic_youth_escort_mode_enabled = 0x7f0801ad;

  public static final int ic_youth_escort_mode_forget_password = 0x7f0801ae;

  /**
   * illustration_ starts at 0x1af (431), directly after the last ic_ entry at 0x1ae, with no gap.
   */
  public static final int illustration_about_battery = 0x7f0801af;

  public static final int illustration_about_button_down = 0x7f0801b0;

  public static final int illustration_about_button_up = 0x7f0801b1;

  public static final int illustration_about_logo = 0x7f0801b2;

  public static final int illustration_global_background_fullscreen = 0x7f0801b3;

  public static final int illustration_status_comment_blacklist = 0x7f0801b4;

  public static final int illustration_status_empty_playlist = 0x7f0801b5;

  public static final int illustration_status_inbox_clear = 0x7f0801b6;

  public static final int illustration_status_inbox_no_recent = 0x7f0801b7;

  public static final int illustration_status_inbox_no_subscription_guide = 0x7f0801b8;

  public static final int illustration_status_no_comment = 0x7f0801b9;

  /**
   * Entry 0x1ba. The illustration_status_ entries run contiguously from 0x1b4 to 0x1be.
   */
  public static final int illustration_status_no_connection = 0x7f0801ba;

  public static final int illustration_status_no_pay_episode = 0x7f0801bb;

  public static final int illustration_status_no_search_result = 0x7f0801bc;

  public static final int illustration_status_no_subscription = 0x7f0801bd;

  public static final int illustration_status_no_transaction_history = 0x7f0801be;

  public static final int illustration_temp_login_bg = 0x7f0801bf;

  public static final int illustration_temp_login_logo = 0x7f0801c0;

  /**
   * Entry 0x1c1 is 449. The next field jumps to 0x1e3 (483), skipping 33 entry numbers.
   */
  public static final int mask_create_pilot_epi = 0x7f0801c1;

  /**
   * Entry 0x1e3 opens the placeholder_ run, which stays contiguous through 0x1e8.
   */
  public static final int placeholder_avatar = 0x7f0801e3;

  /**
   * The corner numbers 1, 3, 5, 7 and 8 map to the consecutive entries 0x1e4 to 0x1e8. The number
   * in a name is neither the entry offset nor a spacing between IDs.
   */
  public static final int placeholder_corner_1 = 0x7f0801e4;

  public static final int placeholder_corner_3 = 0x7f0801e5;

  public static final int placeholder_corner_5 = 0x7f0801e6;

  public static final int placeholder_corner_7 = 0x7f0801e7;

  public static final int placeholder_corner_8 = 0x7f0801e8;

  /**
   * Entry 0x1ee is 494, six above the last placeholder entry.
   */
  public static final int shadow_comment_input_above = 0x7f0801ee;

  /**
   * Entry 0x20a is 522, the highest in the class and 28 above the previous field.
   */
  public static final int utils_bg_bottom_dialog = 0x7f08020a;

  /**
   * The constructor is private and empty, so no instance can be created and all access goes
   * through the static fields.
   */
  private R$drawable() {
  }
}
