/*
 * One Function2 class serves many call sites. switchIndex is fixed when the object is built and
 * picks the branch that invoke runs. content is the Function0 that every branch receives. Most
 * branches cast the two arguments and forward them, with content, to a named function. Branch 6
 * instead emits a whole Compose layout inline: a rounded box holding a column of texts and a
 * clickable row, plus an underline whose width comes from a remembered state.
 */
package unnamed;

import com.zoho.zdcore.zdcommon.libs.ZDErrorType;
import androidx.compose.runtime.Composer;
import com.zoho.dashboards.common.ErrorType;
import com.zoho.dashboards.common.SessionHelperFunctions;
import com.zoho.dashboards.dashboardView.presenter.DashboardPresenter;
import com.zoho.dashboards.dataModals.filters.FilterPresenterProtocol;
import com.zoho.dashboards.shareview.views.AccessLevelScreenKt;
import com.zoho.dashboards.zdfeature.askzia.ZDAskZiaActionEntriesKt;
import com.zoho.dashboards.zdfeature.insights.ui.ZDDiagnosticInsightsContentKt;
import com.zoho.dashboards.zdfeature.reports.pivot.visualizations.ZDPivotHeaderCellViewKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import androidx.compose.ui.Modifier;
import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.RecomposeScopeImplKt;

public final class ComposeLambda4 implements Function2 {
    /**
     * Set at construction and never changed; it selects the branch of invoke. Values 0 to 8 have
     * their own case, and any other value falls to the default branch.
     */
    public final int switchIndex;
    /**
     * Every branch receives this. Branch 8 just calls it, branch 6 wraps it in the button's click
     * handler, and the other branches pass it to the function they forward to.
     */
    public final Function0 content;

    /**
     * Always selects branch 3, the ClickableContent call; the int argument does not change that.
     */
    public ComposeLambda4(Function0 function0, int i) {
        this.switchIndex = 3;
        this.content = function0;
    }

    /**
     * Takes the branch index directly from i.
     */
    public ComposeLambda4(Function0 function0, int i, byte b) {
        this.switchIndex = i;
        this.content = function0;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // Each branch casts obj and obj2 to the types its target expects, so arguments of other
        // types fail with ClassCastException at the cast.
        switch (this.switchIndex) {
            // Branches 0, 5 and 7 pass the Composer and the changed-flags Integer straight through
            // to the named composable lambdas.
            case 0:
                return AccessLevelScreenKt.showBackButton$lambda$12(this.content, (Composer) obj, (Integer) obj2);
            // Branches 1 and 2 forward a Boolean and an ErrorType together with content.
            case 1:
                return DashboardPresenter.refreshDashboard$lambda$9(this.content, (Boolean) obj, (ErrorType) obj2);
            case 2:
                return FilterPresenterProtocol.loadDateFilters$lambda$7(this.content, (Boolean) obj, (ErrorType) obj2);
            case 3:
                Composer composer = (Composer) obj;
                // obj2 is not read in this branch; the flags given to ClickableContent come from
                // updateChangedFlags(7).
                ClickableContentKt.ClickableContent(this.content, composer, RecomposeScopeImplKt.updateChangedFlags(7));
                return Unit.INSTANCE;
            case 4:
                // Forwards the OrgDetailsList and ZDErrorType pair together with content.
                return SessionHelperFunctions.Companion.getOrgDetailsFrmServer$lambda$38$lambda$37(this.content, (OrgDetailsList) obj, (ZDErrorType) obj2);
            case 5:
                return ZDAskZiaActionEntriesKt.sharedDetailsHeader$lambda$29(this.content, (Composer) obj, (Integer) obj2);
            case 6: {
                // Stop-generating notice: message, status text, a regenerate button and an underline sized to the column
                Composer composer2 = (Composer) obj;
                int changed = (Integer) obj2;
                // Worked values: changed = 2 makes both parametersChanged and changedBit false,
                // changed = 3 makes both true, and changed = 0 gives true and 0. shouldExecute
                // decides from these whether to emit; when it returns false, skipToGroupEnd skips
                // the whole group and nothing below runs.
                boolean parametersChanged = (changed & 3) != 2;
                int changedBit = changed & 1;
                ActiveComposer active = (ActiveComposer) composer2;
                if (active.shouldExecute(changedBit, parametersChanged)) {
                    // Outer box, clipped to a rounded shape of radius 8, with children stacked
                    // from the top-start corner. It holds the column and then the underline, so
                    // the underline is drawn inside the column's area.
                    CornerShape cornerShape = CornerShapes.rounded(8.0F);
                    Modifier emptyModifier = EmptyModifier.INSTANCE;
                    Modifier boxModifier = ModifierClips.clip(emptyModifier, cornerShape);
                    LayoutPolicy boxPolicy = BoxLayouts.boxPolicy(LayoutConstants.TOP_START, false);
                    int boxKeyHash = Long.hashCode(active.compoundKeyHash);
                    LocalValueMap boxLocals = active.getCurrentCompositionLocalMap();
                    Modifier boxMaterialized = ModifierOps.materialize(active, boxModifier);
                    // This node pattern repeats for the box, the column and the row. While the
                    // composer is inserting, a new node is built from nodeConstructor; otherwise
                    // the existing node is reused. Measure policy, composition locals, key hash
                    // and modifier are then set in that order. Each startReusableNode is matched
                    // by one endNode below.
                    active.startReusableNode();
                    boolean inserting = active.inserting;
                    Function0 nodeConstructor = NodeFactories.constructor;
                    if (inserting) {
                        active.createNode(nodeConstructor);
                    } else {
                        active.useNode();
                    }
                    NodeSetter setMeasurePolicy = NodeSetters.SetMeasurePolicy;
                    NodeUpdater.set(active, boxPolicy, setMeasurePolicy);
                    NodeSetter setLocals = NodeSetters.SetResolvedCompositionLocals;
                    NodeUpdater.set(active, boxLocals, setLocals);
                    Integer boxKeyHashValue = boxKeyHash;
                    NodeSetter setKeyHash = NodeSetters.SetCompositeKeyHash;
                    NodeUpdater.set(active, boxKeyHashValue, setKeyHash);
                    NodeUpdater.updateKeyHash(active);
                    NodeSetter setModifier = NodeSetters.SetModifier;
                    NodeUpdater.set(active, boxMaterialized, setModifier);
                    // On first composition the slot holds the EMPTY sentinel, so a state starting
                    // at width 0 is created and stored. Later recompositions read back the same
                    // state object.
                    Object widthState = active.rememberedValue();
                    LayoutConstants empty = ComposerSentinels.EMPTY;
                    if (widthState == empty) {
                        widthState = StateFactory.createState(new Dimension(0.0F));
                        active.updateRememberedValue(widthState);
                    }
                    MutableState textWidth = (MutableState) widthState;
                    // The layout callback is created once and captures textWidth. It is attached
                    // to the column through onLayout, and the underline below reads textWidth for
                    // its width.
                    Object onLayout = active.rememberedValue();
                    if (onLayout == empty) {
                        onLayout = new ComposeLambda1(textWidth, 24);
                        active.updateRememberedValue(onLayout);
                    }
                    Modifier columnModifier = ComposedModifiers.wrap(active, ModifierOps.onLayout(emptyModifier, (Function1) onLayout));
                    // The column is arranged from the top, with children aligned to the start.
                    androidx.compose.ui.layout.MeasurePolicy columnPolicy = androidx.compose.foundation.layout.ColumnKt.columnMeasurePolicy(Arrangements.TOP, LayoutConstants.START, active, 0);
                    int columnKeyHash = Long.hashCode(active.compoundKeyHash);
                    LocalValueMap columnLocals = active.getCurrentCompositionLocalMap();
                    Modifier columnMaterialized = ModifierOps.materialize(active, columnModifier);
                    active.startReusableNode();
                    if (active.inserting) {
                        active.createNode(nodeConstructor);
                    } else {
                        active.useNode();
                    }
                    NodeUpdater.set(active, columnPolicy, setMeasurePolicy);
                    NodeUpdater.set(active, columnLocals, setLocals);
                    KeyHashUpdates.apply(columnKeyHash, active, setKeyHash, active);
                    NodeUpdater.set(active, columnMaterialized, setModifier);
                    // The message is bold and the status line is regular weight. Both are size 14
                    // in the theme's primary text colour, separated by a spacer of height 16, with
                    // a spacer of 8 before the button.
                    String message = ResourceStrings.get(active, com.zoho.zadashboards.R.string.zd_ask_zia_stop_generating_message);
                    TextStyleSet styles = TextStyleSets.DEFAULT;
                    long fontSize = TextUnits.sp(14);
                    LocalKey colorsKey = ThemeLocals.COLORS;
                    ResolvedTextStyle messageStyle = styles.boldStyle(fontSize, ((ThemeColors) active.consume(colorsKey)).textPrimary);
                    ReadableState textWidthState = textWidth;
                    TextViews.text(message, null, 0L, 0L, 0L, null, null, 0L, 0, false, 0, 0, null, messageStyle, active, 0, 0, 65534);
                    Spacers.spacer(active, SizeModifiers.height(emptyModifier, 16.0F));
                    TextViews.text(ResourceStrings.get(active, com.zoho.zadashboards.R.string.zd_ask_zia_stopped_generating), null, 0L, 0L, 0L,
                            null, null, 0L, 0, false, 0, 0, null, styles.regularStyle(TextUnits.sp(14), ((ThemeColors) active.consume(colorsKey)).textPrimary), active, 0, 0,
                            65534);
                    Spacers.spacer(active, SizeModifiers.height(emptyModifier, 8.0F));
                    // Regenerate button: rounded clip of 8, surface-coloured background and
                    // padding of 8 and 4, with the click handler added after these.
                    Modifier buttonClip = ModifierClips.clip(emptyModifier, CornerShapes.rounded(8.0F));
                    long surfaceColor = ((ThemeColors) active.consume(colorsKey)).surface;
                    DrawShape rectangle = LayoutModifiers.RECTANGLE;
                    Modifier buttonPadded = LayoutModifiers.padding(ModifierOps.background(buttonClip, surfaceColor, rectangle), 8.0F, 4.0F);
                    Function0 content = this.content;
                    boolean contentChanged = active.changed(content);
                    Object onClick = active.rememberedValue();
                    // The click handler is rebuilt when content differs from the last composition
                    // or when the slot is still empty. Otherwise the remembered handler is kept,
                    // so it follows the current content without being recreated on every pass.
                    if (contentChanged || onClick == empty) {
                        onClick = new ComposeLambda0(content, 27);
                        active.updateRememberedValue(onClick);
                    }
                    Modifier buttonModifier = ClickableModifiers.clickable(buttonPadded, false, (Function0) onClick, 31);
                    VerticalAlignment centerVertically = LayoutConstants.CENTER_VERTICALLY;
                    // The row starts at the start edge and centres its children vertically: a
                    // refresh icon of size 24 and the regenerate label, both in the accent colour,
                    // with 4 between them.
                    androidx.compose.ui.layout.MeasurePolicy rowPolicy = androidx.compose.foundation.layout.RowKt.rowMeasurePolicy(Arrangements.START, centerVertically, active, 48);
                    int rowKeyHash = Long.hashCode(active.compoundKeyHash);
                    LocalValueMap rowLocals = active.getCurrentCompositionLocalMap();
                    Modifier rowMaterialized = ModifierOps.materialize(active, buttonModifier);
                    active.startReusableNode();
                    if (active.inserting) {
                        active.createNode(nodeConstructor);
                    } else {
                        active.useNode();
                    }
                    NodeUpdater.set(active, rowPolicy, setMeasurePolicy);
                    NodeUpdater.set(active, rowLocals, setLocals);
                    KeyHashUpdates.apply(rowKeyHash, active, setKeyHash, active);
                    NodeUpdater.set(active, rowMaterialized, setModifier);
                    androidx.compose.ui.graphics.painter.Painter refreshIcon = Painters.load(com.zoho.zadashboards.R.drawable.zd_new_refresh_icon, active, 0);
                    long accentColor = ((ThemeColors) active.consume(colorsKey)).accent;
                    IconViews.icon(refreshIcon, null, SizeModifiers.size(emptyModifier, 24.0F), accentColor, active, 440, 0);
                    Spacers.spacer(active, SizeModifiers.width(emptyModifier, 4.0F));
                    TextViews.text(ResourceStrings.get(active, com.zoho.zadashboards.R.string.zd_ask_zia_regenerate), null, 0L, 0L, 0L, null,
                            null, 0L, 0, false, 0, 0, null, styles.boldStyle(TextUnits.sp(14), ((ThemeColors) active.consume(colorsKey)).accent), active, 0, 0, 65534);
                    // Closes the row and then the column. The box stays open, so the underline
                    // becomes its last child.
                    active.endNode();
                    active.endNode();
                    // The underline width comes from textWidth, so with the initial value of 0 it
                    // has zero width until the state changes. It is 4 high, rounded with corner
                    // values 0, 0, 8 and 8, filled with a fixed colour, and aligned to the box's
                    // bottom-start corner.
                    Modifier underline = ModifierOps.background(ModifierClips.clip(SizeModifiers.height(SizeModifiers.width(emptyModifier, ((Dimension) textWidthState.getValue()).value), 4.0F),
                            CornerShapes.roundedCorners(0.0F, 0.0F, 8.0F, 8.0F, 3)), ColorValues.fromArgb(4291840077L), rectangle);
                    PlacementAlignment bottomStart = LayoutConstants.BOTTOM_START;
                    BoxLayouts.box(AlignScope.INSTANCE.align(underline, bottomStart), active, 0);
                    // Closes the outer box opened first.
                    active.endNode();
                } else {
                    active.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            }
            case 7:
                return ZDDiagnosticInsightsContentKt.renderDriverDetailsBottomSheet$lambda$30(this.content, (Composer) obj, (Integer) obj2);
            case 8:
                // Branch 8 ignores both arguments and only calls content.
                Function0 function0 = this.content;
                function0.invoke();
                return Unit.INSTANCE;
            // Any index outside 0 to 8 lands here and expects two DateSelection values.
            default:
                return ZDPivotHeaderCellViewKt.getSafeInvokeSortClick$lambda$27(this.content, (DateSelection) obj, (DateSelection) obj2);
        }
    }
}
