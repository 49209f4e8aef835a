/*
 * Lays out one row of a table as a horizontal list of cells. Each cell takes its width from the
 * table's column widths, and a merged cell adds up the widths of every column it spans. Its height
 * comes from the row height. Borders are drawn from each cell's border type, and recycled cells
 * are cleared first because binding only turns borders on. When no dashboard holder is given, a
 * touch listener records where a press started. A long press then uses that point to ask the
 * resize delegate for a column-width handle on row 0, or a row-height handle on other rows.
 */
package com.zoho.dashboards.reportView

import android.graphics.Typeface
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.zoho.dashboards.common.AppProperties
import com.zoho.dashboards.dataModals.CellBorderType
import com.zoho.dashboards.dataModals.CellProperty
import com.zoho.dashboards.dataModals.TableData
import com.zoho.dashboards.dataModals.Textalignment
import com.zoho.dashboards.databinding.TableCellViewBinding
import com.zoho.zdcommon.utils.Utils

class TableViewRowAdapter(
    var tableData: TableData,
    private var rowData:ArrayList<CellProperty>,
    private val isEven:Boolean,
    private val row:Int,
    private val dashboardHolder: View? = null,
    private val tableViewResizeDelegate: TableViewResizeProtoCol? = null,
    private val rowRecyclerView: View,
    val isCommentPreview : Boolean
    ):RecyclerView.Adapter<TableCellHolder>() {

    /**
     * Written on ACTION_DOWN by the touch listener and read later by the long-click listener, so
     * the long press uses the point where that press began.
     */
    private var lastTouchDownX: Float = 0f
    private var lastTouchDownY: Float = 0f
    /**
     * Fallback sizes, used when the table has no stored width for a column or no stored height for
     * a row.
     */
    private val defaultWidth = Utils.convertDPtoPX(110.0).toInt()
    private val defaultHeight = Utils.convertDPtoPX(40.0).toInt()
    override fun getItemCount(): Int {
        return rowData.size
    }

    // Column index of the cell at position, counting merged cells by the columns they span
    private fun columnIndexOf(position: Int): Int {
        // Example: spans of 2, 0 and 3 give position 2 the index 2 + 1 = 3, because a cell with no
        // sub-columns counts as one column.
        var index = 0
        for (i in 0 until position) {
            val span = rowData.getOrNull(i)?.subSetIndeces?.size ?: 0
            index += if (span > 0) span else 1
        }
        return index
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): TableCellHolder {
        val binding = TableCellViewBinding.inflate(LayoutInflater.from(parent.context),parent,false)
        binding.leftBorder.setBackgroundColor(AppProperties.tableCellBorderColor)
        binding.topBorder.setBackgroundColor(AppProperties.tableCellBorderColor)
        binding.rightBorder.setBackgroundColor(AppProperties.tableCellBorderColor)
        binding.bottomBorder.setBackgroundColor(AppProperties.tableCellBorderColor)
        return TableCellHolder(binding.root)
    }

    override fun onViewRecycled(holder: TableCellHolder) {
        super.onViewRecycled(holder)
        val binding = TableCellViewBinding.bind(holder.itemView)
        resetView(binding)
    }
    /**
     * Binding only makes borders visible and never hides them, so a reused holder must be reset
     * here or it would keep the previous cell's borders and icons.
     */
    private fun resetView(binding:TableCellViewBinding){
        binding.textView.text =""
        binding.iconTextLeft.visibility = View.GONE
        binding.iconTextRight.visibility = View.GONE
        binding.iconTextCenter.visibility =  View.GONE
        binding.textView.setTextColor(AppProperties.textColor)
        binding.textView.typeface = Typeface.DEFAULT
        binding.leftBorder.visibility = View.INVISIBLE
        binding.topBorder.visibility = View.INVISIBLE
        binding.rightBorder.visibility = View.INVISIBLE
        binding.bottomBorder.visibility = View.INVISIBLE
    }

    override fun onBindViewHolder(holder: TableCellHolder, position: Int) {
        val binding = TableCellViewBinding.bind(holder.itemView)
        var align:Textalignment? = Textalignment.Left
        // Rows below tableHeaderCount are header rows and always start centered; other rows use
        // the column's alignment, defaulting to Center. A cell's own alignment, when it has one,
        // overrides either choice below.
        align = if((tableData?.tableHeaderCount ?: 0) > row ) Textalignment.Center else
            tableData?.columnAlign?.getOrNull(columnIndexOf(position)) ?: Textalignment.Center
        var cellWidth = 0
        val rowHeightData = rowData.getOrNull(position)
        if(rowHeightData != null){
            tableData?.let { data ->
                if(rowHeightData.subSetIndeces.size > 0) {
                    // A merged cell's width is the sum of its spanned columns; for example,
                    // sub-columns 2 and 3 with widths 100 and 120 give 220 px.
                    for(index in rowHeightData.subSetIndeces) {
                        cellWidth += data.columnWidth[index] ?: defaultWidth
                    }
                } else {
                    cellWidth = data.columnWidth[columnIndexOf(position)] ?: defaultWidth
                }
                holder.itemView.layoutParams.width = cellWidth
                val cellHeight = data.rowHeight[row] ?: defaultHeight
                holder.itemView.layoutParams.height = cellHeight
                rowHeightData.alignment.let {
                    if (it != null) {
                        align = it
                    }
                }
            }
            // Integer division caps the text at whole lines that fit, e.g. a 120 px cell with 40
            // px lines allows 3 lines.
            binding.textView.maxLines = holder.itemView.layoutParams.height / binding.textView.lineHeight
            holder.getLabel(rowHeightData,align ?: Textalignment.Left,isEven)
            configureBorders(holder=holder,cellObject=rowHeightData,position=position)
            holder.itemView.invalidate()
        }
        // Touch tracking and resizing are set up only when no dashboard holder is given; otherwise
        // a tap is simply passed on to that holder.
        if(dashboardHolder == null) {
            holder.itemView.setOnTouchListener { _, event ->
                if (event.actionMasked == MotionEvent.ACTION_DOWN) {
                    lastTouchDownX = event.x
                    lastTouchDownY = event.y
                }
                // Returning false leaves the event unconsumed, so click and long-click handling
                // still happen.
                false
            }
            holder.itemView.isLongClickable = true
            if(!isCommentPreview) {
                holder.itemView.setOnLongClickListener {
                    // Row 0 offers column-width resizing; every other row offers height resizing
                    // for this row.
                    if (row == 0) {
                        val data = rowData.getOrNull(position)
                        if (data != null && it != null) {
                            var additionalWidth = 0f
                            // Column index of this cell, counting merged cells by the columns they span
                            var currentViewIndex = 0
                            for (i in 0 until position) {
                                val itemViewTypeData = rowData.getOrNull(i)?.subSetIndeces
                                currentViewIndex += if (rowData.getOrNull(i) == null || itemViewTypeData == null || itemViewTypeData.size == 0) {
                                    1
                                } else {
                                    rowData.getOrNull(i)?.subSetIndeces?.size ?: 1
                                }
                            }
                            var nextViewIndex = currentViewIndex
                            // Starts from the cell's left edge within the row; the widths of the
                            // columns the press passes over are added to it below.
                            additionalWidth = it.x
                            if (data.subSetIndeces.size > 0) {
                                // For a merged cell, pick the sub-column under the last touch point
                                nextViewIndex =
                                    currentViewIndex + (lastTouchDownX / (it.width / data.subSetIndeces.size)).toInt()
                                // arr holds the running right edge of each sub-column, relative to
                                // the cell. The first edge past the touch point picks the
                                // sub-column. With widths 100 and 150, arr is [100, 250], so a
                                // touch at 130 selects the second sub-column. A touch beyond every
                                // edge keeps the even-split estimate above.
                                val arr = ArrayList<Int>()
                                var currentPositionWidth = 0
                                for (i in currentViewIndex until currentViewIndex + data.subSetIndeces.size) {
                                    tableData?.let { data ->
                                        currentPositionWidth += data.columnWidth[i] ?: defaultWidth
                                        arr.add(currentPositionWidth)
                                    }
                                }
                                var index = 0
                                for (i in arr) {
                                    index++
                                    if (lastTouchDownX < i) {
                                        nextViewIndex = currentViewIndex + index - 1
                                        break
                                    }
                                }

                            }
                            // Adds the widths of the columns before the chosen one. For example,
                            // it.x = 300 with column 3 at 100 px and nextViewIndex 4 gives 400,
                            // the left edge of column 4.
                            for (i in currentViewIndex until nextViewIndex) {
                                tableData?.let { data ->
                                    additionalWidth += (data.columnWidth[i] ?: defaultWidth).toFloat()
                                }
                            }
                            tableViewResizeDelegate?.addWithResizeView(
                                additionalWidth, nextViewIndex
                            )
                        }
                    } else {
                        if (it != null) {
                            tableViewResizeDelegate?.addHeightResizeView(rowRecyclerView.y, row)
                        }
                    }
                    true
                }
            }
        }
        // A tap forwards the click to the dashboard holder, if any, and dismisses any open resize
        // handle.
        holder.itemView.setOnClickListener {
            dashboardHolder?.callOnClick()
            tableViewResizeDelegate?.removeResizeView()
        }

    }
    /**
     * Types A, C and F draw a right border, and types C, D, E and F draw a bottom border. The top
     * border is drawn only on row 0 and the left border only on the first cell, so neighbouring
     * cells don't draw the same edge twice. Any other type adds no border.
     */
    private fun configureBorders(holder: TableCellHolder,cellObject:CellProperty,position: Int){
        val binding = TableCellViewBinding.bind(holder.itemView)
        if (cellObject.borderType == CellBorderType.A) {
            binding.rightBorder.visibility = View.VISIBLE
            if(row == 0) binding.topBorder.visibility = View.VISIBLE
            if(position == 0) binding.leftBorder.visibility = View.VISIBLE
        } else if (cellObject.borderType == CellBorderType.E ) {
            binding.bottomBorder.visibility = View.VISIBLE
            if(row == 0) binding.topBorder.visibility = View.VISIBLE
            if(position == 0) binding.leftBorder.visibility = View.VISIBLE
        }else if (cellObject.borderType == CellBorderType.C) {
            binding.rightBorder.visibility = View.VISIBLE
            binding.bottomBorder.visibility = View.VISIBLE
            if(row == 0) binding.topBorder.visibility = View.VISIBLE
            if(position == 0) binding.leftBorder.visibility = View.VISIBLE
        }else if (cellObject.borderType == CellBorderType.D) {
            binding.bottomBorder.visibility = View.VISIBLE
            if(row == 0) binding.topBorder.visibility = View.VISIBLE
            if(position == 0) binding.leftBorder.visibility = View.VISIBLE
        }else if (cellObject.borderType == CellBorderType.F) {
            binding.rightBorder.visibility = View.VISIBLE
            binding.bottomBorder.visibility = View.VISIBLE
            if(row == 0) binding.topBorder.visibility = View.VISIBLE
            if(position == 0) binding.leftBorder.visibility = View.VISIBLE
        }
    }
}
