/*
 * Composes one cell: a clickable, bordered, full-size modifier is passed to a chart-item helper
 * inside a box whose width comes from a per-index size list. The composer's change bits decide
 * whether the body runs or the group is skipped. The click handler is remembered and rebuilt only
 * when the transition function, data, cell or index changes. Alignment comes from the row format
 * when it parses and otherwise from the column list, and the column and cell styles are looked up
 * in the model's maps by keys held on the cell.
 */
package unnamed;

import androidx.compose.runtime.Composer;
import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function5;
import com.zoho.dashboards.zdfeature.reports.table.ZDPivotCellActions;

public final class ChartContentLambda implements Function2 {
    public final Function5 transitionFunction;
    public final PivotData chartSpec;
    public final PivotCell chartState;
    public final int selectedIndex;
    public final CellEdges colorScheme;
    public final com.zoho.dashboards.zdfeature.reports.utils.BorderProps typography;
    public final List sizeList;
    public final CellStyle2 dataSource;
    public final PivotTableModel viewModel;
    public final FormatRow extractedParams;
    public final List columnList;
    public final PivotRenderer legendState;
    public final ZDPivotCellActions animationState;

    public ChartContentLambda(
            Function5 transitionFunction,
            PivotData chartSpec,
            PivotCell chartState,
            int selectedIndex,
            CellEdges colorScheme,
            com.zoho.dashboards.zdfeature.reports.utils.BorderProps typography,
            List sizeList,
            CellStyle2 dataSource,
            PivotTableModel viewModel,
            FormatRow extractedParams,
            List columnList,
            PivotRenderer legendState,
            ZDPivotCellActions animationState) {
        this.transitionFunction = transitionFunction;
        this.chartSpec = chartSpec;
        this.chartState = chartState;
        this.selectedIndex = selectedIndex;
        this.colorScheme = colorScheme;
        this.typography = typography;
        this.sizeList = sizeList;
        this.dataSource = dataSource;
        this.viewModel = viewModel;
        this.extractedParams = extractedParams;
        this.columnList = columnList;
        this.legendState = legendState;
        this.animationState = animationState;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        int flags = (Integer) obj2;
        // changedFlags is false only when the low two bits equal 2; together with bit 0, this lets
        // the composer decide whether the call may be skipped.
        boolean changedFlags = (flags & 3) != 2;
        int forceBit = flags & 1;
        Composer composerImpl = (Composer) composer;
        // When the composer reports that no work is needed, the else branch skips to the end of
        // this group instead of composing.
        if (composerImpl.shouldExecute(changedFlags, forceBit)) {
            androidx.compose.ui.Modifier borderNode = PaddingModifiers.INSTANCE.getFillMaxSize();
            Function5 transitionFunction = this.transitionFunction;
            PivotData chartSpec = this.chartSpec;
            PivotCell chartState = this.chartState;
            int selectedIndex = this.selectedIndex;
            // Non-short-circuit ors so that every argument is compared.
            boolean changed = composerImpl.changedInstance(transitionFunction)
                    | composerImpl.changed(chartSpec)
                    | composerImpl.changed(chartState)
                    | composerImpl.changed(selectedIndex);
            // The empty marker means nothing has been stored at this slot yet, as happens on the
            // first composition.
            Object remembered = composerImpl.rememberedValue();
            if (changed || remembered == Composer.Companion.getEmpty()) {
                CellContentLambda cellContentLambda =
                        new CellContentLambda(transitionFunction, chartSpec, chartState, selectedIndex, 1);
                // Storing the handler keeps the same instance across recompositions until one of
                // the four inputs changes, so clickable does not receive a new lambda on every
                // pass.
                composerImpl.updateRememberedValue(cellContentLambda);
                remembered = cellContentLambda;
            }
            // The order matters: clickable is applied to the full-size modifier first, and the
            // border is then applied around that result.
            androidx.compose.ui.Modifier styledModifier =
                    ExceptionMapperKt.applyBorder(
                            ClickableModifiers.clickable(
                                    borderNode, null, false, (Function2) remembered, composerImpl, 31),
                            this.colorScheme,
                            this.typography,
                            composerImpl);
            // Falls back to 150 when selectedIndex lies outside sizeList; for example, index 3
            // with a two-element list gives a width of 150.
            float size =
                    (selectedIndex >= 0 && selectedIndex < this.sizeList.size())
                            ? ((Number) this.sizeList.get(selectedIndex)).floatValue()
                            : 150.0f;
            androidx.compose.ui.Modifier sizeModifier = SizeModifiers.width(androidx.compose.ui.Modifier.Companion, size);
            // The box uses a top-start alignment and does not propagate minimum constraints to its
            // content.
            androidx.compose.ui.layout.MeasurePolicy boxMeasurePolicy = androidx.compose.foundation.layout.BoxKt.maybeCachedBoxMeasurePolicy(androidx.compose.ui.Alignment.Companion.getTopStart(), false);
            int keyHash = Long.hashCode(composerImpl.getCompoundKeyHash());
            androidx.compose.runtime.CompositionLocalMap localValueMap = composerImpl.getCurrentCompositionLocalMap();
            androidx.compose.ui.Modifier materializedModifier = androidx.compose.ui.ComposedModifierKt.materializeModifier(composerImpl, sizeModifier);
            // Between startReusableNode and endNode the composer emits one layout node, creating
            // it on first insertion and reusing the existing node otherwise.
            composerImpl.startReusableNode();
            if (composerImpl.getInserting()) {
                composerImpl.createNode(NodeFactories.LAYOUT_NODE);
            } else {
                composerImpl.useNode();
            }
            // The node receives its measure policy, composition locals, key hash and modifier
            // before its content is emitted.
            NodeUpdater.set(composerImpl, boxMeasurePolicy, NodeSetters.measurePolicy);
            NodeUpdater.set(composerImpl, localValueMap, NodeSetters.localMap);
            NodeUpdater.set(composerImpl, keyHash, NodeSetters.keyHash);
            NodeUpdater.syncKeyHash(composerImpl);
            NodeUpdater.set(composerImpl, materializedModifier, NodeSetters.modifier);
            PivotTableModel y = this.viewModel;
            PivotStructDetail config = y.getLayout();
            FormatRow extractedParams = this.extractedParams;
            TextAlignment alignment;
            // An alignment taken from the row format wins; when there is no row format, or its
            // alignment does not parse, the entry at selectedIndex in columnList is used.
            if (extractedParams != null) {
                alignment = AlignmentParser.parse(extractedParams.getMAlignment());
                if (alignment == null) {
                    alignment = (TextAlignment) this.columnList.get(selectedIndex);
                }
            } else {
                alignment = (TextAlignment) this.columnList.get(selectedIndex);
            }
            // The cell's own keys select its column style and its cell style from the model's two
            // maps.
            KPIRow kpiRow = (KPIRow) y.columnStyles.get(chartState.columnStyleKey);
            TextFunctionRow textFunctionRow = (TextFunctionRow) y.cellStyles.get(chartState.cellStyleKey);
            PivotChartModel rowLayout = y.getVisualizationProvider();
            androidx.compose.runtime.internal.ComposableLambda content =
                    androidx.compose.runtime.internal.ComposableLambdaKt.composableLambda(composerImpl, 1738408325, true,
                            new TabRowDeclaration(
                                    y,
                                    selectedIndex,
                                    this.legendState,
                                    chartSpec,
                                    chartState,
                                    this.animationState,
                                    10));
            // styledModifier goes to the chart item itself, while the width modifier sits on the
            // enclosing box node.
            ExceptionMapperKt.drawChartItem(
                    styledModifier,
                    chartState,
                    this.dataSource,
                    config,
                    alignment,
                    kpiRow,
                    textFunctionRow,
                    rowLayout,
                    content,
                    composerImpl,
                    100663296);
            // This closes the node started above, inside the same executing branch.
            composerImpl.endNode();
        } else {
            composerImpl.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }
}
