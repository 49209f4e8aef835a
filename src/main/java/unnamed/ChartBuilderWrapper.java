/*
 * VisualDataType subclass that only forwards its Alignment4 to the parent constructor.
 */
package unnamed;

public final class ChartBuilderWrapper extends VisualDataType {
    public ChartBuilderWrapper(Alignment4 alignment4) {
        super(alignment4);
    }
}
