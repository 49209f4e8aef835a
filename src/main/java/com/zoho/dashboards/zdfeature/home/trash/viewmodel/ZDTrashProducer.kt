package com.zoho.dashboards.zdfeature.home.trash.viewmodel

import unnamed.IdentifiedItem as Alert
import kotlinx.coroutines.flow.SharedFlow
import unnamed.TrashAction
import unnamed.TrashEvents
import unnamed.TrashUiState
import kotlinx.coroutines.flow.StateFlow

interface ZDTrashProducer {
    /**
     * State of the page
     */
    val state: StateFlow<TrashUiState>

    /**
     * Snackbar
     */
    val alert: StateFlow<Alert?>

    /**
     * Events related to the page like navigation, error etc
     */
    val events: SharedFlow<TrashEvents>

    /**
     * Single entry point for every page action; each TrashAction is dispatched by its type.
     */
    fun handleAction(action: TrashAction)
    /**
     * Releases what the producer holds; ZDTrashViewModel calls it from onCleared.
     */
    fun close()
}
