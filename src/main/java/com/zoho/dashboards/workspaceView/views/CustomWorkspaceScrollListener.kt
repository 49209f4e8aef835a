/*
 * Reacts to list scroll state changes by clearing the presenter's toggled dashboard, hiding the
 * keyboard when a drag starts, and reporting through isInScrollState whether the list sits away
 * from its top.
 */
package com.zoho.dashboards.workspaceView.views

import android.view.inputmethod.InputMethodManager
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.zoho.dashboards.common.AppProperties
import com.zoho.dashboards.workspaceView.presenter.WorkspaceViewPresenter

class CustomWorkspaceScrollListener(
    private val presenter: WorkspaceViewPresenter
) :
    RecyclerView.OnScrollListener() {

    override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
        presenter.moreToggleDashboard = null
        // Compares a nullable list-view flag with the offline preference; whenever they differ,
        // every state change halts the scroll.
        if (AppProperties.listViewEnabled.value != AppProperties.appConfig.preferences.offline) {
            recyclerView.stopScroll()
        }
        when (newState) {
            RecyclerView.SCROLL_STATE_DRAGGING -> {
                ContextCompat.getSystemService(
                    recyclerView.context,
                    InputMethodManager::class.java
                )
                    ?.hideSoftInputFromWindow(recyclerView.windowToken, 0)
                // postValue delivers on the main thread later, so observers do not see the change
                // at once.
                presenter.isInScrollState.postValue(true)
                presenter.moreToggleDashboard?.toggleCellOff()
            }
            RecyclerView.SCROLL_STATE_IDLE -> {
                // An offset of 0 means the list rests at its top, so it is reported as not
                // scrolled.
                if ((recyclerView.computeVerticalScrollOffset() == 0)) {
                    presenter.isInScrollState.postValue(false)
                } else {
                    presenter.isInScrollState.postValue(true)
                }
            }
        }
    }

    override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {}
}
