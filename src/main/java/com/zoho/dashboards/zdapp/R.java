package com.zoho.dashboards.zdapp;

public final class R {

    public static final class color {
        public static int AppLoadingColor = 2131099649;
        public static int dashboards_logo_background = 2131099800;
        public static int zd_apptics_dark_secondary_text = 2131101426;
        public static int zd_apptics_dark_surface = 2131101427;
        public static int zd_apptics_light_secondary_text = 2131101428;
        public static int zd_apptics_secondary_text = 2131101429;

        private color() {
        }
    }

    public static final class drawable {
        public static int splash_screen = 2131231888;
        public static int zd_carousel_img_1 = 2131232137;
        public static int zd_carousel_img_2 = 2131232138;
        public static int zd_carousel_img_3 = 2131232139;
        public static int zd_carousel_img_4 = 2131232140;
        public static int zd_notification_icon = 2131232421;
        public static int zd_op_error_dialog_logo = 2131232429;
        public static int zd_op_error_note_icon = 2131232430;
        public static int zd_sign_in_loading_spinner = 2131232508;
        public static int zd_whats_new_img_1 = 2131232666;
        public static int zd_whats_new_img_1_tab = 2131232667;
        public static int zd_whats_new_img_2 = 2131232668;
        public static int zd_whats_new_img_2_tab = 2131232669;
        public static int zd_whats_new_img_3 = 2131232670;
        public static int zd_whats_new_img_3_tab = 2131232671;
        public static int zd_whats_new_img_4 = 2131232672;
        public static int zd_whats_new_img_4_tab = 2131232673;

        private drawable() {
        }
    }

    public static final class font {
        public static int zoho_puvi_bold = 2131296322;
        public static int zoho_puvi_medium = 2131296323;
        public static int zoho_puvi_regular = 2131296324;
        public static int zoho_puvi_semibold = 2131296325;

        private font() {
        }
    }

    public static final class id {
        public static int zd_ask_zia_who_can_access_container = 2131429246;

        private id() {
        }
    }

    public static final class string {
        public static int loginView_licenseError = 2132017666;
        public static int loginView_licenseExpired_message = 2132017667;
        public static int loginView_network_ssl_bypass_consent_message = 2132017668;
        public static int loginView_network_ssl_bypass_consent_negative_btn_text = 2132017669;
        public static int loginView_network_ssl_bypass_consent_positive_btn_text = 2132017670;
        public static int loginView_network_ssl_bypass_consent_title_connection_not_private = 2132017671;
        public static int zd_ask_zia_coming_soon = 2132018569;
        public static int zd_carousel_desc_1 = 2132018710;
        public static int zd_carousel_desc_2 = 2132018711;
        public static int zd_carousel_desc_3 = 2132018712;
        public static int zd_carousel_desc_4 = 2132018713;
        public static int zd_carousel_title_1 = 2132018722;
        public static int zd_carousel_title_2 = 2132018723;
        public static int zd_carousel_title_3 = 2132018724;
        public static int zd_carousel_title_4 = 2132018725;
        public static int zd_dashboard_route_invalid_body = 2132018816;
        public static int zd_dashboard_route_invalid_title = 2132018817;
        public static int zd_home_org_selection_created_by = 2132019045;
        public static int zd_initializing_description = 2132019146;
        public static int zd_initializing_title = 2132019147;
        public static int zd_launcher_authentication_failed = 2132019222;
        public static int zd_launcher_generic_error = 2132019223;
        public static int zd_launcher_network_error = 2132019224;
        public static int zd_launcher_sample_gallery_coming_soon = 2132019225;
        public static int zd_launcher_server_error = 2132019226;
        public static int zd_login_analytics_logo_desc = 2132019236;
        public static int zd_login_no_account = 2132019237;
        public static int zd_login_on_premise = 2132019238;
        public static int zd_login_samples = 2132019256;
        public static int zd_login_sign_in = 2132019257;
        public static int zd_login_sign_up = 2132019258;
        public static int zd_login_signing_in = 2132019259;
        public static int zd_login_try_our = 2132019260;
        public static int zd_notifications_services_unavailable_body = 2132019394;
        public static int zd_notifications_services_unavailable_title = 2132019395;
        public static int zd_on_premise_app_not_compatible_body = 2132019411;
        public static int zd_on_premise_app_old_body = 2132019412;
        public static int zd_on_premise_cloud = 2132019413;
        public static int zd_on_premise_connect = 2132019414;
        public static int zd_on_premise_connection_error_title = 2132019415;
        public static int zd_on_premise_error_title = 2132019416;
        public static int zd_on_premise_host_name = 2132019417;
        public static int zd_on_premise_host_not_found_body = 2132019418;
        public static int zd_on_premise_host_not_found_title = 2132019419;
        public static int zd_on_premise_invalid_hostname_body = 2132019420;
        public static int zd_on_premise_invalid_port_body = 2132019421;
        public static int zd_on_premise_invalid_server_body = 2132019422;
        public static int zd_on_premise_license_expired_body = 2132019423;
        public static int zd_on_premise_no_internet_body = 2132019424;
        public static int zd_on_premise_no_internet_title = 2132019425;
        public static int zd_on_premise_ok = 2132019426;
        public static int zd_on_premise_port_hint = 2132019427;
        public static int zd_on_premise_server_old_body = 2132019428;
        public static int zd_on_premise_server_url = 2132019429;
        public static int zd_on_premise_server_url_hint = 2132019430;
        public static int zd_on_premise_unable_to_fetch_server_details = 2132019431;
        public static int zd_on_premise_website_address = 2132019432;
        public static int zd_privacy_agree_button_text = 2132019505;
        public static int zd_privacy_agree_continue_helper = 2132019506;
        public static int zd_privacy_alert_ok = 2132019507;
        public static int zd_privacy_anonymous_alert_confirm = 2132019508;
        public static int zd_privacy_anonymous_alert_dismiss = 2132019509;
        public static int zd_privacy_anonymous_alert_message = 2132019510;
        public static int zd_privacy_anonymous_alert_title = 2132019511;
        public static int zd_privacy_apptics_description = 2132019516;
        public static int zd_privacy_back_content_description = 2132019517;
        public static int zd_privacy_keyboard_description = 2132019518;
        public static int zd_privacy_logo_content_description = 2132019519;
        public static int zd_privacy_manage_title = 2132019520;
        public static int zd_privacy_passcode_description = 2132019521;
        public static int zd_privacy_passcode_title = 2132019522;
        public static int zd_privacy_persist_error_message = 2132019523;
        public static int zd_privacy_persist_error_title = 2132019524;
        public static int zd_privacy_predictive_text_title = 2132019525;
        public static int zd_privacy_privacy_policy = 2132019526;
        public static int zd_privacy_push_notifications_description = 2132019527;
        public static int zd_privacy_push_notifications_title = 2132019528;
        public static int zd_privacy_screenshot_alert_message = 2132019529;
        public static int zd_privacy_screenshot_alert_title = 2132019530;
        public static int zd_privacy_screenshot_description = 2132019531;
        public static int zd_privacy_screenshot_title = 2132019532;
        public static int zd_privacy_section_send_anonymously = 2132019533;
        public static int zd_privacy_section_send_crash = 2132019534;
        public static int zd_privacy_section_send_statistics = 2132019535;
        public static int zd_privacy_section_shake_to_feedback = 2132019536;
        public static int zd_privacy_subtitle = 2132019537;
        public static int zd_privacy_terms_of_service = 2132019538;
        public static int zd_privacy_text_copy_description = 2132019539;
        public static int zd_privacy_text_copy_title = 2132019540;
        public static int zd_privacy_third_party_keyboard_title = 2132019541;
        public static int zd_push_notification_account_title = 2132019567;
        public static int zd_push_notification_alert_title = 2132019568;
        public static int zd_push_notification_commenting_title = 2132019569;
        public static int zd_push_notification_datasync_title = 2132019570;
        public static int zd_push_notification_group_title = 2132019571;
        public static int zd_push_notification_schedule_title = 2132019572;
        public static int zd_push_notification_share_title = 2132019573;
        public static int zd_report_route_invalid_body = 2132019580;
        public static int zd_report_route_invalid_title = 2132019581;
        public static int zd_security_alert_body = 2132019639;
        public static int zd_security_alert_close = 2132019640;
        public static int zd_security_alert_icon_desc = 2132019641;
        public static int zd_security_alert_restore = 2132019642;
        public static int zd_security_alert_title = 2132019643;
        public static int zd_trash_services_unavailable_body = 2132019970;
        public static int zd_trash_services_unavailable_title = 2132019971;
        public static int zd_whats_new_description_placeholder = 2132020013;
        public static int zd_whats_new_done = 2132020014;
        public static int zd_whats_new_image_placeholder = 2132020018;
        public static int zd_whats_new_next = 2132020019;
        public static int zd_whats_new_page_1_description = 2132020020;
        public static int zd_whats_new_page_1_title = 2132020021;
        public static int zd_whats_new_page_2_description = 2132020022;
        public static int zd_whats_new_page_2_title = 2132020023;
        public static int zd_whats_new_page_3_description = 2132020024;
        public static int zd_whats_new_page_3_title = 2132020025;
        public static int zd_whats_new_page_4_description = 2132020026;
        public static int zd_whats_new_page_4_title = 2132020027;
        public static int zd_whats_new_release_version = 2132020028;
        public static int zd_whats_new_skip = 2132020030;
        public static int zd_whats_new_title_placeholder = 2132020035;
        public static int zd_workspace_route_invalid_body = 2132020051;
        public static int zd_workspace_route_invalid_title = 2132020052;

        private string() {
        }
    }

    public static final class style {
        public static int SplashScreenTheme = 2132083245;
        public static int ZDAppActivityTheme = 2132084069;

        private style() {
        }
    }

    public static final class xml {
        public static int locales_config = 2132213765;

        private xml() {
        }
    }

    private R() {
    }
}
