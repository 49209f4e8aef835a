/*
 * Shows a dashboard in preview mode and hands its id back to the calling activity. Preview mode is
 * switched on before the dashboard is set up. The action bar trades back navigation and commenting
 * for Done and Cancel. Done returns RESULT_OK with the dashboard id and the type "Dashboard",
 * Cancel returns RESULT_CANCELED, and both finish the activity.
 */
package com.zoho.dashboards.dashboardView.view

import android.app.Activity
import android.content.Intent
import android.view.View
import com.zoho.dashboards.R
import com.zoho.dashboards.common.AppDelegate
import com.zoho.dashboards.common.AppProperties

class DashboardPreviewActivity:DashboardActivity() {

    override fun configureBeforeDashboardSetup() {
        dashboardPreviewMode = true
    }

    override fun validateActionBar() {
        navigationBack.visibility=View.GONE
        comment.visibility=View.GONE
        done.visibility=View.VISIBLE
        cancel.visibility=View.VISIBLE

        done.setText(R.string.zd_comment_view_send_text)
        val filterBtnImg = if (AppProperties.isNightMode()) R.drawable.filter_white else R.drawable.filter_black
        val tabbedDashboardIconImg = if (AppProperties.isNightMode()) R.drawable.drill_list_down_white else R.drawable.drill_list_down_black

        tabbedDashboardIcon.setBackgroundResource(tabbedDashboardIconImg)
        filter.setBackgroundResource(filterBtnImg)
        val filterSize = presenter.zdFilterData.filters?.size ?: 0
        // The filter button shows only when at least one filter exists, the device is in landscape
        // and the dashboard is not shown as a web view.
        filter.visibility = if (filterSize!=0 && AppDelegate.isLandscape() && !presenter.showAsWebView){ View.VISIBLE}else{ View.GONE}

        done.setOnClickListener {
            val returnIntent = Intent()
            returnIntent.putExtra("viewId", presenter.dashboardID.toString())
            returnIntent.putExtra("viewType", "Dashboard")
            setResult(Activity.RESULT_OK, returnIntent)
            finish()
        }

        title.setOnClickListener{
            val dashboard = presenter.dashboard
            // Tapping the title opens the tab list only for tabbed dashboards on screens that are
            // not large, while the tab icon always opens it.
            if(dashboard?.tabbedDashboard == true && !isLargeScreen()){
                showTabbedDashboardList()
            }
        }

        tabbedDashboardIcon.setOnClickListener {
            showTabbedDashboardList()
        }

        cancel.setOnClickListener {
            setResult(Activity.RESULT_CANCELED)
            finish()
        }
    }

}
