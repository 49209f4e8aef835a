package com.zoho.dashboards.zdfeature.home.workspace.folder

import unnamed.MoveDestinationIntentHandler
import kotlinx.coroutines.CoroutineScope

/** Creates the move-destination producer for the given scope. */
fun interface ZDMoveDestinationProducerProvider {
    /**
     * Each call builds a handler bound to the given scope.
     */
    fun create(scope: CoroutineScope): MoveDestinationIntentHandler
}
