package com.zoho.dashboards.zdfeature.reports.ui

import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import unnamed.PivotTableModel
import unnamed.ZDPivotConfigs

/**
 * Shares a report's live [PivotTableModel] and its remembered [ZDPivotConfigs] between composables.
 *
 * [pivotState] is backed by [mutableStateOf], so readers recompose when a new model is published.
 */
class ZDReportPivotBridge {
    /** The most recently published pivot model, or null when none is registered. */
    var pivotState: PivotTableModel? by mutableStateOf(null)
        /**
         * Changed only through publish and clear, so remembered configs are applied to every model
         * set here.
         */
        private set

    /** The configs passed to [rememberConfigs], applied to each published model. */
    var carriedConfigs: ZDPivotConfigs? = null
        private set

    /**
     * Also drops the remembered configs, so later models get none until rememberConfigs is called
     * again.
     */
    fun clear() {
        pivotState = null
        carriedConfigs = null
    }

    /** Publishes [state] and applies the remembered configs to it. Called via [RememberPivotBridgeRegistration]. */
    fun publish(state: PivotTableModel?) {
        // Publishing null keeps carriedConfigs, so the next model still receives them.
        pivotState = state
        // reapply the remembered configs onto each fresh model
        if (state != null) carriedConfigs?.let { state.config = it }
    }

    /** Stores the configs to apply to models published later. */
    fun rememberConfigs(configs: ZDPivotConfigs) {
        // Not applied to the current pivotState; only models published afterwards get these
        // configs.
        carriedConfigs = configs
    }
}
