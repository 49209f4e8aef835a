// Stand-in for the maps SDK's region setting (the SDK is an outside map renderer that no registry serves). Plain
// stand-in: only the region the app picks. Each region names the maps domain the tree's maps code
// (ZMapsApiConstants) holds for it; nothing here fetches from it.
package unnamed;

import com.zoho.maps.zmaps_bean.api.ZMapsApiConstants;

public enum ZMapsRegion {
    US(ZMapsApiConstants.MAPS_DOMAIN_URL_US);

    private final String mapsBaseUrl;

    ZMapsRegion(String mapsBaseUrl) {
        this.mapsBaseUrl = mapsBaseUrl;
    }

    /** The maps domain of this region (with its trailing slash). */
    public String getMapsBaseUrl() {
        return mapsBaseUrl;
    }
}
