/*
 * Lists eight aggregation functions, from Sum to Actualvalues.
 */
package com.zoho.dashboards.dataModals

enum class Function {
    Sum, Max, Min, Avg, Std, Count, DistinctCount, Actualvalues
}
