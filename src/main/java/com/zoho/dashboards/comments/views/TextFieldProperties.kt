/*
 * Chooses the composer field's background colour, vertical padding, minimum height and corner
 * radius from one flag, which is true while attachments are being selected.
 */
package com.zoho.dashboards.comments.views

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import com.zoho.dashboards.ui.theme.CommentTextFieldBorderColor

class TextFieldProperties(isAttachmentPreview: Boolean) {
    val backgroundColor: Color
    val verticalPadding: Dp
    val minimumHeight: Dp
    val cornerRadius: Dp

    /**
     * Both branches assign all four vals, as Kotlin requires for vals set in init.
     */
    init {
        if (isAttachmentPreview) {
            backgroundColor = CommentTextFieldBorderColor
            verticalPadding = 9.dp
            minimumHeight = 36.dp
            cornerRadius = 18.dp
        } else {
            backgroundColor = Color.Transparent
            verticalPadding = 0.dp
            minimumHeight = 44.dp
            cornerRadius = 22.dp
        }
    }
}
