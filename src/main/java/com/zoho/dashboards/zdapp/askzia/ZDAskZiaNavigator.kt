package com.zoho.dashboards.zdapp.askzia

import android.content.Context
import android.content.Intent
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.coroutineScope
import com.zoho.dashboards.askZia.ZDLegacyAskZiaNavigator
import com.zoho.dashboards.zdapp.di.requireZDApp
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.launch
import unnamed.DataManagerHolder
import androidx.activity.ComponentActivity
import unnamed.WorkspaceMeta

/**
 * Utility for navigating to Ask Zia from anywhere in the app.
 */
object ZDAskZiaNavigator {
    
    /**
     * Creates an intent to navigate to Ask Zia.
     * 
     * @param context The context to create the intent from
     * @param workspaceMeta Workspace metadata
     * @return Intent to launch Ask Zia
     */
    fun createNavigateIntent(context: Context, workspaceMeta: WorkspaceMeta): Intent {
        return Intent(context, ZDAskZiaActivity::class.java).apply {
            // These three extra keys are repeated in navigateToAskZia; keep both sets identical.
            putExtra("extra_workspace_id", workspaceMeta.id)
            putExtra("extra_org_id", workspaceMeta.orgId)
            putExtra("extra_workspace_name", workspaceMeta.name)
        }
    }
    
    /**
     * Navigates to Ask Zia from the given context.
     * On an on-premise target hosted in a lifecycle-aware activity, loads the workspace list
     * and opens the legacy Ask Zia flow. Otherwise, starts [ZDAskZiaActivity].
     * 
     * @param context The context to navigate from
     * @param workspaceMeta Workspace metadata
     */
    fun navigateToAskZia(context: Context, workspaceMeta: WorkspaceMeta) {
        // The on-premise path runs only for a ComponentActivity, because it needs a lifecycle
        // scope. Any other context starts the activity, even on-premise.
        if (context is ComponentActivity &&
            context.requireZDApp().environmentContract.targetType.isOnPremise()
        ) {
            (context as LifecycleOwner).lifecycle.coroutineScope.launch {
                val repo = DataManagerHolder.dataScope.workspaceRepository
                // A failing fetch becomes an empty list rather than cancelling the launch. first()
                // takes only the first emitted list.
                val list = repo.observeWorkspaces(0L).catch { emit(emptyList()) }.first().map {
                    WorkspaceMeta(id = it.entityId, name = it.name, orgId = it.orgId)
                }
                // Make sure the current workspace is part of the selectable list
                val displayList = if (list.isEmpty() || list.none { it.id == workspaceMeta.id }) {
                    // The current workspace is appended last, so an empty or failed fetch still
                    // offers it. For example, fetched [A, B] with current C gives [A, B, C].
                    list + workspaceMeta
                } else list
                // Both the current workspace and the options are passed as (id, name) pairs.
                ZDLegacyAskZiaNavigator.open(
                    workspaceMeta.id to workspaceMeta.name,
                    displayList.map { it.id to it.name }
                )
            }
        } else {
            val intent = Intent(context, ZDAskZiaActivity::class.java).apply {
                putExtra("extra_workspace_id", workspaceMeta.id)
                putExtra("extra_org_id", workspaceMeta.orgId)
                putExtra("extra_workspace_name", workspaceMeta.name)
                // If ZDAskZiaActivity is already in the task, the activities above it are cleared
                // instead of a second copy being stacked.
                addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
            }
            context.startActivity(intent)
        }
    }
}
