/*
 * A composable lambda that skips its group when allowed and otherwise composes the wrapped
 * content, passing it bits derived from changedInlined.
 */
package com.zoho.dashboards.components.zdGlobalMore

import androidx.compose.runtime.Composer
import androidx.compose.runtime.Composer as ComposeHandleImpl
import androidx.constraintlayout.compose.ConstraintLayoutScope

class MoreTitleViewConstraintLayout4(
    private val scope: ConstraintLayoutScope,
    private val changed: Int,
    private val contentInlined: (Composer, Int) -> Unit,
    private val changedInlined: Int
) : Function2<Composer, Int, Unit> {

    override fun invoke(composer: Composer, flags: Int) {
        // Skip the group when nothing changed and the composer allows skipping
        if (((flags and 0xb) xor 2) == 0) {
            val composerImpl = composer as ComposeHandleImpl
            if (composerImpl.skipping) {
                composerImpl.skipToGroupEnd()
                return
            }
        }
        // Bits 19 to 21 of changedInlined become bits 1 to 3 of the passed mask; for example
        // 0x200000 turns into 8.
        this.contentInlined(composer, (changedInlined shr 18) and 0xe);
    }
}
