/*
 * Mutable x/y float pair whose getLayer always returns null.
 */
package unnamed;

public final class FloatOffset extends LineShape2 {
    public float x;
    public float y;

    @Override // unnamed.LineShape2
    public final ResultHandler getLayer() {
        return null;
    }
}
