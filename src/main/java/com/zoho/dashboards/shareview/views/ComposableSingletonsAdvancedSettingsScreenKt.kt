/*
 * Preview composables that render sample content. The first shows a ColumnSearchResultItem with a
 * name, a very long unbroken text, a true flag and an empty callback. The second shows an
 * EmptyResultView that fills the screen and scrolls vertically.
 */
package com.zoho.dashboards.shareview.views

import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import com.zoho.dashboards.components.EmptyResultView

@Composable
fun previewColumnSearchResultItem() {
    ColumnSearchResultItem("Jordan", "abcdhfhfshsdhfhjdsjfhdshdfhsfdjhfsgsjdgjhfsjhfdjhsfdhjfdshjfhjdsjfhsdhfsdjhfdshjhjdsfr", true) {
    }
}

@Composable
fun previewEmptyResultView() {
    EmptyResultView(Modifier.fillMaxSize().verticalScroll(rememberScrollState(), true))
}
