package com.zoho.dashboards.zdfeature.settings.viewmodel

import unnamed.ContentMarker
import unnamed.ValueHolder4
import unnamed.zl9

/**
 * The view model reads state and forwards actions through this; tests can pass their own.
 */
internal interface ZDDefaultWorkspaceScreenBindings {
    val chrome: ValueHolder4
    val currentItems: ValueHolder4
    val alert: ValueHolder4
    val events: ContentMarker

    fun handleAction(action: zl9)

    fun close()
}
