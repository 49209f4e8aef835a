/*
 * A mutable record that adds a colour model, a visibility flag and a progress value to BaseRecord.
 */
package unnamed;

public final class MetricsRecord extends BaseRecord {
    public com.zoho.zdcore.zdcommon.libs.ZDColor model;
    public boolean visible;
    public double progress;
}
