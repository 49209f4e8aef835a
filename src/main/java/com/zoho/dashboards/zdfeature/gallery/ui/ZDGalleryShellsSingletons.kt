/*
 * Loading placeholders for Gallery lazy lists, usable only inside a LazyItemScope: a section title
 * shimmer and a row of product card shimmers.
 */
package com.zoho.dashboards.zdfeature.gallery.ui

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.IntrinsicSize
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import androidx.compose.foundation.lazy.LazyItemScope

/**
 * Delegates entirely to GallerySectionTitleShimmer.
 */
@Composable
internal fun LazyItemScope.renderSectionTitleShimmerContent(): Unit =
    GallerySectionTitleShimmer()

/** A row of three equally wide, equally tall product card placeholders. */
@Composable
internal fun LazyItemScope.renderShimmerList(): Unit =
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .height(IntrinsicSize.Max),
        horizontalArrangement = Arrangement.spacedBy(16.dp, Alignment.Start),
        verticalAlignment = Alignment.Top,
    ) {
        // Three cards with two 16 dp gaps between them.
        repeat(3) {
            // Equal weight splits the remaining width evenly; fillMaxHeight plus the row's
            // IntrinsicSize.Max height makes each card as tall as the tallest.
            GalleryProductCardShimmer(Modifier.weight(1f).fillMaxHeight())
        }
    }
