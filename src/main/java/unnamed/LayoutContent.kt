/*
 * Composable body written directly against the Composer. It emits an outer box node that runs the
 * given content, then a vertically scrollable layout node nested inside it whose children are the
 * header and a wrapped footer. Cached values are read from the composer's remembered slots in a
 * fixed order: the coroutine scope, the context bundle, the spec holder, the measure policy and
 * its wrapper. Each is rebuilt only when its inputs changed or its slot is empty. Slots are
 * matched by position, so the order of these reads must stay the same across compositions.
 */
@file:OptIn(androidx.compose.runtime.InternalComposeApi::class)

package unnamed

import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import androidx.compose.ui.semantics.semantics
import unnamed.MultiTypeAdapter.Companion as Alignment3
import androidx.compose.runtime.Composer as ComposerImpl
import kotlinx.coroutines.CoroutineScope
import androidx.compose.runtime.Composer

class LayoutContent(val modifier: ComposeStateHolder, val content: (Composer, Int) -> Unit, val header: ComposableContent, val startPadding: Float, val endPadding: Float, val columns: Int, val footer: ComposableContent) : Function2<Composer, Int, Unit> {
    override fun invoke(parentComposer: Composer, flags: Int) {
        val composer = parentComposer as ComposerImpl
        // The composer decides from the low flag bits whether the body must run; otherwise the
        // whole group is skipped.
        if (composer.shouldExecute((flags and 3) != 2, flags and 1)) {
            val empty = ComposerDefaults.Empty
            val rememberedScope = composer.rememberedValue()
            // The scope is created on first composition and reused afterwards, since nothing keys
            // it.
            val scope = (if (rememberedScope == empty) {
                    EffectHelpers.createCompositionScope(composer).apply(composer::updateRememberedValue)
                } else rememberedScope) as CoroutineScope
            // Two specs come from the same preset: the first feeds the bundle and the second feeds
            // the holder.
            val firstSpec = ComposeHelpers.motionSpec(MotionPreset.DefaultSpatial, composer)
            val secondSpec = ComposeHelpers.motionSpec(MotionPreset.DefaultSpatial, composer)
            val bundleChanged = composer.changed(modifier).or(composer.changed(scope))
            val rememberedBundle = composer.rememberedValue()
            // The bundle is rebuilt when either the modifier or the scope differs from the last
            // recorded value.
            val bundle = (if (bundleChanged || rememberedBundle == empty) {
                    ContextBundle(modifier, scope, firstSpec).apply(composer::updateRememberedValue)
                } else rememberedBundle) as ContextBundle
            val rememberedHolder = composer.rememberedValue()
            // The holder is keyed on nothing, so it is built once from the spec of the first
            // composition and kept.
            val specHolder = (if (rememberedHolder == empty) {
                    SuspendContinuation11(secondSpec).apply(composer::updateRememberedValue)
                } else rememberedHolder) as SuspendContinuation11
            val boxPolicy = Boxes.measurePolicy(Alignment3.TopStart, false)
            val boxKeyHash = CoroutineRunner.currentCompositeKeyHash(composer)
            val boxLocals = composer.currentCompositionLocalMap
            val emptyModifier = NoOpModifier.EMPTY
            val boxModifier = BackgroundModifiers.rememberSavedComposed(composer, emptyModifier)
            // Outer node that hosts the content and the scrollable layout
            composer.startReusableNode()
            // When inserting, a fresh node is created from the factory; otherwise the node already
            // at this position is reused.
            if (composer.inserting) {
                composer.createNode(NodeFactories.constructor)
            } else {
                composer.useNode()
            }
            NodeUpdater.set(composer, boxPolicy, NodeSetters.setMeasurePolicy)
            NodeUpdater.set(composer, boxLocals, NodeSetters.setCompositionLocalMap)
            // The key hash is written on insert, or when it differs from the stored one.
            if (composer.inserting || composer.rememberedValue() != boxKeyHash) {
                NodeHelpers.applyCompositeKeyHash(boxKeyHash, composer, boxKeyHash, NodeSetters.setCompositeKeyHash)
            }
            NodeUpdater.set(composer, boxModifier, NodeSetters.setModifier)

            // Content is emitted inside the outer node before the scrollable layout node, so its
            // nodes come first among that node's children.
            content.invoke(composer, 0)
            // The footer is wrapped together with the spec holder and remembered under a fixed
            // key, so the same lambda instance survives recomposition.
            val footerContent = ComposableLambdas.rememberLambda(509386037, ComposableWrapper(footer, specHolder, 6), composer)
            val contents = listOf(header, footerContent)
            // The chain fills the width, wraps the height aligned to the top, adds vertical
            // scrolling with modifier passed as its state, and then adds semantics.
            val layoutModifier = ScrollModifiers.decorate(ScrollModifiers.verticalScroll(SizeModifiers.wrapContentHeight(SizeModifiers.fillMaxWidth(emptyModifier, 1.0f), Alignment3.Top, 2), modifier, true, false).semantics(false, SemanticsLambda(3) as (SemanticsPropertyReceiver) -> Unit))
            // The policy depends on both paddings, the column count and the bundle instance, and a
            // change in any of them rebuilds it.
            val policyChanged = composer.changed(startPadding).or(composer.changed(endPadding)).or(composer.changed(columns)).or(composer.changedInstance(bundle))
            val rememberedPolicy = composer.rememberedValue()
            val measurePolicy = (if (policyChanged || rememberedPolicy == empty) {
                    SyncItemCoroutine(startPadding, endPadding, specHolder, columns, bundle).apply(composer::updateRememberedValue)
                } else rememberedPolicy) as ContentMeasurePolicy
            val combinedContent = StateFactory2.composeList(contents)
            val measureChanged = composer.changed(measurePolicy)
            val rememberedLayoutPolicy = composer.rememberedValue()
            // The wrapper is rebuilt whenever the measure policy instance changes.
            val layoutPolicy = (if (measureChanged || rememberedLayoutPolicy == empty) {
                    DefaultValueFactory(measurePolicy).apply(composer::updateRememberedValue)
                } else rememberedLayoutPolicy) as ModifierValue
            val layoutKeyHash = CoroutineRunner.currentCompositeKeyHash(composer)
            val layoutLocals = composer.currentCompositionLocalMap
            val materializedModifier = BackgroundModifiers.rememberSavedComposed(composer, layoutModifier)
            // Scrollable layout that measures the header and footer, nested in the outer node
            composer.startReusableNode()
            if (composer.inserting) {
                composer.createNode(NodeFactories.constructor)
            } else {
                composer.useNode()
            }
            NodeUpdater.set(composer, layoutPolicy, NodeSetters.setMeasurePolicy)
            NodeUpdater.set(composer, layoutLocals, NodeSetters.setCompositionLocalMap)
            if (composer.inserting || composer.rememberedValue() != layoutKeyHash) {
                NodeHelpers.applyCompositeKeyHash(layoutKeyHash, composer, layoutKeyHash, NodeSetters.setCompositeKeyHash)
            }
            NodeUpdater.set(composer, materializedModifier, NodeSetters.setModifier)

            combinedContent.invoke(composer, 0)
            // The two endNode calls close the inner layout node first and then the outer box,
            // matching the two startReusableNode calls.
            composer.endNode()
            composer.endNode()
        } else {
            composer.skipToGroupEnd()
        }
    }
}
