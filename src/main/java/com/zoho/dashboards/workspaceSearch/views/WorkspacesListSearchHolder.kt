/*
 * Finds the views of a search results page, which are a list inside a disabled swipe-refresh
 * container and an error panel, and switches between showing the list and a "no results" message.
 * onBindViewHolder must run before validateErrorView, since it fills the nullable fields that the
 * latter's safe calls act on.
 */
package com.zoho.dashboards.workspaceSearch.views

import android.view.View
import android.widget.Button
import android.widget.ImageView
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout

import com.zoho.dashboards.R
import com.zoho.dashboards.workspaceSearch.presenter.WorkspacesListSearchPresenter

class WorkspacesListSearchHolder (view: View, var presenter: WorkspacesListSearchPresenter): RecyclerView.ViewHolder(view) {
    var listSwipeContainer: SwipeRefreshLayout? = null
    var listRecyclerView: RecyclerView? = null
    var errorContainer: ConstraintLayout? = null
    var errorImage: ImageView? = null
    private var errorText: TextView? = null
    private var errorMessage: TextView? = null
    var refreshButton: Button? = null

    /**
     * Sets the starting state: the list is visible, the error panel and refresh button are hidden,
     * and the message text is empty.
     */
    fun onBindViewHolder(){
        listSwipeContainer = itemView.findViewById(R.id.workspaceTabContentSwipeRefreshLayout)
        listRecyclerView = itemView.findViewById(R.id.workspaceTabContentRecyclerView)

        errorContainer = itemView.findViewById(R.id.errorContainer)
        errorImage = itemView.findViewById(R.id.errorImage)
        errorText = itemView.findViewById(R.id.errorTitle)
        errorMessage = itemView.findViewById(R.id.errorMessage)
        refreshButton = itemView.findViewById(R.id.refreshButton)

        listSwipeContainer?.setEnabled(false)
        errorContainer?.visibility = View.INVISIBLE
        listRecyclerView?.visibility = View.VISIBLE
        refreshButton?.visibility = View.INVISIBLE

        errorMessage?.text = ""

    }

    /**
     * Always resets to the list state first, so calling with false undoes an earlier call with
     * true.
     */
    fun validateErrorView(show: Boolean) {
        errorContainer?.visibility = View.INVISIBLE
        listRecyclerView?.visibility = View.VISIBLE
        refreshButton?.visibility = View.INVISIBLE

        errorMessage?.text = ""
        val title = itemView.findViewById<TextView>(R.id.errorTitle)
        if (show) {
            // The title is looked up again rather than read from errorText, and its size is given
            // in scaled pixels.
            title.textSize = 21.0f
            errorContainer?.visibility = View.VISIBLE
            // INVISIBLE rather than GONE, so the list keeps its layout space while hidden.
            listRecyclerView?.visibility = View.INVISIBLE
            errorImage?.setImageResource(R.drawable.search_no_results)
            errorText?.text = itemView.context.getString(R.string.workspaceListView_noResults_message)
        }
    }

}
