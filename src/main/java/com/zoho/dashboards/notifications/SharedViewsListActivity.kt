/*
 * Shows a list of shared views built from a string extra. onCreate reads that string from the
 * saved state or the launch intent. It turns the string and the workspace id into ShareViewModal
 * objects through NotificationsUtils, titles the screen with their count and fills a vertical
 * RecyclerView. If the string is empty, the screen goes back at once. Both save-state overrides
 * write the intent's string under the same key, so a recreated activity reads the same input.
 */
package com.zoho.dashboards.notifications

import android.os.Bundle
import android.os.PersistableBundle
import android.widget.TextView

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.zoho.dashboards.R
import com.zoho.dashboards.common.BaseActivity
import com.zoho.dashboards.notifications.utils.NotificationsUtils

class SharedViewsListActivity: BaseActivity() {

    private val VIEWSINFO = "viewsInfo"

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.shared_views_list_activity)
        setupBaseToolbar()

        // Saved state takes priority over the intent, and both branches fall back to an empty
        // string when no value is found.
        var viewsInfo = if (savedInstanceState != null) {
            savedInstanceState.getString(VIEWSINFO, "")
        } else {
            intent.getStringExtra(VIEWSINFO) ?: ""
        }

        // The workspace id has no saved-state path: it is always read from the intent and is -1
        // when missing.
        val workspaceId = intent.getLongExtra("workspaceId", -1)
        // After onBackPressed, onCreate still returns normally with no list loaded.
        if(viewsInfo.isNullOrEmpty()) {
            onBackPressed()
        } else {
            val modals = NotificationsUtils.prepareShareViewModals(viewsInfo, workspaceId)
            // For example, three modals give "3 " followed by the notifications_views string.
            val navigationTitle = (modals.size.toString() + " " + this.getString(R.string.notifications_views))
            findViewById<TextView?>(R.id.navigationTitle)?.text = navigationTitle
            loadListViews(modals)
        }
    }

    private fun loadListViews(shareViewModals: ArrayList<ShareViewModal>) {
        val adapter = SharedViewsListAdapter(shareViewModals)
        adapter.setHasStableIds(true)
        val layoutManager = LinearLayoutManager(this)
        layoutManager.orientation = LinearLayoutManager.VERTICAL
        findViewById<RecyclerView?>(R.id.sharedViewsList)?.layoutManager = layoutManager
        findViewById<RecyclerView?>(R.id.sharedViewsList)?.setHasFixedSize(true)
        findViewById<RecyclerView?>(R.id.sharedViewsList)?.adapter = adapter
    }

    override fun onSaveInstanceState(outState: Bundle) {
        // Stores the value from the launch intent, which onCreate reads back first when the
        // activity is recreated.
        outState.putString(VIEWSINFO, intent.getStringExtra(VIEWSINFO))
        super.onSaveInstanceState(outState)
    }

    override fun onSaveInstanceState(outState: Bundle, outPersistentState: PersistableBundle) {
        outState.putString(VIEWSINFO, intent.getStringExtra(VIEWSINFO))
        super.onSaveInstanceState(outState, outPersistentState)
    }
}
