/*
 * View holder for special widgets in the base content layout. Rendering goes to
 * ZDSpecialWidgetHandler, while the holder adjusts its card background: it turns the title band on
 * or off and applies the colour the handler reports, then passes the handler's other values on to
 * the caller.
 */
package com.zoho.dashboards.dashboardView.new_

import android.view.View

import androidx.compose.runtime.Composable

import com.zoho.dashboards.databinding.ZdDashboardBaseContentBinding

import unnamed.DashWebLayoutItemInfo
import unnamed.ZDSpecialWidgetMeta as SpecialWidgetMeta
import unnamed.ZDDashboardThemeModal

class ZDashSpecialWidget(
    view: View,
    binding: ZdDashboardBaseContentBinding = ZdDashboardBaseContentBinding.bind(view),
    provider: DashboardCardThemePropertiesProvider
) : ZDashViewHolder(view, provider) {
    val binding: ZdDashboardBaseContentBinding = binding

    init {
        updateOutLine()
    }

    private val widgetHandler = ZDSpecialWidgetHandler(binding,false)

    fun configureView(
        layout: DashWebLayoutItemInfo?,
        themeModal: ZDDashboardThemeModal?,
        position: Int,
        specialWidget: SpecialWidgetMeta,
        onContentCallBack: (View,Float,Int,Boolean) -> Unit
    ) {
        // Adapts the handler's five-value callback: the background colour goes to
        // viewBackground.setCustomBackgroundColor, and the other four values are passed on to
        // onContentCallBack in the same order.
        val contentColorCallback: (View,Float,Int,Boolean,Int?)-> Unit = { contentView, originalAlpha, chartColorIndex, isInteractive, backgroundColor ->
            // here you get Int? from handler
            viewBackground.setCustomBackgroundColor(backgroundColor)
            onContentCallBack.invoke(contentView,originalAlpha,chartColorIndex,isInteractive)
        }
        // The title band is drawn only for publishable layouts, and both calls redraw at once.
        if (layout != null && layout.isPublishable)
        {
            viewBackground.enableTitleBgColor(true)
        } else{
            viewBackground.disableTitleBgColor(true)
        }

        widgetHandler.configureView(
            layout,
            themePropertiesProvider.zdDashboardCardThemeModal,
            position,
            specialWidget,
            contentColorCallback
        )

    }
}

/**
 * Empty composable that emits no UI.
 */
@Composable
fun specialWidgetContent(){

}
