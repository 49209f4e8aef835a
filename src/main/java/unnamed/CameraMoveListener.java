package unnamed;

/**
 * Notified on each camera move. The call carries no position.
 */
public interface CameraMoveListener {
    /**
     * Called when the camera moves.
     */
    void onCameraMove();
}
