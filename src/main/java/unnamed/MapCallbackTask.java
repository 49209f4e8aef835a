/*
 * Each execute builds a new MapReadyCallback around this task. It calls the callback's a at once
 * with the map's l when l is non-null and its f is set, and otherwise adds the callback to the
 * map's g.
 */
package unnamed;

public final class MapCallbackTask implements Task {
    public final ShapeLayerHolder holder;
    public final org.maplibre.android.maps.g map;

    public MapCallbackTask(ShapeLayerHolder holder, org.maplibre.android.maps.g map) {
        this.holder = holder;
        this.map = map;
    }

    @Override
    public final void execute() {
        MapReadyCallback callback = new MapReadyCallback(this);
        org.maplibre.android.maps.g map = this.map;
        org.maplibre.android.maps.m state = map.l;
        if (state != null && state.f) {
            callback.a(state);
        } else {
            map.g.add(callback);
        }
    }
}
