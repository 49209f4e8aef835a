/*
 * Holds the number of grid units that span the available width.
 */
@file:JvmName("ZDWebLayoutStateKt")

package com.zoho.zdcore.dashboards

const val MAX_GRID_LENGTH = 80.0
