// Stand-in for the maps SDK's configuration object (the SDK is an outside map renderer that no registry serves),
// which the app builds once (ZDAppSetup.setupZMaps) and hands to every map it makes. Plain stand-in: it keeps the
// region (and the region's maps environment) and the API key the app sets, and gives them back; it contacts nothing.
package unnamed;

public class ZMapsConfig {
    /** The maps environment (domain) in use: the region's; follows setRegion. */
    public ZMapsRegion environment = ZMapsRegion.US;
    private ZMapsRegion region = ZMapsRegion.US;
    /** The app's maps API key, as setAPIKey gave it (null until then). */
    public String apiKey;

    public ZMapsRegion getRegion() {
        return region;
    }

    public void setRegion(ZMapsRegion region) {
        this.region = region;
        this.environment = region;
    }

    public void setAPIKey(String apiKey) {
        this.apiKey = apiKey;
    }
}
