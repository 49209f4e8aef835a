/*
 * Card holder that shows either a no-data notice or a loading-error notice for a report.
 * configureView picks the case from the report's chart type and sets the image visibility, texts
 * and alignment of the shared error layout to match.
 */
package com.zoho.dashboards.dashboardView.new_

import android.view.View
import androidx.core.view.isVisible
import com.zoho.dashboards.R
import com.zoho.dashboards.dataModals.DashboardsChartType
import com.zoho.dashboards.dataModals.ReportProperties
import com.zoho.dashboards.databinding.DashboardReportDataErrorViewBinding

class ZDashErrorView(
    view: View,
    val binding: DashboardReportDataErrorViewBinding = DashboardReportDataErrorViewBinding.bind(
        view
    ),
    provider: DashboardCardThemePropertiesProvider
) : ZDashViewHolder(view, provider) {
    init {
        this.updateOutLine()
    }

    fun configureView(report: ReportProperties?) {
        val errorTextView = binding.errorTextView
        val errorImageView = binding.errorImageView;
        val errorTextViewMessage = binding.errorTextViewMessage
        // A null report, null report data or any chart type other than NoData all land in the
        // error branch.
        when (report?.reportData?.chartType) {
            DashboardsChartType.NoData -> {
                // The title background colour is switched on only for the no-data case, and the
                // error branch does not touch it.
                viewBackground.enableTitleBgColor(true)
                errorImageView.isVisible = false
                errorTextView.text =
                    itemView.context.getString(R.string.dashboardView_noData_message)
                errorTextViewMessage.text = ""
                errorTextView.textAlignment = View.TEXT_ALIGNMENT_CENTER
            }
            else -> {
                errorImageView.isVisible = true
                errorTextView.text =
                    itemView.context.getString(R.string.dashboardView_loadingError_title)
                errorTextViewMessage.text =
                    itemView.context.getString(R.string.dashboardView_loadingError_message)
                // Error texts are aligned to the view's start, unlike the centred no-data title.
                errorTextView.textAlignment = View.TEXT_ALIGNMENT_VIEW_START
                errorTextViewMessage.textAlignment = View.TEXT_ALIGNMENT_VIEW_START
            }
        }
    }
}
