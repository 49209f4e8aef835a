package com.zoho.dashboards.zdresources;

public final class R {
    private R() {}

    public static final class drawable {
        private drawable() {}

        public static int zd_conversion_bar_arrow = 2131232163,
                zd_data_type___auto_number = 2131232185,
                zd_data_type___currency = 2131232186,
                zd_data_type___date = 2131232187,
                zd_data_type___decimal_number = 2131232188,
                zd_data_type___e_mail = 2131232189,
                zd_data_type___geo_location = 2131232190,
                zd_data_type___multiline_text = 2131232191,
                zd_data_type___number = 2131232192,
                zd_data_type___percentage = 2131232193,
                zd_data_type___plain_text = 2131232194,
                zd_data_type___positive_number = 2131232195,
                zd_data_type___url = 2131232196,
                zd_datatype_dashboard = 2131232199,
                zd_datatype_data = 2131232200,
                zd_datatype_folder = 2131232201,
                zd_datatype_pivot = 2131232202,
                zd_datatype_query = 2131232203,
                zd_datatype_report = 2131232204,
                zd_datatype_summary = 2131232205,
                zd_datatype_tabular = 2131232206,
                zd_datatype_workspace = 2131232207,
                zd_default_icon = 2131232208,
                zd_delete_icon = 2131232211,
                zd_edit = 2131232222,
                zd_empty_state_background = 2131232224,
                zd_ic_caution = 2131232370,
                zd_info_icon = 2131232371,
                zd_more_icon = 2131232390,
                zd_move_to_folder_icon = 2131232393,
                zd_no_internet_error = 2131232411,
                zd_open_new_tab = 2131232432,
                zd_refresh_button = 2131232451,
                zd_save_as = 2131232469,
                zd_search_empty_state = 2131232476,
                zd_something_went_wrong = 2131232514;
    }
}
