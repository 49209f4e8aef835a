// Part of the maps SDK stand-in (see ZMap.kt): the callback a map calls once it is ready to take the app's data.
package unnamed;

public interface OnMapLoadedListener {
    void onMapLoaded(ZMap map);
}
