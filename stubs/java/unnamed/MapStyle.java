/*
 * Stand-in for the maps SDK's map style (the SDK is an outside map renderer that no registry serves), as the tree's maps
 * copy (MapOverlayManager) reads its default street style. Plain stand-in: no style path exists here (empty path, so the
 * default style URL is the bare maps domain); the app sets its own style URL (setMapStyle(AppProperties.mapStyle)) on every
 * map it makes.
 */
package unnamed;

public enum MapStyle {
    STREET;

    public String getPath() {
        return "";
    }
}
