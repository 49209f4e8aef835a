/*
 * Camera update that changes only the zoom level. updateCamera reads the map's current camera
 * position and builds a new CameraPosition carrying this.zoom. equals requires the exact class and
 * Double.compare equality of zoom. hashCode and toString fold in a constant type 3 and zero x and
 * y.
 */
package unnamed;

import org.maplibre.android.camera.CameraPosition;
import org.maplibre.android.geometry.LatLng;

public final class ZoomCameraUpdate implements CameraUpdate {

    public final double zoom;

    public ZoomCameraUpdate(double zoom) {
        this.zoom = zoom;
    }

    // Keeps the current target, tilt, bearing and padding and only replaces the zoom
    @Override
    public final CameraPosition updateCamera(org.maplibre.android.maps.g map) {
        CameraPosition position = map.d.c();
        double bearing = position.bearing;
        LatLng target = position.target;
        double tilt = position.tilt;
        double[] padding = position.padding;
        return new CameraPosition(target, this.zoom, tilt, bearing, padding);
    }

    public boolean equals(Object obj) {
        return this == obj || !(obj == null || !ZoomCameraUpdate.class.equals(obj.getClass()) || Double.compare(((ZoomCameraUpdate) obj).zoom, this.zoom) != 0);
    }

    public int hashCode() {
        double value = this.zoom;
        // Float.valueOf(0.0f).hashCode() is 0, so the result is (hash(zoom) + 93) * 961.
        return ((((Double.valueOf(value).hashCode() + 93) * 31) + Float.valueOf(0.0f).hashCode()) * 31) + Float.valueOf(0.0f).hashCode();
    }

    public String toString() {
        return "ZoomUpdate{type=3, zoom=" + this.zoom + ", x=0.0, y=0.0}";
    }
}
