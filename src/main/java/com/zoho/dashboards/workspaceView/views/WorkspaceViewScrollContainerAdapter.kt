/*
 * Hosts one page (getItemCount is always 1) whose nested RecyclerView shows one of two inner
 * adapters. While search is on and the view is not a gallery, the page uses
 * allListFavouritesAdapter. Otherwise it uses myDashboardsAdapter, a WorkspaceDashboardListAdapter
 * of type Celltype.MyDashboards. The holder bound in each mode is stored, so
 * validateFavouritesErrorView and validateMyDashboardsErrorView can later swap the inner list for
 * an error or empty-state view without a rebind. The column count comes from the display width,
 * and both pull-to-refresh and the error view's refresh button call presenter.loadWorkspace.
 */
package com.zoho.dashboards.workspaceView.views

import com.zoho.dashboards.customViews.CustomViewHolder
import android.content.res.Resources
import android.graphics.Color
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.zoho.dashboards.R
import com.zoho.dashboards.common.Celltype
import com.zoho.dashboards.common.DashboardUtils
import com.zoho.dashboards.common.DrawableUtils
import com.zoho.dashboards.common.ErrorType
import com.zoho.dashboards.common.ErrorUtils
import com.zoho.zdcommon.utils.Utils
import com.zoho.dashboards.common.ZDEvents
import com.zoho.dashboards.common.ZD_Workspace_View
import com.zoho.dashboards.databinding.WorkspacesListTabContentLayoutBinding
import com.zoho.dashboards.home.views.WorkspacesListHolder
import com.zoho.dashboards.workspaceView.presenter.WorkspaceViewPresenter

/**
 * View-type codes for this package. WorkspaceViewListAdapter returns LOADING_VIEW for placeholder
 * items and WORKSPACE_VIEW for regular cards.
 */
const val LOADING_VIEW = 0
const val LOADING_CARD_VIEW = 1
const val WORKSPACE_VIEW = 2
const val DASHBOARD_CARD_VIEW = 3
const val GALLERY_DASHBOARD_CARD_VIEW = 4
const val GALLERY_DASHBOARD_SEARCH_VIEW = 5
const val PUBLIC_DASHBOARD_CARD_VIEW = 6
const val PUBLIC_DASHBOARD_LIST_VIEW = 7

class WorkspaceViewScrollContainerAdapter(
    val presenter: WorkspaceViewPresenter
) : RecyclerView.Adapter<WorkspacesListHolder>() {

     /**
      * Holders last bound in each mode. When they are null, the validate methods reach nothing,
      * because every access goes through a safe call.
      */
     var allSectionCustomViewHolder : WorkspacesListHolder? = null
     var myDashboardsCustomViewHolder : WorkspacesListHolder? = null

    /**
     * Width of the whole display in pixels, not of the parent view. It is read at construction and
     * updated only by orientationChanged.
     */
    private var parentWidth = Resources.getSystem().displayMetrics.widthPixels
    /**
     * Minimum column width and gap between columns, both converted to pixels. getGridCount uses
     * them to fit columns into parentWidth.
     */
    private val minWidth = Utils.convertDPtoPX(287.0)
    private val itemPadding = Utils.convertDPtoPX(20.0).toInt()

    /**
     * Each observer field keeps the currently registered AdapterDataListener, so the old one can
     * be unregistered before a rebind registers a new one.
     */
    var myDashboardsAdapterDataListener : AdapterDataListener?= null

    var allListAdapterDataListener : AdapterDataListener?= null

    var reportsAdapterDataListener : AdapterDataListener?= null

    /**
     * The inner adapters are created once per outer adapter and reused on every rebind, so their
     * submitted data survives the page being rebound.
     */
    var allListFavouritesAdapter = WorkspaceViewListAdapter(presenter)
    var myDashboardsAdapter = WorkspaceDashboardListAdapter(presenter,Celltype.MyDashboards)


    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): WorkspacesListHolder {
        return WorkspacesListHolder(WorkspacesListTabContentLayoutBinding.inflate(
            LayoutInflater.from(parent.context), parent, false
        ))
    }


    override fun onBindViewHolder(holder: WorkspacesListHolder, position: Int) {
        holder.onBindViewHolder()
        // Pull-to-refresh is switched off while search is enabled.
        holder.listSwipeContainer?.isEnabled = presenter.searchEnabled == false
        if(presenter.searchEnabled == true && !presenter.isGallery){
            if (position == 0) {
                allSectionCustomViewHolder = holder
                holder.listSwipeContainer?.isEnabled = false
                holder.listRecyclerView?.layoutManager = LinearLayoutManager(holder.itemView.context)
                holder.listRecyclerView?.adapter = allListFavouritesAdapter
                holder.listRecyclerView?.setHasFixedSize(true)
                holder.listRecyclerView?.isNestedScrollingEnabled = false
                // Unregisters the observer from the previous bind first, so the adapter keeps only
                // one listener, bound to the current RecyclerView.
                this.allListAdapterDataListener?.let {
                    allListFavouritesAdapter.unregisterAdapterDataObserver(it)

                }
                this.allListAdapterDataListener = AdapterDataListener(holder.listRecyclerView)
                allListAdapterDataListener?.let {
                    allListFavouritesAdapter.registerAdapterDataObserver(it)
                }


            }
        }
        else{
            // In the non-search or gallery mode, this field is cleared so
            // validateFavouritesErrorView has no effect.
            allSectionCustomViewHolder = null
            if(position == 0){
                myDashboardsCustomViewHolder = holder
                holder.listRecyclerView?.adapter = myDashboardsAdapter
                this.myDashboardsAdapterDataListener?.let {
                   myDashboardsAdapter.unregisterAdapterDataObserver(it)
                }
                this.myDashboardsAdapterDataListener = AdapterDataListener(holder.listRecyclerView)
                myDashboardsAdapterDataListener?.let {
                    myDashboardsAdapter.registerAdapterDataObserver(it)
                }
                // Passes true only when dashboards holds a non-empty list, which just resets to
                // the list view. A null or empty value passes false, so the error and empty states
                // are checked.
                validateMyDashboardsErrorView(!((presenter.dashboards.value != null && presenter.dashboards.value!!.size == 0) || presenter.dashboards.value == null))
            }
        }

        holder.listRecyclerView?.setPadding(Utils.convertDPtoPX(5.0).toInt(),0, Utils.convertDPtoPX(5.0).toInt(),0)
        // The column count is recomputed on every bind. A width stored by orientationChanged takes
        // effect at the next bind.
        val layoutManager = GridLayoutManager(holder.itemView.context, getGridCount())
        holder.listRecyclerView?.layoutManager = layoutManager
        holder.listRecyclerView?.setHasFixedSize(true)
        holder.listRecyclerView?.isNestedScrollingEnabled = false
        // Clears old scroll listeners before adding a new one, so rebinding never stacks several
        // CustomWorkspaceScrollListeners on one list.
        holder.listRecyclerView?.clearOnScrollListeners()
        val listScrollListener = CustomWorkspaceScrollListener(presenter)
        holder.listRecyclerView?.addOnScrollListener(listScrollListener)

        holder.listSwipeContainer?.setOnRefreshListener(object : SwipeRefreshLayout.OnRefreshListener {
            override fun onRefresh() {
                ZDEvents.addEvent(ZD_Workspace_View.Refresh)
                presenter.loadWorkspace()
            }

        })
        // The spinner follows workspaceRequestInProgress, and a null value counts as not
        // refreshing.
        holder.listSwipeContainer?.isRefreshing = presenter.workspaceRequestInProgress.value == true
    }

    /**
     * Always resets first to a visible list, a hidden error container and a blank message. The
     * no-results image and text, at 21sp, appear only when listEmpty is true.
     */
    fun validateFavouritesErrorView(listEmpty : Boolean){
        allSectionCustomViewHolder?.errorContainer?.visibility = View.INVISIBLE
        allSectionCustomViewHolder?.listRecyclerView?.visibility = View.VISIBLE
        allSectionCustomViewHolder?.errorMessage?.text = ""
        if(listEmpty) {
            allSectionCustomViewHolder?.errorText?.textSize = 21F
            allSectionCustomViewHolder?.errorContainer?.visibility = View.VISIBLE
            allSectionCustomViewHolder?.listRecyclerView?.visibility = View.INVISIBLE
            allSectionCustomViewHolder?.errorImage?.setImageResource(R.drawable.search_no_results)
            allSectionCustomViewHolder?.errorText?.text =
                allSectionCustomViewHolder?.itemView?.context?.getString(
                    R.string.workspaceListView_noResults_message
                )
        }
    }

    /**
     * Resets to the list view first. When remove is true, it returns right away and the refresh
     * button is not restyled.
     */
    fun validateMyDashboardsErrorView(remove: Boolean) {

        myDashboardsCustomViewHolder?.errorContainer?.visibility = View.INVISIBLE
        myDashboardsCustomViewHolder?.listRecyclerView?.visibility = View.VISIBLE
        myDashboardsCustomViewHolder?.errorMessage?.text = ""

        if (remove) {
            return
        }

        // While the first element of searchInfo is true, a gallery takes its context from the
        // my-dashboards holder and a non-gallery from the search holder. Otherwise the
        // my-dashboards holder is used.
        val context = if (presenter.searchInfo.value != null && presenter.searchInfo.value!!.first()) {
            if(presenter.isGallery){
                myDashboardsCustomViewHolder?.itemView?.context
            } else{
                allSectionCustomViewHolder?.itemView?.context
            }
        }
        else {
            myDashboardsCustomViewHolder?.itemView?.context
        }

        // The order of the checks decides which view wins. An active search shows no-results, even
        // if an error or an empty list is present.
        if (presenter.searchInfo.value != null && presenter.searchInfo.value!!.first()) {
            myDashboardsCustomViewHolder?.errorText?.textSize = 21F
            myDashboardsCustomViewHolder?.errorContainer?.visibility = View.VISIBLE
            myDashboardsCustomViewHolder?.listRecyclerView?.visibility = View.INVISIBLE
            myDashboardsCustomViewHolder?.errorImage?.setImageResource(R.drawable.search_no_results)
            myDashboardsCustomViewHolder?.errorText?.text = context?.getString(
                R.string.workspaceListView_noResults_message
            )
        } else {
            // PermissionDenied and WorkSpaceError are drawn by ErrorUtils.configureErrorView and
            // hide the refresh button. They show only when getErrorMessage returns non-null for
            // the type.
            if (presenter.workspaceErrorType == ErrorType.PermissionDenied ||
                presenter.workspaceErrorType == ErrorType.WorkSpaceError
            ) {
                if (DashboardUtils.getErrorMessage(presenter.workspaceErrorType) != null) {
                    // Without a context, the method returns here and skips the refresh button
                    // styling below.
                    context ?: return
                    myDashboardsCustomViewHolder?.errorText?.textSize = 24F
                    myDashboardsCustomViewHolder?.errorContainer?.visibility = View.VISIBLE
                    myDashboardsCustomViewHolder?.listRecyclerView?.visibility = View.INVISIBLE
                    ErrorUtils.configureErrorView(context,
                        presenter.workspaceErrorType, myDashboardsCustomViewHolder?.errorImage, myDashboardsCustomViewHolder?.errorText,myDashboardsCustomViewHolder?.errorMessage)
                    myDashboardsCustomViewHolder?.refreshButton?.visibility = View.INVISIBLE
                }
            } else if (
                presenter.workspaceErrorType != ErrorType.None
                            && presenter.workspaceErrorType != ErrorType.DashboardDeleted) {
                val errorText = DashboardUtils.getErrorMessage(
                    presenter.workspaceErrorType
                )
                if (errorText != null) {
                    myDashboardsCustomViewHolder?.errorText?.textSize = 24F
                    myDashboardsCustomViewHolder?.errorContainer?.visibility = View.VISIBLE
                    myDashboardsCustomViewHolder?.listRecyclerView?.visibility = View.INVISIBLE
                    if (presenter.workspaceErrorType == ErrorType.NoNetworkConnection ||
                        presenter.workspaceErrorType == ErrorType.HostNotFound
                    ) {
                        myDashboardsCustomViewHolder?.errorImage?.setImageResource(R.drawable.no_internet_connection)
                        myDashboardsCustomViewHolder?.errorMessage?.text = DashboardUtils.getErrorMessage(
                                presenter.workspaceErrorType, true)
                    } else {
                        myDashboardsCustomViewHolder?.errorImage?.setImageResource(R.drawable.something_went_wrong)
                    }
                    myDashboardsCustomViewHolder?.errorText?.text = errorText
                    myDashboardsCustomViewHolder?.refreshButton?.visibility = View.VISIBLE
                }
            } else if (presenter.dashboards.value != null) {
                // Only an empty list shows the no-dashboards state, and a non-empty list keeps the
                // list visible. An error type of None with a null list shows nothing.
                if (presenter.dashboards.value != null && presenter.dashboards.value!!.size == 0) {
                    myDashboardsCustomViewHolder?.errorText?.textSize = 24F
                    myDashboardsCustomViewHolder?.errorContainer?.visibility = View.VISIBLE
                    myDashboardsCustomViewHolder?.listRecyclerView?.visibility = View.INVISIBLE
                    myDashboardsCustomViewHolder?.errorImage?.setImageResource(R.drawable.no_dashboards)
                    myDashboardsCustomViewHolder?.errorText?.text =
                        myDashboardsCustomViewHolder?.itemView?.context?.getString(
                            R.string.dashboardListView_noDashboards_message
                        )
                    myDashboardsCustomViewHolder?.refreshButton?.visibility = View.VISIBLE
                }
            }
        }

        // The refresh button is restyled and given a new click listener on every call that passes
        // the early return, whether or not the button is visible.
        val refreshButtonDrawable =
            DrawableUtils.getDrawable(1.0, Color.parseColor("#6D6D6D"), null, 22.0)

        myDashboardsCustomViewHolder?.refreshButton?.background = refreshButtonDrawable

        // Only the error container is hidden here. The list's visibility is reset by the next call
        // to this method.
        myDashboardsCustomViewHolder?.refreshButton?.setOnClickListener {
            myDashboardsCustomViewHolder?.errorContainer?.visibility = View.INVISIBLE
            presenter.loadWorkspace()
        }
    }

    // Number of columns of minWidth, separated by itemPadding, that fit into the screen width
    private fun getGridCount(): Int {
        var count = 1
        // A width of zero or less skips the loop and keeps a single column.
        if (parentWidth > 0) {
            count = 0
            var totalP = minWidth
            // Each pass adds one column and moves totalP on by one column plus one gap. For
            // example, with minWidth 574 and itemPadding 40, a width of 1200 gives 574 < 1200
            // (count 1), then 1188 < 1200 (count 2), then 1802 stops, giving 2. A width below
            // minWidth leaves count at 0, which coerceAtLeast raises to 1.
            while (totalP < parentWidth) {
                count++
                totalP += (minWidth + itemPadding)
            }
        }
        return count.coerceAtLeast(1)
    }

    /**
     * Only stores the new display width. The grid's column count changes when the page is next
     * bound.
     */
    fun orientationChanged() {
        parentWidth = Resources.getSystem().displayMetrics.widthPixels
    }

    /**
     * The outer list always has exactly one page, and position 0 is the one that gets an inner
     * adapter.
     */
    override fun getItemCount() : Int{
        return 1
    }
}
