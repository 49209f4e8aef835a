package unnamed;

import com.zoho.maps.zmaps_sdk.ZMapView;

/**
 * Adds itself to the map view's refresh callbacks as soon as it is constructed.
 */
public final class ForegroundRemover implements RefreshCallback {

    public int readyCount;

    public final ZMapView mapView;

    public ForegroundRemover(ZMapView zMapView) {
        this.mapView = zMapView;
        zMapView.listeners.refreshCallbacks.add(this);
    }

    // Clears the foreground on the third refresh that finds the map's e().f flag set, then unregisters
    @Override
    public final void onRefresh() {
        ZMapView zMapView = this.mapView;
        org.maplibre.android.maps.g mapLibreMap = zMapView.mapLibreMap;
        // The count goes up only on refreshes where the flag is set, so refreshes before that
        // point do not count.
        if (mapLibreMap != null && mapLibreMap.e() != null && zMapView.mapLibreMap.e().f && ++this.readyCount == 3) {
            zMapView.setForeground(null);
            zMapView.listeners.refreshCallbacks.remove(this);
        }
    }
}
