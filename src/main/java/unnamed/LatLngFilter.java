/*
 * A test on a MapLibre LatLng point: accept returns whether the point passes.
 */
package unnamed;

import org.maplibre.android.geometry.LatLng;

public interface LatLngFilter {
   boolean accept(LatLng point);
}
