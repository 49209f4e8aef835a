package unnamed;

/**
 * These are plain mutable fields: model starts null, visible false, progress 0.0.
 */
public final class MetricsRecord extends BaseRecord {
    public Color2 model;
    public boolean visible;
    public double progress;
}
