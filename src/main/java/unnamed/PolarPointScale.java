package unnamed;

import java.util.ArrayList;

/**
 * The point scale of a polar (radar) axis (ChartScale's POLAR_POINT kind): the domain items ([data]) sit at evenly
 * spaced positions from bounds.start towards bounds.end. Around a full turn the end meets the start, so the items
 * share the span equally (step = span / count) and none sits on the end. As a point scale it has no band width
 * (delta 0). An item missing from the domain maps to [defaultPosition] (NaN).
 */
public final class PolarPointScale {
    public final DataHolder data = new DataHolder(9);
    public ValueRange bounds = new ValueRange(0.0, 1.0);
    public final ArrayList positions = new ArrayList();
    public final double defaultPosition = Double.NaN;
    /** Added to every mapped position (ChartScale.mapValue). */
    public double centerOffset;
    public double step = 1.0;
    public double delta;

    /** Recomputes step and the items' positions from the current items and bounds. */
    public final void refresh() {
        int size = (data.keys).size();
        double start = bounds.start.doubleValue();
        double span = bounds.end.doubleValue() - start;
        step = span / Math.max(1, size);
        delta = 0.0;
        positions.clear();
        for (int i = 0; i < size; i++) {
            positions.add(start + step * i);
        }
    }
}
