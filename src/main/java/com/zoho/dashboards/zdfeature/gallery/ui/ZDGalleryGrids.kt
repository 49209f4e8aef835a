/*
 * Lays out gallery samples three to a row in lazy lists, either grouped under sticky section
 * headers or as one flat list, and picks what a gallery screen shows from the state of an API
 * result. Both grids split their products into chunks of GALLERY_COLUMN_COUNT and hand each chunk
 * to ZDGalleryProductRow, which gives every card an equal weight and fills short rows with
 * spacers. ZDGalleryResultPane does not build a grid itself: the caller passes the grid, or any
 * other view, as content, and the pane chooses between that content, a loading list, an empty
 * message, or an error with a retry button.
 */
package com.zoho.dashboards.zdfeature.gallery.ui

import androidx.compose.foundation.ExperimentalFoundationApi
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.IntrinsicSize
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import com.zoho.dashboards.zdfeature.gallery.R
import unnamed.ApiFailure
import unnamed.ApiResult
import unnamed.ApiSuccess
import unnamed.ApiUnit
import unnamed.CatalogueSection
import unnamed.ColorPalettes
import unnamed.EmptyStateActionIcon
import unnamed.EmptyStateIcon
import unnamed.ZDGallerySample as GalleryProduct
import unnamed.RetryButtonStyle
import unnamed.ZDGalleryRetryButton
import unnamed.EmptyState

/**
 * Grids, rows, result pane — shared loading/error/empty/list presentation.
 */

private const val GALLERY_COLUMN_COUNT = 3

/**
 * Each section adds one sticky header keyed by its id, followed by its products in rows of three.
 * A section with 7 products yields chunks of 3, 3 and 1, so three row items follow its header. Row
 * keys combine the section id with the title of the row's first product.
 */
@OptIn(ExperimentalFoundationApi::class)
@Composable
fun ZDGalleryCatalogueGrid(
    sections: List<CatalogueSection>,
    onProductClick: (GalleryProduct) -> Unit,
    modifier: Modifier = Modifier,
) {
    LazyColumn(
        modifier = modifier.testTag("zd_gallery_section_grid"),
        contentPadding = PaddingValues(16.dp),
        verticalArrangement = Arrangement.spacedBy(8.dp),
    ) {
        // Destructuring takes the section and its product list; only the section's id is read
        // here, for the header key and the title.
        sections.forEach { (section, products) ->
            stickyHeader(key = "header-${section.id}") {
                ZDGallerySectionTitle(section.id)
            }
            // chunked never yields an empty chunk, so rowProducts.first() below always has an
            // element; a section with no products adds only its header.
            products.chunked(GALLERY_COLUMN_COUNT).forEach { rowProducts ->
                item(key = "row-${section.id}-${rowProducts.first().title}", contentType = "product-row") {
                    ZDGalleryProductRow(
                        rowProducts = rowProducts,
                        onProductClick = onProductClick,
                    )
                }
            }
        }
    }
}

/**
 * Uses the same rows of three as the catalogue grid but has no headers, so each row's key comes
 * only from its first product's title.
 */
@Composable
fun ZDGallerySampleGrid(
    products: List<GalleryProduct>,
    onProductClick: (GalleryProduct) -> Unit,
    modifier: Modifier = Modifier,
) {
    LazyColumn(
        modifier = modifier.testTag("zd_gallery_sample_grid"),
        contentPadding = PaddingValues(16.dp),
        verticalArrangement = Arrangement.spacedBy(8.dp),
    ) {
        products.chunked(GALLERY_COLUMN_COUNT).forEach { rowProducts ->
            item(key = "${rowProducts.first().title}row-", contentType = "product-row") {
                ZDGalleryProductRow(
                    rowProducts = rowProducts,
                    onProductClick = onProductClick,
                )
            }
        }
    }
}

/**
 * Receives between 1 and GALLERY_COLUMN_COUNT products, as produced by chunked in either grid.
 */
@Composable
private fun ZDGalleryProductRow(
    rowProducts: List<GalleryProduct>,
    onProductClick: (GalleryProduct) -> Unit,
    modifier: Modifier = Modifier,
) {
    // Intrinsic height lets every card in the row stretch to the tallest one.
    Row(
        modifier = modifier.fillMaxWidth().height(IntrinsicSize.Max),
        horizontalArrangement = Arrangement.spacedBy(8.dp),
    ) {
        // Each card gets weight 1, so a full row of three splits the width, minus the two 8 dp
        // gaps, into equal thirds.
        rowProducts.forEach { product ->
            ZDGalleryProductCard(
                sample = product,
                onClick = { onProductClick(product) },
                modifier = Modifier.weight(1f).fillMaxHeight(),
            )
        }
        // Pad a short last row so its cards keep the same width as full rows.
        repeat(GALLERY_COLUMN_COUNT - rowProducts.size) {
            // A last row holding 1 product gets 2 spacers, so the lone card still takes one third
            // of the width instead of stretching across the row.
            Spacer(modifier = Modifier.weight(1f))
        }
    }
}

/**
 * With items present, every result state shows content, and on failure the retry button is stacked
 * beneath it. Without items, ApiUnit shows a loading list matching resultContent, ApiSuccess shows
 * emptyText, and ApiFailure shows the error text above the retry button.
 */
@Composable
fun ZDGalleryResultPane(
    result: ApiResult,
    emptyText: String,
    hasItems: Boolean,
    onRefresh: () -> Unit,
    modifier: Modifier = Modifier,
    resultContent: ZDGalleryResultContent = ZDGalleryResultContent.Catalogue,
    emptyIllustration: (@Composable () -> Unit)? = null,
    content: @Composable () -> Unit,
) {
    // Every state except loading and failure-with-retry routes to content while there are items,
    // so the caller owns that view.
    when (result) {
        // ApiUnit without items is treated as loading; the placeholder list is picked by
        // resultContent, which defaults to Catalogue.
        ApiUnit -> {
            if (hasItems) {
                content()
            } else {
                when (resultContent) {
                    ZDGalleryResultContent.Catalogue -> ZDGalleryCatalogueLoadingList(
                        modifier        = modifier.fillMaxSize(),
                    )
                    ZDGalleryResultContent.Dashboards -> ZDGalleryDashboardLoadingList(
                        modifier        = modifier.fillMaxSize(),
                    )
                }
            }
        }
        is ApiSuccess -> {
            if (hasItems) {
                content()
            } else {
                // emptyIllustration becomes the empty state's action; a non-null value also
                // switches the colour and icon in GallerySuccessEmpty.
                GallerySuccessEmpty(
                    message = emptyText,
                    action  = emptyIllustration,
                    modifier = modifier.testTag("zd_gallery_empty"),
                )
            }
        }
        is ApiFailure -> {
            // The retry button sits outside the has-items branch, so it is shown on failure in
            // both modes.
            Column(modifier = modifier.fillMaxSize()) {
                // Content and retry button share one fill-size Column, so items already loaded
                // stay visible above the retry button.
                if (hasItems) {
                    content()
                } else {
                    EmptyState(
                        modifier = Modifier.fillMaxWidth().testTag("zd_gallery_error"),
                        text     = stringResource(R.string.zd_gallery_error),
                    )
                }

                Box(
                    modifier = Modifier.fillMaxWidth(),
                    contentAlignment = Alignment.Center,
                ) {
                    ZDGalleryRetryButton(
                        text     = stringResource(R.string.zd_gallery_retry),
                        modifier = Modifier.testTag("zd_gallery_retry"),
                        onClick  = onRefresh,
                        style    = RetryButtonStyle,
                    )
                }
            }
        }
    }
}

/**
 * A non-null action gives the accent colour and EmptyStateActionIcon; a null action gives
 * textSecondary and EmptyStateIcon. Both colours come from the palette read through
 * LOCAL_COLORS.current.
 */
@Composable
private fun GallerySuccessEmpty(
    message: String,
    action: (@Composable () -> Unit)?,
    modifier: Modifier = Modifier,
) {
    val colors = ColorPalettes.LOCAL_COLORS.current
    EmptyState(
        text      = message,
        color     = if (action != null) colors.accent else colors.textSecondary,
        icon      = if (action != null) EmptyStateActionIcon else EmptyStateIcon,
        modifier  = modifier,
        action    = action,
    )
}
