/*
 * Collects fixed string tags for the Ask Zia screen's bars, menus, overlays, recents views and
 * panes. As const vals they are inlined into every caller, so changing a value means recompiling
 * each user.
 */
package com.zoho.dashboards.zdfeature.askzia

internal object ZDAskZiaScreenTestTags {
    const val TopBarMode = "ZDAskZiaTopBarMode"
    const val TopBarSuggestedPrompts = "ZDAskZiaTopBarSuggestedPrompts"
    const val ModeMenu = "ZDAskZiaModeMenu"
    const val InputBar = "zd_ask_zia_input_bar"
    const val ThoughtProcessClose = "zd_ask_zia_thought_process_close"
    const val RecentsTab = "zd_ask_zia_recents_tab"
    const val RecentsSheet = "zd_ask_zia_recents_sheet"
    const val ContactOverlay = "zd_ask_zia_contact_overlay"
    const val ContactOverlayList = "zd_ask_zia_contact_overlay_list"
    const val SuggestionOverlay = "zd_ask_zia_suggestion_overlay"
    const val SuggestionOverlayList = "zd_ask_zia_suggestion_overlay_list"

    /**
     * Each value here differs from every other tag in both tag objects, so an exact-match lookup
     * matches only its own constant.
     */
    const val DetailPane = "zd_ask_zia_detail_pane"
    const val ConversationPane = "zd_ask_zia_conversation_pane"

    const val NewConversationDivider = "zd_ask_zia_new_conversation_divider"
    const val WorkspaceTopBar = "zd_ask_zia_workspace_top_bar"
}
