/*
 * Names three alignments (LEFT, CENTER, RIGHT) in declaration order; getEntries returns one shared
 * entry list, built from values() when the class loads.
 */
package unnamed;

import kotlin.enums.EnumEntriesKt;

import kotlin.enums.EnumEntries;

public enum Alignment5 {
    LEFT,
    CENTER,
    RIGHT;

    /**
     * This initializer runs after the constants are created, so values() already holds all three.
     */
    private static final EnumEntries $ENTRIES = EnumEntriesKt.enumEntries(values());

    public static final AlignmentNames Companion = new AlignmentNames();

    /** The enum's companion object; it holds no members. */
    public static final class AlignmentNames {
    }

    public static EnumEntries getEntries() {
        return $ENTRIES;
    }

    Alignment5() {
    }
}
