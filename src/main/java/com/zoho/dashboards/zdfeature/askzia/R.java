package com.zoho.dashboards.zdfeature.askzia;

public final class R {
    private R() {}

    public static final class drawable {
        private drawable() {}

        public static int unsupported_error_icon = 2131231988;

        public static int zd_agent_process_error = 2131232051;

        public static int zd_ask_zia_actions_skill_icon = 2131232065;

        public static int zd_ask_zia_alert_error = 2131232066;

        public static int zd_ask_zia_chart_change_type = 2131232067;

        public static int zd_ask_zia_chart_collapse = 2131232068;

        public static int zd_ask_zia_chart_expand = 2131232069;

        public static int zd_ask_zia_color = 2131232070;

        public static int zd_ask_zia_conversation_mode = 2131232072;

        public static int zd_ask_zia_create_visualisation_icon = 2131232073;

        public static int zd_ask_zia_dashboard_icon = 2131232074;

        public static int zd_ask_zia_folder = 2131232075;

        public static int zd_ask_zia_followups_arrows = 2131232076;

        public static int zd_ask_zia_help_skill_icon = 2131232077;

        public static int zd_ask_zia_insight_bullet = 2131232078;

        public static int zd_ask_zia_microphone = 2131232080;

        public static int zd_ask_zia_new_conversation = 2131232081;

        public static int zd_ask_zia_non_conversation_mode = 2131232083;

        public static int zd_ask_zia_pdf = 2131232085;

        public static int zd_ask_zia_send = 2131232086;

        public static int zd_ask_zia_sound_waves = 2131232088;

        public static int zd_ask_zia_stop_generating = 2131232089;

        public static int zd_ask_zia_suggested_prompts = 2131232090;

        public static int zd_ask_zia_thinking = 2131232106;

        public static int zd_ask_zia_thumbs_down = 2131232107;

        public static int zd_ask_zia_thumbs_up = 2131232108;

        public static int zd_back = 2131232112;

        public static int zd_process_completed = 2131232442;
    }

    public static final class string {
        private string() {}

        public static int zd_alert = 2132018537;

        public static int zd_ask_help_doc_found_text = 2132018542;

        public static int zd_ask_zia_access_denied_message = 2132018544;

        public static int zd_ask_zia_access_denied_title = 2132018545;

        public static int zd_ask_zia_action_not_support_message = 2132018548;

        public static int zd_ask_zia_action_not_supported_non_conversation_mode = 2132018549;

        public static int zd_ask_zia_action_not_supported_title = 2132018550;

        public static int zd_ask_zia_action_open_dashboard = 2132018551;

        public static int zd_ask_zia_action_open_data_table = 2132018552;

        public static int zd_ask_zia_action_open_query_table = 2132018553;

        public static int zd_ask_zia_actions_skill = 2132018554;

        public static int zd_ask_zia_add_to_dashboard = 2132018555;

        public static int zd_ask_zia_agent_thoughts = 2132018556;

        public static int zd_ask_zia_chart_change_type = 2132018558;

        public static int zd_ask_zia_chart_collapse = 2132018559;

        public static int zd_ask_zia_chart_expand = 2132018560;

        public static int zd_ask_zia_chart_info = 2132018561;

        public static int zd_ask_zia_chart_info_color_label = 2132018562;

        public static int zd_ask_zia_chart_info_filtered_values = 2132018563;

        public static int zd_ask_zia_chart_information = 2132018564;

        public static int zd_ask_zia_chart_more = 2132018565;

        public static int zd_ask_zia_chart_zia_insights = 2132018566;

        public static int zd_ask_zia_color_axis = 2132018567;

        public static int zd_ask_zia_column = 2132018568;

        public static int zd_ask_zia_confirm = 2132018570;

        public static int zd_ask_zia_contact_avatar_fallback = 2132018571;

        public static int zd_ask_zia_copied_to_clipboard = 2132018573;

        public static int zd_ask_zia_copy = 2132018574;

        public static int zd_ask_zia_copy_query = 2132018575;

        public static int zd_ask_zia_could_not_understand_message = 2132018576;

        public static int zd_ask_zia_create_visualisation = 2132018577;

        public static int zd_ask_zia_dashboard_picker_no_results = 2132018578;

        public static int zd_ask_zia_dashboard_picker_title = 2132018579;

        public static int zd_ask_zia_dashboard_search_hint = 2132018580;

        public static int zd_ask_zia_data = 2132018581;

        public static int zd_ask_zia_data_column = 2132018582;

        public static int zd_ask_zia_edit_shared_details = 2132018584;

        public static int zd_ask_zia_existing_reports_and_dashboards = 2132018585;

        public static int zd_ask_zia_existing_shared_details = 2132018586;

        public static int zd_ask_zia_export = 2132018587;

        public static int zd_ask_zia_feedback_close_action = 2132018588;

        public static int zd_ask_zia_feedback_submit_action = 2132018589;

        public static int zd_ask_zia_feedback_submitted = 2132018590;

        public static int zd_ask_zia_filter_all = 2132018591;

        public static int zd_ask_zia_filter_analysis_views = 2132018592;

        public static int zd_ask_zia_filter_columns = 2132018593;

        public static int zd_ask_zia_filter_dashboards = 2132018594;

        public static int zd_ask_zia_filter_pivots = 2132018595;

        public static int zd_ask_zia_filter_query_tables = 2132018596;

        public static int zd_ask_zia_filter_reports = 2132018597;

        public static int zd_ask_zia_filter_summary_views = 2132018598;

        public static int zd_ask_zia_filter_tables = 2132018599;

        public static int zd_ask_zia_folder_picker_no_folders = 2132018600;

        public static int zd_ask_zia_folder_picker_no_results = 2132018601;

        public static int zd_ask_zia_folder_picker_title = 2132018602;

        public static int zd_ask_zia_folder_search_hint = 2132018603;

        public static int zd_ask_zia_following_views_shared_message = 2132018604;

        public static int zd_ask_zia_followups = 2132018605;

        public static int zd_ask_zia_followups_bad_response = 2132018606;

        public static int zd_ask_zia_followups_collapse = 2132018607;

        public static int zd_ask_zia_followups_expand = 2132018608;

        public static int zd_ask_zia_followups_good_response = 2132018609;

        public static int zd_ask_zia_group_by = 2132018610;

        public static int zd_ask_zia_help_skill = 2132018611;

        public static int zd_ask_zia_matching_dashboards = 2132018612;

        public static int zd_ask_zia_matching_reports = 2132018613;

        public static int zd_ask_zia_new_conversation = 2132018614;

        public static int zd_ask_zia_no_data_message = 2132018616;

        public static int zd_ask_zia_no_data_title = 2132018617;

        public static int zd_ask_zia_no_view_message = 2132018618;

        public static int zd_ask_zia_open = 2132018620;

        public static int zd_ask_zia_open_saved_report = 2132018621;

        public static int zd_ask_zia_pdf = 2132018622;

        public static int zd_ask_zia_pdf_extension = 2132018623;

        public static int zd_ask_zia_permission_denied_message = 2132018624;

        public static int zd_ask_zia_picker_error = 2132018625;

        public static int zd_ask_zia_picker_loading = 2132018626;

        public static int zd_ask_zia_picker_retry = 2132018627;

        public static int zd_ask_zia_preview = 2132018628;

        public static int zd_ask_zia_query = 2132018629;

        public static int zd_ask_zia_regenerate = 2132018630;

        public static int zd_ask_zia_retry_query = 2132018631;

        public static int zd_ask_zia_revoke_share = 2132018632;

        public static int zd_ask_zia_row = 2132018633;

        public static int zd_ask_zia_save = 2132018634;

        public static int zd_ask_zia_save_add_to_dashboard_title = 2132018635;

        public static int zd_ask_zia_save_blank_name_error = 2132018636;

        public static int zd_ask_zia_save_close_action = 2132018637;

        public static int zd_ask_zia_save_confirm_action = 2132018638;

        public static int zd_ask_zia_save_default_report_type = 2132018639;

        public static int zd_ask_zia_save_description_hint = 2132018640;

        public static int zd_ask_zia_save_description_label = 2132018641;

        public static int zd_ask_zia_save_description_too_long_error = 2132018642;

        public static int zd_ask_zia_save_duplicate_name_error = 2132018643;

        public static int zd_ask_zia_save_failed_error = 2132018644;

        public static int zd_ask_zia_save_folder_label = 2132018645;

        public static int zd_ask_zia_save_folder_placeholder = 2132018646;

        public static int zd_ask_zia_save_invalid_description = 2132018647;

        public static int zd_ask_zia_save_invalid_folder = 2132018648;

        public static int zd_ask_zia_save_invalid_name = 2132018649;

        public static int zd_ask_zia_save_name_hint = 2132018650;

        public static int zd_ask_zia_save_name_too_long_error = 2132018651;

        public static int zd_ask_zia_save_title = 2132018652;

        public static int zd_ask_zia_save_view_name_label = 2132018653;

        public static int zd_ask_zia_search_shared_details = 2132018654;

        public static int zd_ask_zia_share = 2132018655;

        public static int zd_ask_zia_share_confirm_message = 2132018656;

        public static int zd_ask_zia_share_error_message = 2132018657;

        public static int zd_ask_zia_share_following_view_note = 2132018658;

        public static int zd_ask_zia_share_revoked = 2132018659;

        public static int zd_ask_zia_shared_details_back = 2132018660;

        public static int zd_ask_zia_sorry_unexpected_error = 2132018662;

        public static int zd_ask_zia_stage_completed = 2132018663;

        public static int zd_ask_zia_stage_error = 2132018664;

        public static int zd_ask_zia_stopped_generating = 2132018666;

        public static int zd_ask_zia_summarize = 2132018667;

        public static int zd_ask_zia_thinking = 2132018669;

        public static int zd_ask_zia_thought_process = 2132018670;

        public static int zd_ask_zia_tool_tip = 2132018671;

        public static int zd_ask_zia_view_export_message_note = 2132018672;

        public static int zd_ask_zia_view_or_views_shared_successfully_message = 2132018673;

        public static int zd_ask_zia_view_will_open_note = 2132018674;

        public static int zd_ask_zia_view_will_share_message = 2132018675;

        public static int zd_ask_zia_view_window_oped_successfully = 2132018676;

        public static int zd_ask_zia_voice_input_error_message = 2132018677;

        public static int zd_ask_zia_who_can_access = 2132018680;

        public static int zd_ask_zia_widget_information = 2132018681;

        public static int zd_ask_zia_x_axis = 2132018682;

        public static int zd_ask_zia_y_axis = 2132018683;

        public static int zd_askzia_goodresponsebadresponse_commentscannotexceed = 2132018684;

        public static int zd_askzia_goodresponsebadresponse_enteryourfeedback = 2132018685;

        public static int zd_askzia_goodresponsebadresponse_incorrectvisualization = 2132018686;

        public static int zd_askzia_goodresponsebadresponse_missinginfo = 2132018687;

        public static int zd_askzia_goodresponsebadresponse_pleaseselecta = 2132018688;

        public static int zd_askzia_goodresponsebadresponse_sorrymyresponse = 2132018689;

        public static int zd_askzia_goodresponsebadresponse_tellusmore = 2132018690;

        public static int zd_askzia_home_hello = 2132018691;

        public static int zd_askzia_home_hellosamgodwin = 2132018692;

        public static int zd_askzia_home_pleaseverifycritical = 2132018693;

        public static int zd_askzia_home_skills = 2132018694;

        public static int zd_askzia_home_ziaispowered = 2132018695;

        public static int zd_askzia_input_placeholder = 2132018696;

        public static int zd_askzia_stop_voice_input = 2132018697;

        public static int zd_askzia_title = 2132018698;

        public static int zd_askzia_voice_input = 2132018699;

        public static int zd_cancel = 2132018708;

        public static int zd_closeaccount_feedback = 2132018729;

        public static int zd_common_actions = 2132018789;

        public static int zd_common_close = 2132018792;

        public static int zd_common_others = 2132018796;

        public static int zd_common_recents = 2132018797;

        public static int zd_common_send = 2132018801;

        public static int zd_common_wrongresponse = 2132018804;

        public static int zd_folder_tree_row_collapse = 2132018958;

        public static int zd_folder_tree_row_expand = 2132018959;

        public static int zd_from = 2132018961;

        public static int zd_of = 2132019409;

        public static int zd_ok = 2132019410;

        public static int zd_settings = 2132019646;

        public static int zd_view_saved_successfully = 2132020007;

        public static int zd_view_successfully_added_to_dashboard = 2132020009;

        public static int zd_zia_view_export_successfully = 2132020064;
    }
}
