package com.zoho.dashboards.zdfeature.reports.pivot

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.text.BasicText
import androidx.compose.material3.Surface
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import com.zoho.dashboards.zdfeature.reports.components.stickyrow.StickyRowHeightMode
import com.zoho.dashboards.zdfeature.reports.components.stickyrow.StickyScrollableRow
import unnamed.ba5
import unnamed.fz0

@Composable
private fun fillDataRows() {
    // Six cells at 100dp each give 600dp of data content. Keep the count and width equal to
    // fillDataRowsPlain so both rows line up column by column.
    repeat(6) {
        Box(
            Modifier
                .background(fz0.i, ba5.j),
        ) {
            // The fixed 100dp width keeps every cell the same size whatever its text length.
            BasicText(
                "Data Cesafa dssgll $it",
                modifier = (Modifier).width(100f.dp),
            )
        }
    }
}

@Composable
private fun fillDataRowsPlain() {
    // Same cells as fillDataRows without a background, for the plain second row.
    repeat(6) {
        Box(
            Modifier,
        ) {
            BasicText(
                "Data Cesafa dssgll $it",
                modifier = (Modifier).width(100f.dp),
            )
        }
    }
}

@Composable
private fun stickyCellRowsA() {
    // Two 100dp sticky cells, 200dp in all. This matches stickyCellRowsB so the left columns line
    // up across rows.
    repeat(2) {
        Box(
            Modifier
                .background(fz0.g, ba5.j),
        ) {
            BasicText(
                "Sticky Cell $it",
                modifier = (Modifier).width(100f.dp),
            )
        }
    }
}

@Composable
private fun stickyCellRowsB() {
    repeat(2) {
        Box(
            Modifier,
        ) {
            BasicText(
                "Sticky Cell $it",
                modifier = (Modifier).width(100f.dp),
            )
        }
    }
}

@Composable
private fun stickyScrollableRows() {
    // Surface supplies the default background and content color behind both rows.
    Surface {
        Column(Modifier) {
            // Shared by both rows so they scroll together
            val headerScrollState = rememberScrollState()
            // The first row uses the tinted cell variants and the second uses the plain ones.
            // centerContent is null, so only left and right content are given.
            StickyScrollableRow(
                modifier = Modifier.fillMaxWidth().wrapContentHeight(),
                verticalScrollState = headerScrollState,
                heightMode = StickyRowHeightMode.WrapContent,
                verticalAlignment = Alignment.CenterVertically,
                0.dp,
                0.dp,
                leftContent = {
                    stickyCellRowsA()
                },
                centerContent = null,
                rightContent = {
                    fillDataRows()
                },
            )
            StickyScrollableRow(
                modifier = Modifier.fillMaxWidth(),
                verticalScrollState = headerScrollState,
                heightMode = StickyRowHeightMode.WrapContent,
                verticalAlignment = Alignment.CenterVertically,
                0.dp,
                0.dp,
                leftContent = {
                    stickyCellRowsB()
                },
                centerContent = null,
                rightContent = {
                    fillDataRowsPlain()
                },
            )
        }
    }
}
