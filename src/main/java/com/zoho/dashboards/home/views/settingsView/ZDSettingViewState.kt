/*
 * Holds the settings screen's UI state, where each mutableStateOf flag makes composables that read
 * it recompose on change, next to a split-view panel state keyed by a fixed string.
 */
package com.zoho.dashboards.home.views.settingsView

import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import com.zoho.dashboards.components.ZDNavigableSplitViewPanelState
import com.zoho.dashboards.dataModals.DashboardsChartType

class ZDSettingViewState {

    var showWhatsNewPopup by mutableStateOf(false)

    val zdNavigableSplitViewPanelState = ZDNavigableSplitViewPanelState("SETTING_VIEW_HOME_VIEW")

    var showTipsDetailView by mutableStateOf(false)

    /**
     * A plain var, not mutableStateOf, so setting it alone triggers no recomposition.
     */
    var selectedChartType: DashboardsChartType = DashboardsChartType.None

    var isSearchEnabled by mutableStateOf(false)

    var hideBottomBar by mutableStateOf(false)

}
