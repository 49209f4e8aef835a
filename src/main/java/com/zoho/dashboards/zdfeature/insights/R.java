package com.zoho.dashboards.zdfeature.insights;

public final class R {

    public static final class dimen {
        public static int zd_insights_chart_height = 2131166381;
        public static int zd_insights_table_column_width = 2131166382;

        private dimen() {
        }
    }

    public static final class drawable {
        public static int zd_insights_chart_collapse = 2131232375;
        public static int zd_insights_chart_expand = 2131232376;
        public static int zd_insights_recommendation = 2131232377;

        private drawable() {
        }
    }

    public static final class string {
        public static int zd_insights_analysis_period = 2132019175;
        public static int zd_insights_cause_effect = 2132019176;
        public static int zd_insights_close = 2132019177;
        public static int zd_insights_collapse_chart = 2132019178;
        public static int zd_insights_collapse_section = 2132019179;
        public static int zd_insights_collapse_table = 2132019180;
        public static int zd_insights_collapsed = 2132019181;
        public static int zd_insights_estimation = 2132019182;
        public static int zd_insights_expand_chart = 2132019183;
        public static int zd_insights_expand_section = 2132019184;
        public static int zd_insights_expand_table = 2132019185;
        public static int zd_insights_expanded = 2132019186;
        public static int zd_insights_factors = 2132019187;
        public static int zd_insights_from = 2132019188;
        public static int zd_insights_impact_details = 2132019189;
        public static int zd_insights_info_separator = 2132019190;
        public static int zd_insights_know_more = 2132019192;
        public static int zd_insights_know_more_description = 2132019193;
        public static int zd_insights_method = 2132019194;
        public static int zd_insights_metric = 2132019195;
        public static int zd_insights_metrics = 2132019196;
        public static int zd_insights_missing_drivers = 2132019197;
        public static int zd_insights_model = 2132019198;
        public static int zd_insights_model_explainability = 2132019199;
        public static int zd_insights_negative_impact = 2132019200;
        public static int zd_insights_overall_impact = 2132019202;
        public static int zd_insights_positive_impact = 2132019203;
        public static int zd_insights_possible_reasons = 2132019204;
        public static int zd_insights_potential_drivers = 2132019205;
        public static int zd_insights_recommendations = 2132019206;
    public static int zd_insights_summary = 2132019207;
    public static int zd_insights_table_cell = 2132019208;
    public static int zd_insights_target_variable = 2132019209;

        private string() {
        }
    }

    private R() {
    }
}
