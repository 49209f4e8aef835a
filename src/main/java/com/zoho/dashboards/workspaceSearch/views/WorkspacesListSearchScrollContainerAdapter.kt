/*
 * Drives a horizontally paged search screen with exactly three pages, each inflated from the same
 * tab layout and holding its own inner list. When a page is bound, its position selects one of
 * three inner adapters (all, owned or shared workspaces), all built on the same presenter, and the
 * holder is remembered for that section. Each inner list gets a grid whose column count depends on
 * the stored screen width. That width changes only through orientationChanged and is applied at
 * the next bind. Scrolling and the refresh spinner are both tied to the presenter.
 */
package com.zoho.dashboards.workspaceSearch.views

import android.content.res.Resources
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.zoho.dashboards.R
import com.zoho.zdcommon.utils.Utils
import com.zoho.dashboards.home.views.WorkspacesListViewType
import com.zoho.dashboards.workspaceSearch.presenter.CustomWorkspacesListSearchScrollListener
import com.zoho.dashboards.workspaceSearch.presenter.WorkspacesListSearchPresenter

class WorkspacesListSearchScrollContainerAdapter(
    var presenter: WorkspacesListSearchPresenter
) :
    RecyclerView.Adapter<WorkspacesListSearchHolder>() {
    /**
     * Width of the whole display from system resources, not of the parent view, in pixels.
     */
    private var parentWidth: Int = Resources.getSystem().displayMetrics.widthPixels
    /**
     * Minimum width of one card, 287 dp converted to pixels.
     */
    private val minWidth: Double = Utils.convertDPtoPX(287.0)
    /**
     * Horizontal gap counted between adjacent cards when fitting columns.
     */
    private val itemPadding: Int = Utils.convertDPtoPX(20.0).toInt()
    /**
     * The accessors are renamed because the explicit get/set functions below would otherwise clash
     * with them on the JVM; the same applies to the other section properties.
     */
    @get:JvmName("allSectionViewHolderValue") @set:JvmName("setAllSectionViewHolderValue")
    var allSectionViewHolder: WorkspacesListSearchHolder? = null
    @get:JvmName("ownedSectionViewHolderValue") @set:JvmName("setOwnedSectionViewHolderValue")
    var ownedSectionViewHolder: WorkspacesListSearchHolder? = null
    @get:JvmName("sharedSectionViewHolderValue") @set:JvmName("setSharedSectionViewHolderValue")
    var sharedSectionViewHolder: WorkspacesListSearchHolder? = null
    @get:JvmName("allSectionAdapterValue")
    val allSectionAdapter: WorkspacesListSearchAdapter =
        WorkspacesListSearchAdapter(
            presenter,
            WorkspacesListViewType.AllWorkspaces,
        )

    fun getAllSectionViewHolder(): WorkspacesListSearchHolder? {
        return allSectionViewHolder
    }

    fun setAllSectionViewHolder(allSectionViewHolder: WorkspacesListSearchHolder?) {
        this.allSectionViewHolder = allSectionViewHolder
    }

    fun getOwnedSectionViewHolder(): WorkspacesListSearchHolder? {
        return ownedSectionViewHolder
    }

    fun setOwnedSectionViewHolder(ownedSectionViewHolder: WorkspacesListSearchHolder?) {
        this.ownedSectionViewHolder = ownedSectionViewHolder
    }

    fun getSharedSectionViewHolder(): WorkspacesListSearchHolder? {
        return sharedSectionViewHolder
    }

    fun setSharedSectionViewHolder(sharedSectionViewHolder: WorkspacesListSearchHolder?) {
        this.sharedSectionViewHolder = sharedSectionViewHolder
    }

    fun getAllSectionAdapter(): WorkspacesListSearchAdapter {
        return allSectionAdapter
    }

    fun getOwnedSectionAdapter(): WorkspacesListSearchAdapter {
        return ownedSectionAdapter
    }

    fun getSharedSectionAdapter(): WorkspacesListSearchAdapter {
        return sharedSectionAdapter
    }

    @get:JvmName("ownedSectionAdapterValue")
    val ownedSectionAdapter: WorkspacesListSearchAdapter =
        WorkspacesListSearchAdapter(
            presenter,
            WorkspacesListViewType.OwnedWorkspaces,
        )
    @get:JvmName("sharedSectionAdapterValue")
    val sharedSectionAdapter: WorkspacesListSearchAdapter =
        WorkspacesListSearchAdapter(
            presenter,
            WorkspacesListViewType.SharedWorkspaces,
        )

    /**
     * getItemViewType returns the position, so each page has its own view type, but every branch
     * inflates the same layout and builds the same holder type.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): WorkspacesListSearchHolder {
        val inflater = LayoutInflater.from(parent.context)
        val viewHolder: WorkspacesListSearchHolder
        viewHolder = when (viewType) {
            0 -> {
                val view = inflater.inflate(
                    R.layout.workspaces_list_tab_content_layout,
                    parent,
                    false
                )
                WorkspacesListSearchHolder(view, presenter)
            }
            1 -> {
                val view = inflater.inflate(
                    R.layout.workspaces_list_tab_content_layout,
                    parent,
                    false
                )
                WorkspacesListSearchHolder(view, presenter)
            }
            else -> {
                val view = inflater.inflate(
                    R.layout.workspaces_list_tab_content_layout,
                    parent,
                    false
                )
                WorkspacesListSearchHolder(view, presenter)
            }
        }
        return viewHolder
    }

    // Number of minimum-width cards (with padding) that fit in the screen width
    private fun getGridCount(): Int {
        // Counts cards while n cards plus n-1 gaps stay under the width. With density 3 (card 861
        // px, gap 60 px) and width 2400: 861 gives 1, 1782 gives 2, 2703 stops, so 2 columns; at
        // width 1080 only 1.
        var repeatCount = 0
        if (parentWidth > 0) {
            var singelCardWidth = minWidth
            while (singelCardWidth < parentWidth) {
                repeatCount++
                singelCardWidth += (itemPadding + minWidth)
            }
        } else {
            repeatCount = 1
        }
        // A positive width narrower than one card leaves the count at 0, so it is raised to 1.
        return repeatCount.coerceAtLeast(1)
    }

    /**
     * Nothing is redrawn here; the new width affects only grids created by later binds.
     */
    fun orientationChanged() {
        parentWidth = Resources.getSystem().displayMetrics.widthPixels
    }

    override fun getItemViewType(position: Int): Int {
        return position
    }

    /**
     * Pages 0, 1 and 2 map to all, owned and shared; no other position exists because the count is
     * fixed at 3.
     */
    override fun onBindViewHolder(holder: WorkspacesListSearchHolder, position: Int) {
        holder.onBindViewHolder()
        when (position) {
            0 -> {
                allSectionViewHolder = holder
                holder.listRecyclerView?.adapter = allSectionAdapter
            }
            1 -> {
                ownedSectionViewHolder = holder
                holder.listRecyclerView?.adapter = ownedSectionAdapter
            }
            2 -> {
                sharedSectionViewHolder = holder
                holder.listRecyclerView?.adapter = sharedSectionAdapter
            }
        }

        // A fresh manager on every bind makes the span count follow the current parentWidth.
        val gridLayoutManager = GridLayoutManager(
            holder.itemView.context,
            getGridCount()
        )

        holder.listRecyclerView?.setPadding(Utils.convertDPtoPX(5.0).toInt(), 0,
            Utils.convertDPtoPX(5.0).toInt(), 0)
        holder.listRecyclerView?.layoutManager = gridLayoutManager
        holder.listRecyclerView?.setHasFixedSize(true)
        holder.listRecyclerView?.isNestedScrollingEnabled = false
        // Clearing first keeps a rebound holder from collecting one listener per bind.
        holder.listRecyclerView?.clearOnScrollListeners()
        holder.listRecyclerView?.addOnScrollListener(
            CustomWorkspacesListSearchScrollListener(
                presenter
            )
        )
        // Pull-to-refresh gets no action; the spinner only mirrors the presenter's request flag as
        // read at bind time, with a null value shown as not refreshing.
        holder.listSwipeContainer?.setOnRefreshListener(null)
        holder.listSwipeContainer?.isRefreshing =
            presenter.workspaceListRequestInProgress.value == true
    }

    override fun getItemCount(): Int {
        return 3
    }
}
