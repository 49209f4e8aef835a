/*
 * Wraps a text size packed into a long. The low 32 bits hold the float's bits, and the bits above
 * pick one of three unit converters, which unitToString names Unspecified, sp and em. Equality and
 * hashing use only the packed long.
 */
package unnamed;

public final class PackedTextUnit {

    public static final SpUnit[] unitConverters = {new SpUnit(0L),
            new SpUnit(4294967296L), new SpUnit(8589934592L)};

    /**
     * The unspecified value packs NaN with the 0 unit.
     */
    public static final long unspecified = TextUnitFactory.pack((float) Float.NaN, 0L);

    public final long packedValue;

    public PackedTextUnit(long packedValue) {
        this.packedValue = packedValue;
    }

    public static final boolean rawEquals(long l, long l2) {
        return l == l2;
    }

    public static final long converterFor(long j) {
        // The mask keeps bits 32 to 39, and shifting right by 32 turns them into an array index. A
        // value with only bit 32 set picks index 1, the sp converter. An index above 2 throws
        // ArrayIndexOutOfBoundsException.
        return unitConverters[(int) ((j & 1095216660480L) >>> 32)].value;
    }

    public static final float getFloatValue(long j) {
        // The low 32 bits are read back as a float bit pattern, not as a converted integer.
        return Float.intBitsToFloat((int) (j & 4294967295L));
    }

    public static String unitToString(long l) {
        long converter;
        if (SpUnit.isSame(converter = converterFor(l), 0L)) {
            return "Unspecified";
        } else if (SpUnit.isSame(converter, 0x100000000L)) {
            return String.valueOf(getFloatValue(l)) + ".sp";
        } else if (SpUnit.isSame(converter, 0x200000000L)) {
            return String.valueOf(getFloatValue(l)) + ".em";
        } else {
            return "Invalid";
        }
    }

    @Override
    public final boolean equals(Object other) {
        return other instanceof PackedTextUnit && this.packedValue == ((PackedTextUnit) other).packedValue;
    }

    @Override
    public final int hashCode() {
        return Long.hashCode(this.packedValue);
    }

    @Override
    public final String toString() {
        return unitToString(this.packedValue);
    }
}
