package com.zoho.dashboards.workspaceView.views

/**
 * View type ids; LOADING_VIEW is what getItemViewType returns for placeholders.
 */
const val LOADING_VIEW = 0
const val LOADING_CARD_VIEW = 1
const val WORKSPACE_VIEW = 2
const val DASHBOARD_CARD_VIEW = 3
const val GALLERY_DASHBOARD_CARD_VIEW = 4
const val GALLERY_DASHBOARD_SEARCH_VIEW = 5
const val PUBLIC_DASHBOARD_CARD_VIEW = 6
const val PUBLIC_DASHBOARD_LIST_VIEW = 7
