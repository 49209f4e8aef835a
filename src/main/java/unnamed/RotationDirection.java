/*
 * Two rotation directions, with $ENTRIES built once from values() when the enum loads.
 */
package unnamed;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

public enum RotationDirection {
    CounterClockwise,
    Clockwise;

    private static final EnumEntries $ENTRIES = EnumEntriesKt.enumEntries(values());
}
