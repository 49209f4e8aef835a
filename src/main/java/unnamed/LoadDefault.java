/*
 * A LoadBase with no fields of its own. Every instance compares equal to every other, hashes as
 * the Long 0 and prints as Load(orgId=0).
 */
package unnamed;

public final class LoadDefault extends LoadBase {
    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof LoadDefault)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // Uses the hash of a Long orgId of 0, which keeps the hash in line with the printed form.
        return Long.hashCode(0L);
    }

    @Override
    public final String toString() {
        return "Load(orgId=0)";
    }
}
