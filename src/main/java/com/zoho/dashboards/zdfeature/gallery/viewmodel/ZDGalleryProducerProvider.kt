package com.zoho.dashboards.zdfeature.gallery.viewmodel

import kotlinx.coroutines.CoroutineScope
import unnamed.ViewModelContract

/**
 * Creates [ViewModelContract] instances scoped to [CoroutineScope].
 */
fun interface ZDGalleryProducerProvider {
    /** Creates a producer for the given scope. */
    fun create(scope: CoroutineScope): ViewModelContract
}
