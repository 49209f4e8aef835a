package com.zoho.dashboards.zdfeature.gallery.ui

import androidx.compose.runtime.Composable
import unnamed.HomeSortActionIcon
import unnamed.IconSize
import unnamed.LocalColors
import unnamed.ZDIcon

/** Large sort icon, tinted with the theme's icon colour. */
@Composable
internal fun renderSortMenu(): Unit =
    ZDIcon(
        icon = HomeSortActionIcon,
        size = IconSize.Large,
        tint = LocalColors.current.iconColor,
    )
