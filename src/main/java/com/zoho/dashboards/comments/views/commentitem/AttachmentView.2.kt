package com.zoho.dashboards.comments.views.commentitem

import androidx.compose.runtime.Composable
import unnamed.InsightsContext

// Empty content slot
internal val attachmentContent: @Composable InsightsContext.() -> Unit = {}
