/*
 * Shared Compose building blocks for screens: a contact avatar fetched with an OAuth header, a
 * layout that hands one composable's natural width to another, and centred empty and error states.
 * The avatar picks its image source only after the token callback fills remembered state, which
 * recomposes it. The error and empty views share one orientation check that tightens vertical
 * spacing on phones held sideways.
 */
package com.zoho.dashboards.common.sharing.views

import android.content.res.Configuration
import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Button
import androidx.compose.material.ButtonDefaults
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.layout.SubcomposeLayout
import androidx.compose.ui.platform.LocalConfiguration
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.Constraints
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import coil.compose.AsyncImage
import coil.request.ImageRequest
import com.zoho.dashboards.R
import com.zoho.dashboards.common.AppProperties
import com.zoho.dashboards.common.ErrorData
import com.zoho.dashboards.common.SessionHelperFunctions
import com.zoho.dashboards.components.ZDText
import com.zoho.dashboards.components.styling.getBold
import com.zoho.dashboards.components.styling.getRegular
import com.zoho.dashboards.ui.theme.DashboardsTheme
import com.zoho.dashboards.ui.theme.refreshStrokeColor
import com.zoho.dashboards.ui.theme.textColor

@Composable
fun ZDContactImage(modifier: Modifier, name: String, zuid: String, hasPhoto: Boolean = true, isGroup: Boolean = false) {
    // The thumbnail URL is built from the contacts host and zuid, and it is only requested for a
    // non-group contact with a non-empty zuid and hasPhoto set.
    val imageURLPath = "${AppProperties.contactsHostName}/file/download?fs=thumb&ID=$zuid"
    // This is remembered so the token survives recomposition, and an empty string means no token
    // has arrived yet.
    val oauthToken = remember { mutableStateOf("") }
    val defaultImage = if (AppProperties.isNightMode) R.drawable.no_profile_black else R.drawable.no_profile_white
    // This runs every time the body recomposes. A non-null token writes state, which recomposes
    // with a new model, while a null token leaves the state unchanged.
    SessionHelperFunctions.getOauthToken { accessToken, _ -> accessToken?.let { oauthToken.value = "Zoho-oauthtoken $it" } }
    // Nothing is loaded until the OAuth token is available
    val model: Any? = when {
        // This branch comes first, so even group and default icons wait until a token exists.
        oauthToken.value == "" -> null
        isGroup -> if (AppProperties.isNightMode) R.drawable.group_b else R.drawable.group_w
        // An empty zuid falls back to the theme's no-profile drawable instead of requesting an
        // empty ID.
        zuid == "" -> defaultImage
        else -> if (hasPhoto) {
            // The request sends the token as an Authorization header, and a failed download shows
            // the same default drawable.
            ImageRequest.Builder(LocalContext.current)
                .crossfade(true)
                .data(imageURLPath)
                .addHeader("Authorization", oauthToken.value)
                .error(defaultImage)
                .build()
        } else {
            defaultImage
        }
    }
    // The placeholder painter is shown while the request is in flight.
    AsyncImage(
        model = model,
        contentDescription = "This is $name profile photo",
        modifier = modifier,
        placeholder = painterResource(id = R.drawable.user_original_png),
        onSuccess = { success ->
            success.painter
        },
        contentScale = ContentScale.Crop
    )
}

/**
 * The composable measures viewToMeasure once with no size limits and passes its width in Dp to
 * content. Only content is placed and sized, so the measured view never appears.
 */
@Composable
fun MeasureUnconstrainedViewWidth(
    viewToMeasure: @Composable () -> Unit,
    content: @Composable (measuredWidth: Dp) -> Unit,
) {
    SubcomposeLayout { constraints ->
        val viewWidth =
            subcompose("viewToMeasure", viewToMeasure)[0].measure(Constraints()).width.toDp()

        val contentPlaceable =
            subcompose("content") {
                // Content is measured under the parent's real constraints, so it can use viewWidth
                // to size itself.
                content(viewWidth)
            }[0].measure(constraints)

        // The layout reports the content's size alone, placed at the top-left corner.
        layout(contentPlaceable.width, contentPlaceable.height) {
            contentPlaceable.place(0, 0)
        }
    }
}

@Composable
fun EmptyResultView(modifier: Modifier) {
    // Items are centred one by one with align, which overrides the column's Start alignment.
    Column(modifier = modifier, verticalArrangement = Arrangement.Center, horizontalAlignment = Alignment.Start) {
        Image(
            modifier = Modifier
                .wrapContentSize(Alignment.Center)
                .align(Alignment.CenterHorizontally),
            painter = painterResource(id = R.drawable.search_no_results),
            contentDescription = "search no result icon",
            contentScale = ContentScale.Fit
        )
        // The text comes from string resources through the current context, so it follows the
        // device locale.
        ZDText(
            text = LocalContext.current.getString(R.string.workspaceListView_noResults_message),
            modifier = Modifier.align(Alignment.CenterHorizontally),
            textAlign = TextAlign.Center
        )
    }
}

@Preview
@Composable
fun EmptySearchResultsPreview() {
    DashboardsTheme {
    }
}

@Composable
fun CommonErrorView(modifier: Modifier, errorData: ErrorData , onRefreshClick: () -> Unit) {
    val configuration = LocalConfiguration.current
    // The check is true only for landscape screens whose smallest width is under 600dp. For
    // example, a phone with 411dp turned sideways gives true, while a tablet with 800dp gives
    // false.
    val isPhoneLandscape = if (configuration.orientation == Configuration.ORIENTATION_LANDSCAPE) {
        configuration.smallestScreenWidthDp < 600
    } else {
        false
    }
    Column(
        modifier = modifier.fillMaxSize(),
        verticalArrangement = Arrangement.Center,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        Image(
            painter = painterResource(id = errorData.errorImage),
            contentDescription = "error Image"
        )

        // In phone landscape the top gaps shrink: title 16dp versus 30dp, message 20dp versus
        // 30dp, and button 15dp versus 40dp.
        ZDText(
            text = errorData.errorTitle,
            modifier = Modifier.padding(top = if (isPhoneLandscape) 16.dp else 30.dp),
            textAlign = TextAlign.Center,
            style = TextStyle.getRegular(17.sp, textColor)
        )

        // The alignment comes from the error data rather than being fixed at centre like the
        // title.
        ZDText(
            text = errorData.errorMessage,
            modifier = Modifier.padding(horizontal = 20.dp).padding(top = if (isPhoneLandscape) 20.dp else 30.dp),
            textAlign = errorData.messageAlignment,
            style = TextStyle.getRegular(13.sp, textColor)
        )
        // The pill-shaped button, 200 by 44dp with a 22dp radius, appears only when the error data
        // asks for a refresh.
        if (errorData.shouldShowRefresh){
            Button(
                onClick = onRefreshClick,
                modifier = Modifier.padding(top = if (isPhoneLandscape) 15.dp else 40.dp).size(width = 200.dp, height = 44.dp),
                shape = RoundedCornerShape(size = 22.dp),
                elevation = ButtonDefaults.elevation(defaultElevation = 0.dp),
                border = BorderStroke(1.dp, refreshStrokeColor),
                colors = ButtonDefaults.buttonColors(backgroundColor = Color.Unspecified)
            ) {
            }
        }
    }
}

@Composable
fun CommonEmptyView(modifier: Modifier, emptyIcon: Int, emptyTitle: String, emptyMessage: String) {
    val configuration = LocalConfiguration.current
    // This uses the same phone-landscape rule as the error view. Both gaps become 12dp, down from
    // 30dp and 24dp.
    val isPhoneLandscape = if (configuration.orientation == Configuration.ORIENTATION_LANDSCAPE) {
        configuration.smallestScreenWidthDp < 600
    } else {
        false
    }
    Column(
        modifier = modifier.fillMaxSize(),
        verticalArrangement = Arrangement.Center,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        Image(
            painter = painterResource(id = emptyIcon),
            contentDescription = "Comment Icon"
        )

        // The title and message get 26dp side padding so long text wraps away from the edges.
        ZDText(
            text = emptyTitle,
            modifier = Modifier.padding(top = if (isPhoneLandscape) 12.dp else 30.dp).padding(horizontal = 26.dp),
            textAlign = TextAlign.Center,
            style = TextStyle.getBold(17.sp)
        )

        ZDText(
            text = emptyMessage,
            modifier = Modifier.padding(top = if (isPhoneLandscape) 12.dp else 24.dp).padding(horizontal = 26.dp),
            textAlign = TextAlign.Center
        )
    }
}
