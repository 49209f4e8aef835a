/*
 * Renders one table or pivot cell from a CellProperty into a recycled view. getLabel rebinds the
 * view on each call and sets the text from the formatted name or the HTML display name. It then
 * shows at most one icon slot, chosen by iconAlign, and sets the text colour, gravity and
 * background. An explicit backgroundColor takes priority; otherwise CellViewType picks a pivot
 * colour from AppProperties, and plain cells alternate between the even and odd row colours.
 */
package com.zoho.dashboards.reportView

import android.graphics.Color
import android.graphics.Typeface
import android.text.Html
import android.text.Spanned
import android.text.SpannableString
import android.view.Gravity
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.zoho.dashboards.common.AppProperties
import com.zoho.dashboards.dataModals.CellProperty
import com.zoho.dashboards.dataModals.CellViewType
import com.zoho.dashboards.dataModals.Textalignment
import com.zoho.dashboards.databinding.TableCellViewBinding

class TableCellHolder(view : View) : RecyclerView.ViewHolder(view){
    /**
     * First read at the colour reset in getLabel, before any colour is set there, so it keeps the
     * layout's own text colours for later resets.
     */
    private val defaultTextColors by lazy { TableCellViewBinding.bind(itemView).textView.textColors }
    fun getLabel(cellObject: CellProperty, tAlignment: Textalignment, isEven: Boolean){
        val binding = TableCellViewBinding.bind(itemView)
        // The NORMAL base is combined with cellObject.textStyle, so bold or italic comes from this
        // cell and not from the previous binding.
        binding.textView.setTypeface(Typeface.create(binding.textView.typeface, Typeface.NORMAL), cellObject.textStyle)
        // A non-blank formattedDisplayName is used as already-styled text; otherwise displayName
        // is parsed as HTML.
        val label=if (!cellObject.formattedDisplayName.isBlank())
            cellObject.formattedDisplayName as Spanned
        else {
            Html.fromHtml(cellObject.displayName, Html.FROM_HTML_MODE_COMPACT)
        }
        // Round-trips the label through compact-mode HTML, so the TextView receives a newly built
        // Spanned.
        binding.textView.text = Html.fromHtml(Html.toHtml(SpannableString.valueOf(label),Html.FROM_HTML_MODE_COMPACT),Html.FROM_HTML_MODE_COMPACT)
        // All three icon slots are hidden first, so a recycled view shows only the icon this cell
        // asks for.
        binding.iconTextLeft.visibility = View.GONE
        binding.iconTextRight.visibility = View.GONE
        binding.iconTextCenter.visibility = View.GONE
        // Both iconAlign and iconChar must be non-null. Left and Right have their own slots, and
        // any other alignment, Center included, uses the center slot.
        if (!(cellObject.iconAlign==null) && !(cellObject.iconChar==null)) {
            when (cellObject.iconAlign) {
                Textalignment.Left -> {
                    binding.iconTextLeft.visibility = View.VISIBLE
                    binding.iconTextLeft.text = cellObject.iconChar
                }
                Textalignment.Right -> {
                    binding.iconTextRight.visibility = View.VISIBLE
                    binding.iconTextRight.text = cellObject.iconChar
                }
                else -> {
                    binding.iconTextCenter.visibility = View.VISIBLE
                    binding.iconTextCenter.text = cellObject.iconChar
                }
            }
        }
        // Resets to the original colours, so a white or custom colour set for an earlier cell does
        // not carry over.
        binding.textView.setTextColor(defaultTextColors)
        // fontColor is applied only when formattedDisplayName is null or blank.
        if(cellObject.fontColor != null && cellObject.formattedDisplayName.isNullOrBlank())
        cellObject.fontColor?.let { binding.textView.setTextColor(it) }
        // Any value other than Left, Right or Center falls back to left, and vertical centring
        // applies in every case.
        when(tAlignment){
            Textalignment.Left->{binding.textView.gravity= Gravity.LEFT or Gravity.CENTER_VERTICAL}
            Textalignment.Right -> {binding.textView.gravity = Gravity.RIGHT or Gravity.CENTER_VERTICAL}
            Textalignment.Center->binding.textView.gravity = Gravity.CENTER_HORIZONTAL or Gravity.CENTER_VERTICAL
            else-> binding.textView.gravity= Gravity.LEFT or Gravity.CENTER_VERTICAL
        }
        // An explicit backgroundColor overrides the CellViewType colours. PH and CH cells still
        // get white text in day mode when fontColor is null.
        if (cellObject.backgroundColor != null) {
            if (cellObject.backgroundColor != null) {
                val bgColor = cellObject.backgroundColor
                itemView.setBackgroundColor(bgColor!!)
                if ((cellObject.cellViewt == CellViewType.PH || cellObject.cellViewt == CellViewType.CH)&& !AppProperties.isNightMode())
                    if (cellObject.fontColor == null)
                        binding.textView.setTextColor(Color.WHITE)
            }
        }
        else {
            // With no explicit colour, PH, CH, SL and SR use pivotHeaderColor, with white text in
            // day mode unless fontColor is set. GC, DL, SH and GS use pivotColumnColor, and DR, TR
            // and TRP use pivotCellColor.
            when (cellObject.cellViewt) {
                CellViewType.PH, CellViewType.CH -> {
                    if (!AppProperties.isNightMode())
                        if (cellObject.fontColor == null)
                            binding.textView.setTextColor(Color.WHITE)
                    itemView.setBackgroundColor(AppProperties.pivotHeaderColor)
                }
                CellViewType.GC, CellViewType.DL -> itemView.setBackgroundColor(AppProperties.pivotColumnColor)
                CellViewType.SH -> itemView.setBackgroundColor(AppProperties.pivotColumnColor)
                CellViewType.DR -> itemView.setBackgroundColor(AppProperties.pivotCellColor)
                CellViewType.TR -> itemView.setBackgroundColor(AppProperties.pivotCellColor)
                CellViewType.TRP -> itemView.setBackgroundColor(AppProperties.pivotCellColor)
                CellViewType.GS -> itemView.setBackgroundColor(AppProperties.pivotColumnColor)
                CellViewType.SL -> {
                    if (!AppProperties.isNightMode())
                        if (cellObject.fontColor == null)
                            binding.textView.setTextColor(Color.WHITE)
                    itemView.setBackgroundColor(AppProperties.pivotHeaderColor)
                }
                CellViewType.SR -> {
                    if (!AppProperties.isNightMode())
                        if (cellObject.fontColor == null)
                            binding.textView.setTextColor(Color.WHITE)
                    itemView.setBackgroundColor(AppProperties.pivotHeaderColor)
                }
                else -> if (isEven) itemView.setBackgroundColor(AppProperties.tableEvenRowColor) else itemView.setBackgroundColor(AppProperties.tableOddRowColor)
            }
        }
        // Appends one space after the colour and alignment are applied, so the shown text always
        // ends in a space.
        binding.textView.append(" ")
    }
}
