/*
 * Defines a stored composable placeholder that shows two stacked loading bars. The column reports
 * its own width after each layout into remembered state, so a change in width recomposes the bars
 * at widths proportional to it.
 */
package com.zoho.dashboards.home.views

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.onGloballyPositioned
import androidx.compose.ui.unit.dp
import com.zoho.dashboards.common.toDp
import com.zoho.dashboards.components.LoadingAnimation

// Loading placeholder whose bars are sized relative to the measured width of the column.
internal val listItemLoadingPlaceholder: @Composable () -> Unit = {
    var width by remember { mutableStateOf(0) }
    Column(
        modifier = Modifier.fillMaxSize().padding(horizontal = 14.dp).onGloballyPositioned { layoutCoordinates ->
            width = layoutCoordinates.size.width
        },
        verticalArrangement = Arrangement.SpaceEvenly
    ) {
        // Before the first layout pass width is 0, so both bars start zero wide; for a 400-wide
        // column this bar gets 300 before going through toDp.
        LoadingAnimation(Modifier.size((width * 0.75f).toDp().dp, 10.dp))
        // The same 400-wide column gives this bar 160, a shorter line under the first.
        LoadingAnimation(Modifier.size((width * 0.4f).toDp().dp, 10.dp))
    }
}
