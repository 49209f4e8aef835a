package unnamed;

/**
 * The pivot's sparkline visual choice (a ChartType3: line, bar, area or data) as a VisualDataType; it adds no state
 * of its own.
 */
public final class SparklineTypeWrapper extends VisualDataType {
    public SparklineTypeWrapper(ChartType3 type) {
        super(type);
    }
}
