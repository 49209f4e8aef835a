package com.zoho.dashboards.common

import unnamed.q15
import unnamed.q62

/**
 * Only clears the delegate, so later reads see no bitmap.
 */
class DfsImageBitmapDisposable(
    private val dfsImageBitmapDelegate: q15,
) : q62 {
    // Clears the held bitmap when the effect leaves the composition.
    override fun dispose() {
        dfsImageBitmapDelegate.value = null
    }
}
