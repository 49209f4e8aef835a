/*
 * Opens Ask Zia overlays on a FragmentActivity: an ExportFragment added over android.R.id.content,
 * and a who-can-access dialog fragment. Each opener first looks up fragment tags and returns if a
 * matching fragment is already there, so repeated taps don't stack copies. Each one also pushes a
 * back-stack entry, so back dismisses the overlay. The argument bundles are built by separate
 * public functions.
 */
package com.zoho.dashboards.zdapp.askzia

import android.os.Bundle
import androidx.core.os.bundleOf
import androidx.fragment.app.FragmentActivity
import com.zoho.dashboards.export.ExportFragment
import unnamed.ReportDraft

/**
 * Used as both dashboardId and configId when a plain report, not a dashboard, is exported.
 */
private const val DEFAULT_VIEW_CONFIG_ID = "0"

fun FragmentActivity.openAskZiaExportOverlay(
    item: ReportDraft,
    workspaceId: Long,
    orgId: Long,
) {
    val fragmentManager = supportFragmentManager
    // The same string is used as the lookup tag, the back-stack name and the add tag, so this
    // check finds an export overlay that is already open.
    if (fragmentManager.findFragmentByTag("Export Fragment") != null) return

    fragmentManager.beginTransaction().apply {
        addToBackStack("Export Fragment")
        add(
            android.R.id.content,
            ExportFragment().apply {
                arguments = buildAskZiaExportArguments(
                    item = item,
                    workspaceId = workspaceId,
                    orgId = orgId,
                )
            },
            "Export Fragment"
        )
        commit()
    }
}

fun FragmentActivity.openAskZiaWhoCanAccessOverlay(
    item: ReportDraft,
    workspaceId: Long,
    orgId: Long,
) {
    val fragmentManager = supportFragmentManager
    // A ShareFragment that is already showing also blocks opening this dialog.
    if (fragmentManager.findFragmentByTag("ZDAskZiaWhoCanAccessDialog") != null ||
        fragmentManager.findFragmentByTag("ShareFragment") != null
    ) {
        return
    }

    ZDAskZiaWhoCanAccessDialogFragment().apply {
        arguments = buildAskZiaWhoCanAccessArguments(
            item = item,
            workspaceId = workspaceId,
            orgId = orgId,
        )
    }.show(fragmentManager.beginTransaction().apply {
        addToBackStack("ZDAskZiaWhoCanAccessDialog")
    }, "ZDAskZiaWhoCanAccessDialog")
    // Runs the dialog's commit right away, so the tag check above finds the dialog on the very
    // next call.
    fragmentManager.executePendingTransactions()
}

fun buildAskZiaExportArguments(
    item: ReportDraft,
    workspaceId: Long,
    orgId: Long,
): Bundle {
    val itemId = item.id
    // workspaceId is stored as a String but orgId as a Long here, whereas the who-can-access
    // bundle stores both as Strings.
    return bundleOf(
        "workspaceId" to workspaceId.toString(),
        "orgId" to orgId,
        "viewName" to item.title,
        "isFromAskZia" to true,
    ).apply {
        // For a dashboard with id "7", dashboardId is "7" and isDashboard is true. For a report
        // with id "7", reportId is "7", and both dashboardId and configId are "0".
        if (item.isDashboard) {
            putString("dashboardId", itemId)
            putBoolean("isDashboard", true)
        } else {
            putString("dashboardId", DEFAULT_VIEW_CONFIG_ID)
            putString("reportId", itemId)
            putString("configId", DEFAULT_VIEW_CONFIG_ID)
        }
    }
}

fun buildAskZiaWhoCanAccessArguments(
    item: ReportDraft,
    workspaceId: Long,
    orgId: Long,
): Bundle {
    return bundleOf(
        "workspaceId" to workspaceId.toString(),
        "orgId" to orgId.toString(),
        "dashboardId" to item.id,
        "viewName" to item.title,
        "name" to item.title,
        "OPEN_WHO_CAN_ACCESS_VIEW" to true,
        "isFromComments" to false,
        "isFromAskZia" to true,
    )
}
