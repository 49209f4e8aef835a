/*
 * Fills one tip card from a TipsData. The text comes from string resource ids, and the image and
 * card background are chosen by the app's night-mode flag.
 */
package com.zoho.dashboards.settingView.tipsView

import androidx.recyclerview.widget.RecyclerView
import com.zoho.dashboards.R
import com.zoho.dashboards.common.AppProperties
import com.zoho.dashboards.databinding.TipscardBinding

class TipsCard(val binding: TipscardBinding) : RecyclerView.ViewHolder(binding.root) {

    private var cellPosition: Int = 0

    fun bindView(tips : TipsData,position: Int) {
        binding.tipstitle.text = itemView.context.getString(tips.tTitle)
        binding.tipsdes.text = itemView.context.getString(tips.des)

        // Night mode uses whiteImage with the _black card drawable. Day mode uses blackImage with
        // the _white drawable.
        val isNightMode = AppProperties.isNightMode()
        if (isNightMode) {
            binding.tipsimage.setImageResource(tips.whiteImage)
            binding.root.setBackgroundResource(R.drawable.tipscardshdow_black)
        } else {
            binding.tipsimage.setImageResource(tips.blackImage)
            binding.root.setBackgroundResource(R.drawable.tipscardshdow_white)
        }

    }

}
