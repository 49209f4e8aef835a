/*
 * Feeds a fixed array of chart tip names into TipslistCard holders. Each holder is created with
 * the shared presenter and initialized once, then rebound with the name for its position.
 */
package com.zoho.dashboards.settingView.tipsView

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.zoho.dashboards.databinding.TipslistcardBinding
import com.zoho.dashboards.settingView.presenter.SettingPresenter

class TipsListAdapter(var presenter: SettingPresenter) : RecyclerView.Adapter<TipslistCard>() {
    /**
     * The array order is the on-screen order of the 21 rows. "TableView" matches no bindView case
     * and falls to its else branch, which also picks Table.
     */
    private var tipsLabels =
            arrayOf("Area", "Bar", "Bubble", "BubblePie", "Combo", "Donut", "Funnel", "Grouped","HeatMap","HalfDonut","HBar", "HGrouped", "HStacked", "Line", "PackedBubble", "Pie", "Scatter", "Stacked", "TableView", "Web", "Word")
    override fun getItemCount(): Int {
        return tipsLabels.size
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): TipslistCard {
        val inflatedCard = TipslistcardBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        val cardController = TipslistCard(inflatedCard, presenter)
        cardController.initialize()
        return cardController
    }

    override fun onBindViewHolder(holder: TipslistCard, position: Int) {
        // Guards against a position past the array end; a holder at such a position is left
        // unbound.
        if (tipsLabels.size>position){
            holder.bindView(tipsLabels[position], position)
        }
    }
}
