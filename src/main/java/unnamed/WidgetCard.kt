/*
 * Draws one answer card, a box showing either the chart's info panel or a column with a title row
 * of action icons, the chart web view and, when allowed, an add-to-dashboard button. A remembered
 * boolean state picks between the two: the INFO icon sets it and the panel's close callback flips
 * it back. The icons come from model.actions, collected as state so the row recomposes when that
 * list changes. Each icon's click shows the panel, opens insights, toggles the preview held in
 * session, posts a conversation target, or calls session.openItem. Nodes and groups open and close
 * in strict pairs, and the restart scope at the end reruns the function with the same arguments.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")
@file:OptIn(androidx.compose.runtime.InternalComposeApi::class)

package unnamed

import com.zoho.dashboards.zdfeature.reports.theme.LocalThemeColors
import com.zoho.zdviews.theme.getMedium
import com.zoho.dashboards.zdfeature.reports.theme.ZDThemeColors
import androidx.compose.foundation.layout.ColumnMeasurePolicy
import androidx.compose.foundation.layout.RowMeasurePolicy
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.maybeCachedBoxMeasurePolicy
import androidx.compose.ui.Modifier as Modifier2
import androidx.compose.runtime.Composer as SlotComposer
import androidx.compose.runtime.Composer
import androidx.compose.runtime.Composable
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.compose.runtime.Composer as ComposerHandle
import android.content.Context
import androidx.compose.ui.platform.LocalContext
import androidx.compose.runtime.collectAsState
import kotlinx.coroutines.flow.asStateFlow
import com.zoho.zadashboards.R
import unnamed.ComposeUtils.ChartInfoPanel
import unnamed.ComposeUtils.ChartWebView
import unnamed.ComposeUtils.rememberTextScaling
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Modifier

// Moved unchanged out of ComposeUtils.kt (@JvmStatic dropped, a top-level function is static): its only caller is WidgetActions (moved too, WidgetActions.kt).
/**
 * Widget card: header with action icons and the chart, or the info panel when it is shown.
 */
fun WidgetCard(modifier: Modifier2, model: ActionMenuModel, session: AskZiaState, showed: Boolean, composer: ComposerHandle, changed: Int) {
    // header is read before the restart group opens, so getStyle runs on every call, skipped or
    // not; its title fills the row's text and its type feeds both the panel and the chart.
    val header = model.getStyle() // the card's ChatLink: title and view type
    val g = composer as SlotComposer
    g.startRestartGroup(313330304)
    // Each parameter slot has its own bits: 32 or 16 marks model as changed or the same, and 256
    // or 128 does the same for session. The modifier and showed slots keep only what the caller
    // put into changed.
    val dirty = changed or (if (g.changedInstance(model)) 32 else 16) or (if (g.changedInstance(session)) 256 else 128)
    // The body is skipped only when dirty masked with 0x493 equals 1170, which needs the "same"
    // bits for modifier (2), model (16), session (128) and showed (1024), with the forced bit 1
    // clear. WidgetActions passes 0, so with model and session unchanged, dirty is 144, 144 and
    // 0x493 is 144, and the body runs.
    if (g.shouldExecute((dirty and 0x493) != 1170, dirty and 1)) {
        // The first composition finds Composer.Empty here and stores a state holding false. Later
        // passes get that same state back, so the panel's visibility survives recomposition.
        var value = g.rememberedValue()
        val empty = Composer.Empty
        if (value === empty) {
            value = androidx.compose.runtime.mutableStateOf<Any?>(false)
            g.updateRememberedValue(value)
        }
        val infoVisible = value as MutableState<Any?>
        val context = g.consume(LocalContext) as Context
        val actions = model.actions
        val actionsState = (@Composable { actions.asStateFlow().collectAsState() } as Function2<Composer, Int, androidx.compose.runtime.State<*>>).invoke(g, 0)
        val isDark = (g.consume(LocalThemeColors) as ZDThemeColors).isDark
        val textScaling = rememberTextScaling(g)
        val emptyModifier = EmptyModifier.INSTANCE
        val cardModifier = modifier.then(InsetsModifiers.contentInsets(g, emptyModifier))
        val boxPolicy = maybeCachedBoxMeasurePolicy(androidx.compose.ui.Alignment.TopStart, false)
        val hashCode = g.compoundKeyHash.hashCode()
        val localMap = g.currentCompositionLocalMap
        val materialized = ModifierOps.materialize(g, cardModifier)
        // This opens the box's layout node, creating it on first insertion and reusing it
        // afterwards. Every startReusableNode below is matched by an endNode, and the last one
        // closes this box.
        g.startReusableNode()
        val inserting = g.inserting
        val nodeFactory = NodeFactories.layoutNode
        if (inserting) {
            g.createNode(nodeFactory)
        } else {
            g.useNode()
        }
        val setPolicy = NodeSetters.setMeasurePolicy
        NodeUpdates.update(g, boxPolicy, setPolicy)
        val setLocalMap = NodeSetters.setLocalMap
        NodeUpdates.update(g, localMap, setLocalMap)
        val boxedHash: Any = hashCode
        val setHash = NodeSetters.setCompositeKeyHash
        NodeUpdates.update(g, hashCode, setHash)
        // (A NodeUpdates.markReused step stood here; compose-ui 1.8.2's Layout update is just these four setters.)
        val setModifier = NodeSetters.setModifier
        NodeUpdates.update(g, materialized, setModifier)
        // Each branch has its own replace-group key, so the slot table stays aligned when
        // visibility flips. The panel and the card content are never composed in the same pass.
        if (infoVisible.value as Boolean) {
            g.startReplaceGroup(-900753962)
            val fillSize = SizeModifiers.FILL_MAX_SIZE
            val details = model.details
            val info = if (details != null) details.info else null
            // valueOf matches by constant name, so it throws IllegalArgumentException if
            // ReportViewType2 has no constant named like header.type.
            val viewType = ReportViewType2.valueOf(header.type.name) // ChatLink's ReportType2 is the same enum
            val labels = session.config.infoLabels
            var onClose = g.rememberedValue()
            // This callback is remembered without keys, so it is built once per card. It inverts
            // the state, which sets it back to false while the panel shows.
            if (onClose === empty) {
                onClose = { infoVisible.value = !(infoVisible.value as Boolean) }
                g.updateRememberedValue(onClose)
            }
            ChartInfoPanel(fillSize, info, viewType, labels, onClose as Function0<*>, g, 24582)
        } else {
            g.startReplaceGroup(-904220196)
        }
        g.endReplaceGroup()
        if (!(infoVisible.value as Boolean)) {
            g.startReplaceGroup(-900207525)
            val contentModifier = modifier.then(SizeModifiers.FILL_MAX_SIZE)
            val columnPolicy = ColumnMeasurePolicy(Arrangement.Top, androidx.compose.ui.Alignment.Start)
            val columnHashCode = g.compoundKeyHash.hashCode()
            val columnLocalMap = g.currentCompositionLocalMap
            val columnMaterialized = ModifierOps.materialize(g, contentModifier)
            g.startReusableNode()
            if (g.inserting) {
                g.createNode(nodeFactory)
            } else {
                g.useNode()
            }
            NodeUpdates.update(g, columnPolicy, setPolicy)
            NodeUpdates.update(g, columnLocalMap, setLocalMap)
            NodeUpdates.set(g, columnHashCode, setHash)
            NodeUpdates.update(g, columnMaterialized, setModifier)
            val centerAlignment = androidx.compose.ui.Alignment.CenterVertically
            val rowPolicy = RowMeasurePolicy(Arrangement.spacedBy(4.dp), centerAlignment)
            val rowHashCode = g.compoundKeyHash.hashCode()
            val rowLocalMap = g.currentCompositionLocalMap
            val rowMaterialized = ModifierOps.materialize(g, emptyModifier)
            g.startReusableNode()
            if (g.inserting) {
                g.createNode(nodeFactory)
            } else {
                g.useNode()
            }
            NodeUpdates.update(g, rowPolicy, setPolicy)
            NodeUpdates.update(g, rowLocalMap, setLocalMap)
            NodeUpdates.set(g, rowHashCode, setHash)
            NodeUpdates.update(g, rowMaterialized, setModifier)
            val title = header.title
            val titleStyle = androidx.compose.ui.text.TextStyle.getMedium(14.sp, (g.consume(ColorPalettes.LOCAL_COLORS) as ColorPalette).textPrimary)
            TextComposables.textLabel(title, androidx.compose.foundation.layout.RowScopeInstance.run { Modifier2.weight(1.0f, true) }, 0L, 0L, 0L, null, null, 0L, 0, false, 1, 0, null, titleStyle, g, 0, 3072, 57340)
            g.startReplaceGroup(1509485186)
            // Icons follow the collected list's order, and the surrounding replace group lets
            // their number change between passes.
            for (action in actionsState.value as List<HeaderAction>) {
                // The full-view icon is the default, so OPEN_IN_WINDOW and an already saved SAVE
                // action show it.
                var icon = R.drawable.zd_open_full_view_icon
                when (action) {
                    HeaderAction.SAVE -> if (!model.saved) {
                        icon = R.drawable.zd_save_icon
                    }
                    HeaderAction.INFO -> icon = R.drawable.zd_new_info_icon
                    HeaderAction.EXPAND_OR_CLOSE ->
                        icon = if (showed) R.drawable.zd_table_collapse_light else R.drawable.zd_expan_and_collapse_icon
                    HeaderAction.ZIA_INSIGHTS -> icon = R.drawable.zd_zia_insights_icon
                    HeaderAction.OPEN_IN_CONVERSATION -> icon = R.drawable.zd_ask_zia_open_in_conversation
                    HeaderAction.OPEN_IN_WINDOW -> {
                    }
                    HeaderAction.CLOSE_PREVIEW -> icon = R.drawable.zd_close_icon_12px_stroke1
                    else -> {
                        Errors.noWhenBranchMatched()
                        return
                    }
                }
                val painter = (@Composable { androidx.compose.ui.res.painterResource(icon) } as Function2<Composer, Int, androidx.compose.ui.graphics.painter.Painter>).invoke(g, 0)
                val tint = (g.consume(ColorPalettes.LOCAL_COLORS) as ColorPalette).iconColor
                // The click lambda is rebuilt when the action's ordinal, session, model or context
                // differ from the last pass, so it acts on the current ones.
                val invalid = g.changed(action.ordinal) or g.changedInstance(session) or
                    g.changedInstance(model) or g.changedInstance(context)
                var onClick = g.rememberedValue()
                if (invalid || onClick === empty) {
                    onClick = { // DeferredActionRunner case 7: the header action's click
                        if (action == HeaderAction.INFO) {
                            infoVisible.value = true
                        } else if (action == HeaderAction.ZIA_INSIGHTS) {
                            // The request carries the response id, a fixed "0", the session id as
                            // text and the chat id. Assigning insightsNavigation hands navigation
                            // to whoever observes it, and the flag passed is true only for an
                            // unshared item.
                            val chat = session.session
                            // A missing response id is sent as "0".
                            val request = InsightRequest(model.responseId?.toString() ?: "0", "0", chat.sessionId.toString(), null, chat.chatId)
                            session.insightsNavigation.value = InsightNavigation(InsightArgs(request, null, null, !model.isShared, model.content, 158), session.chatContext)
                        } else if (action != HeaderAction.SAVE && action != HeaderAction.OPEN_IN_WINDOW) {
                            if (action == HeaderAction.EXPAND_OR_CLOSE || action == HeaderAction.OPEN_IN_CONVERSATION || action == HeaderAction.CLOSE_PREVIEW) {
                                // Toggle: the first press shows this item's preview, the next press hides whatever is
                                // shown, even if it is another item; OPEN_IN_CONVERSATION then posts the conversation target.
                                if (session.previewItem.value == null) {
                                    session.previewItem.value = model
                                    session.isPreviewVisible.value = true
                                } else {
                                    session.isPreviewVisible.value = false
                                    session.previewItem.value = null
                                }
                                // The target is posted after the preview toggle, and only for an
                                // item that is saved or has a response id.
                                if (action == HeaderAction.OPEN_IN_CONVERSATION && (model.saved || model.responseId != null)) {
                                    session.conversationEvents.post(ConversationTarget(model.source.conversationId, model.responseId?.toString() ?: "0", model.source.type.key()))
                                }
                            }
                        } else {
                            session.openItem(context, model, false)
                        }
                        Unit
                    }
                    g.updateRememberedValue(onClick)
                }
                Icons2.tintedIcon(painter, "icon", (emptyModifier).clickable { (onClick as Function0<*>).invoke() }, tint, g, 56, 0)
            }
            g.endReplaceGroup()
            g.endNode()
            (@Composable { ChartWebView(
                model.chartId, header.type.value, session.rendererList, textScaling, isDark,
                SizeModifiers.fillMaxWidth(emptyModifier, 1.0f).then(androidx.compose.foundation.layout.RowScopeInstance.run { Modifier2.weight(1.0f, true) }), showed,
            ) } as Function2<Composer, Int, Unit>).invoke(g, 0) // the @Composable ChartWebView at this place
            // The add button shows only while the card is collapsed (showed false) and the item is
            // not yet in a dashboard.
            if (!showed && !model.isInDashboard) {
                g.startReplaceGroup(1464105255)
                val label = (@Composable { androidx.compose.ui.res.stringResource(R.string.zd_add_to_dashboard) } as Function2<Composer, Int, String>).invoke(g, 0)
                val invalid = g.changedInstance(session) or g.changedInstance(context) or g.changedInstance(model)
                var onAdd = g.rememberedValue()
                if (invalid || onAdd === empty) {
                    onAdd = { session.openItem(context, model, true) } // ComposeLambdaThunk case 2's handleAction = DeferredActionRunner case 7's openItem (add to dashboard: true)
                    g.updateRememberedValue(onAdd)
                }
                (@Composable { ZDButton(label, { (onAdd as Function0<*>).invoke() }) } as Function2<Composer, Int, Unit>).invoke(g, 0) // the kit's primary button
            } else {
                g.startReplaceGroup(1456345428)
            }
            g.endReplaceGroup()
            g.endNode()
        } else {
            g.startReplaceGroup(-904220196)
        }
        g.endReplaceGroup()
        g.endNode()
    } else {
        // With nothing changed and no forced bit, the card and its remembered state stay as last
        // composed.
        g.skipToGroupEnd()
    }
    val scope = g.endRestartGroup()
    // On recomposition the runtime calls this lambda, which reruns WidgetCard with the same
    // arguments and bit 1 set in changed, so the body is not skipped.
    if (scope != null) {
        scope.updateScope { c, _ -> WidgetCard(modifier, model, session, showed, c, androidx.compose.runtime.updateChangedFlags(changed or 1)) }
    }
}
