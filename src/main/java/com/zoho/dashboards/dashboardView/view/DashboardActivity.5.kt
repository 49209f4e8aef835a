package com.zoho.dashboards.dashboardView.view

import android.graphics.Color
import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.EnterTransition
import androidx.compose.animation.ExitTransition
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.getValue
import androidx.compose.runtime.key
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.unit.dp
import androidx.fragment.app.DialogFragment
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.zoho.dashboards.R
import com.zoho.dashboards.common.AppProperties
import com.zoho.dashboards.common.BaseActivity
import com.zoho.dashboards.components.ZDDashboardBgImageUtils
import com.zoho.dashboards.components.ZDDashboardBgView
import com.zoho.dashboards.components.zdGlobalMore.ZDGlobalMoreViewActions
import com.zoho.dashboards.components.zdGlobalMore.ZDGlobalPopUpContainer
import com.zoho.dashboards.dashboardView.new_.NewDashboardViewAdapter
import com.zoho.dashboards.dashboardView.new_.ZDMobileTabbedDashboardSwitcher
import com.zoho.dashboards.dashboardView.new_.ZDTabbedDashboardTabView
import com.zoho.dashboards.dataModals.Filter
import com.zoho.dashboards.dataModals.FilterType
import com.zoho.dashboards.databinding.ActivityDashboardBinding
import com.zoho.dashboards.explorer.FolderMoreOptionAction
import androidx.appcompat.app.AlertDialog.Builder as AlertDialogBuilder
import unnamed.BackgroundImage
import unnamed.ImageBackgroundData
import unnamed.ViewThemeModel
import unnamed.rememberTabListState

open class DashboardActivity : BaseActivity(), DashboardViewProtocol,
    DashboardViewResizeProtocol, ZDGlobalMoreViewActions, FolderMoreOptionAction {

    lateinit var newDashboardViewAdapter: NewDashboardViewAdapter
    private lateinit var swipeContainer: SwipeRefreshLayout
    private lateinit var binding: ActivityDashboardBinding
    lateinit var recyclerView: RecyclerView

    lateinit var viewThemeModal: ViewThemeModel

    private fun updateDashboardListViewBackground() {
        // Both containers are cleared to transparent so the compose background behind the list
        // shows through.
        swipeContainer.setBackgroundColor(Color.TRANSPARENT)
        recyclerView.setBackgroundColor(Color.TRANSPARENT)

        // Non-image backgrounds leave the shared background image as it is.
        if (viewThemeModal.background.bgStyle is ImageBackgroundData) {
            val imageBackgroundData = viewThemeModal.background.bgStyle as ImageBackgroundData
            // Only a transparency string of exactly "0" clears the shared image; any other value
            // initializes it.
            if (imageBackgroundData.transparency != "0"
            ) {
                // Initialize our shared dashboard background image
                ZDDashboardBgImageUtils.initializeDashboardBgImage(
                    presenter.dashboardID.toString(), imageBackgroundData,
                    presenter.workspaceID.toString(), presenter.orgId, presenter.isGallery, this@DashboardActivity
                )
            } else {
                ZDDashboardBgImageUtils.deInitializeDashboardBgImage()
            }
        }

        // Each call replaces the content of this compose view.
        findViewById<ComposeView>(R.id.dashboardListViewBackground).setContent {
            DashboardBackground()
        }
    }

    @Composable
    private fun TabSelectionButton() {
        AnimatedVisibility(
            visible = presenter.dashboardSelectionTabViewShown,
            enter = EnterTransition.None,
            exit = ExitTransition.None
        ) {
            val tabListState = rememberTabListState()
            // Rebuild the tab view whenever the selected tab changes
            key(presenter.currentSelectedTabIndex) {
                ZDTabbedDashboardTabView(
                    presenter.dashboard?.tabDetails ?: emptyList(),
                    presenter.currentSelectedTabIndex,
                    tabListState,
                    { presenter.isZDSubTabSwitcherVisible = true },
                    { selectedIndex ->
                        clearLayoutHeight()
                        // The spinner starts only when the picked tab differs from the current
                        // one, so tapping the current tab reloads without it.
                        if (presenter.dashboard?.tabDetails?.getOrNull(selectedIndex)?.tabID
                            != presenter.dashboard?.currentTabDetails?.tabID
                        ) {
                            swipeContainer.isRefreshing = true
                        }
                        presenter.showTabAtIndex(selectedIndex)
                    }
                )
            }
        }
    }

    @Composable
    private fun MobileDashboardContent() {
        val tabbedViewVisible by remember {
            derivedStateOf {
                // The && binds first, so a visible more view hides the switcher unless the sub-tab
                // switcher flag is set.
                !presenter.moreViewState.isVisible && presenter.tabbedViewShown ||
                        presenter.isZDSubTabSwitcherVisible
            }
        }
        AnimatedVisibility(
            visible = tabbedViewVisible,
            modifier = Modifier,
            enter = EnterTransition.None,
            exit = ExitTransition.None
        ) {
            ZDMobileTabbedDashboardSwitcher(
                presenter.dashboard?.tabDetails ?: emptyList(),
                presenter.dashboard?.currentTabDetails,
                {
                    // Both flags are cleared, since either one alone keeps the switcher visible.
                    presenter.tabbedViewShown = false
                    presenter.isZDSubTabSwitcherVisible = false
                },
                { selectedIndex ->
                    clearLayoutHeight()
                    // Same rule as the tab strip: the spinner starts only when switching to a
                    // different tab.
                    if (presenter.dashboard?.tabDetails?.getOrNull(selectedIndex)?.tabID
                        != presenter.dashboard?.currentTabDetails?.tabID
                    ) {
                        swipeContainer.isRefreshing = true
                    }
                    presenter.showTabAtIndex(selectedIndex)
                }
            )
        }
        ZDGlobalPopUpContainer(moreViewState = presenter.moreViewState, activity = this@DashboardActivity)
    }

    /** Shows the filter dialog for the filter at [position] unless one is already shown */
    private fun showDialog(position: Int, mFilter: Filter) {
        presenter.zdFilterData?.copyFilters?.getOrNull(position)?.let { filter ->
            val index = presenter.zdFilterData?.preAppliedFilters?.indexOfFirst {
                it.title == filter.title &&
                        it.ft == filter.ft &&
                        it.filterType == filter.filterType
            }
            var preAppliedFilter: Filter?
            if (index != -1 && index != null) {
                preAppliedFilter = presenter.zdFilterData?.preAppliedFilters?.getOrNull(index)
            } else {
                preAppliedFilter = null
            }
            // These presenter fields are set even when a filter dialog is already showing.
            presenter.filter = mFilter
            presenter.copyFilter = filter
            presenter.preAppliedfilter = preAppliedFilter

            val ft = supportFragmentManager.beginTransaction()
            val prev = supportFragmentManager.findFragmentByTag("filterDialog")
            // The tag check stops repeated taps from stacking a second filter dialog.
            if (prev == null) {
                // Only DateRange and Slider get their own handler; every other type uses the
                // selection handler.
                val dialog: DialogFragment = when (mFilter.filterType) {
                    FilterType.DateRange -> DateRangeDialogHandler(presenter)
                    FilterType.Slider -> SliderDialogHandler(presenter)
                    else -> SelectionDialogHandler(presenter)
                }
                // Create and show the dialog.
                dialog.setStyle(
                    DialogFragment.STYLE_NORMAL,
                    AppProperties.getFullScreenDialogTheme()
                )
                dialog.show(supportFragmentManager, "filterDialog")
            }
        }
    }

    private fun showStartupFailure() {
        // Showing a dialog for a finishing or destroyed activity would fail.
        if (isFinishing || isDestroyed) {
            return
        }
        AlertDialogBuilder(this).apply {
            setMessage(R.string.dashboards_unknownError)
            setPositiveButton(R.string.filterView_closeButton_text) { _, _ -> finish() }
            // The close button, which finishes the activity, is the only way to dismiss this
            // dialog.
            setCancelable(false)
        }.create().show()
    }

    private fun startDashboardHandlers() {
        if (binding.dashboardRecyclerView.scrollX == 0) {
            // Scrolls the list 20 pixels upward when the horizontal offset is 0.
            recyclerView.scrollBy(0, -20)
        }
        // viewOnStart runs at once; the edit mode is reapplied 500 ms later.
        recyclerView.postDelayed({ postDashboardHandlers() }, 500)
        presenter.viewOnStart()
    }

    private fun postDashboardHandlers() {
        runOnUiThread { reapplyLayoutEditMode() }
    }

    // Re-emits the current layout edit mode to its observers
    private fun reapplyLayoutEditMode() {
        presenter.layoutEditMode.set(presenter.layoutEditMode.get())
    }

    private fun notifyCardChanged(cardPosition: Int) {
        newDashboardViewAdapter.notifyItemChanged(cardPosition)
    }

    private fun refreshDashboardViewProperties() {
        runOnUiThread { updateDashboardViewProperties() }
    }

    @Composable
    private fun DashboardBackground() {
        // Stays null until the first load finishes, and keeps the last loaded image if the shared
        // image is later cleared.
        var backgroundImage by remember { mutableStateOf<BackgroundImage?>(null) }
        if (ZDDashboardBgImageUtils.shared != null) {
            val bgImageFile = ZDDashboardBgImageUtils.shared?.file
            // Reload the background image whenever the shared image file changes
            LaunchedEffect(bgImageFile) {
                backgroundImage = ZDDashboardBgImageUtils.shared?.loadBackgroundImage()
            }
        }
        // The view is drawn with no image until the load completes.
        ZDDashboardBgView(
            Modifier,
            0.dp,
            viewThemeModal.background.bgStyle,
            bgImage = backgroundImage,
            bgAlpha = viewThemeModal.dashboardStyle.bgAlpha
        )
    }
}
