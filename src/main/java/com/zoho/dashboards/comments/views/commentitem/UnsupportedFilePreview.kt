/*
 * Shows a centered two-line message, the first in 28 sp medium text and the second in 16 sp
 * regular text, saying that a preview isn't available and that the file format is unsupported.
 * AttachmentViewer shows it for corrupted files.
 */
package com.zoho.dashboards.comments.views.commentitem

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.unit.sp
import com.zoho.dashboards.R
import com.zoho.dashboards.ui.theme.getShareSearchTableNameColor
import androidx.compose.ui.text.TextStyle
import com.zoho.dashboards.components.styling.getMedium
import com.zoho.dashboards.components.styling.getRegular

/**
 * The default modifier fills the parent, so the message centers within the whole area. Passing a
 * smaller modifier centers it within that area instead.
 */
@Composable
fun UnsupportedFilePreview(modifier: Modifier = Modifier.fillMaxSize()) {
    // Both strings are read from the Context's resources, so they follow the app's current locale.
    val context = LocalContext.current
    Box(modifier = modifier) {
        Column(
            modifier = Modifier.align(Alignment.Center),
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            Text(
                text = context.getString(R.string.zd_comment_preview_not_available),
                color = getShareSearchTableNameColor(),
                style = TextStyle.getMedium(28.sp, Color.Unspecified)
            )
            Text(
                context.getString(R.string.zd_comment_unsupported_file_format),
                color = getShareSearchTableNameColor(),
                style = TextStyle.getRegular(16.sp, Color.Unspecified)
            )
        }
    }
}
