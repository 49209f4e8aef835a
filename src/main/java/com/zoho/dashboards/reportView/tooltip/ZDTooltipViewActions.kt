package com.zoho.dashboards.reportView.tooltip

/**
 * Interface to handle user actions or events from the tooltip.
 *
 * This interface provides two callback methods to handle actions triggered from the tooltip view:
 * - [toggleTooltipEntries]: responds to visibility toggles of tooltip entries.
 * - [showDataSetSelectionView]: responds to actions when a single dataset is selected.
 */
interface ZDTooltipViewActions {

    /**
     * Called when the visibility of tooltip entries is toggled.
     *
     * @param enabledItems A map of tooltip entries that are currently enabled.
     *                     The key is the entry ID, and the value is the corresponding [ZDTooltipEntry].
     * @param disabledItems A map of tooltip entries that are currently disabled.
     *                      The key is the entry ID, and the value is the corresponding [ZDTooltipEntry].
     * @param toggledThresholds A map of tooltip entries that toggled threshold.
     *                          The key is the entry ID, and the value is the corresponding [ZDTooltipEntry].
     */
    fun toggleTooltipEntries(enabledItems: Map<Int, ZDTooltipEntry>, disabledItems: Map<Int, ZDTooltipEntry>, toggledThresholds: Map<Int, ZDTooltipEntry>) {
        // Default implementation does nothing
    }

    /**
     * Called when a dataset is individually selected from the tooltip.
     *
     * @param selectedEntry The selected [ZDTooltipEntry] object representing the dataset.
     */
    fun showDataSetSelectionView(selectedEntry: ZDTooltipEntry) {
        // Default implementation does nothing
    }
}
