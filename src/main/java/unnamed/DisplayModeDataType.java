/*
 * VisualDataType specialised by handing a ChartDisplayMode to its parent constructor.
 */
package unnamed;

public final class DisplayModeDataType extends VisualDataType {
    public DisplayModeDataType(ChartDisplayMode chartDisplayMode) {
        super(chartDisplayMode);
    }
}
