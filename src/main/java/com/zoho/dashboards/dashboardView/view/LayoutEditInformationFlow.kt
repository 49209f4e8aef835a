package com.zoho.dashboards.dashboardView.view

/**
 * The layout-edit flow's reset, called when layout edit is cancelled. In this generation the edit
 * flow's info (the edited report's index and the reports' configs) is the presenter's, and
 * onLayoutEditToggled, called on the line before, clears it; nothing is left here to clear.
 */
object LayoutEditInformationFlow {
    fun resetFlowInfo() {
    }
}
