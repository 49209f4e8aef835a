/*
 * Preview composable that stacks two ZDLinkView rows, one labeled LINK with a plain URL and one
 * labeled EMBED with iframe markup, each with vertical padding and an empty callback.
 */
package com.zoho.dashboards.shareview.views

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

@Composable
fun previewZDLinks() {
    Column {
        ZDLinkView(Modifier.padding(vertical = 5.dp), "LINK", "https://reports.example/open-view/1000000000000000001") {}
        ZDLinkView(Modifier.padding(vertical = 5.dp),"EMBED", "<iframe frameborder=0 width=\"800\" height=\"600\" src=\"https://reports.example/open-view/1000000000000000001\"></iframe>") {}
    }
}
