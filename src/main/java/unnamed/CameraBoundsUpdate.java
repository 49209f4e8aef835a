/*
 * Describes a camera move that fits a LatLngBounds inside four pixel paddings. getCameraPosition
 * turns it into a CameraPosition by passing the bounds, the padding and two doubles read from the
 * map's field d to the map's method b. equals, hashCode and toString treat updates with equal
 * bounds and equal padding values as the same.
 */
package unnamed;

import java.util.Arrays;

import org.maplibre.android.camera.CameraPosition;
import org.maplibre.android.geometry.LatLngBounds;

public final class CameraBoundsUpdate implements CameraUpdate {
    public final LatLngBounds bounds;
    /**
     * Padding values in left, top, right, bottom order, as the constructor builds them.
     */
    public final int[] padding;

    public CameraBoundsUpdate(LatLngBounds latLngBounds, int left, int top, int right, int bottom) {
        int[] paddingValues = {left, top, right, bottom};
        this.bounds = latLngBounds;
        this.padding = paddingValues;
    }

    @Override
    public final CameraPosition getCameraPosition(org.maplibre.android.maps.g map) {
        // Dereferences map, so a null map fails here with a NullPointerException before any field
        // is read.
        map.getClass();
        org.maplibre.android.maps.n transform = map.d;
        double bearing = transform.d();
        double tilt = transform.f();
        return map.b(this.bounds, this.padding, bearing, tilt);
    }

    @Override
    public final int hashCode() {
        // For example, a bounds hash of 2 and a padding hash of 5 give 2 * 31 + 5 = 67.
        return Arrays.hashCode(this.padding) + (this.bounds.hashCode() * 31);
    }

    @Override
    public final String toString() {
        String arrays = Arrays.toString(this.padding);
        arrays.getClass();
        return "CameraBoundsUpdate{bounds=" + this.bounds + ", padding=" + arrays + "}";
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj == null || CameraBoundsUpdate.class != obj.getClass()) {
            return false;
        }
        CameraBoundsUpdate cameraBoundsUpdate = (CameraBoundsUpdate) obj;
        if (this.bounds.equals(cameraBoundsUpdate.bounds)) {
            return Arrays.equals(this.padding, cameraBoundsUpdate.padding);
        }
        return false;
    }
}
