/*
 * Maps a table cell's style string to a border type. The first matching prefix in a fixed order
 * wins, and any unmatched string falls back to C.
 */
package unnamed;

import com.zoho.zdcore.zdtable.table.ZDTableState;

public final class CellStyleResolver {

    /**
     * Longer prefixes are tested before shorter ones that start the same way. "groupCellEnd" comes
     * before "groupCell", "dL bottomLine" before "dL", and "tr padding" before "tr". So
     * "groupCellEnd x" gives C, while "groupCell x" gives A.
     */
    public static ZDTableState.Cell.BorderType resolveStyle(String style) {
        // Dereferencing style makes a null argument throw at once.
        style.getClass();
        if (StringUtils.startsWith(style, "groupCellEnd", false)) {
            return ZDTableState.Cell.BorderType.C;
        } else if (StringUtils.startsWith(style, "groupCell", false)) {
            return ZDTableState.Cell.BorderType.A;
        } else if (StringUtils.startsWith(style, "sectionHeader", false)) {
            return ZDTableState.Cell.BorderType.E;
        } else if (StringUtils.startsWith(style, "dL bottomLine", false)) {
            return ZDTableState.Cell.BorderType.C;
        } else if (StringUtils.startsWith(style, "dR bottomLine", false)) {
            return ZDTableState.Cell.BorderType.C;
        } else if (StringUtils.startsWith(style, "dL", false)) {
            return ZDTableState.Cell.BorderType.A;
        } else if (StringUtils.startsWith(style, "dR", false)) {
            return ZDTableState.Cell.BorderType.A;
        } else if (StringUtils.startsWith(style, "sR", false)) {
            return ZDTableState.Cell.BorderType.C;
        } else if (StringUtils.startsWith(style, "sL", false)) {
            return ZDTableState.Cell.BorderType.C;
        } else if (StringUtils.startsWith(style, "groupColStartCell", false)) {
            return ZDTableState.Cell.BorderType.C;
        } else if (StringUtils.startsWith(style, "groupSummary", false)) {
            return ZDTableState.Cell.BorderType.C;
        } else if (StringUtils.startsWith(style, "groupSumPrevRowExists", false)) {
            return ZDTableState.Cell.BorderType.C;
        } else if (StringUtils.startsWith(style, "tr padding", false)) {
            return ZDTableState.Cell.BorderType.F;
        } else if (StringUtils.startsWith(style, "tr", false)) {
            return ZDTableState.Cell.BorderType.D;
        } else {
            return ZDTableState.Cell.BorderType.C;
        }
    }
}
