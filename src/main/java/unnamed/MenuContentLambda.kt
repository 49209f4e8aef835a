/*
 * Composes a menu surface. A surface modifier is built from the shape, the elevation-adjusted
 * color and the maximum height in pixels, then passed with border, indication, focus flag and
 * onDismiss to ClickableSupport.clickable. One layout node is emitted whose children come from
 * content. When the composer decides nothing needs running, the whole group is skipped. The
 * file-level suppression lets these calls reach internal Compose members.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")
package unnamed

import kotlin.jvm.functions.Function2
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.Modifier
import androidx.compose.runtime.Composer

class MenuContentLambda(
    val modifier: Modifier2,
    val menuState: Shape,
    val color: Long,
    val elevation: Float,
    val shape: Shape2,
    val clipToBounds: Boolean,
    val border: InteractionEmitter,
    val focusable: Boolean,
    val onDismiss: () -> Unit,
    val maxHeight: Float,
    val content: ComposableContent
) : Function2<Composer, Int, Unit> {

    override fun invoke(composer: Composer, changed: Int) {
        val composerImpl = composer as Composer
        // Runs the body unless the composer allows skipping; the low two bits of changed equal to
        // 2 are what permit a skip.
        if (composerImpl.shouldExecute(changed and 0x1, (changed and 0x3) != 0x2)) {
            SharedDefaults.DEFAULT

            val baseModifier = modifier.then(EmptyModifier.INSTANCE)

            val containerColor = SurfaceStyles.surfaceColor(color, elevation, composerImpl)

            val density = composerImpl.consume(UiLocals.LocalDensity) as DensityScale

            // The maximum height is given in density units and converted with the current
            // LocalDensity before it reaches the surface modifier.
            val maxHeightPx = density.toPx(maxHeight)
            val surfaceModifier = SurfaceStyles.surface(baseModifier, menuState, containerColor, shape, maxHeightPx)
            val indication = RippleFactory.create(0.0f, 7, 0L, false)

            val clickableModifier = Modifier.decorate(
                ClickableSupport.clickable(surfaceModifier, clipToBounds, border, indication, focusable, null, onDismiss)
            )

            val measurePolicy = LayoutDefaults.measurePolicy(MultiTypeAdapter.CONTENT_ALIGNMENT_F, true)

            val keyHash = ClickableSupport.compositeKeyHash(composerImpl)
            val localMap = composerImpl.currentLocalMap()

            // The modifier chain is materialized against this composer before it is set on the
            // node.
            val materialized = ChartUiHelpers.materialize(composerImpl, clickableModifier)

            // Emits the layout node and applies its measure policy, locals, key hash and modifier
            composerImpl.startNode()
            // A new node is created only while inserting; on recomposition the existing node is
            // reused.
            if (composerImpl.inserting) {
                composerImpl.createNode(androidx.compose.ui.node.ComposeUiNode.Constructor)
            } else {
                composerImpl.useNode()
            }

            NodeUpdater.set(composerImpl, measurePolicy, NodeSetters.measurePolicy)

            NodeUpdater.set(composerImpl, localMap, NodeSetters.SetResolvedCompositionLocals)

            val keyHashUpdater = NodeSetters.compositeKeyHash
            // The key hash is written only on insertion or when it differs from the remembered
            // value, so unchanged recompositions avoid the update.
            if (composerImpl.inserting || composerImpl.rememberedValue() != keyHash) {
                ComposeUtils.updateKeyHash(keyHash, composerImpl, keyHash, keyHashUpdater)
            }

            NodeUpdater.set(composerImpl, materialized, NodeSetters.modifier)

            // Children are emitted only after the node's policy, locals, key hash and modifier are
            // set.
            StringBuilderUtils.emitContent(0, content, composerImpl, true)
        } else {
            composerImpl.skipToGroupEnd()
        }
    }
}
