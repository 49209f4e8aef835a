/*
 * Compose content lambda that wraps the given content in a sized, shaped box. Compose invokes it
 * with a composer and a changed bitmask. When work is needed, it builds the modifier and emits a
 * layout node with a content-alignment box measure policy. It then runs the content while
 * providing a content color built from color and a resolved text style. Otherwise it skips the
 * whole group.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")
@file:OptIn(androidx.compose.runtime.InternalComposeApi::class)
package unnamed

import androidx.compose.runtime.Composer as ComposerImpl
import androidx.compose.runtime.Composer
import kotlin.Unit
import kotlin.jvm.functions.Function2
import androidx.compose.ui.Modifier
import com.zoho.zdcore.zdcommon.libs.ZDColor

class IconSlotLambda(val size: Float, val color: Long, val content: ComposableContent) :
        Function2<Composer, Int, Unit> {
    override fun invoke(composer: Composer, changed: Int) {
        val composerImpl = composer as Composer
        // When the low two bits of changed equal 2, no change was reported and shouldExecute may
        // let the body be skipped; any other value makes it run.
        if (composerImpl.shouldExecute((changed and 3) != 2, changed and 1)) {
            val modifier = ShapeModifiers.withShape(
                    SizeModifiers.withSize(Modifier, 40.0f, 24.0f, size, 0.0f, 8),
                    TooltipComponents.shape)
            val measurePolicy = BoxPolicies.measurePolicy(Alignments.contentAlignment, false)
            val compositeKeyHash = CompositionKeys.currentHash(composerImpl)
            val localMap = composerImpl.currentCompositionLocalMap
            val materialized = LocalFirstLoad(composerImpl, modifier)
            // Emits a layout node wrapping the content
            composerImpl.startReusableNode()
            if (composerImpl.inserting) {
                composerImpl.createNode(androidx.compose.ui.node.ComposeUiNode.Constructor)
            } else {
                composerImpl.useNode()
            }
            NodeUpdater.set(composerImpl, measurePolicy, NodeSetters.setMeasurePolicy)
            NodeUpdater.set(composerImpl, localMap, NodeSetters.setCompositionLocalMap)
            val setCompositeKeyHash = NodeSetters.setCompositeKeyHash
            // The key hash is pushed to the node only on insertion or when the remembered hash
            // differs, which avoids redundant node updates.
            if (composerImpl.inserting || composerImpl.rememberedValue() != compositeKeyHash) {
                ComposerBuilding(compositeKeyHash, composerImpl, compositeKeyHash, setCompositeKeyHash)
            }
            NodeUpdater.set(composerImpl, materialized, NodeSetters.setModifier)
            // Content is shown with the given color and the resolved text style
            val textStyle = TextStyleProvider.resolve(TypographyDefaults.DEFAULT, composerImpl)
            EffectHandlerWrapper(
                    arrayOf(LocalContentColor.provides(ZDColor(color)),
                            SheetDefaults2.textStyleLocal.provides(textStyle)),
                    content, composerImpl, 0x8)
            // Closes the node opened by startReusableNode, so the two calls must stay paired.
            composerImpl.endNode()
        } else {
            composerImpl.skipToGroupEnd()
        }
    }
}
