/*
 * Wraps Gallery illustrations as parameterless composables: a large, theme-tinted dashboard
 * data-type icon and two search-empty entry points.
 */
package com.zoho.dashboards.zdfeature.gallery.ui

import androidx.compose.runtime.Composable
import com.zoho.dashboards.zdresources.R
import unnamed.ResourceIcon
import unnamed.IconSize
import unnamed.LocalColors
import unnamed.ZDIcon

/** Large dashboard data-type icon. */
@Composable
internal fun renderDashboardIllustration(): Unit =
    ZDIcon(
        icon = ResourceIcon(R.drawable.zd_datatype_dashboard),
        size = IconSize.Large,
        tint = LocalColors.current.iconColor,
    )

/**
 * Draws the search-empty illustration alone.
 */
@Composable
internal fun renderSearchEmptyIllustration(): Unit =
    GallerySearchEmptyIllustration()

/**
 * Identical to renderSearchEmptyIllustration; both delegate to the same composable.
 */
@Composable
internal fun renderSearchEmptyContent(): Unit =
    GallerySearchEmptyIllustration()
