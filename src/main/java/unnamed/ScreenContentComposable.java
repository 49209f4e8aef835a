/*
 * A two-argument composable body whose behaviour is set by which constructor built it. The kind-0
 * constructor stores a window, screen state, callbacks and several State holders. For kind 0,
 * invoke keeps a status-bar color effect in step with the theme color and hands two bar lambdas
 * plus a content lambda to ComposeNodeSetters.setContent. The kind-1 constructor stores a report's
 * menu inputs, and invoke forwards them all to renderMoreMenu. The generic first to eighth fields
 * hold different types per kind, so each branch casts them back in the order its constructor
 * stored them.
 */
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

public final class ScreenContentComposable implements Function2 {
    /**
     * 0 for the window-based screen and 1 for the report menu. Only the two constructors set it,
     * and invoke runs the report branch for any value other than 0.
     */
    public final int kind;
    /**
     * stateOne to stateFour hold MutableStates in both kinds. In kind 0 the first two go to the
     * second bar lambda and all four go to the screen content. In kind 1 all four go to
     * renderMoreMenu.
     */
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
                // Mask example: command 2 gives 2 & 3 = 2, so shouldRun is false and the group may
                // skip. 3 gives 3 and 0 gives 0, so shouldRun is true.
                boolean shouldRun = (command & 3) != 2;
                int forceFlag = command & 1;
                Composer composerImpl = (Composer) composer;
                boolean executing = composerImpl.shouldExecute(shouldRun, forceFlag);
                Unit unit = Unit.INSTANCE;
                if (executing) {
                    CompositionKey localColorScheme = ThemeHolder.LocalColorScheme;
                    // The theme color is read once here to key the status-bar updater and read
                    // again below for setContent.
                    long roleColor = ((SchemeValue) composerImpl.consume(localColorScheme)).value;
                    boolean zChanged = composerImpl.changedInstance(window) | composerImpl.changed(roleColor);
                    Object remembered = composerImpl.rememberedValue();
                    // Recreate the status bar updater only when the window or color changed
                    if (zChanged || remembered == androidx.compose.runtime.Composer.Companion.getEmpty()) {
                        remembered = new StatusBarColorUpdater(window, roleColor, null);
                        composerImpl.updateRememberedValue(remembered);
                    }
                    // The effect key is the constant Unit, so the updater object remembered above
                    // is what carries changes of window or color.
                    EffectHelper.runEffect(composerImpl, unit, (Function2) remembered);
                    long roleColor2 = ((SchemeValue) composerImpl.consume(localColorScheme)).value;
                    // The arguments are two lambdas built from ActionButtonsSection with 19 and
                    // 20, the theme color, and a three-argument lambda that calls the static
                    // screen-content method below. The 19 lambda gets the state, the callback, the
                    // items and the first State. The 20 lambda gets the second State, stateOne,
                    // stateTwo and the state. The trailing integers pass to setContent unchanged.
                    ComposeNodeSetters.setContent(null,
                            ComposableLambdas.rememberUpdatedLambda(1929804918, new ActionButtonsSection(askZiaState, function0, this.items, firstValue, 19), composerImpl),
                            ComposableLambdas.rememberUpdatedLambda(-1771673707, new ActionButtonsSection(secondValue, this.stateOne, this.stateTwo, askZiaState, 20), composerImpl),
                            null, null, 0, roleColor2, 0L, null,
                            ComposableLambdas.rememberUpdatedLambda(693824011, (kotlin.jvm.functions.Function3) (param, composerArg, changedArg) ->
                                    askZiaScreenContent(askZiaState, thirdValue, viewProvider, this.stateOne, this.stateTwo, this.stateThree, this.stateFour, lastState, param, composerArg, changedArg), composerImpl),
                            composerImpl, 805306800, 441);
                } else {
                    // Skipping keeps the composer's group positions aligned when nothing needs
                    // recomposition.
                    composerImpl.skipToGroupEnd();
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
                // The report branch does no skipping of its own. The Composer and change mask go
                // straight to renderMoreMenu along with every stored field.
                return ZDReportScreenKt.renderMoreMenu(this.items, chartMeta, function1, str, function12, function13, str2, str3, this.stateOne, this.stateTwo, this.stateThree, this.stateFour, bridge, composer, changed);
            }
        }
    }

    // The Ask Zia screen's content (R8's ComposeContentLambda2 variant 1), as kind 0 sets it.
    static Object askZiaScreenContent(AskZiaState askZiaState, State messages, AskZiaViewProvider viewProvider, MutableState firstOffset,
            MutableState secondOffset, MutableState flagState, MutableState toggleState, MutableState selectionState,
            Object param, Object composerArg, Object changedArg) {
        Object empty = Composer.Companion.getEmpty();
        SizeMetrics scope = (SizeMetrics) param;
        Composer composer = (Composer) composerArg;
        int changed = (Integer) changedArg;
        // When bits 1 and 2 are both clear, the scope is compared now and the result recorded as 4
        // if changed or 2 if unchanged. For example, 0 with an unchanged scope becomes 2.
        if ((changed & 6) == 0) {
           changed |= ((Composer) composer).changed(scope) ? 4 : 2;
        }

        // Worked mask: 18 gives 18 & 0x13 = 18 and allows skipping. 20 gives 16, so the body runs.
        boolean parametersChanged = (changed & 0x13) != 18;
        Composer composerImpl = (Composer) composer;
        if (composerImpl.shouldExecute(parametersChanged, changed & 1)) {
           List messageList = (List) messages.getValue();
           // The message effect object is rebuilt only when the state instance or the messages
           // State changes. It is then launched keyed on the current list value.
           boolean effectInvalid = composerImpl.changedInstance(askZiaState) | composerImpl.changed(messages);
           Object effect = composerImpl.rememberedValue();
           if (effectInvalid || effect == empty) {
              effect = new ProxyCoroutine(askZiaState, messages, null, 15);
              composerImpl.updateRememberedValue(effect);
           }

           Effects.launchedEffect(composerImpl, messageList, (Function2) effect);
           float firstOffsetValue = ((Number) firstOffset.getValue()).floatValue();
           float secondOffsetValue = ((Number) secondOffset.getValue()).floatValue();
           // Moves the scope's change bits up by three and keeps only 0x70, so 2 becomes 16, 4
           // becomes 32 and 6 becomes 48.
           int scopeFlags = changed << 3 & 0x70;
           AskZiaScreen.renderHeader(askZiaState, scope, viewProvider, firstOffsetValue, secondOffsetValue, composerImpl, scopeFlags);
           AskZiaScreen.renderFilters(askZiaState, scope, composerImpl, scopeFlags);
           AskZiaScreen.renderContent(askZiaState, scope, viewProvider, composerImpl, scopeFlags);
           // renderLoading, renderBar and renderFooter do not take the scope, so they get a 0 mask
           // instead of scopeFlags.
           AskZiaScreen.renderLoading(askZiaState, viewProvider, composerImpl, 0);
           AskZiaScreen.renderSidebar(askZiaState, scope, composerImpl, scopeFlags);
           AskZiaScreen.renderOverlay(askZiaState, scope, viewProvider, composerImpl, scopeFlags);
           AskZiaScreen.renderDialogs(askZiaState, scope, composerImpl, scopeFlags);
           AskZiaScreen.renderBar(askZiaState, composerImpl, 0);
           InlineChatInsightsData insights = (InlineChatInsightsData) askZiaState.inlineInsights.getValue();
           boolean actionsInvalid = composerImpl.changedInstance(askZiaState);
           Object actions = composerImpl.rememberedValue();
           if (actionsInvalid || actions == empty) {
              // The dismiss action sets selectedItem to null. It is remembered until the state
              // instance changes.
              actions = (Function0) () -> { askZiaState.selectedItem.setValue(null); return Unit.INSTANCE; };
              composerImpl.updateRememberedValue(actions);
           }

           AskZiaScreen.renderErrors(insights, scope, (Function0) actions, composerImpl, scopeFlags);
           boolean flagValue = (Boolean) flagState.getValue();
           boolean toggleValue = (Boolean) toggleState.getValue();
           long selection = ((DateSelection) selectionState.getValue()).value;
           Object toggleAction = composerImpl.rememberedValue();
           // This action is created once and never rebuilt, since it captures only toggleState and
           // just sets it to false.
           if (toggleAction == empty) {
              toggleAction = (Function0<Unit>) () -> { toggleState.setValue(Boolean.FALSE); return Unit.INSTANCE; };
              composerImpl.updateRememberedValue(toggleAction);
           }

           AskZiaScreen.renderEmptyState(flagValue, askZiaState, toggleValue, selection, (Function0) toggleAction, composerImpl, 24576);
           AskZiaScreen.renderFooter(askZiaState, composerImpl, 0);
        } else {
           composerImpl.skipToGroupEnd();
        }

        return Unit.INSTANCE;
    }

    public ScreenContentComposable(List list, ErrorMeta chartMeta, Function1 function1, String str, Function1 function12, Function1 function13, String str2, String str3, MutableState mutableState3, MutableState mutableState32, MutableState mutableState33, MutableState mutableState34, ZDReportPivotBridge zDReportPivotBridge) {
        // Report-menu constructor. The generic fields hold the chart meta, callbacks and strings,
        // and eighth holds the pivot bridge.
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

    public ScreenContentComposable(Window window, AskZiaState askZiaState, Function0 function0, List list, State valueState, State valueState2, MutableState mutableState3, MutableState mutableState32, MutableState mutableState33, AskZiaViewProvider askZiaViewProvider, MutableState mutableState34, MutableState mutableState35, MutableState mutableState36) {
        // Window-screen constructor. sixth, seventh and eighth receive two MutableStates and the
        // view provider, which invoke casts to State, MutableState and the provider.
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
