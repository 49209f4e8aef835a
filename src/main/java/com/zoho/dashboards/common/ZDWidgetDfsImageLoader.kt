/*
 * Loads a DFS image into shared Compose state. The state is cleared first and stays null when the
 * request or fetcher is missing. The loaded bitmap is stored only if the coroutine's job is still
 * active, so a cancelled load never overwrites newer state.
 */
package com.zoho.dashboards.common

import unnamed.BitmapImage
import unnamed.DfsImageRequest
import unnamed.ImageFetcher
import androidx.compose.runtime.MutableState
import unnamed.isJobActive
import kotlinx.coroutines.CoroutineScope

internal suspend fun CoroutineScope.loadDfsImage(
    dfsRequest: DfsImageRequest?,
    dfsImageProvider: ImageFetcher?,
    dfsImageBitmap: MutableState<BitmapImage?>
) {
    dfsImageBitmap.value = null

    val request = dfsRequest ?: return
    val provider = dfsImageProvider ?: return

    val newBitmap = loadTextCardDfsImageBitmap(request, provider)
    if (kotlin.coroutines.coroutineContext.isJobActive()) {
        dfsImageBitmap.value = newBitmap
    }
}
