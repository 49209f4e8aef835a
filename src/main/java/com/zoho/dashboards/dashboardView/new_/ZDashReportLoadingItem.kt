/*
 * Card holder that shows a report name and starts a frame animation on an image view's background,
 * restarting it on each configureView call.
 */
package com.zoho.dashboards.dashboardView.new_

import android.graphics.drawable.AnimationDrawable
import android.view.View

import com.zoho.dashboards.R
import com.zoho.dashboards.databinding.DashboardReportLoadingViewBinding

class ZDashReportLoadingItem(view: View, binding: DashboardReportLoadingViewBinding = DashboardReportLoadingViewBinding.bind(view),
                             provider: DashboardCardThemePropertiesProvider
):ZDashViewHolder(view, provider) {
    val binding: DashboardReportLoadingViewBinding = binding

    init {
        updateOutLine()
    }
    fun configureView(reportName : String ="") {

        binding.dashboardReportLoadingCardTitle.text = reportName
        val animatorImageView = binding.animatorImageView
        // Stops any animation still running from an earlier call before the background is
        // replaced.
        val background = animatorImageView.background
        val drawable = background as? AnimationDrawable
        if (drawable != null) {
            drawable.stop()
        }
        // Setting the resource swaps the background, so it is read again before starting; a
        // non-AnimationDrawable stays unstarted.
        animatorImageView.setBackgroundResource(R.drawable.report_loading_animation)
        val background1 = animatorImageView.background
        val drawable1 = background1 as? AnimationDrawable
        if (drawable1 != null) {
            drawable1.start()
        }
    }
}
