/*
 * Builds the settings screen as a navigable split view, with the option list in one pane and the
 * detail screen for the current route in the other. ZDSettingView passes both panes to
 * ZDNavigableSplitViewPanel and owns the What's New dialog. The option list either sets flags on
 * the shared ZDSettingViewState or calls navigateTo with an option's customData string. The detail
 * pane then switches on currentRoute using those same strings. Any route it does not match, the
 * default route included, falls through to an app-logo placeholder.
 */
package com.zoho.dashboards.home.views.settingsView

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.EnterTransition
import androidx.compose.animation.ExitTransition
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Surface
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.livedata.observeAsState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.compose.ui.window.Dialog
import androidx.compose.ui.window.DialogProperties
import androidx.core.content.ContextCompat
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.switchMap
import com.google.accompanist.drawablepainter.rememberDrawablePainter
import com.zoho.dashboards.R
import com.zoho.dashboards.common.AppDelegate
import com.zoho.dashboards.common.AppProperties
import com.zoho.dashboards.components.ZDNavigableSplitViewPanel
import com.zoho.dashboards.components.ZDPrivacyPopup
import com.zoho.dashboards.components.ZDText
import com.zoho.dashboards.components.styling.getRegular
import com.zoho.dashboards.components.listItem.ZDListItemData
import com.zoho.dashboards.components.listItem.ZDListItemView
import com.zoho.dashboards.database.DashboardDatabase
import com.zoho.dashboards.ui.theme.DashboardsTheme
import com.zoho.dashboards.ui.theme.textColor
import com.zoho.dashboards.launcher.view.ZDWhatsNewCard
import com.zoho.zdcommon.activity

@Composable
fun ZDSettingView(modifier: Modifier, state: ZDSettingViewState) {
    ZDNavigableSplitViewPanel(
        modifier,
        state.zdNavigableSplitViewPanelState,
        { ZDSettingOptionListView(Modifier.fillMaxSize(), state) },
        { ZDSettingDetailScreenView(Modifier.fillMaxSize(), state) })
    // Read during composition and captured by the effect below, which is keyed only on
    // currentRoute, so hideBottomBar is recomputed only when the route changes.
    val isCompactDevice: Boolean = AppProperties.isCompactDevice()
    val currentRoute = state.zdNavigableSplitViewPanelState.currentRoute
    // Hide the bottom bar while a detail screen is shown on compact devices
    LaunchedEffect(currentRoute) {
        // Example: on a compact device with a detail route open, isDefaultRouteVisible is false,
        // so the bar is hidden. On a wide device the bar stays visible whatever the route.
        if (isCompactDevice && !state.zdNavigableSplitViewPanelState.isDefaultRouteVisible) {
            state.hideBottomBar = true
        } else {
            state.hideBottomBar = false
        }
    }
    // Empty transitions make the dialog appear and disappear instantly. Tapping outside the dialog
    // and the card's own close callback both clear the same flag.
    AnimatedVisibility(
        visible = state.showWhatsNewPopup,
        enter = EnterTransition.None,
        exit = ExitTransition.None
    ) {
        // usePlatformDefaultWidth = false lets the card choose its own width instead of the
        // platform's default dialog width.
        Dialog(
            onDismissRequest = {
                state.showWhatsNewPopup = false
            },
            properties = DialogProperties(usePlatformDefaultWidth = false)
        ) {
            ZDWhatsNewCard {
                state.showWhatsNewPopup = false
            }
        }
    }
}

@Composable
fun ZDSettingOptionListView(modifier: Modifier, state: ZDSettingViewState){
    // Called again on every recomposition, as is the database lookup below. Neither result is
    // wrapped in remember.
    val settingsViewOption: List<ZDListItemData<String>> = ZDSettingViewUtils.getSettingViewList()
    val dashboardDao = DashboardDatabase.getInstance(LocalContext.current).getDashboardDatabaseDao()
    // Checking Saved Default Workspace
    val defaultWorkspaceId = AppProperties.defaultWorkspace
    // Maps the saved workspace id to a LiveData of its display name. Null, -1 and 0 are treated as
    // "no workspace" and yield the localized fallback string, or "None" when AppDelegate has no
    // instance. Example: id 42 resolves to dashboardDao.getWorkspaceName(42).
    val defaultWorkspaceName = defaultWorkspaceId.switchMap {
        if (it != null && it != -1L && it != 0L) {
            dashboardDao.getWorkspaceName(it)
        } else {
            MutableLiveData(
                AppDelegate.getInstance()?.getString(R.string.settingsView_defaultWorkspace_value)
                    ?: "None"
            )
        }
    }
    DashboardsTheme {
        val context = LocalContext.current
        // An empty top bar and a transparent container let the theme background show through.
        // padding(it) applies the scaffold's content insets before the 16dp horizontal margin.
        Scaffold(modifier, topBar = {}, containerColor = Color.Transparent) {
            Surface(
                modifier = Modifier
                    .padding(it)
                    .fillMaxSize().padding(horizontal = 16.dp),
                color = Color.Transparent
            ) {
                LazyColumn(modifier = Modifier.fillMaxSize()) {
                    items(settingsViewOption) { data ->
                        ZDListItemView(
                            Modifier
                                .fillMaxWidth().heightIn(min = 48.dp),
                            if (data.customData == "SETTING_VIEW_DEFAULT_WORKSPACE_SELECTION_OPTION") {
                                // Only the default-workspace row has its title replaced by the
                                // observed name. Before the LiveData emits, the value is null and
                                // the row shows an empty title.
                                data.copy(title = defaultWorkspaceName.observeAsState().value ?: "")
                            } else
                                data
                        ) { selectedData ->
                            ZDSettingViewUtils.updateSettingViewAppticsEvents(
                                selectedData.customData
                            )
                            // The analytics event is recorded for every tap, before the tap is
                            // dispatched on customData.
                            when (selectedData.customData) {
                                "SETTING_VIEW_WHATS_NEW_OPTION" -> {
                                    // What's New and feedback do not navigate, so the detail pane
                                    // keeps its current route.
                                    state.showWhatsNewPopup = true
                                }

                                "SETTING_VIEW_FEED_BACK_OPTION" -> {
                                    // If the context has no activity, or appticsImpl is null, the
                                    // safe calls make the tap do nothing.
                                    context.activity?.run {
                                        AppDelegate.zdFeatureImpl.appticsImpl?.openFeedbackActivity(
                                            this
                                        )
                                    }
                                }

                                else -> {
                                    // Every other option's customData becomes the route string
                                    // that ZDSettingDetailScreenView matches below.
                                    state.zdNavigableSplitViewPanelState.navigateTo(data.customData)

                                }
                            }


                        }
                    }
                }
            }
        }

    }
}


@Composable
fun ZDSettingDetailScreenView(modifier: Modifier, state: ZDSettingViewState){
    Box(modifier, contentAlignment = Alignment.TopStart) {
        // Shadows the parameter. The outer modifier sizes the Box, while this one gives detail
        // content 16dp horizontal padding. The gallery, privacy and product-settings screens use a
        // bare fillMaxSize and get no padding.
        val modifier = Modifier
            .fillMaxSize()
            .padding(horizontal = 16.dp)
        when (state.zdNavigableSplitViewPanelState.currentRoute) {
            "SETTING_VIEW_NOTIFICATION_PREFERENCE_OPTION" -> {
                NotificationPreferenceView(modifier)
            }

            "SETTING_VIEW_DEFAULT_WORKSPACE_SELECTION_OPTION" -> {
                ZDDefaultWorkspaceSelectionView(modifier) {
                    // The workspace picker reports whether its search is active, and that value is
                    // stored on the shared state.
                    state.isSearchEnabled = it
                }
            }

            "SETTING_VIEW_TIPS_OPTION" -> {
                TipsView(modifier, state)
            }

            "SETTING_VIEW_GALLERY_OPTION" -> {
                GalleryView(Modifier.fillMaxSize(), state)
            }

            "SETTING_VIEW_PRIVACY_AND_SECURITY_OPTION" -> {
                ZDPrivacyPopup(
                    Modifier.fillMaxSize(),
                    AppProperties.isCompactDevice(),
                    isPopup = false,
                ) {
                 // Closing the privacy screen returns the split view to its default route.
                 state.zdNavigableSplitViewPanelState.navigateToDefaultView()
                }
            }
            "SETTING_VIEW_PRODUCT_SETTING_OPTION" ->{
                ProductSettingsView(
                    Modifier.fillMaxSize(),
                    AppProperties.isCompactDevice()
                ){
                    state.zdNavigableSplitViewPanelState.navigateToDefaultView()
                }
            }
            "SETTING_VIEW_ABOUT_OPTION" -> {
                AboutView(modifier)
            }

            else -> {
                // Reached for the default route and for any route string not listed above. The
                // placeholder sits 96dp below the top.
                ZDSettingDefaultView(modifier.padding(top = 96.dp))
            }
        }

    }

}


@Composable
private fun ZDSettingDefaultView(modifier: Modifier) {
    Box(modifier, contentAlignment = Alignment.TopStart) {
        Column(
            modifier = Modifier
                .fillMaxWidth(),
            verticalArrangement = Arrangement.spacedBy(24.dp),
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            val context = LocalContext.current
            // The icon is loaded from the app metadata's resource id and drawn through a drawable
            // painter.
            Image(
                painter = rememberDrawablePainter(drawable = ContextCompat.getDrawable(context, AppDelegate.appMeta.appIcon)), contentDescription = "App logo"
            )
            ZDText(
                text = when {
                    // Analytics builds append a suffix to the name. Example: an appName of "X" is
                    // shown as "X - Mobile BI". All other build types show appName unchanged.
                    AppProperties.buildType.isAnalytics -> {
                        "${AppDelegate.appMeta.appName} - Mobile BI"
                    }
                    else -> {
                        AppDelegate.appMeta.appName
                    }
                },
                style = TextStyle.getRegular(18.sp, textColor)
            )
        }
    }
}
