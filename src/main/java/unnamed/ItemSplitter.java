package unnamed;

import androidx.compose.ui.unit.LayoutDirection;

/**
 * A horizontal arrangement (the shape of Compose's Arrangement.Horizontal): places children of the given sizes
 * within totalSize, writing their positions to outPositions; the spacing between them is 0 unless it says otherwise.
 */
public interface ItemSplitter {
    void arrangeHorizontal(DensityScale density, int totalSize, int[] sizes, LayoutDirection layoutDirection, int[] outPositions);

    default float defaultSpacing() {
        return 0.0f;
    }
}
