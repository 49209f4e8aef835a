/*
 * Builds the ShareViewPresenter view model from the ViewMeta given when the factory is
 * constructed.
 */
package com.zoho.dashboards.shareview.views

import com.zoho.dashboards.shareview.ShareViewPresenter
import androidx.lifecycle.ViewModel as CloseableViewModel
import unnamed.Preconditions
import unnamed.ViewModelFactory2
import com.zoho.zdcore.share.datamodals.ViewMeta

class MyShareViewModelFactory( val viewMeta: ViewMeta? = null) : ViewModelFactory2 {
    override fun  <T : CloseableViewModel> create(modelClass: Class<T>): T {
        // Only ShareViewPresenter is created, and only when viewMeta is non-null; any other class,
        // or a missing viewMeta, goes to Preconditions.fail.
        if (modelClass.isAssignableFrom(ShareViewPresenter::class.java) && viewMeta != null) {
            @Suppress("UNCHECKED_CAST")
            return ShareViewPresenter(viewMeta) as T
        }
        Preconditions.fail("ViewModel class of type ${modelClass.name} not found")
        @Suppress("UNCHECKED_CAST")
        return null as T
    }
}
