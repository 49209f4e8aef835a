/*
 * Enumerates the kinds of table cell style, serialized through CellTypeSerializer, and sorts them
 * into header and non-header kinds through isHeaderCell.
 */
package unnamed;

import kotlin.enums.EnumEntriesKt;

import kotlin.enums.EnumEntries;
import kotlinx.serialization.KSerializer;

@kotlinx.serialization.Serializable(with = CellTypeSerializer.class)
public enum CellType {
    colHeadL,
    colHeadR,
    dL,
    dR,
    sL,
    sR,
    tL,
    tR,
    tL_padRight,
    tR_padRight,
    groupCell,
    dataCell,
    groupCellEnd,
    groupColStartCell,
    groupSumPrevRowExists,
    groupSummary,
    sectionHeaderLast,
    sectionHeader,
    alter1,
    border,
    unknown;

    /**
     * $ENTRIES is built once from values(), so it lists the constants in declaration order.
     */
    private static final EnumEntries $ENTRIES = EnumEntriesKt.enumEntries(values());
    public static final CellTypeCompanion Companion = new CellTypeCompanion();

    private CellType() {
    }

    /** The serializer of a cell style: its name, with unknown names read as {@link #unknown}. */
    public static kotlinx.serialization.KSerializer<CellType> serializer() {
        return CellTypeSerializer.INSTANCE;
    }

    /**
     * True for 14 of the 21 constants. dL, dR, dataCell, groupColStartCell, alter1, border and
     * unknown return false, so a new constant counts as non-header until it is added to this
     * check.
     */
    public final boolean isHeaderCell() {
        return this == colHeadL || this == colHeadR || this == tL_padRight || this == tR_padRight || this == tR || this == tL || this == sL || this == sR || this == sectionHeader || this == sectionHeaderLast || this == groupCell || this == groupCellEnd || this == groupSummary || this == groupSumPrevRowExists;
    }
}
