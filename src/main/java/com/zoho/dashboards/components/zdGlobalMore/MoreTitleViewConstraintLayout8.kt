/*
 * A composable lambda: when not skipped it calls measureLayout on the measurer, then runs the
 * content with part of the changed mask.
 */
package com.zoho.dashboards.components.zdGlobalMore

import androidx.compose.runtime.Composer
import androidx.compose.runtime.Composer as ComposeHandleImpl
import androidx.constraintlayout.compose.DesignInfoProvider

class MoreTitleViewConstraintLayout8(
    private val measurer: DesignInfoProvider,
    private val content: (Composer, Int) -> Unit,
    private val changed: Int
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
        // The measurer call precedes the content, both using the incoming composer.
        this.measurer.measureLayout(composer, 8);
        // changed 0x40000 leaves 0 after the shift and mask.
        this.content(composer, (changed shr 18) and 0xe);
    }
}
