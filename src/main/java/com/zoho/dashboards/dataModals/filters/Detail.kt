/*
 * Carries column, formula and table ids with user-selected and enabled flags.
 */
package com.zoho.dashboards.dataModals.filters

data class Detail(val columnId: String, val formulaId: String, val tableId: String, val userSelected: Boolean, val enabled : Boolean)
