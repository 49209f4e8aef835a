/*
 * Shows a table as a vertical list of rows, where each row hosts its own horizontal RecyclerView,
 * and keeps those rows scrolled together sideways. One touch listener and one scroll listener are
 * shared by every row: the touch listener records which row is under the finger, and the scroll
 * listener copies that row's horizontal movement to the other visible rows. It also keeps a
 * running scrollOffset, so a row that comes back on screen is placed at the same position. Binding
 * a row also drives paging: invalidateData decides whether to ask networkCallback for the next
 * rows or for earlier rows of the bottom section. scrollToBottom fetches the last 200-row page,
 * and sometimes the page before it.
 */
package com.zoho.dashboards.reportView

import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.zoho.dashboards.R
import com.zoho.dashboards.dataModals.TableData
import com.zoho.dashboards.databinding.TableRowBinding
import com.zoho.zdcommon.utils.Utils

class TableViewAdapter(
    var tableData: TableData,
    var parentRecyclerView: RecyclerView,
    private val dashboardHolder: View? = null,
    val tableViewResizeDelegate: TableViewResizeProtoCol?,
    val tableViewScrollDelegate: TableViewScrollProtocol?,
    val expandMode: Boolean,
    var isCommentPreview: Boolean = false,
    val networkCallback: NetworkCallback?,
    private val isFromDashboardView: Boolean = false
) : RecyclerView.Adapter<TableCellHolder>() {

    /**
     * Becomes true only inside scrollToBottom's first load callback; until then, scrolling upward
     * never starts a fetch in invalidateData.
     */
    private var handleScrollUpAction = false
    /**
     * The row that last received a touch; its fling is stopped when a different row is touched.
     */
    var lastTouchedRecyclerView: RecyclerView? = null
    /**
     * Sum of the touched row's horizontal dx, in pixels, shared by all rows and used to place rows
     * again when they are attached.
     */
    var scrollOffset = 0

    /**
     * Used when rowHeight is null or gives null for a position.
     */
    private val defaultHeight = Utils.convertDPtoPX(40.0).toInt()
    var isScrollToTopInProgress = false
    var isScrollToBottomInProgress = false
    /**
     * Set by the first bottom fetch; while true, later scrollToBottom calls skip the fetch and go
     * straight to the callback.
     */
    private var isScrolledToBottom = false
    private var isScrollingToTop = false
    private var previousPosition: Int = 0
    /**
     * Tag (row position) of the row under the finger, or -1 when the tag is not an Int.
     */
    var mTouchedRvTag = -1
    /**
     * Compose state, so composables that read these flags recompose when they change.
     */
    var isHorizontalScroll by mutableStateOf(false)
    var isRequestInProgress by mutableStateOf(false)

    private val touchListener = object : RecyclerView.OnItemTouchListener {
        override fun onInterceptTouchEvent(rv: RecyclerView, e: MotionEvent): Boolean {
            mTouchedRvTag = rv.tag as? Int ?: -1
            // Stopping the previously touched row keeps a leftover fling from moving it out of
            // step, since its scroll events are no longer passed on.
            if (lastTouchedRecyclerView !== rv) {
                lastTouchedRecyclerView?.stopScroll()
                lastTouchedRecyclerView = rv
            }
            // Never intercepts, so the row's RecyclerView still handles the gesture itself.
            return false
        }

        override fun onTouchEvent(rv: RecyclerView, e: MotionEvent) {
        }

        override fun onRequestDisallowInterceptTouchEvent(disallowIntercept: Boolean) {
        }
    }

    private val scrollListener = object : RecyclerView.OnScrollListener() {
        override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
            super.onScrolled(recyclerView, dx, dy)
            if (dx != 0) {
                isHorizontalScroll = true
            }
            else{
                isHorizontalScroll = false
            }
            // Only the row the user is driving passes its scroll on; rows moved by scroll() have
            // this listener removed while they move.
            if (recyclerView.tag == mTouchedRvTag) {
                scrollOffset += dx
                // The resize view follows the content only while a column is being resized
                // (columnIndex != -1); with a null delegate the safe call does nothing.
                if(tableViewResizeDelegate == null || tableViewResizeDelegate.columnIndex != -1){
                    tableViewResizeDelegate?.moveResizeView(dx = dx, dy = 0)
                }

                tableViewScrollDelegate?.horizontalScroll(scrollOffset)
                // Only rows that are currently laid out are moved; rows off screen catch up in
                // onViewAttachedToWindow through scrollOffset.
                repeat(parentRecyclerView.childCount) {
                    val childRecyclerView =
                        parentRecyclerView.getChildAt(it).findViewById<RecyclerView>(R.id.rowRecyclerView)
                    if (childRecyclerView != null) {
                        if (childRecyclerView.tag != recyclerView.tag) {
                            scroll(childRecyclerView, dx, dy)
                        }
                    }
                }
            }
        }

        // Scrolls a sibling row without re-triggering this listener
        private fun scroll(recyclerView: RecyclerView, dx: Int, dy: Int) {
            recyclerView.removeOnScrollListener(this)
            recyclerView.scrollBy(dx, dy)
            recyclerView.addOnScrollListener(this)
        }
    }

    override fun getItemCount(): Int {
        return tableData.rowDatas?.size ?: 0
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): TableCellHolder {
        val binding = TableRowBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return TableCellHolder(binding.root)
    }

    override fun onViewRecycled(holder: TableCellHolder) {
        super.onViewRecycled(holder)
        val binding = TableRowBinding.bind(holder.itemView)
        val recyclerView = binding.rowRecyclerView
        recyclerView.removeOnItemTouchListener(touchListener)
        recyclerView.removeOnScrollListener(scrollListener)
    }

    override fun onViewAttachedToWindow(holder: TableCellHolder) {
        super.onViewAttachedToWindow(holder)
        val binding = TableRowBinding.bind(holder.itemView)
        val recyclerView = binding.rowRecyclerView
        recyclerView.removeOnItemTouchListener(touchListener)
        recyclerView.removeOnScrollListener(scrollListener)
        (recyclerView.layoutManager as? LinearLayoutManager)?.scrollToPositionWithOffset(0, -scrollOffset)
        recyclerView.addOnItemTouchListener(touchListener)
        recyclerView.addOnScrollListener(scrollListener)
    }

    override fun onViewDetachedFromWindow(holder: TableCellHolder) {
        super.onViewDetachedFromWindow(holder)
        val binding = TableRowBinding.bind(holder.itemView)
        val recyclerView = binding.rowRecyclerView
        recyclerView.removeOnItemTouchListener(touchListener)
        recyclerView.removeOnScrollListener(scrollListener)
    }

    override fun onBindViewHolder(holder: TableCellHolder, position: Int) {
        val binding = TableRowBinding.bind(holder.itemView)
        val recyclerView = binding.rowRecyclerView
        recyclerView.layoutManager =
            TableRowLayoutManager(holder.itemView.context, expandMode)

        // A position with no row data binds as an empty row.
        val rowData = tableData.rowDatas?.getOrNull(position) ?: arrayListOf()
        val isEvenRow = position % 2 == 0
        // Sets the row height from tableData.rowHeight for this position, falling back to
        // defaultHeight.
        holder.itemView.layoutParams.height = tableData.rowHeight?.get(position) ?: defaultHeight
        recyclerView.adapter =
            TableViewRowAdapter(
                tableData,
                rowData,
                isEvenRow,
                position,
                dashboardHolder,
                tableViewResizeDelegate,
                holder.itemView,
                isCommentPreview
            )
        recyclerView.invalidate()
        // Tags hold the row position, which is what the listeners compare to tell rows apart.
        recyclerView.tag = position
        invalidateData(position)
    }

    private fun invalidateData(position: Int) {
        //updating bottomStartRow and bottomEndRow values if it is not initialized
        if (tableData.bottomStartRow == 0 && tableData.bottomEndRow == 0) {
            tableData.bottomStartRow = (tableData.totalRows / 200) * 200 + 1
            tableData.bottomEndRow = tableData.totalRows
        }
        // Scroll direction is inferred from the order in which positions are bound.
        isScrollingToTop = previousPosition > position
        previousPosition = position
        // The jump flags clear once binding reaches the last row (bottom) or row 0 (top).
        isScrollToBottomInProgress =
            if (isScrollToBottomInProgress && position != (tableData.rowDatas?.size ?: 0) - 1) true else false
        isScrollToTopInProgress =
            if (isScrollToTopInProgress && position != 0) true else false
        val remainingRowsToAddBeforeTheListEnd = (tableData.rowDatas?.size ?: 0) - position
        val actualRowEnd = tableData.actualRowEnd
        // True when this is not the last row and either it is exactly 50 before actualRowEnd or
        // fewer than 50 rows remain, with no jump to the bottom in progress; e.g. 200 loaded rows
        // and position 160 give 40 remaining, so a fetch starts.
        val eventTrackState =
            position != (tableData.rowDatas?.size ?: 0) - 1 && (position == actualRowEnd - 50 && !isScrollToBottomInProgress || remainingRowsToAddBeforeTheListEnd < 50 && !isScrollToBottomInProgress)
        if (isScrollingToTop) {
            // True when the bound position is fewer than 50 rows past actualRowEnd and the bottom
            // section starts after the loaded top range, leaving a gap to fill upward.
            val isBottomRowsFetched = position - tableData.actualRowEnd < 50 && tableData.bottomStartRow > tableData.endRow
            if(isBottomRowsFetched && !isRequestInProgress && !isScrollToTopInProgress && handleScrollUpAction){
                if(!isRequestInProgress){
                    val oldItemCount = tableData.rowDatas?.size?:0
                    val startRow = tableData.bottomStartRow
                    isRequestInProgress = true
                    networkCallback?.loadData(startRow, true){
                        isRequestInProgress = false
                        // New rows are announced at actualRowEnd as it was read before the
                        // request, counting how much rowDatas grew.
                        notifyItemRangeInserted(actualRowEnd, (tableData.rowDatas?.size
                            ?: 0) - oldItemCount)
                    }
                }
            }
        }
        else if(eventTrackState && !isRequestInProgress){
            // The next page starts right after the last loaded row and is fetched only if rows
            // remain on the server.
            val startRow = tableData.endRow+1
            val itemCount = tableData.rowDatas?.size?:0
            val isDataNotFetched = tableData.totalRows - tableData.endRow> 0
            if (isDataNotFetched) {
                isRequestInProgress = true
                // The dashboard view redraws everything; otherwise only the appended range is
                // announced.
                networkCallback?.loadData(startRow, isBottomToTop = false, returnBlock = {
                    isRequestInProgress = false
                    if(isFromDashboardView)
                        notifyDataSetChanged()
                    else
                        notifyItemRangeInserted(actualRowEnd, (tableData.rowDatas?.size
                            ?: 0) - itemCount)
                })
            }
        }
    }

    /**
     * Only sets the flag; invalidateData keeps it set, which blocks upward fetching, until
     * position 0 is bound.
     */
    fun scrollToTop() {
        isScrollToTopInProgress = true
    }

    fun scrollToBottom(onCompleteCallback: () -> Unit) {
        isScrollToBottomInProgress = true
        if (tableData.bottomStartRow == 0 && tableData.bottomEndRow == 0) {
            tableData.bottomStartRow = (tableData.totalRows / 200) * 200 + 1
            tableData.bottomEndRow = tableData.totalRows
        }

        val itemCount = tableData.rowDatas?.size ?: 0
        // Start of the last 200-row page; e.g. totalRows 1450 gives 1201.
        val bottomPaginationStart = (tableData.totalRows / 200) * 200 + 1

        // The bottom page counts as not fetched when bottomStartRow is that page's start but the
        // loaded startRow is not.
        val isBottomRowsNotFetched = (tableData.bottomStartRow == bottomPaginationStart) && (tableData.startRow != bottomPaginationStart)

        val isDataAvailableAtBottomToAppend = tableData.totalRows - itemCount > 0

        if (isBottomRowsNotFetched && !isScrolledToBottom && isDataAvailableAtBottomToAppend) {
            isRequestInProgress = true
            isScrolledToBottom = true
            val finalScrollRow = tableData.totalRows/200*200+1
            // notifyDataSetChanged runs as soon as this first request returns, even while the
            // second request below is still running.
            networkCallback?.loadData(finalScrollRow, isBottomToTop = false, isButtonTriggered = true, returnBlock = {
                isRequestInProgress = false
                handleScrollUpAction = true
                val startRow1 = finalScrollRow - 200
                if(tableData.totalRows%200 < 70 && startRow1> 200){
                    // A short last page (e.g. 1450 % 200 = 50 < 70) with the previous page
                    // starting above 200 also loads rows from 1001, bottom to top;
                    // onCompleteCallback then waits for this second load.
                    isRequestInProgress = true
                    val actualRowEnd = tableData.actualRowEnd
                    val size = tableData.rowDatas?.size?:0
                    networkCallback.loadData(startRow1, isBottomToTop = true, isButtonTriggered = true, returnBlock = {
                        onCompleteCallback()
                        isRequestInProgress = false
                        notifyItemRangeInserted(actualRowEnd, (tableData.rowDatas?.size ?: 0) - size)
                    })
                }
                else{
                    onCompleteCallback()
                }
                notifyDataSetChanged()
            })
        } else {
            // Nothing to fetch, so the caller is told at once.
            onCompleteCallback()
        }
    }
}
