/*
 * Three sheet states in declaration order, with their entries list built once from values().
 */
package unnamed;

import kotlin.enums.EnumEntriesKt;

import kotlin.enums.EnumEntries;

public enum SheetValue {
    Hidden,
    Expanded,
    PartiallyExpanded;

    private static final EnumEntries $ENTRIES = EnumEntriesKt.enumEntries(values());

    SheetValue() {}
}
