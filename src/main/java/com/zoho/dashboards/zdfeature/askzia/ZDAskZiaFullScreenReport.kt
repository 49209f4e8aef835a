/*
 * Bundles one report entry, its saving and preview flags, and the callbacks for a full-screen
 * report view; onOpenSavedReport may be null.
 */
package com.zoho.dashboards.zdfeature.askzia

import unnamed.ChatState
import unnamed.ReportDataHandler

data class ZDAskZiaFullScreenReport(
    val entry: ReportDataHandler,
    val isSaving: Boolean,
    val isPreview: Boolean = false,
    val onOpenReport: () -> Unit = {},
    val onRetry: () -> Unit,
    val onSave: () -> Unit,
    val onOpenSavedReport: (() -> Unit)?,
    val onAddToDashboard: () -> Unit,
    val onOpenZiaInsights: (ReportDataHandler, ChatState) -> Unit,
)
