package com.zoho.dashboards.zdapp.push

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import com.zoho.dashboards.zdapp.di.ZDAppHost
import unnamed.LogHolder

/**
 * Receives Pushy push broadcasts and hands the `addInfo` extra to [ZDPushPayloadHandler]
 * when the application provides a push runtime; otherwise the message is ignored.
 */
class ZDPushyReceiver : BroadcastReceiver() {

    override fun onReceive(context: Context, intent: Intent) {
        val transportLabel = "Pushy"
        // If the application is not a ZDAppHost or exposes no push runtime, the message is logged
        // under LOG_TAG and dropped without reaching the handler.
        val runtime = (context.applicationContext as? ZDAppHost)?.pushRuntime ?: run {
            LogHolder.root.tag(LOG_TAG)
            LogHolder.root.log("No push runtime — ignoring $transportLabel message")
            return
        }
        // This is null when the broadcast has no addInfo extra, and it is passed on unchanged.
        val addInfoRaw = intent.getStringExtra("addInfo")
        ZDPushPayloadHandler.presentFromPushy(addInfoRaw, runtime)
    }

    private companion object {
        const val LOG_TAG = "ZDPushyReceiver"
    }
}
