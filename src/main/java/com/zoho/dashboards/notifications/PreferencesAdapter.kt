/*
 * RecyclerView adapter that shows one row per PreferencesType in the given list. It inflates the
 * row binding, wraps it in a PreferenceViewHolder and hands each item to setupView.
 */
package com.zoho.dashboards.notifications

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.zoho.dashboards.databinding.NotificationPreferencesItemBinding
import com.zoho.zdcore.notification.PreferencesType

class PreferencesAdapter(val preferences: ArrayList<PreferencesType>) :
    RecyclerView.Adapter<PreferenceViewHolder>() {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): PreferenceViewHolder {

        val view = NotificationPreferencesItemBinding.inflate(
            LayoutInflater.from(parent.context),
            parent,
            false
        )
        return PreferenceViewHolder(view)
    }

    override fun onBindViewHolder(holder: PreferenceViewHolder, position: Int) {
        // getOrNull skips binding for an out-of-range position, which leaves the holder's previous
        // content untouched.
        val preference = preferences.getOrNull(position)
        preference?.let { holder.setupView(it) }
    }

    override fun getItemCount(): Int {
        // The count is read from the shared list on each call, so later edits to it need the usual
        // notify calls.
        return preferences.count()
    }
}
