@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")
@file:OptIn(androidx.compose.runtime.InternalComposeApi::class)

package unnamed

import androidx.compose.ui.Modifier as Modifier2
import androidx.compose.runtime.internal.composableLambda
import androidx.compose.runtime.Composer as SlotComposer
import androidx.compose.runtime.Composer
import androidx.compose.runtime.Composer as ComposerHandle
import androidx.compose.ui.Modifier

// Moved unchanged out of ComposeUtils.kt (@JvmStatic dropped, a top-level function is static): its only caller is ComposableItemRenderer case 0, which only SwitchLambda case 22 builds, and no SwitchLambda of kind 22 is constructed.
fun WidgetActions(modifier: Modifier2, model: ActionMenuModel, session: AskZiaState, composer: ComposerHandle, changed: Int) {
    val g = composer as SlotComposer
    g.startRestartGroup(1907459876)
    val dirty = (if (g.changed(modifier)) 4 else 2) or changed or (if (g.changedInstance(model)) 32 else 16) or
        (if (g.changedInstance(session)) 256 else 128)
    if (g.shouldExecute((dirty and 0x93) != 146, dirty and 1)) {
        // Session moves from slot 2 to slot 0 (256 >> 6 = 4) and modifier from slot 0 to slot
        // 2 (4 << 6 = 256). Model stays in slot 1, and 0xc00 marks the content lambda static.
        ComposeViewHelpers.renderOptionsRow( // the Ask Zia message row (logo, content, follow-ups)
            session, model, modifier,
            composableLambda(g, -297366873, true) { c: Composer, ch: Int ->
                // The row's content: the answer's card, in its collapsed (list) form.
                if (c.shouldExecute((ch and 3) != 2, ch and 1)) WidgetCard(Modifier2, model, session, false, c, 0) else c.skipToGroupEnd()
            },
            g,
            (dirty shl 6 and 0x380) or ((dirty shr 6 and 0xe) or 0xc00 or (dirty and 0x70)),
            0,
        )
    } else {
        g.skipToGroupEnd()
    }
    val scope = g.endRestartGroup()
    if (scope != null) {
        scope.updateScope { c, _ -> WidgetActions(modifier, model, session, c, androidx.compose.runtime.updateChangedFlags(changed or 1)) }
    }
}
