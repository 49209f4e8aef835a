/*
 * Two constants, Width and Height, plus a Kotlin EnumEntries list built from values().
 */
package unnamed;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

public enum Dimension2 {
    Width,
    Height;

    private static final EnumEntries $ENTRIES = EnumEntriesKt.enumEntries(values());

    Dimension2() {
    }
}
