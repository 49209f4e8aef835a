/*
 * Supplies a single-method factory that builds WorkspaceEvents on a caller-given coroutine scope.
 */
package com.zoho.dashboards.zdfeature.home.workspace.viewmodel

import kotlinx.coroutines.CoroutineScope
import unnamed.WorkspaceEvents

fun interface ZDWorkspaceProducerProvider {
    fun create(scope: CoroutineScope): WorkspaceEvents
}
