/*
 * Value holder for a metrics table's column order and rows, with equals, hashCode and toString
 * over both lists.
 */
package unnamed;

import java.util.List;

public final class DiagnoseEvaluationMetricsData {
    public final List columnOrder;
    public final List rows;

    public DiagnoseEvaluationMetricsData(List list, List list2) {
        this.columnOrder = list;
        this.rows = list2;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof DiagnoseEvaluationMetricsData)) {
            return false;
        }
        DiagnoseEvaluationMetricsData diagnoseEvaluationMetricsData = (DiagnoseEvaluationMetricsData) obj;
        return this.columnOrder.equals(diagnoseEvaluationMetricsData.columnOrder) && this.rows.equals(diagnoseEvaluationMetricsData.rows);
    }

    @Override
    public final int hashCode() {
        // Computed as columnOrder.hashCode() * 31 + rows.hashCode(), e.g. 2 * 31 + 5 = 67. Both
        // lists must be non-null, or equals and hashCode throw.
        return this.rows.hashCode() + (this.columnOrder.hashCode() * 31);
    }

    @Override
    public final String toString() {
        return "ZDDiagnoseEvaluationMetricsData(columnOrder=" + this.columnOrder + ", rows=" + this.rows + ")";
    }
}
