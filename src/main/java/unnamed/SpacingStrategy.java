package unnamed;

/**
 * A vertical arrangement (the shape of Compose's Arrangement.Vertical): places children of the given sizes within
 * totalSize, writing their positions to outPositions; the spacing between them is 0 unless it says otherwise.
 */
public interface SpacingStrategy {
    void arrangeVertical(DensityScale density, int totalSize, int[] sizes, int[] outPositions);

    default float defaultSpacing() {
        return 0.0f;
    }
}
