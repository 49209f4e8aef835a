package unnamed;

import kotlin.enums.EnumEntries;

/**
 * Three vertical anchors. Ordinals follow declaration order, with TOP first.
 */
public enum VerticalPosition {
    TOP,
    CENTER,
    BOTTOM;

    private static final EnumEntries $ENTRIES = new EnumEntryList(values());
}
