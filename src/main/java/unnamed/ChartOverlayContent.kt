/*
 * Composable body that emits one box layout node, aligned top-start, and fills it with a scrim and
 * then a sheet. It runs only when the Compose flags call for it; otherwise it skips to the group
 * end. Inside, it builds the modifier chain and creates or reuses the node. It then pushes the
 * measure policy, locals, key hash and modifier to the node. Last, it calls
 * ChartUiHelpers.drawScrim and drawSheet with the captured values before closing the node.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")
@file:OptIn(androidx.compose.runtime.InternalComposeApi::class)
package unnamed

import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.Modifier as Modifier2
import androidx.compose.ui.Alignment
import androidx.compose.ui.materialize
import androidx.compose.foundation.layout.maybeCachedBoxMeasurePolicy

import androidx.compose.runtime.Composer
import kotlinx.coroutines.CoroutineScope
import kotlin.jvm.functions.Function0
import kotlin.jvm.functions.Function1
import kotlin.jvm.functions.Function2
import androidx.compose.ui.Modifier

/**
 * Every constructor value is read only inside invoke; the modifier property goes to drawSheet,
 * while the box builds its own chain.
 */
class ChartOverlayContent(
    val color: Long,
    val onDismiss: Function0<Unit>,
    val state: ResizableState,
    val config: ModifierConfig,
    val animState: AnimatableState,
    val scope: CoroutineScope,
    val onChange: Function1<Any?, Unit>,
    val modifier: Modifier2,
    val spacing: Float,
    val clip: Boolean,
    val shape: ContentShape,
    val startOffset: Long,
    val endOffset: Long,
    val content: Function2<Any?, Any?, Unit>,
    val overlay: Function2<Any?, Any?, Unit>,
    val contentLambda: ComposableContent
) : Function2<Composer, Int, Unit> {
    override fun invoke(composer: Composer, flags: Int) {
        // The box is emitted only when shouldExecute reports true; e.g. flags 2 passes false here and
        // flags 3 passes true.
        if (composer.shouldExecute((flags and 3) != 2, flags and 1)) {
            var modifier = InputModifiers.withInputCallback(BaseModifiers.root, InputModifiers.defaultHandler)
            // The no-op semantics block is remembered once. Composer.Empty marks a slot that holds
            // nothing yet, so later passes reuse the same instance.
            var cb = composer.rememberedValue()
            if (cb == androidx.compose.runtime.Composer.Empty) {
                cb = { _: Any? -> Unit }
                composer.updateRememberedValue(cb)
            }
            modifier = modifier.semantics(false, cb as (SemanticsPropertyReceiver) -> Unit)
            val policy = maybeCachedBoxMeasurePolicy(Alignment.TopStart, false)
            val compositeKeyHash = composer.compoundKeyHash.hashCode()
            val locals = composer.currentCompositionLocalMap
            modifier = composer.materialize(modifier)
            // startReusableNode must pair with endNode below. On first composition (inserting) a
            // new node is created; otherwise the existing one is reused.
            composer.startReusableNode()
            if (composer.inserting) {
                composer.createNode(NodeFactories.constructor)
            } else {
                composer.useNode()
            }
            NodeUpdater.set(composer, policy, NodeSetters.setMeasurePolicy)
            NodeUpdater.set(composer, locals, NodeSetters.setResolvedLocals)
            // The key hash is written on insert or when the remembered slot differs, so an
            // unchanged hash is not pushed again.
            if (composer.inserting || composer.rememberedValue() != compositeKeyHash) {
                NodeUpdater.set(composer, compositeKeyHash, NodeSetters.setCompositeKeyHash)
            }
            NodeUpdater.set(composer, modifier, NodeSetters.setModifier)
            // The scrim's visible flag is true unless the visibility reads Hidden; e.g. Hidden
            // gives false.
            ChartUiHelpers.drawScrim(color, onDismiss, PeriodState.Hidden != state.swipeState.visibility.getValue(), config.enabled, composer, 0)
            ChartUiHelpers.drawSheet(
                animState, scope, onDismiss, onChange, this.modifier,
                state, spacing, clip, shape, startOffset, endOffset,
                0.0f, content, overlay, contentLambda, composer, 70
            )
            composer.endNode()
        } else {
            composer.skipToGroupEnd()
        }
    }
}
