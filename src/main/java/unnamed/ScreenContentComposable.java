package unnamed;

import androidx.compose.runtime.Composer;

import androidx.compose.runtime.MutableState;

import android.view.Window;

import com.zoho.dashboards.zdfeature.reports.ui.ZDReportPivotBridge;
import com.zoho.dashboards.zdfeature.reports.ui.ZDReportScreenKt;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import androidx.compose.runtime.State;

/**
 * Two composables share the generic slots first to eighth, and kind decides how each slot is cast.
 * For example, sixth is read as a ValueState for kind 0 but as a String for kind 1.
 */
public final class ScreenContentComposable implements Function2 {
    public final int kind;
    public final MutableState stateTwo;
    public final Object third;
    public final Object fifth;
    public final Object second;
    public final Object fourth;
    public final Object first;
    public final Object eighth;
    public final List items;
    public final MutableState stateFour;
    public final MutableState stateOne;
    public final Object sixth;
    public final MutableState stateThree;
    public final Object seventh;

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        int i2 = this.kind;
        Object eighth = this.eighth;
        Object seventh = this.seventh;
        Object sixth = this.sixth;
        Object fifth = this.fifth;
        Object fourth = this.fourth;
        Object third = this.third;
        Object second = this.second;
        Object first = this.first;
        switch (i2) {
            case 0: {
                Window window = (Window) first;
                AskZiaState askZiaState = (AskZiaState) second;
                Function0 function0 = (Function0) third;
                State firstValue = (State) fourth;
                State secondValue = (State) fifth;
                State thirdValue = (State) sixth;
                AskZiaViewProvider viewProvider = (AskZiaViewProvider) eighth;
                MutableState lastState = (MutableState) seventh;
                Composer composer = (Composer) obj;
                int command = (Integer) obj2;
                // Only the pattern with bit 1 set and bit 0 clear may skip. Command 2 gives
                // shouldRun false, while 0, 1 and 3 give true.
                boolean shouldRun = (command & 3) != 2;
                int forceFlag = command & 1;
                Composer composerImpl = (Composer) composer;
                boolean executing = composerImpl.shouldExecute(shouldRun, forceFlag);
                Unit unit = Unit.INSTANCE;
                if (executing) {
                    CompositionKey localColorScheme = ThemeHolder.LocalColorScheme;
                    // The color is consumed before the remembered value is checked, so a scheme
                    // change forces a new updater.
                    long roleColor = ((SchemeValue) composerImpl.consume(localColorScheme)).value;
                    // Non-short-circuit | makes both change checks run on every pass, in the same
                    // order.
                    boolean zChanged = composerImpl.changedInstance(window) | composerImpl.changed(roleColor);
                    Object remembered = composerImpl.rememberedValue();
                    // Recreate the status bar updater only when the window or color changed
                    if (zChanged || remembered == androidx.compose.runtime.Composer.Companion.getEmpty()) {
                        remembered = new StatusBarColorUpdater(window, roleColor, null);
                        composerImpl.updateValue(remembered);
                    }
                    EffectHelper.runEffect(composerImpl, unit, (Function2) remembered);
                    // The scheme is consumed again to supply the color passed to setContent.
                    long roleColor2 = ((SchemeValue) composerImpl.consume(localColorScheme)).value;
                    ComposeNodeSetters.setContent(null,
                            ComposableLambdas.rememberUpdatedLambda(1929804918, new ActionButtonsSection(askZiaState, function0, this.items, firstValue, 19), composerImpl),
                            ComposableLambdas.rememberUpdatedLambda(-1771673707, new ActionButtonsSection(secondValue, this.stateOne, this.stateTwo, askZiaState, 20), composerImpl),
                            null, null, 0, roleColor2, 0L, null,
                            ComposableLambdas.rememberUpdatedLambda(693824011, (kotlin.jvm.functions.Function3) (param, composerArg, changedArg) -> {
                                // The Ask Zia screen's content (R8's ComposeContentLambda2 variant 1, as a plain lambda).
                                Object empty = androidx.compose.runtime.Composer.Companion.getEmpty();
                                SizeMetrics scope = (SizeMetrics) param;
                                Composer contentComposer = (Composer) composerArg;
                                int changed = (Integer) changedArg;
                                if ((changed & 6) == 0) {
                                    changed |= contentComposer.changed(scope) ? 4 : 2;
                                }
                                if (contentComposer.shouldExecute((changed & 0x13) != 18, changed & 1)) {
                                    List messageList = (List) thirdValue.getValue();
                                    boolean effectInvalid = contentComposer.changedInstance(askZiaState) | contentComposer.changed(thirdValue);
                                    Object effect = contentComposer.rememberedValue();
                                    if (effectInvalid || effect == empty) {
                                        effect = new ProxyCoroutine(askZiaState, thirdValue, null, 15);
                                        contentComposer.updateRememberedValue(effect);
                                    }
                                    Effects.launchedEffect(contentComposer, messageList, (Function2) effect);
                                    float firstOffsetValue = ((Number) this.stateOne.getValue()).floatValue();
                                    float secondOffsetValue = ((Number) this.stateTwo.getValue()).floatValue();
                                    int scopeFlags = changed << 3 & 0x70;
                                    AskZiaScreen.renderHeader(askZiaState, scope, viewProvider, firstOffsetValue, secondOffsetValue, contentComposer, scopeFlags);
                                    AskZiaScreen.renderFilters(askZiaState, scope, contentComposer, scopeFlags);
                                    AskZiaScreen.renderContent(askZiaState, scope, viewProvider, contentComposer, scopeFlags);
                                    AskZiaScreen.renderLoading(askZiaState, viewProvider, contentComposer, 0);
                                    AskZiaScreen.renderSidebar(askZiaState, scope, contentComposer, scopeFlags);
                                    AskZiaScreen.renderOverlay(askZiaState, scope, viewProvider, contentComposer, scopeFlags);
                                    AskZiaScreen.renderDialogs(askZiaState, scope, contentComposer, scopeFlags);
                                    AskZiaScreen.renderBar(askZiaState, contentComposer, 0);
                                    InlineChatInsightsData insights = (InlineChatInsightsData) askZiaState.inlineInsights.getValue();
                                    boolean actionsInvalid = contentComposer.changedInstance(askZiaState);
                                    Object actions = contentComposer.rememberedValue();
                                    if (actionsInvalid || actions == empty) {
                                        actions = (Function0) () -> { askZiaState.selectedItem.setValue(null); return Unit.INSTANCE; };
                                        contentComposer.updateRememberedValue(actions);
                                    }
                                    AskZiaScreen.renderErrors(insights, scope, (Function0) actions, contentComposer, scopeFlags);
                                    boolean flagValue = (Boolean) this.stateThree.getValue();
                                    boolean toggleValue = (Boolean) this.stateFour.getValue();
                                    long selection = ((DateSelection) lastState.getValue()).value;
                                    Object toggleAction = contentComposer.rememberedValue();
                                    if (toggleAction == empty) {
                                        toggleAction = (Function0<Unit>) () -> { this.stateFour.setValue(Boolean.FALSE); return Unit.INSTANCE; };
                                        contentComposer.updateRememberedValue(toggleAction);
                                    }
                                    AskZiaScreen.renderEmptyState(flagValue, askZiaState, toggleValue, selection, (Function0) toggleAction, contentComposer, 24576);
                                    AskZiaScreen.renderFooter(askZiaState, contentComposer, 0);
                                } else {
                                    contentComposer.skipToGroupEnd();
                                }
                                return Unit.INSTANCE;
                            }, composerImpl),
                            composerImpl, 805306800, 441);
                } else {
                    composerImpl.skipCurrentGroup();
                }
                return unit;
            }
            default: {
                ErrorMeta chartMeta = (ErrorMeta) first;
                Function1 function1 = (Function1) second;
                String str = (String) third;
                Function1 function12 = (Function1) fourth;
                Function1 function13 = (Function1) fifth;
                String str2 = (String) sixth;
                String str3 = (String) seventh;
                ZDReportPivotBridge bridge = (ZDReportPivotBridge) eighth;
                Composer composer = (Composer) obj;
                int changed = (Integer) obj2;
                // Kind 1 forwards every stored value, the list and the four states to
                // renderMoreMenu along with the composer and flags.
                return ZDReportScreenKt.renderMoreMenu(this.items, chartMeta, function1, str, function12, function13, str2, str3, this.stateOne, this.stateTwo, this.stateThree, this.stateFour, bridge, composer, changed);
            }
        }
    }

    /**
     * The kind 1 constructor stores its arguments in parameter order, with the bridge in eighth.
     */
    public ScreenContentComposable(List list, ErrorMeta chartMeta, Function1 function1, String str, Function1 function12, Function1 function13, String str2, String str3, MutableState mutableState3, MutableState mutableState32, MutableState mutableState33, MutableState mutableState34, ZDReportPivotBridge zDReportPivotBridge) {
        this.kind = 1;
        this.items = list;
        this.first = chartMeta;
        this.second = function1;
        this.third = str;
        this.fourth = function12;
        this.fifth = function13;
        this.sixth = str2;
        this.seventh = str3;
        this.stateOne = mutableState3;
        this.stateTwo = mutableState32;
        this.stateThree = mutableState33;
        this.stateFour = mutableState34;
        this.eighth = zDReportPivotBridge;
    }

    /**
     * The kind 0 constructor does not fill slots in parameter order. The third state goes to
     * sixth, the view provider to eighth and the last state to seventh, and invoke reads them back
     * from those same slots.
     */
    public ScreenContentComposable(Window window, AskZiaState askZiaState, Function0 function0, List list, State valueState, State valueState2, MutableState mutableState3, MutableState mutableState32, MutableState mutableState33, AskZiaViewProvider askZiaViewProvider, MutableState mutableState34, MutableState mutableState35, MutableState mutableState36) {
        this.kind = 0;
        this.first = window;
        this.second = askZiaState;
        this.third = function0;
        this.items = list;
        this.fourth = valueState;
        this.fifth = valueState2;
        this.stateOne = mutableState3;
        this.stateTwo = mutableState32;
        this.sixth = mutableState33;
        this.eighth = askZiaViewProvider;
        this.stateThree = mutableState34;
        this.stateFour = mutableState35;
        this.seventh = mutableState36;
    }
}
