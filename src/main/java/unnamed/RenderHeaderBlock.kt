@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")
@file:OptIn(androidx.compose.runtime.InternalComposeApi::class, androidx.compose.foundation.layout.ExperimentalLayoutApi::class)

package unnamed

import androidx.compose.foundation.clickable
import androidx.compose.ui.Alignment
import androidx.compose.foundation.layout.maybeCachedBoxMeasurePolicy
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.size
import androidx.compose.runtime.Composer as ComposerImpl
import androidx.compose.runtime.Composer

// Moved unchanged out of ComposeViewHelpers.kt (@JvmStatic dropped, a top-level function is static): nothing calls it.
/**
 * Draws a full-size scrim of black at 30% alpha that absorbs taps through a no-op click
 * handler. It shows content centered, or a 48 spinner when content is null.
 */
fun renderHeaderBlock(style: TableCellStyle, content: Function2<Composer, Int, Unit>?, composer: Composer, changed: Int) {
    val composerImpl = composer as ComposerImpl
    composerImpl.startRestartGroup(-136384571)
    val dirty = (if (composerImpl.changedInstance(style)) 4 else 2) or changed or (if (composerImpl.changedInstance(content)) 32 else 16)
    if (composerImpl.shouldExecute((dirty and 0x13) != 18, dirty and 1)) {
        val scrim = SizeModifiers.fillMaxSize.background(androidx.compose.ui.graphics.Color.Black.copy(alpha = 0.3f), androidx.compose.ui.graphics.RectangleShape)
        val sourceValue = composerImpl.rememberedValue()
        val emptySlot = androidx.compose.runtime.Composer.Empty
        val source = (if (sourceValue === emptySlot) ReportUtils.rememberInteractionSource(composerImpl) else sourceValue) as androidx.compose.foundation.interaction.MutableInteractionSource
        var clickValue = composerImpl.rememberedValue()
        if (clickValue === emptySlot) {
            clickValue = {} // the scrim takes clicks and does nothing with them
            composerImpl.updateRememberedValue(clickValue)
        }
        val clickableScrim = scrim.clickable(source, null) { (clickValue as Function0<Any?>).invoke() }
        val boxPolicy = maybeCachedBoxMeasurePolicy(Alignment.Center, false)
        val keyHash = composerImpl.compoundKeyHash.hashCode()
        val locals = composerImpl.currentCompositionLocalMap
        val materialized = ModifierExtensions.materializeModifier(composerImpl, clickableScrim)
        composerImpl.startReusableNode()
        if (composerImpl.inserting) {
            composerImpl.createNode(NodeFactories.layoutNode)
        } else {
            composerImpl.useNode()
        }
        NodeUpdater.set(composerImpl, boxPolicy, NodeSetters.setMeasurePolicy)
        NodeUpdater.set(composerImpl, locals, NodeSetters.setResolvedLocals)
        NodeUpdater.set(composerImpl, keyHash, NodeSetters.setCompositeKeyHash)
        NodeUpdater.set(composerImpl, materialized, NodeSetters.setModifier)
        if (content != null) {
            composerImpl.startReplaceGroup(614060853)
            // Moves content's bits 4 to 6 into the child's first field.
            content.invoke(composerImpl, (dirty shr 3) and 0xe)
            composerImpl.endReplaceGroup()
        } else {
            composerImpl.startReplaceGroup(614117459)
            // Requires the TableCellStyleImpl subtype; any other style throws
            // ClassCastException.
            ProgressIndicators.circular(SizeModifiers.size(EmptyModifier.INSTANCE, 48.0f), TableEffects.colorOf((style as TableCellStyleImpl).loaderColor), 4.0f, 0L, 0, 0.0f, composerImpl, 390, 56)
            composerImpl.endReplaceGroup()
        }
        composerImpl.endNode()
    } else {
        composerImpl.skipToGroupEnd()
    }
    val scope = composerImpl.endRestartGroup()
    if (scope != null) {
        scope.updateScope { c, _ -> renderHeaderBlock(style, content, c, androidx.compose.runtime.updateChangedFlags(changed or 1)) }
    }
}
