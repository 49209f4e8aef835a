/*
 * Holds one report's error-view binding and shows the no-data state in it when setUpView is
 * called: the image is hidden, the no-data title is centred and the message is blank.
 */
package com.zoho.dashboards.dashboardView.new_

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.core.view.isVisible
import com.zoho.dashboards.R
import com.zoho.dashboards.dataModals.ReportDataModal
import com.zoho.dashboards.dataModals.ReportProperties
import com.zoho.dashboards.dataModals.filters.ZDFilterData
import com.zoho.dashboards.databinding.DashboardReportDataErrorViewBinding

class ZDashErrorInteractiveView(
    val report: ReportProperties,
    val binding: DashboardReportDataErrorViewBinding,
    val provider: ZDashWebProvider,
    private var zdFilterData: ZDFilterData? = null
) {
    val reportErrorMessageTextView: TextView = binding.errorTextViewMessage
    val reportErrorImageView: ImageView = binding.errorImageView
    val reportErrorTitleTextView: TextView = binding.errorTextView
    /**
     * Read once at construction, so a later replacement of report.reportData is not seen here.
     */
    val reportData: ReportDataModal? = report.reportData

    fun setUpView() {
        reportErrorImageView.isVisible = false
        reportErrorTitleTextView.text =
            binding.root.context.getString(R.string.dashboardView_noData_message)
        reportErrorMessageTextView.text = ""
        // Only the title is centred, and the message text keeps whatever alignment it had.
        reportErrorTitleTextView.textAlignment = View.TEXT_ALIGNMENT_CENTER
    }
}
