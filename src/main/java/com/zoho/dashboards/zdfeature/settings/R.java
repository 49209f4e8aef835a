package com.zoho.dashboards.zdfeature.settings;

public final class R {

    public static final class bool {
        public static int zd_settings_about_show_app_name = 2131034121;

        private bool() {
        }
    }

    public static final class drawable {
        public static int zd_default_workspace_icon = 2131232210;
        public static int zd_manage_privacy = 2131232383;
        public static int zd_settings_add_account = 2131232488;
        public static int zd_settings_alert = 2131232489;
        public static int zd_settings_attachment = 2131232490;
        public static int zd_settings_close_account = 2131232491;
        public static int zd_settings_dark_theme = 2131232492;
        public static int zd_settings_device_theme = 2131232493;
        public static int zd_settings_feedback = 2131232494;
        public static int zd_settings_light_theme = 2131232495;
        public static int zd_settings_notification_preferences = 2131232496;
        public static int zd_settings_plan_license = 2131232497;
        public static int zd_settings_privacy_security = 2131232498;
        public static int zd_settings_product_settings = 2131232499;
        public static int zd_settings_rate_our_app = 2131232500;
        public static int zd_settings_sample_gallery = 2131232501;
        public static int zd_settings_sign_out_spinner = 2131232502;
        public static int zd_settings_signout = 2131232503;
        public static int zd_settings_switch_account = 2131232504;
        public static int zd_settings_tips = 2131232505;
        public static int zd_settings_whatsnew = 2131232506;

        private drawable() {
        }
    }

    public static final class string {
        public static int no_items_found = 2132017895;
        public static int zd_default_workspace_filter_all = 2132018835;
        public static int zd_default_workspace_filter_owned = 2132018836;
        public static int zd_default_workspace_filter_shared = 2132018837;
        public static int zd_default_workspace_saved = 2132018838;
        public static int zd_default_workspace_search = 2132018839;
        public static int zd_grid_settings_cancel = 2132018990;
        public static int zd_grid_settings_dialog_footer = 2132018991;
        public static int zd_grid_settings_dialog_ok = 2132018992;
        public static int zd_grid_settings_dialog_title = 2132018993;
        public static int zd_grid_settings_dialog_url_format = 2132018994;
        public static int zd_grid_settings_dialog_za_label = 2132018995;
        public static int zd_grid_settings_dialog_zd_label = 2132018996;
        public static int zd_grid_settings_edit = 2132018997;
        public static int zd_grid_settings_save = 2132018998;
        public static int zd_grid_settings_title = 2132018999;
        public static int zd_grid_settings_zoho_analytics = 2132019000;
        public static int zd_grid_settings_zoho_dashboards = 2132019001;
        public static int zd_notification_pref_account_actions = 2132019312;
        public static int zd_notification_pref_account_actions_desc = 2132019313;
        public static int zd_notification_pref_commenting = 2132019314;
        public static int zd_notification_pref_commenting_desc = 2132019315;
        public static int zd_notification_pref_data_sync = 2132019316;
        public static int zd_notification_pref_data_sync_desc = 2132019317;
        public static int zd_notification_pref_error_title = 2132019318;
        public static int zd_notification_pref_group = 2132019319;
        public static int zd_notification_pref_group_desc = 2132019320;
        public static int zd_notification_pref_loading_content_description = 2132019321;
        public static int zd_notification_pref_refresh = 2132019322;
        public static int zd_notification_pref_schedule = 2132019323;
        public static int zd_notification_pref_schedule_desc = 2132019324;
        public static int zd_notification_pref_share = 2132019325;
        public static int zd_notification_pref_share_desc = 2132019326;
        public static int zd_notification_pref_update_failed = 2132019327;
        public static int zd_notification_pref_updated = 2132019328;
        public static int zd_product_settings_dialog_cancel = 2132019544;
        public static int zd_product_settings_dialog_proceed = 2132019545;
        public static int zd_product_settings_grid_settings = 2132019546;
        public static int zd_product_settings_pivot_web_view = 2132019547;
        public static int zd_product_settings_pivot_webview_feedback_prefix = 2132019549;
        public static int zd_product_settings_section_visual = 2132019554;
        public static int zd_product_settings_table_web_view = 2132019555;
        public static int zd_product_settings_table_webview_feedback_prefix = 2132019557;
        public static int zd_product_settings_title = 2132019558;
        public static int zd_product_settings_webview_dialog_message = 2132019563;
        public static int zd_product_settings_webview_dialog_placeholder = 2132019564;
        public static int zd_product_settings_webview_dialog_title = 2132019565;
        public static int zd_settings_about_app_description = 2132019647;
        public static int zd_settings_about_app_name = 2132019648;
        public static int zd_settings_about_feature_collaboration_desc = 2132019649;
        public static int zd_settings_about_feature_collaboration_title = 2132019650;
        public static int zd_settings_about_feature_conversational_desc = 2132019651;
        public static int zd_settings_about_feature_conversational_title = 2132019652;
        public static int zd_settings_about_feature_interactions_desc = 2132019653;
        public static int zd_settings_about_feature_interactions_title = 2132019654;
        public static int zd_settings_about_feature_visualizations_desc = 2132019655;
        public static int zd_settings_about_feature_visualizations_title = 2132019656;
        public static int zd_settings_about_product_name = 2132019657;
        public static int zd_settings_about_tagline = 2132019658;
        public static int zd_settings_add_account = 2132019659;
        public static int zd_settings_app_version_format = 2132019660;
        public static int zd_settings_menu_about = 2132019661;
        public static int zd_settings_menu_close_account = 2132019662;
        public static int zd_settings_menu_default_workspace = 2132019663;
        public static int zd_settings_menu_feedback = 2132019664;
        public static int zd_settings_menu_notification_preference = 2132019665;
        public static int zd_settings_menu_plan_license = 2132019666;
        public static int zd_settings_menu_privacy_security = 2132019667;
        public static int zd_settings_menu_product_settings = 2132019668;
        public static int zd_settings_menu_rate_our_app = 2132019669;
        public static int zd_settings_menu_sample_gallery = 2132019670;
        public static int zd_settings_menu_sign_out = 2132019671;
        public static int zd_settings_menu_switch_account = 2132019672;
        public static int zd_settings_menu_tips = 2132019673;
        public static int zd_settings_menu_whats_new = 2132019674;
        public static int zd_settings_none = 2132019675;
        public static int zd_settings_privacy_alert_ok = 2132019676;
        public static int zd_settings_privacy_anonymous_title = 2132019677;
        public static int zd_settings_privacy_crash_title = 2132019678;
        public static int zd_settings_privacy_diagnostic_dialog_message_primary = 2132019679;
        public static int zd_settings_privacy_diagnostic_dialog_message_secondary = 2132019680;
        public static int zd_settings_privacy_diagnostic_dialog_title = 2132019681;
        public static int zd_settings_privacy_diagnostic_include_email = 2132019682;
        public static int zd_settings_privacy_diagnostic_send_anonymously = 2132019683;
        public static int zd_settings_privacy_diagnostics_desc = 2132019684;
        public static int zd_settings_privacy_feedback_title = 2132019685;
        public static int zd_settings_privacy_keyboard_desc = 2132019686;
        public static int zd_settings_privacy_keyboard_title = 2132019687;
        public static int zd_settings_privacy_manage_title = 2132019688;
        public static int zd_settings_privacy_passcode_desc = 2132019689;
        public static int zd_settings_privacy_passcode_title = 2132019690;
        public static int zd_settings_privacy_policy = 2132019691;
        public static int zd_settings_privacy_predictive_desc = 2132019692;
        public static int zd_settings_privacy_predictive_title = 2132019693;
        public static int zd_settings_privacy_push_desc = 2132019694;
        public static int zd_settings_privacy_push_title = 2132019695;
        public static int zd_settings_privacy_restriction_icon_content_desc = 2132019696;
        public static int zd_settings_privacy_restriction_message = 2132019697;
        public static int zd_settings_privacy_restriction_title = 2132019698;
        public static int zd_settings_privacy_screenshot_desc = 2132019699;
        public static int zd_settings_privacy_screenshot_title = 2132019700;
        public static int zd_settings_privacy_shield_content_desc = 2132019701;
        public static int zd_settings_privacy_statistics_title = 2132019702;
        public static int zd_settings_privacy_subtitle = 2132019703;
        public static int zd_settings_privacy_terms = 2132019704;
        public static int zd_settings_privacy_text_copy_desc = 2132019705;
        public static int zd_settings_privacy_text_copy_title = 2132019706;
        public static int zd_settings_sign_out_dialog_cancel = 2132019707;
        public static int zd_settings_sign_out_dialog_confirm = 2132019708;
        public static int zd_settings_sign_out_dialog_message = 2132019709;
        public static int zd_settings_sign_out_dialog_title = 2132019710;
        public static int zd_settings_sign_out_loading_message = 2132019711;
        public static int zd_settings_theme_dark = 2132019712;
        public static int zd_settings_theme_device = 2132019713;
        public static int zd_settings_theme_light = 2132019714;
        public static int zd_settings_title = 2132019715;
        public static int zd_snackbar_default_error = 2132019799;

        private string() {
        }
    }

    private R() {
    }
}
