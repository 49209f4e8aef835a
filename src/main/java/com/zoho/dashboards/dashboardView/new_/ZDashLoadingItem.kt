/*
 * Card holder showing a loading placeholder: a tinted shimmer background on the title and a
 * restarted frame animation on the chart area.
 */
package com.zoho.dashboards.dashboardView.new_

import android.graphics.drawable.AnimationDrawable
import android.view.View
import com.zoho.dashboards.R
import com.zoho.dashboards.common.AppProperties
import com.zoho.dashboards.databinding.DashboardLoadingItemBinding
import androidx.core.content.ContextCompat

class ZDashLoadingItem(
    view: View,
    val binding: DashboardLoadingItemBinding = DashboardLoadingItemBinding.bind(view),
    provider: DashboardCardThemePropertiesProvider
) : ZDashViewHolder(view, provider) {
    init {
       this.updateOutLine()
    }

    fun configureView() {
        // If the drawable is not found, apply yields null and also still runs, so the title
        // background is cleared.
        ContextCompat.getDrawable(itemView.context, R.drawable.shimmer_bg)?.apply {
            setTint(AppProperties.shimmerColor)
        }.also {
            binding.dashboardReportLoadingCardTitlePlaceHolder.background = it
        }
        (binding.chartViewPlaceHolder.background as? AnimationDrawable)?.stop()
        binding.chartViewPlaceHolder.setBackgroundResource(R.drawable.report_loading_animation)
        (binding.chartViewPlaceHolder.background as? AnimationDrawable)?.start()
    }
}
