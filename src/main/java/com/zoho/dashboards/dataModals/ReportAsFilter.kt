/*
 * Holds one report column used as a filter, with its values and selection state.
 */
package com.zoho.dashboards.dataModals

class ReportAsFilter{
    var isMultiY: Boolean = false
    var operation: String = "";
    var datatype: String = ""
    var columnname: String = ""
    var values: ArrayList<String> = arrayListOf()
    var currentSelected: String = "";
    var crvalues: ArrayList<String> = arrayListOf()
    var colID: String = ""
    var selectedType: ChartSelectionType =  ChartSelectionType.None
    var entry: Any? = null;

    /**
     * Carries seven of the ten fields; currentSelected, crvalues and entry start at their
     * defaults, and values refers to the same list, so edits to it show in both objects.
     */
    fun copy(): ReportAsFilter{
        val reportAsFilter = ReportAsFilter();
        reportAsFilter.colID = colID;
        reportAsFilter.columnname = columnname;
        reportAsFilter.datatype = datatype;
        reportAsFilter.values = values;
        reportAsFilter.isMultiY = isMultiY;
        reportAsFilter.operation = operation;
        reportAsFilter.selectedType = selectedType;
        return reportAsFilter;
    }
}
