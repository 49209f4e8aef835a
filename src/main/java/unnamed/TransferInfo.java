/*
 * Immutable holder of four untyped values, x, from, to and extra, with a getter for each.
 */
package unnamed;

public final class TransferInfo {

    public final Object x;

    public final Object from;

    public final Object to;

    public final Object extra;

    public TransferInfo(final Object x, final Object from, final Object to, final Object extra) {
        this.x = x;
        this.from = from;
        this.to = to;
        this.extra = extra;
    }

    public final Object getExtra() {
        return this.extra;
    }

    public final Object getFrom() {
        return this.from;
    }

    public final Object getTo() {
        return this.to;
    }

    public final Object getX() {
        return this.x;
    }

    /**
     * The text form shows x, from and to but leaves out extra, so two instances differing only in
     * extra print alike.
     */
    public final String toString() {
        return "x : " + this.x + " , from : " + this.from + " , to : " + this.to;
    }
}
