package com.zoho.dashboards.home.views

import androidx.compose.ui.graphics.Color
import com.zoho.dashboards.common.AppProperties

/**
 * Each getter reads night mode on every call, so the colour follows the current mode rather than
 * one fixed at load time.
 */
fun getViewBackgroundColor() = if (AppProperties.isNightMode()) Color(0xFF151515) else Color.White
fun getSearchBackgroundColor() = if (AppProperties.isNightMode()) Color(0xFF1C1C1E) else Color(0xFFEBEBF0)
/**
 * One colour in both modes, so a plain value is enough.
 */
val loadingIndicatorColor = Color(0xFF1DB1B8)
/**
 * Returns the same colour in both modes.
 */
fun getSecondaryTextColor() = Color(0xFF8E8E93)
fun getHomeFilterBackgroundColor() = if (AppProperties.isNightMode()) Color(0xFF1C1C1E) else Color(0xFFF2F2F7)
fun getHomeFilterSelectedColor() = if (AppProperties.isNightMode()) Color(0xFF3A3A3C) else Color(0xFF8E8E93)
fun getHomeFilterTextColor() = if (AppProperties.isNightMode()) Color(0xFF8E8E93) else Color(0xFF636366)
fun getFolderDividerColor() = if (AppProperties.isNightMode()) Color(0xFF242426) else Color(0xFFE5E5EA)
fun getAxisSwapItemContainerBackgroundColor() = if (AppProperties.isNightMode()) Color(0xFF151515) else Color(0xFFE5E5EA)

/**
 * Placeholder text of the search fields, dimmer than the secondary text in both modes.
 */
val searchPlaceHolderTextColor: Color
    get() = if (AppProperties.isNightMode()) Color(0xFF636366) else Color(0xFFAEAEB2)

/**
 * The divider between notification rows: the same colour as the notification screens' divider
 * in AppProperties, for Compose.
 */
val notificationDividerColor: Color
    get() = Color(AppProperties.notificationDividerColor)

/**
 * The divider of the profile, switch-account and list-item rows.
 */
fun getNewDividerColor() = if (AppProperties.isNightMode()) Color(0xFF242426) else Color(0xFFE5E5EA)
@get:JvmName("newDividerColorValue") val newDividerColor: Color
    get() = getNewDividerColor()

/**
 * The ring drawn around the profile picture.
 */
val userProfileBorderColor: Color
    get() = if (AppProperties.isNightMode()) Color(0xFF1C1C1E) else Color.White

/**
 * The background of the home screen's pop-up card on non-compact screens.
 */
val componentBackgroundColor: Color
    get() = if (AppProperties.isNightMode()) Color(0xFF1C1C1E) else Color.White

/**
 * The home bottom navigation bar: the floating pill's surface and shadow (non-compact screens),
 * the unselected icon tint, and the selected item's background (its icon and label are white,
 * as on the selected home filter).
 */
val homeBottomNavColor: Color
    get() = if (AppProperties.isNightMode()) Color(0xFF1C1C1E) else Color.White
val homeBottomNavContentColor: Color
    get() = getHomeFilterTextColor()
val selectedBottomNavColor: Color
    get() = getHomeFilterSelectedColor()
val homeBottomNavAmbientColor: Color
    get() = if (AppProperties.isNightMode()) Color(0x26000000) else Color(0x40000000)
val homeBottomNavSpotColor: Color
    get() = homeBottomNavAmbientColor
