/*
 * Dispatches to one of about thirty screen bodies, picked by a case number fixed at construction
 * and fed by four captured values. Most cases treat the two call arguments as a Composer and a
 * changed-flags Int, then either forward everything to a recompose function or emit a small layout
 * inline. Three cases differ. Case 3 receives report properties and an error type, case 15 builds
 * an option row from an index and an option, and case 12 and similar cases call the target with
 * fresh flags. Each constructor stores the captured values in the slots its matching case later
 * reads.
 */
@file:OptIn(androidx.compose.runtime.InternalComposeApi::class)

package unnamed

import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import androidx.compose.ui.semantics.semantics
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

import android.content.Context
import androidx.compose.ui.platform.LocalContext
import com.zoho.dashboards.askZia.ChartRenderer
import com.zoho.dashboards.askZia.ZDAskZiaViewPresenter
import com.zoho.dashboards.comments.AttachmentFileState
import com.zoho.dashboards.comments.SendAttachmentViewState
import com.zoho.dashboards.comments.views.ComposerOutActions
import com.zoho.dashboards.comments.views.ImageCropActivity
import com.zoho.dashboards.comments.views.sendAttachmentViewRecompose
import com.zoho.dashboards.common.ErrorType
import com.zoho.dashboards.common.ZDBottomSheetState
import com.zoho.dashboards.components.bottomSheetRecompose
import com.zoho.dashboards.components.multiSelectChipsRecompose
import com.zoho.dashboards.dashboardView.new_.ZDDashTextWidget
import com.zoho.dashboards.dashboardView.presenter.DashboardPresenter
import com.zoho.dashboards.dataModals.DashboardProperties
import com.zoho.dashboards.dataModals.ReportDataModal
import com.zoho.dashboards.dataModals.ReportProperties
import com.zoho.dashboards.reportView.viewHandlers.TextCardViewHandler
import com.zoho.dashboards.shareview.views.AccessWithURLState
import com.zoho.dashboards.shareview.views.accessWithUrlScreen
import com.zoho.dashboards.zdfeature.askzia.askZiaScreenRecompose
import com.zoho.dashboards.zdfeature.dashboard.ui.dashboardGridRecompose
import com.zoho.dashboards.zdfeature.filter.ui.editor.selectionFilterEditorRecompose
import com.zoho.dashboards.zdfeature.gallery.ui.galleryDestinationRecompose
import com.zoho.dashboards.zdfeature.home.ui.itemFilterBarRecompose
import kotlin.jvm.internal.Ref
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.runtime.State

// Restart and callback lambdas shared by several screens; caseIndex selects which body runs
// with the four captured values.
class ScreenLambda : Function2<Any?, Any?, Any?> {
    /**
     * Picks the branch of invoke; any value not listed there, including negative ones, falls to
     * the last branch.
     */
    @JvmField val caseIndex: Int
    /**
     * The four slots are untyped; each case casts them to the types its target expects, so a slot
     * holding the wrong type fails with ClassCastException only when invoke runs.
     */
    @JvmField val first: Any?
    @JvmField val second: Any?
    @JvmField val third: Any?
    @JvmField val fourth: Any?

    constructor(ignored: Int, caseIndex: Int, first: Any?, second: Any?, third: Any?, fourth: Any?) {
        // The leading Int of this constructor is discarded; only caseIndex and the four values are
        // kept.
        this.caseIndex = caseIndex
        this.first = first
        this.second = second
        this.third = third
        this.fourth = fourth
    }

    /**
     * Fixes caseIndex to 16. The list goes into third and the callback into second, and case 16
     * reads them back as a, c, b, d in the order the option list expects.
     */
    constructor(first: ItemOption?, third: List<*>?, second: Function0<*>?, fourth: Function1<*, *>?, ignored: Int) {
        this.caseIndex = 16
        this.first = first
        this.third = third
        this.second = second
        this.fourth = fourth
    }

    /**
     * Fixes caseIndex to 18. The prompt state is stored in third and the callback in second,
     * matching case 18, which passes a, c, b, d on to the screen recompose.
     */
    constructor(first: AskZiaScreenData?, third: AskZiaPromptState?, second: Function0<*>?, fourth: String?) {
        this.caseIndex = 18
        this.first = first
        this.third = third
        this.second = second
        this.fourth = fourth
    }

    /**
     * Fixes caseIndex to 23. The Modifier goes into fourth, and case 23 passes it second to the
     * toolbar, after the model.
     */
    constructor(first: ToolbarModel?, fourth: Modifier?, second: Function0<*>?, third: Function0<*>?, ignored: Int) {
        this.caseIndex = 23
        this.first = first
        this.fourth = fourth
        this.second = second
        this.third = third
    }

    /**
     * Same layout as the general constructor but with a typed state in fourth; the caller chooses
     * caseIndex.
     */
    constructor(first: Any?, fourth: MutableValueState<Any?>?, second: Any?, third: Any?, caseIndex: Int) {
        this.caseIndex = caseIndex
        this.first = first
        this.fourth = fourth
        this.second = second
        this.third = third
    }

    /**
     * General form used by most cases, with values stored in parameter order.
     */
    constructor(first: Any?, second: Any?, third: Any?, fourth: Any?, caseIndex: Int) {
        this.caseIndex = caseIndex
        this.first = first
        this.second = second
        this.third = third
        this.fourth = fourth
    }

    /**
     * Fixes caseIndex to 6. The callback is the first parameter but is stored in second, and case
     * 6 passes b first to the panel, so the call order is restored.
     */
    constructor(second: Function0<*>?, first: Modifier?, third: PanelState?, fourth: PanelActions?, ignored: Int) {
        this.caseIndex = 6
        this.second = second
        this.first = first
        this.third = third
        this.fourth = fourth
    }

    /**
     * Fixes caseIndex to 24. The two states are passed fourth then third; case 24 reads d as the
     * writable state handed to content and c as the size holder.
     */
    constructor(first: ComposableBlock?, second: SlotScope?, fourth: MutableValueState<Any?>?, third: MutableValueState<Any?>?) {
        this.caseIndex = 24
        this.first = first
        this.second = second
        this.fourth = fourth
        this.third = third
    }

    /**
     * The meaning of p1 and p2 depends on the case. It is usually a Composer and the changed bits,
     * but case 3 gets report properties and an error, and case 15 gets an index and an option.
     */
    override fun invoke(p1: Any?, p2: Any?): Any? {
        // Shared constants are read once here so the inline layout cases below can reuse them.
        val startArrangement = Arrangements.Start
        val nodeConstructor = UiNodeFactory.CONSTRUCTOR
        val empty = ComposerDefaults.Empty
        val modifier = ModifierRoot.INSTANCE
        val zero = 0
        val a = first
        val b = second
        val c = third
        val d = fourth
        // Each branch casts its captured values, so the case number and the constructor that
        // filled the slots must agree.
        when (caseIndex) {
            0 -> return accessWithUrlScreen(
                a as AccessWithURLState,
                b as Function0<*>,
                c as Function0<*>,
                d as MutableValueState<Any?>,
                p1 as Composer,
                p2 as Int)
            1 -> {
                val emptySlot = empty
                val lw = a as Modifier
                val q = d as MutableValueState<Any?>
                val s = b as ComposableBlock
                val fc = c as ActionContent
                val composer = p1 as Composer
                val changed = p2 as Int
                // In the Compose changed bits, a low pair equal to 2 means nothing changed, so z
                // is true when the body may need to run.
                val z = (changed and 3) != 2
                val g = composer as Composer
                // When the composer allows skipping, the else branch calls skipToGroupEnd and the
                // previous output for this group is kept unchanged.
                if (g.shouldExecute(changed and 1, z)) {
                    // Remember pattern: the layout callback over q is created only on first
                    // composition, so the same instance reaches onLayoutChanged on every
                    // recomposition.
                    var o3 = g.rememberedValue()
                    if (o3 === emptySlot) {
                        o3 = StateLambda(q, 4)
                        g.updateRememberedValue(o3)
                    }
                    val lw1 = ModifierOps.onLayoutChanged(lw, o3 as Function1<*, *>)
                    // The box aligns children at top start; the true flag is passed through to the
                    // box measure policy unchanged.
                    val dr = Boxes.measurePolicy(UiStatics.TopStart, true)
                    val hashCode = g.compoundKeyHash.hashCode()
                    val hq = g.currentLocals()
                    val lw2 = ModifierOps.materialize(g, lw1)
                    // Node emission: a reusable node is started, then created when inserting or
                    // reused otherwise. Measure policy, locals and key hash are set on it, it is
                    // synced, and the modifier is set last. The matching end(true) below closes
                    // it.
                    g.startReusableNode()
                    if (g.inserting) {
                        g.createNode(nodeConstructor)
                    } else {
                        g.useNode()
                    }
                    NodeUpdater.set(g, dr, NodeSetters.SetMeasurePolicy)
                    NodeUpdater.set(g, hq, NodeSetters.SetLocals)
                    NodeUpdater.set(g, hashCode, NodeSetters.SetKeyHash)
                    NodeUpdater.sync(g)
                    NodeUpdater.set(g, lw2, NodeSetters.SetModifier)
                    // The content block runs inside the box node, so its output becomes the box's
                    // children.
                    s.invoke(g, 0)
                    var o5 = g.rememberedValue()
                    if (o5 === emptySlot) {
                        // A second remembered value, the action over the same state q, is handed
                        // to the action content.
                        o5 = StateActionLambda(q, 4)
                        g.updateRememberedValue(o5)
                    }
                    fc.content(o5 as Function0<*>, g, 6)
                    g.end(true)
                } else {
                    g.skipToGroupEnd()
                }
                return Unit
            }
            // Forwards the grid state and three callbacks, the last two nullable, to the dashboard
            // grid recompose.
            2 -> return dashboardGridRecompose(
                a as DashboardGridState,
                b as Function1<*, *>,
                c as Function1<*, *>?,
                d as Function1<*, *>?,
                p1 as Composer,
                p2 as Int)
            // Here the arguments are not a composer: p1 is the failing report's properties and p2
            // the error type, both handed with the captures to the presenter's error handler.
            3 -> return DashboardPresenter.onReportError(
                a as ReportProperties,
                b as Function1<*, *>,
                c as DashboardProperties,
                d as DashboardPresenter,
                p1 as ReportProperties,
                p2 as ErrorType)
            // Cases 4 and 5 share the first three captures, a String, the activity and an object
            // reference, and differ only in the fourth and in the target.
            4 -> return ImageCropActivity.cropContentRecompose(
                a as String,
                b as ImageCropActivity,
                c as Ref.ObjectRef<*>,
                d as String,
                p1 as Composer,
                p2 as Int)
            5 -> return ImageCropActivity.cropScreenRecompose(
                a as String,
                b as ImageCropActivity,
                c as Ref.ObjectRef<*>,
                d as Context,
                p1 as Composer,
                p2 as Int)
            // The panel is called with a fresh flags value from ChangedFlags.update rather than
            // the incoming p2.
            6 -> {
                PanelComposables.panel(
                    b as Function0<*>,
                    a as Modifier,
                    c as PanelState,
                    d as PanelActions,
                    p1 as Composer,
                    ChangedFlags.update(1))
                return Unit
            }
            // Forwards filter editor state, config, the selection list and a callback to the
            // filter editor recompose.
            7 -> return selectionFilterEditorRecompose(
                a as FilterEditorState,
                b as FilterEditorConfig,
                c as ArrayList<*>,
                d as Function1<*, *>,
                p1 as Composer,
                p2 as Int)
            8 -> return sendAttachmentViewRecompose(
                a as SendAttachmentViewState,
                b as Context,
                c as AttachmentFileState,
                d as ComposerOutActions,
                p1 as Composer,
                p2 as Int)
            9 -> return TextCardViewHandler.textCardRecompose(
                a as TextCardModel,
                b as TextCardViewHandler,
                c as TextCardTheme,
                d as TextCardScope,
                p1 as Composer,
                p2 as Int)
            10 -> return TextCardViewHandler.reportTextCardRecompose(
                a as ReportDataModal,
                b as TextCardViewHandler,
                c as TextCardTheme,
                d as TextCardScope,
                p1 as Composer,
                p2 as Int)
            // Draws an alert row: a 32 size box holding a status icon, then the message taking the
            // remaining width, then a close button. All colors come from the palette.
            11 -> {
                val emptySlot = empty
                val arrangement = startArrangement
                val palette = a as AlertPalette
                val statusState: State<Any?> = d as MutableValueState<Any?>
                val messageState: State<Any?> = b as MutableValueState<Any?>
                val dismissState: State<Any?> = c as MutableValueState<Any?>
                val composer = p1 as Composer
                val changed = p2 as Int
                val z = (changed and 3) != 2
                val g = composer as Composer
                if (g.shouldExecute(changed and 1, z)) {
                    // The row gets 4 padding on all sides and centres its children vertically.
                    val lw = PaddingModifiers.all(modifier, 4.0f)
                    val qg = RowLayout.measurePolicy(arrangement, UiStatics.CenterVertically, g, 48)
                    val hashCode = g.compoundKeyHash.hashCode()
                    val hq = g.currentLocals()
                    val lw1 = ModifierOps.materialize(g, lw)
                    g.startReusableNode()
                    if (g.inserting) {
                        g.createNode(nodeConstructor)
                    } else {
                        g.useNode()
                    }
                    val w = NodeSetters.SetMeasurePolicy
                    NodeUpdater.set(g, qg, w)
                    val v = NodeSetters.SetLocals
                    // This variant sets locals and key hash in one helper call, where case 1 uses
                    // two separate set calls.
                    NodeUpdaterExt.setLocalsAndKey(g, hq, v, hashCode, g)
                    NodeUpdater.sync(g)
                    val t = NodeSetters.SetModifier
                    NodeUpdater.set(g, lw1, t)
                    // Inner 32 by 32 box that centres the status icon.
                    val lw2 = SizeModifiers.size(modifier, 32.0f)
                    val dr = Boxes.measurePolicy(UiStatics.Center, false)
                    val hashCode1 = g.compoundKeyHash.hashCode()
                    val hq1 = g.currentLocals()
                    val lw3 = ModifierOps.materialize(g, lw2)
                    g.startReusableNode()
                    if (g.inserting) {
                        g.createNode(nodeConstructor)
                    } else {
                        g.useNode()
                    }
                    NodeUpdater.set(g, dr, w)
                    NodeUpdaterExt.setLocalsAndKey(g, hq1, v, hashCode1, g)
                    NodeUpdater.sync(g)
                    NodeUpdater.set(g, lw3, t)
                    // Only the success and error statuses are handled; any other value calls
                    // failUnmatched and the whole invoke returns null instead of Unit, before the
                    // open nodes are ended.
                    val value = statusState.value as AlertStatus
                    val success = AlertSuccess.INSTANCE
                    val isSuccess = value == success
                    val error = AlertError.INSTANCE
                    val iconRes: Int
                    if (isSuccess) {
                        iconRes = com.zoho.zadashboards.R.drawable.zd_alert_success
                    } else {
                        if (value != error) {
                            SharedLambda.failUnmatched()
                            return null
                        }
                        iconRes = com.zoho.zadashboards.R.drawable.zd_alert_error
                    }
                    // The painter is loaded from the drawable chosen above, and the icon is tinted
                    // with the palette content color.
                    val painter = PainterViews.painterFromResource(iconRes, g, 0)
                    val tint = palette.contentColor
                    // The status is read a second time to pick the test tag, so the icon and the
                    // tag come from separate reads of the same state.
                    val value1 = statusState.value as AlertStatus
                    val tag: String
                    if (value1 == success) {
                        tag = "zd_alert_indication_status_icon_success"
                    } else {
                        if (value1 != error) {
                            SharedLambda.failUnmatched()
                            return null
                        }
                        tag = "zd_alert_indication_status_icon_error"
                    }
                    val lw5 = TagModifiers.testTag(modifier, tag)
                    // The semantics block is remembered once and applied with mergeDescendants
                    // false to the tagged modifier.
                    var o3 = g.rememberedValue()
                    if (o3 === emptySlot) {
                        o3 = SemanticsLambda(18)
                        g.updateRememberedValue(o3)
                    }
                    IconImage.icon(painter, null, lw5.semantics(false, o3 as (SemanticsPropertyReceiver) -> Unit), tint, g, 56, 0)
                    // Closes the icon box; the message and close button that follow are siblings
                    // of it inside the row.
                    g.end(true)
                    // The weight of 1 with fill true makes the message take all row width left
                    // after the icon and the close button.
                    AlertBanner.message(WeightModifier(1.0f, true), messageState.value as String, palette.contentColor, g, 0)
                    val closeTint = palette.contentColor
                    // The close button calls whatever function the dismiss state currently holds.
                    AlertBanner.closeButton(dismissState.value as Function0<*>, closeTint, g, 0)
                    // Closes the row opened at the top of this case.
                    g.end(true)
                } else {
                    g.skipToGroupEnd()
                }
                return Unit
            }
            // Forwards the section model, modifier, style and actions with fresh flags, ignoring
            // p2.
            12 -> {
                ComposeHelpers.section(
                    a as SectionModel,
                    b as Modifier,
                    c as SectionStyle,
                    d as SectionActions,
                    p1 as Composer,
                    ChangedFlags.update(1))
                return Unit
            }
            // Renders an answer as a scrollable column spaced by 16: a title, an inner column of
            // numbered steps, then a row of action chips.
            13 -> {
                val t = NodeSetters.SetModifier
                val z = NodeSetters.SetKeyHash
                val v = NodeSetters.SetLocals
                val w = NodeSetters.SetMeasurePolicy
                val answer = a as ZiaAnswer
                var message = b as ZiaMessage
                val presenter = c as ZDAskZiaViewPresenter
                val q = d as State<Any?>
                val composer = p1 as Composer
                val changed = p2 as Int
                val z1 = (changed and 3) != 2
                val i1 = changed and 1
                val g = composer as Composer
                if (g.shouldExecute(i1, z1)) {
                    // The column is made scrollable first; the spacing of 16 between its children
                    // comes from spacedBy.
                    val lw = ComposeHelpers.scrollModifier(g, modifier)
                    val emptySlot = empty
                    val spaced = Arrangement.spacedBy(16.dp)
                    val y = UiStatics.Start
                    val m1 = ColumnLayout.measurePolicy(spaced, y, g, 6)
                    val arrangement = startArrangement
                    val hashCode = g.compoundKeyHash.hashCode()
                    val hq = g.currentLocals()
                    val lw1 = ModifierOps.materialize(g, lw)
                    g.startReusableNode()
                    if (g.inserting) {
                        g.createNode(nodeConstructor)
                    } else {
                        g.useNode()
                    }
                    NodeUpdater.set(g, m1, w)
                    NodeUpdater.set(g, hq, v)
                    // Key hash is set here through KeyHashUpdater instead of being followed by a
                    // sync call.
                    KeyHashUpdater.set(hashCode, g, z, g)
                    NodeUpdater.set(g, lw1, t)
                    val title = answer.title
                    val style = androidx.compose.ui.text.TextStyle.Default
                    val size = 16.sp
                    val colors = g.consume(ColorLocals.LocalColors) as ThemeColors
                    // Title text at size 16 in the theme text color; the trailing mask tells the
                    // text call which arguments to treat as defaults.
                    TextLabel.text(title, null, 0L, 0L, 0L, null, null, 0L, 0, false, 0, 0, null,
                        style.copyWith(size, colors.textColor), g, 0, 0, 65534)
                    val m2 = ColumnLayout.measurePolicy(Arrangements.Top, y, g, 0)
                    val hashCode1 = g.compoundKeyHash.hashCode()
                    val hq1 = g.currentLocals()
                    val lw2 = ModifierOps.materialize(g, modifier)
                    g.startReusableNode()
                    if (g.inserting) {
                        g.createNode(nodeConstructor)
                    } else {
                        g.useNode()
                    }
                    NodeUpdater.set(g, m2, w)
                    NodeUpdater.set(g, hq1, v)
                    KeyHashUpdater.set(hashCode1, g, z, g)
                    NodeUpdater.set(g, lw2, t)
                    // The steps loop sits in its own replace group so a changing number of steps
                    // stays inside one group.
                    g.startReplaceGroup(547694468)
                    var index = 0
                    for (step in answer.steps) {
                        // Steps are numbered from 1. For example, steps "Open" and "Save" render
                        // as "1. Open" and "2. Save".
                        val number = index + 1
                        // Guards against the index wrapping past Int.MaxValue, which would make it
                        // negative.
                        if (index < 0) {
                            CollectionErrors.indexOverflow()
                            throw NullPointerException()
                        }
                        val s = number.toString() + ". " + (step as ZiaStep).text
                        val stepStyle = androidx.compose.ui.text.TextStyle.Default
                        val stepSize = 16.sp
                        val stepColors = g.consume(ColorLocals.LocalColors) as ThemeColors
                        TextLabel.text(s, null, 0L, 0L, 0L, null, null, 0L, 0, false, 0, 0, null,
                            stepStyle.copyWith(stepSize, stepColors.textColor), g, 0, 0, 65534)
                        index = number
                    }
                    // The first end closes the steps replace group and the second closes the inner
                    // column node.
                    g.end(false)
                    g.end(true)
                    // Row of action chips aligned to the top, inside the outer column.
                    val qg = RowLayout.measurePolicy(arrangement, UiStatics.Top, g, 0)
                    val hashCode2 = g.compoundKeyHash.hashCode()
                    val hq2 = g.currentLocals()
                    val lw3 = ModifierOps.materialize(g, modifier)
                    g.startReusableNode()
                    if (g.inserting) {
                        g.createNode(nodeConstructor)
                    } else {
                        g.useNode()
                    }
                    NodeUpdater.set(g, qg, w)
                    NodeUpdater.set(g, hq2, v)
                    KeyHashUpdater.set(hashCode2, g, z, g)
                    NodeUpdater.set(g, lw3, t)
                    g.startReplaceGroup(-1853801432)
                    for (action in answer.actions as List<ZiaAction>) {
                        // The context is read inside the loop so it can be captured by each chip's
                        // click callback.
                        val context = g.consume(LocalContext) as Context
                        val label = ZiaActionLabels.labelOf(action)
                        // Every chip shows the same selected flag, read from the shared Boolean
                        // state q.
                        val selected = q.value as Boolean
                        // The click callback is rebuilt when the action or any captured instance
                        // changed since the last composition; otherwise the remembered one is
                        // reused.
                        val changedAction = g.changed(action.ordinal)
                        val invalid = changedAction or g.changedInstance(message) or g.changedInstance(answer) or
                            g.changedInstance(presenter) or g.changedInstance(context)
                        var o3 = g.rememberedValue()
                        if (invalid || o3 === emptySlot) {
                            o3 = OptionClickLambda(action, message, answer, presenter, context, 6)
                            g.updateRememberedValue(o3)
                        }
                        ZiaChips.actionChip(label, selected, o3 as Function0<*>, g, 48)
                        // A width-4 spacer follows each chip, including the last one.
                        Spacers.spacer(g, SizeModifiers.width(modifier, 4.0f))
                    }
                    // Closes, in order, the chips replace group, the action row and the outer
                    // column.
                    ComposerEnds.endGroups(g, false, true, true)
                } else {
                    g.skipToGroupEnd()
                }
                return Unit
            }
            14 -> {
                // Forwards message, answer, modifier and presenter to the answer card with fresh
                // flags.
                ZiaChips.answerCard(
                    a as ZiaMessage,
                    b as ZiaAnswer,
                    c as Modifier,
                    d as ZDAskZiaViewPresenter,
                    p1 as Composer,
                    ChangedFlags.update(1))
                return Unit
            }
            // Not a composable. It maps a list position and option to a row description that the
            // caller displays.
            15 -> {
                val addOption = a as ItemOption
                val selectedOption = b as ItemOption
                val separatorOption = c as ItemOption
                val list = d as List<*>
                val index = p1 as Int
                val option = p2 as ItemOption
                val row: OptionRow
                // Index 0 holding the add option becomes a row with a plus icon. For example, in
                // [add, separator, a, b], the add option at 0 gets the plus icon.
                if (index == 0 && option == addOption) {
                    val label = option.label
                    val style = OptionRowStyle.StartWithIcon
                    // The selected state is a new mutableStateOf on each call, seeded from
                    // equality with the selected option.
                    val selected = mutableStateOf(option == selectedOption)
                    row = OptionRow(label, null, com.zoho.zadashboards.R.drawable.zd_plus_icon, style, selected, false, option, 58)
                } else {
                    // The separator is recognised only at index 1; the same option anywhere else
                    // gets a normal radio row.
                    if (index == 1 && option == separatorOption) {
                        row = OptionRow("", null, null, OptionRowStyle.SectionSeparator, null, false, option, 446)
                    } else {
                        val label = option.label
                        val style = OptionRowStyle.EndWithRadioButton
                        val selected = mutableStateOf(option == selectedOption)
                        // Every row except the last gets a divider. With a list of size 4, index 3
                        // gives showDivider false and indexes 2 and below give true.
                        val showDivider = index != list.size - 1
                        row = OptionRow(label, null, null, style, selected, showDivider, option, 62)
                    }
                }
                return row
            }
            // Forwards in the a, c, b, d order set up by the matching constructor.
            16 -> {
                OptionListComposables.optionList(
                    a as ItemOption,
                    c as List<*>,
                    b as Function0<*>,
                    d as Function1<*, *>,
                    p1 as Composer,
                    ChangedFlags.update(1))
                return Unit
            }
            17 -> {
                // Forwards message, modifier, chart spec and renderer to the chart view with fresh
                // flags.
                LayoutHelpers.chartView(
                    a as ZiaMessage,
                    b as Modifier,
                    c as ChartSpec,
                    d as ChartRenderer,
                    p1 as Composer,
                    ChangedFlags.update(1))
                return Unit
            }
            // Forwards in the a, c, b, d order set up by the caseIndex 18 constructor.
            18 -> return askZiaScreenRecompose(
                a as AskZiaScreenData,
                c as AskZiaPromptState,
                b as Function0<*>,
                d as String,
                p1 as Composer,
                p2 as Int)
            // Builds a 48 high, full-width top bar with 8 padding, a back button and the combined
            // action list.
            19 -> {
                val message = a as ZiaMessage
                val function = b as Function0<*>
                val list = c as List<*>
                val q = d as State<Any?>
                val composer = p1 as Composer
                val changed = p2 as Int
                val z = (changed and 3) != 2
                val i1 = changed and 1
                val g = composer as Composer
                if (g.shouldExecute(i1, z)) {
                    val title = message.title
                    // The back callback is re-wrapped only when the incoming function changed,
                    // keeping the remembered wrapper stable otherwise.
                    val changedFunction = g.changed(function)
                    var o3 = g.rememberedValue()
                    if (changedFunction || o3 === empty) {
                        o3 = CallbackLambda(function, 3)
                        g.updateRememberedValue(o3)
                    }
                    val function1 = o3 as Function0<*>
                    // The masks below are constants, so every test always takes the same branch.
                    // The label is "This is Back Button", the size is the 32 by 32 dp value, and
                    // the click goes to backAction.
                    val s = if ((0x1dc and 2) != 0) "" else "This is Back Button"
                    val l1 = if ((0x1dc and 4) != 0) UiUtils.dpSize(32.0f, 32.0f) else 0L
                    val z1 = (0x1dc and 0x10) == 0
                    val r: SemanticsLambda? = if ((0x1dc and 0x40) != 0) SemanticsLambda(19) else null
                    val backAction = ForwardingLambda(function1, 20)
                    val i2 = if ((0x1bf and 1) != 0) com.zoho.zadashboards.R.drawable.zd_nav_back_button else zero
                    val l2 = if ((0x1bf and 4) != 0) l1 else 0L
                    val z2 = if ((0x1bf and 0x10) != 0) z1 else true
                    val function2: Function1<*, *> = if ((0x1bf and 0x40) != 0) r!! else backAction
                    val navButton = NavButton(i2, s, l2, null, z2, "navigationBack", function2, false, false)
                    // Fixed actions come first, then those held in state q. For example, two fixed
                    // items plus one state item give a bar with three actions.
                    val list1 = (list as Collection<*>) + (q.value as List<*>)
                    TopBar.topBar(
                        PaddingModifiers.all(SizeModifiers.height(SizeModifiers.fillMaxWidth(modifier, 1.0f), 48.0f), 8.0f),
                        title, 0, null, navButton, list1, null, g, 6, 1948)
                } else {
                    g.skipToGroupEnd()
                }
                return Unit
            }
            // Shows the input bar unless hiddenState is true; the bar reports its layout through a
            // callback over two states.
            20 -> {
                val hiddenState = a as State<Any?>
                val q1 = d as MutableValueState<Any?>
                val q2 = b as MutableValueState<Any?>
                val message = c as ZiaMessage
                val composer = p1 as Composer
                val changed = p2 as Int
                val z = (changed and 3) != 2
                val i1 = changed and 1
                val g = composer as Composer
                if (g.shouldExecute(i1, z)) {
                    // Each branch opens its own replace group with a distinct key, so toggling
                    // visibility swaps groups instead of misaligning slots.
                    if (!(hiddenState.value as Boolean)) {
                        g.startReplaceGroup(921775599)
                        val lw = DrawUtils.withEffect(modifier, DrawUtils.DEFAULT_EFFECT)
                        var o3 = g.rememberedValue()
                        if (o3 === empty) {
                            // Remembered once, so onLayoutChanged always receives the same
                            // callback over q1 and q2.
                            o3 = SizeStateLambda(q1, q2, 1)
                            g.updateRememberedValue(o3)
                        }
                        // The modifier chain is built inside-out: layout callback, window insets
                        // padding, full width, a minimum height of 56, the theme bar background,
                        // then 16 horizontal and 8 vertical padding.
                        val lw1 = PaddingModifiers.symmetric(
                            ModifierOps.background(
                                SizeModifiers.heightIn(
                                    SizeModifiers.fillMaxWidth(
                                        InsetsModifiers.insetsPadding(ModifierOps.onLayoutChanged(lw, o3 as Function1<*, *>), g),
                                        1.0f),
                                    56.0f, 0.0f, 2),
                                (g.consume(ColorLocals.LocalColors) as ThemeColors).barBackground,
                                PaddingModifiers.rectangle),
                            16.0f, 8.0f)
                        val dr = Boxes.measurePolicy(UiStatics.Center, false)
                        val hashCode = g.compoundKeyHash.hashCode()
                        val hq = g.currentLocals()
                        val lw2 = ModifierOps.materialize(g, lw1)
                        g.startReusableNode()
                        if (g.inserting) {
                            g.createNode(nodeConstructor)
                        } else {
                            g.useNode()
                        }
                        NodeUpdater.set(g, dr, NodeSetters.SetMeasurePolicy)
                        NodeUpdater.set(g, hq, NodeSetters.SetLocals)
                        NodeUpdater.set(g, hashCode, NodeSetters.SetKeyHash)
                        NodeUpdater.sync(g)
                        NodeUpdater.set(g, lw2, NodeSetters.SetModifier)
                        ZiaInputBar.content(message, g, 0)
                        // Closes the bar's box node; the end(false) after the branches closes
                        // whichever replace group was opened.
                        g.end(true)
                    } else {
                        g.startReplaceGroup(913572813)
                    }
                    g.end(false)
                } else {
                    g.skipToGroupEnd()
                }
                return Unit
            }
            // Forwards sheet state, modifier, config and a two-argument content function to the
            // bottom sheet recompose.
            21 -> return bottomSheetRecompose(
                a as ZDBottomSheetState,
                b as Modifier,
                c as SheetConfig,
                d as Function2<*, *, *>,
                p1 as Composer,
                p2 as Int)
            22 -> return ZDDashTextWidget.textWidgetRecompose(
                a as TextCardImageConfig,
                b as TextCardModel,
                c as TextCardTheme,
                d as TextCardScope,
                p1 as Composer,
                p2 as Int)
            // Forwards the model, then the modifier from d, then the two callbacks, matching the
            // caseIndex 23 constructor.
            23 -> {
                UiUtils.toolbar(
                    a as ToolbarModel,
                    d as Modifier,
                    b as Function0<*>,
                    c as Function0<*>,
                    p1 as Composer,
                    ChangedFlags.update(1))
                return Unit
            }
            24 -> {
                val content = a as ComposableBlock
                val scope = b as SlotScope
                val q = d as MutableValueState<Any?>
                val q1: State<Any?> = c as MutableValueState<Any?>
                val composer = p1 as Composer
                val changed = p2 as Int
                val i1 = if ((changed and 3) != 2) 1 else zero
                val i2 = changed and 1
                val g = composer as Composer
                if (g.shouldExecute(i2, i1 != 0)) {
                    // The size held in state c is unwrapped and re-wrapped in a new DpBox before
                    // being handed to content along with the scope and state q.
                    val l1 = (q1.value as DpBox).value
                    content.invoke(scope, q, DpBox(l1), g, 48)
                } else {
                    g.skipToGroupEnd()
                }
                return Unit
            }
            25 -> return galleryDestinationRecompose(
                a as GalleryState,
                b as GalleryItem,
                c as List<*>,
                d as Function1<*, *>,
                p1 as Composer,
                p2 as Int)
            // Draws a card 220 wide with corner radius 24 and elevation 4, whose content is a
            // remembered lambda over the list, context and callback.
            26 -> {
                val theme = a as ThemeState
                val list = b as List<*>
                val context = c as Context
                val function = d as Function1<*, *>
                val composer = p1 as Composer
                val changed = p2 as Int
                val i1 = if ((changed and 3) != 2) 1 else zero
                val i2 = changed and 1
                val g = composer as Composer
                if (g.shouldExecute(i2, i1 != 0)) {
                    val lw = SizeModifiers.width(modifier, 220.0f)
                    // Dark themes get a fixed color and light themes get white.
                    val color = if (theme.isDark) DrawUtils.color(4281084974L) else BasicColors.White
                    CardSurface.surface(lw, ShapeFactory.rounded(24.0f), color, 0L, 0.0f, 4.0f, null,
                        ComposableLambdas.remember(-575675915, CardContentLambda(list, context, function, 22), g), g, 12779526, 88)
                } else {
                    g.skipToGroupEnd()
                }
                return Unit
            }
            // Forwards the selected items, the full list, the bar state and a callback to the item
            // filter bar recompose.
            27 -> return itemFilterBarRecompose(
                a as ArrayList<*>,
                b as List<*>,
                c as FilterBarState,
                d as Function1<*, *>,
                p1 as Composer,
                p2 as Int)
            28 -> {
                // Unlike the other forwarding cases, this call gets its fresh flags from
                // ChangedFlags.update with a different constant.
                DrawUtils.chipList(
                    a as List<*>,
                    b as ChipListState,
                    c as Modifier,
                    d as Function1<*, *>,
                    p1 as Composer,
                    ChangedFlags.update(3073))
                return Unit
            }
            else -> return multiSelectChipsRecompose(
                a as String,
                b as List<*>,
                c as List<*>,
                d as Function1<*, *>,
                p1 as Composer,
                p2 as Int)
        }
    }
}
