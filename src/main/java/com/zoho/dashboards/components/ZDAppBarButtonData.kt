/*
 * Holds one app bar button as immutable data. Defaults let callers set only the fields its type
 * needs. The companion offers an empty text button and a factory for the navigation back or close
 * button, whose click runs the given callback.
 */
package com.zoho.dashboards.components

import androidx.annotation.DrawableRes
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.DpSize
import androidx.compose.ui.unit.dp

import com.zoho.dashboards.R
import com.zoho.dashboards.common.AppProperties
import com.zoho.dashboards.ui.theme.textColor

data class ZDAppBarButtonData(
    val type: Type,
    val text: String = "",
    @DrawableRes val icon: Int = 0,
    val description: String = "",
    val tag: String = "",
    val onClick: () -> Unit = {},
    val color: Color = textColor,
    val isDisabled: Boolean = false,
    val isLoading: Boolean = false,
    val buttonSize: DpSize = DpSize(32.dp, 32.dp)
) {

    enum class Type {
        Image,
        Text,
        Icon
    }

    companion object {
        val empty = ZDAppBarButtonData(type = ZDAppBarButtonData.Type.Text)

        fun getBackButton(showCloseButton: Boolean = false, onBackPressed: () -> Unit): ZDAppBarButtonData {
            // The icon is chosen first by close or back, then by night or light mode, so four
            // drawables are possible.
            val icon = if (showCloseButton) {if (AppProperties.isNightMode) R.drawable.close_white else R.drawable.close_black} else {if (AppProperties.isNightMode) R.drawable.back_bhite else R.drawable.back_black}
            val description = "This is ${if (showCloseButton) "Close" else "Back"} Button"
            // Description and tag depend only on showCloseButton; for example, true gives "This is
            // Close Button" and "navigationClose".
            val tag = if (showCloseButton) "navigationClose" else "navigationBack"

            return ZDAppBarButtonData(type = Type.Image, icon = icon, description = description, tag = tag, onClick = { onBackPressed() })
        }
    }
}
