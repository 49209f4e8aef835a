/*
 * Forwards each camera-idle notification to the static handler on ChartBuilder2, passing the host
 * given at construction.
 */
package unnamed;

public final class MapIdleListener implements CameraIdleListener2 {

    public final ChartBuilder2 host;

    public MapIdleListener(ChartBuilder2 chartBuilder2) {
        this.host = chartBuilder2;
    }

    @Override
    public final void onCameraIdle() {
        ChartBuilder2.handleCameraIdle(this.host);
    }
}
