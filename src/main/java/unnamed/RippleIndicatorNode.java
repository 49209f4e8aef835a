/*
 * Draws a circular highlight over a node's content to show a press, hover or focus. On attach it
 * launches an InteractionsCollector for this node in the node's coroutine scope. draw renders the
 * content first and then overlays at most one circle at the center of the draw scope.
 */
package unnamed;

import androidx.compose.ui.graphics.drawscope.ContentDrawScope;
import androidx.compose.ui.draw.DrawModifier;
import androidx.compose.ui.graphics.drawscope.DrawScope;

public final class RippleIndicatorNode extends androidx.compose.ui.Modifier.Node implements DrawModifier {
    public boolean focused;
    public boolean hovered;
    public final InteractionEmitter dragState;
    public boolean pressed;

    public RippleIndicatorNode(InteractionEmitter dragState) {
        this.dragState = dragState;
    }

    @Override
    public void onAttach() {
        ComposeUtils.launchIn(coroutineScope3(), null, null, new InteractionsCollector(this, null), 3);
    }

    @Override
    public void draw(ContentDrawScope $this$draw) {
        $this$draw.drawContent();
        DrawScope drawScope2 = $this$draw.drawScope;
        // A press takes priority: a pressed node gets the 0.3-alpha circle even while hovered or
        // focused. Only when not pressed does hover or focus give the fainter 0.1-alpha circle.
        // With no flag set, nothing is drawn over the content.
        if (this.pressed) {
            DrawScope.drawCircle$default($this$draw, BoxedIntValue.withAlpha(0.3f, BoxedIntValue.color), 0L, drawScope2.getCenter(), 0.0f, null, null, 122);
        } else if (this.hovered || this.focused) {
            DrawScope.drawCircle$default($this$draw, BoxedIntValue.withAlpha(0.1f, BoxedIntValue.color), 0L, drawScope2.getCenter(), 0.0f, null, null, 122);
        }
    }
}
