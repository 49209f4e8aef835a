/*
 * Draws a section heading: the title in upper case, padded 20 dp sideways and 5 dp vertically in
 * the shared section-header style, with an optional divider below it.
 */
package com.zoho.dashboards.components

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.unit.dp
import androidx.compose.ui.text.TextStyle
import com.zoho.dashboards.components.styling.ZD_SECTION_HEADER

@Composable
fun ZDSectionHeader(modifier : Modifier=Modifier, title : String,showDivider : Boolean = true) {
    Column(modifier = modifier) {
        // The test tag lets UI tests find this text node by the name title. uppercase() uses the
        // invariant locale, not the device one.
        Text(
            title.uppercase(),
            modifier = Modifier.testTag("title").padding(horizontal = 20.dp, vertical = 5.dp),
            style = TextStyle.ZD_SECTION_HEADER
        )
        // With showDivider false the column holds only the text.
        if (showDivider) {
            HorizontalDivider()
        }
    }
}
