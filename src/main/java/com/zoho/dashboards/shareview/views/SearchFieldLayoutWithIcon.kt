/*
 * Follows the same top, start and end steps as SearchFieldLayout, anchoring below the search
 * field, and then also calls drawWith.
 */
package com.zoho.dashboards.shareview.views

import androidx.compose.ui.graphics.drawscope.ContentDrawScope
import unnamed.DrawDefaults
import unnamed.PointFactory
import androidx.constraintlayout.compose.ConstrainedLayoutReference

class SearchFieldLayoutWithIcon(private val searchField: ConstrainedLayoutReference): (ContentDrawScope) -> Unit {


    override fun invoke(it: ContentDrawScope) {
        it.apply {
            topHolder.alignTo(searchField.bottom)
            startHolder.placeAt(params.left)
            endHolder.placeAt(params.right)
            // The drawWith lambda always returns DrawDefaults.defaultValue.
            drawWith { DrawDefaults.defaultValue }
        }
    }

}
