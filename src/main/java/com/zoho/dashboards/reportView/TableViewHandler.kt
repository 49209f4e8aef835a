/*
 * Drives an interactive table report: a vertical RecyclerView of rows, where each row's first
 * child is a horizontal RecyclerView of cells, plus an outlined overlay with drag handles for
 * resizing one column or one row, a custom horizontal scroll bar and a Compose scroll button. The
 * table adapter calls back into the handler through the resize and scroll protocols to show the
 * overlay, move it while the table scrolls and update the scroll bar. Dragging a handle runs
 * WidthChangeListener or HeightChangeListener, which write new sizes into the shared TableData
 * maps and resize the overlay. When the drag ends, they call back into the handler to re-align the
 * overlay and clear the pending-scroll flag. initializeReportView must run first, because every
 * lateinit view field is assigned there.
 */
package com.zoho.dashboards.reportView

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.MotionEvent
import android.view.View
import androidx.compose.ui.geometry.Offset
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.ConstraintSet
import androidx.core.view.children
import androidx.core.view.isInvisible
import androidx.core.view.isVisible
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.zoho.dashboards.R
import com.zoho.dashboards.common.AppProperties
import com.zoho.dashboards.common.BaseActivity
import com.zoho.dashboards.common.DrawableUtils
import com.zoho.dashboards.components.zdGlobalMore.TableScrollAction
import com.zoho.dashboards.dataModals.DashboardsChartType
import com.zoho.dashboards.dataModals.ReportProperties
import com.zoho.dashboards.dataModals.TableData
import com.zoho.dashboards.reportView.presenter.ReportPresenter
import com.zoho.dashboards.reportView.viewHandlers.ReportViewActivityToReportViewHandler
import com.zoho.dashboards.reportView.viewHandlers.ReportViewType
import com.zoho.zdcommon.utils.Utils
import java.util.Timer
import java.util.TimerTask
import kotlin.collections.getOrNull

/**
 * Handler for one table report view; the NAME_SHADOWING suppression covers the local `view` that
 * re-binds the nullable parameter in initializeReportView.
 */
@Suppress("NAME_SHADOWING")
class TableViewHandler(
    val activity: BaseActivity,
    var reportPresenter: ReportPresenter?,
    val tableData: TableData,
    val networkCallback: NetworkCallback
) :
    TableViewResizeProtoCol, TableViewScrollProtocol,
    ReportViewActivityToReportViewHandler, TableScrollAction {

    /**
     * Outer vertical list with one item per table row; the code expects each child to be a
     * ConstraintLayout whose first child is that row's horizontal cell list.
     */
    private lateinit var tableRecyclerView: RecyclerView
    /**
     * Stays null until initializeReportView builds it.
     */
    var tableAdapter: TableViewAdapter? = null
    /**
     * True while a programmatic scroll to a column or row is pending; set by scrollToColumn and
     * scrollToRow, and read by moveResizeView to stop shifting the overlay during that scroll.
     */
    private var flag = false
    /**
     * Parent layout whose ConstraintSet is cloned, edited and re-applied to position the overlay,
     * its handles and the scroll bar.
     */
    private lateinit var tableContainerView: ConstraintLayout
    /**
     * Column drag handle; addWithResizeView places it on the right of the overlay, or on its left
     * for the last column.
     */
    private lateinit var tableWidthResizeHolder: ConstraintLayout
    /**
     * The Rect and Corner children swap their square and 3dp-rounded backgrounds depending on
     * which side of the overlay the handle is placed.
     */
    private lateinit var tableWidthResizeHolderRect: View
    private lateinit var tableWidthResizeHolderCorner: View
    /**
     * Mode flags for the overlay; at most one is true, both are false once it is removed, and the
     * scroll-bar hide timer reads them to decide how to re-align it.
     */
    private var widthResize = false
    private var heightResize = false
    /**
     * Row drag handle; it sits below the overlay, or above it when the row index equals totalRows.
     */
    private lateinit var tableHeightResizeHolder: ConstraintLayout
    private lateinit var tableHeightResizeHolderRect: View
    private lateinit var tableHeightResizeHolderCorner: View
    /**
     * Outlined rectangle drawn over the column or row being resized; its start and top margins are
     * its position relative to the table's top-start corner.
     */
    private lateinit var resizeView: ConstraintLayout
    /**
     * Fallback column width (110dp) and row height (40dp) used when TableData stores no size; the
     * listeners below define the same values.
     */
    private val defaultWidth: Int = Utils.convertDPtoPX(110.0).toInt()
    private val defaultHeight: Int = Utils.convertDPtoPX(40.0).toInt()
    /**
     * Thin bar whose width and start margin are recomputed on every horizontal scroll, and which
     * fades out 650 ms after the last one.
     */
    lateinit var horizontalScrollBar: View
    /**
     * Sum of all column widths in px; 0 means not yet computed, and horizontalScroll fills it in
     * lazily.
     */
    private var horizontalScrollContentSize = 0
    /**
     * Replaced on every horizontal scroll, because a cancelled java.util.Timer cannot schedule new
     * tasks.
     */
    private var scrollBarTimer = Timer()
    /**
     * Column currently selected for resizing, or -1; it is reset to -1 when a row is selected, and
     * the reverse also holds.
     */
    override var columnIndex: Int = -1
    /**
     * Compose host for the scroll button.
     */
    private lateinit var tableScrollButton: ComposeView
    /**
     * Row currently selected for resizing, or -1.
     */
    override var rowIndex: Int = -1

    /**
     * Binds and styles every view, attaches the adapter, builds the Compose scroll button and
     * installs the scroll listener that keeps a row overlay aligned. It finally seeds the
     * presenter's history.
     */
    override fun initializeReportView(
        reportProperties: ReportProperties?,
        state: ReportViewState?,
        savedInstanceState: Bundle?,
        view: View?
    ) {
        // Falls back to the activity's view and returns early if neither exists, which leaves
        // every lateinit field unassigned.
        val view = view ?: activity.getView() ?: return
        // Set to true by vertical scrolling and reset to false by the lower scroll-button layer.
        val isVerticalScroll = mutableStateOf(false)
        // Each lookup uses !!, so a layout missing any of these ids fails here with a
        // NullPointerException.
        tableContainerView = view.findViewById(R.id.tableContainerView)!!
        tableRecyclerView = view.findViewById(R.id.tableRecyclerView)!!
        tableWidthResizeHolder = view.findViewById(R.id.tableWidthResizeHolder)!!
        tableWidthResizeHolderRect = view.findViewById(R.id.widthResizeBackgroundRect)!!
        tableWidthResizeHolderCorner = view.findViewById(R.id.widthResizeBackgroundCorners)!!
        tableHeightResizeHolder = view.findViewById(R.id.tableHeightResizeHolder)!!
        tableHeightResizeHolderRect = view.findViewById(R.id.heightResizeBackgroundRect)!!
        tableHeightResizeHolderCorner = view.findViewById(R.id.heightResizeBackgroundCorners)!!
        horizontalScrollBar = view.findViewById(R.id.horizontalScrollBar)!!
        // Default handle styling: the Rect part is square and the Corner part has 3dp corners;
        // addWithResizeView and addHeightResizeView swap these per placement.
        tableWidthResizeHolderRect.background =
            DrawableUtils.getDrawable(strokeWidthInPx = null, strokeColor = null, fillColor = AppProperties.filterSliderHighLightColor, cornerRadiusInDp = null)
        tableWidthResizeHolderCorner.background =
            DrawableUtils.getDrawable(
                strokeWidthInPx = null, strokeColor = null, fillColor = AppProperties.filterSliderHighLightColor,
                cornerRadiusInDp = 3.0
            )
        tableHeightResizeHolderRect.background =
            DrawableUtils.getDrawable(strokeWidthInPx = null, strokeColor = null, fillColor = AppProperties.filterSliderHighLightColor, cornerRadiusInDp = null)
        tableHeightResizeHolderCorner.background =
            DrawableUtils.getDrawable(
                strokeWidthInPx = null, strokeColor = null, fillColor = AppProperties.filterSliderHighLightColor,
                cornerRadiusInDp = 3.0
            )
        horizontalScrollBar.background =
            DrawableUtils.getDrawable(
                strokeWidthInPx = null, strokeColor = null, fillColor = AppProperties.tableScrollColor,
                cornerRadiusInDp = 3.0
            )
        // Outline only, with a 2px stroke and no fill, so the cells under the overlay stay
        // readable.
        resizeView = view.findViewById(R.id.tableResizerView)!!
        resizeView.background = DrawableUtils.getDrawable(
            strokeWidthInPx = 2.0,
            strokeColor = AppProperties.filterSliderHighLightColor, fillColor = null, cornerRadiusInDp = null
        )
        tableRecyclerView.layoutManager =
            LinearLayoutManager(activity, RecyclerView.VERTICAL, false)
        // tableData is non-nullable, so the let block always runs. This handler is passed in two
        // callback positions, and comment-preview mode falls back to false when there is no
        // presenter.
        tableAdapter = tableData?.let {
            TableViewAdapter(
                it, tableRecyclerView, null, this, this,
                true, reportPresenter?.isCommentPreview ?: false,
                networkCallback = networkCallback
            )
        }
        tableRecyclerView.adapter = tableAdapter
        tableScrollButton = view.findViewById(R.id.tableScrollButton)!!
        // Stacks a swipe icon and two TableScrollButton layers, all centered on the same point.
        tableScrollButton.setContent {
            androidx.constraintlayout.compose.ConstraintLayout {
                val (scrollButton, progressBar, progressBarOnTop) = createRefs()

                // Whether the top layer currently shows its progress bar.
                val (isOpen, setIsOpen) = remember {
                    mutableStateOf(false)
                }

                // Icon tinted with the report background colour on a circle of the text colour,
                // with 7.5dp of padding around the 25dp image.
                Image(
                    painter = painterResource(id = R.drawable.ic_table_swipe),
                    contentDescription = "Table Scroll Button",
                    colorFilter = ColorFilter.tint(color = Color(AppProperties.reportViewBackgroundColor)),
                    modifier = Modifier
                        .constrainAs(scrollButton) {
                            centerTo(parent)
                        }
                        .clip(RoundedCornerShape(150.dp))
                        .background(Color(AppProperties.textColor))
                        .padding(7.5.dp)
                        .size(25.dp)
                )

                // Base layer with a permanent 5dp bar; its state callback only clears
                // isVerticalScroll.
                TableScrollButton(modifier = Modifier.constrainAs(progressBar) {
                    centerTo(parent)
                },
                    barSize = 5.dp,
                    animationTime = 300,
                    buttonSize = 25.dp,
                    progressColor = Color(AppProperties.textColor),
                    indicatorColor = Color.Transparent,
                    supportColor = Color.Transparent,
                    tableRecyclerView = {
                        tableRecyclerView
                    },
                    actionListener = this@TableViewHandler,
                    changeState = {
                        isVerticalScroll.value = false
                    })
                // Top layer whose bar is 0dp until its callback reports true; a false report
                // closes it after a delay instead of at once.
                TableScrollButton(
                    modifier = Modifier.constrainAs(progressBarOnTop) {
                        centerTo(parent)
                    },
                    barSize = if (isOpen) 5.dp else 0.dp,
                    animationTime = 300,
                    buttonSize = 25.dp,
                    progressColor = Color(AppProperties.textColor),
                    indicatorColor = Color.Transparent,
                    supportColor = Color.Transparent,
                    tableRecyclerView = {
                        tableRecyclerView
                    },
                    actionListener = this@TableViewHandler,
                    changeState = {
                        if (!it) {
                            // The close is posted to the main looper 2000 ms later and is not
                            // cancelled by a later true.
                            Handler(Looper.getMainLooper()).postDelayed({
                                setIsOpen(false)
                            }, 2000)
                        } else {
                            setIsOpen(true)
                        }
                    }
                )
            }
        }
        tableScrollButton.isVisible = true
        // True while the outer list is being dragged or is settling after a fling.
        var isScrolling = false
        tableRecyclerView.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                super.onScrolled(recyclerView, dx, dy)
                // Any vertical movement marks the table as vertically scrolled.
                if (dy != 0) {
                    isVerticalScroll.value = true
                }
                // Only a row overlay follows vertical scrolling: for example, dy = 30 moves a top
                // margin of 100 to 70, and a margin that goes below 0 hides the overlay.
                if (rowIndex != -1) {
                    moveResizeView(0, dy)
                }
            }

            override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                super.onScrollStateChanged(recyclerView, newState)
                isScrolling =
                    (newState == RecyclerView.SCROLL_STATE_DRAGGING || newState == RecyclerView.SCROLL_STATE_SETTLING)
            }
        })
        // Only forces the adapter to rebind every row.
        setObservers()
        // Seeds history with an Initial state only once, when the presenter has none and
        // properties were passed in.
        if (reportPresenter?.history == null && reportProperties != null) {
            reportPresenter?.history = History(
                ReportViewState(
                    reportProperties = reportProperties,
                    operation = ReportViewState.Operation.Initial
                )
            )
        }
    }

    private fun setObservers() {
        tableAdapter?.notifyDataSetChanged()
    }

    fun onCreate() {

    }

    override fun onResume() {

    }

    override fun onStart() {

    }

    override fun onPause() {

    }

    override fun onStop() {

    }

    /**
     * Drops all stored column widths and row heights from the shared TableData, so later layouts
     * use the defaults.
     */
    override fun onDestroy() {
        tableData.rowHeight?.clear()
        tableData.columnWidth?.clear()
    }

    fun onSaveInstanceState(outState: Bundle) {
        //do nothing
    }

    override fun getViewType(): ReportViewType {
        return ReportViewType.TABLE
    }

    /**
     * Scrolls the last attached row's cell list to the column; -1 only clears the pending flag.
     * Before scrolling, that list's tag is stored in the adapter's mTouchedRvTag, or -1 if the tag
     * is not an Int.
     */
    override fun scrollToColumn(index: Int) {
        flag = index != -1
        if (flag) {
            val mLastPosition = tableRecyclerView.getChildAt(tableRecyclerView.childCount - 1)
            if (mLastPosition != null) {
                (tableRecyclerView.adapter as? TableViewAdapter)?.let { adapter ->
                    ((mLastPosition as? ConstraintLayout)?.getChildAt(0) as? RecyclerView)?.let {
                        adapter.mTouchedRvTag = it.tag as? Int ?: -1
                    }
                }
                ((mLastPosition as? ConstraintLayout)?.getChildAt(0) as? RecyclerView)?.smoothScrollToPosition(
                    index
                )
            }
        }
    }

    /**
     * Smooth-scrolls the outer list to the row; -1 only clears the pending flag.
     */
    override fun scrollToRow(index: Int) {
        flag = index != -1
        if (flag) {
            tableRecyclerView.smoothScrollToPosition(index)
        }
    }


    /**
     * Re-aligns the overlay with the current on-screen position of the selected column or row. The
     * first row list whose item count equals columnCount supplies the cell x, and the outer list
     * supplies the row y. If that child is not attached, the old margin is kept.
     */
    override fun updateResizeView() {
        val layoutParams =
            resizeView.layoutParams as? ConstraintLayout.LayoutParams
                ?: return
        if (columnIndex != -1) {
            for (view in tableRecyclerView.children) {
                val child = ((view as? ConstraintLayout)?.getChildAt(0) as? RecyclerView)
                    ?: continue
                // Rows whose cell count differs from columnCount are skipped, so the x is measured
                // from a full-width row.
                if (child.adapter?.itemCount == tableData.columnCount) {
                    layoutParams.marginStart = child.children.firstOrNull { view ->
                        child.getChildAdapterPosition(view) == columnIndex
                    }?.x?.toInt() ?: layoutParams.marginStart
                    break
                }
            }
        }
        if (rowIndex != -1) {
            layoutParams.topMargin = (tableRecyclerView.children.find { view ->
                tableRecyclerView.getChildAdapterPosition(view) == rowIndex
            }?.y
                ?: layoutParams.topMargin).toInt()
        }
        resizeView.layoutParams = layoutParams
        // A column scrolled partly off the left (for example, x = -50) gives a negative margin,
        // and the overlay is hidden rather than drawn off-edge.
        if (layoutParams.marginStart < 0 || layoutParams.topMargin < 0) {
            removeResizeView()
        }
    }

    /**
     * Shifts the overlay opposite to the scroll delta so it stays over its column or row, and
     * hides it once either margin goes negative.
     */
    override fun moveResizeView(x: Int, y: Int) {
        val layoutParams =
            resizeView.layoutParams as? ConstraintLayout.LayoutParams
                ?: return
        // During a programmatic scroll, the move is ignored when no column is selected, or when
        // the overlay's right edge sits at the table's right edge (for example, margin 200 + width
        // 150 = table width 350).
        if (flag) {
            if (columnIndex == -1) {
                return
            } else if (layoutParams.marginStart + layoutParams.width == tableRecyclerView.width) {
                return
            }
        }
        layoutParams.marginStart = layoutParams.marginStart - x
        layoutParams.topMargin = layoutParams.topMargin - y
        resizeView.layoutParams = layoutParams
        if (layoutParams.marginStart < 0 || layoutParams.topMargin < 0) {
            removeResizeView()
        }
    }

    /**
     * Shows the column overlay at start offset x. A negative x means the column starts off the
     * left edge, so the last attached row list is first scrolled by x and the layout is delayed
     * 100 ms to let that scroll happen.
     */
    override fun addWithResizeView(x: Float, index: Int) {
        this.widthResize = true
        this.heightResize = false
        var delay: Long = 0
        if (x < 0) {
            delay = 100
            tableRecyclerView.getChildAt(tableRecyclerView.childCount - 1)?.let {
                (tableRecyclerView.adapter as? TableViewAdapter)?.let { adapter ->
                    ((it as? ConstraintLayout)?.getChildAt(0) as? RecyclerView)?.let { child ->
                        adapter.mTouchedRvTag = child.tag as? Int ?: -1
                    }
                }
                ((it as? ConstraintLayout)?.getChildAt(0) as? RecyclerView)?.scrollBy(
                    x.toInt(),
                    0
                )
            }
        }
        // Runs after the delay: it picks the stored or default width and a height equal to the
        // whole content, capped at the visible table height. For example, content of 2000 px in an
        // 800 px table gives 800.
        tableContainerView.postDelayed({
            resizeView.isVisible = true
            tableWidthResizeHolder.isVisible = true
            tableHeightResizeHolder.isInvisible = true
            var width = defaultWidth
            tableData.columnWidth?.get(index)?.let {
                width = it
            }
            var height = tableRecyclerView.computeVerticalScrollRange()
            if (height > tableRecyclerView.height) {
                height = tableRecyclerView.height
            }
            // Gives the handle a click listener, which makes it clickable; the lambda's value is
            // discarded.
            tableWidthResizeHolder.setOnClickListener { true }
            columnIndex = index
            rowIndex = -1
            // The drag listener needs the presenter's reportProperties; without them the touch
            // listener is set to null, and the handle cannot be dragged.
            val listener =
                reportPresenter?.run {
                    reportProperties?.let {
                        WidthChangeListener(
                            it,
                            tableRecyclerView,
                            resizeView,
                            this@TableViewHandler
                        )
                    }
                }

            tableWidthResizeHolder.setOnTouchListener(
                listener
            )
            // Cloning keeps every other view's constraints; only the overlay and handle entries
            // are rewritten below.
            val constraintSet = ConstraintSet()
            constraintSet.clone(tableContainerView)
            constraintSet.setMargin(
                resizeView.id,
                ConstraintSet.START,
                x.toInt()
            )
            constraintSet.setMargin(resizeView.id, ConstraintSet.TOP, 0)
            constraintSet.constrainWidth(resizeView.id, width)
            constraintSet.constrainHeight(resizeView.id, height)
            constraintSet.connect(
                resizeView.id,
                ConstraintSet.TOP,
                tableRecyclerView.id,
                ConstraintSet.TOP
            )
            constraintSet.connect(
                resizeView.id,
                ConstraintSet.BOTTOM,
                tableRecyclerView.id,
                ConstraintSet.BOTTOM
            )
            constraintSet.connect(
                resizeView.id,
                ConstraintSet.START,
                tableRecyclerView.id,
                ConstraintSet.START
            )
            constraintSet.clear(resizeView.id, ConstraintSet.END)

            // For the last column, the handle is attached to the overlay's left side and the
            // rounded and square backgrounds swap; WidthChangeListener inverts the drag direction
            // for that same column.
            if (tableData.columnCount - 1 == index) {
                tableWidthResizeHolderRect.background = DrawableUtils.getDrawable(
                    strokeWidthInPx = null, strokeColor = null, fillColor = AppProperties.filterSliderHighLightColor,
                    cornerRadiusInDp = 3.0
                )
                tableWidthResizeHolderCorner.background = DrawableUtils.getDrawable(
                    strokeWidthInPx = null, strokeColor = null, fillColor = AppProperties.filterSliderHighLightColor, cornerRadiusInDp = null
                )
                constraintSet.connect(
                    tableWidthResizeHolder.id,
                    ConstraintSet.TOP,
                    resizeView.id,
                    ConstraintSet.TOP
                )
                constraintSet.connect(
                    tableWidthResizeHolder.id,
                    ConstraintSet.BOTTOM,
                    resizeView.id,
                    ConstraintSet.BOTTOM
                )
                constraintSet.connect(
                    tableWidthResizeHolder.id,
                    ConstraintSet.END,
                    resizeView.id,
                    ConstraintSet.START
                )
                constraintSet.clear(tableWidthResizeHolder.id, ConstraintSet.START)
            } else {
                tableWidthResizeHolderRect.background =
                    DrawableUtils.getDrawable(strokeWidthInPx = null, strokeColor = null, fillColor = AppProperties.filterSliderHighLightColor, cornerRadiusInDp = null)
                tableWidthResizeHolderCorner.background =
                    DrawableUtils.getDrawable(
                        strokeWidthInPx = null, strokeColor = null, fillColor = AppProperties.filterSliderHighLightColor,
                        cornerRadiusInDp = 3.0
                    )
                constraintSet.connect(
                    tableWidthResizeHolder.id,
                    ConstraintSet.TOP,
                    resizeView.id,
                    ConstraintSet.TOP
                )
                constraintSet.connect(
                    tableWidthResizeHolder.id,
                    ConstraintSet.BOTTOM,
                    resizeView.id,
                    ConstraintSet.BOTTOM
                )
                constraintSet.connect(
                    tableWidthResizeHolder.id,
                    ConstraintSet.START,
                    resizeView.id,
                    ConstraintSet.END
                )
                constraintSet.clear(tableWidthResizeHolder.id, ConstraintSet.END)
            }
            constraintSet.applyTo(tableContainerView)

        }, delay)
    }

    /**
     * Shows the row overlay at top offset y; a negative y first scrolls the outer list by y and
     * waits 300 ms.
     */
    override fun addHeightResizeView(y: Float, index: Int) {
        widthResize = false
        heightResize = true
        var delay: Long = 0
        if (y < 0) {
            tableRecyclerView.scrollBy(0, y.toInt())
            delay = 3 * 100
        }
        tableContainerView.postDelayed({
            // The overlay width is the sum of the row's cell widths, using the default for missing
            // entries and capped at the table width. For example, 200 + 330 + 330 = 860 in a 720
            // px table gives 720; an unknown row gives 0.
            val width = (tableData.rowDatas?.getOrNull(index)?.size ?: 0).let { columnCount ->
                (0 until columnCount).fold(0) { acc, columnIndex ->
                    acc + (tableData.columnWidth?.get(columnIndex) ?: defaultWidth)
                }
            }.run {
                if (this > tableRecyclerView.width) {
                    tableRecyclerView.width
                } else {
                    this
                }
            }
            // Stored row height, or the 40dp default.
            var height = defaultHeight
            tableData.rowHeight?.get(index)?.let {
                height = it
            }
            resizeView.isVisible = true
            tableWidthResizeHolder.isInvisible = true
            tableHeightResizeHolder.isVisible = true
            tableWidthResizeHolder.setOnClickListener { true }
            columnIndex = -1
            rowIndex = index
            // Unlike the column case, the row drag listener is always installed, because it needs
            // only tableData.
            tableHeightResizeHolder.setOnTouchListener(
                HeightChangeListener(
                    tableData,
                    tableRecyclerView,
                    resizeView,
                    this
                )
            )
            val constraintSet = ConstraintSet()
            constraintSet.clone(tableContainerView)
            // Only the top is connected and the bottom is cleared, so the top margin alone sets
            // the vertical position.
            constraintSet.setMargin(resizeView.id, ConstraintSet.START, 0)
            constraintSet.setMargin(
                resizeView.id,
                ConstraintSet.TOP,
                y.toInt()
            )
            constraintSet.constrainWidth(resizeView.id, width)
            constraintSet.constrainHeight(resizeView.id, height)
            constraintSet.connect(
                resizeView.id,
                ConstraintSet.TOP,
                tableRecyclerView.id,
                ConstraintSet.TOP
            )
            constraintSet.connect(
                resizeView.id,
                ConstraintSet.START,
                tableRecyclerView.id,
                ConstraintSet.START
            )
            constraintSet.clear(resizeView.id, ConstraintSet.END)
            constraintSet.clear(resizeView.id, ConstraintSet.BOTTOM)

            // When the index equals totalRows, the handle goes above the overlay and
            // HeightChangeListener inverts the drag for that index; every other row gets the
            // handle below.
            if (tableData.totalRows == index) {
                tableHeightResizeHolderRect.background = DrawableUtils.getDrawable(
                    strokeWidthInPx = null, strokeColor = null, fillColor = AppProperties.filterSliderHighLightColor,
                    cornerRadiusInDp = 3.0
                )
                tableHeightResizeHolderCorner.background = DrawableUtils.getDrawable(
                    strokeWidthInPx = null, strokeColor = null, fillColor = AppProperties.filterSliderHighLightColor, cornerRadiusInDp = null
                )
                constraintSet.connect(
                    tableHeightResizeHolder.id,
                    ConstraintSet.BOTTOM,
                    resizeView.id,
                    ConstraintSet.TOP
                )
                constraintSet.connect(
                    tableHeightResizeHolder.id,
                    ConstraintSet.END,
                    resizeView.id,
                    ConstraintSet.END
                )
                constraintSet.connect(
                    tableHeightResizeHolder.id,
                    ConstraintSet.START,
                    resizeView.id,
                    ConstraintSet.START
                )
                constraintSet.clear(tableHeightResizeHolder.id, ConstraintSet.TOP)
            } else {
                tableHeightResizeHolderRect.background =
                    DrawableUtils.getDrawable(strokeWidthInPx = null, strokeColor = null, fillColor = AppProperties.filterSliderHighLightColor, cornerRadiusInDp = null)
                tableHeightResizeHolderCorner.background =
                    DrawableUtils.getDrawable(
                        strokeWidthInPx = null, strokeColor = null, fillColor = AppProperties.filterSliderHighLightColor,
                        cornerRadiusInDp = 3.0
                    )
                constraintSet.connect(
                    tableHeightResizeHolder.id,
                    ConstraintSet.TOP,
                    resizeView.id,
                    ConstraintSet.BOTTOM
                )
                constraintSet.connect(
                    tableHeightResizeHolder.id,
                    ConstraintSet.END,
                    resizeView.id,
                    ConstraintSet.END
                )
                constraintSet.connect(
                    tableHeightResizeHolder.id,
                    ConstraintSet.START,
                    resizeView.id,
                    ConstraintSet.START
                )
                constraintSet.clear(tableHeightResizeHolder.id, ConstraintSet.BOTTOM)
            }
            constraintSet.applyTo(tableContainerView)

        }, delay)
    }

    /**
     * Hides the overlay and both handles and clears both modes; columnIndex and rowIndex keep
     * their last values.
     */
    override fun removeResizeView() {
        resizeView.isInvisible = true
        tableWidthResizeHolder.isInvisible = true
        tableHeightResizeHolder.isInvisible = true
        widthResize = false
        heightResize = false
    }

    /**
     * Rebuilds the total content width; for example, widths [200, none, 150, none] with a 330 px
     * default give 1010.
     */
    override fun computeHorizontalScrollContentSize() {
        horizontalScrollContentSize = 0
        for (i in 0 until tableData.columnCount) {
            tableData.columnWidth?.get(i)?.let { width ->
                horizontalScrollContentSize += width
            } ?: kotlin.run {
                horizontalScrollContentSize += defaultWidth
            }
        }
    }

    /**
     * Positions the custom scroll bar from the horizontal offset. The bar width fraction is
     * visible width ÷ content width, and its start margin is that same share of the offset. For
     * example, with a 1000 px table and 4000 px of content, an offset of 1000 gives a 25% bar
     * starting at 250 px.
     */
    override fun horizontalScroll(offset: Int) {

        // An offset of 0 leaves the bar unchanged and schedules no hide.
        if (offset == 0) {
            return
        }

        // Fades the bar in; it is marked visible only when the fade ends.
        if (horizontalScrollBar.isInvisible) {
            horizontalScrollBar.animate().alpha(1.0f).setDuration(100)
                .setListener(object : AnimatorListenerAdapter() {

                    override fun onAnimationEnd(animation: Animator) {
                        super.onAnimationEnd(animation)
                        horizontalScrollBar.isVisible = true
                    }
                })

        }
        // Computed lazily; WidthChangeListener recomputes it after each column drag so the bar
        // ratio follows new widths.
        if (horizontalScrollContentSize == 0) {
            computeHorizontalScrollContentSize()
        }
        // Cancelling the previous task means only the last scroll event's hide runs, 650 ms after
        // scrolling stops.
        scrollBarTimer.cancel()
        val barWidth = (tableRecyclerView.width.toFloat() / horizontalScrollContentSize)
        val movePercent = (offset.toDouble() / horizontalScrollContentSize)
        val constraintSet = ConstraintSet()
        constraintSet.clone(tableContainerView)
        constraintSet.constrainPercentWidth(horizontalScrollBar.id, barWidth)
        constraintSet.setMargin(
            horizontalScrollBar.id,
            ConstraintSet.START,
            (movePercent * tableRecyclerView.width).toInt()
        )
        constraintSet.applyTo(tableContainerView)
        scrollBarTimer = Timer()
        scrollBarTimer.schedule(object : TimerTask() {
            override fun run() {
                // TimerTask runs on the timer's own thread, so all view changes are posted to the
                // UI thread.
                activity.runOnUiThread {
                    horizontalScrollBar.animate().alpha(0.0f).setDuration(100)
                        .setListener(object : AnimatorListenerAdapter() {
                            override fun onAnimationEnd(animation: Animator) {
                                super.onAnimationEnd(animation)
                                horizontalScrollBar.isInvisible = true
                            }
                        })
                    // Once scrolling pauses, a visible handle is re-aligned from the real cell
                    // positions; otherwise the overlay is shifted by the stored size of the
                    // selected column or row.
                    if (widthResize) {
                        if (tableWidthResizeHolder.isVisible) {
                            updateResizeView()
                        } else {
                            tableData.columnWidth?.get(columnIndex)?.let {
                                moveResizeView(it, 0)
                            }
                        }
                    } else if (heightResize) {
                        if (tableHeightResizeHolder.isVisible) {
                            updateResizeView()
                        } else {
                            tableData.rowHeight?.get(rowIndex)?.let {
                                moveResizeView(0, it)
                            }
                        }
                    }
                }
            }

        }, 650)

    }

    /**
     * Resets the adapter's cell lists to their first column, then jumps the outer list to the
     * first row.
     */
    override fun topScrollSelection() {
        (tableRecyclerView.adapter as? TableViewAdapter)?.let {
            it.scrollToTop()
        }
        tableRecyclerView.scrollToPosition(0)
    }

    /**
     * The outer list jumps to the last row only inside the adapter's completion callback, after
     * its cell lists are moved.
     */
    override fun bottomScrollSelection() {
        (tableRecyclerView.adapter as? TableViewAdapter)?.let {
            it.scrollToBottom {
                tableRecyclerView.scrollToPosition((tableData.rowDatas?.size ?: 0) - 1)
            }
        }
    }

    override fun leftScrollSelection() {
        scrollToColumn(0)
    }

    override fun rightScrollSelection() {
        // Passes columnCount, one past the last index, as the target column.
        scrollToColumn(tableData.columnCount)
    }

    override fun changeChartType(toChartType: DashboardsChartType) {
        // Do nothing for now
    }

    override fun filterTapped() {
        // Do nothing for now
    }

    override fun moreTapped(offset: Offset) {
        // Do nothing for now
    }

    override fun undo() {
        // Do nothing for now
    }

    override fun cancel() {
        // Do nothing for now
    }

    override fun save() {
        // Do nothing for now
    }

    /**
     * Touch handler for the column handle. Each move adds the finger's x delta since the previous
     * event to the column's stored width, with a minimum of 50dp, and resizes the overlay to
     * match. On release, it recomputes content width, redraws the table and schedules the overlay
     * to be re-aligned.
     */
    class WidthChangeListener(
        val reportProperties: ReportProperties,
        private val tableRecyclerView: RecyclerView,
        private val resizeView: ConstraintLayout,
        private val tableViewResizeDelegate: TableViewResizeProtoCol?
    ) : View.OnTouchListener {

        /**
         * Raw screen x of the previous event; raw coordinates keep deltas correct while the handle
         * itself moves with the overlay.
         */
        private var initialX = 0f
        private val defaultWidth: Int = Utils.convertDPtoPX(110.0).toInt()
        private val minWidth: Int = Utils.convertDPtoPX(50.0).toInt()

        override fun onTouch(v: View?, event: MotionEvent?): Boolean {
            // Actions other than down, move and up, such as cancel, return false and trigger no
            // redraw.
            when (event?.action) {
                MotionEvent.ACTION_DOWN -> {
                    v?.let {
                        // Remember where we started (for dragging)
                        initialX = event.rawX
                    }
                }
                MotionEvent.ACTION_MOVE -> {
                    // The delta is taken before initialX is updated; for example, a down at 500
                    // and a move to 520 resize by +20, and the next delta starts from 520.
                    widthResize(event.rawX - initialX)
                    v?.let {
                        initialX = event.rawX
                    }
                }
                MotionEvent.ACTION_UP -> {
                    // performClick keeps accessibility click handling in step with the consumed
                    // touch.
                    v?.performClick()
                    updateView()
                    // For the last column, which grows to the left, the table is scrolled back to
                    // it 200 ms after release so the widened column stays in view.
                    if (reportProperties.reportData?.tableData?.columnCount?.minus(1)
                        == tableViewResizeDelegate?.columnIndex
                    ) {
                        Handler().postDelayed({
                            tableViewResizeDelegate?.columnIndex?.let {
                                tableViewResizeDelegate?.scrollToColumn(it)
                            }
                        }, 200)
                    }
                    // At 400 ms the overlay is re-aligned to the re-bound cells, and
                    // scrollToColumn(-1) clears the pending flag so moveResizeView tracks scrolls
                    // again.
                    Handler().postDelayed({
                        tableViewResizeDelegate?.updateResizeView()
                        tableViewResizeDelegate?.scrollToColumn(-1)
                    }, 400)
                }
                else -> return false
            }
            return true
        }

        /**
         * The new width is the previous width (or the default) plus the delta, and the last column
         * subtracts the delta because its handle sits on the left. For example, 300 px dragged +20
         * gives 320, while the last column dragged -20 also gives 320; anything below minWidth is
         * stored as minWidth.
         */
        private fun widthResize(areaGiveByUser: Float) {
            val myColumnIndex = tableViewResizeDelegate?.columnIndex ?: return
            val tableData = reportProperties.reportData?.tableData ?: return
            val prevWidth =
                tableData.columnWidth?.get(myColumnIndex)

            if (prevWidth != null) {
                var newWidth = prevWidth + areaGiveByUser
                if ((reportProperties.reportData?.tableData?.columnCount
                        ?: 0) - 1 == myColumnIndex
                ) {
                    newWidth = prevWidth - areaGiveByUser
                }
                if (newWidth < minWidth) {
                    tableData.columnWidth?.set(
                        myColumnIndex,
                        minWidth
                    )
                } else {
                    tableData.columnWidth?.set(
                        myColumnIndex,
                        newWidth.toInt()
                    )
                }
            } else {
                var newWidth = defaultWidth + areaGiveByUser
                if ((reportProperties.reportData?.tableData?.columnCount
                        ?: 0) - 1 == myColumnIndex
                ) {
                    newWidth = defaultWidth - areaGiveByUser
                }
                if (newWidth < minWidth) {
                    tableData.columnWidth?.set(
                        myColumnIndex,
                        minWidth
                    )
                } else {
                    tableData.columnWidth?.set(
                        myColumnIndex,
                        newWidth.toInt()
                    )
                }

            }

            // The overlay takes the stored width. For the last column, its start margin moves by
            // the growth so the right edge stays put: 300 → 320 moves a margin of 400 to 380,
            // keeping the edge at 700.
            val layoutParams =
                resizeView.layoutParams as? ConstraintLayout.LayoutParams
                    ?: return
            tableData.columnWidth?.get(myColumnIndex)?.let {
                if ((reportProperties.reportData?.tableData?.columnCount ?: 0) -
                    1 == myColumnIndex
                ) {
                    layoutParams.marginStart -= it - layoutParams.width
                }
                layoutParams.width = it
            }

            resizeView.layoutParams = layoutParams
        }

        /**
         * Recomputes the scroll content width before rebinding, so the scroll bar uses the new
         * total.
         */
        private fun updateView() {
            tableViewResizeDelegate?.computeHorizontalScrollContentSize()
            tableRecyclerView.adapter?.notifyDataSetChanged()
        }

    }

    /**
     * Touch handler for the row handle. It works like WidthChangeListener, but changes the stored
     * row height, uses the 40dp default as its minimum, and calls scrollToRow instead of
     * scrollToColumn.
     */
    class HeightChangeListener(
        val tableData: TableData,
        private val tableRecyclerView: RecyclerView,
        private val resizeView: ConstraintLayout,
        private val tableViewResizeDelegate: TableViewResizeProtoCol?
    ) : View.OnTouchListener {

        private var initialY = 0f

        /**
         * Serves both as the fallback height and as the smallest height a drag can store.
         */
        private val defaultHeight: Int = Utils.convertDPtoPX(40.0).toInt()

        override fun onTouch(v: View?, event: MotionEvent?): Boolean {
            when (event?.action) {
                MotionEvent.ACTION_DOWN -> {
                    v?.let {
                        // Remember where we started (for dragging)
                        initialY = event.rawY
                    }
                }
                MotionEvent.ACTION_MOVE -> {
                    heightResize(event.rawY - initialY)
                    v?.let {
                        initialY = event.rawY
                    }
                }
                MotionEvent.ACTION_UP -> {
                    v?.performClick()
                    updateView()
                    // The delayed scroll-back applies when rowIndex equals the last index of
                    // rowDatas, which is a different test from the totalRows check used for
                    // inverting the drag.
                    if (tableData.rowDatas?.size?.minus(1) == tableViewResizeDelegate?.rowIndex
                    ) {
                        Handler().postDelayed({
                            tableViewResizeDelegate?.rowIndex?.let {
                                tableViewResizeDelegate?.scrollToRow(it)
                            }
                        }, 200)
                    }
                    // 400 ms after release the overlay is re-aligned, and scrollToRow(-1) clears
                    // the pending flag.
                    Handler().postDelayed({
                        tableViewResizeDelegate?.updateResizeView()
                        tableViewResizeDelegate?.scrollToRow(-1)
                    }, 400)
                }
                else -> return false
            }
            return true
        }

        /**
         * For example, a stored 120 px dragged +15 gives 135. When the index equals totalRows the
         * delta is subtracted, and any result under defaultHeight is stored as defaultHeight.
         */
        private fun heightResize(areaGiveByUser: Float) {
            val myRowIndex = tableViewResizeDelegate?.rowIndex ?: return
            val prevHeight = tableData.rowHeight?.get(myRowIndex)

            if (prevHeight != null) {
                var newHeight = prevHeight + areaGiveByUser
                if (tableData.totalRows == myRowIndex) {
                    newHeight = prevHeight - areaGiveByUser
                }
                if (newHeight < defaultHeight) {
                    tableData.rowHeight?.set(myRowIndex, defaultHeight)
                } else {
                    tableData.rowHeight?.set(myRowIndex, newHeight.toInt())
                }
            } else {
                var newHeight = defaultHeight + areaGiveByUser
                if (tableData.totalRows == myRowIndex) {
                    newHeight = defaultHeight - areaGiveByUser
                }
                if (newHeight < defaultHeight) {
                    tableData.rowHeight?.set(myRowIndex, defaultHeight)
                } else {
                    tableData.rowHeight?.set(myRowIndex, newHeight.toInt())
                }

            }

            val layoutParams =
                resizeView.layoutParams as? ConstraintLayout.LayoutParams
                    ?: return
            // When the drag is inverted, the top margin moves by the growth so the overlay's
            // bottom edge stays fixed while it grows upward.
            tableData.rowHeight?.get(myRowIndex)?.let {
                if (tableData.totalRows == myRowIndex) {
                    layoutParams.topMargin -= it - layoutParams.height
                }
                layoutParams.height = it
            }

            resizeView.layoutParams = layoutParams
        }

        /**
         * Only rebinds rows; unlike the width listener, it leaves the horizontal content size
         * alone.
         */
        private fun updateView() {
            tableRecyclerView.adapter?.notifyDataSetChanged()
        }

    }
}
