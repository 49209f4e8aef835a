package com.zoho.dashboards.zdapp.tips

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.saveable.rememberSaveable
import com.zoho.dashboards.zdapp.ZDBaseActivity
import com.zoho.dashboards.zdcore.tips.ZDTipsChartId
import com.zoho.dashboards.zdcore.tips.ZDTipsContent
import com.zoho.dashboards.zdcore.tips.ZDTipsRoute

/**
 * Edge-to-edge hosting [Activity] for the tips surface.
 *
 * Without the optional [EXTRA_CHART_ID] intent extra the list opens first.
 * With it, the named chart's detail opens straight away; an extra that
 * names no known chart finishes the Activity.
 */
class ZDTipsActivity : ZDBaseActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val mode = resolveLaunchMode(intent)
        // Finishing before any content is set means an unknown chart never renders a frame.
        if (mode == ZDTipsLaunchMode.Invalid) {
            finish()
            return
        }
        // Resolved once per onCreate, outside composition, so recompositions reuse the same
        // content.
        val content = ZDTipsContent.resolveCharts(this)
        setEdgeToEdgeContent {
            // A direct cold open finishes the Activity when its detail is
            // left; a detail reached from the list falls back to the list.
            // The flag is cleared by the first chart selection either way.
            val directEntry = rememberSaveable { mutableStateOf(mode is ZDTipsLaunchMode.DirectDetail) }
            // Only the enum name is saved; on restore it is looked up again among the entries, and
            // a name that matches none shows no detail.
            val selectedChartIdName = rememberSaveable {
                mutableStateOf((mode as? ZDTipsLaunchMode.DirectDetail)?.chartId?.name)
            }
            ZDTipsRoute(
                charts = content,
                requestedChartId = selectedChartIdName.value?.let { name ->
                    ZDTipsChartId.entries.firstOrNull { it.name == name }
                },
                onChartClick = { id ->
                    directEntry.value = false
                    selectedChartIdName.value = id.name
                },
                onBackToCharts = {
                    if (shouldFinishOnDetailExit(selectedChartIdName.value, directEntry.value)) {
                        finish()
                    } else {
                        // This branch runs only when finishing is ruled out, so the call always
                        // yields null here and the list shows again.
                        selectedChartIdName.value = exitDetailSelection(
                            selectedChartIdName.value,
                            directEntry.value,
                        )
                    }
                },
                onBack = this@ZDTipsActivity::finish,
            )
        }
    }

    companion object {

        /** Optional cold-open parameter: the [ZDTipsChartId] name. */
        const val EXTRA_CHART_ID = "com.zoho.dashboards.zdapp.tips.extra_chart_id"

        /**
         * Resolves the launch intent: no extra opens the list first; an extra
         * naming a known [ZDTipsChartId] opens that detail directly; anything
         * else is [ZDTipsLaunchMode.Invalid].
         */
        internal fun resolveLaunchMode(intent: Intent): ZDTipsLaunchMode {
            // The presence check, not the string value, tells the modes apart: an extra that is
            // present but holds null or a non-string value yields Invalid rather than ListFirst.
            if (!intent.hasExtra(EXTRA_CHART_ID)) return ZDTipsLaunchMode.ListFirst
            val id = intent.getStringExtra(EXTRA_CHART_ID)
                ?.let { name -> ZDTipsChartId.entries.firstOrNull { it.name == name } }
                ?: return ZDTipsLaunchMode.Invalid
            return ZDTipsLaunchMode.DirectDetail(id)
        }

        /** Builds an intent that opens the tips surface, optionally on the given chart. */
        fun createIntent(from: Activity, chartId: ZDTipsChartId? = null): Intent =
            Intent(from, ZDTipsActivity::class.java).apply {
                // A null chart adds no extra, so resolveLaunchMode yields ListFirst; the name
                // written here is the one looked up there.
                if (chartId != null) putExtra(EXTRA_CHART_ID, chartId.name)
            }

        /**
         * The selection left after exiting a detail: kept when the exit
         * finishes the Activity, otherwise cleared so the list shows again.
         */
        internal fun exitDetailSelection(
            selectedChartIdName: String?,
            directEntry: Boolean,
        ): String? = if (shouldFinishOnDetailExit(selectedChartIdName, directEntry)) {
            selectedChartIdName
        } else {
            null
        }

        /** Whether leaving the detail should finish the Activity (direct cold open with a selection). */
        internal fun shouldFinishOnDetailExit(
            selectedChartIdName: String?,
            directEntry: Boolean,
        ): Boolean = directEntry && selectedChartIdName != null
    }
}
