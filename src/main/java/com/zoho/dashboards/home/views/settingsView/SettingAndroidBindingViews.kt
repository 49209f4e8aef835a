/*
 * Wraps settings screens as composables, each filling a Box sized by the caller's modifier. About,
 * notifications and gallery host fragments through AndroidFragment. TipsView switches between a
 * Compose tips list and a fragment detail pane. TipsView and GalleryView share ZDSettingViewState:
 * the list writes the chosen chart type and detail flag, and the gallery presenter writes search
 * state back.
 */
package com.zoho.dashboards.home.views.settingsView

import android.os.Bundle
import androidx.activity.compose.BackHandler
import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.EnterTransition
import androidx.compose.animation.fadeOut
import androidx.compose.animation.slideInHorizontally
import androidx.compose.animation.slideOutHorizontally
import androidx.compose.animation.core.tween
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.fragment.compose.AndroidFragment
import com.zoho.dashboards.common.AppProperties
import com.zoho.dashboards.gallery.GalleryViewFragment
import com.zoho.dashboards.notifications.NotificationPreferencesView
import com.zoho.dashboards.settingView.aboutView.AboutViewFragment
import com.zoho.dashboards.settingView.tipsView.TipsViewFragment

@Composable
fun AboutView(modifier: Modifier) {
    Box(modifier = modifier) {
        AndroidFragment<AboutViewFragment>(
            modifier = Modifier.fillMaxSize(),
            arguments = Bundle().apply {
                // The flag is true when AppProperties.isCompactDevice() returns false.
                putBoolean("HIDE_BACK_ICON", !AppProperties.isCompactDevice())
            })
    }
}
@Composable
fun NotificationPreferenceView(modifier: Modifier) {
    Box(modifier = modifier) {
        AndroidFragment<NotificationPreferencesView>(
            modifier = Modifier.fillMaxSize(),
            arguments = Bundle().apply {
                putBoolean("HIDE_BACK_ICON", !AppProperties.isCompactDevice())
            })
    }
}

@Composable
fun TipsView(modifier: Modifier, state: ZDSettingViewState) {
    Box(modifier = modifier) {
        // Back closes the detail only while it is shown; otherwise back goes to outer handlers.
        BackHandler(enabled = state.showTipsDetailView) {
            state.showTipsDetailView = false
        }
        AnimatedVisibility(visible = !state.showTipsDetailView, enter = EnterTransition.None,
            exit = fadeOut(animationSpec = tween(delayMillis = 400, durationMillis = 400))) {
            ZDTipsListView(modifier = Modifier.fillMaxSize()) {
                // The chart type is set before the flag, so the detail reads the new value when it
                // appears.
                state.selectedChartType = it
                state.showTipsDetailView = true
            }
        }
        AnimatedVisibility(visible = state.showTipsDetailView, enter = slideInHorizontally(
            initialOffsetX = { it }), exit = slideOutHorizontally(targetOffsetX = { it })) {
            val bundle = Bundle().apply {
                putString("chart_type", state.selectedChartType.name)
            }
            AndroidFragment<TipsViewFragment>(modifier = Modifier.fillMaxSize(), arguments = bundle)
        }
    }
}

@Composable
fun GalleryView(modifier: Modifier, state: ZDSettingViewState? = null, ) {
    Box(modifier = modifier) {
        AndroidFragment<GalleryViewFragment>(modifier = Modifier.fillMaxSize(),
            onUpdate = {
                it.presenter.updateSearchState = { enable -> state?.isSearchEnabled = enable}
            })
    }
}
