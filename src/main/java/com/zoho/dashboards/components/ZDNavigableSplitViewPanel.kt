package com.zoho.dashboards.components

import android.content.res.Configuration
import androidx.activity.compose.BackHandler
import androidx.activity.compose.LocalOnBackPressedDispatcherOwner
import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.slideInHorizontally
import androidx.compose.animation.slideOutHorizontally
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxWithConstraints
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.width
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Surface
import androidx.compose.material3.VerticalDivider
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalConfiguration
import androidx.compose.ui.unit.dp
import com.zoho.dashboards.common.AppProperties
import kotlinx.coroutines.launch
import kotlinx.coroutines.yield

/**
 * A responsive split view panel with content and detail sections.
 *
 * @param modifier Modifier to be applied to the layout.
 * @param state The state managing panel navigation and visibility.
 * @param content Composable for the content (left) panel.
 * @param detail Composable for the detail (right) panel.
 */
@Composable
fun ZDNavigableSplitViewPanel(
    modifier: Modifier,
    state: ZDNavigableSplitViewPanelState,
    content: @Composable () -> Unit,
    detail: @Composable () -> Unit
) {
    val configuration = LocalConfiguration.current
    val isLandscape = configuration.orientation == Configuration.ORIENTATION_LANDSCAPE
    // Share of the available width, in percent, given to the content panel
    val contentWidthPercent = if (isLandscape) 30 else 50

    val context = LocalOnBackPressedDispatcherOwner.current
    val backDispatcher = context?.onBackPressedDispatcher
    val backPressHandled = remember { mutableStateOf(false) }

    val scope = rememberCoroutineScope()
    // Enabled only until a press has been passed on. The state gets the press first and calls the
    // callback when it hands the press back.
    BackHandler(enabled = !backPressHandled.value) {
        state.handlePackPress {
            // Disables this handler, then re-sends the press through the dispatcher so another
            // registered handler can take it. yield() first suspends the coroutine once before the
            // flag changes.
            scope.launch {
                yield()
                backPressHandled.value = true
                backDispatcher?.onBackPressed()
            }
        }
    }

    Surface(modifier = modifier, color = Color.Transparent) {
        // On compact devices only one panel is visible at a time, chosen by whether the default
        // route is showing. Both visibilities come from the same call, so the two panels swap
        // together.
        if (AppProperties.isCompactDevice()) {
            Box(
                modifier = Modifier.fillMaxSize()
            ) {
                // Show content panel if default route is visible, sliding in from the left
                AnimatedVisibility(
                    visible = state.isDefaultRouteVisible,
                    enter = slideInHorizontally { -it },
                    exit = slideOutHorizontally { -it }
                ) {
                    content()
                }

                // Show detail panel if default route is not visible, sliding in from the right
                AnimatedVisibility(
                    visible = !state.isDefaultRouteVisible,
                    enter = slideInHorizontally { it },
                    exit = slideOutHorizontally { it }
                ) {
                    detail()
                }
            }
        } else {
            BoxWithConstraints(modifier = Modifier.fillMaxSize()) {
                // Width is taken as a share of the measured width. For example, 800dp in landscape
                // gives 800 / 100 * 30 = 240dp, and in portrait the same width gives 400dp.
                val contentWidth = maxWidth.value / 100f * contentWidthPercent
                Row {
                    // Content section (left)
                    Box(
                        modifier = Modifier
                            .width(contentWidth.dp)
                            .fillMaxHeight()
                    ) {
                        content()
                    }

                    VerticalDivider(
                        thickness = 1.dp,
                        color = MaterialTheme.colorScheme.outlineVariant
                    )

                    // Detail section (right)
                    Box(
                        modifier = Modifier.fillMaxSize()
                    ) {
                        // fillMaxSize inside the Row takes whatever width is left after the
                        // content panel and the 1dp divider.
                        detail()
                    }
                }
            }
        }
    }
}
