package com.zoho.dashboards.askZia

import android.content.Intent
import com.zoho.ask.zia.analytics.activity.AskZiaChatActivity
import com.zoho.dashboards.common.AppProperties
import unnamed.AskZiaState2
import unnamed.EmptySerializers
import unnamed.Workspace

object ZDLegacyAskZiaNavigator {
    fun open(
        selectedWorkspace: Pair<Long, String>,
        workspaces: List<Pair<Long, String>>
    ) {
        // The shared static settings and the workspace are set before startActivity, so they are
        // in place when the chat screen is launched.
        EmptySerializers.askZiaVariant = AppProperties.getAskZiaVariant()
        EmptySerializers.domainUrl = AppProperties.getZADomainUrl()

        // Long ids become decimal strings, so 42L becomes "42".
        val mySelectedWorkspace = Workspace(selectedWorkspace.first.toString(), selectedWorkspace.second)
        val myWorkspaces = workspaces.map { Workspace(it.first.toString(), it.second) }
        // clear() empties the previous list in place before it is replaced.
        AskZiaState2.workspaceList.clear()
        AskZiaState2.workspaceList = myWorkspaces

        EmptySerializers.setWorkspace(mySelectedWorkspace)
        val intent = Intent(EmptySerializers.context, AskZiaChatActivity::class.java)
        // This flag is required when the context used to start the screen is not an Activity.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        EmptySerializers.context.startActivity(intent)
    }
}
