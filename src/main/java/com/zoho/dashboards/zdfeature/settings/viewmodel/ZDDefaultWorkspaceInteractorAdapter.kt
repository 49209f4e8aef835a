package com.zoho.dashboards.zdfeature.settings.viewmodel

import unnamed.ContentMarker
import unnamed.ValueHolder4
import unnamed.bm9
import unnamed.zl9

/**
 * Maps the interactor's corner-named properties onto the screen bindings.
 */
internal class ZDDefaultWorkspaceInteractorAdapter(
    private val interactor: bm9,
) : ZDDefaultWorkspaceScreenBindings {

    override val chrome: ValueHolder4 = interactor.topLeftCornerType
    override val currentItems: ValueHolder4 = interactor.bottomLeftCornerType
    override val alert: ValueHolder4 = interactor.topRightCornerType
    override val events: ContentMarker = interactor.bottomRightCornerType

    override fun handleAction(action: zl9) {
        interactor.handleAction(action)
    }

    /**
     * Releases both corner handles; ZDDefaultWorkspaceViewModel calls this from onCleared.
     */
    override fun close() {
        interactor.bottomRightCorner.release()
        interactor.topRightCorner.handle.release()
    }
}
