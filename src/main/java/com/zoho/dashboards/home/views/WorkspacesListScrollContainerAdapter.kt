/*
 * Drives a three-item RecyclerView whose items are the favourites, workspaces and dashboards
 * sections; each item holds its own grid RecyclerView fed by a child adapter created once here.
 * The owner fills the public lists and then calls updateFavouriteSection, updateWorkspaceSection
 * or updateDashboardSection. Each of these sorts the lists in place by the presenter's flags,
 * submits the list for the presenter's current mode and redraws that section's empty or error
 * view. onBindViewHolder saves each bound holder in a field, so those update and validate calls
 * can reach the section's views later; before a position is bound they only sort and submit. All
 * three sections read the same presenter request and error state, and the grid column count comes
 * from the screen width cached in parentWidth.
 */
package com.zoho.dashboards.home.views

import android.content.res.Resources
import android.graphics.Color
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.zoho.dashboards.R
import com.zoho.dashboards.common.Celltype
import com.zoho.dashboards.common.DashboardUtils
import com.zoho.dashboards.common.DrawableUtils
import com.zoho.dashboards.common.ErrorType
import com.zoho.zdcommon.utils.Utils
import com.zoho.dashboards.common.ZDEvents
import com.zoho.dashboards.common.ZD_Home_View
import com.zoho.dashboards.dataModals.DashboardModal
import com.zoho.dashboards.databinding.WorkspacesListTabContentLayoutBinding
import com.zoho.dashboards.home.presenter.CustomWorkspacesListScrollListener
import com.zoho.dashboards.home.presenter.ListType
import com.zoho.dashboards.home.presenter.WorkspacesListPresenter
import java.util.Locale

/**
 * presenter is read here and also handed to the three child adapters when their property
 * initializers run, so assigning a new presenter later changes this adapter's reads but not the
 * child adapters'.
 */
class WorkspacesListScrollContainerAdapter(var presenter: WorkspacesListPresenter) : RecyclerView.Adapter<WorkspacesListHolder>() {

    /**
     * Width of the whole display in pixels, taken from system resources rather than from the
     * parent view; it is read at construction and again only in orientationChanged, so
     * getGridCount always uses the last value read.
     */
    private var parentWidth = Resources.getSystem().displayMetrics.widthPixels
    /**
     * Smallest width one grid column may have: 287 dp converted to pixels.
     */
    private val minWidth = Utils.convertDPtoPX(287.0)
    /**
     * Extra pixels counted for each additional column in getGridCount, truncated to a whole pixel.
     */
    private val itemPadding = Utils.convertDPtoPX(20.0).toInt()

    /**
     * Shown by the favourites section in every mode except Owned, including Shared and an unset
     * mode; sorted in place by updateFavouriteSection.
     */
    var favWorkspaces = mutableListOf<ListDataModal>()
    /**
     * Shown by the favourites section in Owned mode; while it is null it is skipped by sorting,
     * and getCurrentFavouriteList returns two default entries instead.
     */
    var favDashboards: MutableList<ListDataModal>? = null
    var allWorkspaces = mutableListOf<ListDataModal>()
    var myWorkspaces = mutableListOf<ListDataModal>()
    var sharedWorkspaces = mutableListOf<ListDataModal>()

    /**
     * Dashboard lists sort on dashboardEntity.name rather than on a name of their own, and are
     * picked by currentDashboardListMode.
     */
    var allDashboards = mutableListOf<DashboardModal>()
    var myDashboards = mutableListOf<DashboardModal>()
    var sharedDashboards = mutableListOf<DashboardModal>()

    /**
     * Picks the favourites list for the presenter's current favourites mode; the result is also
     * what the empty check in validateFavouritesErrorView tests.
     */
    private fun getCurrentFavouriteList(): List<ListDataModal> {
        return when (presenter.currentFavouritesListMode.value) {
            ListType.Owned -> {
                // If favDashboards is null the result is two freshly built ListDataModal entries,
                // so the list has size 2 and the favourites section never shows its empty view in
                // Owned mode.
                favDashboards ?: listOf(ListDataModal(), ListDataModal())
            }
            else -> {
                favWorkspaces
            }
        }
    }

    /**
     * Maps Owned to myWorkspaces and Shared to sharedWorkspaces; All and an unset (null) mode both
     * fall to allWorkspaces.
     */
    private fun getCurrentWorkspaceList(): List<ListDataModal> {
        return when (presenter.currentWorkspaceListMode.value) {
            ListType.Owned -> {
                myWorkspaces
            }
            ListType.Shared -> {
                sharedWorkspaces
            }
            else -> {
                allWorkspaces
            }
        }
    }

    /**
     * Same mapping as getCurrentWorkspaceList, applied to the dashboard lists.
     */
    private fun getCurrentDashboardList(): List<DashboardModal> {
        return when (presenter.currentDashboardListMode.value) {
            ListType.Owned -> {
                myDashboards
            }
            ListType.Shared -> {
                sharedDashboards
            }
            else -> {
                allDashboards
            }
        }
    }

    /**
     * Child adapters are built once per instance and reused on every bind, so their data survives
     * rebinding; each section's holder gets the same adapter back.
     */
    val favouritesSectionAdapter = WorkspacesListAdapter(presenter, WorkspacesListViewType.FavouritesWorkspaces)
    val workspacesSectionAdapter = WorkspacesListAdapter(presenter, WorkspacesListViewType.OwnedWorkspaces)

    val dashboardsSectionAdapter = WorkspaceDashboardListFavouritesAdapter(presenter, Celltype.Shared)

    /**
     * Each field is null until onBindViewHolder binds that position. All later access goes through
     * ?., so updates and error checks do nothing to the views before then.
     */
    var favouritesSectionViewHolder: WorkspacesListHolder? = null
    var workspaceSectionViewHolder: WorkspacesListHolder? = null
    var dashboardsSectionViewHolder: WorkspacesListHolder? = null

    /**
     * One data observer per section, created on each bind for the holder's inner RecyclerView and
     * swapped out on the next bind.
     */
    var favouritesListAdapterDataListener: CustomAdapterDataListener? = null
    var workspacesAdapterDataListener: CustomAdapterDataListener? = null
    var dashboardsAdapterDataListener: CustomAdapterDataListener? = null

    /**
     * Sorts both favourites lists whatever the current mode, then submits only the list for that
     * mode. The presenter flags pick name or no-name keys and ascending or descending order.
     */
    fun updateFavouriteSection() {
        if (presenter.favouritesIsNameSearch) {
            if (presenter.favouritesIsAscending) {
                if (favWorkspaces.size > 1) {
                    // compareBy orders false before true, so each negated flag puts items with
                    // that flag set first: selected favourites, then admin, then my-dashboards.
                    // Next comes the name in lower case (null names first), then list position.
                    // Example: A(selected,"b"), B(unselected,"a"), C(selected,"a") sorts to C, A,
                    // B.
                    favWorkspaces.sortWith(
                        compareBy(
                            { !it.isFavouriteWorkspaceSelected },
                            { !it.isAdminWorkspaces },
                            { !it.isMyDashboards },
                            { it.name?.lowercase(Locale.getDefault()) },
                            { favWorkspaces.indexOf(it) }
                        )
                    )
                }
                // A null favDashboards is left alone here; getCurrentFavouriteList covers that
                // case.
                if (favDashboards != null) {
                    if (favDashboards!!.size > 1) {
                        favDashboards!!.sortWith(
                            compareBy(
                                { !it.isFavouriteWorkspaceSelected },
                                { !it.isAdminWorkspaces },
                                { !it.isMyDashboards },
                                { it.name?.lowercase(Locale.getDefault()) },
                                { favDashboards!!.indexOf(it) }
                            )
                        )
                    }
                }
            } else {
                if (favWorkspaces.size > 1) {
                    favWorkspaces.sortWith(
                        compareBy(
                            { !it.isFavouriteWorkspaceSelected },
                            { !it.isAdminWorkspaces },
                            { !it.isMyDashboards },
                            { it.name?.lowercase(Locale.getDefault()) },
                            { favWorkspaces.indexOf(it) }
                        )
                    )
                    // reverse() flips the whole list, group keys included, so in descending order
                    // selected favourites move to the end: C, A, B becomes B, A, C.
                    favWorkspaces.reverse()
                }
                if (favDashboards != null) {
                    if (favDashboards!!.size > 1) {
                        favDashboards!!.sortWith(
                            compareBy(
                                { !it.isFavouriteWorkspaceSelected },
                                { !it.isAdminWorkspaces },
                                { !it.isMyDashboards },
                                { it.name?.lowercase(Locale.getDefault()) },
                                { favDashboards!!.indexOf(it) }
                            )
                        )
                        favDashboards!!.reverse()
                    }
                }
            }
        } else {
            // Without name search only the three flag groups and list position decide the order;
            // names are ignored.
            if (presenter.favouritesIsAscending) {
                if (favWorkspaces.size > 1) {
                    favWorkspaces.sortWith(
                        compareBy(
                            { !it.isFavouriteWorkspaceSelected },
                            { !it.isAdminWorkspaces },
                            { !it.isMyDashboards },
                            { favWorkspaces.indexOf(it) }
                        )
                    )
                }
                if (favDashboards != null) {
                    if (favDashboards!!.size > 1) {
                        favDashboards!!.sortWith(
                            compareBy(
                                { !it.isFavouriteWorkspaceSelected },
                                { !it.isAdminWorkspaces },
                                { !it.isMyDashboards },
                                { favDashboards!!.indexOf(it) }
                            )
                        )
                    }
                }
            } else {
                if (favWorkspaces.size > 1) {
                    favWorkspaces.sortWith(
                        compareBy(
                            { !it.isFavouriteWorkspaceSelected },
                            { !it.isAdminWorkspaces },
                            { !it.isMyDashboards },
                            { favWorkspaces.indexOf(it) }
                        )
                    )
                    favWorkspaces.reverse()
                }
                if (favDashboards != null) {
                    if (favDashboards!!.size > 1) {
                        favDashboards!!.sortWith(
                            compareBy(
                                { !it.isFavouriteWorkspaceSelected },
                                { !it.isAdminWorkspaces },
                                { !it.isMyDashboards },
                                { favDashboards!!.indexOf(it) }
                            )
                        )
                        favDashboards!!.reverse()
                    }
                }
            }
        }
        // Submitted after sorting so the child adapter receives the reordered list; the selector
        // menu then shows the mode, and an unset mode shows as All.
        favouritesSectionAdapter.submitList(getCurrentFavouriteList())
        favouritesSectionViewHolder?.updateListSelectorMenu(presenter.currentFavouritesListMode.value ?: ListType.All)
        // Runs after the submit so the empty check sees the same list the child adapter was given.
        validateFavouritesErrorView()
    }

    /**
     * All three workspace lists are sorted on every call, not just the one on screen, so each is
     * already in order when the mode changes.
     */
    fun updateWorkspaceSection() {
        if (presenter.workspaceIsNameSearch) {
            if (presenter.workspaceIsAscending) {
                if (myWorkspaces.size > 1) {
                    // Sorts by lower-cased name, then list position. Example: "beta", "Alpha",
                    // null becomes null, "Alpha", "beta", because null sorts first and case is
                    // ignored.
                    myWorkspaces.sortWith(
                        compareBy(
                            { it.name?.lowercase(Locale.getDefault()) },
                            { myWorkspaces.indexOf(it) }
                        )
                    )
                }
                if (sharedWorkspaces.size > 1) {
                    sharedWorkspaces.sortWith(
                        compareBy(
                            { it.name?.lowercase(Locale.getDefault()) },
                            { sharedWorkspaces.indexOf(it) }
                        )
                    )
                }
                if (allWorkspaces.size > 1) {
                    allWorkspaces.sortWith(
                        compareBy(
                            { it.name?.lowercase(Locale.getDefault()) },
                            { allWorkspaces.indexOf(it) }
                        )
                    )
                }
            } else {
                if (myWorkspaces.size > 1) {
                    myWorkspaces.sortWith(
                        compareBy(
                            { it.name?.lowercase(Locale.getDefault()) },
                            { myWorkspaces.indexOf(it) }
                        )
                    )
                    // Descending is the ascending result reversed, so "beta", "Alpha", null;
                    // null-named items end up last.
                    myWorkspaces.reverse()
                }
                if (sharedWorkspaces.size > 1) {
                    sharedWorkspaces.sortWith(
                        compareBy(
                            { it.name?.lowercase(Locale.getDefault()) },
                            { sharedWorkspaces.indexOf(it) }
                        )
                    )
                    sharedWorkspaces.reverse()
                }
                if (allWorkspaces.size > 1) {
                    allWorkspaces.sortWith(
                        compareBy(
                            { it.name?.lowercase(Locale.getDefault()) },
                            { allWorkspaces.indexOf(it) }
                        )
                    )
                    allWorkspaces.reverse()
                }
            }
        } else {
            // With name search off, list position is the only key, and the descending branches
            // below reverse whatever order this sort leaves.
            if (presenter.workspaceIsAscending) {
                if (myWorkspaces.size > 1) {
                    myWorkspaces.sortWith(
                        compareBy(
                            { myWorkspaces.indexOf(it) }
                        )
                    )
                }
                if (sharedWorkspaces.size > 1) {
                    sharedWorkspaces.sortWith(
                        compareBy(
                            { sharedWorkspaces.indexOf(it) }
                        )
                    )
                }
                if (allWorkspaces.size > 1) {
                    allWorkspaces.sortWith(
                        compareBy(
                            { allWorkspaces.indexOf(it) }
                        )
                    )
                }
            } else {
                if (myWorkspaces.size > 1) {
                    myWorkspaces.sortWith(
                        compareBy(
                            { myWorkspaces.indexOf(it) }
                        )
                    )
                    myWorkspaces.reverse()
                }
                if (sharedWorkspaces.size > 1) {
                    sharedWorkspaces.sortWith(
                        compareBy(
                            { sharedWorkspaces.indexOf(it) }
                        )
                    )
                    sharedWorkspaces.reverse()
                }
                if (allWorkspaces.size > 1) {
                    allWorkspaces.sortWith(
                        compareBy(
                            { allWorkspaces.indexOf(it) }
                        )
                    )
                    allWorkspaces.reverse()
                }
            }
        }
        // The error view is checked before the selector menu is refreshed, the reverse of the
        // favourites order; both only touch views of an already bound holder.
        workspacesSectionAdapter.submitList(getCurrentWorkspaceList())
        validateMyDashboardsErrorView()
        workspaceSectionViewHolder?.updateListSelectorMenu(presenter.currentWorkspaceListMode.value ?: ListType.All)
    }

    /**
     * Same scheme as updateWorkspaceSection for the three dashboard lists, keyed on
     * dashboardEntity.name.
     */
    fun updateDashboardSection() {
        if (presenter.dashboardIsNameSearch) {
            if (presenter.dashboardIsAscending) {
                if (myDashboards.size > 1) {
                    myDashboards.sortWith(
                        compareBy(
                            { it.dashboardEntity.name?.lowercase(Locale.getDefault()) },
                            { myDashboards.indexOf(it) }
                        )
                    )
                }
                if (sharedDashboards.size > 1) {
                    sharedDashboards.sortWith(
                        compareBy(
                            { it.dashboardEntity.name?.lowercase(Locale.getDefault()) },
                            { sharedDashboards.indexOf(it) }
                        )
                    )
                }
                if (allDashboards.size > 1) {
                    allDashboards.sortWith(
                        compareBy(
                            { it.dashboardEntity.name?.lowercase(Locale.getDefault()) },
                            { allDashboards.indexOf(it) }
                        )
                    )
                }
            } else {
                if (myDashboards.size > 1) {
                    myDashboards.sortWith(
                        compareBy(
                            { it.dashboardEntity.name?.lowercase(Locale.getDefault()) },
                            { myDashboards.indexOf(it) }
                        )
                    )
                    myDashboards.reverse()
                }
                if (sharedDashboards.size > 1) {
                    sharedDashboards.sortWith(
                        compareBy(
                            { it.dashboardEntity.name?.lowercase(Locale.getDefault()) },
                            { sharedDashboards.indexOf(it) }
                        )
                    )
                    sharedDashboards.reverse()
                }
                if (allDashboards.size > 1) {
                    allDashboards.sortWith(
                        compareBy(
                            { it.dashboardEntity.name?.lowercase(Locale.getDefault()) },
                            { allDashboards.indexOf(it) }
                        )
                    )
                    allDashboards.reverse()
                }
            }
        } else {
            if (presenter.dashboardIsAscending) {
                if (myDashboards.size > 1) {
                    myDashboards.sortWith(
                        compareBy(
                            { myDashboards.indexOf(it) }
                        )
                    )
                }
                if (sharedDashboards.size > 1) {
                    sharedDashboards.sortWith(
                        compareBy(
                            { sharedDashboards.indexOf(it) }
                        )
                    )
                }
                if (allDashboards.size > 1) {
                    allDashboards.sortWith(
                        compareBy(
                            { allDashboards.indexOf(it) }
                        )
                    )
                }
            } else {
                if (myDashboards.size > 1) {
                    myDashboards.sortWith(
                        compareBy(
                            { myDashboards.indexOf(it) }
                        )
                    )
                    myDashboards.reverse()
                }
                if (sharedDashboards.size > 1) {
                    sharedDashboards.sortWith(
                        compareBy(
                            { sharedDashboards.indexOf(it) }
                        )
                    )
                    sharedDashboards.reverse()
                }
                if (allDashboards.size > 1) {
                    allDashboards.sortWith(
                        compareBy(
                            { allDashboards.indexOf(it) }
                        )
                    )
                    allDashboards.reverse()
                }
            }
        }
        // Only the list for currentDashboardListMode is submitted; the other two stay sorted for a
        // later mode switch.
        dashboardsSectionAdapter.submitList(getCurrentDashboardList())
        validateSharedErrorView()
        dashboardsSectionViewHolder?.updateListSelectorMenu(presenter.currentDashboardListMode.value ?: ListType.All)
    }

    /**
     * Every section inflates the same layout. parent is passed only for layout parameters, and
     * attachToParent is false because RecyclerView attaches the view itself.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): WorkspacesListHolder {
        val viewHolder = WorkspacesListTabContentLayoutBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return WorkspacesListHolder(viewHolder)
    }

    /**
     * Fixed three sections at positions 0 favourites, 1 workspaces and 2 dashboards; the lists'
     * sizes don't change this.
     */
    override fun getItemCount(): Int {
        return 3
    }

    /**
     * Each position gets its own view type, so RecyclerView only reuses a holder for the same
     * section. Listeners set for one section, such as listGrid, never carry over to another.
     */
    override fun getItemViewType(position: Int): Int {
        return position
    }

    /**
     * Shared defaults are reset first because a recycled holder may be bound again. Each branch
     * then wires its section, and the grid setup after the when block applies to all three.
     */
    override fun onBindViewHolder(holder: WorkspacesListHolder, position: Int) {
        holder.onBindViewHolder()
        holder.listTypeSelectorMenu?.visibility = View.GONE
        holder.sharedListType?.visibility = View.VISIBLE
        when (position) {
            0 -> {
                // Kept so later update and validate calls reach this holder's views; a newer bind
                // of the same position replaces it.
                favouritesSectionViewHolder = holder
                holder.isWorkspaceView = false
                holder.isFavouritesView = true

                holder.listTypeSelectorMenu?.visibility = View.VISIBLE
                holder.updateListSelectorMenu(presenter.currentFavouritesListMode.value ?: ListType.All)

                holder.listRecyclerView?.adapter = favouritesSectionAdapter
                validateFavouritesErrorView()

                // Favourites offer only All and Owned. A click posts the new mode only if it
                // differs, and postValue delivers it later on the main thread, not during the
                // click.
                holder.allListType?.setOnClickListener {
                    if (presenter.currentFavouritesListMode.value == ListType.All) {
                    } else {
                        presenter.currentFavouritesListMode.postValue(ListType.All)
                    }
                }
                holder.ownedListType?.setOnClickListener {
                    if (presenter.currentFavouritesListMode.value == ListType.Owned) {
                    } else {
                        presenter.currentFavouritesListMode.postValue(ListType.Owned)
                    }
                }
                // The shared chip in favourites gets an empty listener, and below is made
                // INVISIBLE rather than GONE, so it keeps its layout space.
                holder.sharedListType?.setOnClickListener {
                }

                holder.sharedListType?.visibility = View.INVISIBLE
                // The posted ListType tells the presenter which section's sort was tapped: All for
                // favourites, Owned for workspaces (position 1), Shared for dashboards (position
                // 2).
                holder.sortIcon?.setOnClickListener {
                    presenter.sortOptionSelected.postValue(ListType.All)
                }

                // The previous observer is unregistered first so repeated binds don't stack
                // observers on the reused child adapter, each tied to an older RecyclerView.
                if(favouritesListAdapterDataListener != null) {
                    favouritesSectionAdapter.unregisterAdapterDataObserver(favouritesListAdapterDataListener!!)
                }
                favouritesListAdapterDataListener = CustomAdapterDataListener(holder.listRecyclerView)
                favouritesSectionAdapter.registerAdapterDataObserver(favouritesListAdapterDataListener!!)
            }
            1 -> {
                workspaceSectionViewHolder = holder
                holder.isWorkspaceView = true
                holder.isFavouritesView = false
                holder.listTypeSelectorMenu?.visibility = View.VISIBLE
                holder.updateListSelectorMenu(presenter.currentWorkspaceListMode.value ?: ListType.All)
                holder.listRecyclerView?.adapter = workspacesSectionAdapter

                validateMyDashboardsErrorView()
                // In the workspaces and dashboards sections the All chip does nothing; the mode
                // changes only through the Owned and Shared chips.
                holder.allListType?.setOnClickListener {
                }
                // Owned chip: Shared goes to All, All or unset goes to Shared, and Owned stays as
                // is. So from All, tapping Owned shows the shared list.
                holder.ownedListType?.setOnClickListener {
                    if (presenter.currentWorkspaceListMode.value == ListType.Shared) {
                        presenter.currentWorkspaceListMode.postValue(ListType.All)
                    } else if (presenter.currentWorkspaceListMode.value == ListType.All || presenter.currentWorkspaceListMode.value == null) {
                        presenter.currentWorkspaceListMode.postValue(ListType.Shared)
                    }
                }
                // Shared chip mirrors the Owned chip: Owned goes to All, All or unset goes to
                // Owned, and Shared stays as is.
                holder.sharedListType?.setOnClickListener {
                    if (presenter.currentWorkspaceListMode.value == ListType.Owned) {
                        presenter.currentWorkspaceListMode.postValue(ListType.All)
                    } else if (presenter.currentWorkspaceListMode.value == ListType.All || presenter.currentWorkspaceListMode.value == null) {
                        presenter.currentWorkspaceListMode.postValue(ListType.Owned)
                    }
                }
                holder.sortIcon?.setOnClickListener {
                    presenter.sortOptionSelected.postValue(ListType.Owned)
                }

                if(workspacesAdapterDataListener != null) {
                    workspacesSectionAdapter.unregisterAdapterDataObserver(workspacesAdapterDataListener!!)
                }
                workspacesAdapterDataListener = CustomAdapterDataListener(holder.listRecyclerView)
                workspacesSectionAdapter.registerAdapterDataObserver(workspacesAdapterDataListener!!)

            }
            2 -> {
                dashboardsSectionViewHolder = holder
                holder.isWorkspaceView = false
                holder.isFavouritesView = false
                holder.listTypeSelectorMenu?.visibility = View.VISIBLE
                holder.updateListSelectorMenu(presenter.currentDashboardListMode.value ?: ListType.All)
                holder.listRecyclerView?.adapter = dashboardsSectionAdapter

                validateSharedErrorView()
                holder.allListType?.setOnClickListener {
                }
                holder.ownedListType?.setOnClickListener {
                    if (presenter.currentDashboardListMode.value == ListType.Shared) {
                        presenter.currentDashboardListMode.postValue(ListType.All)
                    } else if (presenter.currentDashboardListMode.value == ListType.All || presenter.currentDashboardListMode.value == null) {
                        presenter.currentDashboardListMode.postValue(ListType.Shared)
                    }
                }
                holder.sharedListType?.setOnClickListener {
                    if (presenter.currentDashboardListMode.value == ListType.Owned) {
                        presenter.currentDashboardListMode.postValue(ListType.All)
                    } else if (presenter.currentDashboardListMode.value == ListType.All || presenter.currentDashboardListMode.value == null) {
                        presenter.currentDashboardListMode.postValue(ListType.Owned)
                    }
                }
                // Only the dashboards section wires listGrid; presenter.updateListGridMode is
                // called with no argument.
                holder.listGrid?.setOnClickListener {
                    presenter.updateListGridMode()
                }
                holder.sortIcon?.setOnClickListener {
                    presenter.sortOptionSelected.postValue(ListType.Shared)
                }

                if(dashboardsAdapterDataListener != null) {
                    dashboardsSectionAdapter.unregisterAdapterDataObserver(dashboardsAdapterDataListener!!)
                }
                dashboardsAdapterDataListener = CustomAdapterDataListener(holder.listRecyclerView)
                dashboardsSectionAdapter.registerAdapterDataObserver(dashboardsAdapterDataListener!!)
            }
        }

        // A new GridLayoutManager is made on every bind with the current column count, so a width
        // change from orientationChanged shows up only after a rebind.
        holder.listRecyclerView?.layoutManager = GridLayoutManager(holder.itemView.context, getGridCount())
        // The inner grid has a fixed size, and nested scrolling is turned off below.
        holder.listRecyclerView?.setHasFixedSize(true)
        holder.listRecyclerView?.isNestedScrollingEnabled = false
        // 5 dp of horizontal padding on each side of the inner grid; the top and bottom stay 0.
        holder.listRecyclerView?.setPadding(Utils.convertDPtoPX(5.0).toInt(), 0, Utils.convertDPtoPX(5.0).toInt(), 0)
        // Clearing first keeps exactly one CustomWorkspacesListScrollListener per inner grid,
        // however often the holder is rebound.
        holder.listRecyclerView?.clearOnScrollListeners()
        holder.listRecyclerView?.addOnScrollListener(CustomWorkspacesListScrollListener(presenter))
        // Pull-to-refresh logs a Refresh event and then calls loadWorkspacesList(true), the same
        // call the refresh buttons make.
        holder.listSwipeContainer?.setOnRefreshListener {
            ZDEvents.addEvent(ZD_Home_View.Refresh)
            presenter.loadWorkspacesList(true)
        }

        // The spinner matches the request state only at bind time; a null state counts as not in
        // progress.
        holder.listSwipeContainer?.isRefreshing = presenter.workspaceListRequestInProgress.value == true
    }

    /**
     * Shows the list and hides the error first, then looks deeper only when no request is in
     * progress and the favourites list is empty. An error type other than None shows the error;
     * otherwise the mode's empty message shows.
     */
    fun validateFavouritesErrorView(){
        favouritesSectionViewHolder?.errorContainer?.visibility = View.INVISIBLE
        favouritesSectionViewHolder?.listRecyclerView?.visibility = View.VISIBLE
        favouritesSectionViewHolder?.errorMessage?.text = ""
        // While a request is in progress an empty section keeps its list visible, with no error or
        // empty view.
        if(presenter.workspaceListRequestInProgress.value != true){
            if(getCurrentFavouriteList().isEmpty()){
                if(presenter.errorState.workspaceListErrorType != ErrorType.None){
                    // Favourites set 24 sp text for errors and 18 sp for the empty state; the
                    // other two sections never change the text size.
                    favouritesSectionViewHolder?.errorText?.setTextSize(TypedValue.COMPLEX_UNIT_SP, 24f)
                    val errorText = DashboardUtils.getErrorMessage(presenter.errorState.workspaceListErrorType)
                    // If getErrorMessage returns null, the error container stays hidden but the
                    // refresh button below is still made visible.
                    if(errorText != null){
                        favouritesSectionViewHolder?.errorContainer?.visibility = View.VISIBLE
                        favouritesSectionViewHolder?.listRecyclerView?.visibility = View.INVISIBLE
                        // NoNetworkConnection and HostNotFound get their own image and a second
                        // message from getErrorMessage(type, true); any other error keeps the
                        // cleared errorMessage.
                        if(presenter.errorState.workspaceListErrorType == ErrorType.NoNetworkConnection || presenter.errorState.workspaceListErrorType == ErrorType.HostNotFound){
                            favouritesSectionViewHolder?.errorImage?.setImageResource(R.drawable.no_internet_connection)
                            favouritesSectionViewHolder?.errorMessage?.text = DashboardUtils.getErrorMessage(presenter.errorState.workspaceListErrorType, true)
                        }else{
                            favouritesSectionViewHolder?.errorImage?.setImageResource(R.drawable.something_went_wrong)
                        }
                        favouritesSectionViewHolder?.errorText?.text = errorText
                    }
                }else{
                    if(getCurrentFavouriteList().isNotEmpty()){
                        return
                    }
                    favouritesSectionViewHolder?.errorText?.setTextSize(TypedValue.COMPLEX_UNIT_SP, 18f)
                    favouritesSectionViewHolder?.errorContainer?.visibility = View.VISIBLE
                    favouritesSectionViewHolder?.listRecyclerView?.visibility = View.INVISIBLE

                    // getErrorResources chooses the image and text from the favourites mode, using
                    // this holder's context for the string.
                    favouritesSectionViewHolder?.let {
                        val (imageResId, text) = getErrorResources(it)
                        it.errorImage?.setImageResource(imageResId)
                        it.errorText?.text = text
                    }
                }
                // The refresh button is set up for both the error and empty cases. A click hides
                // the error container and reloads; showing the error again is left to the next
                // validate call.
                favouritesSectionViewHolder?.refreshButton?.visibility = View.VISIBLE
                favouritesSectionViewHolder?.refreshButton?.background = DrawableUtils.getDrawable(1.0, Color.parseColor("#6D6D6D"), null, 22.0)
                favouritesSectionViewHolder?.refreshButton?.setOnClickListener {
                    favouritesSectionViewHolder?.errorContainer?.visibility = View.INVISIBLE
                    presenter.loadWorkspacesList(true)
                }

            }
        }
    }

    /**
     * Owned maps to the no-favourite-dashboards pair and Shared to the no-favourite-reports pair;
     * All or an unset mode gets the no-favourite-workspaces pair. Shared is reached when
     * favWorkspaces is empty in Shared mode.
     */
    private fun getErrorResources(favouritesSectionViewHolder: WorkspacesListHolder): Pair<Int, String> {
        val context = favouritesSectionViewHolder.itemView.context
        return when (presenter.currentFavouritesListMode.value) {
            ListType.Owned -> Pair(
                R.drawable.no_dashboards,
                context.getString(R.string.workspaceListView_noFavouriteDashboards_text)
            )
            ListType.Shared -> Pair(
                R.drawable.no_reports,
                context.getString(R.string.workspaceListView_noFavouriteReports_text)
            )
            else -> Pair(
                R.drawable.no_workspaces,
                context.getString(R.string.workspaceListView_noFavouriteWorkspaces_text)
            )
        }
    }

    /**
     * Same flow as validateFavouritesErrorView, but for the workspace section's holder and list.
     * It uses the same presenter request and error state, so one failed load gives all three
     * sections the same error.
     */
    fun validateMyDashboardsErrorView(){
        workspaceSectionViewHolder?.errorContainer?.visibility = View.INVISIBLE
        workspaceSectionViewHolder?.listRecyclerView?.visibility = View.VISIBLE
        workspaceSectionViewHolder?.errorMessage?.text = ""
        if(presenter.workspaceListRequestInProgress.value != true){
            if(getCurrentWorkspaceList().isEmpty()){
                if(presenter.errorState.workspaceListErrorType != ErrorType.None){
                    val errorText = DashboardUtils.getErrorMessage(presenter.errorState.workspaceListErrorType)
                    if(errorText != null){
                        workspaceSectionViewHolder?.errorContainer?.visibility = View.VISIBLE
                        workspaceSectionViewHolder?.listRecyclerView?.visibility = View.INVISIBLE
                        if(presenter.errorState.workspaceListErrorType == ErrorType.NoNetworkConnection || presenter.errorState.workspaceListErrorType == ErrorType.HostNotFound){
                            workspaceSectionViewHolder?.errorImage?.setImageResource(R.drawable.no_internet_connection)
                            workspaceSectionViewHolder?.errorMessage?.text = DashboardUtils.getErrorMessage(presenter.errorState.workspaceListErrorType, true)
                        }else{
                            workspaceSectionViewHolder?.errorImage?.setImageResource(R.drawable.something_went_wrong)
                        }
                        workspaceSectionViewHolder?.errorText?.text = errorText
                    }
                }else{
                    if(getCurrentWorkspaceList().isNotEmpty()){
                        return
                    }
                    workspaceSectionViewHolder?.errorContainer?.visibility = View.VISIBLE
                    workspaceSectionViewHolder?.listRecyclerView?.visibility = View.INVISIBLE
                    // Shared mode gets the no-shared-workspaces title; Owned, All and an unset
                    // mode all get the general no-workspaces text, with the same image.
                    if(presenter.currentWorkspaceListMode.value == ListType.Shared){
                        workspaceSectionViewHolder?.errorImage?.setImageResource(R.drawable.no_workspaces)
                        workspaceSectionViewHolder?.errorText?.text = workspaceSectionViewHolder?.itemView?.context?.getString(R.string.workspaceListView_noSharedWorkspaces_title)
                    }else{
                        workspaceSectionViewHolder?.errorImage?.setImageResource(R.drawable.no_workspaces)
                        workspaceSectionViewHolder?.errorText?.text = workspaceSectionViewHolder?.itemView?.context?.getString(R.string.workspaceListView_noWorkspaces_text)
                    }
                }
                workspaceSectionViewHolder?.refreshButton?.visibility = View.VISIBLE
                workspaceSectionViewHolder?.refreshButton?.background = DrawableUtils.getDrawable(1.0, Color.parseColor("#6D6D6D"), null, 22.0)
                workspaceSectionViewHolder?.refreshButton?.setOnClickListener {
                    workspaceSectionViewHolder?.errorContainer?.visibility = View.INVISIBLE
                    presenter.loadWorkspacesList(true)
                }
            }
        }
    }

    /**
     * Same flow again for the dashboards section, using getCurrentDashboardList and
     * currentDashboardListMode.
     */
    fun validateSharedErrorView(){
        dashboardsSectionViewHolder?.errorContainer?.visibility = View.INVISIBLE
        dashboardsSectionViewHolder?.listRecyclerView?.visibility = View.VISIBLE
        dashboardsSectionViewHolder?.errorMessage?.text = ""
        if(presenter.workspaceListRequestInProgress.value != true){
            if(getCurrentDashboardList().isEmpty()){
                if(presenter.errorState.workspaceListErrorType != ErrorType.None){
                    val errorText = DashboardUtils.getErrorMessage(presenter.errorState.workspaceListErrorType)
                    if(errorText != null){
                        dashboardsSectionViewHolder?.errorContainer?.visibility = View.VISIBLE
                        dashboardsSectionViewHolder?.listRecyclerView?.visibility = View.INVISIBLE
                        if(presenter.errorState.workspaceListErrorType == ErrorType.NoNetworkConnection || presenter.errorState.workspaceListErrorType == ErrorType.HostNotFound){
                            dashboardsSectionViewHolder?.errorImage?.setImageResource(R.drawable.no_internet_connection)
                            dashboardsSectionViewHolder?.errorMessage?.text = DashboardUtils.getErrorMessage(presenter.errorState.workspaceListErrorType, true)
                        }else{
                            dashboardsSectionViewHolder?.errorImage?.setImageResource(R.drawable.something_went_wrong)
                        }
                        dashboardsSectionViewHolder?.errorText?.text = errorText
                    }
                }else{
                    if(getCurrentDashboardList().isNotEmpty()){
                        return
                    }
                    dashboardsSectionViewHolder?.errorContainer?.visibility = View.VISIBLE
                    dashboardsSectionViewHolder?.listRecyclerView?.visibility = View.INVISIBLE
                    // Shared mode gets the no-shared-dashboards title; every other mode gets the
                    // general no-dashboards message.
                    if(presenter.currentDashboardListMode.value == ListType.Shared){
                        dashboardsSectionViewHolder?.errorImage?.setImageResource(R.drawable.no_dashboards)
                        dashboardsSectionViewHolder?.errorText?.text = dashboardsSectionViewHolder?.itemView?.context?.getString(R.string.dashboardListView_noSharedDashboards_title)
                    }else{
                        dashboardsSectionViewHolder?.errorImage?.setImageResource(R.drawable.no_dashboards)
                        dashboardsSectionViewHolder?.errorText?.text = dashboardsSectionViewHolder?.itemView?.context?.getString(R.string.dashboardListView_noDashboards_message)
                    }
                }
                dashboardsSectionViewHolder?.refreshButton?.visibility = View.VISIBLE
                dashboardsSectionViewHolder?.refreshButton?.background = DrawableUtils.getDrawable(1.0, Color.parseColor("#6D6D6D"), null, 22.0)
                dashboardsSectionViewHolder?.refreshButton?.setOnClickListener {
                    dashboardsSectionViewHolder?.errorContainer?.visibility = View.INVISIBLE
                    presenter.loadWorkspacesList(true)
                }
            }
        }
    }

    // Number of columns of at least minWidth (plus padding between them) that fit the screen width
    private fun getGridCount(): Int{
        // A width of 0 or less skips the loop and gives one column.
        if(parentWidth > 0){
            var sum = minWidth
            var i = 0
            // Counts the steps while the running total stays below the width. Example with
            // minWidth 861 px and itemPadding 60 px: width 1080 gives 1 (861, then 1782), and
            // width 2400 gives 2 (861, 1782, then 2703).
            while(sum < parentWidth){
                i++
                sum += minWidth + itemPadding
            }
            // When the width is at most minWidth the loop never runs and i stays 0, so at least
            // one column is returned.
            return i.coerceAtLeast(1)
        }
        return 1
    }

    /**
     * Only refreshes the cached width; the new column count takes effect when onBindViewHolder
     * next runs and builds a new GridLayoutManager.
     */
    fun orientationChanged(){
        parentWidth = Resources.getSystem().displayMetrics.widthPixels
    }
}
