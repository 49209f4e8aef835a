/*
 * Lets DiffUtil compare tooltip rows by handing both checks to the model. isSame decides whether
 * two entries are the same row, and isSameContent, consulted only for such pairs, decides whether
 * that row must be rebound.
 */
package com.zoho.dashboards.reportView

import com.zoho.dashboards.reportView.presenter.TooltipDataDiffModel
import androidx.recyclerview.widget.DiffUtil.ItemCallback as ItemDiffCallback

class TooltipDiffCallback : ItemDiffCallback<TooltipDataDiffModel>() {
    override fun areItemsTheSame(oldItem: TooltipDataDiffModel, newItem: TooltipDataDiffModel): Boolean {
        return oldItem.isSame(newItem)
    }

    override fun areContentsTheSame(oldItem: TooltipDataDiffModel, newItem: TooltipDataDiffModel): Boolean {
        return oldItem.isSameContent(newItem)
    }
}
