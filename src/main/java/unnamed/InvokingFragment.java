/*
 * A modifier node that runs its handler on the draw scope first and then draws the content, so
 * whatever the handler draws lies beneath the content.
 */
package unnamed;

import kotlin.jvm.functions.Function1;
import androidx.compose.ui.graphics.drawscope.DrawScope;

public final class InvokingFragment extends androidx.compose.ui.Modifier.Node implements DrawHandler {

    public Function1 handler;

    @Override // unnamed.DrawHandler
    public final void draw(DrawScope drawScope) {
        this.handler.invoke(drawScope);
        drawScope.drawContent();
    }
}
