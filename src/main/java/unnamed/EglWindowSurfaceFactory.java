/*
 * Creates and destroys EGL window surfaces for a GLSurfaceView. Creation returns null when the
 * display, config or native window is null, or when eglCreateWindowSurface throws, in which case
 * it logs the exception first.
 */
package unnamed;

import android.opengl.GLSurfaceView;
import android.util.Log;

import javax.microedition.khronos.egl.EGL10;
import javax.microedition.khronos.egl.EGLConfig;
import javax.microedition.khronos.egl.EGLDisplay;
import javax.microedition.khronos.egl.EGLSurface;

public final class EglWindowSurfaceFactory 
    implements GLSurfaceView.EGLWindowSurfaceFactory {

	@Override
	public final EGLSurface createWindowSurface(EGL10 egl10, EGLDisplay eGLDisplay, EGLConfig eGLConfig, Object obj) {
		if (eGLDisplay == null || eGLConfig == null || obj == null) {
			return null;
		}
		try {
			// A null attribute list asks for the default window surface attributes.
			return egl10.eglCreateWindowSurface(eGLDisplay, eGLConfig, obj, null);
		}
		catch (Exception e11) {
			Log.e("EGLWindowSurfaceFactory", "eglCreateWindowSurface", e11);
			return null;
		}
	}

	@Override
	public final void destroySurface(EGL10 egl10, EGLDisplay eGLDisplay, EGLSurface eGLSurface) {
		egl10.eglDestroySurface(eGLDisplay, eGLSurface);
	}

}
