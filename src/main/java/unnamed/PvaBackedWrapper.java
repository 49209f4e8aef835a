package unnamed;

/**
 * The pivot's data-bar visual choice (a ChartDisplayMode: bar, waterfall or data) as a VisualDataType; it adds no
 * state of its own.
 */
public final class PvaBackedWrapper extends VisualDataType {
    public PvaBackedWrapper(ChartDisplayMode mode) {
        super(mode);
    }
}
