/*
 * An app-bar search icon button followed by a 15dp spacer. Tapping the icon calls
 * onSearchToggle(true).
 */
package com.zoho.dashboards.components

import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import com.zoho.dashboards.R
import androidx.compose.foundation.layout.Spacer

/**
 * This type lets an instance fit a slot expecting a composable that receives an
 * AnimatedVisibilityScope.
 */
internal class SearchToggleContent(
    private val onSearchToggle: (Boolean) -> Unit
) :
    @Composable ((AnimatedVisibilityScope) -> Unit) {
    @Composable
    override fun invoke(animatedVisibilityScope: AnimatedVisibilityScope) {
        // This button only ever requests true. This class never passes false to onSearchToggle.
        ZDAppBarButton(
            modifier = Modifier.padding(end = 10.dp),
            data = ZDAppBarButtonData(
                type = ZDAppBarButtonData.Type.Image,
                icon = R.drawable.search_bar_icon,
                description = "Search Icon",
                onClick = { onSearchToggle(true) }
            )
        )
        Spacer(Modifier.width(15.dp))
    }
}
