/*
 * Packs three captured values and an integer selector into one Function2 object, so many different
 * content bodies share a single class. The constructors differ only in which parameter lands in
 * which field. invoke copies the three fields into locals, switches on contentId and casts them to
 * the types that branch expects. Most branches treat p1 as the composer and p2 as the change mask.
 * These branches either build layout nodes inline (open a node, set its policy, locals, key hash
 * and modifier, emit children, end the node) or forward the values to another composable. One
 * branch instead handles a Boolean outcome and an error state.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")
@file:OptIn(androidx.compose.runtime.InternalComposeApi::class)
package unnamed

import androidx.compose.foundation.layout.RowMeasurePolicy
import androidx.compose.foundation.layout.ColumnMeasurePolicy

import android.content.Context
import com.zoho.dashboards.components.zdGlobalMore.ZDGlobalMoreViewActions
import com.zoho.dashboards.components.zdGlobalMore.ZDGlobalMoreViewKt
import com.zoho.dashboards.components.zdGlobalMore.ZDGlobalMoreViewOption
import com.zoho.dashboards.components.zdGlobalMore.ZDGlobalMoreViewState
import com.zoho.dashboards.zdapp.di.ZDAppHost
import com.zoho.dashboards.zdapp.home.ZDHomeActivity
import com.zoho.dashboards.zdapp.launcher.ZDLauncherActivity
import com.zoho.dashboards.zdapp.privacy.ConsentRequest
import com.zoho.dashboards.zdapp.privacy.data.ZDPrivacyConsentRepository
import com.zoho.dashboards.zdfeature.askzia.ZDAskZiaSaveReportDialogKt
import com.zoho.dashboards.zdfeature.askzia.ZDAskZiaSaveReportFormState
import com.zoho.dashboards.zdfeature.askzia.ZDAskZiaScreenKt
import com.zoho.dashboards.zdfeature.home.workspace.folder.ZDFolderEditorSheetKt
import com.zoho.dashboards.zdfeature.home.workspace.ui.ZDFolderHierarchyChromeKt
import com.zoho.dashboards.zdfeature.notification.ui.ZDNotificationsScreenKt
import androidx.compose.ui.Alignment
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.materialize
import androidx.compose.ui.unit.dp
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.ui.graphics.Color
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.internal.ComposableLambda
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.foundation.background
import androidx.compose.ui.unit.sp
import androidx.compose.ui.text.TextStyle
import com.zoho.dashboards.components.styling.getRegular

// Shared two-argument content lambdas; [contentId] selects which body runs.
@Suppress("UNCHECKED_CAST")
class UiContentLambda : Function2<Any?, Any?, Any?> {
    /**
     * Selects the branch of invoke. Values 0 to 28 each have their own branch, and every other
     * value reaches the final else branch, including the 29 set by the last constructor.
     */
    @JvmField
    val contentId: Int

    /**
     * The three fields hold whatever the chosen constructor placed in them, and each branch of
     * invoke casts them to its own types. A mismatch between the constructor arguments and
     * contentId fails with a ClassCastException when invoke runs, not when the object is built.
     */
    @JvmField
    val arg2: Any?

    @JvmField
    val arg3: Any?

    @JvmField
    val arg1: Any?

    constructor(arg1: MutableState<Any?>, arg3: Any?, arg2: MutableState<Any?>, contentId: Int) {
        // The second parameter is stored in arg3 and the third in arg2. This matches branches 0
        // and 1, which read a state from arg1, a selection from arg3 and a second state from arg2.
        // Kotlin picks this overload over the next two whenever both the first and third arguments
        // are statically MutableState.
        this.contentId = contentId
        this.arg1 = arg1
        this.arg3 = arg3
        this.arg2 = arg2
    }

    /**
     * Here the MutableState<Any?> goes in third place and ends up in arg1, while the first argument lands in
     * arg2.
     */
    constructor(arg2: Any?, arg3: Any?, arg1: MutableState<Any?>, contentId: Int) {
        this.contentId = contentId
        this.arg2 = arg2
        this.arg3 = arg3
        this.arg1 = arg1
    }

    /**
     * Stores the arguments in their natural order. This overload is chosen when the third argument
     * is not statically a MutableState, because the two overloads above are more specific.
     */
    constructor(arg1: Any?, arg2: Any?, arg3: Any?, contentId: Int) {
        this.contentId = contentId
        this.arg1 = arg1
        this.arg2 = arg2
        this.arg3 = arg3
    }

    /**
     * Uses the same field placement as the previous constructor. The fourth parameter is accepted
     * but never stored, and only the last parameter sets contentId.
     */
    constructor(arg1: Any?, arg2: Any?, arg3: Any?, ignored: Int, contentId: Int) {
        this.contentId = contentId
        this.arg1 = arg1
        this.arg2 = arg2
        this.arg3 = arg3
    }

    /**
     * Fixes contentId at 29, which no numbered branch matches, so invoke always takes the else
     * branch. The parameter types already match the casts made there.
     */
    constructor(arg2: iua, arg3: joa, arg1: MutableState<Any?>) {
        this.contentId = 29
        this.arg2 = arg2
        this.arg3 = arg3
        this.arg1 = arg1
    }

    /**
     * p1 and p2 have no fixed meaning. Most branches treat them as a composer and an Int change
     * mask, while branch 9 treats them as a Boolean outcome and an es9 error state. Branches
     * written as a direct call return that call's result, and the others return Unit.
     */
    override fun invoke(p1: Any?, p2: Any?): Any? {
        // These values are read once up front and shared by the inline branches that build layout
        // nodes.
        val rowArrangement = Arrangement.Start
        val columnArrangement = Arrangement.Top
        val emptySlot = Composer.Empty
        val modifier = Modifier
        val nodeFactory = NodeFactories.layoutNode
        val arg1 = this.arg1
        val arg3 = this.arg3
        val arg2 = this.arg2
        // The when is closed by else, so every contentId yields a result. A new id needs its own
        // branch placed before else, or it is handled like 29.
        return when (contentId) {
            0 -> {
                // Branch 0 emits a full-width clickable row holding a label, a 4 dp spacer and a
                // drop-down icon with its own pointer handler.
                val clickState = arg1 as MutableState<Any?>
                val selection = arg3 as iy2
                val iconState = arg2 as MutableState<Any?>
                val changed = p2 as Int
                // With changed = 6, 6 and 3 is 2, so shouldRender is false. The body then runs
                // only if composer.inserting still returns true; otherwise V() is called instead.
                val shouldRender = (changed and 3) != 2
                val composer = p1 as g63
                // When the composer allows skipping, everything up to endNode is bypassed with
                // skipToGroupEnd and the previously emitted row stays as it was.
                if (composer.shouldExecute(shouldRender, changed and 1)) {
                    val fillModifier = modifier.fillMaxWidth(1.0F)
                    // The click handler is cached in the composer's slot and rebuilt only while
                    // the slot still holds Composer.Empty. Later recompositions therefore reuse
                    // the first handler and the clickState it captured.
                    var clickHandler = composer.rememberedValue()
                    if (clickHandler === emptySlot) {
                        clickHandler = lr8(clickState, 15)
                        composer.updateRememberedValue(clickHandler)
                    }
                    val clickableModifier = ww4.g(fillModifier, false, clickHandler as Function0<Any?>, 31)
                    val rowPolicy = RowMeasurePolicy(rowArrangement, Alignment.CenterVertically)
                    val compositeKeyHash = composer.compoundKeyHash
                    val localMap = composer.currentCompositionLocalMap
                    val materialized = composer.materialize(clickableModifier)
                    // The branch creates a node with nodeFactory when composer.inserting is set and calls
                    // o0 otherwise. The W calls after it must keep this order: policy, locals,
                    // hash, S, then modifier, as in every other branch.
                    composer.startReusableNode()
                    // On first composition a new layout node is created. On recomposition the
                    // existing node at this position is reused, and the setters below update it in
                    // place.
                    if (composer.inserting) {
                        composer.createNode(nodeFactory)
                    } else {
                        composer.useNode()
                    }
                    NodeUpdater.set(composer, rowPolicy, NodeSetters.SetMeasurePolicy)
                    NodeUpdater.set(composer, localMap, NodeSetters.SetResolvedCompositionLocals)
                    NodeUpdater.set(composer, compositeKeyHash, NodeSetters.SetCompositeKeyHash)
                    NodeUpdater.set(composer, materialized, NodeSetters.SetModifier)
                    val text = selection.b
                    val baseStyle = ux9.a
                    val fontSize = 14.sp
                    val themeLocal = tlb.b
                    // The style combines the base style, 14 sp and a value read from the current
                    // theme local. Because the local is consumed during composition, a change in
                    // it recomposes this row.
                    val textStyle = baseStyle.e(fontSize, (composer.consume(themeLocal) as rlb).e())
                    mlb.b(text, z64(1.0F, true), 0L, 0L, 0L, null, null, 0L, 0, false, 0, 0, null, textStyle, composer, 0, 0,
                        65532)
                    // A 4 dp wide element sits between the label and the icon inside the row.
                    j53.e(composer, modifier.width(4.dp))
                    val icon = g53.B(com.zoho.zadashboards.R.drawable.zd_drop_down_selection_icon, composer, 0)
                    val tint = Color(if ((composer.consume(themeLocal) as rlb).a) 4284703590L else 4291282892L)
                    val density = composer.consume(s91.h) as n02
                    // This second cached value is read after the first, so it occupies the next
                    // slot. Reordering the two remember blocks would swap which cached object each
                    // position returns.
                    var pointerHandler = composer.rememberedValue()
                    if (pointerHandler === emptySlot) {
                        pointerHandler = la(iconState, 4)
                        composer.updateRememberedValue(pointerHandler)
                    }
                    tn3.b(icon, "drop down icon", ww4.c(modifier, density, pointerHandler as Function2<Any?, Any?, Any?>), tint, composer, 56, 0)
                    // Closes the node opened by startReusableNode, and the label, spacer and icon
                    // emitted above become its children.
                    composer.endNode()
                } else {
                    composer.skipToGroupEnd()
                }
                Unit
            }
            // Mirrors branch 0 step for step, including the slot order of the two cached handlers.
            // Only the selection type and the integers given to lr8 and la differ.
            1 -> {
                val clickState = arg1 as MutableState<Any?>
                val selection = arg3 as wqb
                val iconState = arg2 as MutableState<Any?>
                val changed = p2 as Int
                val shouldRender = (changed and 3) != 2
                val composer = p1 as g63
                if (composer.shouldExecute(shouldRender, changed and 1)) {
                    val fillModifier = modifier.fillMaxWidth(1.0F)
                    var clickHandler = composer.rememberedValue()
                    if (clickHandler === emptySlot) {
                        clickHandler = lr8(clickState, 12)
                        composer.updateRememberedValue(clickHandler)
                    }
                    val clickableModifier = ww4.g(fillModifier, false, clickHandler as Function0<Any?>, 31)
                    val rowPolicy = RowMeasurePolicy(rowArrangement, Alignment.CenterVertically)
                    val compositeKeyHash = composer.compoundKeyHash
                    val localMap = composer.currentCompositionLocalMap
                    val materialized = composer.materialize(clickableModifier)
                    composer.startReusableNode()
                    if (composer.inserting) {
                        composer.createNode(nodeFactory)
                    } else {
                        composer.useNode()
                    }
                    NodeUpdater.set(composer, rowPolicy, NodeSetters.SetMeasurePolicy)
                    NodeUpdater.set(composer, localMap, NodeSetters.SetResolvedCompositionLocals)
                    NodeUpdater.set(composer, compositeKeyHash, NodeSetters.SetCompositeKeyHash)
                    NodeUpdater.set(composer, materialized, NodeSetters.SetModifier)
                    val text = selection.b
                    val baseStyle = ux9.a
                    val fontSize = 14.sp
                    val themeLocal = tlb.b
                    val textStyle = baseStyle.e(fontSize, (composer.consume(themeLocal) as rlb).e())
                    mlb.b(text, z64(1.0F, true), 0L, 0L, 0L, null, null, 0L, 0, false, 0, 0, null, textStyle, composer, 0, 0,
                        65532)
                    j53.e(composer, modifier.width(4.dp))
                    val icon = g53.B(com.zoho.zadashboards.R.drawable.zd_drop_down_selection_icon, composer, 0)
                    val tint = Color(if ((composer.consume(themeLocal) as rlb).a) 4284703590L else 4291282892L)
                    val density = composer.consume(s91.h) as n02
                    var pointerHandler = composer.rememberedValue()
                    if (pointerHandler === emptySlot) {
                        pointerHandler = la(iconState, 3)
                        composer.updateRememberedValue(pointerHandler)
                    }
                    tn3.b(icon, "drop down icon", ww4.c(modifier, density, pointerHandler as Function2<Any?, Any?, Any?>), tint, composer, 56, 0)
                    composer.endNode()
                } else {
                    composer.skipToGroupEnd()
                }
                Unit
            }
            // The delegating branches only cast the three fields and forward them, with p1 as the
            // composer.
            2 -> {
                val selection = arg1 as wqb
                val options = arg2 as List<*>
                val onSelect = arg3 as Function1<Any?, Any?>
                // Delegating branches like this one pass ChangedFlags.updateChangedFlags(1) rather than p2. The branches
                // that forward p2 as Int pass the caller's mask unchanged.
                y09.b(selection, options, onSelect, p1 as h81, ChangedFlags.updateChangedFlags(1))
                Unit
            }
            3 -> {
                val layoutModifier = arg1 as Modifier
                val state = arg2 as xq8
                val style = arg3 as u49
                ba5.q(layoutModifier, state, style, p1 as h81, ChangedFlags.updateChangedFlags(1))
                Unit
            }
            // Expression branches like this one return the called function's result directly
            // instead of an explicit Unit.
            4 -> ZDAskZiaSaveReportDialogKt.a(arg1 as ZDAskZiaSaveReportFormState, arg2 as Function1<Any?, Any?>,
                arg3 as Function1<Any?, Any?>, p1 as h81, p2 as Int)
            5 -> ZDAskZiaScreenKt.U1(arg1 as af4, arg2 as Function0<Any?>, arg3 as String, p1 as h81, p2 as Int)
            6 -> {
                val title = arg1 as String
                val onDismiss = arg2 as Function0<Any?>
                val sheetState = arg3 as w89
                y89.j(title, onDismiss, sheetState, p1 as h81, ChangedFlags.updateChangedFlags(1))
                Unit
            }
            // Branch 7 shows an optional icon beside a label. A null iconRes skips the row and the
            // icon entirely and emits only the text.
            7 -> {
                val iconRes = arg1 as Int?
                val label = arg2 as String
                val textStyle = arg3 as sm7
                val changed = p2 as Int
                val shouldRender = (changed and 3) != 2
                val composer = p1 as g63
                if (composer.shouldExecute(shouldRender, changed and 1)) {
                    // The two cases open replace groups with different keys. Switching between a
                    // null and a non-null icon therefore discards the old group's content instead
                    // of reusing it for the other shape.
                    if (iconRes != null) {
                        composer.startReplaceGroup(14555806)
                        val rowPolicy = RowMeasurePolicy(rowArrangement, Alignment.CenterVertically)
                        val compositeKeyHash = composer.compoundKeyHash
                        val localMap = composer.currentCompositionLocalMap
                        val materialized = composer.materialize(modifier)
                        composer.startReusableNode()
                        if (composer.inserting) {
                            composer.createNode(nodeFactory)
                        } else {
                            composer.useNode()
                        }
                        NodeUpdater.set(composer, rowPolicy, NodeSetters.SetMeasurePolicy)
                        aj2.A(composer, localMap, NodeSetters.SetResolvedCompositionLocals, compositeKeyHash, composer)
                        NodeUpdater.set(composer, materialized, NodeSetters.SetModifier)
                        // With an icon, the label gets 4 dp horizontal padding and follows an 18
                        // dp icon and a 4 dp spacer. Without an icon, the label is given a null
                        // modifier.
                        tn3.b(g53.B(iconRes, composer, 0), null, modifier.size(18.dp), 0L, composer, 440, 8)
                        j53.e(composer, modifier.size(4.dp))
                        gl7.b(label, modifier.padding(horizontal = 4.dp), 0L, 0L, null, null, 0L, null, null, 0L, 2, false, 1, 0,
                            null, textStyle, composer, 48, 24960, 110588)
                        composer.endNode()
                        composer.endReplaceGroup()
                    } else {
                        composer.startReplaceGroup(15201288)
                        gl7.b(label, null, 0L, 0L, null, null, 0L, null, null, 0L, 2, false, 1, 0, null, textStyle, composer, 0,
                            24960, 110590)
                        composer.endReplaceGroup()
                    }
                } else {
                    composer.skipToGroupEnd()
                }
                Unit
            }
            // Unlike the other delegating branches, this one passes 7 rather than 1 to
            // updateChangedFlags.
            8 -> {
                val text = arg1 as String
                val field = arg2 as wb9
                val onChange = arg3 as Function1<Any?, Any?>
                fy8.z(text, field, onChange, p1 as h81, ChangedFlags.updateChangedFlags(7))
                Unit
            }
            // Branch 9 is a plain result callback, not composable content: p1 reports success and
            // p2 carries the error state.
            9 -> {
                val viewModel = arg1 as be9
                val shareTargets = arg2 as List<*>
                val shareItem = arg3 as a49
                val succeeded = p1 as Boolean
                val errorState = p2 as es9
                // viewModel.e() runs before either outcome is handled. It runs even when neither
                // the success path nor the failure path posts anything.
                viewModel.e()
                val config = viewModel.a
                // On success, the title is resolved from the resource id held in titleRes and sent
                // as one ju8 value. That value also carries the two actions, the share targets and
                // the shared item.
                if (succeeded) {
                    val titleRes = config.g
                    // qv8.a must be set before this callback runs. If it is null, both paths that
                    // resolve a string throw UninitializedPropertyAccessException.
                    val applicationContext: Context = qv8.a
                        ?: throw UninitializedPropertyAccessException("lateinit property applicationContext has not been initialized")
                    val title = applicationContext.getString(titleRes.a)
                    // The action list always holds exactly EDIT_SHARED_DETAILS and REVOKE_SHARE,
                    // in that order.
                    val actions = sp1.D(arrayOf(hq8.EDIT_SHARED_DETAILS, hq8.REVOKE_SHARE))
                    viewModel.a(ju8(title, actions, shareTargets, shareItem))
                } else if (dz0.y0(viewModel.f.getValue() as List<*>) !is sr8 && errorState != es9.ErrorHandledGlobally) {
                    val messageRes = config.i
                    val applicationContext: Context = qv8.a
                        ?: throw UninitializedPropertyAccessException("lateinit property applicationContext has not been initialized")
                    val message = applicationContext.getString(messageRes.a)
                    viewModel.a(sr8(message))
                }
                Unit
            }
            10 -> {
                val items = arg1 as List<*>
                val actions = arg2 as up9
                val layoutModifier = arg3 as Modifier
                hz9.U(items, actions, layoutModifier, p1 as h81, ChangedFlags.updateChangedFlags(1))
                Unit
            }
            11 -> {
                val state = arg1 as rn9
                val content = arg2 as Function2<Any?, Any?, Any?>
                val layoutModifier = arg3 as Modifier
                hz9.a0(state, content, layoutModifier, p1 as h81, ChangedFlags.updateChangedFlags(1))
                Unit
            }
            12 -> {
                val state = arg1 as vb8
                val layoutModifier = arg2 as Modifier
                val content = arg3 as Function2<Any?, Any?, Any?>
                hz9.V(state, layoutModifier, content, p1 as h81, ChangedFlags.updateChangedFlags(1))
                Unit
            }
            // Branch 13 lays out a scrollable column. The caller's modifier passes through k16.Q
            // with wv3.Max and then through hz9.z0 with scrollState.
            13 -> {
                val layoutModifier = arg1 as Modifier
                val scrollState = arg2 as ym6
                val content = arg3 as ComposableLambda
                val changed = p2 as Int
                val shouldRender = (changed and 3) != 2
                val composer = p1 as g63
                if (composer.shouldExecute(shouldRender, changed and 1)) {
                    val scrollModifier = hz9.z0(k16.Q(layoutModifier, wv3.Max), scrollState, false, 14)
                    val columnPolicy = ColumnMeasurePolicy(columnArrangement, Alignment.Start)
                    val compositeKeyHash = composer.compoundKeyHash
                    val localMap = composer.currentCompositionLocalMap
                    val materialized = composer.materialize(scrollModifier)
                    composer.startReusableNode()
                    if (composer.inserting) {
                        composer.createNode(nodeFactory)
                    } else {
                        composer.useNode()
                    }
                    NodeUpdater.set(composer, columnPolicy, NodeSetters.SetMeasurePolicy)
                    NodeUpdater.set(composer, localMap, NodeSetters.SetResolvedCompositionLocals)
                    NodeUpdater.set(composer, compositeKeyHash, NodeSetters.SetCompositeKeyHash)
                    NodeUpdater.set(composer, materialized, NodeSetters.SetModifier)
                    // The column's children come from the captured ComposableLambda. It is called
                    // with o01.a and a fixed change mask of 6 rather than the caller's mask.
                    content.invoke(o01.a, composer, 6)
                    composer.endNode()
                } else {
                    composer.skipToGroupEnd()
                }
                Unit
            }
            14 -> {
                val layoutModifier = arg1 as Modifier
                val items = arg2 as List<*>
                val state = arg3 as tr9
                vr9.c(layoutModifier, items, state, p1 as h81, ChangedFlags.updateChangedFlags(1))
                Unit
            }
            // Branches 15 and 17 read the MutableState from arg1 even though the called function
            // takes it last. This matches the constructor that moves a third-position state into
            // arg1.
            15 -> ZDFolderEditorSheetKt.q(arg2 as String, arg3 as String, arg1 as MutableState<Any?>, p1 as h81, p2 as Int)
            16 -> ZDFolderHierarchyChromeKt.e(arg1 as List<*>, arg2 as Function0<Any?>, arg3 as Function1<Any?, Any?>,
                p1 as h81, p2 as Int)
            17 -> ZDGlobalMoreViewKt.q(arg2 as ZDGlobalMoreViewOption, arg3 as Function1<Any?, Any?>, arg1 as MutableState<Any?>,
                p1 as h81, p2 as Int)
            18 -> ZDGlobalMoreViewKt.k(arg1 as ic2, arg2 as ZDGlobalMoreViewOption, arg3 as Function1<Any?, Any?>,
                p1 as h81, p2 as Int)
            19 -> ZDGlobalMoreViewKt.d(arg1 as ZDGlobalMoreViewState, arg2 as ZDGlobalMoreViewActions,
                arg3 as Function2<Any?, Any?, Any?>, p1 as h81, p2 as Int)
            20 -> ZDGlobalMoreViewKt.J(arg1 as ic2, arg2 as ZDGlobalMoreViewOption.SelectionFilter,
                arg3 as Function1<Any?, Any?>, p1 as h81, p2 as Int)
            21 -> ZDHomeActivity.L(arg1 as ConsentRequest, arg2 as ZDPrivacyConsentRepository, arg3 as ZDHomeActivity,
                p1 as h81, p2 as Int)
            // Branch 22 stacks one 48 dp tall, full-width row per option inside a column padded 16
            // dp horizontally and 8 dp vertically. An empty list leaves an empty column.
            22 -> {
                val options = arg1 as List<kba>
                val context = arg2 as Context
                val onSelect = arg3 as Function1<Any?, Any?>
                val changed = p2 as Int
                val shouldRender = (changed and 3) != 2
                val composer = p1 as g63
                if (composer.shouldExecute(shouldRender, changed and 1)) {
                    val paddedModifier = modifier.padding(horizontal = 16.dp, vertical = 8.dp)
                    val columnPolicy = ColumnMeasurePolicy(columnArrangement, Alignment.Start)
                    val compositeKeyHash = composer.compoundKeyHash
                    val localMap = composer.currentCompositionLocalMap
                    val materialized = composer.materialize(paddedModifier)
                    composer.startReusableNode()
                    if (composer.inserting) {
                        composer.createNode(nodeFactory)
                    } else {
                        composer.useNode()
                    }
                    NodeUpdater.set(composer, columnPolicy, NodeSetters.SetMeasurePolicy)
                    NodeUpdater.set(composer, localMap, NodeSetters.SetResolvedCompositionLocals)
                    NodeUpdater.set(composer, compositeKeyHash, NodeSetters.SetCompositeKeyHash)
                    NodeUpdater.set(composer, materialized, NodeSetters.SetModifier)
                    // The loop is wrapped in its own replace group, so a change in the number of
                    // options reshapes slots only inside this group.
                    composer.startReplaceGroup(1187007596)
                    for (option in options) {
                        val rowModifier = modifier.fillMaxWidth(1.0F).height(48.dp)
                        // Both changed calls are joined with a non-short-circuit or, so each
                        // always runs and records its value in the slot table. With || a true
                        // first result would skip the second call and shift every later slot.
                        val invalid = composer.changed(context) or composer.changedInstance(onSelect)
                        var selectHandler = composer.rememberedValue()
                        // The handler is rebuilt when context or onSelect changed or when the slot
                        // is empty. The option is not part of this check, so each row's handler
                        // depends only on context and onSelect.
                        if (invalid || selectHandler === emptySlot) {
                            selectHandler = c1a(5, context, onSelect)
                            composer.updateRememberedValue(selectHandler)
                        }
                        e59.q(6, composer, rowModifier, option, selectHandler as Function1<Any?, Any?>)
                    }
                    composer.endReplaceGroup()
                    composer.endNode()
                } else {
                    composer.skipToGroupEnd()
                }
                Unit
            }
            // Branch 23 renders a column padded 12 dp vertically, holding one clickable row per
            // entry with a 1 dp divider between consecutive rows.
            23 -> {
                // The four node setters are read once and reused for the outer column and for
                // every row node.
                val modifierSetter = NodeSetters.SetModifier
                val hashSetter = NodeSetters.SetCompositeKeyHash
                val localsSetter = NodeSetters.SetResolvedCompositionLocals
                val policySetter = NodeSetters.SetMeasurePolicy
                val entries = arg1 as List<*>
                val onEntryClick = arg2 as Function2<Any?, Any?, Any?>
                val colors = arg3 as lt3
                val changed = p2 as Int
                val shouldRender = (changed and 3) != 2
                val skipFlag = changed and 1
                val composer = p1 as g63
                if (composer.shouldExecute(shouldRender, skipFlag)) {
                    val paddedModifier = modifier.padding(vertical = 12.dp)
                    val columnPolicy = ColumnMeasurePolicy(columnArrangement, Alignment.Start)
                    val compositeKeyHash = composer.compoundKeyHash
                    val localMap = composer.currentCompositionLocalMap
                    val materialized = composer.materialize(paddedModifier)
                    composer.startReusableNode()
                    if (composer.inserting) {
                        composer.createNode(nodeFactory)
                    } else {
                        composer.useNode()
                    }
                    NodeUpdater.set(composer, columnPolicy, policySetter)
                    NodeUpdater.set(composer, localMap, localsSetter)
                    NodeUpdater.set(composer, compositeKeyHash, hashSetter)
                    NodeUpdater.set(composer, materialized, modifierSetter)
                    composer.startReplaceGroup(-1252982820)
                    entries.forEachIndexed { index, element ->
                        val entry = element as e32
                        val fillModifier = modifier.fillMaxWidth(1.0F)
                        // The cached click handler is invalidated by onEntryClick, the entry or
                        // its index, each checked with a non-short-circuit or so every slot is
                        // written on each pass. ti2 receives the index, 2, the entry and the
                        // callback.
                        val invalid = composer.changedInstance(onEntryClick) or composer.changed(entry) or composer.changed(index)
                        var clickHandler = composer.rememberedValue()
                        if (invalid || clickHandler === emptySlot) {
                            clickHandler = ti2(index, 2, entry, onEntryClick)
                            composer.updateRememberedValue(clickHandler)
                        }
                        // The clickable modifier is applied before the padding, so the 16 by 10 dp
                        // padding lies inside the clickable area.
                        val rowModifier = ww4.g(fillModifier, false, clickHandler as Function0<Any?>, 31).padding(horizontal = 16.dp, vertical = 10.dp)
                        val alignment = Alignment.CenterVertically
                        val spacingAlignment = h(11)
                        val rowPolicy = RowMeasurePolicy(d10(12.0F, true, spacingAlignment), alignment)
                        val rowKeyHash = composer.compoundKeyHash
                        val rowLocalMap = composer.currentCompositionLocalMap
                        val rowMaterialized = composer.materialize(rowModifier)
                        composer.startReusableNode()
                        if (composer.inserting) {
                            composer.createNode(nodeFactory)
                        } else {
                            composer.useNode()
                        }
                        NodeUpdater.set(composer, rowPolicy, policySetter)
                        NodeUpdater.set(composer, rowLocalMap, localsSetter)
                        NodeUpdater.set(composer, rowKeyHash, hashSetter)
                        NodeUpdater.set(composer, rowMaterialized, modifierSetter)
                        val details = entry.e
                        val detailItems = details?.d
                        // A null details object or a null item list becomes an empty list. Such an
                        // entry still gets a row, built from no parts.
                        val parts: List<*> = if (detailItems != null) {
                            dz0.X0(detailItems)
                        } else {
                            emptyList<Any?>()
                        }
                        val annotatedText = qlb.a(c9a.a(parts), false, composer, 1)
                        val textStyle = TextStyle.getRegular(14.sp, colors.c)
                        mlb.c(annotatedText, z64(1.0F, true), 0L, 0L, 0L, null, 0L, 0, false, 2, 0, null, null, textStyle, composer, 0,
                            3072, 122876)
                        composer.endNode()
                        // Only entries before the last get a divider. For example, with 3 entries
                        // indices 0 and 1 draw one and index 2 does not, and with 1 entry no
                        // divider is drawn.
                        if (index < entries.size - 1) {
                            composer.startReplaceGroup(-1321315713)
                            j53.e(composer, modifier.fillMaxWidth(1.0F).height(1.dp).background(colors.m, RectangleShape))
                        } else {
                            // The last entry still opens and closes an empty replace group under a
                            // different key, so each iteration contributes exactly one group.
                            composer.startReplaceGroup(-1327901973)
                        }
                        composer.endReplaceGroup()
                    }
                    composer.endReplaceGroup()
                    composer.endNode()
                } else {
                    composer.skipToGroupEnd()
                }
                Unit
            }
            24 -> {
                val state = arg1 as do9
                val layoutModifier = arg2 as Modifier
                val content = arg3 as Function2<Any?, Any?, Any?>
                zi.g(state, layoutModifier, content, p1 as h81, ChangedFlags.updateChangedFlags(1))
                Unit
            }
            25 -> ZDLauncherActivity.O(arg1 as ZDLauncherActivity, arg2 as ZDAppHost, arg3 as String, p1 as h81, p2 as Int)
            26 -> {
                val layoutModifier = arg1 as Modifier
                val state = arg2 as lda
                val style = arg3 as kda
                fy8.b(layoutModifier, state, style, p1 as h81, ChangedFlags.updateChangedFlags(1))
                Unit
            }
            27 -> {
                val state = arg1 as mn9
                val actions = arg2 as up9
                val layoutModifier = arg3 as Modifier
                xu1.p(state, actions, layoutModifier, p1 as h81, ChangedFlags.updateChangedFlags(1))
                Unit
            }
            28 -> ZDNotificationsScreenKt.N(arg1 as slb, arg2 as vga, arg3 as Function1<Any?, Any?>, p1 as h81, p2 as Int)
            else -> {
                // Any contentId outside 0 to 28 lands here. It needs arg2 to be an iua, arg3 a
                // joa, and arg1 a MutableState whose value is a Boolean, or the casts fail.
                val transitionState = arg2 as iua
                val options = arg3 as joa
                val visibleState: q77 = arg1 as MutableState<Any?>
                val changed = p2 as Int
                val shouldRender = (changed and 3) != 2
                val skipFlag = changed and 1
                val composer = p1 as g63
                if (composer.shouldExecute(shouldRender, skipFlag)) {
                    // The state's value is read during composition, so changing it recomposes this
                    // branch and passes the new flag to bva.c.
                    bva.c(visibleState.getValue() as Boolean, transitionState, options, composer, 0)
                } else {
                    composer.skipToGroupEnd()
                }
                Unit
            }
        }
    }
}
