/*
 * Lets the left/right scroll button appear inside an animated visibility block, handing the table
 * handler to the button as its scroll action.
 */
package com.zoho.dashboards.reportView

import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.runtime.Composable
import com.zoho.dashboards.components.zdGlobalMore.TableRightAndLeftScrollButton
import com.zoho.dashboards.components.zdGlobalMore.TableScrollAction

/**
 * Scroll buttons for left/right navigation in a horizontal table.
 */
internal class TableRightAndLeftScrollContent(private val action: TableViewHandler) {
    @Composable
    fun AnimatedVisibilityScope.Content() {
        // The cast needs the handler to implement TableScrollAction; any other handler throws
        // ClassCastException during composition.
        TableRightAndLeftScrollButton(action as TableScrollAction)
    }
}
