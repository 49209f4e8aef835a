package com.zoho.dashboards.dashboardView.view

import android.annotation.SuppressLint
import android.view.MotionEvent
import android.view.View
import android.view.View.GONE
import android.view.View.INVISIBLE
import android.view.View.VISIBLE
import android.widget.Button
import androidx.compose.ui.platform.ComposeView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView
import com.zoho.dashboards.R
import com.zoho.dashboards.common.AppDelegate
import com.zoho.dashboards.common.AppProperties
import com.zoho.dashboards.common.BaseActivity
import com.zoho.dashboards.components.zdGlobalMore.ZDGlobalMoreViewActions
import com.zoho.dashboards.dashboardView.presenter.DashboardPresenter
import com.zoho.dashboards.dataModals.Filter
import com.zoho.dashboards.databinding.ActivityDashboardBinding
import com.zoho.dashboards.explorer.FolderMoreOptionAction
import kotlin.math.abs
import unnamed.EmptyStateContent
import unnamed.QuickFilterContent
import unnamed.TransitionListener
import unnamed.zb1

class DashboardActivity : BaseActivity(), DashboardViewProtocol,
    DashboardViewResizeProtocol, ZDGlobalMoreViewActions, FolderMoreOptionAction {

    private lateinit var binding: ActivityDashboardBinding

    private lateinit var more: Button
    private lateinit var captureOptions: ComposeView
    lateinit var recyclerView: RecyclerView
    private lateinit var quickFilterView: ComposeView
    private lateinit var recyclerViewRefresh: Button
    private lateinit var captureImage: ComposeView
    private lateinit var layoutEditView: ConstraintLayout
    private var zdTabbedDashboardTabView: ComposeView? = null

    override fun updateQuickFilterView() {
        validateActionBar()
        // A null filter list is treated as empty, so the content below always gets a list.
        val filterData: ArrayList<Filter> = presenter.getZdFilterData().filters ?: arrayListOf()
        quickFilterView.setContent {
            QuickFilterContent(this, filterData)
        }

        // Listener handed to filterTapped when the quick filters are shown
        class FilterListener : TransitionListener

        // In portrait the filters open at once through filterTapped. In landscape they are reached
        // through the action-bar filter button instead.
        if (filterData.isNotEmpty()) {
            presenter.setFilterViewShown(false)
            if (!AppDelegate.isLandscape()) {
                filterTapped(FilterListener())
            }
        }
    }

    override fun validateActionBar() {
        // Back starts hidden. Only the non-edit branch below shows it again.
        navigationBack.visibility = GONE
        navigationBack.setBackgroundResource(if (AppProperties.isNightMode()) R.drawable.back_bhite
        else R.drawable.back_black)
        navigationBack.setOnClickListener {
            finish()
        }
        if (presenter.getScreenshotFeature()) {
            val refreshIconID = if (AppProperties.isNightMode()) R.drawable.refresh_white
            else R.drawable.refresh_black
            recyclerViewRefresh.visibility = VISIBLE
            recyclerViewRefresh.setBackgroundResource(refreshIconID)
            captureImage.visibility = VISIBLE
            // In screenshot mode, both cancel and refresh close the activity.
            cancel.visibility = VISIBLE

            cancel.setOnClickListener {
                finish()
            }

            captureImage.setContent {
                ActionBarShareIcon()
            }

            recyclerViewRefresh.setOnClickListener {
                finish()
            }

            captureOptions.setContent {
                ShareOptions({}, null, { option: ShareOptionsEnum, additionalItem: AdditionalShareScreenshotItems -> }, emptyList(), null)
            }
        } else {
            filter.visibility = GONE
            more.visibility = GONE
            done.visibility = GONE
            cancel.visibility = GONE
            tabbedDashboardIcon.visibility = GONE
            zdTabbedDashboardTabView?.visibility = GONE
            presenter.setDashboardSelectionTabViewShown(false)
            title.setOnClickListener { }

            // On smaller screens the title shows the current tab's name, falling back to the
            // dashboard name and then to an empty string. Large screens show the dashboard name,
            // since tabs there appear in their own tab view.
            title.text = if (!isLargeScreen()) presenter.getDashboard()?.currentTabDetails?.tabName ?: presenter.getDashboard()?.name ?: ""
            else presenter.getDashboard()?.name ?: ""
            if (presenter.getLayoutEditMode().value == true) {
                // INVISIBLE rather than GONE keeps the title's space in edit mode.
                title.visibility = INVISIBLE
                cancel.visibility = VISIBLE
                comment.visibility = INVISIBLE
                done.visibility = VISIBLE
            } else {
                title.visibility = VISIBLE
                val filterID = if (AppProperties.isNightMode()) R.drawable.filter_white
                else R.drawable.filter_black
                filter.setBackgroundResource(filterID)
                val filterCount = presenter.getZdFilterData().filters?.size ?: 0
                // The filter button appears only with at least one filter, in landscape, and
                // outside web view.
                filter.visibility = if (filterCount == 0 || !(AppDelegate.isLandscape()) || presenter.getShowAsWebView()) GONE else VISIBLE
                val moreID = if (AppProperties.isNightMode()) R.drawable.more_icon_white
                else R.drawable.more_icon_black
                more.setBackgroundResource(moreID)
                more.visibility = if (presenter.isGallery()) View.GONE else View.VISIBLE
                navigationBack.visibility = View.VISIBLE
                val drillIconID = if (AppProperties.isNightMode()) R.drawable.drill_list_down_white
                else R.drawable.drill_list_down_black
                tabbedDashboardIcon.setBackgroundResource(drillIconID)
                if (presenter.getDashboard()?.tabbedDashboard == true) {
                    // Large screens show the tab strip and record that it is shown. Other screens
                    // show only the drill icon that opens the tab options.
                    if (isLargeScreen()) {
                        zdTabbedDashboardTabView?.visibility = VISIBLE
                        presenter.setDashboardSelectionTabViewShown(true)
                    } else {
                        tabbedDashboardIcon.visibility = VISIBLE
                    }
                }
                title.setOnClickListener {
                    presenter.showhideTabOptionsModal(isLargeScreen())
                }
                tabbedDashboardIcon.setOnClickListener {
                    presenter.showhideTabOptionsModal(isLargeScreen())
                }
            }

            if (presenter.getShouldDisableCommentIcon()) {
                // In this state the icon is dimmed, and no click listener is attached here.
                comment.alpha = 0.5f
            } else {
                comment.setOnClickListener {
                    if (presenter.getZIAAPI() != null) presenter.getZIAAPI()?.openChatView()
                }
            }
            cancel.setOnClickListener {
                // Pending report edits are dropped and the edit flow is reset before edit mode is
                // turned off.
                presenter.discardChangesAllReports()
                LayoutEditInformationFlow.resetFlowInfo()
                presenter.setLayoutEditMode(false)
                binding.root.refreshDrawableState()
            }
            done.setOnClickListener {
                presenter.saveAllReportsAlert()
            }
            filter.setOnClickListener {
                filterTapped(filterListener)
            }
            more.setOnClickListener {
                presenter.openMoreOptions()
            }
            navigationBack.setOnClickListener {
                finish()
            }
        }
    }


    override fun validateErrorView() {
        val errorLayout = binding.errorLayout
        // The list stays visible even when the empty state is shown.
        recyclerView.visibility = VISIBLE
        // With web layouts enabled, emptiness is judged from webLayouts, otherwise from reports. A
        // missing dashboard or list does not count as empty.
        val isEmptyState = if (presenter.isDashboardWebLayoutEnabled()) presenter.getDashboard()?.webLayouts?.isEmpty() == true
        else presenter.getDashboard()?.reports?.isEmpty() == true
        if (isEmptyState && !presenter.getShowAsWebView()) {
            errorLayout.commonCompose.setContent {
                EmptyStateContent(this, isEmptyState)
            }
        } else {
            // Empty content clears any empty-state view set by an earlier call.
            errorLayout.commonCompose.setContent { }
        }
    }

    override fun widthResize(value: Float, reSizerPosition: ReSizerPosition) {
        // Only layout params of type zb1 are resized; any other type leaves the view untouched.
        val params = layoutEditView.layoutParams as? zb1 ?: return

        val resizedWidth = if (reSizerPosition == ReSizerPosition.TopLeft || reSizerPosition == ReSizerPosition.BottomLeft || reSizerPosition == ReSizerPosition.Left) {
            // Left-side handles keep the right edge fixed: the new width is the old width minus
            // the drag, and the start margin grows by the width lost. With width 300 and a drag of
            // +20, width becomes 280 and marginStart grows by 20. This reads params.width before
            // it is reassigned below, so the two must stay in this order.
            params.marginStart -= ((params.width - value).toInt() - params.width)
            (params.width - value).toInt()
        } else (params.width + value).toInt()

        params.width = resizedWidth
        layoutEditView.layoutParams = params
    }

    class CustomScrollListener(
        private val presenter: DashboardPresenter,
        private val layoutEditDelegate: DashboardViewResizeProtocol?
    ) : RecyclerView.OnScrollListener() {

        override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
            when (newState) {
                RecyclerView.SCROLL_STATE_DRAGGING -> {
                    presenter.isInScrollState().value = true
                }

                RecyclerView.SCROLL_STATE_IDLE -> {
                    val scrolledFarValue =
                        abs((recyclerView.layoutManager as? MyLayoutManager)?.getAnchorOffset()
                            ?: 0)
                    // At rest, an anchor offset within 8 pixels counts as not scrolled. A layout
                    // manager that is not MyLayoutManager gives offset 0, so the state is cleared.
                    if (scrolledFarValue <= 8) {
                        presenter.isInScrollState().value = false
                    } else {
                        presenter.isInScrollState().value = true
                    }
                }
            }
        }

        override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
            // The vertical scroll delta goes to the resize view, so it follows the content being
            // edited.
            layoutEditDelegate?.moveResizeView(dy)
        }
    }

    class LayoutWidthChangeListener(
        private val reSizerPosition: ReSizerPosition,
        private val resizeDelegate: DashboardViewResizeProtocol
    ) :
        View.OnTouchListener {
        private var initialX: Float = 0.0f

        // Forwards the horizontal drag since the last event to the resize delegate
        @SuppressLint("ClickableViewAccessibility")
        override fun onTouch(v: View?, event: MotionEvent?): Boolean {
            when (event?.action) {
                MotionEvent.ACTION_DOWN -> v?.let { initialX = event.rawX }
                MotionEvent.ACTION_MOVE -> {
                    // initialX is reset after every move, so each call passes only the step since
                    // the previous event, not the total since touch-down. Down at 100, then moves
                    // to 110 and 125, give 10 and then 15.
                    resizeDelegate.widthResize(event.rawX - initialX, reSizerPosition)
                    v?.let {
                        initialX = event.rawX
                    }
                }
                MotionEvent.ACTION_UP -> {
                    v?.performClick()
                    // The layout is saved only on ACTION_UP. Actions not handled here, cancel
                    // among them, return false and save nothing.
                    resizeDelegate.updateDashboardLayoutProperties(true, false)
                }
                else -> return false
            }
            return true
        }
    }

    class LayoutHeightChangeListener(
        private val reSizerPosition: ReSizerPosition,
        private val resizeDelegate: DashboardViewResizeProtocol
    ) :
        View.OnTouchListener {
        private var initialY: Float = 0.0f

        // Forwards the vertical drag since the last event to the resize delegate
        @SuppressLint("ClickableViewAccessibility")
        override fun onTouch(v: View?, event: MotionEvent?): Boolean {
            when (event?.action) {
                MotionEvent.ACTION_DOWN -> v?.let { initialY = event.rawY }
                MotionEvent.ACTION_MOVE -> {
                    // As with width, each move passes only the vertical step since the previous
                    // event.
                    resizeDelegate.heightResize(event.rawY - initialY, reSizerPosition)
                    v?.let {
                        initialY = event.rawY
                    }
                }
                MotionEvent.ACTION_UP -> {
                    v?.performClick()
                    resizeDelegate.updateDashboardLayoutProperties(false, true)
                }
                else -> return false
            }
            return true
        }

    }

    class LayoutWidthHeightChangeListener(
        private val reSizerPosition: ReSizerPosition,
        private val resizeDelegate: DashboardViewResizeProtocol
    ) :
        View.OnTouchListener {
        private var initialY: Float = 0.0f
        private var initialX: Float = 0.0f

        // Forwards the horizontal and vertical drag since the last event to the resize delegate
        @SuppressLint("ClickableViewAccessibility")
        override fun onTouch(v: View?, event: MotionEvent?): Boolean {
            when (event?.action) {
                MotionEvent.ACTION_DOWN -> v?.let {
                    initialX = event.rawX
                    initialY = event.rawY
                }
                MotionEvent.ACTION_MOVE -> {
                    // Width and height are resized from the same event, and both origins then move
                    // to this point.
                    resizeDelegate.widthResize(event.rawX - initialX, reSizerPosition)
                    resizeDelegate.heightResize(event.rawY - initialY, reSizerPosition)
                    v?.let {
                        initialX = event.rawX
                        initialY = event.rawY
                    }
                }
                MotionEvent.ACTION_UP -> {
                    v?.performClick()
                    // Both dimensions are saved once, when the finger lifts.
                    resizeDelegate.updateDashboardLayoutProperties(true, true)
                }
                else -> return false
            }
            return true
        }

    }
}
