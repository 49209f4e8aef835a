/*
 * Draws a multi-select chip group titled INCLUDE from six fixed labels, four of them preselected,
 * and ignores selection changes. A separate composable draws the tick icon. Every pair carries an
 * empty second value, so only the first string tells the items apart.
 */
package com.zoho.dashboards.components

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import com.zoho.dashboards.R

@Composable
fun MultiSelectChipsContent() {
    val list = listOf<Pair<String,String>>(
        Pair("Title",""),
        Pair("Toolbar",""),
        Pair("Description",""),
        Pair("Search Box",""),
        Pair("Column Chooser",""),
        Pair("Ask Zia",""),
    )
    // A subset of list, passed as the selected items (the chips drawn with the check icon).
    val defaultList = listOf<Pair<String,String>>(
        Pair("Title",""),
        Pair("Search Box",""),
        Pair("Column Chooser",""),
        Pair("Ask Zia",""),
    )
    ZDMultiSelectChips(title = "INCLUDE", items = list, selectedItems = defaultList, onSelectionChange = ::ignoreChipSelection)
}

/**
 * Matches the selection callback's Pair<String, Any> shape and discards the chip.
 */
private fun ignoreChipSelection(chip: Pair<String, Any>) {}

@Composable
fun CheckMarkContent() {
    // The tick image is inset 10 dp from its start edge.
    Image(painter = painterResource(id = R.drawable.tickmark), contentDescription = "CheckMark", modifier = Modifier.padding(start = 10.dp))
}
