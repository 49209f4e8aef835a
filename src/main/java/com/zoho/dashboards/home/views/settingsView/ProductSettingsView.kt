/*
 * Shows a product settings screen made of switch rows and one plain row. The switch values come
 * from preferences and the app config and are kept in remembered state. A single listener writes
 * each toggle back to storage and then updates that state, which rebuilds the list on the next
 * recomposition. Selecting the plain row swaps the whole list for a grid settings screen, and Back
 * swaps it back. Turning the dashboard web view switch on overlays a feedback popup.
 */
package com.zoho.dashboards.home.views.settingsView

import androidx.activity.compose.BackHandler
import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.EnterTransition
import androidx.compose.animation.ExitTransition
import androidx.compose.foundation.layout.Box
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource

import com.zoho.dashboards.common.AppDelegate
import com.zoho.dashboards.common.AppPreferencesHelper
import com.zoho.dashboards.common.AppProperties
import com.zoho.dashboards.common.AppConfigUtils
import com.zoho.dashboards.components.ZDListActionListener
import com.zoho.dashboards.components.ZDListItemModal
import com.zoho.dashboards.settingView.views.GridSettingState
import com.zoho.dashboards.settingView.views.GridSettingsView
import com.zoho.dashboards.settingView.views.ProductSettings
import com.zoho.dashboards.settingView.views.ZDFeedbackPopup
import com.zoho.dashboards.settingView.views.ZDFeedbackTypeState
import com.zoho.dashboards.settingView.views.ZDProductSettingsView
import com.zoho.dashboards.ui.theme.DashboardsTheme

@Composable
fun ProductSettingsView(modifier: Modifier, showBackIcon: Boolean = true, closeView: () -> Unit) {
    // Each value is read from storage only once, because remember keeps the first value across
    // recompositions. A change made outside this screen therefore stays hidden until the screen
    // leaves composition.
    var useWebPalette = remember { mutableStateOf(AppPreferencesHelper.useWebPalette) }
    var isTableWebViewEnabled = remember { mutableStateOf(AppPreferencesHelper.getIsTableWebViewEnabled()) }
    // This is null when the config has no dashboardWebView entry, and a null value shows the
    // switch as off.
    val isDashWebViewEnabled = remember { mutableStateOf(AppProperties.appConfig.dashboardWebView?.value) }
    val showFeedbackPopup = remember { mutableStateOf(false) }
    // Nothing in this code changes this value, so the popup always gets DashboardAsWebView.
    val feedbackType = remember { mutableStateOf(ZDFeedbackTypeState.DashboardAsWebView) }
    val showGridView = remember { mutableStateOf(false) }

    val onDismiss = {
        showFeedbackPopup.value = false
    }

    // The list is rebuilt on every recomposition from the current state values. The rows come in
    // this order: palette, table, the optional dashboard row, and the local setting last.
    var settingsList = listOf(
        ZDListItemModal(
            title = stringResource(ProductSettings.UseWebPalette.title),
            subtitle = stringResource(ProductSettings.UseWebPalette.description),
            type = "Switch",
            name = "UseWebPalette",
            isSwitchOn = useWebPalette.value
        ),
        ZDListItemModal(
            title = stringResource(ProductSettings.TableWebView.title),
            type = "Switch",
            name = "TableWebView",
            isSwitchOn = isTableWebViewEnabled.value
        )
    )

    AppProperties.appConfig.dashboardWebView?.let {
        if (it.show) {
            // The name string must match the case in the listener exactly, including its spelling,
            // or toggling this row does nothing.
            settingsList += ZDListItemModal(
                stringResource(ProductSettings.DashbaordWebView.title),
                stringResource(ProductSettings.DashbaordWebView.description),
                "Switch",
                "DashbaordWebView",
                isSwitchOn = isDashWebViewEnabled.value ?: false
            )
        }
    }

    settingsList += ZDListItemModal(
        stringResource(ProductSettings.LocalZohoSetting.title), type = "Normal", name = "LocalZohoSetting"
    )

    // The listener captures the state holders rather than their values, so its writes trigger
    // recomposition.
    val actionListener = object : ZDListActionListener {
        override fun onListSwitchItemToggle(item: ZDListItemModal, isSwitchON: Boolean) {
            when (item.name) {
                "UseWebPalette" -> {
                    AppPreferencesHelper.useWebPalette(isSwitchON)
                    useWebPalette.value = isSwitchON;
                }
                "DashbaordWebView" -> {
                    // Toggling the dashboard web view also asks the user for feedback
                    showFeedbackPopup.value = isSwitchON
                    isDashWebViewEnabled.value = isSwitchON
                    // The edited copy goes to AppConfigUtils.update with the key
                    // "showDashboardWebView". The completion callback ignores both of its
                    // arguments, so a failed update is not reported here.
                    val modal = AppProperties.appConfig.copy()
                    modal.dashboardWebView?.value = isSwitchON
                    AppConfigUtils.update(
                        modal,
                        ArrayList(),
                        ArrayList(),
                        arrayListOf("showDashboardWebView")
                    ) { _, _ -> }
                }

                "TableWebView" -> {
                    AppPreferencesHelper.setIsTableWebViewEnabled(isSwitchON)
                    isTableWebViewEnabled.value = isSwitchON;
                }
            }
        }

        override fun onListItemSelection(item: ZDListItemModal) {
            // This is the only row that reacts to selection, and a tap on a switch row is ignored.
            if (item.name == "LocalZohoSetting") showGridView.value = true
        }
    }

    DashboardsTheme {
        // The handler is active only while the grid is shown, so at other times Back goes to the
        // enclosing screen.
        BackHandler(showGridView.value) { showGridView.value = false }
        // This block and the one below use opposite visibility conditions, so exactly one of them
        // is shown. Because there are no transitions, the swap is instant.
        AnimatedVisibility(
            visible = !showGridView.value,
            enter = EnterTransition.None,
            exit = ExitTransition.None
        ) {
            Box(modifier, contentAlignment = Alignment.TopStart, content = {
                ZDProductSettingsView(settingsList, showBackIcon, actionListener, closeView)

                AnimatedVisibility(showFeedbackPopup.value) {
                    // The popup sends the feedback itself (submitFeedback) and then closes through
                    // onDismiss, even when appticsImpl is null and nothing is sent.
                    ZDFeedbackPopup(
                        feedbackType.value,
                        onDismiss = onDismiss
                    )
                }
            })
        }

        AnimatedVisibility(
            visible = showGridView.value,
            enter = EnterTransition.None,
            exit = ExitTransition.None
        ) {
            // This state lives inside the visibility block, so it is discarded when the grid
            // hides. Each reopening creates a new GridSettingState and calls loadDefault again.
            val gridSettingState = remember { GridSettingState().apply { loadDefault() } }
            GridSettingsView(Modifier, gridSettingState.localConfigData, gridSettingState.isEditMode)
        }
    }
}
