package com.zoho.dashboards.dashboardView.view

import unnamed.xu7
import unnamed.yu7

class QuickFilterTransitionListener(private val activity: DashboardActivity) : xu7 {
    override fun onTransitionStart(transition : yu7) {}

    /**
     * End and cancel both wait 300 ms before refreshing view properties, so the layout has time to
     * settle.
     */
    override fun onTransitionEnd(transition: yu7) {
        activity.recyclerView.postDelayed({ postTransitionEndOnUiThread(activity) }, 300)
    }

    override fun onTransitionCancel(transition: yu7) {
        activity.recyclerView.postDelayed({ postTransitionCancelOnUiThread(activity) }, 300)
    }

    override fun onTransitionPause(transition: yu7) {}

    override fun onTransitionResume(transition: yu7) {}

    companion object {
        private fun updateViewPropertiesOnTransitionEnd(activity: DashboardActivity) {
            activity.updateDashboardViewProperties()
        }

        fun postTransitionEndOnUiThread(activity: DashboardActivity) {
            // runOnUiThread runs at once when already on the UI thread, otherwise it posts.
            activity.runOnUiThread { updateViewPropertiesOnTransitionEnd(activity) }
        }

        /**
         * Cancel does the same refresh as end, so an interrupted transition still updates
         * properties.
         */
        private fun updateViewPropertiesOnTransitionCancel(activity: DashboardActivity) {
            activity.updateDashboardViewProperties()
        }

        fun postTransitionCancelOnUiThread(activity: DashboardActivity) {
            activity.runOnUiThread { updateViewPropertiesOnTransitionCancel(activity) }
        }
    }
}
