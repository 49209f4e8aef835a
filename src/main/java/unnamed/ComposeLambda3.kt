package unnamed


import androidx.compose.runtime.internal.ComposableLambda as s51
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

/**
 * One Function3 holds several bodies: kind picks the body, first, flag and second are its captured
 * values, and a, b, c are the call arguments. Each branch casts to the types it expects, so a kind
 * built with captures of other types fails with ClassCastException.
 */
class ComposeLambda3(@JvmField val first: Any?, @JvmField val flag: Boolean, @JvmField val second: Any?, @JvmField val kind: Int) : Function3<Any?, Any?, Any?, Any?> {

    /**
     * The secondary constructors only reorder their arguments into the primary one.
     */
    constructor(flag: Boolean, first: Any?, second: Function0<*>, kind: Int) : this(first, flag, second, kind)

    constructor(first: Any?, second: Any?, flag: Boolean, kind: Int) : this(first, flag, second, kind)

    override fun invoke(a: Any?, b: Any?, c: Any?): Any? {
        return when (kind) {
            0 -> {
                // Popover content column, made vertically scrollable when flag is set.
                val style = first as PopoverStyle
                val content = second as s51
                val padding = a as wi5
                val composer = b as g63
                var changed = c as Int
                // If the bits under mask 6 are zero, they are filled from composer.g(padding): 4
                // when it returns true, otherwise 2.
                if ((changed and 6) == 0) {
                    changed = changed or if (composer.g(padding)) 4 else 2
                }
                // The body is skipped only when the masked bits equal 18 exactly. For example,
                // changed = 0x16 masks to 0x12 = 18, so it skips, while 0x14 masks to 0x10 and
                // runs. The skip path calls composer.V() instead.
                val shouldRun = (changed and 0x13) != 18
                if (composer.S(changed and 1, shouldRun)) {
                    val baseModifier = e20.R(un3.l(ba5.T(yz6.c, padding), style.backgroundColor, ba5.j), "zd_popover_content")
                    var scrollModifier: lw4 = iw4.a
                    // Both branches open and close a group, each with its own key, so the group
                    // structure matches whichever way flag goes. Only the flag branch adds the
                    // scroll modifier.
                    if (flag) {
                        composer.b0(-1211767448)
                        scrollModifier = hz9.z0(scrollModifier, hz9.t0(composer), false, 14)
                        composer.r(false)
                    } else {
                        composer.b0(-1211669426)
                        composer.r(false)
                    }
                    // The scroll modifier is chained after the padding, background and test tag,
                    // so it wraps them rather than the other way round.
                    val modifier = baseModifier.h(scrollModifier)
                    val measurePolicy = k01.a(g10.c, jd2.y, composer, 0)
                    val keyHash = composer.T.hashCode()
                    val localMap = composer.m()
                    val materialized = un3.G(composer, modifier)
                    composer.f0()
                    if (composer.S) {
                        composer.l(i64.e0)
                    } else {
                        composer.o0()
                    }
                    NodeUpdater.set(composer, measurePolicy, NodeSetters.SetMeasurePolicy)
                    aj2.A(composer, localMap, vm1.v, keyHash, composer)
                    ec3.S(composer)
                    NodeUpdater.set(composer, materialized, NodeSetters.SetModifier)
                    // content receives o01.a and changed flags of 6, and the node is closed with
                    // r(true) only after it returns.
                    content.invoke(o01.a, composer, 6)
                    composer.r(true)
                } else {
                    composer.V()
                }
                Unit
            }
            1 -> {
                AccessPermissionPrivateURLKt.expiryHintContent(first as String, flag, second as Ref.BooleanRef, a as xp, b as h81, c as Int)
            }
            2 -> {
                // Here b is a Boolean and c an ErrorType, so c is not a changed-flags Int in this
                // kind.
                FilterPresenterProtocol.onFilterResult(first as FilterPresenterProtocol, flag, second as Function2<*, *, *>, a as ZDFilterData, b as Boolean, c as ErrorType)
            }
            3 -> {
                // Scroll modifier; the direction is reversed unless horizontal in right-to-left layouts.
                val position = first as fk7
                val orientationState = position.f
                val interactionSource = second as n05
                val composer = b as g63
                composer.b0(-2137546592)
                val rtl = composer.k(s91.n) == m54.Rtl
                val reverseDirection = orientationState.value as gh5 == gh5.Vertical || !rtl
                val positionChanged = composer.g(position)
                var deltaHandler = composer.P()
                // The handler is rebuilt only when position changed or the remembered slot still
                // holds g81.a. Otherwise the stored one is reused.
                if (positionChanged || deltaHandler == g81.a) {
                    deltaHandler = c27(position, 5)
                    composer.l0(deltaHandler)
                }
                val scrollState = g73.D(deltaHandler as Function1<*, *>, composer)
                // Using `or` instead of `||` makes both composer.g checks run every time. With
                // `||`, the second would be skipped whenever the first is true.
                val stateChanged = composer.g(scrollState) or composer.g(position)
                var wrapped = composer.P()
                if (stateChanged || wrapped == g81.a) {
                    wrapped = ek7(scrollState, position)
                    composer.l0(wrapped)
                }
                val wrappedState = wrapped as ek7
                val orientation = orientationState.value as gh5
                // Scrolling is enabled only when flag is set and position.b.e() is non-zero. A
                // value of 0.0f disables it even with flag true.
                val enabled = flag && position.b.e() != 0.0f
                val modifier = hn6.c(iw4.a, wrappedState, orientation, enabled, reverseDirection, interactionSource, 160)
                // This closes the group opened by b0 at the top of this branch, and every path
                // must reach it.
                composer.r(false)
                modifier
            }
            4 -> {
                ZDAskZiaChartInfoDialogKt.invokeDialogPanel(first as AskDialogModel, second as List<*>, flag, a as n01, b as h81, c as Int)
            }
            5 -> {
                // Ask mode options: two radio rows when flag is set, otherwise a single suggestions row.
                val shape = ba5.j
                val state = first as OverlayUiState
                val onSelect = second as Function0<*>
                val composer = b as g63
                val changed = c as Int
                // This branch masks with 0x11 and skips on 16. It differs from the popover branch
                // because no argument stability bits are computed here.
                val shouldRun = (changed and 0x11) != 16
                if (composer.S(changed and 1, shouldRun)) {
                    if (flag) {
                        composer.b0(-47204490)
                        val modifier = ba5.W(un3.l(hz9.f0(gb3.p0(yz6.p(iw4.a, 300.0f), 24.0f, null, 0L, 0L, 30), jg6.a(14)),
                                if ((composer.k(ThemeLocals.LocalThemeMode) as ThemeMode).isDark) xu1.e(4281084974L) else xu1.e(4294967295L), shape), 16.0f, 0.0f, 2)
                        val measurePolicy = k01.a(g10.c, jd2.y, composer, 0)
                        val keyHash = composer.T.hashCode()
                        val localMap = composer.m()
                        val materialized = un3.G(composer, modifier)
                        composer.f0()
                        if (composer.S) {
                            composer.l(i64.e0)
                        } else {
                            composer.o0()
                        }
                        NodeUpdater.set(composer, measurePolicy, NodeSetters.SetMeasurePolicy)
                        NodeUpdater.set(composer, localMap, NodeSetters.SetResolvedCompositionLocals)
                        NodeUpdater.set(composer, keyHash, NodeSetters.SetCompositeKeyHash)
                        ec3.S(composer)
                        NodeUpdater.set(composer, materialized, NodeSetters.SetModifier)
                        // Using `or` keeps both checks running. The handler depends on both state
                        // and onSelect.
                        val modeChanged = composer.i(state) or composer.g(onSelect)
                        var modeHandler = composer.P()
                        if (modeChanged || modeHandler == g81.a) {
                            modeHandler = o69(state, onSelect)
                            composer.l0(modeHandler)
                        }
                        val onModeSelected = modeHandler as Function1<*, *>
                        val conversationModifier = yz6.e(yz6.p(iw4.a, 300.0f), 48.0f)
                        val conversationTitle = jb3.R(composer, com.zoho.zadashboards.R.string.zd_ask_zia_conversation_mode)
                        var conversationSelected = composer.P()
                        // The selection state is created once from state and never recreated. A
                        // later change in state.isNonConversationMode() does not reset it here.
                        if (conversationSelected == g81.a) {
                            conversationSelected = sb3.e0(!state.isNonConversationMode())
                            composer.l0(conversationSelected)
                        }
                        val conversationState = conversationSelected as q15
                        val rowStyle = SettingsRowStyle.StartWithIconAndEndViewRadioButton
                        val conversationItem = SettingsRowItem(conversationTitle, null, com.zoho.zadashboards.R.drawable.zd_ask_zia_conversation_icon,
                                rowStyle, conversationState, true, "", 58)
                        val conversationHandlerChanged = composer.g(onModeSelected)
                        var conversationClick = composer.P()
                        if (conversationHandlerChanged || conversationClick == g81.a) {
                            // The two radio rows share onModeSelected and differ only in the
                            // second zn6 argument: 16 here, 17 for the other row.
                            conversationClick = zn6(onModeSelected, 16)
                            composer.l0(conversationClick)
                        }
                        SettingsRowViews.settingsRow(6, composer, conversationModifier, conversationItem, conversationClick as Function1<*, *>)
                        val singleModifier = yz6.e(yz6.p(iw4.a, 300.0f), 48.0f)
                        val singleTitle = jb3.R(composer, com.zoho.zadashboards.R.string.zd_ask_zia_non_conversation_mode)
                        var singleSelected = composer.P()
                        if (singleSelected == g81.a) {
                            singleSelected = sb3.e0(state.isNonConversationMode())
                            composer.l0(singleSelected)
                        }
                        val singleState = singleSelected as q15
                        val singleItem = SettingsRowItem(singleTitle, null,
                                com.zoho.zadashboards.R.drawable.zd_ask_zia_non_conversation_icon, rowStyle, singleState, false,
                                "", 58)
                        val singleHandlerChanged = composer.g(onModeSelected)
                        var singleClick = composer.P()
                        if (singleHandlerChanged || singleClick == g81.a) {
                            singleClick = zn6(onModeSelected, 17)
                            composer.l0(singleClick)
                        }
                        SettingsRowViews.settingsRow(6, composer, singleModifier, singleItem, singleClick as Function1<*, *>)
                        // r(true) closes the column node, and r(false) closes the group opened by
                        // b0(-47204490).
                        composer.r(true)
                        composer.r(false)
                    } else {
                        composer.b0(-44812003)
                        val modifier = ba5.W(un3.l(hz9.f0(gb3.p0(yz6.e(yz6.p(iw4.a, 300.0f), 48.0f), 24.0f, null, 0L, 0L, 30),
                                jg6.a(14)), if ((composer.k(ThemeLocals.LocalThemeMode) as ThemeMode).isDark) xu1.e(4281084974L) else xu1.e(4294967295L), shape),
                                16.0f, 0.0f, 2)
                        val title = jb3.R(composer,
                                if (state.isNonConversationMode()) com.zoho.zadashboards.R.string.zd_suggested_prompts
                                else com.zoho.zadashboards.R.string.zd_suggestions_and_recents)
                        val rowStyle = SettingsRowStyle.StartWithIcon
                        val item = SettingsRowItem(title, null,
                                com.zoho.zadashboards.R.drawable.zd_ask_zia_skills_suggestion_icon, rowStyle, null,
                                false, "", 186)
                        val clickChanged = composer.g(onSelect) or composer.i(state)
                        var clickHandler = composer.P()
                        if (clickChanged || clickHandler == g81.a) {
                            clickHandler = o69(onSelect, state)
                            composer.l0(clickHandler)
                        }
                        SettingsRowViews.settingsRow(0, composer, modifier, item, clickHandler as Function1<*, *>)
                        composer.r(false)
                    }
                } else {
                    composer.V()
                }
                Unit
            }
            6 -> {
                ZDAskZiaWidgetAddToDashboardDialogKt.invokeHeaderContent(flag, first as AskDialogModel, second as Function0<Unit>, a as rg6, b as h81, c as Int)
            }
            7 -> {
                ZDDiagnosticInsightsContentKt.DiagnosticTableSection(first as List<String>, second as List<List<String>>, flag, a as Boolean, b as h81, c as Int)
            }
            8 -> {
                ZDProductSettingsScreenKt.buildConfirmButtons(first as Function1<Boolean, Unit>, second as ProductSettingsState, flag, a as n01, b as h81, c as Int)
            }
            else -> ZDSettingsListPaneKt.drawSignOutRow(first as ZDSettingsItem, flag, second as q15, a as n01, b as h81, c as Int)
        }
    }
}
