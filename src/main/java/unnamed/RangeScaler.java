/*
 * Spreads the keys held in buffer evenly across range and stores one position per key, in key
 * order, in points; step and scale give the spacing. valueFor finds a key's index through buffer's
 * index map and returns the stored position. recalculate must run after the keys or the range
 * change, because valueFor reads points as last computed.
 */
package unnamed;

import java.util.ArrayList;
import java.util.LinkedHashMap;

public final class RangeScaler {
    public double padding;
    public double slope;
    public final DataHolder buffer;
    public final double nanValue;
    public ValueRange range;
    public final double ratio;
    public double step;
    public double scale;
    public final ArrayList points;

    public RangeScaler() {
        DataHolder holder = new DataHolder(9);
        this.buffer = holder;
        this.nanValue = Double.NaN;
        Double rangeStart = 0.0;
        Double rangeEnd = 1.0;
        this.range = new ValueRange(rangeStart, rangeEnd);
        // ratio is 0.5, so leftover space is split evenly before the first and after the last
        // position.
        this.ratio = Integer.valueOf(50).doubleValue() / 100.0;
        this.step = 1.0;
        this.scale = 1.0;
        this.points = new ArrayList();
    }

    public final Double valueFor(Object obj) {
        Integer index = (Integer) (this.buffer.indexMap).get(obj);
        if (index == null) {
            return Double.valueOf(this.nanValue);
        }
        int position = index.intValue();
        // Before the first recalculate, points is empty and every known key gives NaN; an unknown
        // key gives NaN too.
        return !this.points.isEmpty() ? ((Number) this.points.get(position)).doubleValue() : this.nanValue;
    }

    public final void recalculate() {
        int size = (this.buffer.keys).size();
        // A range whose end is below its start is computed on the ascending span and reversed at
        // the end.
        boolean reversed = this.range.end.doubleValue() < this.range.start.doubleValue();
        double low = (reversed ? this.range.end : this.range.start).doubleValue();
        double span = (reversed ? this.range.start : this.range.end).doubleValue() - low;
        // The divisor has a floor of 1, so zero keys never divide by zero. Example: range 0 to 10,
        // four keys, padding 0 and slope 0 give step 2.5, offset 0, positions 0, 2.5, 5 and 7.5,
        // and scale 2.5.
        double divisor = Math.max(1.0d, (this.slope * 2.0d) + (size - this.padding));
        this.step = span / divisor;
        double offset = (span - (size - this.padding) * this.step) * this.ratio + low;
        this.scale = this.step * (1.0d - this.padding);
        Double[] values = new Double[size];
        for (int i = 0; i < size; i++) {
            values[i] = Double.valueOf((this.step * i) + offset);
        }
        if (reversed) {
            // reverse the positions in place when the range runs downwards
            int half = (size / 2) - 1;
            // half is the last front index swapped. For size 5 it is 1, which swaps 0 with 4 and 1
            // with 3 and leaves the middle. For size 0 or 1 it is -1, so nothing swaps.
            if (half >= 0) {
                int last = size - 1;
                int first = 0;
                while (true) {
                    Double swap = values[first];
                    values[first] = values[last];
                    values[last] = swap;
                    if (first == half) {
                        break;
                    }
                    first++;
                    last--;
                }
            }
        }
        ArrayList arrayList = this.points;
        arrayList.clear();
        java.util.Collections.addAll(arrayList, values);
    }
}
