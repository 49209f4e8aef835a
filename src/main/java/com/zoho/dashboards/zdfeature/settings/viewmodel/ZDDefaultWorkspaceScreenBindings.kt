/*
 * Contract between the default workspace view model and its source: three state flows, one event
 * flow, an action entry and close. The adapter implements it, and the view model also accepts any
 * other implementation directly.
 */
package com.zoho.dashboards.zdfeature.settings.viewmodel

import kotlinx.coroutines.flow.StateFlow
import unnamed.ApiResult
import unnamed.IdentifiedItem
import unnamed.ScreenModelState
import unnamed.ZDDefaultWorkspaceScreenEvent
import kotlinx.coroutines.flow.SharedFlow

internal interface ZDDefaultWorkspaceScreenBindings {
    val chrome: StateFlow<ScreenModelState>
    val currentItems: StateFlow<ApiResult>
    val alert: StateFlow<IdentifiedItem?>
    val events: SharedFlow<Any?>

    fun handleAction(action: ZDDefaultWorkspaceScreenEvent)

    fun close()
}
