package com.zoho.dashboards.settingView.views

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.zoho.dashboards.settingView.presenter.TrashViewState
import com.zoho.zdcore.workspaceview.datamodals.WorkspaceViewMeta

/**
 * Factory that creates the [TrashViewState] view model.
 */
class TrashViewFactory(private val workspaceViewMeta: WorkspaceViewMeta) : ViewModelProvider.Factory {
    /**
     * Creates a [TrashViewState] when it can be assigned to the requested class.
     * Otherwise it throws an exception that no such ViewModel class was found.
     */
    @Suppress("UNCHECKED_CAST")
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        // Also true when a supertype such as ViewModel itself is requested; any other class fails.
        return if (modelClass.isAssignableFrom(TrashViewState::class.java)) {
            // The unchecked cast holds because T is TrashViewState or one of its supertypes.
            TrashViewState(workspaceViewMeta) as T
        } else {
            throw IllegalArgumentException("ViewModel class of type ${modelClass.name} not found")
        }
    }
}
