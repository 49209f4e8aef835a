/*
 * Renders a special widget into the Compose host of a base-content binding through
 * ZDComposeWebView. The isFixedHeight flag is set once at construction and passed on each render.
 * A null layout empties the host instead.
 */
package com.zoho.dashboards.dashboardView.new_

import android.view.View
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.ui.Modifier
import com.zoho.dashboards.components.ZDComposeWebView
import com.zoho.dashboards.databinding.ZdDashboardBaseContentBinding
import unnamed.DashWebLayoutItemInfo
import unnamed.DashboardCardTheme
import unnamed.ZDSpecialWidgetMeta as SpecialWidgetMeta

class ZDSpecialWidgetHandler(private val binding:ZdDashboardBaseContentBinding, private val isFixedHeight: Boolean) {

    /**
     * onContentCallBack is handed to ZDComposeWebView unchanged, so ZDComposeWebView decides when
     * it runs and what values it supplies.
     */
    fun configureView(layout: DashWebLayoutItemInfo?, themeModal: DashboardCardTheme, position: Int, specialWidget: SpecialWidgetMeta, onContentCallBack: (view: View, w: Float, h: Int, deleteReportId: Boolean, loaderColor: Int?) -> Unit) {
        if (layout!= null) {
            binding.composeContent.setContent {
                ZDComposeWebView(layout, position, Modifier.fillMaxSize(), themeModal, specialWidget, onContentCallBack, isFixedHeight)
            }
        }
        else {
            // Setting empty content clears a widget composed earlier, so a reused binding does not
            // keep showing the last widget when no layout is given.
            binding.composeContent.setContent { }
        }
    }

    fun getBinding(): ZdDashboardBaseContentBinding {
        return binding
    }

    fun isFixedHeight(): Boolean {
        return isFixedHeight
    }
}
