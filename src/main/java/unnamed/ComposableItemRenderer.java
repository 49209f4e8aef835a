/*
 * Supplies the per-item content lambdas of three lazy lists, and caseIndex picks which one invoke
 * runs. Each call receives the item scope, the item index, the Composer and the change-flag word.
 * It merges change bits for the scope and index into the flags, then either renders
 * items.get(index) inside a replace group or skips to the group end. Case 0 renders mixed AskZia
 * items by runtime type inside a layout node, case 1 renders contact rows, and the default branch
 * renders report or dashboard rows wired to a click handler. Per-row callbacks are remembered in
 * the composition and rebuilt only when their inputs change.
 */
package unnamed;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.CompositionLocalMap;
import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function4;
import androidx.compose.runtime.State;
import androidx.compose.foundation.lazy.LazyItemScope;

public final class ComposableItemRenderer implements Function4 {
    public final int caseIndex;
    /**
     * Indexed directly by the lazy-list index, so it must hold at least index + 1 entries of the
     * type the chosen case casts to.
     */
    public final List items;
    /**
     * An AskZiaState in cases 0 and 1; in the default case, the Function1 that each row's callback
     * captures.
     */
    public final Object scope;
    /**
     * An AskZiaViewProvider in cases 0 and 1; in the default case, a State whose list size decides
     * which row is last.
     */
    public final Object extra;

    public ComposableItemRenderer(List list, Object scope, Object extra, int caseIndex) {
        this.caseIndex = caseIndex;
        this.items = list;
        this.scope = scope;
        this.extra = extra;
    }

    @Override
    public final Object invoke(Object p1, Object p2, Object p3, Object p4) {
        int i = this.caseIndex;
        NoOpModifier emptyModifier = NoOpModifier.EMPTY;
        Unit unit = Unit.INSTANCE;
        // The sentinel that rememberedValue returns for an empty slot; every remember check below
        // compares against it.
        Object measureElement = Composer.Companion.getEmpty();
        Object obj = this.extra;
        List list = this.items;
        // The scope slot uses 4 for changed and 2 for unchanged, and this 2 is that unchanged
        // value.
        int i2 = 2;
        Object obj2 = this.scope;
        switch (i) {
            case 0: {
                LazyItemScope itemScope = (LazyItemScope) p1;
                int index = ((Number) p2).intValue();
                Composer composer = (Composer) p3;
                int flags = ((Number) p4).intValue();
                AskZiaState state = (AskZiaState) obj2;
                // When the caller left the scope slot (mask 6) at zero, it is filled with 4 if the
                // scope instance changed and 2 if not. The index slot (mask 48) gets 32 or 16 in
                // the same way.
                int i3 = (flags & 6) == 0 ? flags | (((Composer) composer).changedInstance(itemScope) ? 4 : i2) : flags;
                if ((flags & 48) == 0) {
                    i3 |= ((Composer) composer).changed(index) ? 32 : 16;
                }
                Composer composerImpl = (Composer) composer;
                // The body runs unless the masked bits equal 146, meaning scope, index and the
                // following slot are all reported unchanged; bit 0 is passed separately. Example:
                // flags 0 with nothing changed gives 2 | 16 = 18, and 18 & 147 is 18, not 146, so
                // the row still composes.
                if (composerImpl.shouldExecute((i3 & 147) != 146, i3 & 1)) {
                    // Cast only to BaseItem; the branches below test the concrete type.
                    BaseItem item = (BaseItem) list.get(index);
                    composerImpl.startReplaceGroup(-1376516674);
                    Modifier2 fillModifier = ModifierExtensions.g(ModifierExtensions.d(emptyModifier, 1.0f), 0.0f, 700.0f, 1);
                    boolean is_clipboard = item instanceof ClipboardData;
                    // Clipboard items get MeasureElement.o in the wrapping node's measure policy,
                    // while every other type gets MeasureElement.m.
                    IntrinsicMeasurePolicy2 intrinsicMeasurePolicy = LayoutDefaults.d(is_clipboard ? MeasureElement.o : MeasureElement.m, false);
                    long j = composerImpl.getCompoundKeyHash();
                    // The 64-bit compound key is folded to an int, the form SetCompositeKeyHash
                    // takes here.
                    int hashCode = Long.hashCode(j);
                    CompositionLocalMap localValueMap = composerImpl.getCurrentCompositionLocalMap();
                    Modifier2 composedModifier = ChartUiHelpers.rememberSavedComposed(composerImpl, fillModifier);
                    ConfigDefaults.DEFAULT_CONFIG.getClass();
                    // Opens a reusable layout node that wraps whatever the type switch emits. A
                    // node is created only while inserting and is reused otherwise. The four
                    // setters then push the current policy, locals, key hash and modifier onto it,
                    // and endNode further down must close it before the outer group ends.
                    composerImpl.startReusableNode();
                    if (composerImpl.getInserting()) {
                        composerImpl.createNode(NodeFactories.layoutNode);
                    } else {
                        composerImpl.useNode();
                    }
                    NodeUpdater.set(composerImpl, intrinsicMeasurePolicy, NodeSetters.SetMeasurePolicy);
                    NodeUpdater.set(composerImpl, localValueMap, NodeSetters.SetResolvedCompositionLocals);
                    NodeUpdater.set(composerImpl, hashCode, NodeSetters.SetCompositeKeyHash);
                    NodeUpdater.set(composerImpl, composedModifier, NodeSetters.SetModifier);
                    // The item scope is cast to TooltipContextImpl to build two modifiers. The
                    // 0.9f one goes to most item types; the 1.0f one goes to WidgetActions,
                    // ChartPanel, NavigationHost and the insights card.
                    TooltipContextImpl tooltipContext1 = (TooltipContextImpl) itemScope;
                    Modifier2 assistantsStateModifier = tooltipContext1.a(0.9f);
                    Modifier2 commonModifier = tooltipContext1.a(1.0f);
                    // Each item type has its own replace-group key, so composition slots of one
                    // kind are not reused for another when a row changes type. StaticRouteEntry
                    // and ListItemState share one key and one call.
                    if (item instanceof StaticRouteEntry) {
                        composerImpl.startReplaceGroup(-124749027);
                        AskZiaComposablesKt.AskZiaScreen(state, (ViewItem) item, state.d, composerImpl, 0);
                        composerImpl.endReplaceGroup();
                    } else if (item instanceof ListItemState) {
                        composerImpl.startReplaceGroup(-124749027);
                        AskZiaComposablesKt.AskZiaScreen(state, (ViewItem) item, state.d, composerImpl, 0);
                        composerImpl.endReplaceGroup();
                    } else if (item instanceof ScreenContentItem) {
                        composerImpl.startReplaceGroup(-124740645);
                        ComposeWidgets.ScreenContent(assistantsStateModifier, item, composerImpl, 0);
                        composerImpl.endReplaceGroup();
                    } else if (is_clipboard) {
                        composerImpl.startReplaceGroup(-124734857);
                        ComposeWidgets.UserProfileHeader((ClipboardData) item, assistantsStateModifier, (AskZiaViewProvider) obj, state.f, composerImpl, 0);
                        composerImpl.endReplaceGroup();
                    } else if (item instanceof ReportOptions) {
                        composerImpl.startReplaceGroup(-124725436);
                        ComposeWidgets.NavigateItem((ReportOptions) item, state, assistantsStateModifier, composerImpl, 0);
                        composerImpl.endReplaceGroup();
                    } else if (item instanceof NamedValue2) {
                        composerImpl.startReplaceGroup(-124721404);
                        ComposeWidgets.ExportedViewHost((NamedValue2) item, state, assistantsStateModifier, composerImpl, 0);
                        composerImpl.endReplaceGroup();
                    } else if (item instanceof ZDAskZiaEditShareData) {
                        composerImpl.startReplaceGroup(428822479);
                        AskZiaContentKt.AskZiaContent(state, (ZDAskZiaEditShareData) item, assistantsStateModifier, state.d, composerImpl, 0);
                        composerImpl.endReplaceGroup();
                    } else if (item instanceof ActionMenuModel) {
                        composerImpl.startReplaceGroup(429107803);
                        WidgetActionsKt.WidgetActions(commonModifier, (ActionMenuModel) item, state, composerImpl, 0);
                        composerImpl.endReplaceGroup();
                    } else if (item instanceof ZiaLoadingData) {
                        composerImpl.startReplaceGroup(-124701236);
                        RenderAnalyzingStateKt.renderAnalyzingState(assistantsStateModifier, composerImpl, 0);
                        composerImpl.endReplaceGroup();
                    } else if (item instanceof ActionListItem) {
                        composerImpl.startReplaceGroup(429332491);
                        ChartPanelKt.ChartPanel(state, commonModifier, (ActionListItem) item, (com.zoho.dashboards.askZia.ChartRenderer) state.getRendererList(), composerImpl, 0);
                        composerImpl.endReplaceGroup();
                    } else if (item instanceof AskZiaDialogItem) {
                        composerImpl.startReplaceGroup(429636477);
                        ComposeWidgets.AskZiaDialog(assistantsStateModifier, (AskZiaDialogItem) item, composerImpl, 0);
                        composerImpl.endReplaceGroup();
                    } else if (item instanceof AskZiaNewConversationData) {
                        composerImpl.startReplaceGroup(-124682020);
                        ComposeWidgets.TitleRow((AskZiaNewConversationData) item, composerImpl, 0);
                        composerImpl.endReplaceGroup();
                    } else if (item instanceof StopGeneratingData) {
                        composerImpl.startReplaceGroup(-124679107);
                        StopGeneratingData stopGeneratingData = (StopGeneratingData) item;
                        // The stop callback is rebuilt only when i flags state or item, or when
                        // the slot returns the androidx.compose.runtime.Composer.Companion.getEmpty() sentinel. Otherwise the stored
                        // instance is passed on unchanged.
                        boolean j2 = composerImpl.changed(state) | composerImpl.changed(item);
                        Object P = composerImpl.rememberedValue();
                        if (j2 || P == measureElement) {
                            P = new StateUpdateAction2(state, item, 0);
                            composerImpl.updateRememberedValue(P);
                        }
                        ComposeWidgets.IconCard(stopGeneratingData, assistantsStateModifier, (Function0) P, composerImpl, 0);
                        composerImpl.endReplaceGroup();
                    } else if (item instanceof AskZiaHelpContentData) {
                        composerImpl.startReplaceGroup(-124672390);
                        ComposeWidgets.NavigationHost((AskZiaHelpContentData) item, commonModifier, composerImpl, 0);
                        composerImpl.endReplaceGroup();
                    } else if (item instanceof InlineChatInsightsData) {
                        composerImpl.startReplaceGroup(430251579);
                        InlineChatInsightsData insightsData = (InlineChatInsightsData) item;
                        Modifier2 cardModifier = commonModifier.h(ModifierExtensions.g(emptyModifier, 0.0f, 450.0f, 1));
                        // The insights card uses variant 1 of StateUpdateAction2 where the stop
                        // card uses variant 0; both capture state and the item.
                        boolean j3 = composerImpl.changed(state) | composerImpl.changed(item);
                        Object P = composerImpl.rememberedValue();
                        if (j3 || P == measureElement) {
                            P = new StateUpdateAction2(state, item, 1);
                            composerImpl.updateRememberedValue(P);
                        }
                        ComposeWidgets.PlainCard(cardModifier, insightsData, (Function0) P, composerImpl, 0);
                        composerImpl.endReplaceGroup();
                    } else {
                        // A BaseItem subtype not matched above aborts the row by throwing what
                        // ReportUtils.noWhenBranch returns.
                        throw ReportUtils.noWhenBranch(composerImpl, -124749668, false);
                    }
                    // Closes the layout node before the outer replace group, the reverse of the
                    // order in which they were opened.
                    composerImpl.endNode();
                    composerImpl.endReplaceGroup();
                } else {
                    // When shouldExecute returns false, the row's previous output is kept by
                    // skipping to the end of its group.
                    composerImpl.skipToGroupEnd();
                }
                return unit;
            }
            case 1: {
                LazyItemScope $this$ZDComposeList = (LazyItemScope) p1;
                int index = ((Number) p2).intValue();
                Composer composer2 = (Composer) p3;
                int flags2 = ((Number) p4).intValue();
                AskZiaState state = (AskZiaState) obj2;
                int i4 = (flags2 & 6) == 0 ? flags2 | (((Composer) composer2).changedInstance($this$ZDComposeList) ? 4 : i2) : flags2;
                if ((flags2 & 48) == 0) {
                    i4 |= ((Composer) composer2).changed(index) ? 32 : 16;
                }
                Composer composerImpl2 = (Composer) composer2;
                if (composerImpl2.shouldExecute((i4 & 147) != 146, i4 & 1)) {
                    ZDContactModel item2 = (ZDContactModel) list.get(index);
                    composerImpl2.startReplaceGroup(1606657202);
                    // Contacts come from items, but the last row is found from the size of the
                    // list in state.k. With three entries there, indices 0 and 1 give true and
                    // index 2 gives false; an empty list gives true for every index.
                    boolean z = ((List) state.k.getValue()).size() - 1 != index;
                    AskZiaViewProvider askZiaViewProvider = (AskZiaViewProvider) obj;
                    // The row callback, DispatchingLambda4 variant 20 over state and the contact,
                    // is rebuilt only when either input changed or the slot is empty. Otherwise
                    // ColorUtils.h receives the same instance across recompositions.
                    boolean j3 = composerImpl2.changed(state) | composerImpl2.changed(item2);
                    Object P2 = composerImpl2.rememberedValue();
                    if (j3 || P2 == measureElement) {
                        P2 = new DispatchingLambda4(20, state, item2);
                        composerImpl2.updateRememberedValue(P2);
                    }
                    ColorUtils.h(item2, z, askZiaViewProvider, (Function1) P2, composerImpl2, 0);
                    composerImpl2.endReplaceGroup();
                } else {
                    composerImpl2.skipToGroupEnd();
                }
                return unit;
            }
            default: {
                LazyItemScope itemScope2 = (LazyItemScope) p1;
                int index2 = ((Number) p2).intValue();
                Composer composer3 = (Composer) p3;
                int flags3 = ((Number) p4).intValue();
                // In this branch scope is the click handler, compared by identity below, and extra
                // is a State holding the full list.
                Function1 onItemClick = (Function1) obj2;
                int i5 = (flags3 & 6) == 0 ? flags3 | (((Composer) composer3).changedInstance(itemScope2) ? 4 : i2) : flags3;
                if ((flags3 & 48) == 0) {
                    i5 |= ((Composer) composer3).changed(index2) ? 32 : 16;
                }
                Composer composerImpl3 = (Composer) composer3;
                if (composerImpl3.shouldExecute((i5 & 147) != 146, i5 & 1)) {
                    ZiaViewItem report = (ZiaViewItem) list.get(index2);
                    composerImpl3.startReplaceGroup(-975545436);
                    Modifier2 fullWidthModifier = ModifierExtensions.d(emptyModifier, 1.0f);
                    String str = report.title;
                    IconPlacement iconPlacement = IconPlacement.StartWithIcon;
                    // Dashboards get the dashboard icon and everything else the report icon.
                    int i6 = report.isDashboard() ? com.zoho.zadashboards.R.drawable.zd_dashboard_icon : com.zoho.zadashboards.R.drawable.zd_report_icon;
                    // With a 4-item list in the State, only index 3 yields false.
                    boolean z2 = index2 != ((List) ((State) obj).getValue()).size() - 1;
                    // The report itself is stored in ListItemData next to its title, icon,
                    // placement and last-row flag. Two slots are null and 170 is passed through as
                    // given.
                    ListItemData listItemData = new ListItemData(str, null, i6, iconPlacement, null, z2, report, 170);
                    // changedInstance compares the handler by reference and changed compares the
                    // report by equality. Either one triggers a new DispatchingLambda4 with
                    // variant 23.
                    boolean j4 = composerImpl3.changedInstance(onItemClick) | composerImpl3.changed(report);
                    Object P3 = composerImpl3.rememberedValue();
                    if (j4 || P3 == measureElement) {
                        P3 = new DispatchingLambda4(23, onItemClick, report);
                        composerImpl3.updateRememberedValue(P3);
                    }
                    ColorUtils.q(6, composerImpl3, fullWidthModifier, listItemData, (Function1) P3);
                    composerImpl3.endReplaceGroup();
                } else {
                    composerImpl3.skipToGroupEnd();
                }
                return unit;
            }
        }
    }
}
