/*
 * Maps int keys to objects using two parallel arrays. keys is kept sorted in ascending order and
 * searched with a binary search. values[i] belongs to keys[i], and only the first size slots are
 * in use. Removed entries are marked with SparseArrayHelpers.DELETED and the mGarbage flag is set.
 * Methods that work by position call garbageCollect first, so their positions count only live
 * entries.
 */
package unnamed;

import java.util.Arrays;

public final class SparseArrayCompat implements Cloneable {
    public boolean mGarbage;
    public int[] keys;
    public int size;
    public Object[] values;

    public SparseArrayCompat(int i) {
        this.mGarbage = false;
        // Starts with room for 10 entries, rounded up to an allocation-friendly size.
        int exponent = 4;
        int byteSize;
        while (true) {
            // Trace: exponent 4 gives 4, exponent 5 gives 20, and exponent 6 gives 52, which is at
            // least 40. So byteSize is 52 and the capacity is 52 / 4 = 13 slots.
            byteSize = 40;
            if (exponent >= 32) {
                break;
            }
            byteSize = (1 << exponent) - 12;
            if (40 <= byteSize) {
                break;
            }
            exponent++;
        }
        int capacity = byteSize / 4;
        this.keys = new int[capacity];
        this.values = new Object[capacity];
    }

    @Override
    public final SparseArrayCompat clone() {
        try {
            Object objClone = super.clone();
            SparseArrayCompat copy = (SparseArrayCompat) objClone;
            // The arrays are cloned so that the copy and the original do not share storage. The
            // value objects themselves are still shared between them.
            copy.keys = (int[]) this.keys.clone();
            copy.values = (Object[]) this.values.clone();
            return copy;
        } catch (Throwable thrown) {
            throw rethrowUnchecked(thrown);
        }
    }

    // True if any stored value is null.
    public final boolean containsNullValue() {
        // Compacts first, so the scan of the first size slots sees only live values and no DELETED
        // markers.
        if (this.mGarbage) {
            SparseArrayHelpers.garbageCollect(this);
        }
        int count = this.size;
        int index = 0;
        while (true) {
            if (index >= count) {
                index = -1;
                break;
            }
            if (this.values[index] == null) {
                break;
            }
            index++;
        }
        return index >= 0;
    }

    public final Object get(int i) {
        int[] keys = this.keys;
        // get does not compact. A key whose slot holds DELETED is treated as absent, and a null
        // result cannot tell a missing key from a stored null.
        int index = CommonUtils.binarySearch(this.size, i, keys);
        if (index >= 0) {
            Object value = this.values[index];
            if (value != SparseArrayHelpers.DELETED) {
                return value;
            }
        }
        return null;
    }

    /**
     * i is a position in ascending key order among live entries, from 0 to size - 1.
     */
    public final int keyAt(int i) {
        if (this.mGarbage) {
            SparseArrayHelpers.garbageCollect(this);
        }
        return this.keys[i];
    }

    public final void put(int key, Object value) {
        int[] keys = this.keys;
        int searchResult = CommonUtils.binarySearch(this.size, key, keys);
        // An existing key is overwritten in place. This also brings back a key whose slot was
        // marked DELETED.
        if (searchResult >= 0) {
            this.values[searchResult] = value;
            return;
        }
        // Decodes the insertion point. Example: with keys [3, 7], putting 5 gets back ~1 from the
        // search, so index is 1.
        int index = ~searchResult;
        // A DELETED slot at the insertion point can be reused without shifting, because its
        // neighbours still keep the keys in sorted order.
        if (index < this.size && this.values[index] == SparseArrayHelpers.DELETED) {
            this.keys[index] = key;
            this.values[index] = value;
            return;
        }
        // Compacts only when the arrays are full and there is garbage. The index is searched again
        // because compaction moves entries.
        if (this.mGarbage && this.size >= this.keys.length) {
            SparseArrayHelpers.garbageCollect(this);
            int[] compactedKeys = this.keys;
            index = ~CommonUtils.binarySearch(this.size, key, compactedKeys);
        }
        int currentSize = this.size;
        if (currentSize >= this.keys.length) {
            // Growth example: at size 13 the needed byteSize is 56. Exponent 6 gives 52, which is
            // too small, and exponent 7 gives 116, so the new capacity is 29. If no bucket fits,
            // the raw (size + 1) × 4 is used.
            int byteSize = (currentSize + 1) * 4;
            for (int exponent = 4; exponent < 32; exponent++) {
                int bucketSize = (1 << exponent) - 12;
                if (byteSize <= bucketSize) {
                    byteSize = bucketSize;
                    break;
                }
            }
            int newCapacity = byteSize / 4;
            this.keys = Arrays.copyOf(this.keys, newCapacity);
            this.values = Arrays.copyOf(this.values, newCapacity);
        }
        int sizeBeforeInsert = this.size;
        // Moves the tail of both arrays one slot to the right to open a gap at index. Nothing
        // moves when inserting at the end.
        if (sizeBeforeInsert - index != 0) {
            int[] shiftedKeys = this.keys;
            StateFlowFactory.copyIntsInto(index + 1, index, shiftedKeys, shiftedKeys, sizeBeforeInsert);
            Object[] shiftedValues = this.values;
            StateFlowFactory.copyObjectsInto(index + 1, index, this.size, shiftedValues, shiftedValues);
        }
        this.keys[index] = key;
        this.values[index] = value;
        this.size++;
    }

    public final int size() {
        if (this.mGarbage) {
            SparseArrayHelpers.garbageCollect(this);
        }
        return this.size;
    }

    public final Object valueAt(int i) {
        if (this.mGarbage) {
            SparseArrayHelpers.garbageCollect(this);
        }
        Object[] values = this.values;
        // The index is checked against the backing array's length.
        if (i >= values.length) {
            throw new ArrayIndexOutOfBoundsException();
        }
        return values[i];
    }

    @Override
    public final String toString() {
        // size() compacts first, so the loop that follows reads only live entries. 28 characters
        // per entry is a starting size for the builder.
        if (size() > 0) {
            StringBuilder sb = new StringBuilder(this.size * 28);
            sb.append('{');
            int count = this.size;
            for (int index = 0; index < count; index++) {
                if (index > 0) {
                    sb.append(", ");
                }
                sb.append(keyAt(index));
                sb.append('=');
                Object value = valueAt(index);
                // A map that contains itself is printed as "(this Map)" instead of being printed
                // again, which would recurse forever.
                if (value != this) {
                    sb.append(value);
                } else {
                    sb.append("(this Map)");
                }
            }
            return sb.append('}').toString();
        }
        return "{}";
    }

    /**
     * The cast to the type parameter T lets any Throwable be rethrown as is, without a throws
     * clause. The method never returns normally, so the throw at the call site exists only to
     * satisfy Java's rule that every path must return or throw.
     */
    private static <T extends Throwable> RuntimeException rethrowUnchecked(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
