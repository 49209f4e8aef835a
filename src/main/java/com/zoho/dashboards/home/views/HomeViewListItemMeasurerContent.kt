/*
 * Emits the measurer's design elements, then the wrapped content, unless composition may skip the
 * whole group.
 */
package com.zoho.dashboards.home.views

import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.constraintlayout.compose.Measurer

internal class HomeViewListItemMeasurerContent(
    private val measurer: Measurer,
    private val content: (Composer, Int) -> Unit,
    private val changed: Int
) : (Composer, Int) -> Unit {
    // Composable wrapper so the design elements can be emitted with an explicit composer.
    private val designElements: @Composable () -> Unit = { measurer.createDesignElements() }

    @Suppress("UNCHECKED_CAST")
    override fun invoke(composer: Composer, flags: Int) {
        // Skips only when the masked flags equal 2 and the composer is skipping; flags 3 gives 1,
        // so the body runs.
        if (((flags and 0xb) xor 2) == 0 && composer.skipping) {
            composer.skipToGroupEnd()
        } else {
            (designElements as (Composer, Int) -> Unit)(composer, 8)
            // Content gets changed shifted right by 18 and masked with 0xe, so 0x1C0000 gives 6.
            content(composer, (changed shr 18) and 0xe)
        }
    }
}
