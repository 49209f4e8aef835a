/*
 * A BaseRecord that adds one mutable long, elapsedMillis.
 */
package unnamed;

public final class ElapsedTimeHolder extends BaseRecord {
    public long elapsedMillis;
}
