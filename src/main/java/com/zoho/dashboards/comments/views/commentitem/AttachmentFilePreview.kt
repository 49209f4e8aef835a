/*
 * Shows a compact preview of an attached document. A row holds a document icon and, beside it, a
 * column with the file name and a smaller caption that gives the size and the file's extension.
 * The caller supplies the layout modifier and the size text.
 */
package com.zoho.dashboards.comments.views.commentitem

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.zoho.dashboards.R
import com.zoho.dashboards.common.AppProperties
import com.zoho.dashboards.ui.theme.CommentPdfSizeColor
import com.zoho.dashboards.ui.theme.textColor
import unnamed.StringUtils

@Composable
fun AttachmentFilePreview(
    modifier: Modifier,
    fileName: String,
    size: String
) {
    Row(
        modifier = modifier
    ) {
        // The icon drawable follows the app's night mode, so the preview changes with the theme.
        Image(
            painter = painterResource(
                if (AppProperties.isNightMode()) R.drawable.doc_preview_b else R.drawable.doc_preview_w
            ),
            contentDescription = "File Icon"
        )
        Column(
            modifier = Modifier.padding(start = 7.dp)
        ) {
            Text(
                text = fileName,
                overflow = TextOverflow.Ellipsis,
                maxLines = 1,
                style = TextStyle(fontSize = 14.sp, color = textColor)
            )
            // The size is shown exactly as passed, with "KB" appended, so the caller must pass a
            // kilobyte value.
            Text(
                text = "$size KB | ${StringUtils.extensionOf(fileName)}",
                style = TextStyle(fontSize = 10.sp, color = CommentPdfSizeColor)
            )
        }
    }
}
