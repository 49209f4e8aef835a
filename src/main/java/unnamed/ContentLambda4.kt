/*
 * Composes a guideline overlay inside a reference-based layout scope. It resets the scope and
 * creates four references. It then lays out a bordered info box, an optional draggable colour
 * marker, an optional draggable label and a handle, each tied to one reference. Modifiers and
 * handlers are remembered and keyed on the values they capture, so they are rebuilt only when
 * those values change. At the end, if building the content changed the scope's hash,
 * onDismissRequest is called.
 */
package unnamed

import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.foundation.gestures.Orientation
import androidx.compose.ui.Modifier

class ContentLambda4(
    val focusRequester: ResultCallback2Scope,
    val onDismissRequest: () -> Unit,
    val guidelineState: FloatSource,
    val density: DensityScale,
    val cornerRadius: Float,
    val density1: FloatSource,
    val showIndicatorsAlways: Boolean,
    val testThreshold: Int,
    val guidelineColor: Long,
    val infoIconSize: Boolean,
    val tooltip: (Any?) -> Unit,
    val testItemWidth: Float,
    val hasTestThreshold: Boolean,
) {
    @Composable
    operator fun invoke() {
        // Read before reset so that the check at the end can tell whether composing the content
        // changed the hash.
        val previousHash = focusRequester.hash
        focusRequester.reset()
        val refs = focusRequester.createRefs().scope as ResultCallback2Scope
        val requester = refs.createRef()
        val requester2 = refs.createRef()
        val requester3 = refs.createRef()
        val requester4 = refs.createRef()

        // The keys are exactly the five values passed in, so a change to any one of them rebuilds
        // the GuidelineUpdate.
        val focusedModifier = remember(guidelineState, density, cornerRadius, density1, showIndicatorsAlways) {
            GuidelineUpdate(density, cornerRadius, showIndicatorsAlways, guidelineState, density1)
        }
        val controlsModifier = remember(focusedModifier, showIndicatorsAlways) {
            ConditionalLambda(focusedModifier, showIndicatorsAlways, 2)
        }
        // infoModifier and modifierx share focusedModifier and differ only in the first argument:
        // 0 feeds the colour marker's drag state and 1 feeds the label's drag state.
        val infoModifier = remember(focusedModifier) { DeltaLambda(0, focusedModifier) }
        val modifierx = remember(focusedModifier) { DeltaLambda(1, focusedModifier) }
        val guidelineConstraint = remember(density1, testThreshold, guidelineState) {
            GuidelineConstraint(testThreshold, density1, guidelineState)
        }

        val viewProps = ResultCallback2Scope.constrainAs(
            Modifier,
            requester,
            guidelineConstraint
        )
        // The cast requires guidelineState to be a FloatSourceState at runtime, or it throws.
        val hoveredModifier =
            LayoutModifiers.withSize(viewProps, (guidelineState as FloatSourceState).value())
        val defaultShape = BackgroundModifiers.defaultShape
        val bgModifier =
            ChartUiHelpers.background(hoveredModifier, ColorLong.background, defaultShape)
        val borderModifier =
            BorderModifiers.border(bgModifier, 2.0f, guidelineColor, defaultShape)
        ChartInfoBox(borderModifier)

        // The optional parts need testThreshold above 70; for example, 70 shows neither, while 71
        // shows whichever of infoIconSize and hasTestThreshold is true.
        if (testThreshold > 70) {
            if (infoIconSize) {
                val colorConstraint = remember(density1) { StateConstraintLambda(density1, 7) }
                val colorModifier = ResultCallback2Scope.constrainAs(
                    Modifier,
                    requester2,
                    colorConstraint
                )
                val hoverSource = ComposeUtils.rememberDragState(infoModifier)
                val dragHandler = remember(tooltip, guidelineState, density1, testItemWidth) {
                    DragStopHandler(tooltip, testItemWidth, guidelineState, density1, null)
                }
                // This draggable call differs from the label's only in the seventh argument, true
                // here and false there.
                val hoverProps = ComposeUtils.draggable(
                    colorModifier,
                    hoverSource,
                    Orientation.Horizontal,
                    true,
                    false,
                    dragHandler,
                    true,
                    56
                )
                val idMod = ChartUiHelpers.background(hoverProps, guidelineColor, CornerShapes.rounded(4.0f))
                ChartInfoBox(idMod)
            }

            if (hasTestThreshold) {
                // The label constraint takes requester, the box's reference, so the label is
                // placed against the box.
                val labelConstraint = remember(requester) { RefLambda(12, requester) }
                val labelVisible = ResultCallback2Scope.constrainAs(Modifier, requester3, labelConstraint)
                val labelHoverProps = ComposeUtils.rememberDragState(modifierx)
                val labelDragHandler = remember(tooltip, guidelineState) {
                    DragEndHandler(tooltip, guidelineState, null)
                }
                val labelMod = ComposeUtils.draggable(
                    labelVisible,
                    labelHoverProps,
                    Orientation.Horizontal,
                    true,
                    false,
                    labelDragHandler,
                    false,
                    56
                )
                val finalLabelMod = ChartUiHelpers.background(labelMod, guidelineColor, CornerShapes.rounded(4.0f))
                ChartInfoBox(finalLabelMod)
            }
        }

        // The handle is also constrained against the box's reference, and its constraint is
        // rebuilt when showIndicatorsAlways changes.
        val handleConstraint = remember(requester, showIndicatorsAlways) {
            ConditionalLambda(requester, showIndicatorsAlways, 0)
        }
        val itemIconMod =
            ResultCallback2Scope.constrainAs(Modifier, requester4, handleConstraint)
        val onHandleClick = remember(tooltip, guidelineState) {
            CallbackLambda(19, tooltip, guidelineState)
        }
        ChartUiHelpers.handle(
            itemIconMod,
            showIndicatorsAlways,
            controlsModifier,
            onHandleClick
        )

        // The callback fires only on a composition that changed the hash, not on one that left it
        // untouched.
        if (focusRequester.hash != previousHash) {
            onDismissRequest()
        }

    }
}
