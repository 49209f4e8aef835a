/*
 * Builds the placeholder layouts shown while gallery content loads: a catalogue list with a title
 * bar over a row of three equal-width product cards, and a dashboard list with one row inside a
 * rounded surface group. Both public entry points put one merged semantics node on their
 * container, carrying the localized loading description, an indeterminate progress range and the
 * LOADING tag. Each smaller placeholder composable sets a minimum height and its own test tag,
 * then draws fixed-size ZDGalleryShimmerBox bars inside.
 */
package com.zoho.dashboards.zdfeature.gallery.ui

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.semantics.ProgressBarRangeInfo
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.progressBarRangeInfo
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.unit.dp
import com.zoho.dashboards.zdfeature.gallery.R

/**
 * Shared by the card surface and the 40dp icon placeholder inside it, so both get 8dp corners.
 */
private val ProductCardShape = RoundedCornerShape(8.dp)

private val DashboardLoadingGroupShape = RoundedCornerShape(26.dp)

/**
 * Equals the card's natural content height: 16dp padding + 56dp icon box + 16dp spacing + 8dp bar
 * + 16dp padding = 112dp.
 */
private val ProductCardLoadingMinHeight = 112.dp

private val DashboardRowLoadingMinHeight = 52.dp

private val DashboardTitleShimmerWidth = 160.dp

/**
 * Each card gets weight 1f, so with 3 cards each takes a third of the row width.
 */
private const val GALLERY_LOADING_COLUMN_COUNT = 3

@Composable
fun ZDGalleryCatalogueLoadingList(
    modifier: Modifier = Modifier,
) {
    // Resolved here because stringResource is composable and the semantics lambda below is not.
    val loadingDescription = stringResource(R.string.zd_gallery_loading_content_description)
    // Scrolling is off, so the placeholder stays fixed while the real list is not yet shown.
    LazyColumn(
        modifier = modifier
            .fillMaxSize()
            .testTag(ZDGalleryTestTags.LOADING)
            .semantics(mergeDescendants = true) {
                contentDescription = loadingDescription
                // Indeterminate marks the node as ongoing progress with no known fraction.
                progressBarRangeInfo = ProgressBarRangeInfo.Indeterminate
            },
        contentPadding = PaddingValues(16.dp),
        verticalArrangement = Arrangement.spacedBy(8.dp),
        userScrollEnabled = false,
    ) {
        catalogueLoadingItems()
    }
}

/** The catalogue loading list's items (SwitchFunction2 kind 19 calls it too). */
fun LazyListScope.catalogueLoadingItems() {
    // Keys are distinct string constants, as lazy list keys must be unique within the list.
    item(key = "header-shimmer") { GallerySectionTitleShimmer() }
    item(key = "row-shimmer", contentType = "product-row-shimmer") {
        Row {
            // Modifier.weight is reachable because this lambda runs in the Row's scope.
            repeat(GALLERY_LOADING_COLUMN_COUNT) {
                GalleryProductCardShimmer(modifier = Modifier.weight(1f))
            }
        }
    }
}

@Composable
fun ZDGalleryDashboardLoadingList(
    modifier: Modifier = Modifier,
) {
    val colors = MaterialTheme.colorScheme
    val loadingDescription = stringResource(R.string.zd_gallery_loading_content_description)
    Box(
        modifier = modifier
            .fillMaxSize()
            .padding(16.dp)
            .testTag(ZDGalleryTestTags.LOADING)
            .semantics(mergeDescendants = true) {
                contentDescription = loadingDescription
                progressBarRangeInfo = ProgressBarRangeInfo.Indeterminate
            },
    ) {
        // Clip comes before background, so the surface color is painted inside the 26dp rounded
        // shape rather than as a square.
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .clip(DashboardLoadingGroupShape)
                .background(colors.surface)
                .testTag(ZDGalleryTestTags.DASHBOARD_LOADING_GROUP),
        ) {
            // The group holds a single row placeholder.
            GalleryDashboardRowShimmer()
        }
    }
}

@Composable
internal fun GallerySectionTitleShimmer(
    modifier: Modifier = Modifier,
) {
    // The 40dp minimum includes the 4dp vertical padding, and CenterStart places the 8dp bar at
    // the vertical middle after 16dp of horizontal inset.
    Box(
        modifier = modifier
            .fillMaxWidth()
            .heightIn(min = 40.dp)
            .padding(horizontal = 16.dp, vertical = 4.dp)
            .testTag(ZDGalleryTestTags.SECTION_TITLE_SHIMMER),
        contentAlignment = Alignment.CenterStart,
    ) {
        ZDGalleryShimmerBox(
            modifier = Modifier.size(width = 80.dp, height = 8.dp),
        )
    }
}

@Composable
internal fun GalleryProductCardShimmer(
    modifier: Modifier = Modifier,
) {
    val colors = MaterialTheme.colorScheme
    // Clip and background come before padding, so the surface fills the whole card and the 16dp
    // padding only insets the icon and label.
    Column(
        modifier = modifier
            .fillMaxWidth()
            .heightIn(min = ProductCardLoadingMinHeight)
            .clip(ProductCardShape)
            .background(colors.surface)
            .testTag(ZDGalleryTestTags.PRODUCT_CARD_SHIMMER)
            .padding(16.dp),
        verticalArrangement = Arrangement.spacedBy(16.dp),
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        // The 56dp box centers the 40dp placeholder, leaving 8dp on every side.
        Box(
            modifier = Modifier.size(56.dp),
            contentAlignment = Alignment.Center,
        ) {
            ZDGalleryShimmerBox(
                modifier = Modifier.size(40.dp),
                shape = ProductCardShape,
            )
        }
        ZDGalleryShimmerBox(
            modifier = Modifier.size(width = 80.dp, height = 8.dp),
        )
    }
}

@Composable
private fun GalleryDashboardRowShimmer(
    modifier: Modifier = Modifier,
) {
    // Only ZDGalleryDashboardLoadingList uses this row, which is why it is private.
    Box(
        modifier = modifier
            .fillMaxWidth()
            .heightIn(min = DashboardRowLoadingMinHeight)
            .padding(horizontal = 16.dp)
            .testTag(ZDGalleryTestTags.DASHBOARD_ROW_SHIMMER),
        contentAlignment = Alignment.CenterStart,
    ) {
        ZDGalleryShimmerBox(
            modifier = Modifier.size(width = DashboardTitleShimmerWidth, height = 8.dp),
        )
    }
}
