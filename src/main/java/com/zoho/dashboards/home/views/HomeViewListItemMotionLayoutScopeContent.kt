/*
 * Runs the wrapped content inside a MotionLayout scope unless composition may skip it.
 */
package com.zoho.dashboards.home.views

import androidx.compose.runtime.Composer
import androidx.constraintlayout.compose.MotionLayoutScope

internal class HomeViewListItemMotionLayoutScopeContent(
    private val scope: MotionLayoutScope,
    private val changed: Int,
    private val content: (Composer, Int) -> Unit,
    private val changedInlined: Int
) : (Composer, Int) -> Unit {
    override fun invoke(composer: Composer, flags: Int) {
        // Skipping needs the masked flags to equal 2 and a composer that reports skipping.
        if (((flags and 0xb) xor 2) == 0 && composer.skipping) {
            composer.skipToGroupEnd()
        } else {
            // Passes (changedInlined shr 18) and 0xe to the content, so 0x80000 becomes 2.
            content(composer, (changedInlined shr 18) and 0xe)
        }
    }
}
