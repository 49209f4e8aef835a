package com.zoho.dashboards.zdfeature.reports.tooltip

/**
 * User actions from the tooltip and the selection overlay. Every callback has an empty default, so
 * a host overrides only the actions it supports.
 */
interface ZDTooltipViewActions {

    /**
     * The visibility of tooltip entries was toggled. Each map is keyed by the entry's tooltip index.
     */
    fun toggleTooltipEntries(
        enabledItems: Map<Int, ZDTooltipEntry>,
        disabledItems: Map<Int, ZDTooltipEntry>,
        toggledThresholds: Map<Int, ZDTooltipEntry>,
    ) {
    }

    /** A single data set was picked from the tooltip. */
    fun showDataSetSelectionView(selectedEntry: ZDTooltipEntry) {
    }

    /** Drill down on the current selection. */
    fun onDrillDown() {
    }

    /** The selection overlay was dismissed. */
    fun onDismissSelection() {
    }

    /** Explain the data of the current selection. */
    fun onExplainData() {
    }

    /** More options for the current selection. */
    fun onMoreOptions() {
    }
}
