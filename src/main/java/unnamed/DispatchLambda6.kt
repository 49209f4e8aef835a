/*
 * Packs up to three captured values and a case number into one Function2 object, so this one class
 * can stand behind thirty different two-argument callbacks: cases 0 to 28 plus the else branch.
 * invoke reads caseIndex, casts first, second, third, p1 and p2 to the types that branch expects,
 * and either forwards them to a named function or runs inline code. The inline branches emit
 * Compose layout nodes, remember and launch keyed effects, update a selection controller, or
 * accumulate a scroll amount. The secondary constructors reorder their arguments, and two of them
 * fix caseIndex, so the slot a value is stored in must match the slot its case reads back.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")
@file:OptIn(androidx.compose.runtime.InternalComposeApi::class)

package unnamed

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.maybeCachedBoxMeasurePolicy
import androidx.compose.ui.Alignment
import androidx.compose.runtime.Composer
import androidx.compose.runtime.Composer as ComposerRuntime
import androidx.compose.runtime.Composer as RecomposingComposer
import android.content.Context
import android.webkit.WebView
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.unit.dp
import com.google.gson.Gson
import com.zoho.dashboards.comments.views.CommentsViewKt
import com.zoho.dashboards.comments.views.CommentsViewState
import com.zoho.dashboards.comments.views.ComposerOutActions
import com.zoho.dashboards.common.ChartUtils
import com.zoho.dashboards.common.ErrorType
import com.zoho.dashboards.common.ListDataModal
import com.zoho.dashboards.components.zdGlobalMore.MoreOptionUtils
import com.zoho.dashboards.dashboardView.interactor.DashboardInteractor
import com.zoho.dashboards.dashboardView.view.TimeSlicerDialogHandler
import com.zoho.dashboards.dataModals.DashboardChartData
import com.zoho.dashboards.dataModals.DashboardProperties
import com.zoho.dashboards.dataModals.Filter
import com.zoho.dashboards.dataModals.ReportProperties
import com.zoho.dashboards.dataModals.Series
import com.zoho.dashboards.dataModals.WorkSpaceProperties
import com.zoho.dashboards.explorer.FolderListState
import com.zoho.dashboards.explorer.FolderOptionPresenter
import com.zoho.dashboards.explorer.MoveToFolderPresenter
import com.zoho.dashboards.explorer.views.FolderListScreenKt
import com.zoho.dashboards.explorer.views.FolderOptionFragment
import com.zoho.dashboards.explorer.views.MoveToFolder
import com.zoho.dashboards.reportView.interactor.ReportViewInteractor
import com.zoho.dashboards.settingView.presenter.TrashViewState
import com.zoho.dashboards.zdfeature.askzia.ZDAskZiaActionEntriesKt
import java.util.Arrays
import kotlin.jvm.internal.Ref
import androidx.compose.ui.Modifier

// Shared two-argument callback; caseIndex selects which captured call runs.
class DispatchLambda6(val first: Any?, val second: Any?, val third: Any?, val caseIndex: Int) : Function2<Any?, Any?, Any?> {

    /**
     * Puts modifier in first and model, style in second and third, dropping flags; case 28 and the
     * else branch read their Modifier from first and pass it as the third argument, so this order
     * is what lines them up.
     */
    constructor(model: EntryModel, style: EntryStyle, modifier: Modifier, flags: Int, caseIndex: Int) :
        this(modifier, model, style, caseIndex)

    /**
     * Moves modifier into first while second keeps its slot and function goes to third; flags is
     * dropped. Case 27, for example, reads second as the row model, first as the Modifier and
     * third as the Function0.
     */
    constructor(second: Any?, modifier: Modifier, function: Function<*>, flags: Int, caseIndex: Int) :
        this(modifier, second, function, caseIndex)

    constructor(first: Any?, second: Any?, third: Any?, flags: Int, caseIndex: Int) :
        this(first, second, third, caseIndex)

    /**
     * Always yields a case 25 instance with onAction in first, state in second and draft in third.
     * Case 25 passes second before first, so previewActionContent receives the state holder, then
     * onAction, then the draft.
     */
    constructor(onAction: Function1<*, *>, draft: ReportDraft, state: MutableStateHolder) :
        this(onAction, state, draft, 25)

    /**
     * Always yields a case 11 instance with policy stored in second and content in third; case 11
     * swaps them back, so layout receives modifier, content, policy in that order. flags is
     * unused.
     */
    constructor(modifier: Modifier, content: ComposableContent, policy: LayoutPolicy, flags: Int) :
        this(modifier, policy, content, 11)

    /**
     * For the composable branches p1 is the Composer and p2 the changed bitmask; elsewhere they
     * are a flag and a payload, an index and a series, or a scroll amount. A value of the wrong
     * type in any slot fails its cast when invoke runs, not at construction.
     */
    @Suppress("UNCHECKED_CAST")
    override fun invoke(p1: Any?, p2: Any?): Any? {
        // Both are read on every call whatever the case; nodeFactory is used only by cases 0 and
        // 20, and empty only by cases 0 and 23, where it marks a slot that has never been
        // remembered.
        val nodeFactory = NodeFactories.layoutNode
        val empty = androidx.compose.runtime.Composer.Empty
        return when (caseIndex) {
            0 -> {
                val modifier = first as Modifier
                val state = second as MutableStateHolder
                val content = third as ComposableContent
                val composer = p1 as ComposerRuntime
                val changed = p2 as Int
                // The low two bits of changed decide skipping: with changed = 6, 6 and 3 is 2, so
                // shouldRun is false and forceFlag is 0, letting the composer skip if it can; with
                // changed = 1, shouldRun is true and forceFlag is 1, so the body runs.
                val shouldRun = (changed and 3) != 2
                val forceFlag = changed and 1
                if (composer.shouldExecute(shouldRun, forceFlag)) {
                    // On first composition the slot holds empty, so a StateDispatchLambda over
                    // state is created and stored; later recompositions get the same instance
                    // back, so attach is handed the same callback each time.
                    var block = composer.rememberedValue()
                    if (block === empty) {
                        block = StateDispatchLambda(state, 3)
                        composer.updateRememberedValue(block)
                    }
                    val attached = ModifierSupport.attach(modifier, block as Function1<*, *>)
                    // Top-start box policy; the true argument makes the box pass its minimum
                    // constraints on to its child, unlike case 20, which passes false.
                    val measurePolicy = maybeCachedBoxMeasurePolicy(Alignment.TopStart, true)
                    val keyHash = composer.compoundKeyHash.hashCode()
                    val localMap = composer.currentCompositionLocalMap
                    val materialized = ModifierSupport.materialize(composer, attached)
                    // A node must be opened before it is created or reused; a new one is created
                    // only while the composer is inserting, and otherwise the existing node at
                    // this position is reused.
                    composer.startReusableNode()
                    if (composer.inserting) {
                        composer.createNode(nodeFactory)
                    } else {
                        composer.useNode()
                    }
                    // Measure policy, local map, key hash and the materialized modifier are
                    // applied in this order. Case 0 calls no endNode after emitContentAndEnd,
                    // unlike case 20, which closes its nodes explicitly.
                    NodeUpdater.set(composer, measurePolicy, NodeSetters.setMeasurePolicy)
                    NodeUpdater.set(composer, localMap, NodeSetters.setLocalMap)
                    NodeUpdater.set(composer, keyHash, NodeSetters.setKeyHash)
                    NodeUpdater.syncKeyHash(composer)
                    NodeUpdater.set(composer, materialized, NodeSetters.setModifier)
                    ComposeHelpers.emitContentAndEnd(0, content, composer, true)
                } else {
                    composer.skipToGroupEnd()
                }
                Unit
            }
            // Single-call branches return whatever their target returns, while block branches end
            // in Unit.
            1 -> ChartUtils.loadWebViewWithRequest(first as WebView?, second as Map<*, *>?, third as String?, p1 as String?, p2 as ErrorType?)
            2 -> CommentsViewKt.renderComposer(first as CallbackPayload?, second as CommentsViewState?, third as ComposerOutActions?, p1 as Composer?, p2 as Int)
            3 -> {
                // p2 is not read here; a fixed value passed through updateChangedFlags takes its
                // place. The same holds for cases 4, 11, 12, 19, 26 to 28 and the else branch.
                ContainerViews.container(first as ContainerScope?, second as ContainerConfig?, third as ComposableContent?, p1 as Composer?, ChangedFlags.updateChangedFlags(1))
                Unit
            }
            4 -> {
                PanelViews.panel(first as Modifier?, second as PanelStyle?, third as ComposableContent?, p1 as Composer?, ChangedFlags.updateChangedFlags(385))
                Unit
            }
            5 -> DashboardChartData.collectSeriesValues(first as Map<*, *>?, second as Map<*, *>?, third as Gson?, p1 as Int, p2 as Series?)
            6 -> DashboardInteractor.onWorkspaceResult(first as DashboardInteractor?, second as DashboardProperties?, third as Function2<*, *, *>?, p1 as WorkSpaceProperties?, p2 as ErrorType?)
            7 -> {
                val controller = first as SelectionController
                val item = second as SelectionItem
                val callback = third as SelectionCallback
                val selected = p1 as Boolean
                val payload = p2 as CallbackPayload
                // Selection is updated only when selected is true; a false call leaves the
                // controller alone.
                if (selected) {
                    SelectionController.updateSelection(controller, item, 2)
                }
                // The callback runs for both outcomes and comes after any selection update, so it
                // sees the controller already changed.
                callback.invoke(selected, payload)
                Unit
            }
            8 -> {
                val controller = first as SelectionController
                val item = second as SelectionItem
                val callback = third as ConfirmCallback
                val selected = p1 as Boolean
                val payload = p2 as CallbackPayload
                if (selected) {
                    // Unlike case 7, a selected item is first recorded as pending, and the update
                    // passes 6 rather than 2.
                    val pending = controller.pendingItem
                    // The item is stored only while the pending slot still holds null, so an item
                    // that is already pending is kept and this one is not recorded.
                    pending.compareAndSet(null, item)
                    SelectionController.updateSelection(controller, item, 6)
                }
                callback.invoke(selected, payload)
                Unit
            }
            9 -> FolderListScreenKt.topBarContent(first as String?, second as FolderEntry?, third as List<*>?, p1 as Composer?, p2 as Int)
            10 -> FolderOptionFragment.renderCreateFolderDialog(first as FolderOptionView?, second as FolderOptionPresenter?, third as ComposeView?, p1 as Composer?, p2 as Int)
            11 -> {
                LayoutComposables.layout(first as Modifier?, third as ComposableContent?, second as LayoutPolicy?, p1 as Composer?, ChangedFlags.updateChangedFlags(49))
                Unit
            }
            12 -> {
                LabelRows.labelRow(first as Modifier?, second as String?, third as String?, p1 as Composer?, ChangedFlags.updateChangedFlags(49))
                Unit
            }
            13 -> MoreOptionUtils.onMoreOptionResult(first as ListDataModal?, second as (() -> Unit)?, third as Context?, p1 as Boolean, p2 as CallbackPayload?)
            14 -> MoveToFolder.folderListContent(first as FolderListState?, second as Context?, third as MoveToFolderPresenter?, p1 as Composer?, p2 as Int)
            15 -> MoveToFolderPresenter.retrieveViewAndMove(first as FolderListState?, second as MoveToFolderPresenter?, third as Function2<*, *, *>?, p1 as Boolean, p2 as CallbackPayload?)
            16 -> {
                val className = first as String
                val methodName = second as String
                val args = third as Array<Any?>
                val composer = p1 as ComposerRuntime
                val changed = p2 as Int
                val shouldRun = (changed and 3) != 2
                val forceFlag = changed and 1
                if (composer.shouldExecute(shouldRun, forceFlag)) {
                    // Calls the previewed composable by its class and method name.
                    ComposableInvoker.invokeComposable(className, methodName, composer, *Arrays.copyOf(args, args.size))
                } else {
                    composer.skipToGroupEnd()
                }
                Unit
            }
            17 -> ReportViewInteractor.invokeWithReport(first as ReportViewInteractor?, second as ReportProperties?, third as Function2<*, *, *>?, p1 as Boolean, p2 as String?)
            18 -> {
                val consumed = first as Ref.FloatRef
                val scrollParams = second as ScrollParamsHolder
                val accumulator = third as ScrollAccumulatorHolder
                val floatValue = p1 as Float
                // Only the part of floatValue not yet consumed is turned into a step and an index:
                // with consumed at 10 and floatValue at 30, stepFor receives 20.
                val index = scrollParams.indexFor(scrollParams.stepFor(floatValue - consumed.element))
                val params = accumulator.params
                val delta = scrollParams.scaledFrom(scrollParams.offsetFor(params.advance(params.scrollScope, index, 1)))
                // consumed is a shared FloatRef, so the delta adds up across calls and the next
                // call starts from the new total; p2 is not read.
                consumed.element += delta
                Unit
            }
            19 -> {
                SlotLayouts.slotLayout(second as SlotConfig?, first as Modifier?, third as Function3<*, *, *, *>?, p1 as Composer?, ChangedFlags.updateChangedFlags(7))
                Unit
            }
            20 -> {
                val scrollPosition = first as ScrollPosition
                val alignment = second as HorizontalAlign
                val content = third as ComposableContent
                val composer = p1 as ComposerRuntime
                val changed = p2 as Int
                val shouldRun = (changed and 3) != 2
                val forceFlag = changed and 1
                if (composer.shouldExecute(shouldRun, forceFlag)) {
                    val emptyModifier = EmptyModifier.instance
                    // The outer node is a box carrying the scroll modifier built from
                    // scrollPosition; its measure policy passes false, so minimum constraints are
                    // not forced onto the inner column.
                    val scrollModifier = ScrollModifiers.scroll(emptyModifier, scrollPosition, true, false)
                    val measurePolicy = maybeCachedBoxMeasurePolicy(Alignment.TopStart, false)
                    val keyHash = composer.compoundKeyHash.hashCode()
                    val localMap = composer.currentCompositionLocalMap
                    val materialized = ModifierSupport.materialize(composer, scrollModifier)
                    composer.startReusableNode()
                    if (composer.inserting) {
                        composer.createNode(nodeFactory)
                    } else {
                        composer.useNode()
                    }
                    val setMeasurePolicy = NodeSetters.setMeasurePolicy
                    NodeUpdater.set(composer, measurePolicy, setMeasurePolicy)
                    val setLocalMap = NodeSetters.setLocalMap
                    NodeUpdater.set(composer, localMap, setLocalMap)
                    val setKeyHash = NodeSetters.setKeyHash
                    NodeUpdater.set(composer, keyHash, setKeyHash)
                    NodeUpdater.syncKeyHash(composer)
                    val setModifier = NodeSetters.setModifier
                    NodeUpdater.set(composer, materialized, setModifier)
                    // Inner column node holding the content.
                    val columnPolicy = ColumnPolicies.columnPolicy(Arrangement.spacedBy(0.dp), alignment, composer, 0)
                    // The inner node's modifier is materialized from the plain empty modifier, so
                    // the scroll modifier stays on the outer node only.
                    val columnKeyHash = composer.compoundKeyHash.hashCode()
                    val columnLocalMap = composer.currentCompositionLocalMap
                    val columnModifier = ModifierSupport.materialize(composer, emptyModifier)
                    composer.startReusableNode()
                    if (composer.inserting) {
                        composer.createNode(nodeFactory)
                    } else {
                        composer.useNode()
                    }
                    NodeUpdater.set(composer, columnPolicy, setMeasurePolicy)
                    NodeUpdater.set(composer, columnLocalMap, setLocalMap)
                    ComposeHelpers.applyKeyHash(columnKeyHash, composer, setKeyHash, composer)
                    NodeUpdater.set(composer, columnModifier, setModifier)
                    // content is called with changed 0 while the inner node is open, so what it
                    // emits becomes the column's children.
                    content.invoke(composer, 0)
                    // The first endNode closes the column and the second closes the box, matching
                    // the two startReusableNode calls in reverse.
                    composer.endNode()
                    composer.endNode()
                } else {
                    composer.skipToGroupEnd()
                }
                Unit
            }
            21 -> TimeSlicerDialogHandler.renderContent(first as TimeSlicerDialogHandler?, second as List<*>?, third as Filter?, p1 as Composer?, p2 as Int)
            22 -> TrashViewState.onRestoreResult(first as TrashViewState?, second as Context?, third as TrashEntry?, p1 as Boolean, p2 as CallbackPayload?)
            23 -> {
                val host = first as EffectHost
                val keyedContent = second as KeyedContent
                val content = third as ComposableContent
                val composer = p1 as ComposerRuntime
                val changed = p2 as Int
                val shouldRun = (changed and 3) != 2
                val forceFlag = changed and 1
                if (composer.shouldExecute(shouldRun, forceFlag)) {
                    val key = host.effectKey
                    // changedInstance and rememberedValue each read a positional slot, so these
                    // calls must run in the same order on every composition. A new
                    // EffectHostLambda is stored when host is a different instance or nothing has
                    // been remembered yet.
                    val hostChanged = composer.changedInstance(host)
                    var firstEffect = composer.rememberedValue()
                    if (hostChanged || firstEffect === empty) {
                        firstEffect = EffectHostLambda(host, null, 0)
                        composer.updateRememberedValue(firstEffect)
                    }
                    EffectLaunchers.launchedEffect(composer, key, firstEffect as Function2<*, *, *>)
                    // host is checked again because the first check used up its own slot; the
                    // second lambda is built with 1 instead of 0 and kept in its own remembered
                    // slot.
                    val hostChangedAgain = composer.changedInstance(host)
                    var secondEffect = composer.rememberedValue()
                    if (hostChangedAgain || secondEffect === empty) {
                        secondEffect = EffectHostLambda(host, null, 1)
                        composer.updateRememberedValue(secondEffect)
                    }
                    EffectLaunchers.launchedEffect(composer, key, secondEffect as Function2<*, *, *>)
                    keyedContent.render(key, content, composer, 0)
                } else {
                    composer.skipToGroupEnd()
                }
                Unit
            }
            24 -> ZDAskZiaActionEntriesKt.actionCardUpdate(first as ActionEntry?, second as Function1<*, *>?, third as ActionUiState?, p1 as Composer?, p2 as Int)
            25 -> ZDAskZiaActionEntriesKt.previewActionContent(second as MutableStateHolder?, first as Function1<*, *>?, third as ReportDraft?, p1 as Composer?, p2 as Int)
            26 -> {
                EntryCards.entryCard(first as Modifier?, second as EntryCardModel?, third as Function0<*>?, p1 as Composer?, ChangedFlags.updateChangedFlags(1))
                Unit
            }
            27 -> {
                EntryCards.entryRow(second as EntryRowModel?, first as Modifier?, third as Function0<*>?, p1 as Composer?, ChangedFlags.updateChangedFlags(1))
                Unit
            }
            28 -> {
                EntryCards.entryHeader(second as HeaderModel?, third as EntryStyle?, first as Modifier?, p1 as Composer?, ChangedFlags.updateChangedFlags(1))
                Unit
            }
            else -> {
                // Any caseIndex outside 0 to 28, not only 29, ends up here and is rendered as
                // entryFooter.
                EntryCards.entryFooter(second as FooterModel?, third as EntryStyle?, first as Modifier?, p1 as Composer?, ChangedFlags.updateChangedFlags(1))
                Unit
            }
        }
    }
}
