/*
 * Holds fixed sp font sizes as companion values, read as ZDTextUnit.FontSize.name.
 */
package com.zoho.dashboards.components.styling

import androidx.compose.ui.unit.sp

class ZDTextUnit {

    class FontSize {

        companion object {
            val zdAppBarTitle = 19.sp
            val zdSectionHeader = 14.sp
            val zdUrlText = 12.sp
        }
    }
}
