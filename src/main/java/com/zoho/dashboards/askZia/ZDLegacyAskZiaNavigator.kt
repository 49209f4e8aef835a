/*
 * Launches the older Ask Zia chat SDK screen for a chosen workspace. It sets the SDK's variant and
 * domain, converts each (id, name) pair into an AskZiaWorkSpace with a decimal-string id, replaces
 * the shared workspace list, marks the selection, and then starts the chat activity.
 */
package com.zoho.dashboards.askZia

import android.content.Intent
import com.zoho.ask.zia.analytics.activity.AskZiaChatActivity
import com.zoho.dashboards.common.AppProperties
import com.zoho.ask.zia.analytics.AskZiaSDK
import com.zoho.ask.zia.analytics.ChatObjectRepo
import com.zoho.ask.zia.analytics.model.AskZiaWorkSpace

object ZDLegacyAskZiaNavigator {
    fun open(
        selectedWorkspace: Pair<Long, String>,
        workspaces: List<Pair<Long, String>>
    ) {
        AskZiaSDK.setVariant(AppProperties.askZiaVariant)
        AskZiaSDK.setDomainUrl(AppProperties.zADomainUrl)

        val mySelectedWorkspace = AskZiaWorkSpace(selectedWorkspace.first.toString(), selectedWorkspace.second)
        val myWorkspaces = workspaces.map { AskZiaWorkSpace(it.first.toString(), it.second) }
        ChatObjectRepo.workspaceList.clear()
        ChatObjectRepo.workspaceList = myWorkspaces

        AskZiaSDK.setSelectedWorkSpace(mySelectedWorkspace)
        val intent = Intent(AskZiaSDK.appContext, AskZiaChatActivity::class.java)
        // The new-task flag is required because the activity is started from an application
        // context rather than from an activity.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        AskZiaSDK.appContext.startActivity(intent)
    }
}
