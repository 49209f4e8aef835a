/*
 * Binds the rows of a chart tooltip from presenter.mapTooltipData, choosing one of five row
 * layouts from the entry-selection flag, the orientation, whether the chart is an axis chart, and
 * the geo legend state. In entry-selection mode, one row hosts a nested RecyclerView backed by
 * EntryTooltipViewAdapter. On landscape axis charts that row's width is built from measured label
 * and value text. Otherwise each row shows one label, value and colour icon, dimmed and struck
 * through when its index is in disabledIndices. Taps toggle indices at once and queue them, and a
 * 650 ms timer restarted by each tap reports the whole batch to the presenter on the main thread.
 */
package com.zoho.dashboards.reportView

import android.content.res.Resources
import android.graphics.Color
import android.graphics.Paint
import android.graphics.drawable.Drawable
import android.os.Handler
import android.os.Looper
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.zoho.dashboards.R
import com.zoho.dashboards.app.ZDAppSetup
import com.zoho.dashboards.common.AppDelegate
import com.zoho.dashboards.common.AppProperties
import com.zoho.dashboards.common.ChartUserData
import com.zoho.dashboards.common.DrawableUtils
import com.zoho.dashboards.common.MapUtils
import com.zoho.dashboards.common.TooltipUtils
import com.zoho.dashboards.common.chartUserData
import com.zoho.dashboards.customViews.CustomViewHolder
import com.zoho.dashboards.dataModals.DashboardsChartType
import com.zoho.dashboards.reportView.presenter.ReportPresenter

import java.util.Timer
import java.util.TimerTask

import kotlin.math.max

import androidx.recyclerview.widget.ListAdapter
import com.zoho.dashboards.reportView.presenter.TooltipDataDiffModel

/**
 * ListAdapter over TooltipDataDiffModel whose binding reads the presenter's shared mapTooltipData
 * by position rather than the submitted list items, and writes tap toggles back into its
 * disabledIndices.
 */
class TooltipViewAdapter(var presenter: ReportPresenter) : ListAdapter<TooltipDataDiffModel, CustomViewHolder>(TooltipDiffCallback()) {

    /**
     * Cancelled and replaced on every tap, so only the last tap of a burst schedules the flush.
     */
    private var tapOnTooltipTimer = Timer()
    /**
     * True from the first tap of a burst until the flush runs; it lets further taps through while
     * the chart reports an animation in progress.
     */
    private var animationSetCalled = false
    /**
     * Pending positions re-enabled or disabled since the last flush; a position is in at most one
     * list, and a tap that undoes an earlier pending tap removes it instead.
     */
    private var enableIndex = arrayListOf<Int>()
    private var disableIndex = arrayListOf<Int>()
    /**
     * Upper bound in pixels for tooltip widths; starts at 720 dp and is overwritten in
     * onCreateViewHolder from the current screen width.
     */
    private var parentWidth = (720.0 * Resources.getSystem().displayMetrics.density).toInt()
    /**
     * Section widths snap to either this or minSectionWidth, never a value in between; all these
     * sizes are dp converted to pixels with the system density.
     */
    private val maxSectionWidth = (220.0 * Resources.getSystem().displayMetrics.density).toInt()
    private val minSectionWidth = (150.0 * Resources.getSystem().displayMetrics.density).toInt()
    private val colorHolderWidth = (30.0 * Resources.getSystem().displayMetrics.density).toInt()
    private val extraSpacing = (20.0 * Resources.getSystem().displayMetrics.density).toInt()

    override fun getItemId(position: Int): Long {
        // In entry-selection mode every position reports the same fixed id; otherwise the position
        // itself is the id.
        return if(presenter.mapTooltipData.entrySelection) { 250000 } else {position.toLong() }
    }

    // View types: 0 landscape entry selection, 1 entry selection, 2 landscape item,
    // 3 default item, 4 map item without legend info
    override fun getItemViewType(position: Int): Int {
        // Entry selection takes precedence over the geo check, so a geo chart in entry selection
        // still gets type 0 or 1.
        return if(presenter.mapTooltipData.entrySelection) {
            if (AppDelegate.isLandscape && presenter.isAxisChart()) {
                0
            } else {
                1
            }
        } else if (presenter.chartType.isGeoChart) {
            if (!presenter.mapTooltipData.isMapLegendVisible) {
                4
            } else {
                3
            }
        } else {
            if (AppDelegate.isLandscape && presenter.isAxisChart()) {
                2
            } else {
                3
            }
        }
    }

    /**
     * Starts by clearing the start margin, since recycled holders may carry margins from an
     * earlier binding.
     */
    override fun onBindViewHolder(holder: CustomViewHolder, position: Int) {
        val lp = holder.itemView.layoutParams as? RecyclerView.LayoutParams
        if (lp != null) {
            lp.setMarginStart(0)
        }
        if (lp != null) {
            holder.itemView.layoutParams = lp
        }
        val tooltipLabel: TextView? = holder.itemView.findViewById(R.id.tooltipLabel)
        val tooltipValue: TextView? = holder.itemView.findViewById(R.id.tooltipValue)
        if (presenter.mapTooltipData.entrySelection) {
            // Reset to visible because a previous bind of this holder may have left it INVISIBLE.
            holder.itemView.visibility = View.VISIBLE
            if (AppDelegate.isLandscape) {
                if (presenter.isAxisChart()) {
                    var tooltipWidth: Int
                    val labelsSize = presenter.mapTooltipData.tooltipLabels.size
                    val maxTrackingView =
                        TextView(AppDelegate.getInstance()).apply {
                            textSize = 12f
                            maxLines = 1
                            typeface = ZDAppSetup.getRegularStyle(context)
                            text = presenter.mapTooltipData.totalLabel
                        }
                    // MeasureSpec 0 is UNSPECIFIED with size 0, so measuredWidth is the natural
                    // single-line width of the text at 12sp.
                    maxTrackingView.measure(0, 0)
                    val labelTrackingWidth=maxTrackingView.measuredWidth;
                    maxTrackingView.text = presenter.mapTooltipData.totalValue
                    maxTrackingView.measure(0, 0)
                    val valueTrackingWidth=maxTrackingView.measuredWidth;
                    // Fixed leading section for the total: the wider of label and value plus
                    // spacing, e.g. at density 2 a 200 px label gives 240, which is below 300 px
                    // and so becomes minSectionWidth.
                    tooltipWidth = max(labelTrackingWidth,valueTrackingWidth)+extraSpacing
                    tooltipWidth = if(tooltipWidth>= minSectionWidth) { maxSectionWidth } else { minSectionWidth }
                    val divider = holder.itemView.findViewById<View>(R.id.tooltipFixedView) as ConstraintLayout
                    val fixedViewParams = divider.layoutParams
                    fixedViewParams.width = tooltipWidth
                    divider.layoutParams = fixedViewParams
                    // Adds one snapped section per label, e.g. at density 2 three labels of 300 px
                    // each after a 300 px total give 1200; once the sum passes parentWidth it is
                    // clamped to parentWidth and the loop stops.
                    for (x in 0 until labelsSize) {
                        val dotMaxTrackingView = TextView(AppDelegate.getInstance()).apply {
                            textSize = 12f
                            maxLines = 1
                            typeface = ZDAppSetup.getRegularStyle(context)
                        }
                        dotMaxTrackingView.text = presenter.mapTooltipData.tooltipLabels.getOrNull(x).orEmpty()
                        dotMaxTrackingView.measure(0, 0)
                        val labelTrackingWidth=dotMaxTrackingView.measuredWidth;
                        dotMaxTrackingView.text = presenter.mapTooltipData.tooltipValues.getOrNull(x).orEmpty()
                        dotMaxTrackingView.measure(0, 0)
                        val valueTrackingWidth=dotMaxTrackingView.measuredWidth;
                        var sectionWidth: Int
                        // Only positions that have a colour reserve room for the colour dot beside
                        // the label.
                        if(x<presenter.mapTooltipData.tooltipColors.size){
                            sectionWidth = max(labelTrackingWidth+colorHolderWidth,valueTrackingWidth)+extraSpacing
                        } else{
                            sectionWidth = max(labelTrackingWidth,valueTrackingWidth)+extraSpacing
                        }
                        sectionWidth = if(sectionWidth>= minSectionWidth) { maxSectionWidth } else { minSectionWidth }
                        tooltipWidth += sectionWidth
                        // With parentWidth 1536 px (density 2, screenWidthDp 800), a running total
                        // of 1640 is cut to 1536 and the remaining labels are not measured.
                        if (tooltipWidth > parentWidth) {
                            tooltipWidth = parentWidth
                            break
                        }
                    }
                    val params = holder.itemView.layoutParams
                    params.width = tooltipWidth
                    holder.itemView.layoutParams = params
                    // The row stays visible only when the summed width reached the parentWidth
                    // cap; any narrower total leaves it INVISIBLE.
                    if(params.width != parentWidth) {
                        holder.itemView.visibility = View.INVISIBLE
                    }
                    tooltipLabel?.text = presenter.mapTooltipData.totalLabel
                    tooltipValue?.text = presenter.mapTooltipData.totalValue
                    val backgroundstrokeColor = if(AppProperties.isNightMode) {
                        Color.parseColor("#C7C7C7")
                    } else {
                        Color.parseColor("#444444")
                    }
                    val itemViewBackground = DrawableUtils.getDrawable(
                        strokeWidthInPx = 0.5, strokeColor = backgroundstrokeColor,
                        fillColor = Color.parseColor("#444444"), cornerRadiusInDp = 3.0
                    )
                    holder.itemView.background = itemViewBackground
                    val roundedView: View? = holder.itemView.findViewById(R.id.roundedView)
                    roundedView?.background = DrawableUtils.getDrawable(
                                strokeWidthInPx = null, strokeColor = null,
                                fillColor = Color.parseColor("#C7C7C7"),cornerRadiusInDp = 3.0
                            )
                    val recyclerView: RecyclerView? =
                        holder.itemView.findViewById(R.id.selectionLandscapeRecyclerView)
                    // The nested list scrolls horizontally and gets a new EntryTooltipViewAdapter
                    // on every bind.
                    recyclerView?.run {
                        layoutManager = LinearLayoutManager(holder.itemView.context, LinearLayoutManager.HORIZONTAL, false)
                        adapter = EntryTooltipViewAdapter(this@TooltipViewAdapter.presenter)
                    }
                } else {
                    val recyclerView: RecyclerView? =
                        holder.itemView.findViewById(R.id.entryTooltipRecyclerView)
                    // Portrait or non-axis entry selection uses a vertical nested list that fills
                    // the row width and wraps its height.
                    recyclerView?.run {
                        layoutManager = LinearLayoutManager(holder.itemView.context)
                        layoutParams = LinearLayout.LayoutParams(
                            LinearLayout.LayoutParams.MATCH_PARENT,
                            LinearLayout.LayoutParams.WRAP_CONTENT
                        )
                        adapter = EntryTooltipViewAdapter(this@TooltipViewAdapter.presenter)
                    }
                }
            } else {
                val recyclerView: RecyclerView? =
                    holder.itemView.findViewById(R.id.entryTooltipRecyclerView)
                recyclerView?.run {
                    layoutManager = LinearLayoutManager(holder.itemView.context)
                    layoutParams = LinearLayout.LayoutParams(
                        LinearLayout.LayoutParams.MATCH_PARENT,
                        LinearLayout.LayoutParams.WRAP_CONTENT
                    )
                    adapter = EntryTooltipViewAdapter(this@TooltipViewAdapter.presenter)
                }
            }
        } else {
            if (presenter.chartType.isGeoChart) {
                // Geo tooltips draw text in the inverted text colour.
                val color = AppProperties.invertedTextColor
                tooltipLabel?.setTextColor(color)
                tooltipValue?.setTextColor(color)
            }
            val colorHolder: ImageView? = holder.itemView.findViewById(R.id.tooltipColorHolder)
            if (AppDelegate.isLandscape && presenter.isAxisChart()) {
                val params = holder.itemView.layoutParams
                // Landscape axis rows are a quarter of parentWidth wide, e.g. 1536 / 4 = 384 px.
                params.width = parentWidth / 4
                holder.itemView.layoutParams = params
                // The non-null assertion throws if the inflated layout has no
                // entryTooltipSectionDivider.
                val divider :View= holder.itemView.findViewById(R.id.entryTooltipSectionDivider)!!
                divider.visibility = View.INVISIBLE
            }
            // For geo charts whose legend is hidden (view type 4), label and value text are left
            // as inflated.
            if (presenter.mapTooltipData.isMapLegendVisible || !presenter.chartType.isGeoChart) {
                presenter.mapTooltipData.tooltipLabels.getOrNull(position)?.let {
                    tooltipLabel?.text = it
                    tooltipLabel?.alpha = 1F
                    colorHolder?.alpha = 1F
                    // The strike-through flag is set or cleared explicitly because a recycled view
                    // may still carry the state of another position.
                    if (presenter.mapTooltipData.disabledIndices.contains(position)) {
                        tooltipLabel?.alpha = 0.2F
                        colorHolder?.alpha = 0.2F
                        tooltipLabel?.run {
                            paintFlags = paintFlags or Paint.STRIKE_THRU_TEXT_FLAG
                        }
                    } else {
                        tooltipLabel?.run {
                            paintFlags = paintFlags and Paint.STRIKE_THRU_TEXT_FLAG.inv()
                        }
                    }
                }
                presenter.mapTooltipData.tooltipValues.getOrNull(position)?.let {
                    tooltipValue?.text = it
                    tooltipValue?.alpha = 1F
                    if (presenter.mapTooltipData.disabledIndices.contains(position)) {
                        tooltipValue?.alpha = 0.2F
                        tooltipValue?.run {
                            paintFlags = paintFlags or Paint.STRIKE_THRU_TEXT_FLAG
                        }
                    } else {
                        tooltipValue?.run {
                            paintFlags = paintFlags and Paint.STRIKE_THRU_TEXT_FLAG.inv()
                        }
                    }
                }
            }
            // A colour of 0 on a non-widget chart, like a missing colour below, shows no icon and
            // keeps only an 8 dp start margin.
            val colorArray = presenter.mapTooltipData.tooltipColors.getOrNull(position)
            colorArray?.let {
                if (colorArray == 0 && !presenter.chartType.isWidget) {
                    colorHolder?.setImageDrawable(null)
                    val margin = colorHolder?.layoutParams as? LinearLayout.LayoutParams
                    if (margin != null) {
                        margin.marginEnd=0
                        margin.marginStart= (8.0 * Resources.getSystem().displayMetrics.density).toInt()
                        colorHolder.layoutParams = margin
                    }
                } else {
                    if (presenter.chartType.isGeoChart) {
                        // GeoFilled gets a 10 dp round swatch outlined in the inverted text
                        // colour; other geo types take a bitmap from MapUtils.getIcon for the
                        // colour.
                        if (presenter.chartType == DashboardsChartType.GeoFilled) {
                            val drawable = DrawableUtils.getDrawable(
                                fillColor = colorArray, cornerRadiusInDp = 10.0, strokeColor = AppProperties.invertedTextColor, strokeWidthInPx = 1.0
                            )
                            val iconWidth = (10.0 * Resources.getSystem().displayMetrics.density).toInt()
                            drawable.setSize(iconWidth, iconWidth)
                            colorHolder?.setImageDrawable(drawable)
                        } else {
                            val icon = MapUtils.getIcon(null, presenter.mapTooltipData.tooltipColors[position])
                            colorHolder?.setImageBitmap(icon)
                        }
                    } else {
                        // A widget row whose label equals the target string resource is drawn as a
                        // 12 × 2 dp bar in its colour instead of a chart-type icon.
                        val isLastItem = presenter.mapTooltipData.tooltipLabels.getOrNull(position) == holder.itemView.context.getString(R.string.tooltipView_target)
                        if ((presenter.chartType.isWidget) && isLastItem){
                            val drawable = DrawableUtils.getDrawable(
                                strokeWidthInPx = 1.0,
                                strokeColor = colorArray,
                                fillColor = colorArray,
                                cornerRadiusInDp = null,
                            )
                            val height = (2.0 * Resources.getSystem().displayMetrics.density).toInt()
                            val width = (12.0 * Resources.getSystem().displayMetrics.density).toInt()
                            drawable.setSize(width, height)
                            colorHolder?.setImageDrawable(drawable)
                        }else {
                            var drawable :Drawable? = null
                            // When reportProperties or its metaChartType is null, drawable stays
                            // null and the holder is cleared.
                            presenter.reportProperties?.let { properties ->
                                properties.metaChartType?.let { metaChartType ->
                                    drawable = TooltipUtils.getDrawable(metaChartType)
                                }
                            }
                            drawable?.setTint(colorArray)
                            colorHolder?.setImageDrawable(drawable)
                        }
                    }

                    // Rows with an icon get 8 dp margins on both sides.
                    val params = colorHolder?.layoutParams as? LinearLayout.LayoutParams
                    if (params != null) {
                        params.marginEnd = (8.0 * Resources.getSystem().displayMetrics.density).toInt()
                        params.marginStart = (8.0 * Resources.getSystem().displayMetrics.density).toInt()
                        colorHolder.layoutParams = params
                    }
                }
            }


            // Color null check
            presenter.mapTooltipData.tooltipColors.getOrNull(position) ?: run {
                colorHolder?.setImageDrawable(null)
                val margin = colorHolder?.layoutParams as? LinearLayout.LayoutParams
                if (margin != null) {
                    margin.marginEnd = 0
                    margin.marginStart =
                        (8.0 * Resources.getSystem().displayMetrics.density).toInt()
                    colorHolder.layoutParams = margin
                }
            }
            holder.itemView.requestLayout()

            // The tap handler captures this bind's position and its label, value and icon views.
            if (presenter.isToolTipTapSupported() && !presenter.isCommentPreview ) {
                holder.itemView.setOnClickListener {
                    val chartUserData = presenter.chartView?.chartUserData
                    // A chart animation in progress blocks taps unless this adapter's own pending
                    // burst set it.
                    if (chartUserData?.isAnimationOrInteractionInProgress == true && !animationSetCalled) {
                        return@setOnClickListener
                    }
                    if (presenter.isDrillinProgress || presenter.changeChartViewShown) {
                        return@setOnClickListener
                    }
                    // Marks the chart busy until the flush reports the batch.
                    animationSetCalled = true
                    (presenter.chartView?.data?.userData as? ChartUserData)?.animationInProgress = true
                    tapOnTooltipTimer.cancel()
                    val mapTooltipData = presenter.mapTooltipData
                    if (!mapTooltipData.disabledIndices.contains(position)) {

                        // Disabling is allowed only while at least two entries stay enabled, e.g.
                        // with 3 labels and 2 already disabled, 2 < 2 fails and the tap changes
                        // nothing but still restarts the timer.
                        if (mapTooltipData.disabledIndices.size < (mapTooltipData.tooltipLabels.size - 1)) {
                            // Tap-twice trace: the first tap adds position 2 to disableIndex and
                            // disabledIndices; a second tap within 650 ms removes it from both, so
                            // the flush finds both lists empty.
                            if (!enableIndex.contains(position)) {
                                disableIndex.add(position)
                            }
                            mapTooltipData.disabledIndices.add(position)
                            if (enableIndex.contains(position)) {
                                enableIndex.remove(Integer.valueOf(position))
                            }
                        }
                    } else {
                        // Re-enabling a position that was disabled earlier in the same burst only
                        // cancels that pending disable.
                        if (!disableIndex.contains(position)) {
                            enableIndex.add(position)
                        }
                        mapTooltipData.disabledIndices.remove(Integer.valueOf(position))
                        if (disableIndex.contains(position)) {
                            disableIndex.remove(Integer.valueOf(position))
                        }
                    }
                    // Restyles the tapped row immediately from the updated disabledIndices,
                    // without waiting for the presenter.
                    if (mapTooltipData.disabledIndices.contains(position)) {
                        tooltipLabel?.alpha = 0.2F
                        colorHolder?.alpha = 0.2F
                        tooltipLabel?.paintFlags = (tooltipLabel?.paintFlags ?: 0) or Paint.STRIKE_THRU_TEXT_FLAG
                        tooltipValue?.alpha = 0.2F
                        tooltipValue?.paintFlags = (tooltipValue?.paintFlags ?: 0) or Paint.STRIKE_THRU_TEXT_FLAG
                    } else {
                        tooltipLabel?.alpha = 1F
                        colorHolder?.alpha = 1F
                        tooltipLabel?.paintFlags =
                            (tooltipLabel?.paintFlags ?: 0) and Paint.STRIKE_THRU_TEXT_FLAG.inv()
                        tooltipValue?.alpha = 1F
                        tooltipValue?.paintFlags =
                            (tooltipValue?.paintFlags ?: 0) and Paint.STRIKE_THRU_TEXT_FLAG.inv()
                    }

                    // A cancelled java.util.Timer cannot schedule again, so a new one is created
                    // for each tap.
                    tapOnTooltipTimer = Timer()
                    tapOnTooltipTimer.schedule(object : TimerTask() {
                        // This runs on the Timer's background thread, which hands the flush to
                        // the main thread.
                        override fun run() {
                            Handler(Looper.getMainLooper()).post {
                                animationSetCalled = false
                                if (enableIndex.size > 0) {
                                    presenter.tooltipsEnabled(enableIndex)
                                }
                                if (disableIndex.size > 0) {
                                    // The second argument is true only when the batch has no
                                    // re-enabled positions.
                                    presenter.tooltipsDisabled(
                                        disableIndex,
                                        enableIndex.size == 0
                                    )
                                }
                                // An empty batch, such as a burst of taps that cancelled out, only
                                // clears the busy flag that the tap set.
                                if (enableIndex.isEmpty() && disableIndex.isEmpty()) {
                                    (presenter.chartView?.data?.userData as? ChartUserData)?.animationInProgress = false
                                }
                                // Fresh lists start the next batch; the lists just passed to the
                                // presenter are not cleared.
                                enableIndex = arrayListOf()
                                disableIndex = arrayListOf()
                            }
                        }
                    }, 650)
                }
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): CustomViewHolder {
        // Each holder creation recomputes parentWidth as the screen width less 32 dp, e.g. (800 −
        // 32) × 2 = 1536 px; with no current activity the earlier value stays.
        AppDelegate.currentActivity?.resources?.configuration?.let { configuration ->
            parentWidth = (Resources.getSystem().displayMetrics.density * (configuration.screenWidthDp - 32.0)).toInt()
        }
        val inflater = LayoutInflater.from(parent.context)
        // The default cell stays only for view types outside 0–4; each known type inflates its own
        // layout over it.
        var view = inflater.inflate(R.layout.tooltip_default_cell_view, parent, false)
        when (viewType) {
            0 -> view = inflater.inflate(R.layout.tooltip_selection_lamdscape_cell, parent, false)
            1 -> view = inflater.inflate(R.layout.tooltip_enrty_info_recycler_view, parent, false)
            2 -> view = inflater.inflate(R.layout.tooltip_landscape_cell_view, parent, false)
            3 -> view = inflater.inflate(R.layout.tooltip_default_cell_view, parent, false)
            4 -> view = inflater.inflate(R.layout.tooltip_image_cell_view, parent, false)
        }
        return CustomViewHolder(view)
    }
}
