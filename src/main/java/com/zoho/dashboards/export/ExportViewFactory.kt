/*
 * Supplies ExportPresenter to ViewModelProvider, passing through the export metadata, view
 * interface and Downloads flag. Any other requested class goes to Preconditions.fail. The
 * unchecked cast holds for the presenter branch because isAssignableFrom has confirmed that T
 * accepts an ExportPresenter.
 */
package com.zoho.dashboards.export

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import unnamed.ExportViewMeta
import unnamed.Preconditions

internal class ExportViewFactory(
    private val zdExportViewMeta: ExportViewMeta,
    val exportViewInterface: ExportViewInterface,
    private val downloadToDownloads: Boolean = false
) :
    ViewModelProvider.Factory {

    @Suppress("UNCHECKED_CAST")
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        return when {
            modelClass.isAssignableFrom(ExportPresenter::class.java) -> ExportPresenter(
                zdExportViewMeta,
                exportViewInterface,
                downloadToDownloads
            )
            else -> Preconditions.fail("ViewModel class of type ${modelClass.name} not found")
        } as T
    }
}
