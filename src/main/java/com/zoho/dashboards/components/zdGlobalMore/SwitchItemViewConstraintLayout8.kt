/*
 * Composable wrapper that, when its group is not skipped, measures through the captured design
 * info provider and then composes the content lambda with flags taken from changed.
 */
package com.zoho.dashboards.components.zdGlobalMore

import androidx.compose.runtime.Composer
import androidx.compose.runtime.Composer as ComposerImpl
import androidx.constraintlayout.compose.DesignInfoProvider

internal class SwitchItemViewConstraintLayout8(
    private val measurer: DesignInfoProvider,
    private val content: Function2<Composer, Int, Unit>,
    private val changed: Int
) : Function2<Composer, Int, Unit> {
    override fun invoke(composer: Composer, flags: Int) {
        // Skip when nothing changed and the composer allows skipping
        if (((flags and 0xb) xor 2) == 0) {
            val composerImpl = composer as ComposerImpl
            if (composerImpl.skipping) {
                composerImpl.skipToGroupEnd()
                return
            }
        }
        // Measuring comes first and happens only on the path that does not skip, so a skipped
        // group neither measures nor composes content.
        measurer.measure(composer, 8)

        // For example, changed 0xC0000 gives 3 after the shift, and masking with 0xe reduces that
        // to 2.
        this@SwitchItemViewConstraintLayout8.content.invoke(composer, (changed shr 18) and 0xe)
    }
}
