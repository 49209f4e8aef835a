package com.zoho.dashboards.dashboardView.view

import android.graphics.Bitmap
import android.graphics.Canvas
import android.net.Uri
import android.os.Bundle
import android.util.Log
import android.view.View
import android.view.animation.AccelerateDecelerateInterpolator
import android.webkit.WebView
import android.widget.Button
import android.widget.ImageView
import android.widget.TextView
import androidx.activity.viewModels
import androidx.appcompat.widget.Toolbar
import androidx.compose.ui.platform.ComposeView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.ConstraintSet
import androidx.recyclerview.widget.ItemTouchHelper
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import androidx.transition.ChangeBounds
import androidx.transition.Transition
import androidx.transition.TransitionManager
import com.zoho.dashboards.common.AppProperties
import com.zoho.dashboards.common.BaseActivity
import com.zoho.dashboards.common.TooltipUtils
import com.zoho.dashboards.components.zdGlobalMore.ZDGlobalMoreViewActions
import com.zoho.dashboards.dashboardView.new_.NewDashboardViewAdapter
import com.zoho.dashboards.dashboardView.new_.ZDInteractiveViewHandler
import com.zoho.dashboards.dashboardView.presenter.DashboardPresenter
import com.zoho.dashboards.databinding.ActivityDashboardBinding
import com.zoho.dashboards.explorer.FolderMoreOptionAction
import java.io.File
import java.io.FileOutputStream
import androidx.constraintlayout.widget.ConstraintSet as ConstraintSetBuilder
import unnamed.ViewThemeModel

class DashboardActivity : BaseActivity(),
    DashboardViewProtocol, DashboardViewResizeProtocol, ZDGlobalMoreViewActions,
    FolderMoreOptionAction {

    /**
     * Scoped with viewModels, so the presenter keeps its state across configuration changes; the
     * factory supplies the application's apiService.
     */
    val presenter: DashboardPresenter by viewModels {
        DashboardPresenterFactory((application as BaseApplication).apiService)
    }
    private lateinit var dashboardContentView: ConstraintLayout
    private lateinit var recyclerView: RecyclerView
    private lateinit var quickFilterView: ComposeView
    private lateinit var tabListView: RecyclerView
    private lateinit var zdTabbedDashboardTabView: ComposeView
    private lateinit var composeView: ComposeView
    private lateinit var captureImage: ComposeView
    private lateinit var captureOptions: ComposeView
    private var resizeTopLeft: View? = null
    private var resizeTop: View? = null
    private var resizeTopRight: View? = null
    private var resizeLeft: View? = null
    private var resizeRight: View? = null
    private var resizeBottomLeft: View? = null
    private var resizeBottom: View? = null
    private var resizeBottomRight: View? = null
    lateinit var toolbar: Toolbar
    private lateinit var dashboardViewAdapter: DashboardViewAdapter
    private var newDashboardViewAdapter : NewDashboardViewAdapter? = null
    private var more: Button? = null
    private var layoutEditView: ConstraintLayout? = null
    private var webView: WebView? = null
    private lateinit var swipeContainer : SwipeRefreshLayout
    @JvmField
    var navigationBack: Button? = null
    @JvmField
    var tabbedDashboardIcon: ImageView? = null
    @JvmField
    var title: TextView? = null
    @JvmField
    var filter: Button? = null
    @JvmField
    var comment: Button? = null
    @JvmField
    var cancel: TextView? = null
    private var recyclerViewRefresh: Button? = null
    @JvmField
    var done: TextView? = null
    private var dashboardPreviewMode: Boolean = false
    private var binding: ActivityDashboardBinding? = null
    private var startupReady: Boolean = false
    private var dashboardReady: Boolean = false
    private var deferredThemeChange: Boolean = false
    private var pendingSavedState: Bundle? = null

    var viewThemeModal : ViewThemeModel = ViewThemeModel(AppProperties.isNightMode())

    private val tooltipUtils = TooltipUtils()
    private val itemTouchHelper: ItemTouchHelper by lazy {
        ItemTouchHelper(object : ItemTouchHelper.SimpleCallback(
            ItemTouchHelper.UP or ItemTouchHelper.DOWN, // Enable only up-down drag
            0 // Disable swipe
        ) {
            override fun onMove(
                recyclerView: RecyclerView,
                source: RecyclerView.ViewHolder,
                target: RecyclerView.ViewHolder
            ): Boolean {
                // Positions can be NO_POSITION while the adapter is mid-update, and such a move is
                // refused.
                val fromPos = source.adapterPosition
                val toPos = target.adapterPosition

                if (fromPos == RecyclerView.NO_POSITION || toPos == RecyclerView.NO_POSITION) {
                    return false
                }

                // The list is copied, swapped and reassigned, then notifyItemMoved lets the
                // RecyclerView animate the single move instead of rebinding everything.
                newDashboardViewAdapter?.run {
                    val listToSwap =
                        items.toMutableList()
                    listToSwap.swap(fromPos, toPos)
                    items = listToSwap
                    notifyItemMoved(fromPos, toPos)
                }
                // Returning true tells ItemTouchHelper the move was applied so dragging continues
                // from the new slot.
                return true
            }

            override fun clearView(recyclerView: RecyclerView, holder: RecyclerView.ViewHolder) {
                super.clearView(recyclerView, holder)
                holder.itemView.apply {
                    elevation = 0f // Reset elevation to normal
                }
                // Runs after the drop, once the dragged row has settled in its final position.
                updateDashboardListView()
                // Log tab order on drop
                newDashboardViewAdapter?.items?.forEachIndexed { index, item ->
                    Log.d("TAG", "onMove: ${item.reportProperties?.componentName} $index")

                }

            }

            override fun getSwipeThreshold(viewHolder: RecyclerView.ViewHolder): Float {
                return super.getSwipeThreshold(viewHolder)
            }

            override fun getMovementFlags(
                recyclerView: RecyclerView,
                viewHolder: RecyclerView.ViewHolder
            ): Int {
                // Check if the current view holder supports dragging
                val adapter = recyclerView.adapter as NewDashboardViewAdapter

                // Only tab-list rows can be picked up; every other view type returns no movement
                // flags.
                if (viewHolder.itemViewType != NewDashboardViewAdapter.TABBED_COMPONENT_TAB_LIST_TYPE) {
                    return 0 // Disable drag for this view type
                }

                // Reordering needs at least two items, so an empty or single-item list cannot be
                // dragged.
                val isDraggable = adapter.items.size>1
                return if (isDraggable) {
                    makeMovementFlags(ItemTouchHelper.UP or ItemTouchHelper.DOWN, 0)
                } else {
                    0 // Disable drag flags for unmovable items or if size == 0
                }
            }

            override fun onSwiped(viewHolder: RecyclerView.ViewHolder, direction: Int) {
                // Not used since swiping is disabled
            }


            override fun onSelectedChanged(viewHolder: RecyclerView.ViewHolder?, actionState: Int) {
                super.onSelectedChanged(viewHolder, actionState)
                // The raised elevation set here is undone in clearView when the drag ends.
                if (actionState == ItemTouchHelper.ACTION_STATE_DRAG) {
                    viewHolder?.itemView?.apply {
                        elevation = 8f // Add elevation during drag
                    }
                }
            }
        })
    }


    var zdInteractiveViewHandler: ZDInteractiveViewHandler? = null

    private fun captureVisibleRecyclerView(): Uri? {

        // Sizes come from the views' current measurements, so this must run after layout;
        // Bitmap.createBitmap throws when a width or height is zero.
        val toolbarBitmap = Bitmap.createBitmap(toolbar.width, toolbar.height, Bitmap.Config.ARGB_8888)
        val toolbarCanvas = Canvas(toolbarBitmap)
        toolbar.draw(toolbarCanvas)

        val recyclerViewBitmap = Bitmap.createBitmap(recyclerView.width, recyclerView.height, Bitmap.Config.ARGB_8888)
        val recyclerViewCanvas = Canvas(recyclerViewBitmap)
        recyclerView.draw(recyclerViewCanvas)

        // The output keeps the recycler view's width and stacks the toolbar above the list, so a
        // 1080x168 toolbar over a 1080x2000 list gives a 1080x2168 image with the list drawn from
        // y = 168.
        val combinedBitmap = Bitmap.createBitmap(recyclerView.width, toolbarBitmap.height + recyclerViewBitmap.height, Bitmap.Config.ARGB_8888)
        val combinedCanvas = Canvas(combinedBitmap)
        combinedCanvas.drawBitmap(toolbarBitmap, 0f, 0f, null)
        combinedCanvas.drawBitmap(recyclerViewBitmap, 0f, toolbarBitmap.height.toFloat(), null)

        // A file is written to the cache only when the dashboard has a name; otherwise the drawn
        // bitmaps are dropped and callers get null.
        return if (presenter.dashboard?.name != null) {
            // The millisecond timestamp gives each capture its own file name inside cacheDir.
            val displayName = "Screenshot_" + System.currentTimeMillis() + ".jpeg"
            val destFile = File(cacheDir, displayName)
            val out = FileOutputStream(destFile)
            combinedBitmap.compress(Bitmap.CompressFormat.PNG, 100, out)
            Uri.fromFile(destFile)
        }else {
            null
        }

    }
    /**
     * Deletes only .html files directly under cacheDir; subfolders and other cached files, such as
     * screenshots, are kept.
     */
    private fun clearHtmlFileCache() {
        val directory: File? = cacheDir
        //confirm the path exists and is a directory
        if (directory != null && directory.isDirectory()) {
            val children: Array<File> = directory.listFiles()
            for(file in children){
                if (file.isFile() && file.name.endsWith(".html"))
                    file.delete()
            }
        }
    }


    // Toggles the quick filter panel with an animated constraint change
    private fun filterTapped(onEnd: Transition.TransitionListener?) {
        // Taps are ignored during a refresh or while the dashboard is shown as a web view.
        if (presenter.refreshInProgress || presenter.showAsWebView == true) return
        val constraintSet = ConstraintSetBuilder()
        constraintSet.clone(dashboardContentView)
        // When the panel is shown, its bottom is pinned to the container's top so it slides up out
        // of view; otherwise its top is pinned there so it slides into view.
        if (presenter.filterViewShown == true) {
            constraintSet.clear(quickFilterView.id, ConstraintSet.TOP)
            constraintSet.connect(quickFilterView.id, ConstraintSet.BOTTOM, dashboardContentView.id, ConstraintSet.TOP)
        } else {
            constraintSet.clear(quickFilterView.id, ConstraintSet.BOTTOM)
            constraintSet.connect(quickFilterView.id, ConstraintSet.TOP , dashboardContentView.id, ConstraintSet.TOP)

        }
        val transition = ChangeBounds().apply {
            duration = 300
            interpolator = AccelerateDecelerateInterpolator()
            onEnd?.let(::addListener)
            // Only the recycler view's own bounds are animated, not its children.
            excludeChildren(recyclerView, true)
            addTarget(recyclerView)
        }

        TransitionManager.beginDelayedTransition(dashboardContentView, transition)
        constraintSet.applyTo(dashboardContentView)
        dashboardContentView.isEnabled = false
        // The flag flips after the constraints are applied, so the next tap takes the other
        // branch.
        presenter.filterViewShown = presenter.filterViewShown == false


    }

    /**
     * Does nothing unless the new adapter is attached.
     */
    private fun clearLayoutHeight() {
        if (recyclerView.adapter is NewDashboardViewAdapter) {
            (recyclerView.adapter as? NewDashboardViewAdapter)?.clearHeight()
        }

    }

}
