/*
 * Wraps a NodeCoordinator, forwards density queries to it and keeps placement state for one node.
 * markPlaced sets the placed flag and returns the coordinator's LayoutCoordinates. It fills
 * cachedSize and cachedBaseline from those coordinates only while IntOffset.b matches cachedSize
 * against its starting constant. setOverride keeps a per-key float table in the coordinator's B
 * field. That table is created on first use and stored as three parallel arrays: keys, values and
 * flags.
 */
package unnamed;

import java.util.Arrays;
import androidx.compose.ui.layout.LayoutCoordinates;

public final class LayoutNodeMeasure implements DensityScale {
    public long cachedSize;
    public long cachedBaseline;
    public final NodeCoordinator nodeCoordinator;
    public boolean placed;

    public LayoutNodeMeasure(NodeCoordinator nodeCoordinator) {
        this.nodeCoordinator = nodeCoordinator;
        // cachedSize starts at the same constant that markPlaced passes to IntOffset.b, so the
        // first markPlaced call tests the untouched starting value.
        this.cachedSize = 9223372034707292159L;
        this.cachedBaseline = 0;
    }

    @Override
    public final float c() {
        // Both density getters forward to the coordinator's methods of the same name.
        return this.nodeCoordinator.c();
    }

    @Override
    public final float e0() {
        return this.nodeCoordinator.e0();
    }

    public final LayoutCoordinates markPlaced() {
        this.placed = true;
        final NodeCoordinator nodeCoordinator = this.nodeCoordinator;
        final LayoutCoordinates event = nodeCoordinator.D0();
        // Once cachedSize is replaced, later calls refill the cache only if the new value again
        // passes IntOffset.b with the constant.
        if (IntOffset.b(this.cachedSize, 9223372034707292159L)) {
            this.cachedSize = ComposeUtils2.roundPackedOffset(event.toRootOffset(0L));
            this.cachedBaseline = event.packedSize();
        }
        nodeCoordinator.x0().S.b();
        return event;
    }

    public final void setOverride(final ScrollOffsetCalculator scrollOffsetCalculator, final float value) {
        NodeCoordinator nodeCoordinator = this.nodeCoordinator;
        IsolateConnection overridingValues = nodeCoordinator.B;
        // The table is stored back on the coordinator so later calls for any key share it.
        if (overridingValues == null) {
            overridingValues = new IsolateConnection();
            nodeCoordinator.B = overridingValues;
        }
        // indexOf gives -1 for an absent key, which takes the append path.
        final int index = kotlin.collections.ArraysKt.indexOf((ScrollOffsetCalculator[]) overridingValues.keys, scrollOffsetCalculator);
        if (index < 0) {
            final int size = overridingValues.size;
            final ScrollOffsetCalculator[] keys = (ScrollOffsetCalculator[]) overridingValues.keys;
            // A full table doubles all three arrays together; with size 4 and length 4 each grows
            // to 8, and the new entry lands at index 4.
            if (size == keys.length) {
                final int capacity = size * 2;
                overridingValues.keys = Arrays.copyOf(keys, capacity);
                overridingValues.values = Arrays.copyOf((float[]) overridingValues.values, capacity);
                overridingValues.flags = Arrays.copyOf((byte[]) overridingValues.flags, capacity);
            }
            ((ScrollOffsetCalculator[]) overridingValues.keys)[size] = scrollOffsetCalculator;
            ((byte[]) overridingValues.flags)[size] = 3;
            ((float[]) overridingValues.values)[size] = value;
            ++overridingValues.size;
            return;
        }
        final float[] values = (float[]) overridingValues.values;
        // An unchanged value is not rewritten; only a flag of 2 is reset to 0, and any other flag
        // stays as it is.
        if (values[index] == value) {
            final byte[] flags = (byte[]) overridingValues.flags;
            if (flags[index] == 2) {
                flags[index] = 0;
            }
            return;
        }
        // A different value is overwritten in place and its flag set to 1, whereas newly appended
        // entries get flag 3.
        values[index] = value;
        ((byte[]) overridingValues.flags)[index] = 1;
    }
}
