/*
 * Builds a DefaultWorkspaceInteractor bound to a scope; the view model passes its viewModelScope.
 */
package com.zoho.dashboards.zdfeature.settings.viewmodel

import kotlinx.coroutines.CoroutineScope
import unnamed.DefaultWorkspaceInteractor

fun interface ZDDefaultWorkspaceInteractorProvider {
    fun create(scope: CoroutineScope): DefaultWorkspaceInteractor
}
