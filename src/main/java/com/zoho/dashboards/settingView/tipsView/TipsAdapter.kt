/*
 * Shows a list of TipsData in a RecyclerView, one TipsCard per entry. Each card is inflated from
 * its view binding and given its entry and position.
 */
package com.zoho.dashboards.settingView.tipsView

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.zoho.dashboards.databinding.TipscardBinding

class TipsAdapter(private var tipsDatas: ArrayList<TipsData>) : RecyclerView.Adapter<TipsCard>() {

    override fun onBindViewHolder(holder: TipsCard, position: Int) {
        // A position past the end leaves the card unbound instead of throwing.
        if(this.tipsDatas.count() > position){
            holder.bindView(this.tipsDatas[position],position)
        }
    }

    override fun getItemCount(): Int {
        return this.tipsDatas.count()
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): TipsCard {
        val binding = TipscardBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return TipsCard(binding)

    }

        public fun getTipsDatas(): ArrayList<TipsData> {
            return this.tipsDatas
        }

        /**
         * This only swaps the reference and calls no notify method. The displayed rows change only
         * after the caller notifies the adapter.
         */
        public fun setTipsDatas(datas :  ArrayList<TipsData>) {
            this.tipsDatas = datas
        }
}
