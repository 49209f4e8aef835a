/*
 * Wraps a composable lambda so that it can skip itself through the Composer. Otherwise it forwards
 * to content with flags taken from contentChanged.
 */
package com.zoho.dashboards.shareview.views

import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.runtime.Composer
import androidx.compose.runtime.Composer as ComposerImpl

class ScopedContentWrapper(
    layoutScope: LazyListScope,
    internal val changed: Int,
    internal val content: (Composer, Int) -> Unit,
    internal val contentChanged: Int
) : (Composer, Int) -> Unit {
    // The scope passed to the constructor is not kept; this stays unset.
    internal var scope: LazyListScope? = null

    override fun invoke(composer: Composer, flags: Int) {
        // Skipping is only tried when flags masked with 0xb equals exactly 2. Flags 2 passes this
        // check, while flags 3 or 0 always run content.
        if (((flags and 0xb) xor 2) == 0) {
            val impl = composer as ComposerImpl
            if (impl.isSkipping()) {
                impl.skipToGroupEnd()
                return
            }
        }
        // For example, with contentChanged = 6 shl 18, the shift and mask pass 6.
        content.invoke(composer, (contentChanged shr 18) and 0xe)
    }
}
