/*
 * Compose UI for a small edit menu: a rounded, shadowed bar of height 40 that lays out items in a
 * row with a divider between neighbours. EditMenu resolves default colours from the theme, builds
 * an outer box and an inner row node, then calls EditMenuItem for each entry with its index;
 * EditMenuDivider draws the separators. Each composable follows one pattern: record which
 * arguments changed as bit flags, skip the body when nothing changed, and register a lambda in the
 * restart scope so it can be recomposed with the same arguments.
 */
package unnamed;

import androidx.compose.runtime.Composer;
import java.util.List;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public abstract class EditMenuKt {
    /**
     * Four default entries (Open, Cut, Copy and Paste), each built with a fresh
     * ProviderFactory(24) and the same trailing value 6. The list is created once at class load
     * through ArrayUtils.listOfArgs.
     */
    public static final List editMenuItems;

    static {
        Object[] objArr = new EditMenuItem[4];
        objArr[0] = new EditMenuItem("Open", null, null, new ProviderFactory(24), 6);
        objArr[1] = new EditMenuItem("Cut", null, null, new ProviderFactory(24), 6);
        objArr[2] = new EditMenuItem("Copy", null, null, new ProviderFactory(24), 6);
        objArr[3] = new EditMenuItem("Paste", null, null, new ProviderFactory(24), 6);
        editMenuItems = ArrayUtils.listOfArgs(objArr);
    }

    public static final void EditMenuItem(final EditMenuItem editMenuItem, final EditMenuColors editMenuColors, final int n, Composer composer, final int n2) {
        final Composer composerImpl;
        int n3;
        composerImpl = (Composer)composer;
        composerImpl.startRestartGroup(-1121968935);
        // Each argument has a three-bit slot: item in bits 1-2, colours in bits 4-5, index in bits
        // 7-8. The values 4/32/256 mean changed and 2/16/128 mean unchanged, and a slot the caller
        // already set is kept.
        if ((n2 & 0x6) == 0x0) {
            n3 = (composerImpl.changed(editMenuItem) ? 4 : 2) | n2;
        }
        else {
            n3 = n2;
        }
        if ((n2 & 0x30) == 0x0) {
            n3 |= ((composerImpl.changed(editMenuColors) ? 32 : 16));
        }
        int n4;
        if ((n2 & 0x180) == 0x0) {
            n4 = n3 | ((composerImpl.changed(n) ? 256 : 128));
        }
        else {
            n4 = n3;
        }
        // With all three arguments unchanged, n4 holds 2|16|128 = 0x92, and n4 & 0x93 equals 0x92,
        // so the second argument is false. A changed item gives 4|16|128 = 0x94, which masks to
        // 0x90 and makes it true. Bit 0 is passed separately.
        if (!composerImpl.shouldExecute(n4 & 0x1, (n4 & 0x93) != 0x92)) {
            composerImpl.skipToGroupEnd();
        }
        else {
            Function2 function2 = editMenuItem.icon;
            String label = editMenuItem.label;
            final boolean b;
            // An icon-only item (icon but no label) gets no horizontal padding; any item with a
            // label gets 16 instead.
            if (function2 != null && label == null) {
                b = true;
            }
            else {
                b = false;
            }
            NoOpModifier noOpModifier = NoOpModifier.EMPTY;
            // Full-width selectable row with Role(0) using the item's onClick, tagged with its
            // index; for example, the third item is tagged zd_edit_menu_item_2.
            Modifier2 modifier2 = ExceptionFilterContinuationTag.withTestTag(ComposeUtils.applyPaddingAxesFlagged(ModifierUtils.buildSelectable(PaddingModifiers.fillFraction(noOpModifier, 1.0f), false, null, new Role(0), editMenuItem.onClick, 11), b ? 0.0f : 16.0f, 0.0f, 2), "zd_edit_menu_item_" + n);
            // True only when the item slot reports changed (4), so the remembered click lambda is
            // rebuilt for a new item and reused otherwise.
            final boolean b3 = (n4 & 0xE) == 0x4;
            Object rememberedValue = composerImpl.rememberedValue();
            if (b3 || rememberedValue == androidx.compose.runtime.Composer.Companion.getEmpty()) {
                rememberedValue = new ItemClickLambda(editMenuItem, 16);
                composerImpl.updateRememberedValue(rememberedValue);
            }
            Function1 function3 = (Function1)rememberedValue;
            Modifier2 clickableModifier = ClickUtils.clickableModifier(modifier2, true, function3);
            RoundedShape roundedShape = new RoundedShape(4.0f, true, new Preconditions(11));
            final Offset1FHorizontal center_HORIZONTAL_F = MultiTypeAdapter.CENTER_HORIZONTAL_F;
            int n5 = 0x36;
            final MeasureResultHolder remember = RememberedPairs.remember(roundedShape, center_HORIZONTAL_F, composerImpl, n5);
            int long1 = Long.hashCode(composerImpl.compositeKeyHash);
            final LocalValuesMap currentCompositionLocals = composerImpl.currentCompositionLocals();
            final Modifier2 rememberSavedComposed = ChartUiHelpers.rememberSavedComposed(composerImpl, clickableModifier);
            ConfigDefaults.DEFAULT_CONFIG.getClass();
            composerImpl.endReplaceableGroup();
            // A node is created only while new content is being inserted; on recomposition the
            // existing node is reused. Either way it is then given the layout value, the locals
            // map and the composed modifier.
            if (composerImpl.inserting) {
                composerImpl.createNode(androidx.compose.ui.node.ComposeUiNode.Companion.getConstructor());
            }
            else {
                composerImpl.useNode();
            }
            NodeUpdater.set(composerImpl, remember, AccountsDatabase.ROW_CONVERTER_FOUR);
            ReportUtils.setComposableState(composerImpl, currentCompositionLocals, NodeSetters.SetResolvedCompositionLocals, long1, composerImpl);
            ComposeNodeSetters.endNode(composerImpl);
            NodeUpdater.set(composerImpl, rememberSavedComposed, AccountsDatabase.ROW_CONVERTER_ONE);
            // With an icon, a centred box of size 32 is emitted and the icon content is invoked
            // inside it; otherwise an empty group with a different key keeps the slot structure
            // distinct.
            if (function2 != null) {
                composerImpl.startReplaceableGroup(1228961525);
                Modifier2 sizeDp = PaddingModifiers.sizeDp(noOpModifier, 32.0f);
                androidx.compose.ui.layout.MeasurePolicy cachedEntry = LayoutDefaults.getCachedEntry(MultiTypeAdapter.CENTER, false);
                int long2 = Long.hashCode(composerImpl.compositeKeyHash);
                LocalValuesMap currentCompositionLocals2 = composerImpl.currentCompositionLocals();
                Modifier2 rememberSavedComposed2 = ChartUiHelpers.rememberSavedComposed(composerImpl, sizeDp);
                composerImpl.endReplaceableGroup();
                if (composerImpl.inserting) {
                    composerImpl.createNode(androidx.compose.ui.node.ComposeUiNode.Companion.getConstructor());
                }
                else {
                    composerImpl.useNode();
                }
                NodeUpdater.set(composerImpl, cachedEntry, AccountsDatabase.ROW_CONVERTER_FOUR);
                ReportUtils.setComposableState(composerImpl, currentCompositionLocals2, NodeSetters.SetResolvedCompositionLocals, long2, composerImpl);
                ComposeNodeSetters.endNode(composerImpl);
                NodeUpdater.set(composerImpl, rememberSavedComposed2, AccountsDatabase.ROW_CONVERTER_ONE);
                function2.invoke(composerImpl, 0);
                composerImpl.endGroup(true);
            }
            else {
                composerImpl.startReplaceableGroup(1219911757);
            }
            composerImpl.endGroup(false);
            // The label text uses the default style and the colours' content colour; a missing
            // label emits only an empty group.
            if (label != null) {
                composerImpl.startReplaceableGroup(1229209556);
                ComposeUtilsKt.StyledText(null, editMenuItem.label, androidx.compose.ui.text.TextStyle.Companion.getDefault(), editMenuColors.contentColor, null, 2, 1, 0, composerImpl, 1769856, 401);
            }
            else {
                composerImpl.startReplaceableGroup(1219911757);
            }
            composerImpl.endGroup(false);
            composerImpl.endGroup(true);
        }
        // This is null when nothing in the body read state; otherwise the scope stores a lambda
        // that recomposes this item with the same item, colours, index and flags.
        final androidx.compose.runtime.ScopeUpdateScope endRestartGroup = composerImpl.endRestartGroup();
        if (endRestartGroup != null) {
            endRestartGroup.updateScope((Function2) new ComposeSlotLambda3(editMenuItem, editMenuColors, n, n2, 5));
        }
    }

    /**
     * Single-argument version of the skip check: a changed colour gives 4 and an unchanged one
     * gives 2, so (i & 3) == 2 means unchanged. The body draws full-width content padded by 1
     * using the colour n.
     */
    public static final void EditMenuDivider(final long n, Composer composer, final int n2) {
        final Composer composerImpl = (Composer)composer;
        composerImpl.startRestartGroup(-1394439655);
        int i = (composerImpl.changed(n) ? 4 : 2) | n2;
        if (!composerImpl.shouldExecute(i & 0x1, (i & 0x3) != 0x2)) {
            composerImpl.skipToGroupEnd();
        }
        else {
            LayoutDefaults.Content(ChartUiHelpers.withOffset(PaddingModifiers.paddingAll(PaddingModifiers.fillFraction(NoOpModifier.EMPTY, 1.0f), 1.0f), n, ComposeUtils.sharedPool), composerImpl, 0);
        }
        final androidx.compose.runtime.ScopeUpdateScope endRestartGroup = composerImpl.endRestartGroup();
        if (endRestartGroup != null) {
            endRestartGroup.updateScope((Function2) new ComposeSlotLambda2(n2, 2, n));
        }
    }

    public static final void EditMenu(Modifier2 empty, final List list, EditMenuColors editMenuColors, Composer composer, final int n) {
        // Fails fast when the list is null.
        list.getClass();
        final Composer composerImpl = (Composer)composer;
        composerImpl.startRestartGroup(-2103281631);
        // The modifier slot is forced to 6 and the higher slots are preset by 0x2D80, so only the
        // list's change state varies. An unchanged list gives 16, and n4 & 0x2493 equals 0x2492; a
        // changed list gives 32 and breaks that equality.
        final int n4 = n | 0x6 | (composerImpl.changedInstance(list) ? 32 : 16) | 0x2D80;
        Modifier2 modifier2;
        EditMenuColors editMenuColors2;
        if (!composerImpl.shouldExecute(n4 & 0x1, (n4 & 0x2493) != 0x2492)) {
            composerImpl.skipToGroupEnd();
            modifier2 = empty;
            editMenuColors2 = editMenuColors;
        }
        else {
            composerImpl.startDefaults();
            final NoOpModifier empty2 = NoOpModifier.EMPTY;
            // When bit 0 of the caller's flags is set and the composer is not skipping, defaults
            // are not recomputed and the passed modifier and colours stay.
            if ((n & 0x1) != 0x0 && !composerImpl.getSkipping()) {
                composerImpl.skipToGroupEnd();
                modifier2 = empty;
                editMenuColors2 = editMenuColors;
            }
            else {
                // Otherwise the colours come from the theme palette (card background, primary text
                // and divider), and the modifier becomes the empty one, replacing whatever was
                // passed.
                final long h = ((ColorPalette)composerImpl.consume(ColorPalettes.LOCAL_COLORS)).getCardBackground();
                final long i = ((ColorPalette)composerImpl.consume(ColorPalettes.LOCAL_COLORS)).getTextPrimary();
                final long l = ((ColorPalette)composerImpl.consume(ColorPalettes.LOCAL_COLORS)).getDivider();
                editMenuColors2 = new EditMenuColors(h, i, l);
                modifier2 = empty2;
            }
            composerImpl.endDefaults();
            // One rounded shape of radius 8 serves both the shadow and the background, and later
            // clips the inner row, so content cannot draw past the corners.
            final CornerShape b = CornerShapeFactory.rounded(8.0f);
            // Height is fixed at 40 with the shadow from ShadowStyles.DEFAULT, then the container
            // colour and the zd_edit_menu tag are applied.
            final Modifier2 applyShadowStyle = DashboardUtils2.applyShadowStyle(PaddingModifiers.heightDp(modifier2, 40.0f), ShadowStyles.DEFAULT, b, composerImpl, 48, 4);
            final Modifier2 withTestTag = ExceptionFilterContinuationTag.withTestTag(ChartUiHelpers.withOffset(applyShadowStyle, editMenuColors2.containerColor, b), "zd_edit_menu");
            final androidx.compose.ui.layout.MeasurePolicy cachedEntry = LayoutDefaults.getCachedEntry(MultiTypeAdapter.TOP_F, false);
            int long1 = Long.hashCode(composerImpl.compositeKeyHash);
            LocalValuesMap currentCompositionLocals = composerImpl.currentCompositionLocals();
            Modifier2 rememberSavedComposed = ChartUiHelpers.rememberSavedComposed(composerImpl, withTestTag);
            ConfigDefaults.DEFAULT_CONFIG.getClass();
            composerImpl.endReplaceableGroup();
            if (composerImpl.inserting) {
                composerImpl.createNode(androidx.compose.ui.node.ComposeUiNode.Companion.getConstructor());
            }
            else {
                composerImpl.useNode();
            }
            NodeUpdater.set(composerImpl, cachedEntry, AccountsDatabase.ROW_CONVERTER_FOUR);
            ReportUtils.setComposableState(composerImpl, currentCompositionLocals, NodeSetters.SetResolvedCompositionLocals, long1, composerImpl);
            ComposeNodeSetters.endNode(composerImpl);
            NodeUpdater.set(composerImpl, rememberSavedComposed, AccountsDatabase.ROW_CONVERTER_ONE);
            // The inner row fills the width and is clipped to the same shape, with items centred
            // horizontally.
            final Modifier2 clip = ByteStrings.clip(PaddingModifiers.fillFraction(empty2, 1.0f), b);
            final MeasureResultHolder remember = RememberedPairs.remember(ArrangementSpec.DEFAULT, MultiTypeAdapter.CENTER_HORIZONTAL_F, composerImpl, 0x30);
            final int long2 = Long.hashCode(composerImpl.compositeKeyHash);
            final LocalValuesMap currentCompositionLocals2 = composerImpl.currentCompositionLocals();
            final Modifier2 rememberSavedComposed2 = ChartUiHelpers.rememberSavedComposed(composerImpl, clip);
            composerImpl.endReplaceableGroup();
            if (composerImpl.inserting) {
                composerImpl.createNode(androidx.compose.ui.node.ComposeUiNode.Companion.getConstructor());
            }
            else {
                composerImpl.useNode();
            }
            NodeUpdater.set(composerImpl, remember, AccountsDatabase.ROW_CONVERTER_FOUR);
            ReportUtils.setComposableState(composerImpl, currentCompositionLocals2, NodeSetters.SetResolvedCompositionLocals, long2, composerImpl);
            ComposeNodeSetters.endNode(composerImpl);
            NodeUpdater.set(composerImpl, rememberSavedComposed2, AccountsDatabase.ROW_CONVERTER_ONE);
            composerImpl.startReplaceableGroup(1911464939);
            composerImpl.endGroup(false);
            composerImpl.startReplaceableGroup(-215219789);
            int n5 = 0;
            // A divider goes before every item but the first, so four items render as item,
            // divider, item, divider, item, divider, item. The running index n5 also names each
            // item's test tag.
            for (final Object next : list) {
                // Guards against the index overflowing past Integer.MAX_VALUE elements.
                if (n5 < 0) {
                    ArrayUtils.throwIndexOverflow();
                    throw null;
                }
                final EditMenuItem editMenuItem = (EditMenuItem)next;
                if (n5 > 0) {
                    composerImpl.startReplaceableGroup(1220573768);
                    EditMenuDivider(editMenuColors2.separatorColor, composerImpl, 0);
                }
                else {
                    composerImpl.startReplaceableGroup(1213835484);
                }
                composerImpl.endGroup(false);
                EditMenuItem(editMenuItem, editMenuColors2, n5, composerImpl, 0);
                ++n5;
            }
            composerImpl.endGroup(false);
            final boolean b3 = false;
            composerImpl.startReplaceableGroup(1911464939);
            composerImpl.endGroup(b3);
            composerImpl.endGroup(true);
            composerImpl.endGroup(true);
        }
        // The restart lambda captures the resolved modifier and colours, which may differ from the
        // ones passed in.
        final androidx.compose.runtime.ScopeUpdateScope endRestartGroup = composerImpl.endRestartGroup();
        if (endRestartGroup != null) {
            endRestartGroup.updateScope((Function2) new UiContentLambda(modifier2, list, editMenuColors2, n, 14));
        }
    }
}
