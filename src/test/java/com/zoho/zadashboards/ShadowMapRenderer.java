package com.zoho.zadashboards;

import static org.robolectric.util.reflector.Reflector.reflector;

import android.os.Handler;
import android.os.Looper;

import org.maplibre.android.camera.CameraPosition;
import org.maplibre.android.geometry.LatLng;
import org.maplibre.android.maps.renderer.surfaceview.SurfaceViewMapRenderer;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.annotation.RealObject;
import org.robolectric.shadows.ShadowSurfaceView;
import org.robolectric.util.reflector.Accessor;
import org.robolectric.util.reflector.ForType;

/**
 * A plain stand-in for MapLibre's native renderer, whose library the JVM lacks: it draws nothing and loads no tiles.
 * It only calls MapLibre back as the device's renderer does: once the map's view is in a window, its surface is
 * created (MapLibre then makes the map and reports it ready), and once a style is given, the style has loaded.
 */
public final class ShadowMapRenderer {
    private ShadowMapRenderer() {
    }

    /**
     * The map's drawing surface (a SurfaceView): in a window, the host hands it a surface, and the render thread
     * tells the renderer, whose first surface makes MapLibre create the map.
     */
    @Implements(className = "org.maplibre.android.maps.renderer.surfaceview.MapLibreGLSurfaceView", isInAndroidSdk = false)
    public static class Surface extends ShadowSurfaceView {
        @RealObject Object real;

        @Override
        @Implementation
        protected void onAttachedToWindow() {
            super.onAttachedToWindow();
            reflector(RenderSurface.class, real).getRenderer().onSurfaceCreated(null);
        }
    }

    /**
     * The native map: a style given by its address is reported loaded, later on the main thread, as the core does;
     * the camera stays where it was last moved or flown (at once, with no animation); a camera fitted to bounds,
     * which needs the renderer's projection, is not answered, so MapLibre leaves the camera as it is.
     */
    @Implements(className = "org.maplibre.android.maps.NativeMapView", isInAndroidSdk = false)
    public static class NativeMap {
        @RealObject Object real;
        private CameraPosition camera = camera(0, 0, 0, 0, 0, null);

        @Implementation
        protected void nativeSetStyleUrl(String url) {
            new Handler(Looper.getMainLooper()).post(() -> reflector(Callbacks.class, real).onDidFinishLoadingStyle());
        }

        @Implementation
        protected CameraPosition nativeGetCameraPosition() {
            return camera;
        }

        @Implementation
        protected void nativeJumpTo(double bearing, double lat, double lon, double tilt, double zoom, double[] padding) {
            camera = camera(bearing, lat, lon, tilt, zoom, padding);
        }

        @Implementation
        protected void nativeFlyTo(double bearing, double lat, double lon, long duration, double tilt, double zoom,
                double[] padding) {
            camera = camera(bearing, lat, lon, tilt, zoom, padding);
        }

        private static CameraPosition camera(double bearing, double lat, double lon, double tilt, double zoom, double[] padding) {
            return new CameraPosition.Builder().bearing(bearing).target(new LatLng(lat, lon)).tilt(tilt).zoom(zoom)
                    .padding(padding).build();
        }
    }

    @ForType(className = "org.maplibre.android.maps.renderer.surfaceview.MapLibreSurfaceView")
    interface RenderSurface {
        @Accessor("renderer")
        SurfaceViewMapRenderer getRenderer();
    }

    @ForType(className = "org.maplibre.android.maps.NativeMapView")
    interface Callbacks {
        void onDidFinishLoadingStyle();
    }
}
