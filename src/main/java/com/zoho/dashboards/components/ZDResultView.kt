/*
 * Shows an empty-search placeholder: a no-results image above a localised message, both centred
 * horizontally, and the pair centred vertically inside the bounds set by the caller's modifier.
 */
package com.zoho.dashboards.components

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.style.TextAlign
import com.zoho.dashboards.R

@Composable
fun EmptyResultView(modifier: Modifier) {
    // The centring only shows when the modifier gives the column more height than its children
    // need, for example fillMaxSize.
    Column(modifier = modifier, verticalArrangement = Arrangement.Center) {
        Image(
            painter = painterResource(R.drawable.search_no_results),
            contentDescription = "search no result icon",
            modifier = Modifier.wrapContentSize(Alignment.Center).align(Alignment.CenterHorizontally),
            contentScale = ContentScale.Fit
        )
        // The message is read from resources through the current context, so it follows the device
        // language.
        val context = LocalContext.current
        Text(
            text = context.getString(R.string.workspaceListView_noResults_message),
            modifier = Modifier.align(Alignment.CenterHorizontally),
            textAlign = TextAlign.Center
        )
    }
}
