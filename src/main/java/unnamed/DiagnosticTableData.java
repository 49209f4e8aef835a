/*
 * Holds a table as a list of column headers plus a list of rows, with equals, hashCode and
 * toString all derived from those two lists.
 */
package unnamed;

import java.util.ArrayList;

public final class DiagnosticTableData {
    public final ArrayList columnHeaders;
    public final ArrayList rows;

    /**
     * Keeps the lists exactly as passed, so later changes made through the caller's references
     * show up here. If either list is null, equals and hashCode throw.
     */
    public DiagnosticTableData(ArrayList arrayList, ArrayList arrayList2) {
        this.columnHeaders = arrayList;
        this.rows = arrayList2;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this != obj) {
            if (obj instanceof DiagnosticTableData) {
                DiagnosticTableData diagnosticTableData = (DiagnosticTableData) obj;
                if (this.columnHeaders.equals(diagnosticTableData.columnHeaders) && this.rows.equals(diagnosticTableData.rows)) {
                    return true;
                }
            }
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // Combines the two hashes as 31 × headers hash + rows hash. Two instances with equal lists
        // therefore hash the same, matching equals.
        return (this.columnHeaders.hashCode() * 31) + this.rows.hashCode();
    }

    @Override
    public final String toString() {
        StringBuilder sb = new StringBuilder("ZDZiaDiagnosticTableData(columnHeaders=");
        sb.append(this.columnHeaders);
        sb.append(", rows=");
        sb.append(this.rows);
        sb.append(")");
        return sb.toString();
    }
}
