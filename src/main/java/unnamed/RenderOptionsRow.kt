/*
 * Lays out one chat message as a column by driving the composer directly: it records which inputs
 * changed, skips the body when none did, and otherwise emits layout nodes itself. When the
 * plainLayout local is true, the caller's content fills the column unchanged. Otherwise the
 * content goes through renderProfileImage, inside a row for most messages and inside a nested
 * column for block, card, grid, list and panel messages. Menu-model messages then get a spacer and
 * a followups header. Every start call must meet its matching end call in the same branch, or the
 * group structure breaks.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")
@file:OptIn(androidx.compose.runtime.InternalComposeApi::class, androidx.compose.foundation.layout.ExperimentalLayoutApi::class)

package unnamed

import androidx.compose.foundation.layout.ColumnMeasurePolicy
import androidx.compose.foundation.layout.RowMeasurePolicy
import androidx.compose.ui.Alignment
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.ui.Modifier as Modifier2
import androidx.compose.runtime.internal.ComposableLambda
import androidx.compose.runtime.Composer as ComposerImpl
import androidx.compose.runtime.Composer
import unnamed.ComposeViewHelpers.renderProfileImage
import androidx.compose.ui.Modifier

// Moved unchanged out of ComposeViewHelpers.kt (@JvmStatic dropped, a top-level function is static): its only callers were ComposeUtils' ChartPanel and WidgetActions, themselves uncalled (ChartPanel.kt, WidgetActions.kt).
fun renderOptionsRow(handler: AskZiaState?, message: BaseItem, modifier: Modifier2, content: ComposableLambda, composer: Composer, changed: Int, defaults: Int) {
    val composerImpl = composer as ComposerImpl
    composerImpl.startRestartGroup(374185728)
    // Bit 0 of defaults marks handler as defaulted. Its slot is then forced to 6, which the skip
    // test below counts as unchanged, and the body replaces handler with null.
    val handlerDefaulted = defaults and 1
    var dirty: Int
    var currentHandler: AskZiaState?
    if (handlerDefaulted != 0) {
        dirty = changed or 6
        currentHandler = handler
    } else if ((changed and 6) == 0) {
        currentHandler = handler
        dirty = (if (composerImpl.changedInstance(handler)) 4 else 2) or changed
    } else {
        currentHandler = handler
        dirty = changed
    }
    // The other three parameters follow the same scheme, each in its own three-bit slot: message
    // at 16/32, modifier at 128/256 (compared by equality), and content at 1024/2048 (compared by
    // instance).
    if ((changed and 0x30) == 0) {
        dirty = dirty or if (composerImpl.changedInstance(message)) 32 else 16
    }
    if ((changed and 0x180) == 0) {
        dirty = dirty or if (composerImpl.changed(modifier)) 256 else 128
    }
    if ((changed and 0xc00) == 0) {
        dirty = dirty or if (composerImpl.changedInstance(content)) 2048 else 1024
    }
    // Mask 0x493 keeps bit 0 and the low bit of each slot (2, 16, 128, 1024). The body is skipped
    // only when the masked value is exactly 1170, which means every slot reads unchanged and bit 0
    // is clear. Example: a new message sets 32 instead of 16, the masked value becomes 1154, and
    // the body runs.
    if (composerImpl.shouldExecute((dirty and 0x493) != 1170, dirty and 1)) {
        if (handlerDefaulted != 0) {
            // The defaulted handler becomes null here. Because the restart lambda passes defaults
            // again, it stays null on restarts too.
            currentHandler = null
        }
        val horizontal = Alignment.Start
        val vertical = Arrangement.Top
        // The outer column stacks children from the top and aligns them to the start edge. Only
        // this node receives modifier; the nested row or column gets EmptyModifier.
        val columnPolicy = ColumnMeasurePolicy(vertical, horizontal)
        val keyHash = composerImpl.compoundKeyHash.hashCode()
        val locals = composerImpl.currentCompositionLocalMap
        val materialized = ModifierExtensions.materializeModifier(composerImpl, modifier)
        composerImpl.startReusableNode()
        val factory = NodeFactories.layoutNode
        // On first composition a new layout node is created; on recomposition the node already at
        // this position is reused. In both cases the four setters below then apply the policy,
        // locals, key hash and modifier to it.
        if (composerImpl.inserting) {
            composerImpl.createNode(factory)
        } else {
            composerImpl.useNode()
        }
        val setMeasurePolicy = NodeSetters.setMeasurePolicy
        NodeUpdater.set(composerImpl, columnPolicy, setMeasurePolicy)
        val setResolvedLocals = NodeSetters.setResolvedLocals
        NodeUpdater.set(composerImpl, locals, setResolvedLocals)
        val setKeyHash = NodeSetters.setCompositeKeyHash
        NodeUpdater.set(composerImpl, keyHash, setKeyHash)
        val setModifier = NodeSetters.setModifier
        NodeUpdater.set(composerImpl, materialized, setModifier)
        // When plainLayout is true, content goes straight into the column, with no profile image
        // and no followups.
        if (composerImpl.consume(ChatLocals.plainLayout) as Boolean) {
            composerImpl.startReplaceGroup(126816395)
            // (dirty shr 9) and 0xe moves content's slot from bits 10–12 down to bits 1–3, so
            // content receives its own changed state as first-parameter flags. Example: dirty
            // containing 2048 yields 4, meaning different.
            content.invoke(composerImpl, (dirty shr 9) and 0xe)
            composerImpl.endReplaceGroup()
        } else {
            composerImpl.startReplaceGroup(126875078)
            val isBlock = message is BlockMessage
            val emptyModifier = EmptyModifier.INSTANCE
            // Any message outside these five types gets a row, and renderProfileImage receives
            // true. The five types get a column, and it receives false.
            if (!isBlock && message !is CardMessage && message !is GridMessage && message !is ListMessage && message !is PanelMessage) {
                composerImpl.startReplaceGroup(-411538975)
                // The row places children from the start edge and aligns them to the top.
                val rowPolicy = RowMeasurePolicy(Arrangement.Start, Alignment.Top)
                val rowKeyHash = composerImpl.compoundKeyHash.hashCode()
                val rowLocals = composerImpl.currentCompositionLocalMap
                val rowModifier = ModifierExtensions.materializeModifier(composerImpl, emptyModifier)
                composerImpl.startReusableNode()
                if (composerImpl.inserting) {
                    composerImpl.createNode(factory)
                } else {
                    composerImpl.useNode()
                }
                NodeUpdater.set(composerImpl, rowPolicy, setMeasurePolicy)
                NodeUpdater.set(composerImpl, rowLocals, setResolvedLocals)
                NodeUpdates.set(composerImpl, rowKeyHash, setKeyHash)
                NodeUpdater.set(composerImpl, rowModifier, setModifier)
                renderProfileImage(content, true, composerImpl)
                composerImpl.endNode()
                composerImpl.endReplaceGroup()
            } else {
                // Each branch opens a replace group with its own key, so a change of message type
                // replaces the nested node instead of reusing the other branch's node.
                composerImpl.startReplaceGroup(-411543695)
                val innerColumnPolicy = ColumnMeasurePolicy(vertical, horizontal)
                val columnKeyHash = composerImpl.compoundKeyHash.hashCode()
                val columnLocals = composerImpl.currentCompositionLocalMap
                val columnModifier = ModifierExtensions.materializeModifier(composerImpl, emptyModifier)
                composerImpl.startReusableNode()
                if (composerImpl.inserting) {
                    composerImpl.createNode(factory)
                } else {
                    composerImpl.useNode()
                }
                NodeUpdater.set(composerImpl, innerColumnPolicy, setMeasurePolicy)
                NodeUpdater.set(composerImpl, columnLocals, setResolvedLocals)
                NodeUpdates.set(composerImpl, columnKeyHash, setKeyHash)
                NodeUpdater.set(composerImpl, columnModifier, setModifier)
                renderProfileImage(content, false, composerImpl)
                composerImpl.endNode()
                composerImpl.endReplaceGroup()
            }
            // Only BaseMenuModel messages get the 8.0f spacer and the followups header. Other
            // messages still open an empty replace group, so both paths close the same number of
            // groups.
            if (message is BaseMenuModel) {
                composerImpl.startReplaceGroup(127333165)
                Spacers.spacer(composerImpl, SizeModifiers.height(emptyModifier, 8.0f))
                // The click lambda is rebuilt only for a different handler instance or an empty
                // slot. With an unchanged handler, renderFollowupsHeader keeps receiving the same
                // lambda object.
                val handlerChanged = composerImpl.changedInstance(currentHandler)
                var clickValue = composerImpl.rememberedValue()
                if (handlerChanged || clickValue === androidx.compose.runtime.Composer.Empty) {
                    clickValue = FollowupClickLambda(currentHandler, 0)
                    composerImpl.updateRememberedValue(clickValue)
                }
                renderFollowupsHeader(message, clickValue as Function1<Any?, Unit>, composerImpl, 0)
            } else {
                composerImpl.startReplaceGroup(123081484)
            }
            // The first end closes the followups group from either branch. The second closes the
            // group opened just after the plainLayout check.
            composerImpl.endReplaceGroup()
            composerImpl.endReplaceGroup()
        }
        // Closes the outer column node opened before the plainLayout check.
        composerImpl.endNode()
    } else {
        // No input changed, so the composer jumps past this group and keeps the nodes from the
        // last run.
        composerImpl.skipToGroupEnd()
    }
    val scope = composerImpl.endRestartGroup()
    // When a scope comes back, it stores a lambda that reruns this function with the same
    // arguments and changed or 1, so bit 0 is set on every restart.
    if (scope != null) {
        scope.updateScope { c, _ -> renderOptionsRow(currentHandler, message, modifier, content, c, androidx.compose.runtime.updateChangedFlags(changed or 1), defaults) }
    }
}
