package unnamed;

/**
 * Immutable holder for a single MapCameraController.
 */
public final class SourceHolder {
    public final MapCameraController source;

    public SourceHolder(MapCameraController source) {
        this.source = source;
    }
}
