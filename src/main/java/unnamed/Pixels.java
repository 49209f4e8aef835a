/*
 * A positive pixel count with value equality; its hash is the count itself.
 */
package unnamed;

public final class Pixels {
    public final int px;

    /**
     * Zero or negative counts, such as 0 or -3, are rejected through ErrorReporter2.fail.
     */
    public Pixels(int i) {
        this.px = i;
        if (i <= 0) {
            ErrorReporter2.fail("px must be > 0.");
            throw null;
        }
    }

    @Override
    public final int hashCode() {
        return this.px;
    }

    @Override
    public final String toString() {
        return String.valueOf(this.px);
    }

    @Override
    public final boolean equals(Object obj) {
        return this == obj || ((obj instanceof Pixels) && this.px == ((Pixels) obj).px);
    }
}
