package com.zoho.dashboards.common

import androidx.compose.runtime.Composable
import androidx.compose.runtime.currentComposer
import unnamed.qv8

@Composable
fun iconListItemContent() {
    // This must run inside a composition because it passes currentComposer explicitly.
    qv8.c(null, 1.0f, 0L, currentComposer, 48, 5)
}
