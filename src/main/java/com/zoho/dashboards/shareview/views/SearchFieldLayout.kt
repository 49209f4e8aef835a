/*
 * Inside the draw scope, anchors topHolder to the search field's bottom and places startHolder and
 * endHolder at params.left and params.right. SearchFieldLayout2 repeats the same steps.
 */
package com.zoho.dashboards.shareview.views

import androidx.compose.ui.graphics.drawscope.ContentDrawScope
import unnamed.PointFactory
import androidx.constraintlayout.compose.ConstrainedLayoutReference

class SearchFieldLayout(private val searchField: ConstrainedLayoutReference): (ContentDrawScope) -> Unit {
    override fun invoke(it: ContentDrawScope) {
        with(it) {
            topHolder.alignTo(searchField.bottom)
            startHolder.placeAt(params.left)
            endHolder.placeAt(params.right)
        }
    }
}
