/*
 * Shows a full-screen dimmed overlay whose options card slides up from the bottom when first
 * composed, plus an info panel that can take the card's place. Two remembered booleans,
 * cardVisible and isInfoVisible, drive the two AnimatedVisibility blocks and are passed down to
 * the card content as mutable state. A back press or a tap on the backdrop hides both, waits 300
 * ms, then calls onClick with null. A parameterless overload draws an empty surface wrapped to the
 * bottom.
 */
package com.zoho.dashboards.components

import android.content.res.Configuration
import androidx.activity.compose.BackHandler
import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.ExitTransition
import androidx.compose.animation.core.spring
import androidx.compose.animation.slideInVertically
import androidx.compose.animation.slideOutVertically
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.requiredWidth
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.layout.wrapContentWidth
import androidx.compose.material.Surface
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.unit.dp
import com.zoho.dashboards.common.AppProperties
import com.zoho.dashboards.common.InfoSectionData
import com.zoho.dashboards.common.MoreOption
import com.zoho.dashboards.dataModals.DeviceType
import com.zoho.dashboards.ui.theme.blurColor
import com.zoho.dashboards.ui.theme.popUpErrorBackground
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

@Composable
fun ZDMoreOption(
    moreOptionList: List<MoreOption>,
    infoData: List<InfoSectionData>,
    onClick: (MoreOption?) -> Unit,
    onSwitchChange: (MoreOption, Boolean) -> Unit = { _, _ -> }
) {
    val coroutineScope = rememberCoroutineScope()
    // Starts false so that the effect below can flip it to true, which plays the slide-in instead
    // of showing the card already in place.
    val cardVisible = remember {
        mutableStateOf(false)
    }
    val isInfoVisible = remember {
        mutableStateOf(false)
    }

    val enterTransition = slideInVertically(initialOffsetY = { it })
    // Uses a spring with stiffness 200 and moves the content down twelve times its own height, so
    // a 300 px card ends 3600 px below its start.
    val exitTransition = slideOutVertically(
        animationSpec = spring(200f),
        targetOffsetY = { it * 12 })


    // Full width on phones in portrait, a fixed centered card otherwise
    val moreOptionWidth = if (AppProperties.deviceType == DeviceType.SmartPhones &&
        LocalContext.current.resources.configuration.orientation == Configuration.ORIENTATION_PORTRAIT
    ) {
        Modifier
    } else {
        Modifier
            .requiredWidth(360.dp)
            .wrapContentWidth(Alignment.CenterHorizontally)
    }


    // Clears both flags first so their exit animations start, then the 300 ms delay lets them play
    // before the caller gets null.
    BackHandler {
        coroutineScope.launch {
            cardVisible.value = false
            isInfoVisible.value = false
            delay(300)
            onClick.invoke(null)
        }
    }
    // The constant key means this runs once each time the overlay enters composition, not on
    // recomposition.
    LaunchedEffect(key1 = "more Option") {

        cardVisible.run {
            if (!value)
                coroutineScope.launch {
                    value = true
                }
        }
    }

    Surface(
        modifier = Modifier
            .fillMaxSize()
            .zdClickable(
                enabled = cardVisible.value || isInfoVisible.value
            ) {
                coroutineScope.launch {
                    cardVisible.value = false
                    isInfoVisible.value = false
                    delay(300)
                    onClick.invoke(null)
                }
            },
        color = blurColor
    ) {

        AnimatedVisibility(
            visible = cardVisible.value,
            enter = enterTransition,
            exit = if (isInfoVisible.value) ExitTransition.None else exitTransition
        ) {
            ZDMoreOptionAnimatedContent(
                cardModifier = moreOptionWidth,
                moreOptionList = moreOptionList,
                coroutineScope = coroutineScope,
                onClick = onClick,
                onSwitchChange = onSwitchChange,
                isInfoVisible = isInfoVisible,
                isVisible = cardVisible
            )
        }
        AnimatedVisibility(
            visible = isInfoVisible.value,
            enter = enterTransition,
            exit = exitTransition
        ) {
            // Builds the info content from infoData and calls its invoke as composable content
            // inside this scope.
            with(ZDMoreOptionVisibleContent(infoData)) { invoke() }
        }
    }

}

/**
 * Wraps its height to the bottom and uses the error popup background, but has no content.
 */
@Composable
fun ZDMoreOption() {
    Surface(
        modifier = Modifier.wrapContentHeight(Alignment.Bottom),
        color = popUpErrorBackground
    ) {
    }
}
