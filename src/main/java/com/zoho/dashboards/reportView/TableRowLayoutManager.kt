/*
 * A horizontal LinearLayoutManager for a single table row. When scrollable is false it reports no
 * scrolling on either axis; otherwise it defers to the default behaviour.
 */
package com.zoho.dashboards.reportView

import android.content.Context
import androidx.recyclerview.widget.LinearLayoutManager

class TableRowLayoutManager(context: Context, val scrollable: Boolean) : LinearLayoutManager(context, HORIZONTAL, false) {
    override fun canScrollHorizontally(): Boolean {
        return scrollable && super.canScrollHorizontally()
    }
    override fun canScrollVertically(): Boolean {
        return scrollable && super.canScrollVertically()
    }
}
