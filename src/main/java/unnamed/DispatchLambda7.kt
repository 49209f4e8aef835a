/*
 * A single two-argument function object whose behaviour is chosen by the integer kind fixed at
 * construction; each call casts the stored target and both arguments to the types that kind
 * expects. Most kinds forward to a composable render function with a Composer and an Int of
 * changed bits. Others forward to non-UI handlers such as the sort menu entry, the pivot header
 * lookup, cell rewriting, push notifications, chart drill and header clicks. Kinds 3 and 12 emit
 * their UI inline, and kind 21 either shows an alert or posts work to the main thread. A target or
 * argument of the wrong type for the kind throws ClassCastException.
 */
@file:OptIn(androidx.compose.runtime.InternalComposeApi::class)

package unnamed

import android.app.Notification
import android.content.Context
import android.os.Handler
import android.os.Looper
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.ui.unit.dp
import com.zoho.charts.model.data.Entry
import com.zoho.dashboards.common.ZDDeleteDialog
import com.zoho.dashboards.common.ZDShareErrorDialog
import com.zoho.dashboards.components.zdGlobalMore.ZDGlobalMoreViewOption
import com.zoho.dashboards.components.zdGlobalMore.defaultItemLabel
import com.zoho.dashboards.dashboardView.new_.ZDInteractiveViewHandler
import com.zoho.dashboards.dashboardView.new_.ZDMapInteractiveHandler
import com.zoho.dashboards.dashboardView.new_.ZDNewTableViewHelper
import com.zoho.dashboards.dashboardView.view.quickFilterFooter
import com.zoho.dashboards.zdapp.gallery.ZDGalleryActivity
import com.zoho.dashboards.zdapp.launcher.ZDLauncherActivity
import com.zoho.dashboards.zdapp.notifications.ZDNotificationsActivity
import com.zoho.dashboards.zdapp.push.ZDPushNotificationPresenter
import com.zoho.dashboards.zdfeature.home.ui.ZDItemSortField
import com.zoho.dashboards.zdfeature.home.ui.bottomNavIconForTab
import com.zoho.dashboards.zdfeature.home.ui.putFieldEntry
import com.zoho.dashboards.zdfeature.insights.ui.diagnosticModelContent
import com.zoho.dashboards.zdfeature.insights.ui.renderInsightsList
import com.zoho.dashboards.zdfeature.reports.pivot.cellItemKey
import com.zoho.dashboards.zdfeature.reports.table.ZDTableViewOutActions
import com.zoho.dashboards.zdfeature.reports.table.onHeaderCellClicked
import com.zoho.dashboards.zdfeature.reports.table.tableViewPreviewContent
import com.zoho.dashboards.zdfeature.reports.ui.performChartDrill
import com.zoho.dashboards.zdfeature.reports.viewmodel.ZDReportViewModel
import com.zoho.dashboards.zdfeature.settings.ui.ZDAccountItem
import com.zoho.dashboards.zdfeature.settings.ui.ZDSettingsState
import com.zoho.dashboards.zdfeature.settings.ui.def
import com.zoho.dashboards.zdfeature.settings.ui.renderAccountAvatarWrapper
import com.zoho.dashboards.zdfeature.share.ui.existingPreviewUserCard
import com.zoho.zadashboards.R
import androidx.compose.ui.geometry.Offset
import androidx.compose.runtime.Composer
import androidx.compose.runtime.State

/**
 * The target is stored untyped and is only cast inside invoke, so one class can serve every kind.
 */
class DispatchLambda7(val target: Any?, val kind: Int) : (Any?, Any?) -> Any? {

    // The leading int is not used; only the kind and target are kept.
    constructor(ignored: Int, kind: Int, target: Any?) : this(target, kind)

    /**
     * Returns whatever the chosen call returns; the branches that do their own work return Unit.
     */
    override fun invoke(p1: Any?, p2: Any?): Any? {
        when (kind) {
            0 -> return ZDDeleteDialog.renderContent(target as ZDDeleteDialog, p1 as Composer, p2 as Int)
            1 -> return diagnosticModelContent(target as DiagnosisExplainData, p1 as Composer, p2 as Int)
            2 -> return renderInsightsList(target as RecommendationsBlock, p1 as Composer, p2 as Int)
            3 -> {
                val action = target as EmptyStateAction
                val changed = p2 as Int
                val composer = p1 as Composer
                // The composer may skip this body only when the low two changed bits equal 2. For
                // example, changed = 0 gives (0 and 3) != 2, which is true, so the button is
                // emitted; changed = 2 lets shouldExecute decide whether skipping is allowed.
                if (composer.shouldExecute((changed and 3) != 2, changed and 1)) {
                    // Builds a styled button from the action's label, click handler and icon,
                    // using the default button style.
                    DashboardLayoutUtils.StyledButton(null, action.label, action.onClick, action.iconRes, ButtonStyles.DEFAULT, null, false, null, null, composer, 24576, 481)
                } else {
                    // Skipping reuses the output of the previous composition for this group.
                    composer.skipToGroupEnd()
                }
                return Unit
            }
            4 -> return quickFilterFooter(target as FilterViewColors, p1 as Composer, p2 as Int)
            5 -> return ZDGalleryActivity.renderGalleryScreen(target as ZDGalleryActivity, p1 as Composer, p2 as Int)
            6 -> return defaultItemLabel(target as ZDGlobalMoreViewOption, p1 as Composer, p2 as Int)
            7 -> return bottomNavIconForTab(target as HomeSection, p1 as Composer, p2 as Int)
            8 -> return ZDInteractiveViewHandler.composeCardBackground(target as ZDInteractiveViewHandler, p1 as Composer, p2 as Int)
            9 -> return putFieldEntry(target as SortMenuState, p1 as ZDItemSortField, p2 as FloatBounds)
            10 -> return ZDLauncherActivity.canShowLoginButton(target as ZDLauncherActivity, p1 as Composer, p2 as Int)
            11 -> return ZDMapInteractiveHandler.renderTooltip(target as ZDMapInteractiveHandler, p1 as Composer, p2 as Int)
            // Builds a row node by hand. Each start call below must be matched by its end call, or
            // the composer's group stack goes out of balance.
            12 -> {
                val item = target as MenuItemSpec
                val changed = p2 as Int
                val composer = p1 as Composer
                if (composer.shouldExecute((changed and 3) != 2, changed and 1)) {
                    // Row holding the optional selection indicator followed by the optional leading icon
                    val arrangement = Arrangement.spacedBy(4.dp)
                    val verticalAlignment = Alignments.rowVertical
                    // The semantics-properties lambda is created once, on the first composition,
                    // and read back from the slot table later, so the modifier gets the same
                    // instance on every recomposition.
                    var properties = composer.rememberedValue()
                    if (properties === androidx.compose.runtime.Composer.Empty) {
                        properties = PropertyLambda(23)
                        composer.updateRememberedValue(properties)
                    }
                    @Suppress("UNCHECKED_CAST")
                    val modifier = ModifierSemantics.withProperties(NoOpModifier.EMPTY, false, properties as (Any?) -> Unit)
                    val measurePolicy = RowMeasurePolicies.create(arrangement, verticalAlignment, composer, 54)
                    val keyHash = composer.compoundKeyHash.hashCode()
                    val locals = composer.currentCompositionLocalMap
                    val materialized = ComposeModifiers.materialize(composer, modifier)
                    // A fresh layout node is created only while inserting; on recomposition the
                    // existing node is reused.
                    composer.startReusableNode()
                    if (composer.inserting) {
                        composer.createNode(NodeFactories.layoutNodeFactory)
                    } else {
                        composer.useNode()
                    }
                    // The measure policy, the composition locals and key hash, and then the
                    // materialized modifier are written onto the node in this order.
                    NodeUpdates.set(composer, measurePolicy, NodeSetters.setMeasurePolicy)
                    CompositeKeyUpdater.apply(composer, locals, NodeSetters.setLocals, keyHash, composer)
                    NodeUpdates.applyPending(composer)
                    NodeUpdates.set(composer, materialized, NodeSetters.setModifier)
                    // Each branch opens a replace group with its own key, so the composer can tell
                    // which branch ran last time and replace its content when the choice changes.
                    if (item.leadingSelection != null) {
                        composer.startReplaceGroup(470334973)
                        UiComponents.renderCheckRow(item.leadingSelection, item.showSeparator, composer, 0)
                    } else {
                        composer.startReplaceGroup(453026588)
                    }
                    composer.endReplaceGroup()
                    // The icon is read into a local so the null check and the call see the same
                    // value.
                    val leadingIcon = item.leadingIcon
                    if (leadingIcon == null) {
                        composer.startReplaceGroup(470491987)
                    } else {
                        composer.startReplaceGroup(1262103150)
                        leadingIcon.invoke(composer, 0)
                    }
                    composer.endReplaceGroup()
                    // Closes the node started by startReusableNode.
                    composer.endNode()
                } else {
                    composer.skipToGroupEnd()
                }
                return Unit
            }
            // p2 is ignored here and the changed bits are computed instead; the same holds for
            // kind 14.
            13 -> { val style = target as PivotData; UiComponents.renderSeparator(style, p1 as Composer, UiUtils.spreadBits(1)); return Unit }
            14 -> { val metrics = target as DiagnoseEvaluationMetricsData; ComposeUtils3.FeatureFactorList(metrics, NoOpModifier.EMPTY, p1 as Composer, UiUtils.spreadBits(1)); return Unit }
            15 -> return ZDNewTableViewHelper.loadTableContent(target as ZDNewTableViewHelper, p1 as Composer, p2 as Int)
            16 -> return ZDNotificationsActivity.NotificationsScreen(target as ZDNotificationsActivity, p1 as Composer, p2 as Int)
            17 -> {
                val model = target as PivotTableModel
                val index = p1 as Int
                val alignment = p2 as HeaderAlignment
                // The result is null when there is no root level or no columns, or when the
                // entry's payload is not a TableColumnHeader. A null label is then passed to
                // resolve together with the alignment.
                val header = (model.rootLevel?.columns?.get(index) as PivotRowEntry?)?.payload() as? TableColumnHeader
                val s: String? = if (header != null) { header.label() } else { null }
                return AlignmentNames.resolve(s, alignment)
            }
            18 -> {
                @Suppress("UNCHECKED_CAST")
                val map = target as Map<Any?, Any?>
                val row = p1 as PivotCellRow
                val c = p2 as Int
                // Rows that are not RowDataCell are returned unchanged.
                if (row !is RowDataCell) return row
                // The map is keyed by the boxed column index. With no entry for that column, the
                // row keeps its existing data in the copy.
                val updated = map[c]
                return RowDataCell.copyWith(row, (updated ?: row.data) as PivotDataCell, true, 50)
            }
            19 -> return cellItemKey(target as State, p1 as Int, p2 as PivotCellKey)
            20 -> return ZDPushNotificationPresenter.showNotification(target as Context, p1 as Int, p2 as Notification)
            21 -> {
                val state = target as CreateFolderState
                val dashboards = p1 as List<*>
                // With no dashboards, an alert shows the localized "no dashboard" message and a
                // single OK button.
                if (dashboards.isEmpty()) {
                    val fs = state.screen.alertHandler
                    val d1 = ArrayList<RichTextSegment>(emptyList())
                    d1.add(RichTextSegment(AppContextHolder.applicationContext.getString(R.string.zd_ask_zia_no_dashboard_present_error), emptyList(), null))
                    val d2 = d1.toList()
                    val message = AnnotatedText(d2)
                    val okBtn = ArrayList<RichTextSegment>(emptyList())
                    okBtn.add(RichTextSegment(AppContextHolder.applicationContext.getString(R.string.zd_ok), emptyList(), null))
                    val o = okBtn.toList()
                    val clickAction = ClickAction(AnnotatedText(o))
                    fs.showAlertMessage(AlertConfig(null, message, clickAction))
                } else {
                    // The switch is posted to the main looper, so it runs on a later main-thread
                    // pass and not inside this call.
                    Handler(Looper.getMainLooper()).post(SwitchRunnable(26, state, dashboards))
                }
                return Unit
            }
            22 -> return performChartDrill(target as ZDReportViewModel, p1 as Entry, p2 as Boolean)
            23 -> return def(target as ZDSettingsState, p1 as Composer, p2 as Int)
            24 -> return existingPreviewUserCard(target as SharedDetails, p1 as Composer, p2 as Int)
            25 -> return ZDShareErrorDialog.renderContent(target as ZDShareErrorDialog, p1 as Composer, p2 as Int)
            26 -> return renderAccountAvatarWrapper(target as ZDAccountItem, p1 as Composer, p2 as Int)
            27 -> return tableViewPreviewContent(target as TableViewPreviewState, p1 as Composer, p2 as Int)
            // Both arguments are ignored, and the listener is called with null.
            28 -> { (target as TableCellListener).onCellClicked(null); return Unit }
            else -> return onHeaderCellClicked(target as ZDTableViewOutActions, p1 as Offset, p2 as Offset)
        }
    }
}
