/*
 * Holds an overlay manager, a flag and series data together. All three are final fields set once
 * by the constructor.
 */
package unnamed;

public final class StateBundle {
    public final MapOverlayManager first;
    public final boolean flag;
    public final MapSeriesData last;

    public StateBundle(MapOverlayManager mapOverlayManager, boolean flag, MapSeriesData mapSeriesData) {
        this.first = mapOverlayManager;
        this.flag = flag;
        this.last = mapSeriesData;
    }
}
