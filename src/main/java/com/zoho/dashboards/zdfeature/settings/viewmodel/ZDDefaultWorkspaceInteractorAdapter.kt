/*
 * Wraps a DefaultWorkspaceInteractor as ZDDefaultWorkspaceScreenBindings: its four flows are
 * exposed unchanged under the binding names, actions pass straight through, and close releases two
 * of the interactor's handles.
 */
package com.zoho.dashboards.zdfeature.settings.viewmodel

import kotlinx.coroutines.flow.StateFlow
import unnamed.ApiResult
import unnamed.IdentifiedItem
import unnamed.ScreenModelState
import unnamed.DefaultWorkspaceInteractor
import unnamed.ZDDefaultWorkspaceScreenEvent
import kotlinx.coroutines.flow.SharedFlow

internal class ZDDefaultWorkspaceInteractorAdapter(
    private val interactor: DefaultWorkspaceInteractor,
) : ZDDefaultWorkspaceScreenBindings {

    override val chrome: StateFlow<ScreenModelState> = interactor.topLeftCornerType
    override val currentItems: StateFlow<ApiResult> = interactor.bottomLeftCornerType
    override val alert: StateFlow<IdentifiedItem?> = interactor.topRightCornerType
    override val events: SharedFlow<Any?> = interactor.bottomRightCornerType

    override fun handleAction(action: ZDDefaultWorkspaceScreenEvent) {
        interactor.handleAction(action)
    }

    /**
     * Reached from ZDDefaultWorkspaceViewModel.onCleared, so both releases run when the view model
     * is cleared.
     */
    override fun close() {
        interactor.bottomRightCorner.release()
        interactor.topRightCorner.handle.release()
    }
}
