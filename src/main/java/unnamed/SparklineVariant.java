/*
 * Maps a variant to its VisualizationType by testing its subclass: EmptyVisualOption returns its
 * stored type, while DataBarStyle and SparklineStyle choose between two types by withData.
 * Example: a SparklineStyle with withData false gives sparklineAlone.
 */
package unnamed;

/**
 * Base class for visual variants of a value cell.
 */
public abstract class SparklineVariant {

    public final VisualizationType resolveDisplayType() {
        if (this instanceof EmptyVisualOption) {
            return ((EmptyVisualOption) this).visualType;
        }
        if (this instanceof DataBarStyle) {
            return ((DataBarStyle) this).withData
                ? VisualizationType.dataBarsWithData
                : VisualizationType.dataBars;
        }
        if (this instanceof SparklineStyle) {
            return ((SparklineStyle) this).withData
                ? VisualizationType.dataWithSparkline
                : VisualizationType.sparklineAlone;
        }
        // Any other subclass reaches Preconditions.fail(), and null is returned only if that call
        // returns.
        Preconditions.fail();
        return null;
    }
}
