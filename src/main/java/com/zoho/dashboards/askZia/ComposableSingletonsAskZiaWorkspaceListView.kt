package com.zoho.dashboards.askZia

import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

import com.zoho.dashboards.R
import com.zoho.dashboards.common.ErrorUtils
import com.zoho.dashboards.common.ViewType
import com.zoho.dashboards.components.CommonEmptyView
import com.zoho.dashboards.components.CommonErrorView
import com.zoho.dashboards.components.ZDText
import com.zoho.dashboards.components.styling.getRegular
import com.zoho.dashboards.home.views.searchPlaceHolderTextColor

/**
 * AskZiaWorkspaceListViewLambdas holds the shared composable lambdas of the Ask Zia workspace list view.
 *
 * - lambda_1: Represents an empty list item placeholder with a fixed height.
 * - lambda_2: Represents the error view shown when there is no Ask Zia data.
 * - lambda_3: Represents an empty view when no data is found in the search.
 * - lambda_4: Represents a placeholder text view for the search box.
 */
object AskZiaWorkspaceListViewLambdas {

    // A composable lambda to display an empty list item placeholder.
    internal var lambda_1: @Composable LazyItemScope.() -> Unit = {
        // A Box layout of height 76.dp with an unspecified background color (placeholder view).
        Box(Modifier.height(76.dp).background(Color.Unspecified))
    }

    // A composable lambda to show the error view when there is no Ask Zia data.
    internal var lambda_2: @Composable AnimatedVisibilityScope.() -> Unit = {
        // CommonErrorView is a composable for showing an error message.
        CommonErrorView(
            Modifier,  // Modifier for layout configuration.
            ErrorUtils.getAskZiaEmptyData(LocalContext.current), // Provides error data based on the local context.
            {} // No-op action.
        )
    }

    // A composable lambda to show an empty view when no data is returned from the search.
    internal var lambda_3: @Composable AnimatedVisibilityScope.() -> Unit = {
        // CommonEmptyView is a composable for displaying an 'empty state' message.
        CommonEmptyView(
            Modifier,  // Modifier for layout configuration.
            ErrorUtils.getEmptyData(LocalContext.current, ViewType.SearchView) // Get empty data based on context and view type.
        )
    }

    // A composable lambda to display placeholder text in the search box.
    internal var lambda_4: @Composable AnimatedVisibilityScope.() -> Unit = {
        // ZDText is a composable for displaying text with specific styling.
        ZDText(
            stringResource(R.string.zd_search_placeholder),  // Fetches the placeholder text from resources.
            style = TextStyle.getRegular(14.sp, searchPlaceHolderTextColor) // Custom text style.
        )
    }
}
