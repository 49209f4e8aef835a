package com.zoho.dashboards.comments.views

import com.zoho.dashboards.R
import com.zoho.dashboards.comments.views.commentitem.AttachmentFilePreview
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.material3.Icon
import androidx.compose.material3.Surface
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp

/**
 * [Composable] lambda function for the top go to scroll icon
 *
 */
internal val scrollToBottomIcon: @Composable () -> Unit = {
    Icon(
        painterResource(R.drawable.new_chat_croll_down),
        contentDescription = "Scroll to bottom"
    )
}

/**
 * [Composable] lambda function showing the attachment file
 * chip inside a surface
 *
 */
internal val attachmentFileSurface: @Composable () -> Unit = {
    Surface(
        Modifier.fillMaxWidth().wrapContentHeight(),
        content = attachmentFileChip
    )
}

/**
 * [Composable] lambda function for attachment file
 * chip
 *
 */
internal val attachmentFileChip: @Composable () -> Unit = {
    AttachmentFilePreview(
        Modifier.fillMaxSize().padding(7.dp),
        "Some_Random.pdf",
        "1000"
    )
}
