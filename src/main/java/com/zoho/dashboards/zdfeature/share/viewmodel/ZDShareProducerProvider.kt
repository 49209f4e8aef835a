/*
 * Declares a single-method factory that builds a SharingViewModel for a ShareView, tied to a
 * coroutine scope the caller supplies.
 */
package com.zoho.dashboards.zdfeature.share.viewmodel

import unnamed.ShareView
import unnamed.SharingViewModel
import kotlinx.coroutines.CoroutineScope

fun interface ZDShareProducerProvider {
    fun create(view: ShareView, scope: CoroutineScope): SharingViewModel
}
