/*
 * Four text alignment constants with DEFAULT first. ENTRIES holds them in declaration order.
 */
package unnamed;

import kotlin.enums.EnumEntriesKt;

import kotlin.enums.EnumEntries;

public enum TextAlignment2 {
    DEFAULT,
    LEFT,
    RIGHT,
    CENTER;

    private static final EnumEntries ENTRIES = EnumEntriesKt.enumEntries(values());

    private TextAlignment2() {
    }
}
