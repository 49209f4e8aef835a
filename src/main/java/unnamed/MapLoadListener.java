package unnamed;

/**
 * Single-method interface, so a lambda can implement it.
 */
public interface MapLoadListener {

    /**
     * Called once the map has loaded.
     */
    void onMapLoaded(MapOverlayManager mapOverlayManager);
}
