package unnamed

import androidx.compose.ui.Modifier as Modifier2

import androidx.compose.runtime.Composer
import kotlinx.coroutines.CoroutineScope
import kotlin.jvm.functions.Function0
import kotlin.jvm.functions.Function1
import kotlin.jvm.functions.Function2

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
            var cb = composer.nextSlot()
            // The no-op semantics callback is made once and then read back from the slot, so the
            // same instance is reused on every later pass.
            if (cb == androidx.compose.runtime.Composer.Empty) {
                cb = { _: Any? -> Unit }
                composer.updateRememberedValue(cb)
            }
            modifier = SemanticsModifiers.withSemantics(modifier, false, cb as Function1<Any?, Unit>)
            val policy = BoxMeasurePolicy.create(LayoutConstants.defaultAlignment, false)
            val compositeKeyHash = CompositionKeys.currentKeyHash(composer)
            val locals = composer.currentCompositionLocals()
            modifier = ComposedModifiers.materialize(composer, modifier)
            // A node is created only while inserting; later passes reuse the existing node before
            // measure policy, locals and modifier are set on it.
            composer.startReusableNode()
            if (composer.inserting) {
                composer.createNode(ComposeNodeSetterFactory.constructor)
            } else {
                composer.useNode()
            }
            NodeUpdater.set(composer, policy, ComposeNodeSetters.setMeasurePolicy)
            NodeUpdater.set(composer, locals, ComposeNodeSetters.setDensity)
            // The key hash is written on insert or when the stored value differs, never when it
            // already matches.
            if (composer.inserting || composer.nextSlot() != compositeKeyHash) {
                KeyHashUpdater.update(compositeKeyHash, composer, compositeKeyHash, ComposeNodeSetters.setCompositeKeyHash)
            }
            NodeUpdater.set(composer, modifier, ComposeNodeSetters.setModifier)
            // The third argument is true whenever swipe visibility is anything other than Hidden.
            ChartUiHelpers.drawScrim(color, onDismiss, PeriodState.Hidden != state.swipeState.visibility.getValue(), config.enabled, composer, 0)
            ChartUiHelpers.drawSheet(
                animState, scope, onDismiss, onChange, this.modifier,
                state, spacing, clip, shape, startOffset, endOffset,
                0.0f, content, overlay, contentLambda, composer, 70
            )
            // Closes the node opened by startReusableNode; the two calls must stay paired.
            composer.endReusableNode(true)
        } else {
            composer.skipToGroupEnd()
        }
    }
}
