/*
 * A single shared marker value that prints as "Ready": any two ReadyState objects compare equal
 * and share one fixed hash code, so equality never depends on identity.
 */
package unnamed;

public final class ReadyState {
    public static final ReadyState instance;

    static {
        instance = new ReadyState();
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof ReadyState)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        return -1597907673;
    }

    @Override
    public final String toString() {
        return "Ready";
    }
}
