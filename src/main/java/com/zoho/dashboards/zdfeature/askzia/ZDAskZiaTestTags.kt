/*
 * Public set of string tags for chart, query preview, markdown and full-screen elements, all
 * sharing the zd_ask_zia_ prefix. Being const vals, the strings are compiled into callers, and no
 * value repeats another.
 */
package com.zoho.dashboards.zdfeature.askzia

object ZDAskZiaTestTags {
    const val INLINE_REPORT = "zd_ask_zia_inline_report"
    const val CHART_SHELL = "zd_ask_zia_chart_shell"
    const val CHART_LOADING = "zd_ask_zia_chart_loading"

    const val CHART_INFO_DIALOG = "zd_ask_zia_chart_info_dialog"
    const val CHART_INFO_DIALOG_PANEL = "zd_ask_zia_chart_info_dialog_panel"

    const val CHART_PREVIEW_CLOSE = "zd_ask_zia_chart_preview_close"
    const val CHART_PREVIEW_EXPAND = "zd_ask_zia_chart_preview_expand"
    const val CHART_EXPAND = "zd_ask_zia_chart_expand"
    const val CHART_MORE = "zd_ask_zia_chart_more"
    const val CHART_OPERATION_MORE = "zd_ask_zia_chart_operation_more"
    const val CHART_SAVE = "zd_ask_zia_chart_save"
    /**
     * CHART_SAVE's value is a prefix of this one, so a substring match on it would also hit this
     * tag.
     */
    const val CHART_SAVE_LOADING = "zd_ask_zia_chart_save_loading"
    const val MARKDOWN_BUBBLE = "zd_ask_zia_markdown_bubble"
    const val QUERY_BLOCK = "zd_ask_zia_query_block"
    const val QUERY_PREVIEW_SHEET = "zd_ask_zia_query_preview_sheet"
    const val QUERY_PREVIEW_CLOSE = "zd_ask_zia_query_preview_close"
    const val QUERY_PREVIEW_CONTENT = "zd_ask_zia_query_preview_content"
    const val QUERY_PREVIEW_COPY = "zd_ask_zia_query_preview_copy"
    /**
     * Contains CHART_SHELL's value as a substring; only exact matching keeps the inline and
     * full-screen shells apart.
     */
    const val FULL_SCREEN_CHART_SHELL = "zd_ask_zia_fullscreen_chart_shell"

    const val FULL_SCREEN_OVERLAY = "zd_ask_zia_fullscreen_overlay"

    const val FULL_SCREEN_COLLAPSE = "zd_ask_zia_fullscreen_collapse"
    const val CHART_OPEN_SAVED_REPORT = "zd_ask_zia_chart_open_saved_report"
    const val CHART_CHANGE_TYPE = "zd_ask_zia_chart_change_type"
    /**
     * This value is a prefix of both chart-info-dialog values, so exact matching is needed to tell
     * this tag from those two.
     */
    const val CHART_INFO = "zd_ask_zia_chart_info"
    const val MARKDOWN_VISUAL_RESPONSE = "zd_ask_zia_markdown_visual_response"
    const val INLINE_VISUAL_FOLLOW_UP = "zd_ask_zia_inline_visual_follow_up"
}
