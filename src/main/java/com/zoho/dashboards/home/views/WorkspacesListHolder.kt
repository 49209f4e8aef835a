/*
 * Holds the views of one workspace list tab's content and restyles its list-type selector buttons
 * and toolbar icons for the chosen list type. onBindViewHolder must run first: every view field
 * stays null until it looks them up, and because all later calls use safe calls, styling before
 * that point changes nothing. The caller sets isFavouritesView and isWorkspaceView, and
 * updateListSelectorMenu reads them to pick button labels, which buttons show, the error title
 * size and whether the grid toggle is visible.
 */
package com.zoho.dashboards.home.views

import android.graphics.Color
import android.util.TypedValue
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.cardview.widget.CardView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.zoho.dashboards.R
import com.zoho.dashboards.common.AppProperties
import com.zoho.dashboards.common.DrawableUtils
import com.zoho.dashboards.databinding.WorkspacesListTabContentLayoutBinding
import com.zoho.dashboards.home.presenter.ListType

class WorkspacesListHolder(val binding: WorkspacesListTabContentLayoutBinding) : androidx.recyclerview.widget.RecyclerView.ViewHolder(binding.root) {
    /**
     * Each view field is filled by onBindViewHolder through itemView, which is the binding's root,
     * so each stays null if its id is absent from the layout.
     */
    var allListType: TextView? = null
    var ownedListType: TextView? = null
    var sharedListType: TextView? = null
    var listGrid: ImageView? = null
    var sortIcon: ImageView? = null
    var listTypeSelectorMenu: ConstraintLayout? = null
    var shadowView: CardView? = null
    var listSwipeContainer: SwipeRefreshLayout? = null
    var listRecyclerView: androidx.recyclerview.widget.RecyclerView? = null
    var errorContainer: ConstraintLayout? = null
    var errorImage: ImageView? = null
    var errorText:TextView? = null
    var errorMessage: TextView? = null
    var refreshButton: android.widget.Button? = null

    /**
     * Both flags start false and are only read in updateListSelectorMenu, so they must be set
     * before it is called.
     */
    var isFavouritesView = false
    var isWorkspaceView = false

    /**
     * Beyond the lookups, it hides the selector menu and flattens the shadow card;
     * updateListSelectorMenu later shows both, but never restores the elevation.
     */
    fun onBindViewHolder() {
        listTypeSelectorMenu = itemView.findViewById(R.id.listTypeSelectorMenu)
        allListType = itemView.findViewById(R.id.allListButton)
        ownedListType = itemView.findViewById(R.id.ownedListButton)
        sharedListType = itemView.findViewById(R.id.sharedListButton)
        listGrid = itemView.findViewById(R.id.listGrid)
        sortIcon = itemView.findViewById(R.id.sortIcon)
        shadowView = itemView.findViewById(R.id.workspacesListShadowView)
        listSwipeContainer = itemView.findViewById(R.id.workspaceTabContentSwipeRefreshLayout)
        listRecyclerView = itemView.findViewById(R.id.workspaceTabContentRecyclerView)
        errorContainer = itemView.findViewById(R.id.errorContainer)
        errorImage = itemView.findViewById(R.id.errorImage)
        errorText = itemView.findViewById(R.id.errorTitle)
        errorMessage = itemView.findViewById(R.id.errorMessage)
        refreshButton = itemView.findViewById(R.id.refreshButton)

        listTypeSelectorMenu?.visibility = View.GONE
        shadowView?.elevation = 0f
    }

    fun updateListSelectorMenu(currentListType: ListType) {
        listTypeSelectorMenu?.visibility = View.VISIBLE
        // All six drawables are built from the same stroke values; the ones named Ripple pass null
        // as the third argument, where the others repeat the colour.
        val selectedDrawable = DrawableUtils.getDrawable(1.0, Color.parseColor("#6D6D6D"), Color.parseColor("#6D6D6D"), 11.0)
        val selectedRippleDrawable = DrawableUtils.getDrawable(1.0, Color.parseColor("#6D6D6D"), null, 11.0)
        val unSelectedDrawable = DrawableUtils.getDrawable(1.0, Color.parseColor("#6D6D6D"), Color.parseColor("#6D6D6D"), 11.0)
        val unSelectedRippleDrawable = DrawableUtils.getDrawable(1.0, Color.parseColor("#6D6D6D"), null, 11.0)
        val selectedDrawable2 = DrawableUtils.getDrawable(1.0, Color.parseColor("#6D6D6D"), Color.parseColor("#6D6D6D"), 11.0)
        val unSelectedRippleDrawable2 = DrawableUtils.getDrawable(1.0, Color.parseColor("#6D6D6D"), null, 11.0)
        // Every button is first reset to the default text colour and an unselected background, so
        // a button highlighted by an earlier call is cleared before the current type is marked.
        allListType?.setTextColor(AppProperties.textColor)
        ownedListType?.setTextColor(AppProperties.textColor)
        sharedListType?.setTextColor(AppProperties.textColor)
        allListType?.background = selectedRippleDrawable
        ownedListType?.background = unSelectedRippleDrawable
        sharedListType?.background = unSelectedRippleDrawable2
        shadowView?.visibility = View.VISIBLE
        // In favourites mode the three buttons become workspaces, dashboards and reports, all
        // three are shown, and the error title uses 18sp instead of 24sp.
        if (isFavouritesView) {
            errorText?.setTextSize(TypedValue.COMPLEX_UNIT_SP, 18f)
            allListType?.text = itemView.context.getString(R.string.workspaceListView_favouritesWorkspace_title)
            ownedListType?.text = itemView.context.getString(R.string.workspaceListView_favouritesDashboard_title)
            sharedListType?.text = itemView.context.getString(R.string.WorkspaceListView_favouritesReports_title)
            allListType?.visibility = View.VISIBLE

            when (currentListType) {
                ListType.All -> {
                    allListType?.setTextColor(Color.WHITE)
                    // The inner condition always matches the when branch it sits in, so the filled
                    // drawable is the one applied; the same holds for the Owned and Shared
                    // branches below.
                    allListType?.background = if (currentListType == ListType.All) selectedDrawable else selectedRippleDrawable
                }
                ListType.Owned -> {
                    ownedListType?.setTextColor(Color.WHITE)
                    ownedListType?.background = if (currentListType == ListType.Owned) unSelectedDrawable else unSelectedRippleDrawable
                }
                else -> {
                    sharedListType?.setTextColor(Color.WHITE)
                    sharedListType?.background = if (currentListType == ListType.Shared) selectedDrawable2 else unSelectedRippleDrawable2
                }
            }
        } else {
            errorText?.setTextSize(TypedValue.COMPLEX_UNIT_SP, 24f)
            ownedListType?.text = itemView.context.getString(R.string.workspaceListView_myWorkspacesSection_title)
            sharedListType?.text = itemView.context.getString(R.string.workspaceListView_sharedSection_title)
            // Outside favourites the All button is hidden, so only Owned and Shared remain
            // visible.
            allListType?.visibility = View.GONE

            when (currentListType) {
                // With no visible All button, All highlights both Owned and Shared; for example,
                // All turns both texts white and gives both filled backgrounds.
                ListType.All -> {
                    ownedListType?.setTextColor(Color.WHITE)
                    ownedListType?.background = unSelectedDrawable
                    sharedListType?.setTextColor(Color.WHITE)
                    sharedListType?.background = selectedDrawable2

                }
                ListType.Owned -> {
                    ownedListType?.setTextColor(Color.WHITE)
                    ownedListType?.background = unSelectedDrawable
                }
                else -> {
                    sharedListType?.setTextColor(Color.WHITE)
                    sharedListType?.background = selectedDrawable2
                }
            }
        }
        // A null listViewEnabled value counts as false. For example, with listViewEnabled true and
        // night mode off, the icon is home_card_black; night mode picks the variant without the
        // black suffix.
        val res = if (AppProperties.listViewEnabled.value == true) {
            if (AppProperties.isNightMode) R.drawable.home_card else R.drawable.home_card_black
        } else {
            if (AppProperties.isNightMode) R.drawable.home_list else R.drawable.home_list_black
        }

        listGrid?.setImageResource(res)
        sortIcon?.setImageResource(if (AppProperties.isNightMode) R.drawable.sort_w else R.drawable.sort_b)

        // The grid toggle shows only when neither flag is set, so favourites and workspace views
        // never offer it.
        if (isFavouritesView || isWorkspaceView) {
            listGrid?.visibility = View.GONE
        } else {
            listGrid?.visibility = View.VISIBLE
        }
    }
}
