package unnamed;

import kotlin.jvm.functions.Function1;

public final class InvokingFragment extends ModifierNode2 implements DrawHandler {

    public Function1 handler;

    @Override // unnamed.DrawHandler
    public final void draw(DrawScope drawScope) {
        // The handler draws first, so its output sits behind the content.
        this.handler.invoke(drawScope);
        drawScope.drawContent();
    }
}
