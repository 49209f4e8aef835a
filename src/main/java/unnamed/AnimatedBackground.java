/*
 * Draws the node's content, then paints a color over it that comes from an animation or a
 * selection transition. draw passes selectionState.color to animatable only while the selection is
 * hiding, and null otherwise. While the selection is visible, an active transition color overrides
 * the animated one.
 */
package unnamed;

import androidx.compose.ui.graphics.drawscope.DrawScope;

public final class AnimatedBackground extends androidx.compose.ui.Modifier.Node implements DrawingNode {

    public TransitionAnimator animatable;
    public ExitTransitionData paletteSource;
    public EnterTransitionData styleSource;

    public ExpansionState selectionState;

    @Override
    public final void draw(ContentDrawer drawer) {
        drawer.drawContent();

        SnapshotStateDelegate animatedBackground = this.animatable.animate(
                new TransitionLambda(this, 0),
                this.selectionState.isHiding() ? new BoxedIntValue(this.selectionState.color) : null,
                null,
                new TransitionLambda(this, 1)
        );

        ExpansionState selection = this.selectionState;
        long localBackgroundColor = ((BoxedIntValue)animatedBackground.getValue()).value;
        TransitionStateHolder transitionState = selection.transitionState;
        // The transition color wins only when the selection is visible and activeState holds true;
        // otherwise the animated color is used.
        long targetColor = selection.isVisible() && ((Boolean)((StateValue)transitionState.activeState).getValue()).booleanValue()
                ? ((BoxedIntValue)((StateValue)transitionState.colorState).getValue()).value
                : localBackgroundColor;
        // Saving the visible color means a later hide animates from that color.
        if (selection.isVisible()) {
            selection.color = targetColor;
        }

        // A fully transparent result (alpha 0) skips the color rectangle entirely.
        if (BoxedIntValue.alpha(targetColor) != 0.0F) {
            TransitionSpecData shape = ((ProviderHolder)this.styleSource).data;
            TransitionSpecData border = ((ExitData)this.paletteSource).data;
            DrawScope.drawColorRect(drawer, targetColor, 0L, 0L, 0.0F, null, null, 126);
        }
    }
}
