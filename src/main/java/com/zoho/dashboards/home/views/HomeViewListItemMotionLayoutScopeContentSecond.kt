/*
 * Behaves like the first MotionLayout scope content wrapper: the wrapped content runs unless
 * composition may skip it.
 */
package com.zoho.dashboards.home.views

import androidx.compose.runtime.Composer
import androidx.constraintlayout.compose.MotionLayoutScope

internal class HomeViewListItemMotionLayoutScopeContentSecond(
    private val scope: MotionLayoutScope,
    private val changed: Int,
    private val content: (Composer, Int) -> Unit,
    private val changedInlined: Int
) : (Composer, Int) -> Unit {
    override fun invoke(composer: Composer, flags: Int) {
        // Flags 2 or 6 with a skipping composer skip; flags 0 always runs the body.
        if (((flags and 0xb) xor 2) == 0 && composer.skipping) {
            composer.skipToGroupEnd()
        } else {
            // Only bits 19 to 21 of changedInlined reach the content, so 0x100000 gives 4.
            content(composer, (changedInlined shr 18) and 0xe)
        }
    }
}
