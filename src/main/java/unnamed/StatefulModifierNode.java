/*
 * ProgressDrawable subclass built from a DrawableState that always reports itself as stateful.
 */
package unnamed;

public final class StatefulModifierNode extends ProgressDrawable {
    public StatefulModifierNode(final DrawableState drawableState) {
        super(drawableState);
    }
    
    @Override
    public boolean isStateful() {
        return true;
    }
}
