/*
 * Supplies the ViewModelProvider with a ViewUnderlyingDataPresenter built from the given view
 * meta.
 */
package com.zoho.dashboards.reportView

import com.zoho.dashboards.reportView.presenter.ViewUnderlyingDataPresenter
import androidx.lifecycle.ViewModel
import unnamed.ExportViewMeta
import unnamed.Preconditions
import unnamed.ViewModelFactory2

class ViewDataFactory(private val viewMeta: ExportViewMeta) :
    ViewModelFactory2 {

    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        // Matches when the presenter is the requested class or a subtype of it; any other class is
        // reported through Preconditions.fail.
        if (modelClass.isAssignableFrom(ViewUnderlyingDataPresenter::class.java)) {

            @Suppress("UNCHECKED_CAST")
            return ViewUnderlyingDataPresenter(viewMeta) as T
        }

        Preconditions.fail(
            "ViewModel class of type ${modelClass.name} not found"
        )
        return null as T
    }
}
