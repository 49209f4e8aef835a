/*
 * Feeds the trash list from trashActivity.trashDataList and hands each row, its position and the
 * adapter itself to a Trashviewcard built with the shared presenter. isLonPressed, selectedIDs and
 * selectedposition hold selection state, and Swipehelper reads isLonPressed to turn swiping off.
 */
package com.zoho.dashboards.settingView.views

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.zoho.dashboards.databinding.TrashcardBinding
import com.zoho.dashboards.settingView.presenter.SettingPresenter

class TrashAdapter(trashActivity: TrashActivity, presenter: SettingPresenter) : RecyclerView.Adapter<Trashviewcard>() {

    var isLonPressed = false
    var trashActivity:TrashActivity = trashActivity
    var presenter: SettingPresenter
    var trashactivity:TrashActivity = trashActivity
    var selectedIDs:ArrayList<Long> = ArrayList()
    var selectedposition = -1
    init {
        this.presenter = presenter

    }
    override fun getItemCount(): Int {

        // The count comes straight from the activity's list, so any change to that list must be
        // followed by a notify call on this adapter.
        return trashActivity.trashDataList.size
    }
    @Synchronized
    fun recoverSwipeItem() {
        // Rebinds only the row at selectedposition, which starts at -1.
        notifyItemChanged(selectedposition)
    }
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): Trashviewcard {
        val ItemBinding = TrashcardBinding.inflate(
            LayoutInflater.from(parent.context),
            parent,
            false
        )
        return Trashviewcard(ItemBinding,presenter)
    }

    override fun onBindViewHolder(holder: Trashviewcard, position: Int) {
        // The size check skips binding when the list has shrunk before the adapter was notified.
        if( trashActivity.trashDataList.size>position) {
            val data = trashActivity.trashDataList.get(position)
            holder.init()
            holder.bindCell(data, position)
            holder.bindView(data,this)
        }

    }

}
