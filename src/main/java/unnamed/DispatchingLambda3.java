/*
 * Implements one Function3 whose body is picked by caseIndex, which is fixed at construction, with
 * four captured values held in arg1 to arg4. invoke casts those captures and its three call
 * arguments to the types each case expects. It then either hands off to a named content function
 * or runs the body inline against the Composer passed as the second argument. The inline bodies
 * share one pattern: read remembered slots, rebuild a value only when a key changed or the slot is
 * empty, and open and close replace or node groups in matched pairs. Most inline bodies return
 * Unit, while case 7 returns a modifier and the delegating cases return whatever their callee
 * returns.
 */
package unnamed;

import com.zoho.zdcore.zdcommon.libs.ZDColor;
import android.content.Context;
import android.os.Build;
import android.view.View;

import androidx.compose.ui.platform.AndroidCompositionLocals_androidKt;

import com.zoho.dashboards.comments.CommentNavHostKt;
import com.zoho.dashboards.comments.CommentNavHostKt$CommentNavHost$commentActions$1;
import com.zoho.dashboards.comments.CommentsViewPresenter;
import com.zoho.dashboards.comments.views.CommentsListKt;
import com.zoho.dashboards.comments.views.CommentsViewState;
import com.zoho.dashboards.common.ErrorType;
import com.zoho.dashboards.common.FilterAPI;
import com.zoho.dashboards.common.ZDBottomSheetState;
import com.zoho.dashboards.components.ZDBottomSheetKt;
import com.zoho.dashboards.dataModals.Filter;
import com.zoho.dashboards.reportView.viewHandlers.table.ZDShowHideSelectionViewKt;
import com.zoho.dashboards.zdapp.whatsnew.ZDWhatsNewRelease;
import com.zoho.dashboards.zdapp.whatsnew.ZDWhatsNewScreenKt;
import com.zoho.dashboards.zdfeature.askzia.ZDAskZiaActionEntriesKt;
import com.zoho.dashboards.zdfeature.askzia.ZDAskZiaActiveVisualOverlay;
import com.zoho.dashboards.zdfeature.askzia.ZDAskZiaMarkdownRendererKt;
import com.zoho.dashboards.zdfeature.home.ui.ZDHomeComponentsKt;
import com.zoho.dashboards.zdfeature.home.workspace.folder.ZDFolderOpsSheet;
import com.zoho.dashboards.zdfeature.home.workspace.ui.ZDWorkspaceScreenKt;
import com.zoho.dashboards.zdfeature.reports.components.ZDColorPickerKt;
import com.zoho.dashboards.zdfeature.reports.pivot.ZDPivotViewKt;
import com.zoho.dashboards.zdfeature.reports.table.ZDPivotCellActions;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;

import org.json.JSONObject;
import androidx.compose.runtime.State;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.MutableState;
import androidx.compose.foundation.lazy.LazyItemScope;
import androidx.compose.foundation.layout.RowMeasurePolicy;

/**
 * Shared three-argument lambda; the case index chosen at construction selects which body runs.
 */
public final class DispatchingLambda3
implements Function3 {
    /**
     * Selects the branch of invoke. Any value outside 0 to 20 falls to the default branch, which
     * renders the rename sheet content.
     */
    public final int caseIndex;
    /**
     * Captured values that invoke casts per case. A set of captures built for one index is only
     * meaningful to that index's branch.
     */
    public final Object arg1;
    public final Object arg2;
    public final Object arg3;
    public final Object arg4;

    /**
     * Generic constructor in which second is stored in arg3 and third in arg2. Callers therefore
     * pass captures in the order the cases read them: arg1, arg3, arg2, arg4.
     */
    public DispatchingLambda3(Object first, Object second, Object third, Object fourth, int index) {
        this.caseIndex = index;
        this.arg1 = first;
        this.arg3 = second;
        this.arg2 = third;
        this.arg4 = fourth;
    }

    /**
     * Fixes index 4, putting the loadable source in arg2 and the modifier in arg3, which is where
     * case 4 reads them.
     */
    public DispatchingLambda3(DatabasePathProvider databasePathProvider, LoadableSource loadableSource, Modifier2 composeLambdaDispatcher2, ShadowSupplier shadowSupplier) {
        this.caseIndex = 4;
        this.arg1 = databasePathProvider;
        this.arg2 = loadableSource;
        this.arg3 = composeLambdaDispatcher2;
        this.arg4 = shadowSupplier;
    }

    /**
     * Fixes index 3. Case 3 reads the label provider from arg1, the trailing content from arg2 and
     * the click handler from arg4.
     */
    public DispatchingLambda3(Function2 function2, ScopedBinding scopedBinding, Function3 function3, Function0 function0) {
        this.caseIndex = 3;
        this.arg1 = function2;
        this.arg3 = scopedBinding;
        this.arg2 = function3;
        this.arg4 = function0;
    }

    /**
     * Fixes index 8 and stores the three states in reverse, with firstState in arg4 and thirdState
     * in arg2. Case 8 reads them back the same way, so AlertContent receives them in constructor
     * order.
     */
    public DispatchingLambda3(AlertState alertState, MutableState firstState, MutableState secondState, MutableState thirdState) {
        this.caseIndex = 8;
        this.arg1 = alertState;
        this.arg4 = firstState;
        this.arg3 = secondState;
        this.arg2 = thirdState;
    }

    @Override
    public final Object invoke(Object first, Object second, Object third) {
        int caseIndex = this.caseIndex;
        // baseModifier starts as the empty modifier. Case 7 returns it unchanged when its
        // conditions fail, and case 8 builds its layout on it.
        Modifier2 baseModifier = NoOpModifier.EMPTY;
        // Sentinel returned by rememberedValue for a slot never written. Each remember step
        // compares against it to decide whether to build the value the first time.
        Object empty = androidx.compose.runtime.Composer.Companion.getEmpty();
        Unit unit = Unit.INSTANCE;
        boolean falseValue = false;
        Object arg4 = this.arg4;
        Object arg2 = this.arg2;
        Object arg3 = this.arg3;
        Object arg1 = this.arg1;
        switch (caseIndex) {
            case 0:
                {
                    // Lazy-layout body. arg1 is an optional prefetch state, arg3 the caller's
                    // modifier, arg2 the measure policy source, arg4 the state supplying items,
                    // and the call's first argument the state holder.
                    PrefetchStateHolder prefetchState = (PrefetchStateHolder) arg1;
                    Modifier2 modifier = (Modifier2) arg3;
                    TransitionResolver measurePolicy = (TransitionResolver) arg2;
                    MutableState itemProviderState = (MutableState) arg4;
                    KeyMapperInfo stateHolder = (KeyMapperInfo) first;
                    Composer composer = (Composer) second;
                    ComposerCore core = (ComposerCore) composer;
                    // Remembered with no keys, so later passes reuse the same PrefetchKeyState
                    // even if stateHolder changes. Remembered slots are read back in call order,
                    // so the sequence of rememberedValue calls in this body must stay the same on
                    // every pass.
                    Object remembered = core.rememberedValue();
                    if (remembered == empty) {
                        remembered = new PrefetchKeyState(stateHolder, new StateWriter(itemProviderState, 13));
                        core.updateRememberedValue(remembered);
                    }
                    PrefetchKeyState contentFactory = (PrefetchKeyState) remembered;
                    // Also keyed on nothing. The call object wraps the content factory from the
                    // previous slot, so these two remember steps must keep this order.
                    Object rememberedCall = core.rememberedValue();
                    if (rememberedCall == empty) {
                        rememberedCall = new PrefetchCall(new ItemReusePolicy(contentFactory));
                        core.updateRememberedValue(rememberedCall);
                    }
                    PrefetchCall layoutState = (PrefetchCall) rememberedCall;
                    // With a prefetch state, opens a group that picks an executor and registers a
                    // disposable effect. Without one, it opens an empty group under a different
                    // key, so the slot layouts of the two branches never mix.
                    if (prefetchState != null) {
                        core.startReplaceGroup(1743490539);
                        core.startReplaceGroup(887527095);
                        String fingerprint = Build.FINGERPRINT;
                        PrefetchExecutor executor;
                        // Under Robolectric no view-backed scheduler is used
                        if (fingerprint != null && fingerprint.equals("robolectric")) {
                            core.startReplaceGroup(1345548711);
                            Object rememberedExecutor = core.rememberedValue();
                            if (rememberedExecutor == empty) {
                                rememberedExecutor = new NoOpScheduler();
                                core.updateRememberedValue(rememberedExecutor);
                            }
                            executor = (NoOpScheduler) rememberedExecutor;
                            core.endGroup(false);
                        } else {
                            core.startReplaceGroup(1345729441);
                            // Reuses the executor cached as a tag on the current View, so layouts
                            // on that view share one. A tag of another type counts as absent and
                            // is overwritten with a new PrefetchQueue. The lookup reruns whenever
                            // the View instance changes.
                            View view = (View) core.consume(AndroidCompositionLocals_androidKt.LocalView);
                            boolean viewChanged = core.changed(view);
                            Object rememberedExecutor = core.rememberedValue();
                            if (viewChanged || rememberedExecutor == empty) {
                                Object tag = view.getTag(com.zoho.zadashboards.R.id.compose_prefetch_scheduler);
                                if (tag instanceof PrefetchExecutor) {
                                    rememberedExecutor = (PrefetchExecutor) tag;
                                } else {
                                    rememberedExecutor = null;
                                }
                                if (rememberedExecutor == null) {
                                    rememberedExecutor = new PrefetchQueue(view);
                                    view.setTag(com.zoho.zadashboards.R.id.compose_prefetch_scheduler, rememberedExecutor);
                                }
                                core.updateRememberedValue(rememberedExecutor);
                            }
                            executor = (PrefetchExecutor) rememberedExecutor;
                            core.endGroup(false);
                        }
                        core.endGroup(false);
                        // The effect is keyed on all four values. The prefetch state is compared
                        // by equality and the others by instance. The checks are combined with |
                        // rather than ||, so every check runs and records its key on each pass.
                        Object[] keys = {prefetchState, contentFactory, layoutState, executor};
                        boolean keysChanged = core.changed(prefetchState) | core.changedInstance(contentFactory) | core.changedInstance(layoutState) | core.changedInstance(executor);
                        Object rememberedEffect = core.rememberedValue();
                        if (keysChanged || rememberedEffect == empty) {
                            // BlockRunner case 7: the prefetcher's request is set while the effect is active and
                            // cleared by the ClearCallback it returns.
                            final Object fPrefetch = prefetchState, fContent = contentFactory, fLayout = layoutState, fExecutor = executor;
                            Function1<Object, Object> runner = scope -> {
                                PrefetchScheduler a = (PrefetchScheduler) fPrefetch;
                                a.activeRequest = new PayloadWrapper((PrefetchItem) fContent, (PrefetchInfo) fLayout, (ResultCallback) fExecutor);
                                return new ClearCallback(a, 8);
                            };
                            core.updateRememberedValue(runner);
                            rememberedEffect = runner;
                        }
                        // Registers the runner with the four keys. A changed key also rebuilt the
                        // runner above, so the effect that runs captures the current factory, call
                        // and executor.
                        EffectHelper.disposableEffect(keys, (Function1) rememberedEffect, core);
                        core.endGroup(false);
                    } else {
                        core.startReplaceGroup(1744076749);
                        core.endGroup(false);
                    }
                    int prefetchMarker = PrefetchConstants.VALUE;
                    // When prefetching is on, the caller's modifier is extended with a
                    // PrefetchKeyModifier. A null result from then leaves the original modifier in
                    // place.
                    if (prefetchState != null) {
                        Modifier2 withPrefetch = modifier.then(new PrefetchKeyModifier(prefetchState));
                        if (withPrefetch != null) {
                            modifier = withPrefetch;
                        }
                    }
                    // The measure function is rebuilt whenever the content factory or measure
                    // policy changes, and subcomposeLayout then composes into layoutState with it.
                    boolean policyChanged = core.changed(contentFactory) | core.changed(measurePolicy);
                    Object rememberedPolicy = core.rememberedValue();
                    if (policyChanged || rememberedPolicy == empty) {
                        rememberedPolicy = new SwitchedFunction2(11, contentFactory, measurePolicy);
                        core.updateRememberedValue(rememberedPolicy);
                    }
                    InternalUtils.subcomposeLayout(layoutState, modifier, (Function2) rememberedPolicy, core, 8);
                    return unit;
                }
            case 1:
                // Hands off, passing the captures in arg1, arg3, arg2, arg4 order followed by the
                // three call arguments. Every delegating case below uses the same capture order.
                return CommentNavHostKt.commentNavHostContent((CommentsViewPresenter) arg1,
                        (CommentNavHostKt$CommentNavHost$commentActions$1) arg3, (ViewStateHolder) arg2, (androidx.fragment.app.t) arg4,
                        (Boolean) first, (Composer) second, (Integer) third);
            case 2:
                return CommentsListKt.commentsListContent((CommentsViewState) arg1, (ScopeHandle) arg3, (CommentsListState) arg2, (MutableState) arg4, (ContainerScope) first, (Composer) second,
                        (Integer) third);
            case 3:
                {
                    int notChangedFlag = 2;
                    // Renders a labelled row whose label text comes from invoking the label
                    // provider as a composable with the current composer and flags 0.
                    Function2 labelProvider = (Function2) arg1;
                    Function3 trailingContent = (Function3) arg2;
                    Function0 onClick = (Function0) arg4;
                    ValueHolder value = (ValueHolder) first;
                    Composer composer = (Composer) second;
                    int flags = (Integer) third;
                    // When the caller has not said whether value changed (mask 6 clear), the bits
                    // are filled in here: 4 if it changed, 2 if not.
                    if ((flags & 6) == 0) {
                        flags |= ((ComposerCore) composer).changed(value) ? 4 : notChangedFlag;
                    }
                    // Skip rule example: flags 16 with an unchanged value becomes 18, and 18 &
                    // 0x13 is 18, so shouldRender is false and the group is skipped unless bit 0
                    // forces execution. Flags 20 (changed) gives 20 & 0x13 = 16, so the row
                    // renders.
                    boolean shouldRender = (flags & 0x13) != 18;
                    int forceFlag = flags & 1;
                    ComposerCore core = (ComposerCore) composer;
                    if (core.shouldExecute(forceFlag, shouldRender)) {
                        String label = (String) labelProvider.invoke(core, 0);
                        // A blank label is rejected through Requirements.illegalArgument before
                        // anything is drawn.
                        if (StringChecks.isBlank(label)) {
                            Requirements.illegalArgument("Label must not be blank");
                        }
                        ComposableLambda2 labelRow = ColorUtils.fixedSpecA;
                        Boolean enabled = Boolean.TRUE;
                        // Shifts the value's change bits (mask 0xe) up nine places into bits 10 to
                        // 12 of the row's flags. For example, flags 4 gives 4 << 9 = 0x800, and
                        // flags 2 gives 0x400.
                        Integer rowFlags = flags << 9 & 0x1c00;
                        labelRow.render(NoOpModifier.EMPTY, label, enabled, value, trailingContent, onClick, core, rowFlags);
                    } else {
                        core.skipToGroupEnd();
                    }
                    return unit;
                }
            case 4:
                {
                    DatabasePathProvider provider = (DatabasePathProvider) arg1;
                    LoadableSource source = (LoadableSource) arg2;
                    Modifier2 modifier = (Modifier2) arg3;
                    ShadowSupplier shadowSupplier = (ShadowSupplier) arg4;
                    ContainerScope scope = (ContainerScope) first;
                    Composer composer = (Composer) second;
                    ((LoadableSourceWrapper) (LoadableSource) provider.source).host.current()
                            .content(((LoadableSourceWrapper) source).key.toString(), InternalUtils.composableLambda(964932639, new SourceContent(modifier, shadowSupplier, provider, scope), composer), composer, 48);
                    return unit;
                }
            case 5:
                // Status variant. It forwards the response JSON, the second call argument uncast,
                // and the error type, together with the Function2 callback held in arg4.
                return FilterAPI.handleFilterValueResponseWithStatus((Integer) arg1, (FilterAPI) arg3, (Filter) arg2, (Function2) arg4, (JSONObject) first, second,
                        (ErrorType) third);
            case 6:
                // Like case 5, but the callback in arg4 is a Function1 and the handler without
                // status is called.
                return FilterAPI.handleFilterValueResponse((Integer) arg1, (FilterAPI) arg3, (Filter) arg2, (Function1) arg4, (JSONObject) first, second,
                        (ErrorType) third);
            case 7:
                {
                    // Builds and returns a modifier rather than Unit. The call's first argument is
                    // the incoming modifier, and the whole body sits inside one replace group that
                    // is closed just before returning.
                    BrushSpec brush = (BrushSpec) arg1;
                    AnimationController controller = (AnimationController) arg3;
                    EditValue editValue = (EditValue) arg2;
                    IntMapper mapper = (IntMapper) arg4;
                    Modifier2 modifier = (Modifier2) first;
                    Composer composer = (Composer) second;
                    ComposerCore core = (ComposerCore) composer;
                    core.startReplaceGroup(-84507373);
                    // The state object is rebuilt whenever the local flag flips, so it starts from
                    // the flag's current value.
                    boolean flag = (Boolean) core.consume(CompositionLocals.localFlag);
                    boolean flagChanged = core.changedBoolean(flag);
                    Object rememberedState = core.rememberedValue();
                    if (flagChanged || rememberedState == empty) {
                        rememberedState = new ThemeBooleanState(flag);
                        core.updateRememberedValue(rememberedState);
                    }
                    ThemeBooleanState state = (ThemeBooleanState) rememberedState;
                    // 16L marks an unspecified solid color
                    int hasColor = brush instanceof SolidBrushFactory && ((SolidBrushFactory) brush).color == 16L ? 0 : 1;
                    // The extra behaviour applies only when four conditions all hold: the window
                    // has focus, the controller is running, the selection is collapsed, and the
                    // brush has a color. Otherwise an empty group is opened and baseModifier,
                    // still the empty modifier, is returned.
                    if (((WindowInfo2) core.consume(CompositionLocals.localWindowInfo)).isWindowFocused() && controller.isRunning() && (SelectionRange.isCollapsed(editValue.selection) && hasColor != 0)) {
                        core.startReplaceGroup(-707487962);
                        AnnotatedTextSource text = editValue.text;
                        long selection = editValue.selection;
                        SelectionRange range = new SelectionRange(selection);
                        boolean stateChanged = core.changedInstance(state);
                        Object rememberedTask = core.rememberedValue();
                        if (stateChanged || rememberedTask == empty) {
                            rememberedTask = new BackgroundTaskLambda(state, null, 23);
                            core.updateRememberedValue(rememberedTask);
                        }
                        // The background task restarts whenever the text or selection range
                        // changes, and the task object is recreated when the state instance
                        // changes.
                        EffectHelper.launchedEffect(text, range, (Function2) rememberedTask, core);
                        // The modifier action is rebuilt when any of its five inputs changes. All
                        // five checks run because | does not short-circuit.
                        boolean actionChanged = core.changedInstance(state) | core.changedInstance(mapper) | core.changed(editValue) | core.changedInstance(controller) | core.changed(brush);
                        Object rememberedAction = core.rememberedValue();
                        if (actionChanged || rememberedAction == empty) {
                            ToggleClickAction action = new ToggleClickAction(state, mapper, editValue, controller, brush, 9);
                            core.updateRememberedValue(action);
                            rememberedAction = action;
                        }
                        // The remembered action extends the incoming modifier, and that result
                        // becomes the return value.
                        baseModifier = ComposeViewHelpers.modify(modifier, (Function1) rememberedAction);
                        core.endGroup(false);
                    } else {
                        core.startReplaceGroup(-705473241);
                        core.endGroup(false);
                    }
                    core.endGroup(false);
                    return baseModifier;
                }
            case 8:
                {
                    AlertState alertState = (AlertState) arg1;
                    MutableState firstState = (MutableState) arg4;
                    MutableState secondState = (MutableState) arg3;
                    MutableState thirdState = (MutableState) arg2;
                    Composer composer = (Composer) second;
                    // Built from the empty base rather than a passed modifier: a 328 by 460 size,
                    // full width, heightIn with 0 and 40, and the tag zd_alert_indication for
                    // tests.
                    Modifier2 modifier = TestTags.testTag(ModifierExtensions.heightIn(ModifierExtensions.fillMaxWidth(ModifierExtensions.size(baseModifier, 328.0F, 460.0F), 1.0F), 0.0F, 40.0F, 1), "zd_alert_indication");
                    ComposerCore core = (ComposerCore) composer;
                    Object rememberedSemantics = core.rememberedValue();
                    // The semantics block has no keys, so it is created once for this slot and
                    // reused on every later pass.
                    if (rememberedSemantics == empty) {
                        rememberedSemantics = new DispatchFunction1(17);
                        core.updateRememberedValue(rememberedSemantics);
                    }
                    // Draws a surface with 8-unit rounded corners and the alert's background
                    // color. Its content lambda receives the alert state and the three states in
                    // constructor order.
                    AlertHost.surface(SemanticsHelper.semantics(modifier, false, (Function1) rememberedSemantics), CornerShapeFactory.rounded(8.0F), alertState.background, 0L, 0.0F, 0.0F, null,
                            InternalUtils.composableLambda(1288939749, new AlertContent(alertState, firstState, secondState, thirdState, 11), core), core, 12582912, 120);
                    return unit;
                }
            case 9:
                return ZDAskZiaActionEntriesKt.actionEntriesContent((ActionHandler) arg1, (ArrayList) arg3, (ArrayList) arg2, (Function1) arg4, (Resolver) first,
                        (Composer) second, (Integer) third);
            case 10:
                return ZDAskZiaMarkdownRendererKt.markdownRendererContent((FolderPickerState) arg1, (Function1) arg3, (Function1) arg2,
                        (ZDAskZiaActiveVisualOverlay) arg4, (Resolver) first, (Composer) second, (Integer) third);
            case 11:
                {
                    String title = (String) arg1;
                    Function0 onClick = (Function0) arg3;
                    SheetStateHolder sheetState = (SheetStateHolder) arg2;
                    ComposableLambda2 content = (ComposableLambda2) arg4;
                    Resolver resolver = (Resolver) first;
                    Composer composer = (Composer) second;
                    int flags = (Integer) third;
                    // Same change-bit fill as case 3, applied to the resolver passed as the first
                    // call argument.
                    if ((flags & 6) == 0) {
                        flags |= ((ComposerCore) composer).changed(resolver) ? 4 : 2;
                    }
                    boolean shouldRender = (flags & 0x13) != 18;
                    int forceFlag = flags & 1;
                    ComposerCore core = (ComposerCore) composer;
                    if (core.shouldExecute(forceFlag, shouldRender)) {
                        // Draws the title row first, then the caller's content with the resolver
                        // and only its change bits. For example, flags 7 passes 7 & 0xe = 6.
                        ListItems.titleRow(title, onClick, sheetState, core, 0);
                        content.invoke(resolver, core, Integer.valueOf(flags & 0xe));
                    } else {
                        core.skipToGroupEnd();
                    }
                    return unit;
                }
            case 12:
                return ZDBottomSheetKt.bottomSheetContent((ZDBottomSheetState) arg1, (Modifier2) arg3, (ContentHost) arg2, (Function2) arg4, (ContainerScope) first, (Composer) second,
                        (Integer) third);
            case 13:
                {
                    List chips = (List) arg1;
                    Number moreCount = (Integer) arg3;
                    ChipStyle chipStyle = (ChipStyle) arg2;
                    Function0 onMoreClick = (Function0) arg4;
                    Composer composer = (Composer) second;
                    int flags = (Integer) third;
                    // No change check is run on the first call argument, so only bits 0 and 4
                    // decide. Flags 16 skips unless forced, while flags 17 gives 17 & 0x11 = 17
                    // and renders.
                    boolean shouldRender = (flags & 0x11) != 16;
                    ComposerCore core = (ComposerCore) composer;
                    if (core.shouldExecute(flags & 1, shouldRender)) {
                        core.startReplaceGroup(1881231344);
                        // One chip per string in list order, inside its own group. An empty list
                        // draws no chips but still opens and closes the group.
                        for (String chip : (List<String>) chips) {
                            ZdComponents.chip(chip, chipStyle, core, 0);
                        }
                        core.endGroup(false);
                        // A null count opens an empty group and draws no more-chip. The two group
                        // keys differ by one, so each shape keeps its own slots.
                        if (moreCount == null) {
                            core.startReplaceGroup(-1811280858);
                        } else {
                            core.startReplaceGroup(-1811280857);
                            ZdComponents.moreChip(moreCount.intValue(), onMoreClick, chipStyle, core, 0);
                        }
                        core.endGroup(false);
                    } else {
                        core.skipToGroupEnd();
                    }
                    return unit;
                }
            case 14:
                return ZDColorPickerKt.colorPickerContent((Function1) arg1, (Function0) arg3, (Context) arg2, (MutableState) arg4, (RowScopeHandle) first, (Composer) second,
                        (Integer) third);
            case 15:
                return ZDHomeComponentsKt.homeComponentsContent((SearchRowsState) arg1, (List) arg3, (Function1) arg2, (Function0) arg4, (LazyItemScope) first, (Composer) second,
                        (Integer) third);
            case 16:
                {
                    // Builds a column of bar settings as layout nodes. Each node is started, then
                    // created or reused, then given its measure policy, locals and key hash, then
                    // its modifier, and finally closed with endGroup(true).
                    NodeSetter setModifier = NodeSetters.setModifier;
                    NodeSetter setCompositeKeyHash = NodeSetters.setCompositeKeyHash;
                    NodeSetter setLocalMap = NodeSetters.setLocalMap;
                    NodeSetter setMeasurePolicy = NodeSetters.setMeasurePolicy;
                    Context context = (Context) arg1;
                    DataBarConfig config = (DataBarConfig) arg3;
                    PivotVisualViewModel viewModel = (PivotVisualViewModel) arg2;
                    MutableState pickerVisible = (MutableState) arg4;
                    Composer composer = (Composer) second;
                    VerticalAlignment centerVertically = ComposeConstants.centerVertically;
                    // The outer column measures top to bottom with start alignment. Its key hash
                    // and current locals are captured before the node opens.
                    ColumnMeasurePolicy columnPolicy = ColumnLayout.measurePolicy(Arrangements.top, ComposeConstants.start, composer, 0);
                    ComposerCore core = (ComposerCore) composer;
                    int keyHash = Long.hashCode(core.compoundKeyHash);
                    AddAccountResultHost3 localMap = core.currentLocalMap();
                    NoOpModifier emptyModifier = NoOpModifier.EMPTY;
                    Modifier2 columnModifier = ModifierMaterializer.materialize(composer, emptyModifier);
                    ComposerCore node = (ComposerCore) composer;
                    node.startReusableNode();
                    boolean inserting = node.inserting;
                    NodeConstructor constructor = NodeFactories.constructor;
                    // A new node is created while the composer is inserting; otherwise the
                    // existing node at this position is reused.
                    if (inserting) {
                        node.createNode(constructor);
                    } else {
                        node.useNode();
                    }
                    NodeUpdater.set(composer, columnPolicy, setMeasurePolicy);
                    NodeUpdater.set(composer, localMap, setLocalMap);
                    NodeUpdater.set(composer, keyHash, setCompositeKeyHash);
                    ComposeNodeSetters.applyPending(composer);
                    NodeUpdater.set(composer, columnModifier, setModifier);
                    String colorLabel = context.getString(com.zoho.zadashboards.R.string.zd_pivot_visuals_color);
                    ZDColor positiveColor = config.positiveColor;
                    // Positive color row. Its setter is rebuilt when the view model or config
                    // instance changes, and the trailing 4 sets it apart from the setters built
                    // below with 0, 1 and 2.
                    boolean colorChanged = node.changedInstance(viewModel) | node.changedInstance(config);
                    Object rememberedColorSetter = node.rememberedValue();
                    if (colorChanged || rememberedColorSetter == empty) {
                        rememberedColorSetter = new BoxedIntValue(viewModel, config, 4);
                        node.updateRememberedValue(rememberedColorSetter);
                    }
                    ZdUiComponents.colorRow(colorLabel, positiveColor, (Function1) rememberedColorSetter, composer, 6);
                    boolean hasDataBars = viewModel.getSelectedVisualOption().value().hasDataBars();
                    HorizontalArrangement spaceBetween = Arrangements.spaceBetween;
                    // The bar data order row exists only when the selected visual option has data
                    // bars. Otherwise an empty replace group keeps the group structure balanced.
                    if (hasDataBars) {
                        node.startReplaceGroup(1428626920);
                        Modifier2 rowModifier = ModifierExtensions.fillMaxWidth(ModifierExtensions.height(emptyModifier, 48.0F), 1.0F);
                        RowMeasurePolicy rowPolicy = new RowMeasurePolicy(spaceBetween, centerVertically);
                        int rowKeyHash = Long.hashCode(node.compoundKeyHash);
                        AddAccountResultHost3 rowLocalMap = node.currentLocalMap();
                        Modifier2 materializedRow = ModifierMaterializer.materialize(composer, rowModifier);
                        node.startReusableNode();
                        if (node.inserting) {
                            node.createNode(constructor);
                        } else {
                            node.useNode();
                        }
                        NodeUpdater.set(composer, rowPolicy, setMeasurePolicy);
                        NodeUpdater.set(composer, rowLocalMap, setLocalMap);
                        NodeUpdater.set(composer, rowKeyHash, setCompositeKeyHash);
                        ComposeNodeSetters.applyPending(composer);
                        NodeUpdater.set(composer, materializedRow, setModifier);
                        String orderLabel = context.getString(com.zoho.zadashboards.R.string.zd_pivot_visuals_bar_data_order);
                        TextStyle2 bodyStyle = Typography2.body;
                        ComposeWrappers.PanelWithDividers(orderLabel, null, 0L, 0L, 0L, null, null, 0L, 0, false, 0, 0, null, bodyStyle.copyWithWeight(TextUnits.sp(14), FontWeights.labelWeight),
                                composer, 0, 0, 65534);
                        Modifier2 pickerModifier = ModifierExtensions.fillMaxSize(emptyModifier, 1.0F);
                        Object rememberedToggle = node.rememberedValue();
                        // The click handler has no keys and is built around pickerVisible. It
                        // keeps the MutableState captured on the first pass.
                        if (rememberedToggle == empty) {
                            rememberedToggle = new ResetHandler(pickerVisible, 26);
                            node.updateRememberedValue(rememberedToggle);
                        }
                        Modifier2 clickableModifier = ClickableModifiers.clickable(pickerModifier, false, (Function0) rememberedToggle, 31);
                        RowMeasurePolicy pickerPolicy = new RowMeasurePolicy(Arrangements.start, centerVertically);
                        int pickerKeyHash = Long.hashCode(node.compoundKeyHash);
                        AddAccountResultHost3 pickerLocalMap = node.currentLocalMap();
                        Modifier2 materializedPicker = ModifierMaterializer.materialize(composer, clickableModifier);
                        node.startReusableNode();
                        if (node.inserting) {
                            node.createNode(constructor);
                        } else {
                            node.useNode();
                        }
                        NodeUpdater.set(composer, pickerPolicy, setMeasurePolicy);
                        NodeUpdater.set(composer, pickerLocalMap, setLocalMap);
                        NodeUpdater.set(composer, pickerKeyHash, setCompositeKeyHash);
                        ComposeNodeSetters.applyPending(composer);
                        NodeUpdater.set(composer, materializedPicker, setModifier);
                        BarDataOrder order = config.barDataOrder;
                        int orderText;
                        // Maps the stored order to its label resource. An unmatched value calls
                        // Branches.noMatch and returns null from invoke.
                        switch (order) {
                            case DataAndBar:
                                orderText = com.zoho.zadashboards.R.string.zd_pivot_visuals_bar_data_order_data_bar;
                                break;
                            case BarAndData:
                                orderText = com.zoho.zadashboards.R.string.zd_pivot_visuals_bar_data_order_bar_data;
                                break;
                            case OverLapped:
                                orderText = com.zoho.zadashboards.R.string.zd_pivot_visuals_bar_data_order_overlapped;
                                break;
                            default:
                                Branches.noMatch();
                                return null;
                        }
                        String orderValue = context.getString(orderText);
                        long fontSize = TextUnits.sp(14);
                        ThemeLocal themeLocal = ThemeLocals.LOCAL_THEME;
                        node.consume(themeLocal);
                        ComposeWrappers.PanelWithDividers(orderValue, null, 0L, 0L, 0L, null, null, 0L, 0, false, 0, 0, null,
                                bodyStyle.copyWithColor(fontSize, ColorUtils.toColor(4287532691L)), composer, 0, 0, 65534);
                        Painter2 arrowPainter = Painters.painterResource(com.zoho.zadashboards.R.drawable.zd_up_down_arrow, composer, 0);
                        // The arrow tint is chosen by whether the theme reports night mode, and it
                        // is read from the same theme local consumed just above.
                        long arrowTint = ColorUtils.toColor(((com.zoho.dashboards.zdfeature.reports.theme.ZDThemeColors) node.consume(themeLocal)).isNightMode() ? 4284703590L : 4291940822L);
                        Icons2.icon(arrowPainter, "Data bar position picker", Paddings.padding(emptyModifier, 8.0F, 0.0F, 0.0F, 0.0F, 14), arrowTint, composer, 440, 0);
                        // Two node closes, first the picker row and then the order row, after
                        // which a divider follows.
                        node.endGroup(true);
                        node.endGroup(true);
                        Dividers.divider(null, 0.0F, 0L, composer, 0, 7);
                    } else {
                        node.startReplaceGroup(1422449829);
                    }
                    node.endGroup(false);
                    // The bar alignment row shows only when config offers at least one alignment
                    // option, and its dropdown lists just those options.
                    if (!((Collection) config.barAlignmentOptions()).isEmpty()) {
                        node.startReplaceGroup(1430475295);
                        Modifier2 rowModifier = ModifierExtensions.fillMaxWidth(ModifierExtensions.height(emptyModifier, 48.0F), 1.0F);
                        RowMeasurePolicy rowPolicy = new RowMeasurePolicy(spaceBetween, centerVertically);
                        int rowKeyHash = Long.hashCode(node.compoundKeyHash);
                        AddAccountResultHost3 rowLocalMap = node.currentLocalMap();
                        Modifier2 materializedRow = ModifierMaterializer.materialize(composer, rowModifier);
                        node.startReusableNode();
                        if (node.inserting) {
                            node.createNode(constructor);
                        } else {
                            node.useNode();
                        }
                        NodeUpdater.set(composer, rowPolicy, setMeasurePolicy);
                        NodeUpdater.set(composer, rowLocalMap, setLocalMap);
                        NodeUpdater.set(composer, rowKeyHash, setCompositeKeyHash);
                        ComposeNodeSetters.applyPending(composer);
                        NodeUpdater.set(composer, materializedRow, setModifier);
                        String alignmentLabel = context.getString(com.zoho.zadashboards.R.string.zd_pivot_visuals_bar_alignment);
                        ComposeWrappers.PanelWithDividers(alignmentLabel, null, 0L, 0L, 0L, null, null, 0L, 0, false, 0, 0, null,
                                Typography2.body.copyWithWeight(TextUnits.sp(14), FontWeights.labelWeight), composer, 0, 0, 65534);
                        Modifier2 selectorModifier = ModifierExtensions.width(Paddings.paddingSymmetric(emptyModifier, 0.0F, 8.0F, 1), 112.0F);
                        Iterable alignments = (Iterable) config.barAlignmentOptions();
                        // Sized to the option count, or 10 when the iterable has no known size.
                        ArrayList options = new ArrayList<>(kotlin.collections.CollectionsKt.collectionSizeOrDefault(alignments, 10));
                        for (TextAlignment alignment : (Iterable<TextAlignment>) alignments) {
                            options.add(new ChartBuilderWrapper(alignment));
                        }
                        // The current bar alignment is wrapped the same way as the options, so the
                        // dropdown can match it against them.
                        ChartBuilderWrapper selectedAlignment = new ChartBuilderWrapper(config.barAlignment);
                        boolean alignmentChanged = node.changedInstance(viewModel) | node.changedInstance(config);
                        Object rememberedAlignmentSetter = node.rememberedValue();
                        if (alignmentChanged || rememberedAlignmentSetter == empty) {
                            rememberedAlignmentSetter = new BoxedIntValue(viewModel, config, 0);
                            node.updateRememberedValue(rememberedAlignmentSetter);
                        }
                        Dropdowns.selector(options, selectedAlignment, (Function1) rememberedAlignmentSetter, selectorModifier, false, 0.0F, 0.0F, null, composer, 3072);
                        node.endGroup(true);
                        Dividers.divider(null, 0.0F, 0L, composer, 0, 7);
                    } else {
                        node.startReplaceGroup(1422449829);
                    }
                    node.endGroup(false);
                    // The data alignment row checks hasDataBars again. Unlike the bar alignment
                    // row, it lists every TextAlignment value, and its setter uses 1.
                    if (viewModel.getSelectedVisualOption().value().hasDataBars()) {
                        node.startReplaceGroup(1431767158);
                        Modifier2 rowModifier = ModifierExtensions.fillMaxWidth(ModifierExtensions.height(emptyModifier, 48.0F), 1.0F);
                        RowMeasurePolicy rowPolicy = new RowMeasurePolicy(spaceBetween, centerVertically);
                        int rowKeyHash = Long.hashCode(node.compoundKeyHash);
                        AddAccountResultHost3 rowLocalMap = node.currentLocalMap();
                        Modifier2 materializedRow = ModifierMaterializer.materialize(composer, rowModifier);
                        node.startReusableNode();
                        if (node.inserting) {
                            node.createNode(constructor);
                        } else {
                            node.useNode();
                        }
                        NodeUpdater.set(composer, rowPolicy, setMeasurePolicy);
                        NodeUpdater.set(composer, rowLocalMap, setLocalMap);
                        NodeUpdater.set(composer, rowKeyHash, setCompositeKeyHash);
                        ComposeNodeSetters.applyPending(composer);
                        NodeUpdater.set(composer, materializedRow, setModifier);
                        String dataAlignmentLabel = context.getString(com.zoho.zadashboards.R.string.zd_pivot_visuals_bar_data_alignment);
                        ComposeWrappers.PanelWithDividers(dataAlignmentLabel, null, 0L, 0L, 0L, null, null, 0L, 0, false, 0, 0, null,
                                Typography2.body.copyWithWeight(TextUnits.sp(14), FontWeights.labelWeight), composer, 0, 0, 65534);
                        Modifier2 selectorModifier = ModifierExtensions.width(Paddings.paddingSymmetric(emptyModifier, 0.0F, 8.0F, 1), 112.0F);
                        Iterable alignments = TextAlignment.entries();
                        ArrayList options = new ArrayList<>(kotlin.collections.CollectionsKt.collectionSizeOrDefault(alignments, 10));
                        for (TextAlignment alignment : (Iterable<TextAlignment>) alignments) {
                            options.add(new DataSourceWrapper(alignment));
                        }
                        DataSourceWrapper selectedAlignment = new DataSourceWrapper(config.dataAlignment);
                        boolean alignmentChanged = node.changedInstance(viewModel) | node.changedInstance(config);
                        Object rememberedAlignmentSetter = node.rememberedValue();
                        if (alignmentChanged || rememberedAlignmentSetter == empty) {
                            rememberedAlignmentSetter = new BoxedIntValue(viewModel, config, 1);
                            node.updateRememberedValue(rememberedAlignmentSetter);
                        }
                        Dropdowns.selector(options, selectedAlignment, (Function1) rememberedAlignmentSetter, selectorModifier, false, 0.0F, 0.0F, null, composer, 3072);
                        node.endGroup(true);
                        Dividers.divider(null, 0.0F, 0L, composer, 0, 7);
                    } else {
                        node.startReplaceGroup(1422449829);
                    }
                    node.endGroup(false);
                    String negativeLabel = context.getString(com.zoho.zadashboards.R.string.zd_pivot_visuals_neg_bar_color);
                    ZDColor negativeColor = config.negativeColor;
                    // The negative color falls back to the positive color when config has none,
                    // and its setter uses 2.
                    if (negativeColor == null) {
                        negativeColor = config.positiveColor;
                    }
                    boolean negativeChanged = node.changedInstance(viewModel) | node.changedInstance(config);
                    Object rememberedNegativeSetter = node.rememberedValue();
                    if (negativeChanged || rememberedNegativeSetter == empty) {
                        rememberedNegativeSetter = new BoxedIntValue(viewModel, config, 2);
                        node.updateRememberedValue(rememberedNegativeSetter);
                    }
                    ZdUiComponents.colorRow(negativeLabel, negativeColor, (Function1) rememberedNegativeSetter, composer, 6);
                    // Closes the outer column node opened at the top of this case.
                    node.endGroup(true);
                    return unit;
                }
            case 17:
                return ZDPivotViewKt.pivotViewContent((IterableHolder) arg1, (Modifier2) arg3, (ZDPivotCellActions) arg2, (MutableState) arg4, (ContainerScope) first, (Composer) second,
                        (Integer) third);
            case 18:
                return ZDShowHideSelectionViewKt.showView((List) arg1, (Context) arg3, (PivotColors2) arg2, (Function2) arg4, (Resolver) first, (Composer) second,
                        (Integer) third);
            case 19:
                {
                    RecentSearches searches = (RecentSearches) arg1;
                    String hint = (String) arg3;
                    TagState tagState = (TagState) arg2;
                    State expanded = (MutableState) arg4;
                    Function2 content = (Function2) first;
                    Composer composer = (Composer) second;
                    int flags = (Integer) third;
                    // Here the change check compares the content lambda by instance rather than by
                    // equality.
                    if ((flags & 6) == 0) {
                        flags |= ((ComposerCore) composer).changedInstance(content) ? 4 : 2;
                    }
                    // Same skip rule as case 3, with falseValue supplying the false branch.
                    boolean shouldRender = (flags & 0x13) != 18 ? true : falseValue;
                    int forceFlag = flags & 1;
                    ComposerCore core = (ComposerCore) composer;
                    if (core.shouldExecute(forceFlag, shouldRender)) {
                        // The third argument is true only when the results list is non-empty. The
                        // query, results and expanded flag are read from their states on each
                        // pass.
                        ZdUiComponents.searchBar((String) searches.query.getValue(), hint, !((Collection) (List) searches.results.getValue()).isEmpty(),
                                (Boolean) expanded.getValue(), tagState, content, core, flags << 15 & 0x70000);
                    } else {
                        core.skipToGroupEnd();
                    }
                    return unit;
                }
            case 20:
                return ZDWhatsNewScreenKt.whatsNewContent((WhatsNewController) arg1, (ZDWhatsNewRelease) arg3, (SearchRowsState) arg2, (WhatsNewPagerState) arg4, (RowScopeHandle) first, (Composer) second,
                        (Integer) third);
            default:
                // Reached by any caseIndex outside 0 to 20, including negative values.
                return ZDWorkspaceScreenKt.renameSheetContent((ZDFolderOpsSheet.Rename) arg1, (List) arg3, (Function1) arg2, (Function1) arg4,
                        (Resolver) first, (Composer) second, (Integer) third);
        }
    }
}
