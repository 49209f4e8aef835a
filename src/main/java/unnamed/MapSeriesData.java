/*
 * Indexes a list of MapMarker objects by marker id, under a group id and an owner.
 */
package unnamed;

import java.util.ArrayList;
import java.util.HashMap;

public final class MapSeriesData {
    public final String groupId;
    public final BitmapSettings owner;
    public HashMap markersById;

    public MapSeriesData(final String groupId, final ArrayList list, final BitmapSettings owner) {
        this.markersById = null;
        this.groupId = groupId;
        this.owner = owner;
        this.markersById = new HashMap();
        // A later marker with the same id replaces the earlier one, so duplicate ids collapse to
        // the last marker.
        for (final MapMarker mapMarker : (ArrayList<MapMarker>) list) {
            this.markersById.put(mapMarker.getMarkerId(), mapMarker);
        }
    }

    /**
     * Returns a new list on each call, in the HashMap's iteration order rather than the input
     * order.
     */
    public final ArrayList getMarkers() {
        return new ArrayList(this.markersById.values());
    }
}
