@file:JvmName("ZDReportPivotBridgeKt")

package com.zoho.dashboards.zdfeature.reports.ui

import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.ProvidableCompositionLocal
import androidx.compose.runtime.staticCompositionLocalOf
import unnamed.PivotTableModel

/** The per-report bridge; null when no host provides one. */
internal val LocalReportPivotBridge: ProvidableCompositionLocal<ZDReportPivotBridge?> = staticCompositionLocalOf { null }

/**
 * Publishes [pivotState] into the bridge from [LocalReportPivotBridge] and clears it again when
 * the composable leaves. No-op when no bridge is provided.
 */
@Composable
internal fun RememberPivotBridgeRegistration(pivotState: PivotTableModel?) {
    val bridge = LocalReportPivotBridge.current
    // Reruns only when the bridge or the model instance changes, so a new model is published once.
    LaunchedEffect(bridge, pivotState) { bridge?.publish(pivotState) }
    // Keyed only on bridge: runs on leave or on a bridge switch, nulling the old bridge's model
    // but keeping its configs.
    DisposableEffect(bridge) { onDispose { bridge?.publish(null) } }
}
