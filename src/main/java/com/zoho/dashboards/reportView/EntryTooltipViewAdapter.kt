/*
 * Feeds a RecyclerView with one tooltip row per entry in presenter.mapTooltipData.tooltipLabels,
 * filling each row's label, value and color indicator by the same position from the parallel value
 * and color lists. Cells use the landscape layout when the device is in landscape and the chart is
 * an axis chart, and the default layout otherwise. In the landscape case, bind sizes each cell
 * from its measured text. Because holders are recycled, every binding sets or clears each style
 * itself.
 */
package com.zoho.dashboards.reportView

import android.content.res.Resources
import android.graphics.Color
import android.graphics.Paint
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.zoho.dashboards.R
import com.zoho.dashboards.app.ZDAppSetup
import com.zoho.dashboards.common.AppDelegate
import com.zoho.dashboards.common.TooltipUtils
import com.zoho.dashboards.customViews.CustomViewHolder
import com.zoho.dashboards.reportView.presenter.ReportPresenter
import kotlin.math.max

class EntryTooltipViewAdapter(var presenter: ReportPresenter) : RecyclerView.Adapter<CustomViewHolder>() {

    /**
     * Pixel sizes converted once from dp with the system density; at density 2, 20 dp gives 40 px.
     */
    private val extraSpacing = (20 * Resources.getSystem().displayMetrics.density).toInt()
    private val colorHolderWidth = (30 * Resources.getSystem().displayMetrics.density).toInt()
    private val maxSectionWidth =
        (220 * Resources.getSystem().displayMetrics.density).toInt()
    private val minSectionWidth = (150 * Resources.getSystem().displayMetrics.density).toInt()

    override fun getItemCount(): Int {
        return presenter.mapTooltipData.tooltipLabels.size
    }

    override fun onBindViewHolder(holder: CustomViewHolder, position: Int) {
        val entryTooltipLabel = holder.itemView.findViewById<TextView>(R.id.tooltipLabel)
        val entryTooltipValue = holder.itemView.findViewById<TextView>(R.id.tooltipValue)
        val entryTooltipColorIndicator =
            holder.itemView.findViewById<ImageView>(R.id.tooltipColorHolder)
        if (AppDelegate.isLandscape() && presenter.isAxisChart()) {
            // Offscreen TextViews styled at 12 sp measure the label and value with no width limit,
            // so the cell width follows the unwrapped text.
            val labelView = TextView(AppDelegate.getInstance()).apply {
                setTextSize(TypedValue.COMPLEX_UNIT_SP, 12f)
                maxLines = 1
                typeface = ZDAppSetup.getRegularStyle(context)
                text = presenter.mapTooltipData.tooltipLabels.getOrNull(position) ?: ""
            }

            labelView.measure(
                View.MeasureSpec.UNSPECIFIED,
                View.MeasureSpec.UNSPECIFIED
            )
            val labelWidth = labelView.measuredWidth

            val textView = TextView(AppDelegate.getInstance()).apply {
                setTextSize(TypedValue.COMPLEX_UNIT_SP, 12f)
                maxLines = 1
                typeface = ZDAppSetup.getRegularStyle(context)
                text = presenter.mapTooltipData.tooltipValues.getOrNull(position) ?: ""
            }

            // Measure the text to calculate its width
            textView.measure(View.MeasureSpec.UNSPECIFIED, View.MeasureSpec.UNSPECIFIED)
            val textWidth = textView.measuredWidth
            // The indicator's width is added to the label only when a color exists for this
            // position. Example at density 2: a 100 px label, an 80 px value and a color give
            // max(160, 80) + 40 = 200 px.
            var widthOfSection = max(
                if (position < presenter.mapTooltipData.tooltipColors.size) labelWidth + colorHolderWidth else labelWidth,
                textWidth
            ) + extraSpacing
            // Snaps to one of two fixed widths instead of clamping: anything at least 150 dp
            // becomes 220 dp, anything narrower becomes 150 dp. So 200 px at density 2, under 300
            // px, yields 300 px.
            widthOfSection =
                if (widthOfSection >= minSectionWidth) maxSectionWidth else minSectionWidth
            val layoutParams = holder.itemView.layoutParams
            layoutParams.width = widthOfSection
            holder.itemView.layoutParams = layoutParams
            entryTooltipLabel?.setTextColor(Color.WHITE)
            entryTooltipValue?.setTextColor(Color.WHITE)
            val sectionDivider =
                holder.itemView.findViewById<View>(R.id.entryTooltipSectionDivider)
            // Only the last row hides its divider; INVISIBLE still reserves the divider's space.
            sectionDivider?.visibility =
                if ((presenter.mapTooltipData.tooltipLabels.size - 1 == position)) View.INVISIBLE else View.VISIBLE
        }

        // Label
        presenter.mapTooltipData.tooltipLabels.getOrNull(position)?.let {
            entryTooltipLabel?.text = it
            // A disabled row fades the whole cell to 0.2 alpha and strikes through the label. The
            // else branch restores full alpha and clears any strike-through left by an earlier
            // binding of a recycled holder.
            val isDisabled = presenter.mapTooltipData.disabledIndices.contains(position)
            holder.itemView.apply {
                if (isDisabled) {
                    alpha = 0.2f
                    entryTooltipLabel?.paintFlags =
                        entryTooltipLabel?.paintFlags?.or(Paint.STRIKE_THRU_TEXT_FLAG)!!
                } else {
                    alpha = 1f
                    entryTooltipLabel?.paintFlags =
                        entryTooltipLabel?.paintFlags?.and(Paint.STRIKE_THRU_TEXT_FLAG.inv())!!
                }
            }
        }

        // Value
        presenter.mapTooltipData.tooltipValues.getOrNull(position)?.let {
            // In portrait the value text shrinks as the tooltip holds more values: 20 sp for one,
            // 18 for two, 14 for three and 12 beyond. Landscape keeps the size already on the
            // view.
            if (!AppDelegate.isLandscape()) {
                when (presenter.mapTooltipData.tooltipValues.size) {
                    1 -> entryTooltipValue?.textSize = 20f // Large text size for one item
                    2 -> entryTooltipValue?.textSize = 18f // Smaller text size for two items
                    3 -> entryTooltipValue?.textSize = 14f // Smaller text size for three items
                    else -> entryTooltipValue?.textSize = 12f // Default text size for more items
                }
            }
            entryTooltipValue?.text = it
            if (presenter.mapTooltipData.disabledIndices.contains(position)) {
                entryTooltipValue?.paintFlags =
                    entryTooltipValue?.paintFlags?.or(Paint.STRIKE_THRU_TEXT_FLAG)!!
            } else {
                entryTooltipValue?.paintFlags =
                    entryTooltipValue?.paintFlags?.and(Paint.STRIKE_THRU_TEXT_FLAG.inv())!!
            }
        }

        // Color
        val shouldReset = presenter.mapTooltipData.tooltipColors.getOrNull(position)?.let {
            if (it != 0) {
                var drawable = presenter.reportProperties?.metaChartType?.let { chartType ->
                    TooltipUtils.getDrawable(chartType)
                }
                drawable?.setTint(it)
                entryTooltipColorIndicator?.setImageDrawable(drawable)

                (entryTooltipColorIndicator?.layoutParams as? LinearLayout.LayoutParams)?.apply {
                    marginEnd = (8 * Resources.getSystem().displayMetrics.density).toInt()
                    entryTooltipColorIndicator.layoutParams = this
                } != null
            } else {
                false
            }
        } ?: false
        // Both paths end in requestLayout so the width and margin changes take effect; the early
        // return only skips the reset.
        if (shouldReset) {
            holder.itemView.requestLayout()
            return
        } else {
            entryTooltipColorIndicator?.setImageDrawable(null)
            (entryTooltipColorIndicator?.layoutParams as? LinearLayout.LayoutParams)?.apply {
                marginEnd = 0
                entryTooltipColorIndicator.layoutParams = this
            }
        }
        holder.itemView.requestLayout()

    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): CustomViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        // Uses the same landscape and axis-chart test as onBindViewHolder, so the landscape sizing
        // is applied only to the landscape layout.
        val view = if (AppDelegate.isLandscape() && presenter.isAxisChart()) {
            inflater.inflate(R.layout.tooltip_landscape_cell_view, parent, false)
        } else {
            inflater.inflate(R.layout.tooltip_default_cell_view, parent, false)
        }

        return CustomViewHolder(view)
    }
}
