/*
 * Describes one sort on a pivot table: the column id, criteria, direction, axis flags and the
 * cell, row and index it came from. resolveText turns it into a display label. A given axis config
 * wins first; otherwise the struct detail's axis labels are tried, and the row cell supplies the
 * text when they yield nothing. equals and hashCode cover every constructor field except
 * skipCollapseCheck, so two sorts differing only in that flag compare equal.
 */
package unnamed

import java.util.Objects

class SortBy(val sortColumn: String, val criteria: String?, private val cell: PivotCell, private val row: PivotRow, private val index: Int, val axisConfig: TableAxisConfig?, val isSortEnabled:Boolean = true, val isAscending:Boolean, val isXaxis:Boolean, val skipCollapseCheck: Boolean = false): SortOperation() {

    /**
     * Exposes the private index through SortOperation's getter.
     */
    override fun getIndex(): Int {
        return index
    }

    // Looks the sort column up in the x-axis, y-axis and text-axis configs in turn,
    // falling back to the row cell's own text when no label is found
    fun resolveText(structDetail: PivotStructDetail?): String{
        // A non-null axisConfig short-circuits; the row and struct detail are not consulted.
        if (axisConfig != null) {
            return axisConfig.text()
        } else {
            // An index outside row.cells yields "" even when the struct detail has a label for the
            // column.
            val baseCell = row.cells.getOrNull(index) ?: return ""
            if (structDetail != null) {
                val column = sortColumn
                var label: String? = ""
                val xAxis = structDetail.xAxisConfig.firstOrNull { it.id == column }
                var xAxisText: String? = ""
                if (xAxis != null) {
                    xAxisText = xAxis.text()
                }

                // A matching x-axis whose text is null falls through to the y-axis lookup instead
                // of ending the search.
                if (xAxis != null && xAxisText != null) {
                    label = xAxisText
                } else {
                    val yAxis = structDetail.yAxisConfig.firstOrNull { it.id == column }
                    if (yAxis != null) {
                        label = yAxis.text()
                    } else {
                        val textAxis = structDetail.textAxisConfig.firstOrNull { it.id == column }

                        var textAxisText: String? = null
                        if (textAxis != null) {
                            textAxisText = textAxis.text()
                        }

                        // A null text-axis result leaves label at its starting "".
                        if (textAxisText != null) {
                            label = textAxisText
                        }
                    }
                }

                // For example, a sortColumn matching no axis leaves label "" and returns the
                // cell's value formatted against the struct detail.
                if (label!!.isEmpty()) {
                    return baseCell.formattedValue(structDetail)
                } else {
                    return label
                }
            } else {
                // Without struct detail, only the cell's plain display text is available.
                return baseCell.displayText()
            }
        }
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is SortBy) return false

        return Objects.equals(sortColumn, other.sortColumn) &&
            Objects.equals(criteria, other.criteria) &&
            Objects.equals(cell, other.cell) &&
            Objects.equals(row, other.row) &&
            Objects.equals(index, other.index) &&
            Objects.equals(axisConfig, other.axisConfig) &&
            Objects.equals(isSortEnabled, other.isSortEnabled) &&
            Objects.equals(isAscending, other.isAscending) &&
            Objects.equals(isXaxis, other.isXaxis)
    }

    /**
     * Hashes the same fields equals compares, so skipCollapseCheck has no effect here either.
     */
    override fun hashCode(): Int {
        var result = sortColumn.hashCode()
        result = result * 31 + (criteria?.hashCode() ?: 0)
        result = result * 31 + cell.hashCode()
        result = result * 31 + row.hashCode()
        result = result * 31 + index.hashCode()
        result = result * 31 + (axisConfig?.hashCode() ?: 0)
        result = result * 31 + isSortEnabled.hashCode()
        result = result * 31 + isAscending.hashCode()
        return result * 31 + isXaxis.hashCode()
    }

    override fun toString(): String {
        return "SortBy(sorColumn=$sortColumn, criteria=$criteria, cell=$cell, row=$row, index=$index, axisConfig=$axisConfig, isSortEnabled=$isSortEnabled, isAscending=$isAscending, isXaxis=$isXaxis)"
    }
}
