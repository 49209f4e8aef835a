/*
 * Composable wrapper that either skips during recomposition or forwards to the captured content,
 * handing it the three bits of changedInlined found at positions 19 to 21.
 */
package com.zoho.dashboards.components.zdGlobalMore

import androidx.compose.runtime.Composer
import androidx.compose.runtime.Composer as ComposerImpl
import unnamed.LayoutScope

internal class SwitchItemViewConstraintLayout6(
    scope: LayoutScope,
    private val changed: Int,
    private val content: Function2<Composer, Int, Unit>,
    private val changedInlined: Int
) : Function2<Composer, Int, Unit> {
    override fun invoke(composer: Composer, flags: Int) {
        // Skip when nothing changed and the composer allows skipping
        if (((flags and 0xb) xor 2) == 0) {
            val composerImpl = composer as ComposerImpl
            // Even when the flags test passes, the content still runs unless the composer reports
            // that it may skip.
            if (composerImpl.skipping) {
                composerImpl.skipToGroupEnd()
                return
            }
        }
        // With changedInlined 0xC0000, shifting by 18 gives 3 and masking with 0xe leaves 2.
        this@SwitchItemViewConstraintLayout6.content.invoke(composer, (changedInlined shr 18) and 0xe)
    }
}
