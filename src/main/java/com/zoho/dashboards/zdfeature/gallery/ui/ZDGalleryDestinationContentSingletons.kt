package com.zoho.dashboards.zdfeature.gallery.ui

import androidx.compose.runtime.Composable
import com.zoho.dashboards.zdresources.R
import unnamed.BoxedIntValue
import unnamed.CustomIcon
import unnamed.IconSize
import unnamed.ZDIcon

/** Large dashboard data-type icon. */
@Composable
internal fun renderDashboardIllustration(): Unit =
    ZDIcon(
        icon = CustomIcon(R.drawable.zd_datatype_dashboard),
        sizeRule = null,
        size = IconSize.Large,
        tint = BoxedIntValue.iconTint,
    )

/**
 * Draws the search-empty illustration; renderSearchEmptyContent below draws exactly the same
 * thing.
 */
@Composable
internal fun renderSearchEmptyIllustration(): Unit =
    GallerySearchEmptyIllustration()

/**
 * Identical to renderSearchEmptyIllustration above.
 */
@Composable
internal fun renderSearchEmptyContent(): Unit =
    GallerySearchEmptyIllustration()
