package unnamed;

public interface MarkerClickListener {
    void onMarkerClick(MapOverlayManager overlayManager, MapMarker marker);
}
