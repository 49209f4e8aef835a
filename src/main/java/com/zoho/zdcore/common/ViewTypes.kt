/*
 * Enumerates view kinds and turns a view name string into its constant, with Report as the
 * fallback.
 */
package com.zoho.zdcore.common

enum class ViewTypes {
    Dashboard,
    QueryTable,
    Table,
    AnalysisView,
    Pivot,
    SummaryView,
    Report;

    companion object {
        fun getViewType(viewText : String) : ViewTypes {
            // Matching is exact and case-sensitive, so any text that is not listed, "Report"
            // included, falls to the else branch.
            return when(viewText) {
                "AnalysisView" -> AnalysisView
                "Pivot" -> Pivot
                "Table" -> Table
                "SummaryView" -> SummaryView
                "Dashboard" -> Dashboard
                "QueryTable" -> QueryTable
                else -> Report
            }
        }
    }
}
