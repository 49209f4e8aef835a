/*
 * Builds FolderOptionPresenter instances for a ViewModelProvider and hands each one the protocol
 * it was given.
 */
package com.zoho.dashboards.explorer.views

import com.zoho.dashboards.explorer.FolderOptionPresenter
import androidx.lifecycle.ViewModel as CloseableViewModel
import unnamed.Preconditions
import unnamed.ViewModelFactory2

class FolderOptionViewFactory(
    val folderListViewProtocol: FolderListViewProtocol
) : ViewModelFactory2 {
    override fun <T : CloseableViewModel> create(modelClass: Class<T>): T {
        // Accepts FolderOptionPresenter itself or any type it can be assigned to, such as the base
        // ViewModel, and each call builds a new presenter.
        if (modelClass.isAssignableFrom(FolderOptionPresenter::class.java)) {
            @Suppress("UNCHECKED_CAST")
            return FolderOptionPresenter(folderListViewProtocol) as T
        }
        // With no return after it, this call must end the method without returning, so every other
        // class goes here with its name in the message.
        Preconditions.fail("ViewModel class of type ${modelClass.name} not found")
    }
}
