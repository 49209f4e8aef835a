/*
 * Draws the placeholder shown while the dashboard loads. DashboardLoading fills the space it is
 * given, insets it by 16dp and pins one ZDDashboardLoadingCard to the top-start corner. The card
 * is a rounded, bordered column with a small bar above a centred segmented spinner. It carries a
 * test tag and an accessibility description.
 */
package com.zoho.dashboards.zdfeature.dashboard.ui

import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.unit.dp
import com.zoho.dashboards.zdfeature.dashboard.R
import unnamed.ColorPalettes
import unnamed.ProgressIndicatorSize
import unnamed.ProgressIndicatorType
import unnamed.SpinnerSegmented
import unnamed.shimmerBar

/**
 * Shared by the background and the border so both follow the same 16dp corners.
 */
private val CardShape: RoundedCornerShape = RoundedCornerShape(16.dp)

@Composable
internal fun DashboardLoading(modifier: Modifier = Modifier) {
    // fillMaxSize comes before padding, so the 16dp inset is taken from the full area and the
    // card's fillMaxWidth spans the remaining width.
    Box(
        modifier = modifier
            .fillMaxSize()
            .padding(16.dp),
        contentAlignment = Alignment.TopStart
    ) {
        ZDDashboardLoadingCard()
    }
}

@Composable
internal fun ZDDashboardLoadingCard(modifier: Modifier = Modifier) {
    // The card and border colours come from ColorPalettes.LOCAL_COLORS, so the placeholder follows
    // whichever palette is provided above it.
    val colors = ColorPalettes.LOCAL_COLORS.current
    val loadingDescription = stringResource(R.string.zd_dashboard_loading)
    // The spinner area takes its height from a dimension resource that it shares with the real
    // card body.
    val loaderHeight = dimensionResource(R.dimen.zd_dashboard_card_body_height)
    // Modifier order matters here. Background and border come before padding, so they paint the
    // card's full outer edge and the 16dp padding insets only the content. The test tag is
    // ZDDashboardTestTags.LOADING, and mergeDescendants = false keeps the description on this node
    // without absorbing the children's semantics.
    Column(
        modifier = modifier
            .fillMaxWidth()
            .background(
                color = colors.cardBackground,
                shape = CardShape
            )
            .border(
                width = 1.dp,
                color = colors.cardBorder,
                shape = CardShape
            )
            .padding(16.dp)
            .testTag(ZDDashboardTestTags.LOADING)
            .semantics(mergeDescendants = false) { contentDescription = loadingDescription },
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        // A fixed 80 by 8 dp bar sits at the top of the card.
        shimmerBar(
            modifier = Modifier.size(width = 80.dp, height = 8.dp),
            shape = RoundedCornerShape(8.dp)
        )
        Spacer(modifier = Modifier.height(16.dp))
        // This box fills the card width at the resource height and centres the Small segmented
        // spinner inside it.
        Box(
            modifier = Modifier
                .fillMaxWidth()
                .height(loaderHeight),
            contentAlignment = Alignment.Center
        ) {
            SpinnerSegmented(
                type = ProgressIndicatorType.Segmented,
                size = ProgressIndicatorSize.Small
            )
        }
    }
}
