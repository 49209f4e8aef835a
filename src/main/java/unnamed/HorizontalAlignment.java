package unnamed;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

/**
 * Declaration order fixes ordinal() and the $ENTRIES order; reordering the constants changes both.
 */
public enum HorizontalAlignment {
    Right,
    Left,
    Center,
    Top,
    Bottom;
    private static final EnumEntries $ENTRIES = EnumEntriesKt.enumEntries(values());

    /**
     * The companion's lookup: exact, case-sensitive names; "center" gives Center, "left" Left and
     * any other name Right.
     */
    public static HorizontalAlignment fromAlignment(String alignmentName) {
        switch (alignmentName) {
            case "center":
                return Center;
            case "left":
                return Left;
            default:
                return Right;
        }
    }
}
