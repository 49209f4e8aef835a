/*
 * Maps a cell type to its font weight: bold for header cells, normal otherwise.
 */
@file:JvmName("ZDCommonTableExtensionsKt")

package com.zoho.dashboards.zdfeature.reports.table

import unnamed.CellType
import androidx.compose.ui.text.font.FontWeight

val CellType.fontWeight : FontWeight
    get() {
        return if (this.isHeaderCell()) FontWeight.Bold else FontWeight.Normal
    }
