/*
 * Builds the Ask Zia presenter from workspace info and a workspace name, because the presenter
 * needs constructor arguments that the default factory can't supply.
 */
package com.zoho.dashboards.askZia

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import unnamed.WorkspaceInfo

class ZDAskZiaViewModalFactory(
    val workspaceViewMeta: WorkspaceInfo,
    val workspaceName: String
) : ViewModelProvider.Factory {

    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        if (modelClass.isAssignableFrom(ZDAskZiaViewPresenter::class.java)) {
            @Suppress("UNCHECKED_CAST")
            return ZDAskZiaViewPresenter(
                workspaceViewMeta = workspaceViewMeta,
                workspaceName = workspaceName
            ) as T
        }
        // Any other view model class requested through this factory fails here.
        throw IllegalArgumentException("ViewModel class of type ${modelClass.name} not found")
    }

}
