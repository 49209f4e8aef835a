/*
 * Shows paired title and value strings as RecyclerView rows, one row per title. Each row is
 * inflated from about_view_key_points_layout, and its two labels are looked up once in the
 * ViewHolder.
 */
package com.zoho.dashboards.settingView.aboutView

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.zoho.dashboards.R

class AboutViewKeyPointsAdapter(private val keyPointsTitle: List<String>, private val keyPointsValue: List<String>): RecyclerView.Adapter<AboutViewKeyPointsAdapter.ViewHolder>() {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val view = LayoutInflater.from(parent.context)
            .inflate(R.layout.about_view_key_points_layout, parent, false)
        return ViewHolder(view)
    }

    /**
     * The row count follows the titles only, so any values beyond that count are never shown.
     */
    override fun getItemCount() = keyPointsTitle.count()

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        // getOrNull keeps a shorter list from throwing; a missing entry is shown as empty text.
        holder.titleLabel.text = keyPointsTitle.getOrNull(position) ?:""
        holder.valueLabel.text = keyPointsValue.getOrNull(position) ?:""
    }


    /**
     * Both labels are resolved once when the holder is created, so binding only sets text.
     */
    inner class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val titleLabel: TextView = itemView.findViewById(R.id.keyPointstitle)
        val valueLabel: TextView = itemView.findViewById(R.id.keyPointsValue)
    }
}
