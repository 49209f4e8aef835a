/*
 * Holds a file-private default subtype value for time slicers.
 */
package com.zoho.dashboards.dataModals.filters

private const val DEFAULT_TIMESLICER_SUBTYPE = 100
