package unnamed;

public abstract class SelectionHandleUtils {

    public static final AccessibilityKey selectionHandleTag = new AccessibilityKey("SelectionHandleInfo");

    // Subtracts 1 from the y half of a packed (x, y) float pair.
    public static final long packedOffsetMinusOne(long j) {
        // The x bits pass through untouched. The mask keeps y's sign bits out of the x half.
        return (((long) Float.floatToRawIntBits(Float.intBitsToFloat((int) (j >> 32)))) << 32) | (((long) Float.floatToRawIntBits(Float.intBitsToFloat((int) (j & 4294967295L)) - 1.0f)) & 4294967295L);
    }
}
