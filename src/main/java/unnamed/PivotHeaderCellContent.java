/*
 * Composable lambda that draws one pivot table header cell, in a way chosen by kind. Kind 0 treats
 * extra as the cell style and builds the cell itself. Headers spanning several columns fill the
 * width inside a box layout node and lay out multi-column content. Single-column headers get a
 * fixed width looked up in values and lay out single-cell content. Both paths remember a measurer,
 * a constraint set and a Boolean state in the composer's slots and feed them to a
 * constraint-layout measure policy. Any other kind treats extra as border props and delegates the
 * whole cell to zdPivotHeaderCellViewContent.
 */
package unnamed;

import com.zoho.dashboards.zdfeature.reports.pivot.visualizations.ZDPivotHeaderCellViewKt;
import com.zoho.dashboards.zdfeature.reports.utils.BorderProps;

import java.util.List;

import kotlin.Pair;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import androidx.compose.runtime.MutableState;
import androidx.compose.ui.layout.LayoutModifier;
import androidx.constraintlayout.compose.Measurer;
import androidx.compose.runtime.Composer;

public final class PivotHeaderCellContent implements Function2 {
    /**
     * Kind 0 builds the cell here with extra as a CellStyle. Any other value delegates, with extra
     * as BorderProps.
     */
    public final int kind;
    public final int columnSpan;
    public final CellEdges edges;
    public final Object extra;
    public final BaseCell item;
    /**
     * Column widths as numbers, indexed by indexA for spanning cells and by indexB otherwise.
     */
    public final List values;
    public final int indexA;
    public final int indexB;
    public final boolean flag;
    public final Function2 onSelect;
    public final Function0 onClick;
    public final CellStyle2 cellStyle;
    public final TextAlignment alignment;

    public PivotHeaderCellContent(int columnSpan, CellEdges edges, Object extra, BaseCell item, List values, int indexA, int indexB, boolean flag, Function2 onSelect, Function0 onClick, CellStyle2 cellStyle, TextAlignment alignment, int i) {
        this.kind = i;
        this.columnSpan = columnSpan;
        this.edges = edges;
        this.extra = extra;
        this.item = item;
        this.values = values;
        this.indexA = indexA;
        this.indexB = indexB;
        this.flag = flag;
        this.onSelect = onSelect;
        this.onClick = onClick;
        this.cellStyle = cellStyle;
        this.alignment = alignment;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        int i = this.kind;
        Object obj3 = this.extra;
        switch (i) {
            case 0: {
                CellStyle style = (CellStyle) obj3;
                Composer composer = (Composer) obj;
                int changed = (Integer) obj2;
                Object defaultWidth = 150.0F;
                // The low bits of changed decide skipping. When they equal 2, nothing is reported
                // changed, and shouldExecute may then skip the body, jumping to the group end
                // below.
                boolean mayChange = (changed & 3) != 2;
                int skipFlag = changed & 1;
                Composer composerImpl = (Composer) composer;
                if (composerImpl.shouldExecute(skipFlag, mayChange)) {
                    ModifierRoot modifier = ModifierRoot.INSTANCE;
                    int columnSpan = this.columnSpan;
                    CellEdges edges = this.edges;
                    BaseCell item = this.item;
                    List values = this.values;
                    int indexA = this.indexA;
                    boolean flag = this.flag;
                    Function2 onSelect = this.onSelect;
                    Function0 onClick = this.onClick;
                    CellStyle2 cellStyle = this.cellStyle;
                    TextAlignment alignment = this.alignment;
                    LayoutAlignment empty = SlotDefaults.emptySlot;
                    // Spanning headers (columnSpan above 1) take the full width, so they need no
                    // width lookup. Single-column ones need a fixed width.
                    if (columnSpan > 1) {
                        // Group keys here and below must stay the same between compositions. Every
                        // start must be closed in matching order, or the composer's slot table
                        // falls out of step.
                        composerImpl.startGroup(1194039096);
                        LayoutModifier cellModifier = CellModifiers.applyCellStyle(SizeModifiers.fillFraction(modifier, 1.0F), edges, style, composerImpl);
                        LayoutPolicy boxPolicy = BoxLayouts.boxPolicy(LayoutAlignment.topStart, false);
                        int keyHash = Long.hashCode(composerImpl.compoundKeyHash);
                        LocalScope scope = composerImpl.currentScope();
                        LayoutModifier materialized = ModifierResolver.materialize(composerImpl, cellModifier);
                        UiNode.Companion.getClass();
                        // The node is created on first insertion and reused on recomposition.
                        composerImpl.startReusableNode();
                        if (composerImpl.inserting) {
                            composerImpl.createNode(NodeFactories.layoutNodeFactory);
                        } else {
                            composerImpl.useNode();
                        }
                        // Measure policy, scope and key hash are set (setting the key hash reconciles it), before the
                        // modifier is applied to the node.
                        NodeUpdater.set(composerImpl, boxPolicy, NodeSetters.measurePolicy);
                        NodeUpdater.set(composerImpl, scope, NodeSetters.localScope);
                        NodeUpdater.set(composerImpl, keyHash, NodeSetters.compositeKeyHash);
                        NodeUpdater.set(composerImpl, materialized, NodeSetters.modifier);
                        composerImpl.startReplaceGroup(-270267587);
                        composerImpl.startReplaceGroup(-3687241);
                        // Each remembered value is read from its slot and created only when the
                        // slot holds the empty marker, so the measurer and constraint set survive
                        // recomposition.
                        Object rememberedMeasurer = composerImpl.rememberedValue();
                        Object measurerValue = rememberedMeasurer == empty ? RememberHelpers.rememberMeasurer(composerImpl) : rememberedMeasurer;
                        composerImpl.endGroup(false);
                        Measurer measurer = (Measurer) measurerValue;
                        composerImpl.startReplaceGroup(-3687241);
                        Object rememberedConstraints = composerImpl.rememberedValue();
                        Object constraintValue = rememberedConstraints == empty ? RememberHelpers.rememberConstraintSet(composerImpl) : rememberedConstraints;
                        composerImpl.endGroup(false);
                        ConstraintSetState constraintSet = (ConstraintSetState) constraintValue;
                        composerImpl.startReplaceGroup(-3687241);
                        Object stateValue = composerImpl.rememberedValue();
                        // The Boolean state starts false and is stored back into its slot, so the
                        // same state object is returned on later compositions.
                        if (stateValue == empty) {
                            stateValue = ComposeRuntime.createState(Boolean.FALSE);
                            composerImpl.updateRememberedValue(stateValue);
                        }
                        composerImpl.endGroup(false);
                        // The remembered policy pairs the layout policy with a callback that is
                        // handed to the content.
                        Pair pair = ConstraintPolicies.rememberPolicy(constraintSet, (MutableState) stateValue, measurer, composerImpl);
                        LayoutPolicy policy = (LayoutPolicy) pair.l;
                        Function0 onHelpersChanged = (Function0) pair.m;
                        // Semantics go on the plain modifier, because the cell style is already
                        // applied to the enclosing box node.
                        ComposeRuntime.layoutContent(androidx.compose.ui.semantics.SemanticsModifierKt.semantics(modifier, false, new MeasurerLambda(measurer, 7)),
                                ComposableLambdas.rememberLambda(composerImpl, -819894182, new PivotHeaderMultiCellContent(constraintSet, onHelpersChanged, item, flag, onSelect, onClick, indexA, columnSpan, values, cellStyle, alignment)), policy, composerImpl, 48);
                        // Closes the groups and node opened for this branch.
                        ComposerGroups.endLayoutGroups(composerImpl, false, true, false);
                    } else {
                        composerImpl.startGroup(1196363848);
                        // The current font scale, read from the composition locals and passed to
                        // the single-cell content.
                        float scale = ((Number) composerImpl.consume(CompositionLocals.fontScale)).floatValue();
                        float width;
                        // Width lookup: with values [120, 80], indexB 1 gives 80, while indexB 5
                        // or -1 falls back to 150.
                        if (item instanceof SpanningCell) {
                            width = ((Number) (indexA >= 0 && indexA < values.size() ? values.get(indexA) : defaultWidth)).floatValue();
                        } else {
                            int indexB = this.indexB;
                            width = ((Number) (indexB >= 0 && indexB < values.size() ? values.get(indexB) : defaultWidth)).floatValue();
                        }
                        // The width goes on the cell modifier, which also carries the style and
                        // edges for this single-column cell.
                        LayoutModifier cellModifier = CellModifiers.applyCellStyle(SizeModifiers.fixedWidth(modifier, width), edges, style, composerImpl);
                        // Uses the same two group keys as the spanning branch before reading the
                        // measurer slot.
                        Object rememberedMeasurer = ComposerGroupShortcuts.startGroupsAndRemember(composerImpl, -270267587, -3687241);
                        Object measurerValue = rememberedMeasurer == empty ? RememberHelpers.rememberMeasurer(composerImpl) : rememberedMeasurer;
                        composerImpl.endGroup(false);
                        Measurer measurer = (Measurer) measurerValue;
                        composerImpl.startReplaceGroup(-3687241);
                        Object rememberedConstraints = composerImpl.rememberedValue();
                        Object constraintValue = rememberedConstraints == empty ? RememberHelpers.rememberConstraintSet(composerImpl) : rememberedConstraints;
                        composerImpl.endGroup(false);
                        ConstraintSetState constraintSet = (ConstraintSetState) constraintValue;
                        composerImpl.startReplaceGroup(-3687241);
                        Object stateValue = composerImpl.rememberedValue();
                        if (stateValue == empty) {
                            stateValue = ComposeRuntime.createState(Boolean.FALSE);
                            composerImpl.updateRememberedValue(stateValue);
                        }
                        composerImpl.endGroup(false);
                        Pair pair = ConstraintPolicies.rememberPolicy(constraintSet, (MutableState) stateValue, measurer, composerImpl);
                        LayoutPolicy policy = (LayoutPolicy) pair.l;
                        Function0 onHelpersChanged = (Function0) pair.m;
                        // Semantics go directly on the cell modifier, since this branch has no
                        // enclosing box.
                        ComposeRuntime.layoutContent(androidx.compose.ui.semantics.SemanticsModifierKt.semantics(cellModifier, false, new MeasurerLambda(measurer, 6)),
                                ComposableLambdas.rememberLambda(composerImpl, -819894182, new PivotHeaderSingleCellContent(constraintSet, onHelpersChanged, item, scale, cellStyle, alignment, flag, onSelect, onClick)), policy, composerImpl, 48);
                        // These calls close the remaining open groups, ending with the group
                        // started for this branch.
                        composerImpl.endGroup(false);
                        composerImpl.endGroup(false);
                    }
                } else {
                    // A skipped composition keeps the previous output.
                    composerImpl.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            }
            default: {
                // Other kinds read extra as BorderProps and hand every field, the composer and the
                // change flags to the shared header view function, returning its result.
                BorderProps props = (BorderProps) obj3;
                Composer composer = (Composer) obj;
                int changed = (Integer) obj2;
                return ZDPivotHeaderCellViewKt.zdPivotHeaderCellViewContent(this.columnSpan, this.edges, props, this.item, this.values, this.indexA, this.indexB, this.flag, this.onSelect, this.onClick, this.cellStyle, this.alignment, composer, changed);
            }
        }
    }
}
