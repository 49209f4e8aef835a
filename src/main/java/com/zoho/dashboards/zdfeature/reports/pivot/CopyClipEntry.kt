/*
 * Suspends while the given entry is placed on the Compose clipboard.
 */
package com.zoho.dashboards.zdfeature.reports.pivot

import androidx.compose.ui.platform.ClipEntry
import androidx.compose.ui.platform.Clipboard

suspend fun copyClipEntry(
    clipboard: Clipboard,
    clipEntry: ClipEntry
) {
    clipboard.setClipEntry(clipEntry)
}
