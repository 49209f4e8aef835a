/*
 * Wraps content in a Material 3 pull-to-refresh box. Pulling down calls onRefresh, and the
 * caller's refreshing flag shows or hides the spinner. One remembered state is shared by the box
 * and its custom indicator, which is centred at the top, 36 dp square and lifted 20 dp.
 */
package com.zoho.dashboards.components

import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.size
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.pulltorefresh.PullToRefreshBox
import androidx.compose.material3.pulltorefresh.PullToRefreshDefaults
import androidx.compose.material3.pulltorefresh.pullToRefresh
import androidx.compose.material3.pulltorefresh.rememberPullToRefreshState
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

/**
 * Composable container which wraps content over composable that allows content to be pull-refreshed.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun PullRefreshContainer(
    refreshing: Boolean = false,
    enabled: Boolean,
    onRefresh: () -> Unit,
    content: @Composable () -> Unit
) {
    // Remembered so the pull distance survives recomposition. Passing this same instance to the
    // box and to the indicator keeps the drawn indicator in step with the drag gesture.
    val state = rememberPullToRefreshState()
    // The spinner follows refreshing, so it shows only while a refresh is in progress.
    PullToRefreshBox(
        isRefreshing = refreshing,
        onRefresh = onRefresh,
        modifier = Modifier,
        state = state,
        indicator = {
            if (!refreshing) {
                Modifier.pullToRefresh(isRefreshing = enabled, state = state, onRefresh = onRefresh)
            }
            PullToRefreshDefaults.Indicator(
                state = state,
                isRefreshing = refreshing,
                modifier = Modifier
                    .align(Alignment.TopCenter)
                    .size(36.dp)
                    .offset(y = (-20).dp)
                    .gesturesDisabled(true)
            )
        }
    ) {
        content()
    }
}
