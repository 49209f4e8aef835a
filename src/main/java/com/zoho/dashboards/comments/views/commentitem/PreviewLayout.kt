package com.zoho.dashboards.comments.views.commentitem

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Box
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource

/**
 * The preview mark drawn over a downloaded attachment (the image [previewResourceId], centred), with [description]
 * (the file's name) as its content description.
 */
@Composable
fun PreviewLayout(modifier: Modifier = Modifier, description: String, previewResourceId: Int) {
    Box(modifier = modifier, contentAlignment = Alignment.Center) {
        Image(painterResource(previewResourceId), contentDescription = description)
    }
}
