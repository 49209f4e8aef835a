/*
 * On a true value, calls onCameraIdle through the held map's e field, then removes itself from
 * map.b.l.c; false does nothing.
 */
package unnamed;

public final class CameraIdleListener implements BooleanCallback {
    public final org.maplibre.android.maps.n map;

    public CameraIdleListener(org.maplibre.android.maps.n map) {
        this.map = map;
    }

    @Override
    public final void onChanged(boolean z) {
        if (z) {
            org.maplibre.android.maps.n map = this.map;
            map.e.onCameraIdle();
            map.b.l.c.remove(this);
        }
    }
}
