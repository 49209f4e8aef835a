package com.zoho.dashboards.zdfeature.reports.components

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.layout.ContentScale
import coil.compose.AsyncImage

/**
 * Loads the image at [url] into [modifier]'s bounds. [placeholder] shows while it loads and
 * [error] when it fails (or when [url] is null or empty).
 */
@Composable
fun ZDImage(
    modifier: Modifier,
    contentDescription: String?,
    url: String?,
    placeholder: Painter? = null,
    error: Painter? = null,
) {
    AsyncImage(
        model = url,
        contentDescription = contentDescription,
        modifier = modifier,
        placeholder = placeholder,
        error = error,
        fallback = error,
        contentScale = ContentScale.Fit,
    )
}
