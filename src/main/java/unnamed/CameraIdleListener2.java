/*
 * Declares one no-argument callback, onCameraIdle, for implementers to receive.
 */
package unnamed;

public interface CameraIdleListener2 {
    void onCameraIdle();
}
