/*
 * Modifier element holding every graphics-layer property as a value. create copies them all onto a
 * new SimpleGraphicsLayerModifier and gives it a layer block built around that node. update copies
 * them again onto an existing node and, when the node is attached, re-sends its layer block to the
 * coordinator. Being a data class, equality and hashing cover all twenty properties, so a change
 * in any one of them counts as a different element.
 */
package unnamed

import androidx.compose.ui.node.ModifierNodeElement

internal data class GraphicsLayerElement(
    val scaleX: Float,
    val scaleY: Float,
    val alpha: Float,
    val translationX: Float,
    val translationY: Float,
    val shadowElevation: Float,
    val rotationX: Float,
    val rotationY: Float,
    val rotationZ: Float,
    val cameraDistance: Float,
    val transformOrigin: TransformOrigin,
    val shape: Shape,
    val clip: Boolean,
    val renderEffect: RenderEffect?,
    val ambientShadowColor: Color,
    val spotShadowColor: Color,
    val compositingStrategy: CompositingStrategy,
    val blendMode: BlendMode,
    val colorFilter: ColorFilter?,
    val outsets: LayerOutsets
) : ModifierNodeElement<SimpleGraphicsLayerModifier>() {
    override fun create(): SimpleGraphicsLayerModifier {
        return SimpleGraphicsLayerModifier().also {
            it.scaleX = scaleX
            it.scaleY = scaleY
            it.alpha = alpha
            it.translationX = translationX
            it.translationY = translationY
            it.shadowElevation = shadowElevation
            it.rotationX = rotationX
            it.rotationY = rotationY
            it.rotationZ = rotationZ
            it.cameraDistance = cameraDistance
            it.transformOrigin = transformOrigin
            it.shape = shape
            it.clip = clip
            it.renderEffect = renderEffect
            @Suppress("DEPRECATION")
            it.ambientShadowColor = ambientShadowColor
            @Suppress("DEPRECATION")
            it.spotShadowColor = spotShadowColor
            it.compositingStrategy = compositingStrategy
            it.blendMode = blendMode
            it.colorFilter = colorFilter
            it.outsets = outsets
            // The block is made once, here, and update does not reassign it; update only re-sends
            // the node's existing block.
            it.layerBlock = NodeLambda(it, 28)
        }
    }

    override fun update(node: SimpleGraphicsLayerModifier) {
        node.scaleX = scaleX
        node.scaleY = scaleY
        node.alpha = alpha
        node.translationX = translationX
        node.translationY = translationY
        node.shadowElevation = shadowElevation
        node.rotationX = rotationX
        node.rotationY = rotationY
        node.rotationZ = rotationZ
        node.cameraDistance = cameraDistance
        node.transformOrigin = transformOrigin
        node.shape = shape
        node.clip = clip
        node.renderEffect = renderEffect
        node.ambientShadowColor = ambientShadowColor
        node.spotShadowColor = spotShadowColor
        node.compositingStrategy = compositingStrategy
        node.blendMode = blendMode
        node.colorFilter = colorFilter
        node.outsets = outsets
        // push the current layer block to the attached coordinator
        val layerBlock = node.layerBlock
        // Only attached nodes push the block; a detached node just keeps the copied properties.
        if (node.node.isAttached) {
            // If wrapped is null nothing is sent, with no error.
            node.requireCoordinator(2).wrapped?.updateLayerBlock(layerBlock, true)
        }
    }
}
