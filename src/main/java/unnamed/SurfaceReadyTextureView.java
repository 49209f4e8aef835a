/*
 * Texture-backed surface that runs a supplied callback each time a surface is created, before the
 * base class handles it.
 */
package unnamed;

import android.content.Context;
import android.view.Surface;
import android.view.TextureView;

public final class SurfaceReadyTextureView extends TextureSurfaceBase {
    public final Runnable surfaceCallback;

    public SurfaceReadyTextureView(Context context, TextureView textureView, String eventName, boolean zOrderMediaOverlay, Runnable surfaceReadyCallback) {
        super(context, eventName);
        surfaceCallback = surfaceReadyCallback;
        // These inherited fields are set only after super(...) returns, so the base constructor
        // sees them unset.
        this.textureView = textureView;
        this.zOrderMediaOverlay = zOrderMediaOverlay;
    }

    @Override
    public final void onSurfaceCreated(Surface surface) {
        surfaceCallback.run();
        super.onSurfaceCreated(surface);
    }
}
