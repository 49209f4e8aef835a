/*
 * Shows three swipe-to-refresh grids of dashboards, for Favorite, MyDashboards and Shared, as the
 * three items of an outer RecyclerView. Each bind does four things: it works out a column count
 * from the available width, attaches that item's long-lived inner DashboardListFavouritesAdapter
 * with its scroll listener and a fresh AdapterDataListener, and records the holder in a per-item
 * field. The three validate…ErrorView methods read that field together with the presenter's
 * request flag, error type, search flag and list values. From these they decide whether the grid
 * or an error or empty-state panel is visible. Pull-to-refresh and the panel's refresh button both
 * call presenter.loadDashboardsList.
 */
package com.zoho.dashboards.dashboardsList.views

import com.zoho.dashboards.customViews.CustomViewHolder
import android.content.res.Resources
import android.graphics.Color
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.zoho.dashboards.R
import com.zoho.dashboards.common.AppProperties
import com.zoho.dashboards.common.Celltype
import com.zoho.dashboards.common.DashboardUtils
import com.zoho.dashboards.common.DrawableUtils
import com.zoho.dashboards.common.ErrorType
import com.zoho.zdcommon.utils.Utils.convertDPtoPX
import com.zoho.dashboards.dashboardsList.presenter.CustomDashboardListScrollListener
import com.zoho.dashboards.dashboardsList.presenter.DashboardListPresenter
import com.zoho.dashboards.workspaceView.views.AdapterDataListener

/**
 * The presenter is shared by this adapter, the three inner adapters and the three scroll
 * listeners, so all of them read the same request and list state.
 */
class DashboardsListScrollContainerAdapter(var presenter : DashboardListPresenter): RecyclerView.Adapter<CustomViewHolder>() {

    /**
     * Starts at the full screen width in pixels. onCreateViewHolder narrows it by the parent's
     * horizontal padding, and onBindViewHolder uses whatever value was set last to choose the
     * column count.
     */
    private var parentWidth = Resources.getSystem().displayMetrics.widthPixels
    /**
     * These hold the holder currently bound to each item, or null when there is none.
     * onBindViewHolder sets them and releaseHolder clears them. The validate methods edit views
     * only through these fields, so they do nothing while the matching field is null.
     */
    var favouritesCustomViewHolder: CustomViewHolder? = null
    var myDashboardsCustomViewHolder: CustomViewHolder? = null
    var sharedCustomViewHolder: CustomViewHolder? = null
    /**
     * These observers are registered on the three inner adapters. They are kept so that each bind
     * can unregister the previous one before registering its replacement, which leaves at most one
     * observer per inner adapter.
     */
    var allListAdapterDataListener: AdapterDataListener? = null
    var myDashboardsAdapterDataListener: AdapterDataListener? = null
    var sharedAdapterDataListener: AdapterDataListener? = null
    /**
     * Minimum column width and the gap between columns, both in pixels, drive the column-count
     * loop in onBindViewHolder. The two paddings below are applied only when more than one column
     * fits.
     */
    private val minWidth = convertDPtoPX(287.0)
    private val itemPadding = convertDPtoPX(20.0).toInt()
    private val parentHorizontalPadding = convertDPtoPX(10.0).toInt()
    private val parentVerticalPadding = convertDPtoPX(5.0).toInt()

    /**
     * The inner adapters are built once with this adapter and reattached whenever their item is
     * bound, so their state outlives any single holder.
     */
    var dashboardListFavouritesAdapter = DashboardListFavouritesAdapter(presenter, Celltype.Favorite)
    var myDashboardsAdapterDashboardList = DashboardListFavouritesAdapter(presenter, Celltype.MyDashboards)
    var sharedAdapterDashboardList = DashboardListFavouritesAdapter(presenter, Celltype.Shared)
    /**
     * There is one scroll listener per item. Each is reused across binds so it can be removed and
     * re-added without piling up.
     */
    private var favouritesCustomScrollListener = CustomDashboardListScrollListener(presenter)
    private var myDashboardsCustomScrollListener = CustomDashboardListScrollListener(presenter)
    private var sharedCustomScrollListener = CustomDashboardListScrollListener(presenter)

    /**
     * Positions 0, 1 and 2 map to Favorite, MyDashboards and Shared in onBindViewHolder.
     */
    override fun getItemCount(): Int {
        return 3
    }

    /**
     * Drops, by identity, every per-item reference to this holder before it is reassigned. A
     * reused holder is then tracked by at most one item, and a validate call for another item
     * cannot edit it.
     */
    private fun releaseHolder(holder: CustomViewHolder) {
        if (favouritesCustomViewHolder === holder) favouritesCustomViewHolder = null
        if (myDashboardsCustomViewHolder === holder) myDashboardsCustomViewHolder = null
        if (sharedCustomViewHolder === holder) sharedCustomViewHolder = null
    }

    /**
     * Restores the default state, with the error panel hidden and the list shown, so a reused
     * holder does not carry the previous item's error or empty panel.
     */
    override fun onViewRecycled(holder: CustomViewHolder) {
        super.onViewRecycled(holder)
        holder.itemView.findViewById<ConstraintLayout>(R.id.errorContainer)?.visibility = View.INVISIBLE
        val recyclerView = holder.itemView.findViewById<RecyclerView>(R.id.recylcerView)
        recyclerView?.visibility = View.VISIBLE
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): CustomViewHolder {
        // The parent's start and end padding are subtracted from the screen width. For example,
        // 1080 px with 16 px on each side gives 1048.
        parentWidth = Resources.getSystem().displayMetrics.widthPixels - parent.paddingStart - parent.paddingEnd
        val view = LayoutInflater.from(parent.context).inflate(R.layout.fragment_recycler_view_container, parent, false)

        // A null flag takes the else branch and turns the spinner on here. onBindViewHolder later
        // sets it from value == true, which turns it off again for null.
        if (presenter.dashboardListRequestInProgress.value == false) {
            view.findViewById<SwipeRefreshLayout>(R.id.swipeContainer).isRefreshing = false
        } else {
            view.findViewById<SwipeRefreshLayout>(R.id.swipeContainer).isRefreshing = false
            view.findViewById<SwipeRefreshLayout>(R.id.swipeContainer).isRefreshing = true
        }

        // The spinner cycles through these four platform colors.
        view.findViewById<SwipeRefreshLayout>(R.id.swipeContainer).setColorSchemeResources(
            android.R.color.holo_blue_bright,
            android.R.color.holo_green_light,
            android.R.color.holo_orange_light,
            android.R.color.holo_red_light
        )

        return CustomViewHolder(view)
    }

    override fun onBindViewHolder(holder: CustomViewHolder, position: Int) {
        // Stays at one column when no positive width is known.
        var spanCount = 1
        if (parentWidth > 0) {
            // Count how many columns of minWidth (plus spacing) fit into the available width
            spanCount = 0
            var width = minWidth
            // Counts the columns n for which n * minWidth + (n - 1) * itemPadding is still below
            // parentWidth. Example: with minWidth 861 and itemPadding 60, a width of 2000 passes
            // 861 and then 1782, stops at 2703, and gives 2. A width of 1080 passes only 861 and
            // gives 1.
            while (width < parentWidth) {
                spanCount++
                width += minWidth + itemPadding
            }
            // A width no larger than minWidth never enters the loop and leaves 0, so this floor
            // keeps at least one column.
            spanCount = maxOf(spanCount, 1)
        }
        // Multi-column grids get the parent paddings here. Single-column grids get their padding
        // after the when block, so every bind overwrites whatever padding a reused holder had
        // before.
        if (spanCount > 1) {
            holder.itemView.findViewById<RecyclerView>(R.id.recylcerView).setPadding(parentHorizontalPadding, parentVerticalPadding, parentHorizontalPadding, parentVerticalPadding)
        }

        // A new GridLayoutManager is created on each bind so that a changed column count takes
        // effect on a reused list.
        val gridLayoutManager = GridLayoutManager(holder.itemView.context, spanCount)
        holder.itemView.findViewById<RecyclerView>(R.id.recylcerView).layoutManager = gridLayoutManager
        holder.itemView.findViewById<RecyclerView>(R.id.recylcerView).setHasFixedSize(true)
        holder.itemView.findViewById<RecyclerView>(R.id.recylcerView).isNestedScrollingEnabled = false
        // Pull-to-refresh is disabled only while searchEnabled is true. A null or false value
        // leaves it enabled.
        holder.itemView.findViewById<SwipeRefreshLayout>(R.id.swipeContainer).isEnabled = (presenter.searchEnabled != true)
        // The error panel starts hidden, and the validate call in each branch decides whether to
        // show it again.
        holder.itemView.findViewById<ConstraintLayout>(R.id.errorContainer).visibility = View.INVISIBLE

        // Every refresh gesture on any of the three items reloads the whole dashboards list
        // through the presenter.
        class OnRefreshListener : SwipeRefreshLayout.OnRefreshListener {
            override fun onRefresh() {
                presenter.loadDashboardsList()
            }
        }

        // Must run before the branch below records the holder, so a holder that moved from another
        // item is no longer tracked there.
        releaseHolder(holder)
        when (position) {
            0 -> {
                // The inner adapter gets its RecyclerView and column count before it is attached.
                // Then the holder is recorded, so validateFavouritesErrorView(false) can pick the
                // panel for the current data.
                dashboardListFavouritesAdapter.recyclerView = holder.itemView.findViewById<RecyclerView>(R.id.recylcerView)
                dashboardListFavouritesAdapter.gridCount = spanCount
                holder.itemView.findViewById<RecyclerView>(R.id.recylcerView).adapter = dashboardListFavouritesAdapter
                favouritesCustomViewHolder = holder
                holder.itemView.findViewById<SwipeRefreshLayout>(R.id.swipeContainer).setOnRefreshListener(OnRefreshListener())
                validateFavouritesErrorView(false)

                // Removing before adding keeps the shared listener registered once on this
                // RecyclerView when the same holder is bound again.
                holder.itemView.findViewById<RecyclerView>(R.id.recylcerView).removeOnScrollListener(favouritesCustomScrollListener)
                holder.itemView.findViewById<RecyclerView>(R.id.recylcerView).addOnScrollListener(favouritesCustomScrollListener)

                // The old observer is unregistered first. The new one is built around the
                // RecyclerView just assigned, so data changes reach the list now on screen.
                allListAdapterDataListener?.let {
                    dashboardListFavouritesAdapter.unregisterAdapterDataObserver(it)
                }
                allListAdapterDataListener = AdapterDataListener(dashboardListFavouritesAdapter.recyclerView)
                dashboardListFavouritesAdapter.registerAdapterDataObserver(allListAdapterDataListener!!)
            }

            1 -> {
                // Same sequence as position 0, for the MyDashboards adapter, holder field,
                // listener and observer.
                myDashboardsAdapterDashboardList.recyclerView = holder.itemView.findViewById<RecyclerView>(R.id.recylcerView)
                myDashboardsAdapterDashboardList.gridCount = spanCount
                holder.itemView.findViewById<RecyclerView>(R.id.recylcerView).adapter = myDashboardsAdapterDashboardList
                myDashboardsCustomViewHolder = holder
                holder.itemView.findViewById<SwipeRefreshLayout>(R.id.swipeContainer).setOnRefreshListener(OnRefreshListener())
                validateMyDashboardsErrorView(false)

                holder.itemView.findViewById<RecyclerView>(R.id.recylcerView).removeOnScrollListener(myDashboardsCustomScrollListener)
                holder.itemView.findViewById<RecyclerView>(R.id.recylcerView).addOnScrollListener(myDashboardsCustomScrollListener)

                myDashboardsAdapterDataListener?.let {
                    myDashboardsAdapterDashboardList.unregisterAdapterDataObserver(it)
                }
                myDashboardsAdapterDataListener = AdapterDataListener(myDashboardsAdapterDashboardList.recyclerView)
                myDashboardsAdapterDashboardList.registerAdapterDataObserver(myDashboardsAdapterDataListener!!)
            }

            2 -> {
                // Same sequence as position 0, for the Shared adapter, holder field, listener and
                // observer.
                sharedAdapterDashboardList.recyclerView = holder.itemView.findViewById<RecyclerView>(R.id.recylcerView)
                sharedAdapterDashboardList.gridCount = spanCount
                holder.itemView.findViewById<RecyclerView>(R.id.recylcerView).adapter = sharedAdapterDashboardList
                // Views compare by identity here. So the favourites reference is cleared only when
                // it points at this very holder's error container.
                if (favouritesCustomViewHolder?.itemView?.findViewById<ConstraintLayout>(R.id.errorContainer) == holder.itemView.findViewById<ConstraintLayout>(R.id.errorContainer)) {
                    favouritesCustomViewHolder = null
                }
                sharedCustomViewHolder = holder
                holder.itemView.findViewById<SwipeRefreshLayout>(R.id.swipeContainer).setOnRefreshListener(OnRefreshListener())
                validateSharedErrorView(false)

                holder.itemView.findViewById<RecyclerView>(R.id.recylcerView).removeOnScrollListener(sharedCustomScrollListener)
                holder.itemView.findViewById<RecyclerView>(R.id.recylcerView).addOnScrollListener(sharedCustomScrollListener)

                sharedAdapterDataListener?.let {
                    sharedAdapterDashboardList.unregisterAdapterDataObserver(it)
                }
                sharedAdapterDataListener = AdapterDataListener(sharedAdapterDashboardList.recyclerView)
                sharedAdapterDashboardList.registerAdapterDataObserver(sharedAdapterDataListener!!)
            }
        }

        // Single-column grids get a small horizontal inset and no vertical padding.
        if (spanCount <= 1) holder.itemView.findViewById<RecyclerView>(R.id.recylcerView).setPadding(convertDPtoPX(5.0).toInt(), 0, convertDPtoPX(5.0).toInt(), 0)
        // Runs last, so the spinner matches the presenter's request flag after everything else is
        // set.
        holder.itemView.findViewById<SwipeRefreshLayout>(R.id.swipeContainer).isRefreshing = (presenter.dashboardListRequestInProgress.value == true)
    }

    /**
     * Makes the favourites list visible first, and stops there when remove is true. Otherwise,
     * once no request is running, it may replace the list with a panel. This happens in three
     * cases: the error type is not None and getErrorMessage returns text; search is on and the
     * favourites list is empty; or the list is empty with search off. A null message or a null
     * list leaves the list showing.
     */
    fun validateFavouritesErrorView(remove: Boolean) {
        favouritesCustomViewHolder?.itemView?.findViewById<ConstraintLayout>(R.id.errorContainer)?.visibility = View.INVISIBLE
        favouritesCustomViewHolder?.itemView?.findViewById<RecyclerView>(R.id.recylcerView)?.visibility = View.VISIBLE
        if (!remove) {
            if (presenter.dashboardListRequestInProgress.value != true) {
                if (presenter.dashboardListErrorType != ErrorType.None) {
                    DashboardUtils.getErrorMessage(presenter.dashboardListErrorType)?.let { errorMessage ->
                        favouritesCustomViewHolder?.itemView?.let {
                            it.findViewById<TextView>(R.id.errorTitle).textSize = 24f
                            it.findViewById<ConstraintLayout>(R.id.errorContainer)?.visibility = View.VISIBLE
                            it.findViewById<RecyclerView>(R.id.recylcerView)?.visibility = View.INVISIBLE

                            // Only NoNetworkConnection selects the offline image in this method.
                            // Every other error type, HostNotFound included, shows the generic
                            // image.
                            if (presenter.dashboardListErrorType == ErrorType.NoNetworkConnection) {
                                it.findViewById<ImageView>(R.id.errorImage)?.setImageResource(R.drawable.no_internet_connection)
                            } else {
                                it.findViewById<ImageView>(R.id.errorImage)?.setImageResource(R.drawable.something_went_wrong)
                            }

                            it.findViewById<TextView>(R.id.errorTitle)?.text = errorMessage
                            // Error panels show only the title text, so any leftover message from
                            // an empty-state panel is cleared.
                            it.findViewById<TextView>(R.id.errorMessage)?.text = ""
                            it.findViewById<Button>(R.id.refreshButton)?.visibility = View.VISIBLE
                        }
                    }
                } else {
                    val favouritesDashboardsList = presenter.favoritesDashboards.value
                    if (favouritesDashboardsList?.size == 0) {
                        if (presenter.searchEnabled == true) {
                            // Search results use a smaller title and hide the refresh button,
                            // since reloading would not change an empty search.
                            favouritesCustomViewHolder?.itemView?.let {
                                it.findViewById<ConstraintLayout>(R.id.errorContainer)?.visibility = View.VISIBLE
                                it.findViewById<RecyclerView>(R.id.recylcerView)?.visibility = View.INVISIBLE
                                it.findViewById<ImageView>(R.id.errorImage)?.setImageResource(R.drawable.search_no_results)

                                it.findViewById<TextView>(R.id.errorTitle).textSize = 21f
                                it.findViewById<TextView>(R.id.errorTitle)?.text = it.context.getString(R.string.dashboardListView_noResults_message)
                                it.findViewById<TextView>(R.id.errorMessage)?.text = ""
                                it.findViewById<Button>(R.id.refreshButton)?.visibility = View.INVISIBLE
                            }
                        } else {
                            favouritesCustomViewHolder?.itemView?.let {
                                it.findViewById<TextView>(R.id.errorTitle).textSize = 24f
                                it.findViewById<ConstraintLayout>(R.id.errorContainer)?.visibility = View.VISIBLE
                                it.findViewById<RecyclerView>(R.id.recylcerView)?.visibility = View.INVISIBLE
                                it.findViewById<ImageView>(R.id.errorImage)?.setImageResource(R.drawable.no_favourites_dashboard)
                                it.findViewById<TextView>(R.id.errorTitle)?.text = it.context.getString(R.string.dashboardListView_noFavourite_title)
                                it.findViewById<TextView>(R.id.errorMessage)?.text = it.context.getString(R.string.dashboardListView_noFavourite_message)
                                it.findViewById<Button>(R.id.refreshButton)?.visibility = View.VISIBLE
                            }
                        }
                    }
                }

                // Button styling runs whenever no request is in progress, even when no panel was
                // shown. The night-mode check chooses between two fixed color pairs.
                val drawable = if (AppProperties.isNightMode()) {
                    DrawableUtils.getDrawable(1.0, Color.parseColor("#1A000000"), Color.parseColor("#515151"), 22.0)
                } else {
                    DrawableUtils.getDrawable(1.0, Color.parseColor("#1AFFFFFF"), Color.parseColor("#8E8E8E"), 22.0)
                }
                favouritesCustomViewHolder?.itemView?.findViewById<Button>(R.id.refreshButton)?.let {
                    it.background = drawable
                }
                // The handler reads favouritesCustomViewHolder at click time. It hides the panel
                // of whatever holder is recorded then, or none, and always reloads.
                favouritesCustomViewHolder?.itemView?.findViewById<Button>(R.id.refreshButton)?.setOnClickListener {
                    favouritesCustomViewHolder?.itemView?.findViewById<ConstraintLayout>(R.id.errorContainer)?.visibility = View.INVISIBLE
                    presenter.loadDashboardsList()
                }
            }
        }
    }

    /**
     * Works the same way as validateFavouritesErrorView, for myDashboardsCustomViewHolder and
     * presenter.myDashboards. The differences are its empty-state strings and image, and that
     * HostNotFound also gets the offline image.
     */
    fun validateMyDashboardsErrorView(remove: Boolean) {
        myDashboardsCustomViewHolder?.itemView?.findViewById<ConstraintLayout>(R.id.errorContainer)?.visibility = View.INVISIBLE
        myDashboardsCustomViewHolder?.itemView?.findViewById<RecyclerView>(R.id.recylcerView)?.visibility = View.VISIBLE
        if (!remove) {
            if (presenter.dashboardListRequestInProgress.value != true) {
                if (presenter.dashboardListErrorType != ErrorType.None) {
                    DashboardUtils.getErrorMessage(presenter.dashboardListErrorType)?.let { errorMessage ->
                        myDashboardsCustomViewHolder?.itemView?.let {
                            it.findViewById<TextView>(R.id.errorTitle).textSize = 24f
                            it.findViewById<ConstraintLayout>(R.id.errorContainer)?.visibility = View.VISIBLE
                            it.findViewById<RecyclerView>(R.id.recylcerView)?.visibility = View.INVISIBLE

                            // Both NoNetworkConnection and HostNotFound select the offline image.
                            // Every other error type gets the generic one.
                            if (presenter.dashboardListErrorType == ErrorType.NoNetworkConnection || presenter.dashboardListErrorType == ErrorType.HostNotFound) {
                                it.findViewById<ImageView>(R.id.errorImage)?.setImageResource(R.drawable.no_internet_connection)
                            } else {
                                it.findViewById<ImageView>(R.id.errorImage)?.setImageResource(R.drawable.something_went_wrong)
                            }

                            it.findViewById<TextView>(R.id.errorTitle)?.text = errorMessage
                            it.findViewById<TextView>(R.id.errorMessage)?.text = ""
                            it.findViewById<Button>(R.id.refreshButton)?.visibility = View.VISIBLE
                        }
                    }
                } else {
                    val myDashboardsList = presenter.myDashboards.value
                    // A null list fails this check, so the grid stays visible instead of the empty
                    // panel.
                    if (myDashboardsList?.size == 0) {
                        if (presenter.searchEnabled == true) {
                            myDashboardsCustomViewHolder?.itemView?.let {
                                it.findViewById<ConstraintLayout>(R.id.errorContainer)?.visibility = View.VISIBLE
                                it.findViewById<RecyclerView>(R.id.recylcerView)?.visibility = View.INVISIBLE
                                it.findViewById<ImageView>(R.id.errorImage)?.setImageResource(R.drawable.search_no_results)

                                it.findViewById<TextView>(R.id.errorTitle).textSize = 21f
                                it.findViewById<TextView>(R.id.errorTitle)?.text = it.context.getString(R.string.dashboardListView_noResults_message)
                                it.findViewById<TextView>(R.id.errorMessage)?.text = ""
                                it.findViewById<Button>(R.id.refreshButton)?.visibility = View.INVISIBLE
                            }
                        } else {
                            myDashboardsCustomViewHolder?.itemView?.let {
                                it.findViewById<TextView>(R.id.errorTitle).textSize = 24f
                                it.findViewById<ConstraintLayout>(R.id.errorContainer)?.visibility = View.VISIBLE
                                it.findViewById<RecyclerView>(R.id.recylcerView)?.visibility = View.INVISIBLE
                                it.findViewById<ImageView>(R.id.errorImage)?.setImageResource(R.drawable.no_dashboards)
                                it.findViewById<TextView>(R.id.errorTitle)?.text = it.context.getString(R.string.dashboardListView_noDashboards_message)
                                it.findViewById<TextView>(R.id.errorMessage)?.text = it.context.getString(R.string.dashboardListView_noMyDashboards_message)
                                it.findViewById<Button>(R.id.refreshButton)?.visibility = View.VISIBLE
                            }
                        }
                    }
                }

                // Styling happens whenever no request is running, regardless of which panel, if
                // any, is showing.
                val drawable = if (AppProperties.isNightMode()) {
                    DrawableUtils.getDrawable(1.0, Color.parseColor("#1A000000"), Color.parseColor("#515151"), 22.0)
                } else {
                    DrawableUtils.getDrawable(1.0, Color.parseColor("#1AFFFFFF"), Color.parseColor("#8E8E8E"), 22.0)
                }
                myDashboardsCustomViewHolder?.itemView?.findViewById<Button>(R.id.refreshButton)?.let {
                    it.background = drawable
                }
                // Looks up the holder again when clicked, so a holder released after binding is
                // not touched.
                myDashboardsCustomViewHolder?.itemView?.findViewById<Button>(R.id.refreshButton)?.setOnClickListener {
                    myDashboardsCustomViewHolder?.itemView?.findViewById<ConstraintLayout>(R.id.errorContainer)?.visibility = View.INVISIBLE
                    presenter.loadDashboardsList()
                }
            }
        }
    }

    /**
     * Works the same way as validateMyDashboardsErrorView, for sharedCustomViewHolder and
     * presenter.sharedDashboards, with the shared empty-state image and strings.
     */
    fun validateSharedErrorView(remove: Boolean) {
        sharedCustomViewHolder?.itemView?.findViewById<ConstraintLayout>(R.id.errorContainer)?.visibility = View.INVISIBLE
        sharedCustomViewHolder?.itemView?.findViewById<RecyclerView>(R.id.recylcerView)?.visibility = View.VISIBLE
        if (!remove) {
            if (presenter.dashboardListRequestInProgress.value != true) {
                if (presenter.dashboardListErrorType != ErrorType.None) {
                    DashboardUtils.getErrorMessage(presenter.dashboardListErrorType)?.let { errorMessage ->
                        sharedCustomViewHolder?.itemView?.let {
                            it.findViewById<TextView>(R.id.errorTitle).textSize = 24f
                            it.findViewById<ConstraintLayout>(R.id.errorContainer)?.visibility = View.VISIBLE
                            it.findViewById<RecyclerView>(R.id.recylcerView)?.visibility = View.INVISIBLE

                            if (presenter.dashboardListErrorType == ErrorType.NoNetworkConnection || presenter.dashboardListErrorType == ErrorType.HostNotFound) {
                                it.findViewById<ImageView>(R.id.errorImage)?.setImageResource(R.drawable.no_internet_connection)
                            } else {
                                it.findViewById<ImageView>(R.id.errorImage)?.setImageResource(R.drawable.something_went_wrong)
                            }

                            it.findViewById<TextView>(R.id.errorTitle)?.text = errorMessage
                            it.findViewById<TextView>(R.id.errorMessage)?.text = ""
                            it.findViewById<Button>(R.id.refreshButton)?.visibility = View.VISIBLE
                        }
                    }
                } else {
                    val sharedDashboards = presenter.sharedDashboards.value
                    // A null shared list fails this check and leaves the grid visible.
                    if (sharedDashboards?.size == 0) {
                        if (presenter.searchEnabled == true) {
                            sharedCustomViewHolder?.itemView?.let {
                                it.findViewById<ConstraintLayout>(R.id.errorContainer)?.visibility = View.VISIBLE
                                it.findViewById<RecyclerView>(R.id.recylcerView)?.visibility = View.INVISIBLE
                                it.findViewById<ImageView>(R.id.errorImage)?.setImageResource(R.drawable.search_no_results)

                                it.findViewById<TextView>(R.id.errorTitle).textSize = 21f
                                it.findViewById<TextView>(R.id.errorTitle)?.text = it.context.getString(R.string.dashboardListView_noResults_message)
                                it.findViewById<TextView>(R.id.errorMessage)?.text = ""
                                it.findViewById<Button>(R.id.refreshButton)?.visibility = View.INVISIBLE
                            }
                        } else {
                            // The non-search empty state keeps the refresh button visible so the
                            // user can reload.
                            sharedCustomViewHolder?.itemView?.let {
                                it.findViewById<TextView>(R.id.errorTitle).textSize = 24f
                                it.findViewById<ConstraintLayout>(R.id.errorContainer)?.visibility = View.VISIBLE
                                it.findViewById<RecyclerView>(R.id.recylcerView)?.visibility = View.INVISIBLE
                                it.findViewById<ImageView>(R.id.errorImage)?.setImageResource(R.drawable.no_shared_dashboard)

                                it.findViewById<TextView>(R.id.errorTitle)?.text = it.context.getString(R.string.dashboardListView_noSharedDashboards_title)
                                it.findViewById<TextView>(R.id.errorMessage)?.text = it.context.getString(R.string.dashboardListView_noSharedDashboards_message)
                                it.findViewById<Button>(R.id.refreshButton)?.visibility = View.VISIBLE
                            }
                        }
                    }
                }

                val drawable = if (AppProperties.isNightMode()) {
                    DrawableUtils.getDrawable(1.0, Color.parseColor("#1A000000"), Color.parseColor("#515151"), 22.0)
                } else {
                    DrawableUtils.getDrawable(1.0, Color.parseColor("#1AFFFFFF"), Color.parseColor("#8E8E8E"), 22.0)
                }
                sharedCustomViewHolder?.itemView?.findViewById<Button>(R.id.refreshButton)?.let {
                    it.background = drawable
                }
                // The click handler hides the current shared holder's panel, if one is recorded,
                // and then reloads the whole dashboards list.
                sharedCustomViewHolder?.itemView?.findViewById<Button>(R.id.refreshButton)?.setOnClickListener {
                    sharedCustomViewHolder?.itemView?.findViewById<ConstraintLayout>(R.id.errorContainer)?.visibility = View.INVISIBLE
                    presenter.loadDashboardsList()
                }
            }
        }
    }

}
