/*
 * Surface renderer that configures its view for OpenGL rendering on request and runs a supplied
 * Runnable each time a surface is created.
 */
package unnamed;

import android.content.Context;
import android.view.Surface;

public final class SurfaceRunnableRenderer extends SurfaceRendererBase {

    public final Runnable runnable;

    public SurfaceRunnableRenderer(Context context, RendererSurfaceView view, String name, Runnable runnable) {
        super(context, view, name);

        this.runnable = runnable;

        // Set all things necessary for OpenGL setup.
        view.setEGLContextFactory(new EglContextFactory());
        view.setEGLWindowSurfaceFactory(new EglWindowSurfaceFactory());
        view.setEGLConfigChooser(new EglConfigChooser(false));
        view.setRenderer(this);
        view.setRenderingRefreshMode(RenderingRefreshMode.WHEN_DIRTY);
        // Keeps the EGL context across pauses so GL resources need not be recreated on resume.
        view.setPreserveEGLContextOnPause(true);
    }

    @Override
    public final void onSurfaceCreated(Surface surface) {
        // The Runnable runs before the base class handles the new surface.
        runnable.run();
        super.onSurfaceCreated(surface);
    }
}
