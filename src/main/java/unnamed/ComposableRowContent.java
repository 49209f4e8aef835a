/*
 * Emits a card-like Compose layout: a column node with a containerColor background in a rounded
 * shape of cornerRadius, holding a list item built from title, subtitle, icon and contentColor,
 * then the actions. With exactly two actions they sit in a 48-tall row, split by a 1 by 24
 * divider. With any other count, each action becomes its own clickable 48-tall box in a centered
 * column. invoke is the body the runtime calls with a Composer and change flags. Each node is
 * opened with startReusableNode, given its measure policy, locals, key hash and modifier, and
 * closed with endNode.
 */
package unnamed;

import androidx.compose.ui.text.TextStyle;
import androidx.compose.ui.text.AnnotatedString;
import androidx.compose.runtime.Composer;
import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import androidx.compose.ui.Modifier;

public final class ComposableRowContent implements Function2 {
    public final Modifier modifier;
    /**
     * Packed long color drawn behind the whole column.
     */
    public final long containerColor;
    public final float cornerRadius;
    public final String title;
    public final AnnotatedString subtitle;
    /**
     * Composable slot for the leading icon, forwarded unchanged to ListItemWithIcon.
     */
    public final Function2 icon;
    public final long contentColor;
    /**
     * Elements are cast to NamedAction; only the list's size picks the layout.
     */
    public final List actions;
    /**
     * Used only for the divider in the two-action layout.
     */
    public final long dividerColor;

    public ComposableRowContent(Modifier modifier, long containerColor, float cornerRadius, String title,
            AnnotatedString subtitle, Function2 icon, long contentColor, List actions, long dividerColor) {
        this.modifier = modifier;
        this.containerColor = containerColor;
        this.cornerRadius = cornerRadius;
        this.title = title;
        this.subtitle = subtitle;
        this.icon = icon;
        this.contentColor = contentColor;
        this.actions = actions;
        this.dividerColor = dividerColor;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        NodeSetter setModifier = NodeSetters.SetModifier;
        NodeSetter setCompositeKeyHash = NodeSetters.SetCompositeKeyHash;
        NodeSetter setLocalMap = NodeSetters.SetResolvedCompositionLocals;
        NodeSetter setMeasurePolicy = NodeSetters.SetMeasurePolicy;
        Composer composer = (Composer) obj;
        int changed = (Integer) obj2;
        // The low two bits equal 2 when the caller reports no changed inputs. For example, changed
        // = 2 gives shouldCompose false and force 0, while changed = 1 gives true and force 1.
        // shouldExecute then decides between running the body and skipping.
        boolean shouldCompose = (changed & 3) != 2;
        int force = changed & 1;
        Composer composerImpl = (Composer) composer;
        if (composerImpl.shouldExecute(shouldCompose, force)) {
            Modifier wrapped = ModifierExtensions.wrapContent(this.modifier, null, 3);
            CornerShape cornerShape = CornerShapeFactory.rounded(this.cornerRadius);
            Modifier backgroundModifier = ChartUiHelpers.background(wrapped, this.containerColor, cornerShape);
            // TOP arrangement stacks the list item above the actions block.
            androidx.compose.ui.layout.MeasurePolicy columnPolicy = androidx.compose.foundation.layout.ColumnKt.columnMeasurePolicy(ArrangementPresets.TOP,
                    MultiTypeAdapter.TOP_F, composerImpl, 0);
            // Key hash, current locals and the materialized modifier are read before the node is
            // opened and are written into it right after.
            int keyHash = Long.hashCode(composerImpl.getCompoundKeyHash());
            PersistentHashMap localMap = composerImpl.getCurrentCompositionLocalMap();
            Modifier materialized = ChartUiHelpers.rememberSavedComposed(composerImpl, backgroundModifier);
            androidx.compose.ui.node.ComposeUiNode.Companion.getClass();
            composerImpl.startReusableNode();
            boolean inserting = composerImpl.getInserting();
            NodeConstructor constructor = NodeConstructors.LAYOUT_NODE;
            // On first composition a new layout node is created; on recomposition the existing
            // node is reused through useNode.
            if (inserting) {
                composerImpl.createNode(constructor);
            } else {
                composerImpl.useNode();
            }
            // Every node in this method receives the same four writes in this order: measure
            // policy, locals, key hash, modifier.
            NodeUpdater.set(composerImpl, columnPolicy, setMeasurePolicy);
            NodeUpdater.set(composerImpl, localMap, setLocalMap);
            StringBuilderUtils.applyTwice(keyHash, composerImpl, setCompositeKeyHash, composerImpl);
            NodeUpdater.set(composerImpl, materialized, setModifier);
            String title = this.title;
            AnnotatedString subtitle = this.subtitle;
            Function2 icon = this.icon;
            long contentColor = this.contentColor;
            // Composed first, so the header sits above the actions in the column.
            UtilityHelpers.ListItemWithIcon(title, subtitle, icon, contentColor, composerImpl, 0);
            List actions = this.actions;
            int size = actions.size();
            FillElement base = FillElement.a;
            // Two actions are laid out side by side with a divider, any other count is stacked
            if (size == 2) {
                // Distinct replace-group keys for the two branches let the composer drop the old
                // children when the action count moves between two and any other value.
                composerImpl.startReplaceGroup(-438956076);
                Modifier rowModifier = ModifierExtensions.fillFraction(
                        ComposeUtils.padding(ModifierExtensions.height(base, 48.0F), 0.0F, 12.0F, 1), 1.0F);
                VerticalAlignment verticalAlignment = MultiTypeAdapter.CENTER_HORIZONTAL_F;
                RowMeasurePolicy rowPolicy = RememberedPairs.remember(ArrangementPresets.START, verticalAlignment,
                        composerImpl, 48);
                int rowKeyHash = Long.hashCode(composerImpl.getCompoundKeyHash());
                PersistentHashMap rowLocalMap = composerImpl.getCurrentCompositionLocalMap();
                Modifier rowMaterialized = ChartUiHelpers.rememberSavedComposed(composerImpl, rowModifier);
                composerImpl.startReusableNode();
                if (composerImpl.getInserting()) {
                    composerImpl.createNode(constructor);
                } else {
                    composerImpl.useNode();
                }
                NodeUpdater.set(composerImpl, rowPolicy, setMeasurePolicy);
                NodeUpdater.set(composerImpl, rowLocalMap, setLocalMap);
                StringBuilderUtils.applyTwice(rowKeyHash, composerImpl, setCompositeKeyHash, composerImpl);
                NodeUpdater.set(composerImpl, rowMaterialized, setModifier);
                // Indexes 0 and 1 are in range because this branch runs only when size is 2.
                NamedAction firstAction = (NamedAction) actions.get(0);
                NamedAction secondAction = (NamedAction) actions.get(1);
                if (!(1.0F > 0.0)) {
                    Checks.throwIllegalArgument("invalid weight; must be greater than zero");
                }
                // Weight 1 with fill true on both sides gives the two actions equal shares of the
                // row width left after the divider.
                UtilityHelpers.SectionHeader(
                        new LayoutWeightElement(1.0F > Float.MAX_VALUE ? Float.MAX_VALUE : 1.0F, true), firstAction,
                        contentColor, composerImpl, 0);
                // The 1-wide, 24-tall divider is drawn in dividerColor with the
                // ComposeUtils.sharedPool shape between the two weighted actions.
                Modifier dividerModifier = ModifierExtensions.height(ModifierExtensions.width(base, 1.0F), 24.0F);
                ColorSpec dividerShape = ComposeUtils.sharedPool;
                ComposeNodeUtils.ApplyNodeModifier(composerImpl,
                        ChartUiHelpers.background(dividerModifier, this.dividerColor, dividerShape));
                if (!(1.0F > 0.0)) {
                    Checks.throwIllegalArgument("invalid weight; must be greater than zero");
                }
                UtilityHelpers.SectionHeader(
                        new LayoutWeightElement(1.0F > Float.MAX_VALUE ? Float.MAX_VALUE : 1.0F, true), secondAction,
                        contentColor, composerImpl, 0);
                // Closes the row node and the two-action group; the outer column is closed after
                // the branch.
                composerImpl.endNode();
                composerImpl.endReplaceGroup();
            } else {
                // Covers zero, one, three or more actions. Three actions give three stacked
                // 48-tall boxes, and an empty list leaves the column with no boxes.
                composerImpl.startReplaceGroup(-437833690);
                Modifier columnModifier = ModifierExtensions.fillFraction(base, 1.0F);
                HorizontalAlignment horizontalAlignment = MultiTypeAdapter.CENTER_VERTICAL_F;
                // CENTER arrangement with CENTER_VERTICAL_F alignment centers the stacked boxes.
                ColumnMeasurePolicy actionsPolicy = ColumnLayouts.columnMeasurePolicy(ArrangementPresets.CENTER,
                        horizontalAlignment, composerImpl, 54);
                int columnKeyHash = Long.hashCode(composerImpl.getCompoundKeyHash());
                PersistentHashMap columnLocalMap = composerImpl.getCurrentCompositionLocalMap();
                Modifier columnMaterialized = ChartUiHelpers.rememberSavedComposed(composerImpl, columnModifier);
                composerImpl.startReusableNode();
                if (composerImpl.getInserting()) {
                    composerImpl.createNode(constructor);
                } else {
                    composerImpl.useNode();
                }
                NodeUpdater.set(composerImpl, actionsPolicy, setMeasurePolicy);
                NodeUpdater.set(composerImpl, columnLocalMap, setLocalMap);
                StringBuilderUtils.applyTwice(columnKeyHash, composerImpl, setCompositeKeyHash, composerImpl);
                NodeUpdater.set(composerImpl, columnMaterialized, setModifier);
                composerImpl.startReplaceGroup(991499579);
                int index = 0;
                for (Object item : actions) {
                    int nextIndex = index + 1;
                    // index turns negative only after wrapping past Integer.MAX_VALUE elements,
                    // which throws through ArrayUtils.throwIndexOverflow.
                    if (index < 0) {
                        ArrayUtils.throwIndexOverflow();
                        throw null;
                    }
                    NamedAction action = (NamedAction) item;
                    Modifier itemModifier = ModifierExtensions.height(ModifierExtensions.fillFraction(base, 1.0F),
                            48.0F);
                    // A null element throws NullPointerException here, before any node for it is
                    // opened.
                    action.getClass();
                    Modifier combined = itemModifier.then(base);
                    // A new ActionClickHandler is stored only when g(action) is true or the slot
                    // from P() holds androidx.compose.runtime.Composer.Companion.getEmpty(). Otherwise the earlier handler is reused.
                    boolean actionChanged = composerImpl.changedInstance(action);
                    Object onClick = composerImpl.rememberedValue();
                    if (actionChanged || onClick == androidx.compose.runtime.Composer.Companion.getEmpty()) {
                        onClick = new ActionClickHandler(action, 0);
                        composerImpl.updateRememberedValue(onClick);
                    }
                    // clickable gets the remembered handler, so the same instance is passed across
                    // recompositions while the action is unchanged.
                    Modifier clickable = ClickableModifiers.clickable(combined, false, (Function0) onClick, 31);
                    // Box policy places the label at CENTER_F inside each clickable box.
                    androidx.compose.ui.layout.MeasurePolicy boxPolicy = LayoutDefaults.getCachedEntry(MultiTypeAdapter.CENTER_F, false);
                    int boxKeyHash = Long.hashCode(composerImpl.getCompoundKeyHash());
                    PersistentHashMap boxLocalMap = composerImpl.getCurrentCompositionLocalMap();
                    Modifier boxMaterialized = ChartUiHelpers.rememberSavedComposed(composerImpl, clickable);
                    androidx.compose.ui.node.ComposeUiNode.Companion.getClass();
                    composerImpl.startReusableNode();
                    if (composerImpl.getInserting()) {
                        composerImpl.createNode(constructor);
                    } else {
                        composerImpl.useNode();
                    }
                    NodeUpdater.set(composerImpl, boxPolicy, setMeasurePolicy);
                    NodeUpdater.set(composerImpl, boxLocalMap, setLocalMap);
                    StringBuilderUtils.applyTwice(boxKeyHash, composerImpl, setCompositeKeyHash, composerImpl);
                    NodeUpdater.set(composerImpl, boxMaterialized, setModifier);
                    // Label text is action.name. Its style comes from ColorSchemeDefaults.DEFAULT
                    // with Dp.A(16) and BoxedIntValue.PRESET, merged with a TextStyle that carries
                    // contentColor so the text matches the header.
                    ComposeWrappers.PanelWithDividers(action.name, null, 0L, 0L, 0L, null, null, 0L, 0, false, 0, 0,
                            null,
                            ColorSchemeDefaults.DEFAULT.copyWith(Dp.A(16), BoxedIntValue.PRESET)
                                    .merge(new TextStyle(contentColor, 0L, null, null, null, 0L, 3, 0L, 16744446)),
                            composerImpl, 0, 0, 65534);
                    // Closes this action's box before the next iteration opens another.
                    composerImpl.endNode();
                    index = nextIndex;
                }
                DivideErrorKey.onDispose(composerImpl, false, true, false);
            }
            // Closes the outer column node opened before the header.
            composerImpl.endNode();
        } else {
            // Skipping leaves the previously emitted nodes as they were.
            composerImpl.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }
}
