/*
 * Geometry helpers over packed offsets, where a long holds two floats as raw bits, one in the high
 * 32 bits and one in the low 32. sumOffsets returns the average position of pointers pressed in
 * both the current and previous event, and averageMagnitude uses that centroid to get the mean
 * distance of those pointers from it. A boolean flag selects current or previous positions. When
 * no pointer qualifies, sumOffsets returns a fixed marker long and averageMagnitude returns 0.
 */
package unnamed;

import java.util.List;

public abstract class VectorMathKt {
    public static final float angleDegrees(long l) {
        float f = Float.intBitsToFloat((int)(l >> 32));
        float f2 = Float.intBitsToFloat((int)(l & 0xFFFFFFFFL));
        // The zero vector returns 0 directly instead of calling atan2.
        if (f == 0.0f && f2 == 0.0f) {
            return 0.0f;
        }
        float f3 = Float.intBitsToFloat((int)(l >> 32));
        float f4 = Float.intBitsToFloat((int)(l & 0xFFFFFFFFL));
        // The high float is atan2's y and the low float its x, and the result is negated. For
        // example high 1 and low 0 give atan2 = π/2, which becomes -90 degrees.
        return -(float)Math.atan2(f3, f4) * 180.0f / 3.1415927f;
    }

    public static final long sumOffsets(TouchEventState touchEvent, boolean bl) {
        List list = touchEvent.pointers;
        int n = list.size();
        long l = 0L;
        int n2 = 0;
        int n3 = 0;
        while (n2 < n) {
            CacheStore2 pointes = (CacheStore2)list.get(n2);
            // Only pointers pressed both now and in the previous event count, so a pointer just
            // put down or just lifted is ignored.
            if (pointes.pressed && pointes.previousPressed) {
                long l2 = bl ? pointes.position : pointes.previousPosition;
                l = AskZiaMessageItem.plus(l, l2);
                ++n3;
            }
            ++n2;
        }
        // With no qualifying pointer, returns the marker value instead of dividing by zero.
        if (n3 == 0) {
            return 9205357640488583168L;
        }
        // Divides the summed offsets by the pointer count, so the result is the centroid, not the
        // sum.
        return AskZiaMessageItem.divide(n3, l);
    }

    public static final float averageMagnitude(TouchEventState touchEvent, boolean bl) {
        long l = VectorMathKt.sumOffsets(touchEvent, bl);
        // The marker means no pointer qualified, so the spread is 0.
        boolean isUnspecified = AskZiaMessageItem.isSame(l, 9205357640488583168L);
        if (isUnspecified) {
            return 0.0f;
        }
        List list = touchEvent.pointers;
        int n = list.size();
        float f = 0.0f;
        int n2 = 0;
        int n3 = 0;
        while (n2 < n) {
            CacheStore2 pointes = (CacheStore2)list.get(n2);
            if (pointes.pressed && pointes.previousPressed) {
                long position = bl ? pointes.position : pointes.previousPosition;
                // Distance of each pointer from the centroid. For example, pointers at (0,0) and
                // (2,0) give centroid (1,0), and with distance as vector length the mean is 1.
                long delta = AskZiaMessageItem.minus(position, l);
                f += AskZiaMessageItem.distance(delta);
                ++n3;
            }
            ++n2;
        }
        // n3 is at least 1 here because the centroid was not the marker and this loop applies the
        // same pointer filter over the same list.
        return f /= (float)n3;
    }
}
