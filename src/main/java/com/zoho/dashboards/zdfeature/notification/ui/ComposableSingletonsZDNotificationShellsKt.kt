/*
 * Draws loading placeholders for the notification screen: a padded column of three shimmer bars
 * above a row skeleton, plus a list-item form that shows one loading card.
 */
package com.zoho.dashboards.zdfeature.notification.ui

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

@Composable
internal fun shimmerPreviewContent() {
    // The 16dp padding and the 16dp spacing match, so each bar sits the same distance from its
    // neighbours as the outer edge does.
    Column(
        modifier = Modifier.fillMaxWidth().padding(16.dp),
        verticalArrangement = Arrangement.spacedBy(16.dp),
    ) {
        Box {
            // The first bar is twice as tall (32dp) as the two below and is the only one wrapped
            // in a Box.
            NotificationShimmerBar(Modifier.width(160.dp).height(32.dp))
        }
        NotificationShimmerBar(Modifier.width(160.dp).height(16.dp))
        NotificationShimmerBar(Modifier.width(160.dp).height(16.dp))
        RowSkeleton()
    }
}

// List item placeholder shown while notifications load.
@Composable
internal fun LazyItemScope.loadingCardPreviewContent(index: Int) { NotificationLoadingCard() }
