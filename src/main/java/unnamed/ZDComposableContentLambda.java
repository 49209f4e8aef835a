/*
 * Provides two composable screen bodies behind one four-argument function that takes a content
 * scope, a navigation back-stack entry, a Composer and an Integer. Kind 0 remembers a controller,
 * a state initialised to null, an action and a callback. It then launches an effect with the
 * current data and status, and shows an overlay whose content is another remembered lambda. Kind 1
 * renders the screen payload, building table rows from the row and column keys when both are
 * non-empty; with no payload it emits an empty group. Remembered values are read and written in a
 * fixed order on every composition, and the Composer relies on that order to match each stored
 * slot.
 */
package unnamed;

import androidx.compose.runtime.Composer;
import androidx.navigation.NavBackStackEntry;
import androidx.compose.runtime.SnapshotStateKt;
import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function4;
import androidx.compose.runtime.MutableState;

public final class ZDComposableContentLambda implements Function4 {
    public final int kind;
    public final ScreenStateHolder stateHolder;
    public final DisplayOptions displayOptions;
    public final ActionHandler actionHandler;
    public final NavigationController controller;

    /**
     * This constructor takes the controller second and yields kind 0. The other takes
     * displayOptions second and yields kind 1, so the argument order alone decides which body
     * runs.
     */
    public ZDComposableContentLambda(ScreenStateHolder stateHolder, NavigationController controller, ActionHandler actionHandler, DisplayOptions displayOptions) {
        kind = 0;
        this.stateHolder = stateHolder;
        this.controller = controller;
        this.actionHandler = actionHandler;
        this.displayOptions = displayOptions;
    }

    public ZDComposableContentLambda(ScreenStateHolder stateHolder, DisplayOptions displayOptions, ActionHandler actionHandler, NavigationController controller) {
        kind = 1;
        this.stateHolder = stateHolder;
        this.displayOptions = displayOptions;
        this.actionHandler = actionHandler;
        this.controller = controller;
    }

    @Override
    public final Object invoke(Object o, Object o1, Object o2, Object o3) {
        int kind = this.kind;
        Unit unit = Unit.INSTANCE;
        EmptyMarker empty = ComposerSentinels.EMPTY;
        ArrayList list = null;
        NavigationController controller = this.controller;
        switch (kind) {
            case 0:
                {
                    ContentScope contentScope = (ContentScope) o;
                    NavBackStackEntry nodeHolder = (NavBackStackEntry) o1;
                    Composer composer = (Composer) o2;
                    ((Integer) o3).getClass();
                    contentScope.getClass();
                    nodeHolder.getClass();
                    NavigationController rememberedController = SharedUtils.rememberController(new RouteNavigator[0], composer);
                    ComposerRecorder recorder = (ComposerRecorder) composer;
                    Object rememberedState = recorder.rememberedValue();
                    // rememberedValue returns the EMPTY sentinel on the first composition, so the
                    // state is created once and reused on every later pass.
                    if (rememberedState == empty) {
                        rememberedState = SnapshotStateKt.mutableStateOf(null, SnapshotStateKt.structuralEqualityPolicy());
                        recorder.updateRememberedValue(rememberedState);
                    }
                    MutableState valueState = (MutableState) rememberedState;
                    ScreenStateHolder stateHolder = this.stateHolder;
                    // The non-short-circuit OR makes both changed() calls run every time, so each
                    // records its value even when the first already reports a change.
                    boolean changed = recorder.changed(stateHolder) | recorder.changed(controller);
                    Object rememberedAction = recorder.rememberedValue();
                    if (changed || rememberedAction == empty) {
                        // The action is rebuilt whenever the state holder or this.controller
                        // differs from the last composition. Otherwise the stored instance is
                        // reused, which keeps its identity stable for the changedInstance check
                        // below.
                        rememberedAction = new StateControllerAction(stateHolder, controller);
                        recorder.updateRememberedValue(rememberedAction);
                    }
                    Function0 function = (Function0) rememberedAction;
                    ScreenData data = stateHolder.currentData();
                    ScreenStatus status = (ScreenStatus) stateHolder.uiState.getValue();
                    // This check uses the controller remembered above, not this.controller. The
                    // effect is rebuilt when either that controller or the state holder changes.
                    boolean changed1 = recorder.changed(stateHolder) | recorder.changed(rememberedController);
                    Object rememberedEffect = recorder.rememberedValue();
                    if (changed1 || rememberedEffect == empty) {
                        rememberedEffect = new StateSyncEffect(stateHolder, rememberedController, null, 1);
                        recorder.updateRememberedValue(rememberedEffect);
                    }
                    Effects.launchedEffect(data, status, (Function2) rememberedEffect, recorder);
                    boolean changed2 = recorder.changed(rememberedController) | recorder.changedInstance(function);
                    Object rememberedCallback = recorder.rememberedValue();
                    if (changed2 || rememberedCallback == empty) {
                        // changedInstance compares the action by identity. The callback is
                        // therefore rebuilt only when a new action object was created or the
                        // remembered controller changed.
                        rememberedCallback = new IndexedCallback(29, rememberedController, function);
                        recorder.updateRememberedValue(rememberedCallback);
                    }
                    // The overlay content is a remembered lambda that receives the remembered
                    // controller, the state holder, the action, the action handler, the display
                    // options and the state created above.
                    OverlayHost.show(null, false, (Function0) rememberedCallback, ComposableLambdas.rememberLambda(1677241876, new ContentLambda(rememberedController, stateHolder, function, this.actionHandler, displayOptions, valueState, 0), recorder),
                            recorder, 3072, 3);
                    return unit;
                }
            default:
                {
                    ContentScope contentScope = (ContentScope) o;
                    NavBackStackEntry nodeHolder = (NavBackStackEntry) o1;
                    Composer composer = (Composer) o2;
                    ((Integer) o3).getClass();
                    contentScope.getClass();
                    nodeHolder.getClass();
                    ScreenStateHolder stateHolder = this.stateHolder;
                    ScreenData data = stateHolder.currentData();
                    ScreenPayload payload;
                    if (data != null) {
                        payload = data.payload;
                    } else {
                        payload = null;
                    }
                    // A missing data object and a data object without a payload both take the
                    // empty branch.
                    if (payload == null) {
                        ComposerRecorder recorder = (ComposerRecorder) composer;
                        // The two branches open replace groups with different keys and both close
                        // them. Switching between payload and no payload therefore replaces the
                        // group's content instead of reusing slots from the other branch.
                        recorder.startReplaceGroup(105674025);
                        recorder.endGroup(false);
                    } else {
                        ComposerRecorder recorder = (ComposerRecorder) composer;
                        recorder.startReplaceGroup(105674026);
                        ScreenData data1 = stateHolder.currentData();
                        TableRows tableRows;
                        if (data1 != null) {
                            boolean enabled = displayOptions.enabled;
                            List rowKeys = data1.rowKeys;
                            // Empty key lists become null, so rows are built only when data exists
                            // and both the row and column keys are non-empty. Otherwise tableRows
                            // stays null.
                            if (((Collection) rowKeys).isEmpty()) {
                                rowKeys = null;
                            }
                            if (rowKeys != null) {
                                List columnKeys = data1.columnKeys;
                                if (((Collection) columnKeys).isEmpty()) {
                                    columnKeys = null;
                                }
                                if (columnKeys != null) {
                                    // The sizing pair depends only on displayOptions.enabled. Its
                                    // two parts are passed to buildRows along with the row mapper.
                                    SizingPair sizing = Layouts.sizingFor(enabled);
                                    ArrayList rows = ListBuilders.buildRows(rowKeys, new RowMapper(rowKeys, columnKeys, sizing, 6), sizing.first, sizing.second);
                                    tableRows = new TableRows(rows);
                                } else {
                                    tableRows = null;
                                }
                            } else {
                                tableRows = null;
                            }
                        } else {
                            tableRows = null;
                        }
                        ScreenData data2 = stateHolder.currentData();
                        // items is null when there is no data. list is never assigned, so it only
                        // supplies that null.
                        ArrayList items = data2 != null ? data2.items : list;
                        // The controller action is remembered and recreated only when the
                        // controller changes.
                        boolean changed = recorder.changed(controller);
                        Object rememberedAction = recorder.rememberedValue();
                        if (changed || rememberedAction == empty) {
                            rememberedAction = new ControllerAction(controller, 3);
                            recorder.updateRememberedValue(rememberedAction);
                        }
                        Function0 function = (Function0) rememberedAction;
                        ContentViews.render(payload, tableRows, items, this.actionHandler, null, function, recorder, 0);
                        recorder.endGroup(false);
                    }
                    return unit;
                }
        }
    }
}
