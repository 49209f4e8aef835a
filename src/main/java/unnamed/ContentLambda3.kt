/*
 * Builds a clickable surface and emits a box layout node that hosts the given content, as the body
 * of a composable lambda. invoke reads the composer and the change bits, then either skips the
 * whole group or runs the body. The body chains the modifiers in this order: minimum interactive
 * size, surface with an elevation-adjusted color and a pixel shadow, ripple click handling, then
 * child semantics. It then creates or reuses a layout node and writes its measure policy, locals,
 * key hash and modifier. Only after those writes does it run the content.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")
@file:OptIn(androidx.compose.runtime.InternalComposeApi::class)

package unnamed

import androidx.compose.ui.Alignment
import androidx.compose.foundation.layout.maybeCachedBoxMeasurePolicy

import androidx.compose.ui.Modifier as Modifier2

import androidx.compose.runtime.internal.ComposableLambda

import androidx.compose.runtime.Composer
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.Modifier

/**
 * Captured values for one call. padding is converted to pixels with the current density before it
 * reaches surface, and textStyle is the Shape given to surface.
 */
class ContentLambda3(
    private val modifier: Modifier2,
    private val textStyle: Shape,
    private val contentColor: Long,
    private val elevation: Float,
    private val alignment: ParamHolderStroke?,
    private val shape: InteractionEmitter?,
    private val enabled: Boolean,
    private val onClick: () -> Unit,
    private val padding: Float,
    private val content: ComposableLambda,
) : Function2<Any?, Any?, Any?> {
    override fun invoke(p1: Any?, p2: Any?): Any? {
        val composer = p1 as Composer
        val changed = (p2 as Number).toInt()
        // The flag is false only when the low two bits equal 2, which lets the composer skip. For
        // example, changed = 2 gives false and changed = 3 gives true.
        val changedFlag = (changed and 3) != 2
        val forceFlag = changed and 1
        if (composer.shouldExecute(changedFlag, forceFlag)) {
            val layoutDefaults = LayoutDefaults.instance
            // The caller's modifier comes first, so the minimum-size element and everything
            // chained after it wrap it.
            val sizedModifier = modifier.then(MinimumInteractiveElement)
            val surfaceColor = SurfaceModifiers.surfaceColorAtElevation(contentColor, elevation, composer)
            val density = composer.consume(UiCompositionLocals.localDensity)
            // The density is needed here because surface takes the shadow size in pixels rather
            // than as the raw padding value.
            val shadowPx = (density as DensityScope).toPx(padding)
            val surfaceModifier = SurfaceModifiers.surface(sizedModifier, textStyle, surfaceColor, alignment, shadowPx)
            val indication = Ripples.rippleDefault(0.0f, 7, 0L, false)
            val clickableModifier = SemanticsModifiers.childSemantics(
                ClickableModifiers.clickable(surfaceModifier, shape, indication, enabled, null, onClick, 24)
            )
            // Emits a box layout node carrying the surface, click and semantics modifiers
            val measurePolicy = maybeCachedBoxMeasurePolicy(Alignment.TopStart, true)
            val keyHash = ComposerKeys.currentCompositeKeyHash(composer)
            val localMap = composer.currentCompositionLocalMap
            val materialized = ComposedModifiers.materializeModifier(composer, clickableModifier)
            // Must open the node group before either branch, so that createNode or useNode targets
            // this slot.
            composer.startReusableNode()
            if (composer.inserting) {
                composer.createNode(UiNodeFactories.nodeConstructor)
            } else {
                composer.useNode()
            }
            Updaters.set(composer, measurePolicy, UiNodeSetters.setMeasurePolicy)
            Updaters.set(composer, localMap, UiNodeSetters.setResolvedLocals)
            val setKeyHash = UiNodeSetters.setCompositeKeyHash
            // The key hash is written only on first insertion or when the remembered value
            // differs, which avoids redundant writes on recomposition.
            if (composer.inserting || composer.rememberedValue() != keyHash) {
                ComposeNodeHelpers.applyCompositeKeyHash(keyHash, composer, keyHash, setKeyHash)
            }
            Updaters.set(composer, materialized, UiNodeSetters.setModifier)
            // Content is invoked only after all node setters have run, so it composes inside the
            // node that is already configured.
            ContentHelpers.invokeContentAndEndNode(0, content, composer, true)
        } else {
            composer.skipToGroupEnd()
        }
        return Unit
    }

}
