/*
 * Map camera settings read from a TypedArray, with -1 in every zoom field when no array is given.
 */
package unnamed;

import android.content.res.TypedArray;

import org.maplibre.android.geometry.LatLng;

public final class MapAttributes {
    public double zoom = -1.0d;
    public double minZoom = -1.0d;
    public double maxZoom = -1.0d;
    public LatLng center;

    public MapAttributes(TypedArray typedArray) {
        if (typedArray != null) {
            // An attribute missing from the array reads as 0, so a non-null array never leaves -1
            // behind.
            this.zoom = typedArray.getFloat(5, 0.0f);
            double latitude = (double)typedArray.getFloat(8, 0.0F);
            double longitude = (double)typedArray.getFloat(9, 0.0F);
            // center stays null when typedArray is null.
            this.center = new LatLng(latitude, longitude);
            this.minZoom = (double)typedArray.getFloat(10, 0.0F);
            this.maxZoom = (double)typedArray.getFloat(11, 0.0F);
        }

    }
}
