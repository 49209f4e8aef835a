/*
 * Builds immutable hash-based sets from an argument array and defines set equality for them. of()
 * removes duplicates through an open-addressing table. The caller's array is compacted in place
 * and then passed along with the table, the combined hash and the mask. Zero, one and many
 * distinct elements each get their own set type. chooseTableSize keeps tables at a power of two
 * with a load factor of at most 0.7.
 */
package unnamed;

import java.util.Arrays;
import java.util.Objects;
import java.util.Set;

public abstract class SortedSetBase extends BaseCollection implements Set {
    public static final int EMPTY;
    public transient SetListView listView;

    static {
        EMPTY = 0;
    }

    /**
     * Only the first count slots of elements are read, and the array is rewritten so that the
     * distinct elements come first. A null element is reported with its index, and the method then
     * returns null.
     */
    public static SortedSetBase of(int count, Object... elements) {
        if (count != 0) {
            if (count != 1) {
                int tableSize = SortedSetBase.chooseTableSize(count);
                Object[] table = new Object[tableSize];
                // The mask is valid only because chooseTableSize returns a power of two.
                int mask = tableSize - 1;
                int hashSum = 0;
                int uniqueCount = 0;
                elementLoop: for (int i = 0; i < count; ++i) {
                    Object element = elements[i];
                    if (element == null) {
                        ErrorReporter5.reportNullElement(TextUtils2.appendIntToString(i, "at index "));
                        return null;
                    }
                    int hash = element.hashCode();
                    // open addressing: probe linearly from the smeared hash
                    int probe = (int) (Integer.rotateLeft((int) (hash * -862048943L), 15) * 461845907L);
                    do {
                        int index = probe & mask;
                        Object existing = table[index];
                        if (existing == null) {
                            // A new element is written back at position uniqueCount, so first-seen
                            // order survives; an equal element is skipped. hashSum adds only
                            // distinct hashes, giving the set's hash code.
                            elements[uniqueCount] = element;
                            table[index] = element;
                            hashSum += hash;
                            ++uniqueCount;
                            continue elementLoop;
                        }
                        if (existing.equals(element)) continue elementLoop;
                        ++probe;
                    } while (true);
                }
                // The leftover tail is nulled so that duplicates do not stay reachable through the
                // array.
                Arrays.fill(elements, uniqueCount, count, null);
                if (uniqueCount == 1) {
                    Object element = elements[0];
                    Objects.requireNonNull(element);
                    return new SingletonSet(element);
                }
                // Rebuilds when heavy duplication leaves the table more than twice too large. For
                // example, count 10 gives 16 slots, but 2 distinct elements need only 4, which is
                // less than 8, so of(2) runs again.
                if (SortedSetBase.chooseTableSize(uniqueCount) < tableSize / 2) {
                    return SortedSetBase.of(uniqueCount, elements);
                }
                Object[] stored = uniqueCount <= 0 ? Arrays.copyOf(elements, uniqueCount) : elements;
                return new HashedSet(hashSum, mask, uniqueCount, stored, table);
            }
            Object element = elements[0];
            Objects.requireNonNull(element);
            return new SingletonSet(element);
        }
        return HashedSet.EMPTY_SET;
    }

    /**
     * Example: for 3 elements, highestOneBit(2) is 2, doubling gives 4, and 4×0.7=2.8<3 so it
     * doubles again to 8, which passes since 5.6≥3. Sizes 0 to 2 all give 4.
     */
    public static int chooseTableSize(int size) {
        int max = Math.max(size, 2);
        if (max < 751619276) {
            int tableSize = Integer.highestOneBit(max - 1);
            do {
                tableSize += tableSize;
            } while (tableSize * 0.7 < max);
            return tableSize;
        }
        // Above about 0.7×2^30, doubling would overflow, so 2^30 is used directly; any size from
        // 2^30 up fails.
        if (max < 1073741824) {
            return 1073741824;
        }
        Preconditions.failWithMessage("collection too large");
        return 0;
    }

    @Override
    public final boolean equals(Object object) {
        if (object == this) {
            return true;
        }
        // A quick rejection: two HashedSets with different hash codes cannot be equal.
        if (object instanceof SortedSetBase && this instanceof HashedSet && object instanceof HashedSet && this.hashCode() != object.hashCode()) {
            return false;
        }
        if (object == this) {
            return true;
        }
        if (object instanceof Set) {
            Set set = (Set)object;
            try {
                // Equal sizes plus containsAll prove equality. A NullPointerException or
                // ClassCastException from an incompatible set counts as not equal.
                if (this.size() != set.size()) return false;
                return this.containsAll(set);
            }
            catch (NullPointerException nullPointerException) {
                return false;
            }
            catch (ClassCastException classCastException) {
                return false;
            }
        }
        return false;
    }

    @Override
    public abstract int hashCode();
}
