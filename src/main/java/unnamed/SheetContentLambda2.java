/*
 * Draws the content of a more-options sheet as a composable Function2 that takes a Composer and
 * its changed flags, with kind choosing the body. Kind 0 emits a 220-wide column: first a 48-high
 * title box, then one 48-high menu row for each element of items, each row wired to onItemClick.
 * Any other kind wraps a new kind-0 instance, carrying the same theme, items and callback, in a
 * surface with 24-rounded corners and the theme's background.
 */
package unnamed;

import androidx.compose.runtime.Composer;
import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class SheetContentLambda2 implements Function2 {
    public final int kind;
    public final ThemeColors3 theme;
    public final List items;
    public final Function1 onItemClick;

    /**
     * kind comes last among the arguments and only picks the branch in invoke; the other three are
     * handed unchanged to the kind-0 instance that the default branch builds.
     */
    public SheetContentLambda2(ThemeColors3 themeColors3, List list, Function1 function1, int i) {
        this.kind = i;
        this.theme = themeColors3;
        this.items = list;
        this.onItemClick = function1;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        int kind = this.kind;
        Unit unit = Unit.INSTANCE;
        Function1 function1 = this.onItemClick;
        List list = this.items;
        ThemeColors3 themeColors3 = this.theme;
        switch (kind) {
            case 0:
                {
                    Composer composer = (Composer) obj;
                    int intValue = (Integer) obj2;
                    // The low two bits are the caller's changed flags, and the value 2 means
                    // nothing changed; bit 1 and this result go to shouldExecute, and a false
                    // answer keeps the earlier output through skipToGroupEnd.
                    boolean changed = (intValue & 3) != 2;
                    int i = intValue & 1;
                    Composer composerImpl = (Composer) composer;
                    if (composerImpl.shouldExecute(i, changed)) {
                        // In the dark theme the panel takes one fixed ARGB colour; otherwise it
                        // takes the default colour.
                        long color = themeColors3.dark ? ColorFactory.fromArgb(4281084974L) : ColorLong.defaultColor;
                        ShapeSpec shape = ComposeUtils.defaultShape;
                        ModifierBase companion = ModifierBase.INSTANCE;
                        // The column's modifier is built in the order background in the default
                        // shape, then the 220 width, then padding of 16 and 5.
                        Modifier2 columnModifier = ComposeUtils.padding(ModifierOps.width(ChartUiHelpers.background(companion, color, shape), 220.0F), 16.0F, 5.0F);
                        MeasurePolicy columnPolicy = ColumnMeasurePolicy.create(ArrangementSpec.TOP, MultiTypeAdapter.TOP_F, composerImpl, 0);
                        // The compound key hash, the current composition locals and the
                        // materialized modifier are read before startNode so they can be written
                        // into the node just below.
                        int hash = Long.hashCode(composerImpl.compoundKeyHash);
                        PersistentHashMap locals = composerImpl.currentLocals();
                        Modifier2 rememberSavedComposed = ChartUiHelpers.rememberSavedComposed(composerImpl, columnModifier);
                        UiNodeFactory.instance.getClass();
                        composerImpl.startNode();
                        boolean inserting = composerImpl.inserting;
                        ComposableLambda3 composableLambda3 = NodeFactories.layoutNode;
                        // A first composition creates a layout node, while a recomposition reuses
                        // the node already in that slot, so both paths must emit nodes in the same
                        // order.
                        if (inserting) {
                            composerImpl.createNode(composableLambda3);
                        } else {
                            composerImpl.useNode();
                        }
                        NodeSetter setPolicy = UiNodeProperties.measurePolicy;
                        NodeUpdater.set(composerImpl, columnPolicy, setPolicy);
                        NodeSetter setLocals = UiNodeProperties.locals;
                        NodeUpdater.set(composerImpl, locals, setLocals);
                        Integer hashValue = hash;
                        NodeSetter setHash = UiNodeProperties.compositeHash;
                        NodeUpdater.set(composerImpl, hashValue, setHash);
                        ComposeNodeSetters.commitHash(composerImpl);
                        NodeSetter setModifier = UiNodeProperties.modifier;
                        NodeUpdater.set(composerImpl, rememberSavedComposed, setModifier);
                        // The title box fills the width at 48 high and aligns its child to the
                        // centre-left.
                        Modifier2 boxModifier = ModifierOps.height(ModifierOps.fillWidth(companion, 1.0F), 48.0F);
                        androidx.compose.ui.layout.MeasurePolicy boxPolicy = Boxes.measurePolicy(MultiTypeAdapter.CENTER_LEFT_F, false);
                        int hash2 = Long.hashCode(composerImpl.compoundKeyHash);
                        PersistentHashMap locals2 = composerImpl.currentLocals();
                        Modifier2 rememberSavedComposed2 = ChartUiHelpers.rememberSavedComposed(composerImpl, boxModifier);
                        composerImpl.startNode();
                        if (composerImpl.inserting) {
                            composerImpl.createNode(composableLambda3);
                        } else {
                            composerImpl.useNode();
                        }
                        NodeUpdater.set(composerImpl, boxPolicy, setPolicy);
                        NodeUpdater.set(composerImpl, locals2, setLocals);
                        InlineHelpers.updateHash(hash2, composerImpl, setHash, composerImpl);
                        NodeUpdater.set(composerImpl, rememberSavedComposed2, setModifier);
                        // The title text comes from a string resource and is styled at 14 with a
                        // fixed ARGB colour.
                        ComposeWrappers.PanelWithDividers(StringResourcesKt.stringResource(composerImpl, com.zoho.zadashboards.R.string.zia_insight_more_option_title_text), null, 0L, 0L,
                                0L, null, null, 0L, 0, false, 0, 0, null, ColorSchemeDefaults.INSTANCE.styled(Dp.of(14), ColorFactory.fromArgb(4287532691L)), composerImpl, 0,
                                0, 65534);
                        // Closing the title box here makes the rows that follow siblings of it
                        // inside the column.
                        composerImpl.endNode(true);
                        composerImpl.startGroup(1034561875);
                        // An empty items list leaves the column with only its title.
                        int size = list.size();
                        for (int i3 = 0; i3 < size; i3++) {
                            Modifier2 rowModifier = ModifierOps.height(ModifierOps.fillWidth(companion, 1.0F), 48.0F);
                            GridItemData gridItemData = (GridItemData) list.get(i3);
                            // Each row reads its own remembered slot in turn, and the
                            // ScreenCallbackAdapter around onItemClick is rebuilt only when
                            // onItemClick has changed or the slot is still empty, so otherwise
                            // every row keeps the same callback instance across recompositions.
                            boolean callbackChanged = composerImpl.changed(function1);
                            Object remembered = composerImpl.rememberedValue();
                            if (callbackChanged || remembered == androidx.compose.runtime.Composer.Companion.getEmpty()) {
                                remembered = new ScreenCallbackAdapter(function1, 9);
                                composerImpl.updateRememberedValue(remembered);
                            }
                            // Each row is 48 high across the full width and gets its GridItemData
                            // and the remembered callback.
                            ColorUtils.menuRow(6, composerImpl, rowModifier, gridItemData, (Function1) remembered);
                        }
                        composerImpl.endNode(false);
                        composerImpl.endNode(true);
                    } else {
                        composerImpl.skipToGroupEnd();
                    }
                    return unit;
                }
            default:
                {
                    Composer composer2 = (Composer) obj;
                    int intValue2 = (Integer) obj2;
                    boolean changed2 = (intValue2 & 3) != 2;
                    int i4 = 1 & intValue2;
                    Composer composerImpl2 = (Composer) composer2;
                    if (composerImpl2.shouldExecute(i4, changed2)) {
                        long background = themeColors3.background;
                        // The inner kind-0 instance is built on every run with the same theme,
                        // items and callback, then passed through rememberUpdatedLambda under a
                        // fixed key as the surface's content.
                        Surfaces.surface(null, CornerShapeFactory.rounded(24.0F), background, 0L, 0.0F, 4.0F, null, ComposableLambdas.rememberUpdatedLambda(385186767, new SheetContentLambda2(themeColors3, list, function1, 0), composerImpl2), composerImpl2,
                                12779520, 89);
                    } else {
                        composerImpl2.skipToGroupEnd();
                    }
                    return unit;
                }
        }
    }
}
