/*
 * Composes one row of the tooltip's selection lazy list. It first works out whether its scope and
 * index arguments changed. It then either emits the entry item for the entry at that index inside
 * a replace group, or skips the group when no work is required.
 */
package com.zoho.dashboards.reportView.tooltip

import androidx.compose.runtime.Composer
import androidx.compose.runtime.Composer as ComposerImpl
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.ui.Modifier

class ZDTooltipSelectionItemContent(
    private val items: List<ZDTooltipEntry>,
    private val modifierInlined: Modifier
) : Function4<LazyItemScope, Int, Composer, Int, Unit> {
    override fun invoke(
        scope: LazyItemScope,
        index: Int,
        composer: Composer,
        changed: Int
    ) {
        // Dirty flags for the scope and index parameters
        var dirty = changed
        // Zero in bits 6 means the caller passed no change information for scope, so the composer
        // is asked: 4 marks it changed and 2 marks it unchanged.
        if ((changed and 6) == 0) {
            dirty = (if ((composer as ComposerImpl).changed(scope)) 4 else 2) or changed
        }
        // Index is handled the same way in bits 0x30: 32 marks it changed and 16 marks it
        // unchanged.
        if ((changed and 0x30) == 0) {
            dirty = dirty or (if ((composer as ComposerImpl).changed(index)) 32 else 16)
        }
        val composerImpl = composer as ComposerImpl
        // Skipping is possible only when the masked bits equal 146. For example, changed 0 with
        // both arguments unchanged gives dirty 18, which masks to 18, so the item still composes.
        if (composerImpl.shouldExecute((dirty and 0x93) != 146, dirty and 1)) {
            val entry = items[index]
            // This group must stay paired with endReplaceGroup() below, or the group structure breaks.
            composerImpl.startReplaceGroup(1760112027)
            ZDTooltipEntryItem(
                modifierInlined,
                entry,
                false,
                0L,
                true,
                composerImpl,
                24582,
                12
            )
            composerImpl.endReplaceGroup()
            return
        }
        composerImpl.skipToGroupEnd()
    }
}
