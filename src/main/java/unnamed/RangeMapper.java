/*
 * Maps positions between a container's coordinates and inner text coordinates, and from there to
 * paragraph offsets and lines. A position is packed into a long, with x's float bits in the high
 * 32 bits and y's in the low 32 bits. mapToView clamps a position into the inner coordinates' box
 * within the container. transformForward converts container positions into inner positions before
 * the paragraph is queried. coordinates starts as null and must be set from outside before
 * clamping or transforming has any effect.
 */
package unnamed;

import androidx.compose.ui.layout.LayoutCoordinates;

public final class RangeMapper {
    public final Constraints constraints;
    public LayoutCoordinates coordinates;
    public LayoutCoordinates containerCoordinates;

    public RangeMapper(
            Constraints constraints, LayoutCoordinates containerCoordinates) {
        this.constraints = constraints;
        this.coordinates = null;
        this.containerCoordinates = containerCoordinates;
    }

    // Clamps the packed position into the bounds of the coordinates inside the container
    public final long mapToView(long itemX) {
        // The box stays a zero rectangle when coordinates is null or detached, or when
        // containerCoordinates is null. Every position is then clamped to (0, 0).
        androidx.compose.ui.geometry.Rect maxSamples = androidx.compose.ui.geometry.Rect.Companion.getZero();

        if (coordinates != null) {
            maxSamples = coordinates.isAttached() ? containerCoordinates == null ? null : containerCoordinates.localBoundingBoxOf(coordinates, true) : androidx.compose.ui.geometry.Rect.Companion.getZero();
            if (maxSamples == null) {
                maxSamples = androidx.compose.ui.geometry.Rect.Companion.getZero();
            }
        }

        // Example: x 150 and y -5 against a box with left 0, right 100, top 0 and bottom 40 clamp
        // to (100, 0).
        float clampedX = Float.intBitsToFloat((int) (itemX >> 32));
        if (Float.intBitsToFloat((int) (itemX >> 32)) < maxSamples.getLeft()) {
            clampedX = maxSamples.getLeft();
        } else if (Float.intBitsToFloat((int) (itemX >> 32)) > maxSamples.getRight()) {
            clampedX = maxSamples.getRight();
        }

        float clampedY = Float.intBitsToFloat((int) (itemX & 4294967295L));
        if (Float.intBitsToFloat((int) (itemX & 4294967295L)) < maxSamples.getTop()) {
            clampedY = maxSamples.getTop();
        } else if (Float.intBitsToFloat((int) (itemX & 4294967295L)) > maxSamples.getBottom()) {
            clampedY = maxSamples.getBottom();
        }

        // y's bits are masked to 32 bits before the OR, so a negative y cannot fill the high half
        // that holds x.
        return ((long) Float.floatToRawIntBits(clampedX) << 32) | (Float.floatToRawIntBits(clampedY) & 4294967295L);
    }

    public final int offsetForPosition(long itemX, boolean clamp) {
        // With clamp false the raw position is used, so a point outside the box maps to whatever
        // offset the paragraph gives for it.
        long handled = (clamp ? mapToView(itemX) : itemX);
        long transformed = transformForward(handled);
        return constraints.paragraph.offsetForPosition(transformed);
    }

    /**
     * The position is clamped and transformed first. y then picks the paragraph line, and x must
     * lie within that line's left and right edges, inclusive.
     */
    public final boolean inView(long itemX) {
        long transformed = transformForward(mapToView(itemX));
        float y = Float.intBitsToFloat((int) (transformed & 4294967295L));
        Constraints chartBasis2 = constraints;
        int line = chartBasis2.paragraph.lineForVerticalPosition(y);
        float x = Float.intBitsToFloat((int) (transformed >> 32));
        return x >= chartBasis2.lineLeft(line) && x <= chartBasis2.lineRight(line);
    }

    public final long transformForward(long j2) {
        // If either layout is missing or detached, the position is returned unchanged rather than
        // converted.
        if (coordinates == null || !coordinates.isAttached()) {
            return j2;
        }
        if (containerCoordinates == null || !containerCoordinates.isAttached()) {
            return j2;
        }

        return coordinates.localPositionOf(containerCoordinates, j2);
    }

    public final long transformInverse(long j2) {
        if (coordinates == null || !coordinates.isAttached()) {
            return j2;
        }
        if (containerCoordinates == null || !containerCoordinates.isAttached()) {
            return j2;
        }

        // Converts in the opposite direction from transformForward, from inner coordinates back
        // into container coordinates.
        return containerCoordinates.localPositionOf(coordinates, j2);
    }
}
