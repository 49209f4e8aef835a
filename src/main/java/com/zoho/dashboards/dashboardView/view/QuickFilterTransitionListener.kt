/*
 * Refreshes the dashboard's view properties after a quick filter transition ends or is cancelled.
 * Both outcomes wait 300 ms via the activity's recyclerView, then run the same refresh on the UI
 * thread. Start, pause and resume are ignored.
 */
package com.zoho.dashboards.dashboardView.view

import androidx.transition.Transition

class QuickFilterTransitionListener(private val activity: DashboardActivity) : Transition.TransitionListener {
    override fun onTransitionStart(transition : Transition) {}

    override fun onTransitionEnd(transition: Transition) {
        // The 300 ms delay lets layout settle before properties are recomputed.
        activity.recyclerView.postDelayed({ postTransitionEndOnUiThread(activity) }, 300)
    }

    override fun onTransitionCancel(transition: Transition) {
        activity.recyclerView.postDelayed({ postTransitionCancelOnUiThread(activity) }, 300)
    }

    override fun onTransitionPause(transition: Transition) {}

    override fun onTransitionResume(transition: Transition) {}

    companion object {
        private fun updateViewPropertiesOnTransitionEnd(activity: DashboardActivity) {
            activity.updateDashboardViewProperties()
        }

        /**
         * runOnUiThread runs the block at once when already on the main thread, otherwise posts
         * it.
         */
        fun postTransitionEndOnUiThread(activity: DashboardActivity) {
            activity.runOnUiThread { updateViewPropertiesOnTransitionEnd(activity) }
        }

        private fun updateViewPropertiesOnTransitionCancel(activity: DashboardActivity) {
            activity.updateDashboardViewProperties()
        }

        fun postTransitionCancelOnUiThread(activity: DashboardActivity) {
            activity.runOnUiThread { updateViewPropertiesOnTransitionCancel(activity) }
        }
    }
}
