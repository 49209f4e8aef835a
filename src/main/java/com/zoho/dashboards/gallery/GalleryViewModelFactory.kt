package com.zoho.dashboards.gallery

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider

/**
 * Factory that creates the [GalleryPresenter] view model.
 */
class GalleryViewModelFactory : ViewModelProvider.Factory {
    /**
     * Creates a [GalleryPresenter] when it can be assigned to the requested class.
     * Otherwise it throws an exception that no such ViewModel class was found.
     */
    @Suppress("UNCHECKED_CAST")
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        return if (modelClass.isAssignableFrom(GalleryPresenter::class.java)) {
            GalleryPresenter() as T
        } else {
            throw IllegalArgumentException("ViewModel class of type ${modelClass.name} not found")
        }
    }
}
