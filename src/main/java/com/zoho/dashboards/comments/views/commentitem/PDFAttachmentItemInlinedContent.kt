/*
 * Composable wrapper that invokes its content lambda directly, adding nothing.
 */
package com.zoho.dashboards.comments.views.commentitem

import androidx.compose.runtime.Composable

@Composable
private fun PDFAttachmentItemInlinedContent(
    content: @Composable () -> Unit
) = content()
