package com.zoho.dashboards.settingView.views

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.foundation.layout.Box
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Alignment
import androidx.fragment.app.Fragment
import com.zoho.dashboards.R
import com.zoho.dashboards.common.AppConfigUtils
import com.zoho.dashboards.common.AppPreferencesHelper
import com.zoho.dashboards.common.AppProperties
import com.zoho.dashboards.components.ZDListActionListener
import com.zoho.dashboards.components.ZDListItemModal

// ProductSettingsFragment's content and its list listener: the settings list (ZDProductSettingsView) with the
// feedback popup over it, as the Compose ProductSettingsView shows them; back and the local settings row go
// through the fragment.

@Composable
fun ProductSettingsContent(
    list: List<ZDListItemModal>,
    listener: ZDListActionListener,
    fragment: Fragment,
    isLocalFeedbackShow: MutableState<Boolean>,
    feedBackStateEnum: MutableState<ZDFeedbackTypeState>
) {
    Box(contentAlignment = Alignment.TopStart) {
        ZDProductSettingsView(list, true, listener) { fragment.activity?.onBackPressedDispatcher?.onBackPressed() }
        AnimatedVisibility(isLocalFeedbackShow.value) {
            ZDFeedbackPopup(feedBackStateEnum.value, onDismiss = { isLocalFeedbackShow.value = false })
        }
    }
}

/**
 * Switch rows save their setting and update the row's state; the dashboard web view switch also asks for feedback.
 * The local settings row opens GridSettingsFragment over this fragment.
 */
class ProductSettingsFragmentActionListener(
    private val isPaletteEnabled: MutableState<Boolean>,
    private val isWebViewEnabled: MutableState<Boolean>,
    private val isLocalFeedbackShow: MutableState<Boolean>,
    private val isDashboardWebViewEnabled: MutableState<Boolean?>,
    private val fragment: Fragment
) : ZDListActionListener {

    override fun onListSwitchItemToggle(item: ZDListItemModal, isSwitchON: Boolean) {
        when (item.name) {
            "UseWebPalette" -> {
                AppPreferencesHelper.useWebPalette(isSwitchON)
                isPaletteEnabled.value = isSwitchON
            }
            "DashbaordWebView" -> {
                isLocalFeedbackShow.value = isSwitchON
                isDashboardWebViewEnabled.value = isSwitchON
                val modal = AppProperties.appConfig.copy()
                modal.dashboardWebView?.value = isSwitchON
                AppConfigUtils.update(modal, ArrayList(), ArrayList(), arrayListOf("showDashboardWebView")) { _, _ -> }
            }
            "TableWebView" -> {
                AppPreferencesHelper.setIsTableWebViewEnabled(isSwitchON)
                isWebViewEnabled.value = isSwitchON
            }
        }
    }

    override fun onListItemSelection(item: ZDListItemModal) {
        if (item.name == "LocalZohoSetting") {
            fragment.parentFragmentManager.beginTransaction()
                .setCustomAnimations(R.anim.slide_in_right, R.anim.slide_out_left, R.anim.slide_in_left, R.anim.slide_out_right)
                .addToBackStack("Grid Settings")
                .add(fragment.id, GridSettingsFragment(), "GridSettings Fragment")
                .commit()
        }
    }
}
