/*
 * Anchors topHolder to params.top instead of to a search field, and places startHolder and
 * endHolder at params.left and params.right.
 */
package com.zoho.dashboards.shareview.views

import androidx.compose.ui.graphics.drawscope.ContentDrawScope
import unnamed.PointFactory

object SearchFieldTopLayout: (ContentDrawScope) -> Unit {
    override fun invoke(it: ContentDrawScope) {
        with(it) {
            topHolder.alignTo(params.top)
            startHolder.placeAt(params.left)
            endHolder.placeAt(params.right)
        }
    }
}
