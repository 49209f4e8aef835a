/*
 * Routes a two-argument call to one of 30 behaviours chosen by label, combining the captured
 * values first and second with the call's two arguments. Most branches treat arg1 as the composer
 * and arg2 as the changed-flags integer. Some branches emit a layout node themselves, some restart
 * a composable with forced flags, and some pass all four values to a named function and return its
 * result. Branch 6 wraps slot content in a new label-7 dispatcher before measuring. Every branch
 * casts its inputs unchecked, so label must match what first and second hold or invoke throws
 * ClassCastException.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")
@file:OptIn(androidx.compose.runtime.InternalComposeApi::class)
package unnamed

import androidx.compose.foundation.layout.ColumnMeasurePolicy
import androidx.compose.foundation.layout.columnMeasurePolicy
import androidx.compose.foundation.layout.maybeCachedBoxMeasurePolicy



import androidx.compose.runtime.internal.ComposableLambda as ComposableLambda
import androidx.compose.runtime.internal.composableLambdaInstance
import com.zoho.charts.plot.charts.ZChart
import com.zoho.dashboards.askZia.ChartRenderer
import com.zoho.dashboards.comments.views.commentitem.AttachmentState
import com.zoho.dashboards.comments.views.commentitem.CommentListItemState
import com.zoho.dashboards.comments.views.commentitem.renderAttachment
import com.zoho.dashboards.comments.views.commentitem.renderCommentTextContent
import com.zoho.dashboards.common.ErrorType
import com.zoho.dashboards.common.FilterAPI
import com.zoho.dashboards.dashboardView.presenter.DashboardPresenter
import com.zoho.dashboards.dashboardView.view.DashboardHolderView
import com.zoho.dashboards.dashboardView.view.FilterSelectionRecyclerViewAdapter
import com.zoho.dashboards.dashboardView.view.`FilterSelectionRecyclerViewAdapter$onBindViewHolder$mHandler$1`
import com.zoho.dashboards.dataModals.DashboardProperties
import com.zoho.dashboards.dataModals.Filter
import com.zoho.dashboards.dataModals.ReportDataModal
import com.zoho.dashboards.dataModals.ReportProperties
import com.zoho.dashboards.dashboardView.presenter.FilterPresenterProtocol
import com.zoho.dashboards.export.ExportFragment
import com.zoho.dashboards.export.ExportPresenter
import com.zoho.dashboards.shareview.views.ChartRenderSettingScreenType
import com.zoho.dashboards.shareview.views.renderBackButton
import kotlin.jvm.internal.Ref
import androidx.compose.ui.Alignment
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.runtime.internal.composableLambda
import androidx.compose.ui.materialize
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.runtime.MutableState
/**
 * label selects the branch in invoke; first and second are read only through the casts that branch
 * applies.
 */
@Suppress("UNCHECKED_CAST")
class ComposeLambdaDispatcher2(
    val label: Int,
    val first: Any?,
    val second: Any?,
) : (Any?, Any?) -> Any? {

    /**
     * Takes the captures first and the label last, then delegates to the primary constructor.
     */
    constructor(first: Any?, second: Any?, mask: Int, label: Int) : this(label, first, second)

    /**
     * Builds a label-19 dispatcher with modifier as first and scope as second. Branch 19 lays out
     * its column with Arrangement.Top and Alignment.Start from its own code, so the arrangement
     * and alignment given here do not change that layout.
     */
    constructor(modifier: Modifier, verticalArrangement: tk5, scope: g40, horizontalAlignment: xp) :
        this(19, modifier, scope)

    override fun invoke(arg1: Any?, arg2: Any?): Any? {
        // Resolved once per call. Branches 0 and 19 use the factory to create a layout node, and
        // branches 1 and 21 compare slots against the empty marker.
        val nodeFactory = NodeFactories.layoutNode
        val emptyMarker = Composer.Empty
        when (label) {
            0 -> {
                val btn = first as ActionButton
                val colors = second as ActionButtonColors
                val composer = arg1 as h81
                val changed = arg2 as Int
                val composerImpl = composer as g63
                // Skip check: with changed = 2 the low two bits equal 2, so the first argument is
                // false, shouldExecute may decline, and control goes to skipToGroupEnd. With
                // changed = 0 or 1 the first argument is true and the body runs; the low bit is
                // passed separately as the second argument.
                if (composerImpl.shouldExecute((changed and 0x3) != 0x2, changed and 0x1)) {
                    val alignment = Alignment.Center
                    val modifier = yz6.c
                    val measurePolicy = maybeCachedBoxMeasurePolicy(alignment, false)
                    val compositeKeyHash = composerImpl.compoundKeyHash
                    val locals = composerImpl.currentCompositionLocalMap
                    val materialized = composerImpl.materialize(modifier)
                    // Order matters here. startReusableNode comes first, then createNode on first
                    // insertion or useNode on reuse, then the setters, then the child, then
                    // endNode. The setters apply to the node opened here, and endNode must pair
                    // with this start.
                    composerImpl.startReusableNode()
                    if (composerImpl.inserting) {
                        composerImpl.createNode(nodeFactory)
                    } else {
                        composerImpl.useNode()
                    }
                    NodeUpdater.set(composerImpl, measurePolicy, NodeSetters.SetMeasurePolicy)
                    // Here the locals, their setter and the compound key hash all go to aj2.A in
                    // one call, whereas branch 19 sets locals and key hash as separate steps.
                    aj2.A(composerImpl, locals, NodeSetters.SetResolvedCompositionLocals, compositeKeyHash, composerImpl)
                    NodeUpdater.set(composerImpl, materialized, NodeSetters.SetModifier)
                    val text = btn.label
                    val textColor = btn.textColor
                    // The button's own textColor wins when present: a non-null textColor supplies
                    // its a field, and a null one falls back to colors.contentColor.
                    val color = if (textColor != null) textColor.a else colors.contentColor
                    // The label text and chosen colour go to p89.p while the node is still open,
                    // so whatever it emits becomes a child of this box.
                    p89.p(null, text, fx9.a, color, null, 2, 1, 0, composerImpl, 1769856, 401)
                    composerImpl.endNode()
                } else composerImpl.skipToGroupEnd()
                return Unit
            }
            1 -> {
                val item = first as StandardListItem
                val listener = second as ItemInteractionListener
                val composer = arg1 as h81
                val changed = arg2 as Int
                val composerImpl = composer as g63
                if (composerImpl.shouldExecute((changed and 0x3) != 0x2, changed and 0x1)) {
                    val modifier = yz6.c
                    // Each remembered value sits in its own replaceable group keyed -3687241. A
                    // slot read as Composer.Empty means first composition, so a fresh value is
                    // created; otherwise the stored one is reused.
                    val measurerSlot = s31.e(composerImpl, -270267587, -3687241)
                    val measurerValue = if (measurerSlot === emptyMarker) aj2.f(composerImpl) else measurerSlot
                    composerImpl.endReplaceGroup()
                    val measurer = measurerValue as nr4
                    composerImpl.startReplaceableGroup(-3687241)
                    val scopeSlot = composerImpl.rememberedValue()
                    val scopeValue = if (scopeSlot === emptyMarker) aj2.e(composerImpl) else scopeSlot
                    composerImpl.endReplaceGroup()
                    val layoutScope = scopeValue as kc1
                    composerImpl.startReplaceableGroup(-3687241)
                    // The Boolean state starts false on first composition and is stored with
                    // updateRememberedValue, so later recompositions get the same MutableState
                    // instance.
                    var remembered = composerImpl.rememberedValue()
                    if (remembered === emptyMarker) {
                        remembered = sb3.e0(false)
                        composerImpl.updateRememberedValue(remembered)
                    }
                    composerImpl.endReplaceGroup()
                    // ba5.c0 takes the scope, the Boolean state and the measurer and returns a
                    // pair. The first element becomes the measure policy and the second a
                    // no-argument callback handed to the content lambda.
                    val pair = ba5.c0(layoutScope, remembered as MutableState<Boolean>, measurer, composerImpl)
                    val measurePolicy = pair.first as dr4
                    val onHelpersChanged = pair.second as () -> Unit
                    // The content lambda is keyed -819894182 and captures the layout scope, the
                    // callback, the item and the listener. The modifier is sq6.a applied to yz6.c
                    // with a yba built from the measurer.
                    sb3.h(
                        sq6.a(modifier, false, yba(measurer, 4)),
                        composableLambda(composerImpl, -819894182, true, bl1(layoutScope, onHelpersChanged, item, listener, 2)),
                        measurePolicy,
                        composerImpl,
                        48
                    )
                    composerImpl.endReplaceGroup()
                } else composerImpl.skipToGroupEnd()
                return Unit
            }
            2 -> {
                val onValue = first as sg
                val lastValue = second as Ref.FloatRef
                val value = arg1 as Float
                // onValue.a runs before the ref is written, so the ref changes only if the call
                // returns normally; after calls with 0.3 then 0.7, it holds 0.7.
                onValue.a(value, arg2 as Float?)
                lastValue.element = value
                return Unit
            }
            3 -> {
                val owner = first as wq6
                val target = second as dj
                val index = arg1 as Int
                val item = arg2 as vq6
                // Items whose f field passes owner.b.a are left out. Every other item goes to
                // target.i at its index, followed by a Unit signal through target.s.d.
                if (!owner.b.a(item.f)) {
                    target.i(index, item)
                    target.s.d(Unit)
                }
                return Unit
            }
            4 -> {
                val modifier = first as Modifier
                val content = second as (h81, Int) -> Unit
                val composer = arg1 as h81
                arg2 as Int
                // Restart path: the incoming changed value is ignored and updateChangedFlags(1) is
                // passed, so the callee gets the force bit instead of cached change bits.
                sp1.e(modifier, content, composer, ChangedFlags.updateChangedFlags(1))
                return Unit
            }
            5 -> {
                // Forwarding branches like this return the target's own result rather than Unit.
                return renderAttachment(first as AttachmentState, second as Modifier, arg1 as h81, arg2 as Int)
            }
            6 -> {
                val measurePolicy = first as dr4
                val content = second as ComposableLambda
                val scope = arg1 as ib7
                val constraints = arg2 as ld1
                // Slot content runs with a scope bound to the incoming constraints
                val boxScope = mh0(scope, constraints.a)
                // Label 7 pairs the content with boxScope, so branch 7 can later call the content
                // with that scope as its receiver argument.
                val slotContent = ComposeLambdaDispatcher2(7, content, boxScope)
                // Measurement uses the same constraints.a that the box scope was built from, so
                // content and measure policy see one set of constraints.
                return measurePolicy.measure_3p2s80s(
                    scope,
                    scope.s(Unit, composableLambdaInstance(-431986394, true, slotContent)),
                    constraints.a
                )
            }
            7 -> {
                val content = first as ComposableLambda
                val boxScope = second as mh0
                val composer = arg1 as h81
                val changed = arg2 as Int
                val composerImpl = composer as g63
                if (composerImpl.shouldExecute((changed and 0x3) != 0x2, changed and 0x1)) {
                    // Content gets boxScope and changed 0, so it is told nothing about which of
                    // its inputs changed.
                    content.invoke(boxScope, composerImpl, 0)
                } else composerImpl.skipToGroupEnd()
                return Unit
            }
            8 -> {
                val chart = first as pk8
                val modifier = second as Modifier
                val composer = arg1 as h81
                arg2 as Int
                zt3.f(chart, modifier, composer, ChangedFlags.updateChangedFlags(1))
                return Unit
            }
            9 -> {
                return renderBackButton(
                    first as () -> Unit,
                    second as ChartRenderSettingScreenType,
                    arg1 as h81,
                    arg2 as Int
                )
            }
            10 -> {
                return ChartRenderer.openInWeb(first as WidgetRenderer, second as ReportDataModal, arg1 as h81, arg2 as Int)
            }
            11 -> {
                return renderCommentTextContent(first as CommentListItemState, second as String, arg1 as h81, arg2 as Int)
            }
            12 -> {
                val chart = first as pk8
                val event: o5 = second as fl4
                val change = arg1 as zu5
                val dragAmount = arg2 as ib5
                // Acts only when a gs0 listener is set at chart.f.c.o.m; when that is null, the
                // drag is ignored and Unit is returned.
                if ((chart.f.c.o.m as gs0?) != null) {
                    change.a()
                    val position = change.c
                    // The shape is looked up at the change's position, the same x and y that
                    // event.c later writes into the event.
                    val shape = chart.h(ib5.e(position), ib5.f(position))
                    ib5.e(dragAmount.a)
                    ib5.f(dragAmount.a)
                    // The event is marked UPDATE and prepared with f and c before delivery, so the
                    // listener receives the new kind and coordinates.
                    event.m = q73.UPDATE
                    event.f()
                    event.c(ib5.e(position), ib5.f(position))
                    val listener = chart.f.c.o.m as gs0
                    listener.a(shape, chart, event)
                }
                return Unit
            }
            13 -> {
                val block = first as bg1
                val state = second as zf1
                val composer = arg1 as h81
                arg2 as Int
                // Same restart pattern as branch 4, applied to block.a with state; branches 18, 20
                // and 23 follow it too.
                block.a(state, composer, ChangedFlags.updateChangedFlags(1))
                return Unit
            }
            14 -> {
                return DashboardHolderView.composeKPIContent(
                    first as ReportDataModal,
                    second as DashboardHolderView,
                    arg1 as h81,
                    arg2 as Int
                )
            }
            15 -> {
                return DashboardHolderView.composeHolderContent(
                    first as DashboardHolderView,
                    second as WebProperties,
                    arg1 as h81,
                    arg2 as Int
                )
            }
            16 -> {
                return DashboardHolderView.composeChartContent(
                    first as ReportProperties,
                    second as ZChart,
                    arg1 as h81,
                    arg2 as Int
                )
            }
            17 -> {
                return DashboardPresenter.onDashboardPropertiesFetched(
                    first as DashboardPresenter,
                    second as DashboardProperties?,
                    arg1 as Boolean?,
                    arg2 as ErrorType?
                )
            }
            18 -> {
                val block = first as tv1
                val scope = second as g40
                val composer = arg1 as h81
                arg2 as Int
                block.a(scope, composer, ChangedFlags.updateChangedFlags(1))
                return Unit
            }
            19 -> {
                val modifier = first as Modifier
                val scope = second as g40
                val composer = arg1 as h81
                val changed = arg2 as Int
                val composerImpl = composer as g63
                if (composerImpl.shouldExecute((changed and 0x3) != 0x2, changed and 0x1)) {
                    // A new ColumnMeasurePolicy is created on every run, unlike branch 0, which
                    // goes through maybeCachedBoxMeasurePolicy.
                    val measurePolicy = ColumnMeasurePolicy(Arrangement.Top, Alignment.Start)
                    val compositeKeyHash = composerImpl.compoundKeyHash
                    val locals = composerImpl.currentCompositionLocalMap
                    val materialized = composerImpl.materialize(modifier)
                    composerImpl.startReusableNode()
                    if (composerImpl.inserting) {
                        composerImpl.createNode(nodeFactory)
                    } else {
                        composerImpl.useNode()
                    }
                    NodeUpdater.set(composerImpl, measurePolicy, NodeSetters.SetMeasurePolicy)
                    NodeUpdater.set(composerImpl, locals, NodeSetters.SetResolvedCompositionLocals)
                    val setCompositeKeyHash = NodeSetters.SetCompositeKeyHash
                    // The key hash is written only on first insertion or when the remembered value
                    // differs, so a reused node with an unchanged hash is not updated again.
                    if (composerImpl.inserting || composerImpl.rememberedValue() != compositeKeyHash) {
                        aj2.x(compositeKeyHash, composerImpl, compositeKeyHash, setCompositeKeyHash)
                    }
                    NodeUpdater.set(composerImpl, materialized, NodeSetters.SetModifier)
                    composerImpl.startReplaceGroup(1299062041)
                    composerImpl.endReplaceGroup()
                    (scope.f as ComposableLambda).invoke(kp(), composerImpl, 0)
                    composerImpl.endNode()
                } else composerImpl.skipToGroupEnd()
                return Unit
            }
            20 -> {
                val block = first as uv1
                val state = second as jx0
                val composer = arg1 as h81
                arg2 as Int
                block.a(state, composer, ChangedFlags.updateChangedFlags(1))
                return Unit
            }
            21 -> {
                val dataProvider = first as vi7
                val menuState = second as gj7
                val composer = arg1 as h81
                val changed = arg2 as Int
                val composerImpl = composer as g63
                if (composerImpl.shouldExecute((changed and 0x3) != 0x2, changed and 0x1)) {
                    // changedInstance compares the provider with the one from the last
                    // composition. A new instance or an empty slot rebuilds the stored object;
                    // passing the same provider twice reuses the first one.
                    val providerChanged = composerImpl.changedInstance(dataProvider)
                    var remembered = composerImpl.rememberedValue()
                    if (providerChanged || remembered === emptyMarker) {
                        // ci is given the provider as receiver plus the name and JVM signature of
                        // its data function. The result passes through sb3.J before being stored.
                        remembered = sb3.J(
                            ci(
                                0,
                                dataProvider,
                                vi7::class.java,
                                "data",
                                "data()Landroidx/compose/foundation/text/contextmenu/data/TextContextMenuData;",
                                0,
                                1
                            )
                        )
                        composerImpl.updateRememberedValue(remembered)
                    }
                    // The stored object's value is read on every run, not only when it is rebuilt,
                    // and cast to ui7 before going to jy1.a with the menu state.
                    jy1.a(menuState, (remembered as q77<*>).value as ui7, composerImpl, 0)
                } else composerImpl.skipToGroupEnd()
                return Unit
            }
            22 -> {
                val menuState = first as gj7
                val menuData = second as ui7
                val composer = arg1 as h81
                arg2 as Int
                jy1.a(menuState, menuData, composer, ChangedFlags.updateChangedFlags(1))
                return Unit
            }
            23 -> {
                val block = first as oy1
                val state = second as pg2
                val composer = arg1 as h81
                arg2 as Int
                block.a(state, composer, ChangedFlags.updateChangedFlags(1))
                return Unit
            }
            24 -> {
                return ExportFragment.composeExportContent(
                    first as ExportPresenter,
                    second as ExportFragment,
                    arg1 as h81,
                    arg2 as Int
                )
            }
            25 -> {
                return FilterAPI.onFiltersFetched(
                    first as (Any?, Any?, Any?) -> Unit,
                    second as FilterAPI,
                    arg1 as ArrayList<Any?>?,
                    arg2 as ErrorType?
                )
            }
            26 -> {
                return FilterPresenterProtocol.onFilterFetched(
                    first as FilterPresenterProtocol,
                    second as (Any?, Any?) -> Unit,
                    arg1 as ErrorType?,
                    arg2 as Filter?
                )
            }
            27 -> {
                return FilterSelectionRecyclerViewAdapter.onFilterFetched(
                    first as FilterSelectionRecyclerViewAdapter,
                    second as `FilterSelectionRecyclerViewAdapter$onBindViewHolder$mHandler$1`,
                    arg1 as ErrorType?,
                    arg2 as Filter?
                )
            }
            28 -> {
                val onResult = first as ly2
                val controller = second as zx2
                val item = arg1 as iy2?
                val source = arg2 as es9
                if (item != null) {
                    // A non-null item first goes to zx2.d with 6 on the controller. onResult is
                    // called afterwards whether or not the item is null.
                    zx2.d(controller, item, 6)
                }
                onResult.invoke(item, source)
                return Unit
            }
            else -> {
                // Every label outside 0 to 28 lands here, so a dispatcher with any other label
                // casts first to zx2.
                val controller = first as zx2
                val onResult = second as rm
                val enabled = arg1 as Boolean
                val source = arg2 as es9
                if (enabled) {
                    // zx2.c runs only for true. onResult receives the flag and the source either
                    // way, after the controller call.
                    zx2.c(controller)
                }
                onResult.invoke(enabled, source)
                return Unit
            }
        }
    }
}
