package com.zoho.dashboards.zdfeature.home.trash.viewmodel

import unnamed.IdentifiedItem as Alert
import kotlinx.coroutines.flow.SharedFlow
import unnamed.StateStream
import unnamed.TrashAction
import unnamed.TrashEvents
import unnamed.TrashUiState

interface ZDTrashProducer {
    /**
     * State of the page
     */
    val state: StateStream<TrashUiState>

    /**
     * Snackbar
     */
    val alert: StateStream<Alert?>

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
