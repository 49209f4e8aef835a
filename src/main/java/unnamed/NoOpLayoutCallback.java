package unnamed;

/**
 * Its paint draws nothing, whatever it receives.
 */
public final class NoOpLayoutCallback
extends PaintedShape {
    @Override
    public final void paint(ChartRenderer graphics, PathNode bounds, LabelShape settings) {
        // Intentionally does nothing.
    }
}
