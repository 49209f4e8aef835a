/*
 * PaintedShape whose configure step accepts its three arguments and leaves all of them untouched.
 */
package unnamed;

public final class NoOpLayoutCallback
extends PaintedShape {
    @Override
    public final void configure(PlotBase graphics, ChevronShape bounds, TextShape2 settings) {
        // Intentionally does nothing.
    }
}
