/*
 * Puts ten callbacks behind one three-argument function, each chosen by kind and fed from the
 * fields first, second and flag plus the call's three arguments. Kinds 0, 3 and 5 have their own
 * bodies: kinds 0 and 5 emit layout nodes through the composer and use the changed bits in c to
 * decide whether to skip, and kind 3 builds and returns a scroll modifier inside a replace group.
 * The other kinds only cast their inputs, forward them to a named function and return its result.
 * Remembered values follow one pattern: read the next slot, rebuild it when an input changed or
 * the slot holds Composer.Empty, then store it back.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")
@file:OptIn(androidx.compose.runtime.InternalComposeApi::class)
package unnamed

import androidx.compose.foundation.layout.ColumnMeasurePolicy
import androidx.compose.foundation.layout.columnMeasurePolicy


import androidx.compose.runtime.internal.ComposableLambda as ComposableLambda
import com.zoho.dashboards.common.ErrorType
import com.zoho.dashboards.dashboardView.presenter.FilterPresenterProtocol
import com.zoho.dashboards.dataModals.filters.ZDFilterData
import com.zoho.dashboards.shareview.views.AccessPermissionPrivateURLKt
import com.zoho.dashboards.zdfeature.askzia.ZDAskZiaChartInfoDialogKt
import com.zoho.dashboards.zdfeature.askzia.ZDAskZiaWidgetAddToDashboardDialogKt
import com.zoho.dashboards.zdfeature.insights.ui.ZDDiagnosticInsightsContentKt
import com.zoho.dashboards.zdfeature.settings.ui.ZDProductSettingsScreenKt
import com.zoho.dashboards.zdfeature.settings.ui.ZDSettingsItem
import com.zoho.dashboards.zdfeature.settings.ui.ZDSettingsListPaneKt
import kotlin.jvm.internal.Ref
import androidx.compose.ui.Alignment
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.materialize
import androidx.compose.ui.unit.dp
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.ui.graphics.Color
import androidx.compose.runtime.MutableState
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.background
import androidx.compose.ui.draw.clip
import androidx.compose.ui.draw.shadow
import androidx.compose.foundation.gestures.Orientation

/**
 * The fields have a meaning only within a given kind; invoke casts them to the types its branch
 * expects, so a kind paired with fields of the wrong types throws ClassCastException when it is
 * called.
 */
class ComposeLambda3(@JvmField val first: Any?, @JvmField val flag: Boolean, @JvmField val second: Any?, @JvmField val kind: Int) : Function3<Any?, Any?, Any?, Any?> {

    /**
     * Lets a caller pass flag first; it only reorders the arguments into the primary constructor.
     */
    constructor(flag: Boolean, first: Any?, second: Function0<*>, kind: Int) : this(first, flag, second, kind)

    /**
     * Same fields, with flag given after both payloads.
     */
    constructor(first: Any?, second: Any?, flag: Boolean, kind: Int) : this(first, flag, second, kind)

    /**
     * In the composable kinds b is the composer and c the changed bitmask, and every kind above 8
     * falls to the last branch.
     */
    override fun invoke(a: Any?, b: Any?, c: Any?): Any? {
        return when (kind) {
            0 -> {
                // Popover content column, made vertically scrollable when flag is set.
                val style = first as PopoverStyle
                // Invoked later as the column's children, with a fixed changed value of 6.
                val content = second as ComposableLambda
                val padding = a as wi5
                val composer = b as g63
                var changed = c as Int
                // If the bits under mask 6 are zero, they are filled from composer.changedInstance(padding): 4
                // when it returns true, otherwise 2.
                if ((changed and 6) == 0) {
                    changed = changed or if (composer.changedInstance(padding)) 4 else 2
                }
                // The body is skipped only when the masked bits equal 18 exactly. For example,
                // changed = 0x16 masks to 0x12 = 18, so it skips, while 0x14 masks to 0x10 and
                // runs. The skip path calls composer.skipToGroupEnd() instead.
                val shouldRun = (changed and 0x13) != 18
                // shouldExecute also receives changed and 1; when it returns false, skipToGroupEnd
                // replaces the whole body.
                if (composer.shouldExecute(shouldRun, changed and 1)) {
                    // The background and test tag go on every popover column, whether it scrolls
                    // or not.
                    val baseModifier = ba5.T(yz6.c, padding).background(style.backgroundColor, RectangleShape).testTag("zd_popover_content")
                    var scrollModifier: Modifier = Modifier
                    // Both branches open and close a replace group with distinct keys, so the
                    // composer can tell the scrolling and plain shapes apart when flag flips
                    // between recompositions.
                    if (flag) {
                        composer.startReplaceGroup(-1211767448)
                        scrollModifier = hz9.z0(scrollModifier, hz9.t0(composer), false, 14)
                        composer.endReplaceGroup()
                    } else {
                        composer.startReplaceGroup(-1211669426)
                        composer.endReplaceGroup()
                    }
                    // With flag false, scrollModifier is still the bare Modifier.
                    val modifier = baseModifier.h(scrollModifier)
                    // Children stack from the top and align to the start edge.
                    val measurePolicy = ColumnMeasurePolicy(Arrangement.Top, Alignment.Start)
                    // The key hash, local map and materialized modifier are read before
                    // startReusableNode, so they belong to the group that will hold the node.
                    val keyHash = composer.compoundKeyHash
                    val localMap = composer.currentCompositionLocalMap
                    val materialized = composer.materialize(modifier)
                    composer.startReusableNode()
                    // A new layout node is created only while the composer is inserting; on
                    // recomposition the existing node is reused and only the setters below update
                    // it.
                    if (composer.inserting) {
                        composer.createNode(NodeFactories.layoutNode)
                    } else {
                        composer.useNode()
                    }
                    NodeUpdater.set(composer, measurePolicy, NodeSetters.SetMeasurePolicy)
                    aj2.A(composer, localMap, NodeSetters.SetResolvedCompositionLocals, keyHash, composer)
                    NodeUpdater.set(composer, materialized, NodeSetters.SetModifier)
                    // Children are emitted between startReusableNode and endNode, so they become
                    // children of this column.
                    content.invoke(o01.a, composer, 6)
                    // On this path endNode pairs with startReusableNode; the skip path opens
                    // neither.
                    composer.endNode()
                } else {
                    composer.skipToGroupEnd()
                }
                Unit
            }
            1 -> {
                // Forwards the String, flag and BooleanRef from the fields, followed by the call's
                // three arguments.
                AccessPermissionPrivateURLKt.expiryHintContent(first as String, flag, second as Ref.BooleanRef, a as xp, b as h81, c as Int)
            }
            2 -> {
                // Hands the stored presenter and callback to onFilterResult, with the call's
                // arguments as filter data, a Boolean and an ErrorType.
                FilterPresenterProtocol.onFilterResult(first as FilterPresenterProtocol, flag, second as Function2<*, *, *>, a as ZDFilterData, b as Boolean, c as ErrorType)
            }
            3 -> {
                // Scroll modifier; the direction is reversed unless horizontal in right-to-left layouts.
                val position = first as fk7
                // position.f is read as a state that holds an Orientation and is read twice below.
                val orientationState = position.f
                val interactionSource = second as n05
                val composer = b as g63
                composer.startReplaceGroup(-2137546592)
                // rtl is true only when the consumed layout direction equals m54.Rtl.
                val rtl = composer.consume(s91.n) == m54.Rtl
                val reverseDirection = orientationState.value as Orientation == Orientation.Vertical || !rtl
                val positionChanged = composer.changedInstance(position)
                var deltaHandler = composer.rememberedValue()
                // The handler is rebuilt only when position changed or the remembered slot still
                // holds Composer.Empty. Otherwise the stored one is reused.
                if (positionChanged || deltaHandler == Composer.Empty) {
                    deltaHandler = c27(position, 5)
                    composer.updateRememberedValue(deltaHandler)
                }
                // The handler and the wrapped state come from consecutive remembered slots, so the
                // order of these reads must stay fixed across recompositions.
                val scrollState = g73.D(deltaHandler as Function1<*, *>, composer)
                // or is used rather than ||, so both changedInstance calls always run and each
                // keeps its slot in the composer's change tracking.
                val stateChanged = composer.changedInstance(scrollState) or composer.changedInstance(position)
                var wrapped = composer.rememberedValue()
                if (stateChanged || wrapped == Composer.Empty) {
                    wrapped = ek7(scrollState, position)
                    composer.updateRememberedValue(wrapped)
                }
                val wrappedState = wrapped as ek7
                val orientation = orientationState.value as Orientation
                // enabled needs flag and a value from position.b.e() that is not exactly 0.0f;
                // that value passes false even when flag is true.
                val enabled = flag && position.b.e() != 0.0f
                val modifier = hn6.c(Modifier, wrappedState, orientation, enabled, reverseDirection, interactionSource, 160)
                // The group closes only after the modifier is built, so every remembered read
                // above falls inside the group opened at the start.
                composer.endReplaceGroup()
                modifier
            }
            4 -> {
                ZDAskZiaChartInfoDialogKt.invokeDialogPanel(first as AskDialogModel, second as List<*>, flag, a as n01, b as h81, c as Int)
            }
            5 -> {
                // Ask mode options: two radio rows when flag is set, otherwise a single suggestions row.
                val shape = RectangleShape
                val state = first as OverlayUiState
                val onSelect = second as Function0<*>
                val composer = b as g63
                val changed = c as Int
                // Unlike kind 0, c is not filled in from changedInstance first, and the mask is
                // 0x11, so this skips only when bit 16 is set and bit 1 is clear: changed 0x10
                // skips and 0x11 runs.
                val shouldRun = (changed and 0x11) != 16
                if (composer.shouldExecute(shouldRun, changed and 1)) {
                    // The two layouts sit in replace groups with different keys, so switching flag
                    // swaps them instead of mismatching slots.
                    if (flag) {
                        composer.startReplaceGroup(-47204490)
                        // The background chooses one of two fixed colors based on the Boolean read
                        // from ThemeLocals.colorScheme.
                        val modifier = Modifier.width(300.dp).shadow(24.dp).clip(RoundedCornerShape(14)).background(if ((composer.consume(ThemeLocals.colorScheme) as Boolean)) Color(4281084974L) else Color(4294967295L), shape).padding(horizontal = 16.dp)
                        val measurePolicy = ColumnMeasurePolicy(Arrangement.Top, Alignment.Start)
                        val keyHash = composer.compoundKeyHash
                        val localMap = composer.currentCompositionLocalMap
                        val materialized = composer.materialize(modifier)
                        composer.startReusableNode()
                        if (composer.inserting) {
                            composer.createNode(NodeFactories.layoutNode)
                        } else {
                            composer.useNode()
                        }
                        NodeUpdater.set(composer, measurePolicy, NodeSetters.SetMeasurePolicy)
                        // Unlike kind 0, the local map and key hash are set through two separate
                        // setters.
                        NodeUpdater.set(composer, localMap, NodeSetters.SetResolvedCompositionLocals)
                        NodeUpdater.set(composer, keyHash, NodeSetters.SetCompositeKeyHash)
                        NodeUpdater.set(composer, materialized, NodeSetters.SetModifier)
                        // The handler is rebuilt when state compares unequal or onSelect is a
                        // different instance, and or keeps both checks evaluated.
                        val modeChanged = composer.changed(state) or composer.changedInstance(onSelect)
                        var modeHandler = composer.rememberedValue()
                        if (modeChanged || modeHandler == Composer.Empty) {
                            modeHandler = o69(state, onSelect)
                            composer.updateRememberedValue(modeHandler)
                        }
                        val onModeSelected = modeHandler as Function1<*, *>
                        val conversationModifier = Modifier.width(300.dp).height(48.dp)
                        val conversationTitle = jb3.R(composer, com.zoho.zadashboards.R.string.zd_ask_zia_conversation_mode)
                        var conversationSelected = composer.rememberedValue()
                        // The radio state is remembered with no key, so it is seeded from state
                        // only on first composition, and later changes to state do not reset it.
                        if (conversationSelected == Composer.Empty) {
                            // This row starts selected exactly when the non-conversation mode is
                            // off, and the single-mode row below is seeded with the opposite
                            // value, so one of the two starts selected.
                            conversationSelected = sb3.e0(!state.isNonConversationMode())
                            composer.updateRememberedValue(conversationSelected)
                        }
                        val conversationState = conversationSelected as MutableState<Any?>
                        val rowStyle = SettingsRowStyle.StartWithIconAndEndViewRadioButton
                        // The Boolean argument is true here and false for the single-mode row;
                        // both rows share rowStyle.
                        val conversationItem = SettingsRowItem(conversationTitle, null, com.zoho.zadashboards.R.drawable.zd_ask_zia_conversation_icon,
                                rowStyle, conversationState, true, "", 58)
                        val conversationHandlerChanged = composer.changedInstance(onModeSelected)
                        var conversationClick = composer.rememberedValue()
                        if (conversationHandlerChanged || conversationClick == Composer.Empty) {
                            // The two click handlers wrap the same onModeSelected and differ only
                            // in the Int passed to zn6, 16 here and 17 for the other row.
                            conversationClick = zn6(onModeSelected, 16)
                            composer.updateRememberedValue(conversationClick)
                        }
                        // settingsRow gets 6 as its changed value and the remembered click
                        // handler.
                        SettingsRowViews.settingsRow(6, composer, conversationModifier, conversationItem, conversationClick as Function1<*, *>)
                        val singleModifier = Modifier.width(300.dp).height(48.dp)
                        val singleTitle = jb3.R(composer, com.zoho.zadashboards.R.string.zd_ask_zia_non_conversation_mode)
                        var singleSelected = composer.rememberedValue()
                        if (singleSelected == Composer.Empty) {
                            singleSelected = sb3.e0(state.isNonConversationMode())
                            composer.updateRememberedValue(singleSelected)
                        }
                        val singleState = singleSelected as MutableState<Any?>
                        val singleItem = SettingsRowItem(singleTitle, null,
                                com.zoho.zadashboards.R.drawable.zd_ask_zia_non_conversation_icon, rowStyle, singleState, false,
                                "", 58)
                        val singleHandlerChanged = composer.changedInstance(onModeSelected)
                        var singleClick = composer.rememberedValue()
                        if (singleHandlerChanged || singleClick == Composer.Empty) {
                            singleClick = zn6(onModeSelected, 17)
                            composer.updateRememberedValue(singleClick)
                        }
                        SettingsRowViews.settingsRow(6, composer, singleModifier, singleItem, singleClick as Function1<*, *>)
                        // endNode closes the column before endReplaceGroup, the reverse of the
                        // order in which they were opened.
                        composer.endNode()
                        composer.endReplaceGroup()
                    } else {
                        composer.startReplaceGroup(-44812003)
                        // In this branch the single row is given its fixed 48.dp height on the
                        // outer modifier itself.
                        val modifier = Modifier.width(300.dp).height(48.dp).shadow(24.dp).clip(RoundedCornerShape(14)).background(if ((composer.consume(ThemeLocals.colorScheme) as Boolean)) Color(4281084974L) else Color(4294967295L), shape).padding(horizontal = 16.dp)
                        // The title is read on every recomposition, so it follows the current
                        // mode, unlike the remembered radio states.
                        val title = jb3.R(composer,
                                if (state.isNonConversationMode()) com.zoho.zadashboards.R.string.zd_suggested_prompts
                                else com.zoho.zadashboards.R.string.zd_suggestions_and_recents)
                        val rowStyle = SettingsRowStyle.StartWithIcon
                        val item = SettingsRowItem(title, null,
                                com.zoho.zadashboards.R.drawable.zd_ask_zia_skills_suggestion_icon, rowStyle, null,
                                false, "", 186)
                        // Rebuilt when onSelect is a new instance or state compares unequal; o69
                        // gets its two arguments here in the opposite order from the flag branch.
                        val clickChanged = composer.changedInstance(onSelect) or composer.changed(state)
                        var clickHandler = composer.rememberedValue()
                        if (clickChanged || clickHandler == Composer.Empty) {
                            clickHandler = o69(onSelect, state)
                            composer.updateRememberedValue(clickHandler)
                        }
                        // In this branch settingsRow gets 0 as its changed value, not 6.
                        SettingsRowViews.settingsRow(0, composer, modifier, item, clickHandler as Function1<*, *>)
                        composer.endReplaceGroup()
                    }
                } else {
                    composer.skipToGroupEnd()
                }
                Unit
            }
            6 -> {
                // Forwards flag, the dialog model and the callback from the fields, then the
                // call's three arguments.
                ZDAskZiaWidgetAddToDashboardDialogKt.invokeHeaderContent(flag, first as AskDialogModel, second as Function0<Unit>, a as rg6, b as h81, c as Int)
            }
            7 -> {
                // Passes the header list, the rows and flag, with a as a second Boolean.
                ZDDiagnosticInsightsContentKt.DiagnosticTableSection(first as List<String>, second as List<List<String>>, flag, a as Boolean, b as h81, c as Int)
            }
            8 -> {
                // Passes the confirm callback, the settings state and flag, then the call's
                // arguments.
                ZDProductSettingsScreenKt.buildConfirmButtons(first as Function1<Boolean, Unit>, second as ProductSettingsState, flag, a as n01, b as h81, c as Int)
            }
            else -> ZDSettingsListPaneKt.drawSignOutRow(first as ZDSettingsItem, flag, second as MutableState<Any?>, a as n01, b as h81, c as Int)
        }
    }
}
