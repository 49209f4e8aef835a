/*
 * Packs the body of one of eleven Compose callbacks into a single Function3. The constructor
 * stores up to five captured values in arg0 to arg4 and fixes caseIndex, and invoke switches on
 * caseIndex to run that body with the captured values plus its three call arguments. For every
 * composable case the call arguments are a layout scope, the Composer and an Integer of change
 * flags; case 2 instead takes a JSON object, an untyped value and an ErrorType. Each constructor
 * writes its parameters into the slots in its own order, and the casts in the matching case read
 * them back from exactly those slots, so the two must change together. Case 0 builds a popover
 * overlay inline, and every other case forwards to a screen-level function.
 */
package unnamed;

import androidx.compose.runtime.Composer;

import android.content.Context;

import com.zoho.dashboards.common.ErrorType;
import com.zoho.dashboards.common.OnPremiseRequestUtil;
import com.zoho.dashboards.settingView.views.ProductSettingsFragmentKt;
import com.zoho.dashboards.settingView.views.ZDFeedbackTypeState;
import com.zoho.dashboards.shareview.views.sharescreen.NewShareFormKt;
import com.zoho.dashboards.zdfeature.askzia.ZDAskZiaBadFeedbackFormState;
import com.zoho.dashboards.zdfeature.askzia.ZDAskZiaFeedbackSurfaceKt;
import com.zoho.dashboards.zdfeature.askzia.ZDAskZiaScreenKt;
import com.zoho.dashboards.zdfeature.askzia.ZDAskZiaViewModel;
import com.zoho.dashboards.zdfeature.home.workspace.folder.ZDFolderOpsSheet;
import com.zoho.dashboards.zdfeature.home.workspace.ui.ZDWorkspaceScreenKt;
import com.zoho.dashboards.zdfeature.insights.ui.ZDDiagnosticInsightsContentKt;
import com.zoho.dashboards.zdfeature.reports.pivot.configs.ZDPivotDataBarSettingsKt;
import com.zoho.dashboards.zdfeature.reports.pivot.configs.ZDVisualSettingsViewModel;
import com.zoho.dashboards.zdfeature.reports.pivot.configs.ZDVisualizationSettingsKt;
import com.zoho.dashboards.zdfeature.reports.theme.ReportCellTypography;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.functions.Function5;

import org.json.JSONObject;
import androidx.compose.ui.Modifier;

public final class ComposeLambdaDispatcher implements Function3 {
    /**
     * Captured values whose types vary per case; which slot holds which value is decided by the
     * constructor that set caseIndex.
     */
    public final Object arg1;
    public final Object arg2;
    public final Object arg0;
    public final Object arg3;
    public final Object arg4;
    /**
     * Selects the branch in invoke: values 0 to 9 pick a named case, and any other value falls to
     * the default branch.
     */
    public final int caseIndex;

    /**
     * Fixes case 6. The slot order here (colors in arg0, chat state in arg3, title in arg2,
     * dismiss in arg1, subtitle in arg4) mirrors the casts in that case.
     */
    public ComposeLambdaDispatcher(ThemeColors colors, ZiaChatState chatState, String title, Function0 onDismiss, String subtitle) {
        this.caseIndex = 6;
        this.arg0 = colors;
        this.arg3 = chatState;
        this.arg2 = title;
        this.arg1 = onDismiss;
        this.arg4 = subtitle;
    }

    /**
     * Fixes case 3, with the context in arg2 and the feedback state in arg0, matching the casts in
     * invoke.
     */
    public ComposeLambdaDispatcher(Context context, ZDFeedbackTypeState feedbackType, FocusController focusController, Function0 onDismiss, Function1 onSelect) {
        this.caseIndex = 3;
        this.arg2 = context;
        this.arg0 = feedbackType;
        this.arg3 = focusController;
        this.arg1 = onDismiss;
        this.arg4 = onSelect;
    }

    /**
     * Fixes case 7, with the insight in arg2, the insights state in arg0 and the expanded state in
     * arg4.
     */
    public ComposeLambdaDispatcher(InsightCard insight, Function0 onDismiss, InsightsState insightsState, Function1 onAction, MutableStateHolder expandedState) {
        this.caseIndex = 7;
        this.arg2 = insight;
        this.arg1 = onDismiss;
        this.arg0 = insightsState;
        this.arg3 = onAction;
        this.arg4 = expandedState;
    }

    /**
     * Generic form that does not keep parameter order: first lands in arg1, second in arg2 and
     * third in arg0. Only this constructor can select cases 0, 2, 4, 5, 8 or the default branch,
     * so callers must pass values in the order those cases read them. For case 0 that means the
     * dismiss callback first, the test tag second, the alignment third, the main content fourth
     * and the overlay content fifth.
     */
    public ComposeLambdaDispatcher(Object first, Object second, Object third, Object fourth, Object fifth, int caseIndex) {
        this.caseIndex = caseIndex;
        this.arg1 = first;
        this.arg2 = second;
        this.arg0 = third;
        this.arg3 = fourth;
        this.arg4 = fifth;
    }

    /**
     * Fixes case 1, the share form, with the title in arg2 and the subtitle in arg0.
     */
    public ComposeLambdaDispatcher(String title, String subtitle, Function0 onDismiss, Function1 onConfirm, Function1 onChange) {
        this.caseIndex = 1;
        this.arg2 = title;
        this.arg0 = subtitle;
        this.arg1 = onDismiss;
        this.arg3 = onConfirm;
        this.arg4 = onChange;
    }

    /**
     * Fixes case 9, with the settings state in arg4 and the dismiss callback in arg1.
     */
    public ComposeLambdaDispatcher(ZDVisualSettingsViewModel viewModel, Context context, VisualSettingsState settingsState, Function3 content, Function0 onDismiss) {
        this.caseIndex = 9;
        this.arg2 = viewModel;
        this.arg0 = context;
        this.arg4 = settingsState;
        this.arg3 = content;
        this.arg1 = onDismiss;
    }

    @Override
    public final Object invoke(Object first, Object second, Object third) {
        switch (this.caseIndex) {
            case 0:
                {
                    Function0 onDismiss = (Function0) this.arg1;
                    String tag = (String) this.arg2;
                    BoxAlignment alignment = (BoxAlignment) this.arg0;
                    Function3 content = (Function3) this.arg3;
                    ComposableBlock overlayContent = (ComposableBlock) this.arg4;
                    ContentScope scope = (ContentScope) first;
                    Composer composer = (Composer) second;
                    ((Integer) third).getClass();
                    scope.getClass();
                    // The overlay fills all available space and is painted with the overlayColor
                    // read from the current theme-colours composition local. It is also tagged for
                    // UI tests.
                    FillModifier fillMaxSize = SizeModifiers.fillMaxSize;
                    ThemeLocal localColors = ThemeLocals.localColors;
                    Composer composerImpl = (Composer) composer;
                    Modifier overlayModifier = EmptySerializers.testTag(ModifierUtils.background(fillMaxSize, ((ThemeColors) composerImpl.consume(localColors)).overlayColor, Shapes.rectangle), "zd_popover_overlay");
                    // The interaction source is kept in the slot table. The first composition
                    // finds the EMPTY marker and asks the helper for a source; later passes reuse
                    // the stored value. A tap anywhere on the overlay calls onDismiss.
                    Object remembered = composerImpl.rememberedValue();
                    SlotMarker empty = ComposerSlots.EMPTY;
                    Modifier clickableOverlay = ClickableModifiers.clickable(overlayModifier, (InteractionSource) (remembered == empty ? ComposeHelpers.rememberInteractionSource(composerImpl) : remembered), null, false, null, onDismiss, 28);
                    // The semantics lambda is rebuilt only when the tag differs from the last
                    // composition or nothing is stored yet. An unchanged tag therefore keeps the
                    // same lambda instance.
                    boolean tagChanged = composerImpl.changed(tag);
                    Object semanticsBlock = composerImpl.rememberedValue();
                    if (tagChanged || semanticsBlock == empty) {
                        semanticsBlock = new StringSemanticsBlock(tag, 15);
                        composerImpl.updateRememberedValue(semanticsBlock);
                    }
                    Modifier overlaySemantics = androidx.compose.ui.semantics.SemanticsModifierKt.semantics(clickableOverlay, false, (Function1) semanticsBlock);
                    // Outer box, aligned by the captured alignment and carrying the overlay
                    // background, click and semantics modifiers. Its node is opened here and stays
                    // open until the final endNode, so the two boxes below become its children.
                    LayoutPolicy outerPolicy = BoxLayouts.boxPolicy(alignment, false);
                    int outerKeyHash = Long.hashCode(composerImpl.getCompoundKeyHash());
                    LocalValueMap outerLocals = composerImpl.getCurrentCompositionLocalMap();
                    Modifier outerModifier = ModifierUtils.materialize(composerImpl, overlaySemantics);
                    UiNodeFactory.Companion.getClass();
                    // Each box follows the same sequence: startReusableNode; then createNode on
                    // first insertion or useNode to reuse the existing node; then the measure
                    // policy, locals and key hash; then initNode; then the modifier.
                    composerImpl.startReusableNode();
                    boolean inserting = composerImpl.getInserting();
                    NodeConstructor createNode = LayoutNodes.constructor;
                    if (inserting) {
                        composerImpl.createNode(createNode);
                    } else {
                        composerImpl.useNode();
                    }
                    NodeSetter setMeasurePolicy = NodeSetters.setMeasurePolicy;
                    NodeUpdater.set(composerImpl, outerPolicy, setMeasurePolicy);
                    NodeSetter setLocalMap = NodeSetters.setLocalMap;
                    ComposeHelpers.setCompositeKeyHash(composerImpl, outerLocals, setLocalMap, outerKeyHash, composerImpl);
                    NodeUpdater.initNode(composerImpl);
                    NodeSetter setModifier = NodeSetters.setModifier;
                    NodeUpdater.set(composerImpl, outerModifier, setModifier);
                    // First child: a top-start box tagged as overlay content, with its own click
                    // handler (a remembered IndexedAction). Taps on it reach that handler rather
                    // than the overlay's onDismiss.
                    Modifier contentTag = EmptySerializers.testTag(ModifierCompanion.INSTANCE, "zd_popover_overlay_content");
                    Object rememberedSource = composerImpl.rememberedValue();
                    InteractionSource contentSource = (InteractionSource) (rememberedSource == empty ? ComposeHelpers.rememberInteractionSource(composerImpl) : rememberedSource);
                    Object consumeClick = composerImpl.rememberedValue();
                    // Created once on first composition and stored, so the same handler instance
                    // is passed on every recomposition.
                    if (consumeClick == empty) {
                        consumeClick = new IndexedAction(18);
                        composerImpl.updateRememberedValue(consumeClick);
                    }
                    Modifier contentModifier = ClickableModifiers.clickable(contentTag, contentSource, null, false, null, (Function0) consumeClick, 28);
                    BoxAlignment topStart = SlotMarker.topStart;
                    LayoutPolicy contentPolicy = BoxLayouts.boxPolicy(topStart, false);
                    int contentKeyHash = Long.hashCode(composerImpl.getCompoundKeyHash());
                    LocalValueMap contentLocals = composerImpl.getCurrentCompositionLocalMap();
                    Modifier materializedContent = ModifierUtils.materialize(composerImpl, contentModifier);
                    composerImpl.startReusableNode();
                    if (composerImpl.getInserting()) {
                        composerImpl.createNode(createNode);
                    } else {
                        composerImpl.useNode();
                    }
                    NodeUpdater.set(composerImpl, contentPolicy, setMeasurePolicy);
                    ComposeHelpers.setCompositeKeyHash(composerImpl, contentLocals, setLocalMap, contentKeyHash, composerImpl);
                    NodeUpdater.initNode(composerImpl);
                    NodeUpdater.set(composerImpl, materializedContent, setModifier);
                    // The overlay content composes inside the first child box, with 0 as its
                    // change flags.
                    overlayContent.invoke(composerImpl, Integer.valueOf(0));
                    // Closes the first child box.
                    composerImpl.endNode();
                    // Second child: a full-size top-start box holding the main content, which is
                    // invoked with the shared box scope instance.
                    LayoutPolicy innerPolicy = BoxLayouts.boxPolicy(topStart, false);
                    int innerKeyHash = Long.hashCode(composerImpl.getCompoundKeyHash());
                    LocalValueMap innerLocals = composerImpl.getCurrentCompositionLocalMap();
                    Modifier innerModifier = ModifierUtils.materialize(composerImpl, fillMaxSize);
                    composerImpl.startReusableNode();
                    if (composerImpl.getInserting()) {
                        composerImpl.createNode(createNode);
                    } else {
                        composerImpl.useNode();
                    }
                    NodeUpdater.set(composerImpl, innerPolicy, setMeasurePolicy);
                    ComposeHelpers.setCompositeKeyHash(composerImpl, innerLocals, setLocalMap, innerKeyHash, composerImpl);
                    NodeUpdater.initNode(composerImpl);
                    NodeUpdater.set(composerImpl, innerModifier, setModifier);
                    Integer changedFlags = 6;
                    content.invoke(BoxContentScope.INSTANCE, composerImpl, changedFlags);
                    composerImpl.endNode();
                    // Closes the outer box. The three startReusableNode calls must be matched by
                    // exactly these three endNode calls.
                    composerImpl.endNode();
                    return Unit.INSTANCE;
                }
            case 1:
                // Share form body; reads the slots in the order the case-1 constructor wrote them.
                return NewShareFormKt.newShareFormContent((String) this.arg2, (String) this.arg0, (Function0) this.arg1, (Function1) this.arg3, (Function1) this.arg4, (ContentScope) first, (Composer) second, (Integer) third);
            case 2:
                // The only non-composable case. The three invoke arguments (a JSONObject response,
                // an untyped second value and an ErrorType) go to the on-premise request helper,
                // together with three callbacks, a Function2 and the helper instance itself.
                return OnPremiseRequestUtil.handleResponse((Function0) this.arg1, (Function2) this.arg2, (Function0) this.arg0, (Function0) this.arg3, (OnPremiseRequestUtil) this.arg4, (JSONObject) first, second, (ErrorType) third);
            case 3:
                return ProductSettingsFragmentKt.feedbackTypeContent((Context) this.arg2, (ZDFeedbackTypeState) this.arg0, (FocusController) this.arg3, (Function0) this.arg1, (Function1) this.arg4, (ColumnContentScope) first, (Composer) second, (Integer) third);
            case 4:
                return ZDAskZiaFeedbackSurfaceKt.badFeedbackFormContent((ThemeColors) this.arg1, (ZDAskZiaBadFeedbackFormState) this.arg2, (List) this.arg0, (Function1) this.arg3, (Function1) this.arg4, (LazyItemContentScope) first, (Composer) second, (Integer) third);
            case 5:
                return ZDAskZiaScreenKt.askZiaBodyContent((ScreenStateHolder) this.arg1, (ScreenStateHolder) this.arg2, (ZDAskZiaViewModel) this.arg0, (MutableStateHolder) this.arg3, (ReadableState) this.arg4, (ColumnContentScope) first, (Composer) second, (Integer) third);
            case 6:
                return ZDAskZiaScreenKt.askZiaOverlayContent((ThemeColors) this.arg0, (ZiaChatState) this.arg3, (String) this.arg2, (Function0) this.arg1, (String) this.arg4, (ColumnContentScope) first, (Composer) second, (Integer) third);
            case 7:
                return ZDDiagnosticInsightsContentKt.diagnosticInsightsContent((InsightCard) this.arg2, (Function0) this.arg1, (InsightsState) this.arg0, (Function1) this.arg3, (MutableStateHolder) this.arg4, (ColumnContentScope) first, (Composer) second, (Integer) third);
            case 8:
                // Cases 8 and 9 both use the visual settings view model, but from different slots:
                // arg0 here and arg2 in case 9.
                return ZDPivotDataBarSettingsKt.dataBarSettingsContent((Context) this.arg1, (DataBarStyle) this.arg2, (ZDVisualSettingsViewModel) this.arg0, (ReportCellTypography) this.arg3, (MutableStateHolder) this.arg4, (ContentScope) first, (Composer) second, (Integer) third);
            case 9:
                return ZDVisualizationSettingsKt.visualizationSettingsContent((ZDVisualSettingsViewModel) this.arg2, (Context) this.arg0, (VisualSettingsState) this.arg4, (Function3) this.arg3, (Function0) this.arg1, (RowContentScope) first, (Composer) second, (Integer) third);
            default:
                // Default branch: any caseIndex outside 0 to 9 lands here and builds the
                // create-folder sheet.
                return ZDWorkspaceScreenKt.createFolderSheetContent((ZDFolderOpsSheet.Create) this.arg1, (List) this.arg2, (Function1) this.arg0, (Function1) this.arg3, (Function5) this.arg4, (ColumnContentScope) first, (Composer) second, (Integer) third);
        }
    }
}
