/*
 * Hosts a Compose settings screen in a fragment by inflating a shared layout and setting content
 * on its ComposeView. On the first composition, the content seeds remembered state from app
 * preferences and the app config. On every composition, it builds the setting rows from the
 * current values of that state. It then passes the rows, the state holders and the fragment to
 * ProductSettingsContent inside the app theme. User actions go through
 * ProductSettingsFragmentActionListener, which receives the same state holders that the rows are
 * read from.
 */
package com.zoho.dashboards.settingView.views

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.platform.ComposeView
import androidx.fragment.app.Fragment
import com.zoho.dashboards.R
import com.zoho.dashboards.common.AppPreferencesHelper
import com.zoho.dashboards.common.AppProperties
import com.zoho.dashboards.components.ZDListItemModal
import com.zoho.dashboards.ui.theme.DashboardsTheme

class ProductSettingsFragment : Fragment() {

    companion object {
        val TAG = "ProductSettingsView"
    }
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        val view = inflater.inflate(R.layout.common_compose_layout, container, false)
        view.findViewById<ComposeView>(R.id.common_compose).setContent {
            // remember keeps each holder across recompositions, so preferences and config are read
            // only once for this ComposeView; later values reach the screen only through these
            // holders.
            var isPaletteEnabled = remember {
                mutableStateOf(AppPreferencesHelper.useWebPalette)
            }
            val isWebViewEnabled = remember {
                mutableStateOf(AppPreferencesHelper.getIsTableWebViewEnabled())
            }

            val isDashboardWebViewEnabled = remember {
                // This is null when the app config or its dashboardWebView entry is absent, and
                // the row built below then falls back to false.
                mutableStateOf(AppProperties.appConfig?.dashboardWebView?.value)
            }
            // The same flag object is given to both the action listener and the content, so the
            // two share one visibility state.
            val isLocalFeedbackShow = remember {
                mutableStateOf(false)
            }
            val feedBackViewStateEnum = remember {
                mutableStateOf(ZDFeedbackTypeState.DashboardAsWebView)
            }
            // The list is rebuilt on each recomposition, so the switch positions follow the holder
            // values rather than the stored preferences; the TableWebView row has no description.
            var list = listOf(
                ZDListItemModal(
                    getString(ProductSettings.UseWebPalette.title),
                    getString(ProductSettings.UseWebPalette.description),
                    "Switch",
                    "UseWebPalette",
                    isSwitchOn = isPaletteEnabled.value
                ),
                ZDListItemModal(
                    getString(ProductSettings.TableWebView.title),
                    type = "Switch",
                    name = "TableWebView",
                    isSwitchOn = isWebViewEnabled.value
                )
            )

            // The row is added only when the config explicitly sets show to true; a null config or
            // a null show leaves it out.
            if(AppProperties.appConfig?.dashboardWebView?.show == true){
                list = list.toMutableList().apply {
                    add(ZDListItemModal(
                        getString(ProductSettings.DashbaordWebView.title),
                        getString(ProductSettings.DashbaordWebView.description),
                        "Switch",
                        "DashbaordWebView",
                        isSwitchOn = isDashboardWebViewEnabled.value ?: false
                    ))
                }
            }

            // The LocalZohoSetting row is always appended last, as a Normal row with no switch
            // state.
            list = list.toMutableList().apply {
                add(
                    ZDListItemModal(
                        getString(ProductSettings.LocalZohoSetting.title),
                        type = "Normal",
                        name = "LocalZohoSetting"
                    )
                )
            }

            DashboardsTheme{
                ProductSettingsContent(list = list, ProductSettingsFragmentActionListener(isPaletteEnabled,
                    isWebViewEnabled, isLocalFeedbackShow, isDashboardWebViewEnabled, this@ProductSettingsFragment
                ), this@ProductSettingsFragment, isLocalFeedbackShow, feedBackStateEnum = feedBackViewStateEnum)
            }
        }
        return view
    }
}
