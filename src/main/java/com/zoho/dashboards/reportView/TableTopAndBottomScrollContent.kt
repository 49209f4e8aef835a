/*
 * Lets the top/bottom scroll button appear inside an animated visibility block, handing the table
 * handler to the button as its scroll action.
 */
package com.zoho.dashboards.reportView

import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.runtime.Composable
import com.zoho.dashboards.components.zdGlobalMore.TableScrollAction
import com.zoho.dashboards.components.zdGlobalMore.TableTopAndBottomScrollButton

/**
 * Scroll buttons for top/bottom navigation in a vertical table.
 */
internal class TableTopAndBottomScrollContent(private val action: TableViewHandler) {
    @Composable
    fun AnimatedVisibilityScope.Content() {
        // The cast needs the handler to implement TableScrollAction; any other handler throws
        // ClassCastException during composition.
        TableTopAndBottomScrollButton(action as TableScrollAction)
    }
}
