/*
 * An ElementMapper key that compares by its int value alone; for example a value of 3 hashes to
 * 93.
 */
package unnamed;

public final class IntValueKey extends ElementMapper {
    public final int value;

    public IntValueKey(int value) {
        this.value = value;
    }

    @Override
    public final boolean equals(Object other) {
        return other instanceof IntValueKey && ((IntValueKey) other).value == value;
    }

    @Override
    public final int hashCode() {
        return value * 31;
    }
}
