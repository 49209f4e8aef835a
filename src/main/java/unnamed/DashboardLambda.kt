/*
 * Packs several callbacks into one two-argument function whose kind picks the behaviour. Some
 * kinds are Compose renderers for a sized box, card, action button and icon, which take a Composer
 * and changed flags. Others are data callbacks that forward a loaded workspace list, a loaded
 * dashboard or matching view data. Each instance holds one payload and one Long named color: the
 * views use it as a colour, the box reads a size from it and deliverViewData compares it with a
 * view id. invoke casts both arguments for its kind, so a mismatched argument fails at the cast.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")
@file:OptIn(androidx.compose.runtime.InternalComposeApi::class)

package unnamed

import androidx.compose.runtime.Composer
import com.zoho.dashboards.common.DashboardDataManager
import com.zoho.dashboards.common.ErrorType
import com.zoho.dashboards.dashboardView.presenter.DashboardPresenter
import com.zoho.dashboards.dataModals.DashboardProperties
import com.zoho.dashboards.dataModals.WorkspacesListProperties
import kotlin.Unit
import com.zoho.zdcore.zdcommon.libs.ZDErrorType

class DashboardLambda private constructor(
    val kind: Int, val color: Long, val payload: Any?
) : Function2<Any?, Any?, Any?> {

    constructor(color: Long, kind: Int, payload: Any?) : this(kind, color, payload)

    /**
     * The variant argument is ignored; this overload always builds kind 5, the action button, with
     * the given callback as payload.
     */
    constructor(color: Long, payload: Function0<*>, variant: Int) : this(5, color, payload)

    constructor(payload: Any?, color: Long, variant: Int, kind: Int) : this(kind, color, payload)

    constructor(color: Long, payload: Modifier2) : this(0, color, payload)

    /**
     * Kinds 0 through 5 are matched explicitly; every other kind, such as 6, falls through to the
     * icon renderer.
     */
    override fun invoke(p1: Any?, p2: Any?): Any? = when (kind) {
        0 -> renderSizedBox(p1 as Composer, p2 as Int)
        1 -> onWorkspacesList(
            p1 as WorkspacesListProperties?,
            p2 as ErrorType?
        )
        2 -> onDashboard(
            p1 as DashboardProperties?,
            p2 as ErrorType?
        )
        3 -> deliverViewData(p1 as List<*>, p2 as ZDErrorType)
        4 -> renderCard(p1 as Composer, p2 as Int)
        5 -> renderAction(p1 as Composer, p2 as Int)
        else -> renderIcon(p1 as Composer, p2 as Int)
    }

    private fun renderCard(p1: Composer, p2: Int): Unit {
        CardViews.card(this.payload as CardState, this.color, p1, ChangedFlags.update(1))
    }

    private fun renderAction(p1: Composer, p2: Int): Unit {
        ActionViews.actionButton(this.payload as Function0<*>, this.color, p1, ChangedFlags.update(1))
    }

    private fun renderIcon(p1: Composer, p2: Int): Unit {
        IconViews.icon(this.payload as IconSpec, color, p1, ChangedFlags.update(7))
    }

    private fun onWorkspacesList(p1: WorkspacesListProperties?, p2: ErrorType?): Any? {
        return DashboardDataManager.onWorkspacesListLoaded(
            this.payload as Function2<com.zoho.dashboards.common.DataCallback<WorkspacesListProperties?>, com.zoho.dashboards.common.ErrorType?, Unit>,
            color,
            p1,
            p2,
        )
    }

    private fun onDashboard(p1: DashboardProperties?, p2: ErrorType?): Any? {
        return DashboardPresenter.onDashboardLoaded(
            this.payload as DashboardPresenter,
            color,
            p1,
            p2,
        )
    }

    /**
     * Picks the first element whose viewId equals color written in decimal, so color 42 matches
     * viewId "42". With no match an empty WorkspaceViewData is used, so the payload always
     * receives a one-element list plus the error.
     */
    private fun deliverViewData(p1: List<*>, p2: ZDErrorType): Unit {
        (this.payload as Function2<Any?, Any?, Any?>).invoke(listOf(
            p1.firstOrNull { (it as WorkspaceViewData).viewId == color.toString() } as WorkspaceViewData?
                ?: WorkspaceViewData()), p2)
    }

    private fun renderSizedBox(p1: Composer, p2: Int): Unit {
        val modifier = this.payload as Modifier2
        // The body runs when the low two bits of p2 are not 2, meaning an input changed, or when
        // the Composer reports it is not skipping. Otherwise skipToGroupEnd keeps the previous
        // output.
        if (p1.shouldExecute((p2 and 3) != 2, p2 and 1)) {
            // an unspecified size draws the content without a sizing box
            if (color != 9205357640488583168L) {
                // The sized and unsized branches use replace groups with distinct keys, so their
                // slot contents stay apart when color switches between them.
                p1.startReplaceGroup(-1244013944)
                val sized = SizeModifiers.sizeIn(modifier, DpSizes.width(color), DpSizes.height(color), 0.0f, 0.0f, 12)
                val policy = BoxPolicies.measurePolicy(Alignments.topStart, false)
                val keyHash = p1.compositeKeyHashCode.hashCode()
                val locals = p1.currentCompositionLocalMap
                val materialized = ModifierMaterializer.materialize(p1, sized)
                // A layout node is created while inserting and reused otherwise. The NodeUpdater
                // calls that follow write into that current node, so they must stay between this
                // call and endNode.
                p1.startReusableNode()
                if (p1.inserting) {
                    p1.createNode(androidx.compose.ui.node.ComposeUiNode.Constructor)
                } else {
                    p1.useNode()
                }
                NodeUpdater.set(p1, policy, NodeSetters.setMeasurePolicy)
                NodeUpdater.set(p1, locals, NodeSetters.setLocals)
                NodeUpdater.set(p1, keyHash, NodeSetters.setKeyHash)
                LayoutNodeUtils.initNode(p1)
                NodeUpdater.set(p1, materialized, NodeSetters.setModifier)
                PlaceholderContent.render(null, 0, p1, 1)
                p1.endNode()
                p1.endReplaceGroup()
            } else {
                p1.startReplaceGroup(-1243644858)
                PlaceholderContent.render(modifier, 0, p1, 0)
                p1.endReplaceGroup()
            }
        } else {
            p1.skipToGroupEnd()
        }
    }
}
