/*
 * Action carrying one share access mode, with value semantics. Two actions are equal when their
 * modes are the same reference. The hash comes from the mode, and toString prints
 * SelectAccessMode(mode=…).
 */
package unnamed;

public final class SelectAccessMode extends ConfigAction {
    public final ManageShareAccessMode mode;

    public SelectAccessMode(ManageShareAccessMode mode) {
        this.mode = mode;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        // Any SelectAccessMode passes this test, so equality depends on the mode alone.
        if (!(other instanceof SelectAccessMode)) {
            return false;
        }
        ManageShareAccessMode mode = ((SelectAccessMode) other).mode;
        ManageShareAccessMode mode2 = this.mode;
        return mode2 == mode;
    }

    @Override
    public final int hashCode() {
        return this.mode.hashCode();
    }

    @Override
    public final String toString() {
        return "SelectAccessMode(mode=" + this.mode + ')';
    }
}
