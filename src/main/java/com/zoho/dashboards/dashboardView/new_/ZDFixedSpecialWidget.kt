/*
 * Shows a special widget inside a dashboard card at a fixed height. It builds a
 * ZDSpecialWidgetHandler with isFixedHeight=true that renders into the base-content binding. On
 * each configureView it switches the title background on or off and applies the background colour
 * that the rendered content reports back.
 */
package com.zoho.dashboards.dashboardView.new_

import android.view.View
import com.zoho.dashboards.databinding.ZdDashboardBaseContentBinding
import unnamed.DashWebLayoutItemInfo
import unnamed.ZDSpecialWidgetMeta as SpecialWidgetMeta
import unnamed.ZDDashboardThemeModal

class ZDFixedSpecialWidget(view: View, binding:ZdDashboardBaseContentBinding = ZdDashboardBaseContentBinding.bind(view),provider: DashboardCardThemePropertiesProvider): ZDashViewHolder(view, provider) {
    @get:JvmName("bindingValue") val binding:ZdDashboardBaseContentBinding = binding
    private val widgetHandler: ZDSpecialWidgetHandler = ZDSpecialWidgetHandler(binding, isFixedHeight=true)

    init {
        // The outline is applied once, when the holder is built, and not again on each
        // configureView call.
        updateOutLine()
    }

    fun configureView(layout: DashWebLayoutItemInfo?, themeModal: ZDDashboardThemeModal?, position : Int, specialWidget: SpecialWidgetMeta) {
        // Only a non-null, publishable layout gets a title background colour, so a null layout
        // disables it.
        if (layout!= null && layout.isPublishable) {
            viewBackground.enableTitleBgColor(true)
        }
        else {
            viewBackground.disableTitleBgColor(true)
        }
        // Only the last of the five callback values is used, and that possibly null colour becomes
        // the card background.
        widgetHandler.configureView(layout, themePropertiesProvider.zdDashboardCardThemeModal, position, specialWidget) { _, _, _, _, backgroundColor ->
            viewBackground.setCustomBackgroundColor(backgroundColor)
        }
    }
    fun getBinding() : ZdDashboardBaseContentBinding{
        return binding
    }
}
