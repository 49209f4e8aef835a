/*
 * Singleton sort marker: every instance compares equal, hashes to one fixed constant and prints as
 * "Last".
 */
package unnamed;

public final class LastSort extends StringResourcesKt {
    public static final LastSort INSTANCE = new LastSort();

    public final boolean equals(Object other) {
        if (this != other) {
            return (other instanceof LastSort) && true;
        }
        return true;
    }

    public final int hashCode() {
        return 967869129;
    }

    public final String toString() {
        return "Last";
    }
}
