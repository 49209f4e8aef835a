/*
 * Holds home navigation state: selectedPage is Compose state, so changing it recomposes readers,
 * while previousPage is a plain field that triggers nothing. getOptionsList builds the tab list,
 * and shouldShowText measures every label to decide whether the bar shows text at all.
 */
package com.zoho.dashboards.home.presenter

import android.content.Context

import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import androidx.compose.ui.text.TextMeasurer
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.sp

import com.zoho.dashboards.common.AppDelegate
import com.zoho.dashboards.common.toDp
import com.zoho.dashboards.components.styling.getMedium
import com.zoho.zdcommon.ZDFeatures
import unnamed.FeatureItem

class ZDHomeViewNavState {
    var selectedPage by mutableStateOf(ZDHomeNavOption.Favourites)
    var previousPage: ZDHomeNavOption = ZDHomeNavOption.Favourites

    fun getOptionsList(): List<ZDHomeNavOption>{
        val items = listOf(
            ZDHomeNavOption.Favourites,
            ZDHomeNavOption.Workspaces,
            ZDHomeNavOption.Dashboards
        )
        // The result is Favourites, Workspaces and Dashboards, then AskZia only when the feature
        // check passes, with Settings last; MoreOption is never included.
        return items.run {
            if (AppDelegate.zdFeatureImpl.isSupported(null, FeatureItem.AskZia)) this.plus(
                ZDHomeNavOption.AskZia
            ) else this
        }.plus(
            ZDHomeNavOption.Settings
        )
    }

    // Labels are shown only when every option's single-line text fits within the component width
    fun shouldShowText(context: Context, optionList: List<ZDHomeNavOption>, textMeasurer: TextMeasurer, componentWidth: Dp): Boolean {
        return optionList.none { optionName ->
            val text = optionName.getAskZiaString(context)
            val textLayoutResult = textMeasurer.measure(
                text, TextStyle.getMedium(10.sp), maxLines = 1
            )
            // Measured pixel width is converted with toDp and compared to the dp value; one label
            // wider than componentWidth makes none() false, hiding text for all options.
            textLayoutResult.size.width.toDp() > componentWidth.value
        }
    }

}
