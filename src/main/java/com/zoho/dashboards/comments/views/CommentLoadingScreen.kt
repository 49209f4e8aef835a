/*
 * Supplies two loading views for the comments screen. CommentLoadingScreen shows an accent-colored
 * spinner above a localized loading label. drawLoadingScreen lays out itemCount placeholder rows
 * built from LoadingIndicator blocks. Neither function holds state, so the caller decides which
 * one to show and when to replace it with real content.
 */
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
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.ui.draw.clip
import unnamed.LoadingIndicator

@Composable
internal fun CommentLoadingScreen() {
    // items(2) repeats the same spinner-and-label block twice as separate list items. A lazy list
    // gives each item unbounded height, so fillMaxSize only fills the width and the Center
    // arrangement centers within the block's own height. The two blocks therefore stack from the
    // top of the list.
    LazyColumn {
        items(2) {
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

// Placeholder rows (avatar and two text lines) shown while comments load
@Composable
fun drawLoadingScreen(itemCount: Int) {
    // An itemCount of 0 renders an empty list with nothing visible.
    LazyColumn {
        items(itemCount) { _ ->
            Row(
                Modifier.padding(
                    start = 20.dp,
                    top = 30.dp,
                    end = 0.dp,
                    bottom = 0.dp
                )
            ) {
                // A 32 dp circle stands in for the avatar; clip follows size, so the circular
                // shape is applied to the indicator's drawing.
                LoadingIndicator(
                    Modifier
                        .size(32.dp)
                        .clip(CircleShape)
                )
                // Each placeholder row is 30 dp top padding plus the taller child. The column is
                // 22 + 5 + 22 = 49 dp, against the 32 dp avatar, which makes each item about 79 dp
                // tall.
                Column(
                    Modifier.padding(
                        start = 15.dp,
                        top = 0.dp,
                        end = 0.dp,
                        bottom = 0.dp
                    ),
                    verticalArrangement = Arrangement.spacedBy(5.dp)
                ) {
                    LoadingIndicator(
                        Modifier
                            .size(width = 100.dp, height = 22.dp)
                            .clip(RoundedCornerShape(5.dp))
                    )
                    LoadingIndicator(
                        Modifier
                            .size(width = 220.dp, height = 22.dp)
                            .clip(RoundedCornerShape(5.dp))
                    )
                }
            }
        }
    }
}
