/*
 * Draws one section header row. The row is a full-width box at least 40dp tall with 16dp
 * horizontal padding. The title sits at the start, centred vertically, on a single line that ends
 * in an ellipsis when too long.
 */
package com.zoho.dashboards.zdfeature.gallery.ui

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import unnamed.LocalColors
import unnamed.SectionTitleStyle
import unnamed.StyledText

@Composable
internal fun ZDGallerySectionTitle(title: String) {
    Box(
        modifier = Modifier
            .fillMaxWidth()
            .heightIn(min = 40.dp)
            .padding(horizontal = 16.dp)
            .semantics(mergeDescendants = true) { }
            .testTag(ZDGalleryTestTags.sectionHeader(title)),
        contentAlignment = Alignment.CenterStart,
    ) {
        StyledText(
            text = title,
            style = SectionTitleStyle,
            color = LocalColors.current.textPrimary,
            overflow = TextOverflow.Ellipsis,
            maxLines = 1,
        )
    }
}
