package com.zoho.dashboards.comments.views

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import com.zoho.dashboards.R
import com.zoho.dashboards.ui.theme.getAccentColor
import com.zoho.dashboards.ui.theme.getTextColor

@Composable
internal fun CommentLoadingScreen() {
    LazyColumn {
        // Two identical entries are emitted, each a spinner above the loading text.
        items(2) {
            // A LazyColumn item has unbounded height, so fillMaxSize fills only the width and each
            // entry wraps its own height.
            Column(
                modifier = Modifier.fillMaxSize(),
                verticalArrangement = Arrangement.Center,
                horizontalAlignment = Alignment.CenterHorizontally
            ) {
                CircularProgressIndicator(
                    color = getAccentColor()
                )
                Text(
                    stringResource(R.string.loading_text),
                    color = getTextColor(),
                    modifier = Modifier.padding(vertical = 16.dp)
                )
            }
        }
    }

}
