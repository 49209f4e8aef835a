/*
 * Value wrapper over a long that holds two 32-bit ints, high half first, and prints as "high x
 * low". Equality and hash depend only on the packed long.
 */
package unnamed;

public final class PackedSize {
    public static final PackedSizeCompanion Companion = new PackedSizeCompanion();
    public final long packed;

    public static String formatPacked(long j) {
        // Each half is cast to int. For example, 0x0000000A00000014 prints "10 x 20", and a half
        // at or above 2^31 prints as negative.
        return ((int) (j >> 32)) + " x " + ((int) (j & 4294967295L));
    }

    public PackedSize(long j) {
        this.packed = j;
    }

    public boolean equals(Object obj) {
        return equalsBoxed(obj, this.packed);
    }

    public int hashCode() {
        return Long.hashCode(this.packed);
    }

    public String toString() {
        return formatPacked(this.packed);
    }

    public static boolean equalsBoxed(Object obj, long j) {
        return (obj instanceof PackedSize) && j == ((PackedSize) obj).packed;
    }

    public static final boolean equalsPacked(long j, long j2) {
        return j == j2;
    }
}
