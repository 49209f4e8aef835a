/*
 * Content lambda for the constraint layout that returns early by skipping to the group end, or
 * otherwise invokes the wrapped content.
 */
package com.zoho.dashboards.shareview.views

import androidx.compose.runtime.Composer
import unnamed.ComposerState
import androidx.constraintlayout.compose.ConstraintLayoutScope

internal class AccessScreenContentConstraintLayout6(scope: ConstraintLayoutScope, private val changed: Int, private val content: (Composer, Int) -> Unit, private val changedInlined: Int) : (Composer, Int) -> Unit {
    override fun invoke(composer: Composer, changedFlags: Int) {
        // Skip when nothing changed and the composer allows skipping
        if (((changedFlags and 0xb) xor 2) == 0) {
            // The skip path runs only when changedFlags and 0xb is exactly 2, as with 2 or 6. A
            // composer that is not a ComposerState makes this cast throw.
            val composerState = composer as ComposerState
            if (composerState.canSkip()) {
                composerState.skipToGroupEnd()
                return
            }
        }
        // Flags passed on are (changedInlined shr 18) and 0xe, so 0x1C0000 gives 7, then 6.
        content(composer, (changedInlined shr 18) and 0xe)
    }
}
