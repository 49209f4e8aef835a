/*
 * Shows a list of info title and value pairs in a compact sheet with rounded top corners. The
 * class keeps the list given at construction, and its composable invoke operator, an extension on
 * AnimatedVisibilityScope, draws one fixed-height row per entry inside a lazy column. Callers need
 * an AnimatedVisibilityScope receiver, such as the content block of AnimatedVisibility, to call
 * it.
 */
package com.zoho.dashboards.components

import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Surface
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

import com.zoho.dashboards.common.InfoSectionData
import com.zoho.dashboards.components.styling.getRegular
import com.zoho.dashboards.ui.theme.chipBackgroundColor
import com.zoho.dashboards.ui.theme.infoSectionTextColor
import com.zoho.dashboards.ui.theme.textColor

/**
 * The list is read again on each recomposition of invoke, and the property cannot be reassigned,
 * so showing other entries needs a new instance.
 */
class ZDMoreOptionVisibleContent constructor(
    private val infoData: List<InfoSectionData>
) {

    @Composable
    operator fun AnimatedVisibilityScope.invoke() {

        // Only the top corners are rounded, and the surface sizes to its rows; when given more
        // height, it keeps them aligned to the bottom.
        Surface(
            modifier = Modifier.wrapContentHeight(Alignment.Bottom),
            shape = RoundedCornerShape(topStart = 7.dp, topEnd = 7.dp),
            color = chipBackgroundColor,
            contentColor = textColor
        ) {

            LazyColumn(modifier = Modifier.padding(vertical = 10.dp)) {

                // Each row has a fixed 20 dp height, so five entries take 100 dp, plus the 20 dp
                // of vertical padding, for 120 dp in all.
                items(infoData) { data ->

                    Row(

                        modifier = Modifier.Companion
                            .fillMaxWidth()
                            .height(20.dp)
                            // Rows are clickable but perform no action
                            .zdClickable(onClick = remember { {} }),

                        horizontalArrangement = Arrangement.Start,

                        verticalAlignment = Alignment.CenterVertically
                    ) {

                        // The title starts 10 dp in from the left edge and uses the surface's
                        // content color.
                        ZDText(
                            data.infoTitle,
                            modifier = Modifier.padding(start = 10.dp),
                            style = TextStyle.getRegular(fontSize = 12.sp),
                        )

                        // The value follows the title after an 8 dp gap and is tinted with
                        // infoSectionTextColor to set it apart from the title.
                        ZDText(
                            data.infoValue,
                            modifier = Modifier.padding(start = 8.dp),
                            color = infoSectionTextColor,
                            style = TextStyle.getRegular(fontSize = 12.sp),
                        )

                    }

                }

            }


        }

    }

}
