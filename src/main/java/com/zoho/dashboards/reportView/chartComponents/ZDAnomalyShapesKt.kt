/*
 * Holds the single Path object reused by every path-based anomaly marker.
 */
@file:JvmName("ZDAnomalyShapesKt")

package com.zoho.dashboards.reportView.chartComponents

import android.graphics.Path

internal val MARKER_PATH: Path = Path()
