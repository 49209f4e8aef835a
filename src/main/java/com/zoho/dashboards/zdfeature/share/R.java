package com.zoho.dashboards.zdfeature.share;

public final class R {
    private R() {}

    public static final class string {
        public static int zd_share_access_mode_with_login = 2132019716;
        public static int zd_share_access_mode_within_organization_external = 2132019717;
        public static int zd_share_access_mode_without_login = 2132019718;
        public static int zd_share_access_permission_section = 2132019719;
        public static int zd_share_apply_permissions_confirm_action = 2132019720;
        public static int zd_share_apply_permissions_title = 2132019721;
        public static int zd_share_checkbox_allow_commenting = 2132019722;
        public static int zd_share_checkbox_read_access = 2132019723;
        public static int zd_share_chip_allow_commenting = 2132019724;
        public static int zd_share_chip_read_access = 2132019725;
        public static int zd_share_clear = 2132019726;
        public static int zd_share_contact_section_count_format = 2132019727;
        public static int zd_share_contacts_back_description = 2132019728;
        public static int zd_share_contacts_provider_back_description = 2132019729;
        public static int zd_share_contacts_title = 2132019730;
        public static int zd_share_copy_snippet_cd = 2132019731;
        public static int zd_share_edit_selected_placeholder = 2132019732;
        public static int zd_share_edit_shared_details_title = 2132019733;
        public static int zd_share_embed_access_with_login_note = 2132019734;
        public static int zd_share_embed_copy_paste_helper = 2132019735;
        public static int zd_share_expiry_details_placeholder = 2132019736;
        public static int zd_share_help_affordance = 2132019737;
        public static int zd_share_include_section = 2132019738;
        public static int zd_share_include_toolbar = 2132019739;
        public static int zd_share_invitation_mail_section = 2132019740;
        public static int zd_share_mail_message_label = 2132019741;
        public static int zd_share_mail_subject_label = 2132019742;
        public static int zd_share_menu_row_edit_shared_details = 2132019743;
        public static int zd_share_menu_row_embed = 2132019744;
        public static int zd_share_menu_row_share_this_view = 2132019745;
        public static int zd_share_menu_row_url_permalink = 2132019746;
        public static int zd_share_menu_title = 2132019747;
        public static int zd_share_password_expiry_back_cd = 2132019749;
        public static int zd_share_password_expiry_confirm_cd = 2132019750;
        public static int zd_share_password_hint = 2132019751;
        public static int zd_share_password_min_length_note = 2132019752;
        public static int zd_share_permission_add_row = 2132019753;
        public static int zd_share_permission_advanced_settings = 2132019754;
        public static int zd_share_permission_delete_all = 2132019755;
        public static int zd_share_permission_delete_row = 2132019756;
        public static int zd_share_permission_drill_down = 2132019757;
        public static int zd_share_permission_export = 2132019758;
        public static int zd_share_permission_import_add_or_update = 2132019759;
        public static int zd_share_permission_import_append = 2132019760;
        public static int zd_share_permission_import_delete_all_add = 2132019761;
        public static int zd_share_permission_import_replace_existing_delete_missing = 2132019762;
        public static int zd_share_permission_modify_row = 2132019763;
        public static int zd_share_permission_share_view_or_child = 2132019764;
        public static int zd_share_permission_view_underlying_data = 2132019765;
        public static int zd_share_permission_zia_insights = 2132019766;
        public static int zd_share_pick_users_groups = 2132019767;
        public static int zd_share_provider_google_contacts = 2132019768;
        public static int zd_share_provider_groups = 2132019769;
        public static int zd_share_provider_office365_contacts = 2132019770;
        public static int zd_share_provider_organization_contacts = 2132019771;
        public static int zd_share_provider_shared_contacts = 2132019772;
        public static int zd_share_provider_zylker_contacts = 2132019773;
        public static int zd_share_read_options_section = 2132019774;
        public static int zd_share_recipient_validation_error = 2132019775;
        public static int zd_share_recipients_caption = 2132019776;
        public static int zd_share_revoke_selected_action = 2132019777;
        public static int zd_share_roster_back_action = 2132019778;
        public static int zd_share_roster_empty_state = 2132019779;
        public static int zd_share_roster_sec_read_options = 2132020182;
        public static int zd_share_search_contacts_hint = 2132019780;
        public static int zd_share_search_views_users_hint = 2132019781;
        public static int zd_share_select_all = 2132019782;
        public static int zd_share_send_copy_to_me = 2132019783;
        public static int zd_share_send_invitation_mail = 2132019784;
        public static int zd_share_set_access_password = 2132019785;
        public static int zd_share_set_access_password_note = 2132019786;
        public static int zd_share_set_expiry = 2132019787;
        public static int zd_share_set_expiry_note = 2132019788;
        public static int zd_share_set_password_expiry_title = 2132019789;
        public static int zd_share_shared_by_format = 2132019790;
        public static int zd_share_submit_button = 2132019791;
        public static int zd_share_tab_embed = 2132019792;
        public static int zd_share_tab_link = 2132019793;
        public static int zd_share_this_view_back_action = 2132019794;
        public static int zd_share_this_view_title = 2132019795;
        public static int zd_share_url_helper_text = 2132019796;

        private string() {}
    }

    public static final class plurals {
        public static int zd_share_expiry_days_left_format = 2131886085;

        private plurals() {}
    }
}
