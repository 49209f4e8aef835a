/*
 * Shared no-op ResultCallback2 whose onResult ignores the request and result.
 */
package unnamed;

public final class EmptyListener implements ResultCallback2 {
    public static final EmptyListener INSTANCE = new EmptyListener();

    @Override // unnamed.ResultCallback2
    public final void onResult(coil.request.ImageRequest menu, coil.request.ImageResult result) {
    }
}
