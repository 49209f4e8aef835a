package com.zoho.dashboards.dashboardsList.presenter

import android.view.inputmethod.InputMethodManager
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.zoho.dashboards.common.AppProperties

/**
 * Scroll Listener for the dashboard list pages (as CustomWorkspacesListSearchScrollListener does for the search
 * pages): tells the presenter whether the list is scrolled, and a drag hides the keyboard and closes the open card.
 */
class CustomDashboardListScrollListener(private val presenter: DashboardListPresenter) : RecyclerView.OnScrollListener() {

    override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
        if (AppProperties.listViewEnabled.value != AppProperties.appConfig.preferences.offline) {
            recyclerView.stopScroll()
        }
        when (newState) {
            RecyclerView.SCROLL_STATE_IDLE -> {
                presenter.isInScrollState.postValue(recyclerView.computeVerticalScrollOffset() != 0)
            }
            RecyclerView.SCROLL_STATE_DRAGGING -> {
                val imm: InputMethodManager? = ContextCompat.getSystemService(recyclerView.context, InputMethodManager::class.java)
                imm?.hideSoftInputFromWindow(recyclerView.windowToken, 0)
                presenter.isInScrollState.postValue(true)
                presenter.moreToggleDashboard?.toggleCellOff()
                presenter.moreToggleDashboard = null
            }
        }
    }
}
