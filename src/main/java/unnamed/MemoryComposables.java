/*
 * Draws an on-screen memory monitor in Jetpack Compose that switches between a small pill, a
 * one-line bar and a detailed panel. MemoryMonitor holds the remembered state: the latest memory
 * figures, the current style and a help-expanded flag. From these it derives a clamped usage
 * percent and a status color, then hands them to PillView, MemoryBar or MemoryDetails. Those
 * functions build their rows and boxes directly on the Composer, pairing each startNode with its
 * node setters and an endNode, and reuse ProgressBar, StatRow and ActionRow for shared pieces.
 * Each function reads changed arguments from a bitmask with three bits per parameter and registers
 * a restart handler so it can be re-run on its own.
 */
package unnamed;

import androidx.compose.runtime.Composer;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Locale;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import kotlin.ranges.RangesKt;
import androidx.compose.runtime.MutableState;
import androidx.compose.foundation.layout.ColumnMeasurePolicy;
import androidx.compose.ui.layout.MeasurePolicy;
import android.widget.ProgressBar;
import androidx.compose.ui.text.font.FontWeight;

/**
 * Abstract and holding only static members, so it works as a namespace and is not instantiated
 * directly.
 */
public abstract class MemoryComposables {
    public static final int zero;
    /**
     * Status colors picked by MemoryMonitor from the usage percent: ok below 50, warning from 50
     * to 75 inclusive, critical above 75.
     */
    public static final long colorOk;
    public static final long colorWarning;
    public static final long colorCritical;
    /**
     * Translucent black fills: trackColor is the pill background in PillView, and backgroundColor
     * sits behind both the bar and the details panel.
     */
    public static final long trackColor;
    public static final long backgroundColor;

    static {
        zero = 0;
        // Each packed long is converted once, here, through ColorUtils.toColor into the color
        // value the drawing calls take.
        colorOk = ColorUtils.toColor(4280468830L);
        colorWarning = ColorUtils.toColor(4293571336L);
        colorCritical = ColorUtils.toColor(4293870660L);
        // Both derived colors start from black and differ only in alpha: 0.85 for the pill track
        // and 0.9 for the panel background.
        long black = Color2.black;
        trackColor = Color2.withAlpha(0.85F, black);
        backgroundColor = Color2.withAlpha(0.9F, black);
    }

    /**
     * Draws a 16 dp circular button with a faint white fill and a 12 dp white icon, and fires
     * onClick on tap. The label is handed to the icon call, not drawn as text.
     */
    public static final void ActionRow(final ImageVectorHolder imageVector, final String label, final Function0 onClick, Composer composer, final int changed) {
        Composer impl = composer;
        impl.startRestartGroup(391135428);
        int flags;
        // Each parameter owns a three-bit slot of the mask: imageVector uses bits 1-3, label bits
        // 4-6 and onClick bits 7-9. If the caller left a slot empty, the value is compared here,
        // setting 4/32/256 when it differs and 2/16/128 when it is the same. A slot the caller
        // filled is taken as is.
        if ((changed & 6) == 0) {
            flags = (impl.changed(imageVector) ? 4 : 2) | changed;
        } else {
            flags = changed;
        }
        if ((changed & 0x30) == 0) {
            flags |= impl.changed(label) ? 32 : 16;
        }
        if ((changed & 0x180) == 0) {
            flags |= impl.changedInstance(onClick) ? 256 : 128;
        }
        // Skips only when every slot reports "same" and bit 0 is clear. Unchanged inputs give
        // 2|16|128 = 146, so (flags & 0x93) == 146 and the first argument is false. A changed
        // label sets 32 instead of 16, which drops bit 4 and forces the body to run.
        if (impl.shouldExecute((flags & 0x93) != 146, flags & 1)) {
            NoOpModifier noOpModifier = NoOpModifier.EMPTY;
            Modifier2 clipped = UiHelpers.clip(unnamed.ModifierOps.size(noOpModifier, 16.0F), Shapes.circle);
            long white = Color2.white;
            Modifier2 bg = ChartUiHelpers.background(clipped, Color2.withAlpha(0.1F, white), ComposeUtils.rectangleShape);
            Object rememberedValue = impl.rememberedValue();
            // The interaction source is taken from the slot table when one is stored there;
            // otherwise a new one is remembered.
            Modifier2 clickable = InteractionEmitterHelper.clickableWithSource(bg,
                    (InteractionEmitter) (rememberedValue == androidx.compose.runtime.Composer.Companion.getEmpty() ? ReportUtils.rememberInteractionSource(impl) : rememberedValue),
                    null, false, null, onClick, 28);
            // Sets up a centered box, followed by the usual emit sequence. The node is created on
            // first insertion or reused afterwards, then the measure policy, locals and key hash
            // are set, reconcile runs, and the modifier is applied last.
            MeasurePolicy boxPolicy = Boxes.measurePolicy(Alignments.center, false);
            int startHash = Long.hashCode(impl.getCompoundKeyHash());
            LocalsHolder pendingLocals = impl.getCurrentCompositionLocalMap();
            Modifier2 modifierForExpr = ChartUiHelpers.materializeModifier(impl, clickable);
            UiNode.Companion.getClass();
            // startNode must be matched by endNode. getInserting is true only while this node is
            // first being created, so later compositions take the useNode path.
            impl.startNode();
            if (impl.getInserting()) {
                impl.createNode(androidx.compose.ui.node.ComposeUiNode.Companion.getConstructor());
            } else {
                impl.useNode();
            }
            NodeUpdater.set(impl, boxPolicy, NodeSetters.setMeasurePolicy);
            NodeUpdater.set(impl, pendingLocals, NodeSetters.setCompositionLocalMap);
            NodeUpdater.set(impl, startHash, NodeSetters.setCompositeKeyHash);
            ComposeNodeSetters.reconcile(impl);
            NodeUpdater.set(impl, modifierForExpr, NodeSetters.setModifier);
            // Forwards the caller's imageVector and label slot bits (flags & 0xe and flags & 0x70)
            // so the icon can skip when they are unchanged. 0xd80 marks the icon's third and
            // fourth slots, which receive the fixed size modifier and white color.
            IconView.icon(imageVector, label, unnamed.ModifierOps.size(noOpModifier, 12.0F), white, impl, flags & 0xe | 0xd80 | flags & 0x70, 0);
            impl.endNode();
        } else {
            impl.skipToGroupEnd();
        }
        // A null result means no restart scope was kept, so no handler is attached.
        androidx.compose.runtime.ScopeUpdateScope endRestartGroup = impl.endRestartGroup();
        if (endRestartGroup != null) {
            // The handler captures the arguments and the original changed value rather than flags,
            // so a restart starts again from the caller's bits and redoes the comparisons.
            endRestartGroup.handler = new ComposableLambdaWrapper2(changed, 17, imageVector, label, onClick);
        }
    }

    /**
     * Renders the collapsed 28 dp bar. A clickable section is weighted to take the free width and
     * holds an arrow, "DBG", the used/total text, a 6 dp progress bar and the percent. An icon
     * section with the help and minimize buttons follows it. Unlike ActionRow, info, percent,
     * color and expanded are compared on every call, while the three callback slots come only from
     * the caller's bits.
     */
    public static final void MemoryBar(final MemoryInfo info, final float percent, final long color, final boolean expanded, final Function0 onClick, final Function0 onMinimize, final Function0 onHelp, Composer composer, final int changed) {
        Composer impl = composer;
        impl.startRestartGroup(1290196820);
        int flags = changed | (impl.changed(info) ? 4 : 2) | (impl.changed(percent) ? 32 : 16) | (impl.changed(color) ? 256 : 128) | (impl.changed(expanded) ? 2048 : 1024);
        // Mask 0x92493 checks bit 0 plus the "same" bit of all seven slots, and all-same gives
        // 0x92492 = 599186. The callbacks count as same only if the caller set bits 13, 16 and 19.
        // MemoryMonitor passes 1794048 (0x1B6000), which sets all three.
        if (impl.shouldExecute((0x92493 & flags) != 599186, flags & 1)) {
            NoOpModifier noOpModifier = NoOpModifier.EMPTY;
            Modifier2 base = ChartUiHelpers.background(unnamed.ModifierOps.height(unnamed.ModifierOps.fillMaxWidth(noOpModifier, 1.0F), 28.0F), backgroundColor, ComposeUtils.rectangleShape);
            VerticalAlignment centerVertically = Alignments.centerVertically;
            // Outer row with start arrangement and vertical centering, drawn on a full-width 28 dp
            // strip in backgroundColor.
            MeasureResultHolder rowPolicy = RememberedPairs.remember(ArrangementSpec.start, centerVertically, impl, 48);
            int startHash = Long.hashCode(impl.getCompoundKeyHash());
            LocalsHolder pendingLocals = impl.getCurrentCompositionLocalMap();
            Modifier2 modifierForExpr = ChartUiHelpers.materializeModifier(impl, base);
            UiNode.Companion.getClass();
            impl.startNode();
            boolean inserting = impl.getInserting();
            DefaultValueFactory makeNode = androidx.compose.ui.node.ComposeUiNode.Companion.getConstructor();
            if (inserting) {
                impl.createNode(makeNode);
            } else {
                impl.useNode();
            }
            NodeSetter setMeasurePolicy = NodeSetters.setMeasurePolicy;
            NodeUpdater.set(impl, rowPolicy, setMeasurePolicy);
            NodeSetter setLocals = NodeSetters.setCompositionLocalMap;
            NodeUpdater.set(impl, pendingLocals, setLocals);
            Integer boxedHash = startHash;
            NodeSetter setKeyHash = NodeSetters.setCompositeKeyHash;
            NodeUpdater.set(impl, boxedHash, setKeyHash);
            ComposeNodeSetters.reconcile(impl);
            NodeSetter setModifier = NodeSetters.setModifier;
            NodeUpdater.set(impl, modifierForExpr, setModifier);
            // The weight must be positive; with the literal 1 this check always passes.
            if (!(1.0F > 0.0)) {
                Checks.illegalArgument("invalid weight; must be greater than zero");
            }
            // Weight 1 with fill lets this section take all the width left after the icon section.
            // The whole section, not just the arrow, calls onClick.
            Modifier2 barModifier = ComposeUtils.applyPaddingWithMode(InteractionEmitterHelper.clickable(
                    unnamed.ModifierOps.fillMaxHeight(new WeightModifierScope(1.0F > Float.MAX_VALUE ? Float.MAX_VALUE : 1.0F, true), 1.0F),
                    false, null, null, onClick, 15), 8.0F, 0.0F, 2);
            // Inner row of the clickable section, with 8 dp gaps between the arrow, the texts, the
            // bar and the percent.
            MeasureResultHolder barRowPolicy = RememberedPairs.remember(new SpacedArrangement(8.0F, true, new AlignmentFunction(11)), centerVertically, impl, 54);
            int barRowStartHash = Long.hashCode(impl.getCompoundKeyHash());
            LocalsHolder barRowLocals = impl.getCurrentCompositionLocalMap();
            Modifier2 barRowModifier = ChartUiHelpers.materializeModifier(impl, barModifier);
            impl.startNode();
            if (impl.getInserting()) {
                impl.createNode(makeNode);
            } else {
                impl.useNode();
            }
            NodeUpdater.set(impl, barRowPolicy, setMeasurePolicy);
            NodeUpdater.set(impl, barRowLocals, setLocals);
            ComposeNodeHelpers.applyCompositeKeyHash(barRowStartHash, impl, setKeyHash, impl);
            NodeUpdater.set(impl, barRowModifier, setModifier);
            // The arrow vector is built once and stored in a static field, and later compositions
            // reuse it. Its path points lie in a 24 by 24 viewport and are filled with a black
            // brush.
            ImageVectorHolder arrowDown = KeyboardArrowDownIcon.cached;
            if (arrowDown == null) {
                VectorBuilder vectorBuilder = new VectorBuilder("Filled.KeyboardArrowDown", 24.0F, 24.0F, 24.0F, 24.0F, 0L, 0, false, 96);
                int defaultFillType = VectorDefaults.defaultFillType;
                SolidBrushFactory blackBrush = new SolidBrushFactory(Color2.black);
                ArrayList list = new ArrayList<>(32);
                list.add(new MoveTo(7.41F, 8.59F));
                list.add(new LineTo(12.0F, 13.17F));
                list.add(new RelativeLineTo(4.59F, -4.58F));
                list.add(new LineTo(18.0F, 10.0F));
                list.add(new RelativeLineTo(-6.0F, 6.0F));
                list.add(new RelativeLineTo(-6.0F, -6.0F));
                list.add(new RelativeLineTo(1.41F, -1.41F));
                list.add(ClosePathSegment.INSTANCE);
                VectorBuilder.addPath(vectorBuilder, list, blackBrush);
                arrowDown = vectorBuilder.build();
                KeyboardArrowDownIcon.cached = arrowDown;
            }
            long textColor = Color2.white;
            // 3504 (0xDB0) marks slots 1 to 3 as known, that is the description, modifier and
            // color, so only the vector slot comes from comparison.
            IconView.icon(arrowDown, null, unnamed.ModifierOps.size(noOpModifier, 12.0F), textColor, impl, 3504, 0);
            long smallFontSize = TextUnits.sp(10);
            float pillWeight = 1.0F;
            TextComposable.text("DBG", null, textColor, smallFontSize, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, impl, 24966, 0, 262122);
            // Whole megabytes with no spaces: usedMb 96 and totalMb 256 give "96/256MB".
            String usage = info.usedMb + "/" + info.totalMb + "MB";
            long usageFontSize = TextUnits.sp(10);
            FontFamily monospace = FontFamilies.monospace;
            TextComposable.text(usage, null, textColor, usageFontSize, null, monospace, 0L, null, null, 0L, 0, false, 1, 0, null, null, impl, 24960, 24576, 245610);
            if (!(1.0F > 0.0)) {
                Checks.illegalArgument("invalid weight; must be greater than zero");
            }
            // Weight 1 gives the bar the width between the texts. The percent and color slots
            // (bits 4-9) sit at the same positions in ProgressBar's mask, so flags & 0x3f0
            // forwards them as they are. The modifier slot stays empty and is compared inside
            // ProgressBar.
            ProgressBar(unnamed.ModifierOps.height(new WeightModifierScope(1.0F > Float.MAX_VALUE ? Float.MAX_VALUE : pillWeight, true), 6.0F), percent, color, impl, flags & 0x3f0);
            // The int cast truncates, so 37.9 shows as "37%". flags & 0x380 forwards this
            // function's color slot into the text's color slot, which is also bits 7-9.
            TextComposable.text((int) percent + "%", null, color, TextUnits.sp(10), null, monospace, 0L, null, null, 0L, 0, false, 0, 0, null, null, impl,
                    flags & 0x380 | 0x6000, 0, 261994);
            // Closes the clickable section; the icon section that follows is its sibling inside
            // the outer row.
            impl.endNode();
            Modifier2 iconSection = ComposeUtils.applyPaddingAxes(noOpModifier, 0.0F, 0.0F, 8.0F, 0.0F, 11);
            // Icon section, with 4 dp between the help and minimize buttons.
            MeasureResultHolder iconRowPolicy = RememberedPairs.remember(new SpacedArrangement(4.0F, true, new AlignmentFunction(11)), centerVertically, impl, 54);
            int iconRowStartHash = Long.hashCode(impl.getCompoundKeyHash());
            LocalsHolder iconRowLocals = impl.getCurrentCompositionLocalMap();
            Modifier2 iconRowModifier = ChartUiHelpers.materializeModifier(impl, iconSection);
            impl.startNode();
            if (impl.getInserting()) {
                impl.createNode(makeNode);
            } else {
                impl.useNode();
            }
            NodeUpdater.set(impl, iconRowPolicy, setMeasurePolicy);
            NodeUpdater.set(impl, iconRowLocals, setLocals);
            ComposeNodeHelpers.applyCompositeKeyHash(iconRowStartHash, impl, setKeyHash, impl);
            NodeUpdater.set(impl, iconRowModifier, setModifier);
            // 384 (0x180) marks the onClick slot as same, so ActionRow does not compare the
            // callback. The label depends on expanded and is still compared. The minimize button
            // below passes 432, which also marks its constant label slot (0x30).
            ActionRow(Icons.infoIcon(), expanded ? "Hide help" : "Show help", onHelp, impl, 384);
            ActionRow(ArrowIcons.minimize(), "Minimize to pill", onMinimize, impl, 432);
            impl.endNode();
            // Two endNode calls close the icon row and then the outer row, matching the two nodes
            // still open.
            impl.endNode();
        } else {
            impl.skipToGroupEnd();
        }
        androidx.compose.runtime.ScopeUpdateScope endRestartGroup = impl.endRestartGroup();
        if (endRestartGroup != null) {
            // The arguments match MemoryDetails' handler except the trailing value, which is 1
            // here and 0 there.
            endRestartGroup.handler = new ChartPanelLambda(info, percent, color, expanded, onClick, onMinimize, onHelp, changed, 1);
        }
    }

    /**
     * Renders the expanded panel as a padded column. It holds a header with the title and three
     * actions (help, back to bar, hide), a heap line, an 8 dp progress bar, a thin divider and two
     * rows of three stats. Its changed-mask handling and skip test match MemoryBar's.
     */
    public static final void MemoryDetails(final MemoryInfo info, final float percent, final long color, final boolean expanded, final Function0 onBarClick, final Function0 onMinimize, final Function0 onHelp, Composer composer, final int changed) {
        Composer impl = composer;
        impl.startRestartGroup(114831382);
        int flags = changed | (impl.changed(info) ? 4 : 2) | (impl.changed(percent) ? 32 : 16) | (impl.changed(color) ? 256 : 128) | (impl.changed(expanded) ? 2048 : 1024);
        if (impl.shouldExecute((0x92493 & flags) != 599186, flags & 1)) {
            NoOpModifier noOpModifier = NoOpModifier.EMPTY;
            Modifier2 modifier = unnamed.ModifierOps.fillMaxWidth(noOpModifier, 1.0F);
            Shape rectangle = ComposeUtils.rectangleShape;
            Modifier2 padded = ComposeUtils.applyPaddingAll(ChartUiHelpers.background(modifier, backgroundColor, rectangle), 12.0F);
            SpacedArrangement spacing = ArrangementSpec.spacedBy(8.0F);
            HorizontalAlignment start = Alignments.start;
            // Outer column with 8 dp spacing and start alignment on a full-width background with
            // 12 dp padding.
            ColumnMeasureHolder columnPolicy = ColumnMeasurePolicy.rememberColumnPolicy(spacing, start, impl, 6);
            int columnStartHash = Long.hashCode(impl.getCompoundKeyHash());
            LocalsHolder pendingLocals = impl.getCurrentCompositionLocalMap();
            Modifier2 modifierForExpr = ChartUiHelpers.materializeModifier(impl, padded);
            UiNode.Companion.getClass();
            impl.startNode();
            boolean inserting = impl.getInserting();
            DefaultValueFactory makeNode = androidx.compose.ui.node.ComposeUiNode.Companion.getConstructor();
            if (inserting) {
                impl.createNode(makeNode);
            } else {
                impl.useNode();
            }
            NodeSetter setMeasurePolicy = NodeSetters.setMeasurePolicy;
            NodeUpdater.set(impl, columnPolicy, setMeasurePolicy);
            NodeSetter setLocals = NodeSetters.setCompositionLocalMap;
            NodeUpdater.set(impl, pendingLocals, setLocals);
            Integer boxedHash = columnStartHash;
            NodeSetter setKeyHash = NodeSetters.setCompositeKeyHash;
            NodeUpdater.set(impl, boxedHash, setKeyHash);
            ComposeNodeSetters.reconcile(impl);
            NodeSetter setModifier = NodeSetters.setModifier;
            NodeUpdater.set(impl, modifierForExpr, setModifier);
            Modifier2 headerModifier = unnamed.ModifierOps.fillMaxWidth(noOpModifier, 1.0F);
            VerticalAlignment centerVertically = Alignments.centerVertically;
            ArrangementValue spaceBetween = ArrangementSpec.spaceBetween;
            // Header row: spaceBetween pushes the title to the start and the action group to the
            // end.
            MeasureResultHolder headerPolicy = RememberedPairs.remember(spaceBetween, centerVertically, impl, 54);
            int headerStartHash = Long.hashCode(impl.getCompoundKeyHash());
            LocalsHolder headerLocals = impl.getCurrentCompositionLocalMap();
            Modifier2 headerModifierForExpr = ChartUiHelpers.materializeModifier(impl, headerModifier);
            impl.startNode();
            if (impl.getInserting()) {
                impl.createNode(makeNode);
            } else {
                impl.useNode();
            }
            NodeUpdater.set(impl, headerPolicy, setMeasurePolicy);
            NodeUpdater.set(impl, headerLocals, setLocals);
            ComposeNodeHelpers.applyCompositeKeyHash(headerStartHash, impl, setKeyHash, impl);
            NodeUpdater.set(impl, headerModifierForExpr, setModifier);
            int defaultIndex = Color2.defaultIndex;
            long textColor = Color2.white;
            TextComposable.text("Memory Usage \u00b7 Debug", null, textColor, TextUnits.sp(12), FontWeight.SEMI_BOLD, null, 0L, null, null, 0L, 0, false, 0, 0,
                    null, null, impl, 1597830, 0, 262058);
            // Action group with 4 dp gaps, holding the help button and then the Bar and Hide text
            // actions.
            MeasureResultHolder actionsPolicy = RememberedPairs.remember(ArrangementSpec.spacedBy(4.0F), centerVertically, impl, 54);
            int actionsStartHash = Long.hashCode(impl.getCompoundKeyHash());
            LocalsHolder actionsLocals = impl.getCurrentCompositionLocalMap();
            Modifier2 actionsModifierForExpr = ChartUiHelpers.materializeModifier(impl, noOpModifier);
            impl.startNode();
            if (impl.getInserting()) {
                impl.createNode(makeNode);
            } else {
                impl.useNode();
            }
            NodeUpdater.set(impl, actionsPolicy, setMeasurePolicy);
            NodeUpdater.set(impl, actionsLocals, setLocals);
            ComposeNodeHelpers.applyCompositeKeyHash(actionsStartHash, impl, setKeyHash, impl);
            NodeUpdater.set(impl, actionsModifierForExpr, setModifier);
            ActionRow(Icons.infoIcon(), expanded ? "Hide help" : "Show help", onHelp, impl, 384);
            Object rememberedValue = impl.rememberedValue();
            Object emptyMarker = androidx.compose.runtime.Composer.Companion.getEmpty();
            // The "Bar" action: an up arrow and a label that are clickable as one unit and call
            // onBarClick.
            Modifier2 barAction = ComposeUtils.applyPaddingWithMode(InteractionEmitterHelper.clickableWithSource(noOpModifier,
                    (InteractionEmitter) (rememberedValue == emptyMarker ? ReportUtils.rememberInteractionSource(impl) : rememberedValue),
                    null, false, null, onBarClick, 28), 4.0F, 0.0F, 2);
            MeasureResultHolder barActionPolicy = RememberedPairs.remember(ArrangementSpec.spacedBy(2.0F), centerVertically, impl, 54);
            int barActionStartHash = Long.hashCode(impl.getCompoundKeyHash());
            LocalsHolder barActionLocals = impl.getCurrentCompositionLocalMap();
            Modifier2 barActionModifier = ChartUiHelpers.materializeModifier(impl, barAction);
            impl.startNode();
            if (impl.getInserting()) {
                impl.createNode(makeNode);
            } else {
                impl.useNode();
            }
            NodeUpdater.set(impl, barActionPolicy, setMeasurePolicy);
            NodeUpdater.set(impl, barActionLocals, setLocals);
            ComposeNodeHelpers.applyCompositeKeyHash(barActionStartHash, impl, setKeyHash, impl);
            NodeUpdater.set(impl, barActionModifier, setModifier);
            // Built once and cached, like the down arrow in MemoryBar. Its points mirror that
            // arrow about y = 12, so 8.59 there becomes 15.41 here.
            ImageVectorHolder arrowUp = KeyboardArrowUpIcon.cached;
            if (arrowUp == null) {
                VectorBuilder vectorBuilder = new VectorBuilder("Filled.KeyboardArrowUp", 24.0F, 24.0F, 24.0F, 24.0F, 0L, 0, false, 96);
                int defaultFillType = VectorDefaults.defaultFillType;
                SolidBrushFactory blackBrush = new SolidBrushFactory(Color2.black);
                ArrayList list = new ArrayList<>(32);
                list.add(new MoveTo(7.41F, 15.41F));
                list.add(new LineTo(12.0F, 10.83F));
                list.add(new RelativeLineTo(4.59F, 4.58F));
                list.add(new LineTo(18.0F, 14.0F));
                list.add(new RelativeLineTo(-6.0F, -6.0F));
                list.add(new RelativeLineTo(-6.0F, 6.0F));
                list.add(ClosePathSegment.INSTANCE);
                VectorBuilder.addPath(vectorBuilder, list, blackBrush);
                arrowUp = vectorBuilder.build();
                KeyboardArrowUpIcon.cached = arrowUp;
            }
            IconView.icon(arrowUp, null, unnamed.ModifierOps.size(noOpModifier, 12.0F), textColor, impl, 3504, 0);
            TextComposable.text("Bar", null, textColor, TextUnits.sp(10), null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, impl, 24966, 0,
                    262122);
            impl.endNode();
            // A second interaction source read from the next slot, so the Hide action gets its own
            // source apart from the Bar action's.
            Object rememberedValue1 = impl.rememberedValue();
            // The Hide action calls onMinimize, the same callback the minimize button uses in
            // MemoryBar.
            Modifier2 hideAction = ComposeUtils.applyPaddingWithMode(InteractionEmitterHelper.clickableWithSource(noOpModifier,
                    (InteractionEmitter) (rememberedValue1 == emptyMarker ? ReportUtils.rememberInteractionSource(impl) : rememberedValue1),
                    null, false, null, onMinimize, 28), 4.0F, 0.0F, 2);
            MeasureResultHolder hideActionPolicy = RememberedPairs.remember(ArrangementSpec.spacedBy(2.0F), centerVertically, impl, 54);
            int hideActionStartHash = Long.hashCode(impl.getCompoundKeyHash());
            LocalsHolder hideActionLocals = impl.getCurrentCompositionLocalMap();
            Modifier2 hideActionModifier = ChartUiHelpers.materializeModifier(impl, hideAction);
            impl.startNode();
            if (impl.getInserting()) {
                impl.createNode(makeNode);
            } else {
                impl.useNode();
            }
            NodeUpdater.set(impl, hideActionPolicy, setMeasurePolicy);
            NodeUpdater.set(impl, hideActionLocals, setLocals);
            ComposeNodeHelpers.applyCompositeKeyHash(hideActionStartHash, impl, setKeyHash, impl);
            NodeUpdater.set(impl, hideActionModifier, setModifier);
            IconView.icon(ArrowIcons.minimize(), null, unnamed.ModifierOps.size(noOpModifier, 12.0F), textColor, impl, 3504, 0);
            TextComposable.text("Hide", null, textColor, TextUnits.sp(10), null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, impl, 24966, 0,
                    262122);
            // Closes three nodes at once: the Hide action, the action group and the header row.
            NodeEnders.endNodes(impl, true, true, true);
            Modifier2 heapModifier = unnamed.ModifierOps.fillMaxWidth(noOpModifier, 1.0F);
            VerticalAlignment top = Alignments.top;
            // Top-aligned row with the "Heap" label at the start and the figures at the end.
            MeasureResultHolder heapPolicy = RememberedPairs.remember(spaceBetween, top, impl, 6);
            int heapStartHash = Long.hashCode(impl.getCompoundKeyHash());
            LocalsHolder heapLocals = impl.getCurrentCompositionLocalMap();
            Modifier2 heapModifierForExpr = ChartUiHelpers.materializeModifier(impl, heapModifier);
            impl.startNode();
            if (impl.getInserting()) {
                impl.createNode(makeNode);
            } else {
                impl.useNode();
            }
            NodeUpdater.set(impl, heapPolicy, setMeasurePolicy);
            NodeUpdater.set(impl, heapLocals, setLocals);
            ComposeNodeHelpers.applyCompositeKeyHash(heapStartHash, impl, setKeyHash, impl);
            NodeUpdater.set(impl, heapModifierForExpr, setModifier);
            TextComposable.text("Heap", null, textColor, TextUnits.sp(10), null, FontFamilies.monospace, 0L, null, null, 0L, 0, false, 0, 0, null, null, impl, 24966, 0,
                    261994);
            // Locale.US fixes the decimal separator, so the figures read the same on every device.
            Locale locale = Locale.US;
            Object[] heapArgs = new Object[3];
            long usedMb = info.usedMb;
            long allocatedMb = info.usedMb;
            long totalMb = info.totalMb;
            // usedMb is converted to float for %.1f, while totalMb stays a long for %d. For
            // example, used 96, total 256 and percent 37.5 give "96.0 / 256 MB (37.5%)". A long
            // passed to a %.1f conversion makes String.format throw.
            heapArgs[0] = (float) usedMb;
            heapArgs[1] = totalMb;
            heapArgs[2] = percent;
            TextComposable.text(String.format(locale, "%.1f / %d MB (%.1f%%)", Arrays.copyOf(heapArgs, 3)), null, textColor, TextUnits.sp(10), null, null,
                    0L, null, null, 0L, 0, false, 0, 0, null, null, impl, 24960, 0, 262122);
            impl.endNode();
            // Full-width 8 dp bar. The 6 marks ProgressBar's modifier slot as known, so it is not
            // compared. The percent and color slots are forwarded from this function's flags at
            // the same bit positions.
            ProgressBar(unnamed.ModifierOps.height(unnamed.ModifierOps.fillMaxWidth(noOpModifier, 1.0F), 8.0F), percent, color, impl, flags & 0x70 | 6 | flags & 0x380);
            // A 1 dp full-width line in 10% white separating the bar from the stats.
            Boxes.emptyBox(ChartUiHelpers.background(unnamed.ModifierOps.height(unnamed.ModifierOps.fillMaxWidth(noOpModifier, 1.0F), 1.0F), Color2.withAlpha(0.1F, textColor), rectangle), impl, 6);
            // Free is totalMb minus the value held in allocatedMb, so with used 96 and total 256
            // it shows "160.0 MB".
            long freeMb = totalMb - allocatedMb;
            int gcCount = info.gcCount;
            // -1 means the GC count is unavailable
            String gcText = gcCount == -1 ? "\u2014" : String.valueOf(gcCount);
            // Stats column with two rows. Each row holds three cells of weight 1, which split the
            // width into thirds.
            ColumnMeasureHolder statsPolicy = ColumnMeasurePolicy.rememberColumnPolicy(ArrangementSpec.spacedBy(8.0F), start, impl, 6);
            int statsStartHash = Long.hashCode(impl.getCompoundKeyHash());
            LocalsHolder statsLocals = impl.getCurrentCompositionLocalMap();
            Modifier2 statsModifierForExpr = ChartUiHelpers.materializeModifier(impl, noOpModifier);
            impl.startNode();
            if (impl.getInserting()) {
                impl.createNode(makeNode);
            } else {
                impl.useNode();
            }
            NodeUpdater.set(impl, statsPolicy, setMeasurePolicy);
            NodeUpdater.set(impl, statsLocals, setLocals);
            ComposeNodeHelpers.applyCompositeKeyHash(statsStartHash, impl, setKeyHash, impl);
            NodeUpdater.set(impl, statsModifierForExpr, setModifier);
            Modifier2 statsRowA = unnamed.ModifierOps.fillMaxWidth(noOpModifier, 1.0F);
            MeasureResultHolder statsPolicyA = RememberedPairs.remember(ArrangementSpec.spacedBy(8.0F), top, impl, 6);
            int statsRowAStartHash = Long.hashCode(impl.getCompoundKeyHash());
            LocalsHolder statsRowALocals = impl.getCurrentCompositionLocalMap();
            Modifier2 statsRowAModifierForExpr = ChartUiHelpers.materializeModifier(impl, statsRowA);
            impl.startNode();
            if (impl.getInserting()) {
                impl.createNode(makeNode);
            } else {
                impl.useNode();
            }
            NodeUpdater.set(impl, statsPolicyA, setMeasurePolicy);
            NodeUpdater.set(impl, statsRowALocals, setLocals);
            ComposeNodeHelpers.applyCompositeKeyHash(statsRowAStartHash, impl, setKeyHash, impl);
            NodeUpdater.set(impl, statsRowAModifierForExpr, setModifier);
            RowScopeImpl rowScope = RowScopeImpl.INSTANCE;
            Modifier2 allocatedModifier = rowScope.weight(noOpModifier, 1.0F, true);
            Object[] freeArgs = new Object[1];
            // 48 (0x30) marks StatRow's label slot as same, since every label here is a constant
            // string; the value is still compared.
            StatRow(allocatedModifier, "Allocated", String.format(locale, "%.1f MB", Arrays.copyOf(new Object[]{Float.valueOf(allocatedMb)}, 1)), impl,
                    48);
            Modifier2 freeModifier = rowScope.weight(noOpModifier, 1.0F, true);
            freeArgs[0] = (float) freeMb;
            StatRow(freeModifier, "Free", String.format(locale, "%.1f MB", Arrays.copyOf(freeArgs, 1)), impl, 48);
            // Total shows whole megabytes with no decimal, unlike Allocated and Free.
            StatRow(rowScope.weight(noOpModifier, 1.0F, true), "Total", totalMb + " MB", impl, 48);
            impl.endNode();
            Modifier2 statsRowB = unnamed.ModifierOps.fillMaxWidth(noOpModifier, 1.0F);
            MeasureResultHolder statsPolicyB = RememberedPairs.remember(ArrangementSpec.spacedBy(8.0F), top, impl, 6);
            int statsRowBStartHash = Long.hashCode(impl.getCompoundKeyHash());
            LocalsHolder statsRowBLocals = impl.getCurrentCompositionLocalMap();
            Modifier2 statsRowBModifierForExpr = ChartUiHelpers.materializeModifier(impl, statsRowB);
            impl.startNode();
            if (impl.getInserting()) {
                impl.createNode(makeNode);
            } else {
                impl.useNode();
            }
            NodeUpdater.set(impl, statsPolicyB, setMeasurePolicy);
            NodeUpdater.set(impl, statsRowBLocals, setLocals);
            ComposeNodeHelpers.applyCompositeKeyHash(statsRowBStartHash, impl, setKeyHash, impl);
            NodeUpdater.set(impl, statsRowBModifierForExpr, setModifier);
            // Native and Threads come straight from info; GC count uses the gcText worked out
            // above.
            StatRow(rowScope.weight(noOpModifier, 1.0F, true), "Native", info.nativeMb + " MB", impl, 48);
            StatRow(rowScope.weight(noOpModifier, 1.0F, true), "Threads", String.valueOf(info.threadCount), impl, 48);
            StatRow(rowScope.weight(noOpModifier, 1.0F, true), "GC count", gcText, impl, 48);
            // Closes the second stats row, the stats column and the root column.
            NodeEnders.endNodes(impl, true, true, true);
        } else {
            impl.skipToGroupEnd();
        }
        androidx.compose.runtime.ScopeUpdateScope endRestartGroup = impl.endRestartGroup();
        if (endRestartGroup != null) {
            endRestartGroup.handler = new ChartPanelLambda(info, percent, color, expanded, onBarClick, onMinimize, onHelp, changed, 0);
        }
    }

    /**
     * Draws a 6 dp circular dot in accentColor and a 10 sp label in one row with 6 dp spacing. No
     * argument is compared here, so whether the body runs depends only on the caller's bits: it
     * skips when they give 146 under mask 0x93 with bit 0 clear.
     */
    public static final void MemoryLabel(final long accentColor, final String label, final long textColor, Composer composer, final int changed) {
        Composer impl = composer;
        impl.startRestartGroup(-1938078090);
        if (impl.shouldExecute((changed & 0x93) != 146, changed & 1)) {
            VerticalAlignment alignment = Alignments.centerVertically;
            MeasureResultHolder rowPolicy = RememberedPairs.remember(new SpacedArrangement(6.0F, true, new AlignmentFunction(11)), alignment, impl, 54);
            int startHash = Long.hashCode(impl.getCompoundKeyHash());
            LocalsHolder pendingLocals = impl.getCurrentCompositionLocalMap();
            NoOpModifier noOpModifier = NoOpModifier.EMPTY;
            Modifier2 modifierForExpr = ChartUiHelpers.materializeModifier(impl, noOpModifier);
            UiNode.Companion.getClass();
            impl.startNode();
            if (impl.getInserting()) {
                impl.createNode(androidx.compose.ui.node.ComposeUiNode.Companion.getConstructor());
            } else {
                impl.useNode();
            }
            NodeUpdater.set(impl, rowPolicy, NodeSetters.setMeasurePolicy);
            NodeUpdater.set(impl, pendingLocals, NodeSetters.setCompositionLocalMap);
            NodeUpdater.set(impl, startHash, NodeSetters.setCompositeKeyHash);
            ComposeNodeSetters.reconcile(impl);
            NodeUpdater.set(impl, modifierForExpr, NodeSetters.setModifier);
            Boxes.emptyBox(ChartUiHelpers.background(UiHelpers.clip(unnamed.ModifierOps.size(noOpModifier, 6.0F), Shapes.circle), accentColor, ComposeUtils.rectangleShape), impl, 0);
            TextComposable.text(label, null, textColor, TextUnits.sp(10), null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, impl, 24966, 0,
                    262122);
            impl.endNode();
        } else {
            impl.skipToGroupEnd();
        }
        androidx.compose.runtime.ScopeUpdateScope endRestartGroup = impl.endRestartGroup();
        if (endRestartGroup != null) {
            endRestartGroup.handler = new TrackingInvoker(accentColor, textColor, changed, label);
        }
    }

    /**
     * Draws a full-width card with 8 dp rounded corners, a fixed container color and a 1 dp border
     * of 10% white. Its content comes from MemoryOverlayContent, which is given white at 70%
     * alpha. onClick is not compared, so the skip test uses only bit 0 of changed, and onClick is
     * passed on to the restart handler.
     */
    public static final void GradientButton(final Function0 onClick, Composer composer, final int changed) {
        Composer impl = composer;
        impl.startRestartGroup(-1374683181);
        int skipFlag = changed & 1;
        if (impl.shouldExecute(skipFlag != 0, skipFlag)) {
            long white = Color2.white;
            long lightColor = Color2.withAlpha(0.7F, white);
            UiHelpers.card(ComposeUtils.applyPaddingWithMode(unnamed.ModifierOps.fillMaxWidth(NoOpModifier.EMPTY, 1.0F), 8.0F, 0.0F, 2), Shapes.rounded(8.0F),
                    CardDefaults2.cardColors(ColorUtils.toColor(4279308561L), impl, 6), null,
                    ChartUiHelpers.borderStroke(1.0F, Color2.withAlpha(0.1F, white)),
                    ComposableLambdas.rememberUpdatedLambda(321746757, new MemoryOverlayContent(lightColor), impl), impl, 221190, 8);
        } else {
            impl.skipToGroupEnd();
        }
        androidx.compose.runtime.ScopeUpdateScope endRestartGroup = impl.endRestartGroup();
        if (endRestartGroup != null) {
            endRestartGroup.handler = new ComposeLambda4(onClick, changed);
        }
    }

    /**
     * Root entry point. It owns all the state, picks a view from the current style, and adds the
     * GradientButton card below that view while the expanded flag is true. The modifier parameter
     * only reaches the restart handler.
     */
    public static final void MemoryMonitor(final Modifier2 modifier, Composer composer, final int changed) {
        Composer impl = composer;
        impl.startRestartGroup(1443155817);
        // Or-ing in 6 marks the modifier slot as known, so flags & 3 equals 2 plus bit 0 of
        // changed. The first shouldExecute argument is therefore true only when the caller set bit
        // 0.
        int flags = changed | 6;
        Modifier2 effectiveModifier;
        if (impl.shouldExecute((flags & 3) != 2, flags & 1)) {
            Runtime runtime = Runtime.getRuntime();
            // Remembered values are matched by position, so these four reads must stay in this
            // order: memory info, style, expanded flag, then the updater lambda. The info starts
            // out as a placeholder until new figures are written to the state.
            Object rememberedValue = impl.rememberedValue();
            Object emptyMarker = androidx.compose.runtime.Composer.Companion.getEmpty();
            if (rememberedValue == emptyMarker) {
                rememberedValue = StateFactory2.mutableStateOf(new MemoryInfo(0L, 1L, 0L, 0, -1));
                impl.updateRememberedValue(rememberedValue);
            }
            ReadableState infoState = (MutableState) rememberedValue;
            Object rememberedValue2 = impl.rememberedValue();
            if (rememberedValue2 == emptyMarker) {
                // The style starts as BAR.
                rememberedValue2 = StateFactory2.mutableStateOf(ChartStyle.BAR);
                impl.updateRememberedValue(rememberedValue2);
            }
            MutableState styleState = (MutableState) rememberedValue2;
            Object rememberedValue3 = impl.rememberedValue();
            if (rememberedValue3 == emptyMarker) {
                // Help starts collapsed.
                rememberedValue3 = StateFactory2.mutableStateOf(Boolean.FALSE);
                impl.updateRememberedValue(rememberedValue3);
            }
            MutableState expandedState = (MutableState) rememberedValue3;
            // The updater lambda is rebuilt on first composition or when the Runtime instance
            // differs from the remembered one. It receives the runtime and the info state.
            boolean changedRuntime = impl.changedInstance(runtime);
            Object rememberedValue4 = impl.rememberedValue();
            if (changedRuntime || rememberedValue4 == emptyMarker) {
                rememberedValue4 = new SuspendTaskLambda3(runtime, infoState, null, 6);
                impl.updateRememberedValue(rememberedValue4);
            }
            Function2 updateMemoryInfo = (Function2) rememberedValue4;
            // The effect is keyed on Unit.INSTANCE, a constant, so the key on its own never
            // restarts it.
            EffectHelper.runEffect(impl, Unit.INSTANCE, updateMemoryInfo);
            // Usage in percent, clamped to 0..100. Used 96 of 256 gives 37.5 (ok), and 200 of 256
            // gives 78.125 (critical). Exactly 75 stays warning because the critical test is
            // strictly greater.
            float percent = RangesKt.coerceIn((float) ((MemoryInfo) infoState.getValue()).usedMb / ((MemoryInfo) infoState.getValue()).totalMb * 100.0F, 0.0F, 100.0F);
            long statusColor;
            if (percent > 75.0F) {
                statusColor = colorCritical;
            } else if (percent >= 50.0F) {
                statusColor = colorWarning;
            } else {
                statusColor = colorOk;
            }
            NoOpModifier noOpModifier = NoOpModifier.EMPTY;
            Modifier2 rootLayout = unnamed.ModifierOps.fillMaxWidth(noOpModifier, 1.0F);
            ColumnMeasureHolder rootPolicy = ColumnMeasurePolicy.rememberColumnPolicy(ArrangementSpec.top, Alignments.start, impl, 0);
            int rootStartHash = Long.hashCode(impl.getCompoundKeyHash());
            LocalsHolder pendingLocals = impl.getCurrentCompositionLocalMap();
            Modifier2 modifierForExpr = ChartUiHelpers.materializeModifier(impl, rootLayout);
            UiNode.Companion.getClass();
            impl.startNode();
            if (impl.getInserting()) {
                impl.createNode(androidx.compose.ui.node.ComposeUiNode.Companion.getConstructor());
            } else {
                impl.useNode();
            }
            NodeUpdater.set(impl, rootPolicy, NodeSetters.setMeasurePolicy);
            NodeUpdater.set(impl, pendingLocals, NodeSetters.setCompositionLocalMap);
            NodeUpdater.set(impl, rootStartHash, NodeSetters.setCompositeKeyHash);
            ComposeNodeSetters.reconcile(impl);
            NodeUpdater.set(impl, modifierForExpr, NodeSetters.setModifier);
            // Each branch opens a replaceable group with its own key, so switching style drops the
            // previous view's slots instead of reusing them for a different layout. Each branch
            // remembers its callbacks once, each one wrapping styleState or expandedState with a
            // numeric tag.
            ChartStyle style = (ChartStyle) styleState.getValue();
            switch (style) {
                case PILL:
                    {
                        effectiveModifier = noOpModifier;
                        impl.startReplaceableGroup(-1177937561);
                        Object rememberedValue5 = impl.rememberedValue();
                        if (rememberedValue5 == emptyMarker) {
                            rememberedValue5 = new StateUpdateLambda(styleState, 15);
                            impl.updateRememberedValue(rememberedValue5);
                        }
                        // 384 marks PillView's onClick slot (bits 7-9) as same, so only percent
                        // and color are compared.
                        PillView(percent, statusColor, (Function0) rememberedValue5, impl, 384);
                        impl.endReplaceGroup();
                        break;
                    }
                case BAR:
                    {
                        effectiveModifier = noOpModifier;
                        impl.startReplaceableGroup(-1177931797);
                        // These state values are read here, inside the branch, so this scope
                        // re-runs when they change.
                        MemoryInfo memoryInfo = (MemoryInfo) infoState.getValue();
                        boolean isExpanded = (Boolean) expandedState.getValue();
                        Object rememberedValue5 = impl.rememberedValue();
                        if (rememberedValue5 == emptyMarker) {
                            rememberedValue5 = new StateUpdateLambda(styleState, 16);
                            impl.updateRememberedValue(rememberedValue5);
                        }
                        Function0 onBarClick = (Function0) rememberedValue5;
                        Object rememberedValue6 = impl.rememberedValue();
                        if (rememberedValue6 == emptyMarker) {
                            rememberedValue6 = new StateUpdateLambda(styleState, 17);
                            impl.updateRememberedValue(rememberedValue6);
                        }
                        Function0 onBarCollapse = (Function0) rememberedValue6;
                        Object rememberedValue7 = impl.rememberedValue();
                        if (rememberedValue7 == emptyMarker) {
                            rememberedValue7 = new StateUpdateLambda(expandedState, 18);
                            impl.updateRememberedValue(rememberedValue7);
                        }
                        // 1794048 marks the three callback slots as same. The callbacks are
                        // remembered, so the same instances arrive on each pass through this
                        // branch.
                        MemoryBar(memoryInfo, percent, statusColor, isExpanded, onBarClick, onBarCollapse, (Function0) rememberedValue7, impl, 1794048);
                        impl.endReplaceGroup();
                        break;
                    }
                case EXPANDED:
                    {
                        impl.startReplaceableGroup(-1177919795);
                        MemoryInfo memoryInfo = (MemoryInfo) infoState.getValue();
                        boolean isExpanded = (Boolean) expandedState.getValue();
                        Object rememberedValue5 = impl.rememberedValue();
                        if (rememberedValue5 == emptyMarker) {
                            rememberedValue5 = new StateUpdateLambda(styleState, 19);
                            impl.updateRememberedValue(rememberedValue5);
                        }
                        Function0 onDetailsClick = (Function0) rememberedValue5;
                        Object rememberedValue6 = impl.rememberedValue();
                        if (rememberedValue6 == emptyMarker) {
                            rememberedValue6 = new StateUpdateLambda(styleState, 20);
                            impl.updateRememberedValue(rememberedValue6);
                        }
                        Function0 onDetailsCollapse = (Function0) rememberedValue6;
                        Object rememberedValue7 = impl.rememberedValue();
                        if (rememberedValue7 == emptyMarker) {
                            rememberedValue7 = new StateUpdateLambda(expandedState, 21);
                            impl.updateRememberedValue(rememberedValue7);
                        }
                        Function0 onDetailsHelp = (Function0) rememberedValue7;
                        effectiveModifier = noOpModifier;
                        MemoryDetails(memoryInfo, percent, statusColor, isExpanded, onDetailsClick, onDetailsCollapse, onDetailsHelp, impl, 1794048);
                        impl.endReplaceGroup();
                        break;
                    }
                // Only the three styles are handled; any other constant throws the value returned
                // by ReportUtils.noWhenBranch.
                default:
                    throw ReportUtils.noWhenBranch(impl, -1177938075, false);
            }
            // Both arms open a replaceable group, so the single endReplaceGroup below always has a
            // matching start; the empty arm just records an empty group.
            if ((Boolean) expandedState.getValue()) {
                impl.startReplaceableGroup(2139562347);
                Object rememberedValue8 = impl.rememberedValue();
                if (rememberedValue8 == emptyMarker) {
                    rememberedValue8 = new StateUpdateLambda(expandedState, 22);
                    impl.updateRememberedValue(rememberedValue8);
                }
                // The card's callback wraps expandedState, as the help callbacks do.
                GradientButton((Function0) rememberedValue8, impl, 6);
            } else {
                impl.startReplaceableGroup(2134197487);
            }
            impl.endReplaceGroup();
            impl.endNode();
        } else {
            impl.skipToGroupEnd();
            // When the body is skipped, the incoming modifier is kept for the restart handler; the
            // path that runs stores the empty modifier instead.
            effectiveModifier = modifier;
        }
        androidx.compose.runtime.ScopeUpdateScope endRestartGroup = impl.endRestartGroup();
        if (endRestartGroup != null) {
            endRestartGroup.handler = new ActionDispatcher(effectiveModifier, changed, 0);
        }
    }

    /**
     * Draws a compact pill anchored to the top end of a full-width box. The pill is a 24 dp, fully
     * rounded, clickable capsule in trackColor holding a 6 dp status dot and the whole-number
     * percent. percent (slot 0) and color (slot 1) are compared here, while onClick relies on the
     * caller's bits.
     */
    public static final void PillView(final float percent, final long color, final Function0 onClick, Composer composer, final int changed) {
        Composer impl = composer;
        impl.startRestartGroup(1318272567);
        int flags = changed | (impl.changed(percent) ? 4 : 2) | (impl.changed(color) ? 32 : 16);
        if (impl.shouldExecute((flags & 0x93) != 146, flags & 1)) {
            NoOpModifier noOpModifier = NoOpModifier.EMPTY;
            Modifier2 modifier = unnamed.ModifierOps.fillMaxWidth(noOpModifier, 1.0F);
            MeasurePolicy boxPolicy = Boxes.measurePolicy(Alignments.topStart, false);
            int startHash = Long.hashCode(impl.getCompoundKeyHash());
            LocalsHolder pendingLocals = impl.getCurrentCompositionLocalMap();
            Modifier2 modifierForExpr = ChartUiHelpers.materializeModifier(impl, modifier);
            UiNode.Companion.getClass();
            impl.startNode();
            boolean inserting = impl.getInserting();
            DefaultValueFactory makeNode = androidx.compose.ui.node.ComposeUiNode.Companion.getConstructor();
            if (inserting) {
                impl.createNode(makeNode);
            } else {
                impl.useNode();
            }
            NodeSetter setMeasurePolicy = NodeSetters.setMeasurePolicy;
            NodeUpdater.set(impl, boxPolicy, setMeasurePolicy);
            NodeSetter setLocals = NodeSetters.setCompositionLocalMap;
            NodeUpdater.set(impl, pendingLocals, setLocals);
            Integer boxedHash = startHash;
            NodeSetter setKeyHash = NodeSetters.setCompositeKeyHash;
            NodeUpdater.set(impl, boxedHash, setKeyHash);
            ComposeNodeSetters.reconcile(impl);
            NodeSetter setModifier = NodeSetters.setModifier;
            NodeUpdater.set(impl, modifierForExpr, setModifier);
            // The order matters. Align and padding place the pill, height sets it to 24 dp, and
            // the 50% clip then shapes the capsule before the background and the click area are
            // added on that shape.
            Modifier2 pillShape = UiHelpers.clip(unnamed.ModifierOps.height(ComposeUtils.applyPaddingAxes(
                    BoxScopeImpl.INSTANCE.align(noOpModifier, Alignments.topEnd), 0.0F, 8.0F, 8.0F, 0.0F, 9), 24.0F), Shapes.roundedPercent(50));
            Shape rectangle = ComposeUtils.rectangleShape;
            Modifier2 pillBackground = ChartUiHelpers.background(pillShape, trackColor, rectangle);
            Object rememberedValue = impl.rememberedValue();
            Modifier2 pillModifier = ComposeUtils.applyPaddingWithMode(InteractionEmitterHelper.clickableWithSource(pillBackground,
                    (InteractionEmitter) (rememberedValue == androidx.compose.runtime.Composer.Companion.getEmpty() ? ReportUtils.rememberInteractionSource(impl) : rememberedValue),
                    null, false, null, onClick, 28), 8.0F, 0.0F, 2);
            VerticalAlignment alignY = Alignments.centerVertically;
            MeasureResultHolder rowPolicy = RememberedPairs.remember(new SpacedArrangement(4.0F, true, new AlignmentFunction(11)), alignY, impl, 54);
            int rowStartHash = Long.hashCode(impl.getCompoundKeyHash());
            LocalsHolder rowLocals = impl.getCurrentCompositionLocalMap();
            Modifier2 rowModifierForExpr = ChartUiHelpers.materializeModifier(impl, pillModifier);
            impl.startNode();
            if (impl.getInserting()) {
                impl.createNode(makeNode);
            } else {
                impl.useNode();
            }
            NodeUpdater.set(impl, rowPolicy, setMeasurePolicy);
            NodeUpdater.set(impl, rowLocals, setLocals);
            ComposeNodeHelpers.applyCompositeKeyHash(rowStartHash, impl, setKeyHash, impl);
            NodeUpdater.set(impl, rowModifierForExpr, setModifier);
            Boxes.emptyBox(ChartUiHelpers.background(UiHelpers.clip(unnamed.ModifierOps.size(noOpModifier, 6.0F), Shapes.circle), color, rectangle), impl, 0);
            // The cast truncates, so 75.6 shows "75%" yet the dot uses the critical color.
            // MemoryMonitor compares the unrounded value against 75.
            TextComposable.text((int) percent + "%", null, Color2.white, TextUnits.sp(12), null, FontFamilies.monospace, 0L, null, null, 0L, 0, false, 0, 0, null, null, impl,
                    24960, 0, 261994);
            impl.endNode();
            // Closes the pill row and then the outer box.
            impl.endNode();
        } else {
            impl.skipToGroupEnd();
        }
        androidx.compose.runtime.ScopeUpdateScope endRestartGroup = impl.endRestartGroup();
        if (endRestartGroup != null) {
            endRestartGroup.handler = new PercentLambda(percent, color, onClick, changed);
        }
    }

    /**
     * Draws a rounded track in 20% white with a fill in color whose width is percent of the
     * track's width. The caller's modifier sizes the track (6 dp tall in the bar, 8 dp in the
     * details panel), while the fill is always 8 dp tall and aligned top-start.
     */
    public static final void ProgressBar(final Modifier2 modifier, final float percent, final long color, Composer composer, final int changed) {
        Composer impl = composer;
        impl.startRestartGroup(-334815748);
        // The modifier slot is compared only when the caller left bits 1-2 clear, while percent
        // and color are compared on every call.
        int flags = ((changed & 6) == 0 ? (impl.changed(modifier) ? 4 : 2) | changed : changed) | (impl.changed(percent) ? 32 : 16) | (impl.changed(color) ? 256 : 128);
        if (impl.shouldExecute((flags & 0x93) != 146, flags & 1)) {
            Modifier2 trackModifier = UiHelpers.clip(modifier, Shapes.roundedPercent(50));
            long trackBackground = Color2.withAlpha(0.2F, Color2.white);
            Shape rectangle = ComposeUtils.rectangleShape;
            Modifier2 track = ChartUiHelpers.background(trackModifier, trackBackground, rectangle);
            MeasurePolicy boxPolicy = Boxes.measurePolicy(Alignments.topStart, false);
            int startHash = Long.hashCode(impl.getCompoundKeyHash());
            LocalsHolder pendingLocals = impl.getCurrentCompositionLocalMap();
            Modifier2 modifierForExpr = ChartUiHelpers.materializeModifier(impl, track);
            UiNode.Companion.getClass();
            impl.startNode();
            if (impl.getInserting()) {
                impl.createNode(androidx.compose.ui.node.ComposeUiNode.Companion.getConstructor());
            } else {
                impl.useNode();
            }
            NodeUpdater.set(impl, boxPolicy, NodeSetters.setMeasurePolicy);
            NodeUpdater.set(impl, pendingLocals, NodeSetters.setCompositionLocalMap);
            NodeUpdater.set(impl, startHash, NodeSetters.setCompositeKeyHash);
            ComposeNodeSetters.reconcile(impl);
            NodeUpdater.set(impl, modifierForExpr, NodeSetters.setModifier);
            // Converts 0..100 into a 0..1 fraction and clamps it. So 37.5 fills 0.375 of the
            // width, 120 gives a full fill and -5 an empty one.
            float fillPercent = RangesKt.coerceIn(percent / 100.0F, 0.0F, 1.0F);
            Boxes.emptyBox(ChartUiHelpers.background(UiHelpers.clip(unnamed.ModifierOps.height(unnamed.ModifierOps.fillMaxWidth(NoOpModifier.EMPTY, fillPercent), 8.0F),
                    Shapes.roundedPercent(50)), color, rectangle), impl, 0);
            impl.endNode();
        } else {
            impl.skipToGroupEnd();
        }
        androidx.compose.runtime.ScopeUpdateScope endRestartGroup = impl.endRestartGroup();
        if (endRestartGroup != null) {
            endRestartGroup.handler = new ProgressBarLambda(modifier, percent, color, changed);
        }
    }

    /**
     * Draws one statistic as a column: a 9 sp label in 55% white above a 12 sp monospace value.
     * Only modifier and value are compared here; the label slot comes from the caller, which
     * passes 48 to mark it unchanged.
     */
    public static final void StatRow(final Modifier2 modifier, final String label, final String value, Composer composer, final int changed) {
        Composer impl = composer;
        impl.startRestartGroup(500325225);
        int flags = changed | (impl.changed(modifier) ? 4 : 2) | (impl.changed(value) ? 256 : 128);
        if (impl.shouldExecute((flags & 0x93) != 146, flags & 1)) {
            ColumnMeasureHolder rootPolicy = ColumnMeasurePolicy.rememberColumnPolicy(ArrangementSpec.top, Alignments.start, impl, 0);
            int rootStartHash = Long.hashCode(impl.getCompoundKeyHash());
            LocalsHolder pendingLocals = impl.getCurrentCompositionLocalMap();
            Modifier2 modifierForExpr = ChartUiHelpers.materializeModifier(impl, modifier);
            UiNode.Companion.getClass();
            impl.startNode();
            if (impl.getInserting()) {
                impl.createNode(androidx.compose.ui.node.ComposeUiNode.Companion.getConstructor());
            } else {
                impl.useNode();
            }
            NodeUpdater.set(impl, rootPolicy, NodeSetters.setMeasurePolicy);
            NodeUpdater.set(impl, pendingLocals, NodeSetters.setCompositionLocalMap);
            NodeUpdater.set(impl, rootStartHash, NodeSetters.setCompositeKeyHash);
            ComposeNodeSetters.reconcile(impl);
            NodeUpdater.set(impl, modifierForExpr, NodeSetters.setModifier);
            long textColor = Color2.white;
            TextComposable.text(label, null, Color2.withAlpha(0.55F, textColor), TextUnits.sp(9), null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, impl,
                    24966, 0, 262122);
            // flags >> 6 & 0xe moves the value's slot (bits 7-9) down to bits 1-3, the text
            // parameter's slot, so the text can skip when the value is unchanged.
            TextComposable.text(value, null, textColor, TextUnits.sp(12), null, FontFamilies.monospace, 0L, null, null, 0L, 0, false, 0, 0, null, null, impl,
                    flags >> 6 & 0xe | 0x6180, 0, 261994);
            impl.endNode();
        } else {
            impl.skipToGroupEnd();
        }
        androidx.compose.runtime.ScopeUpdateScope endRestartGroup = impl.endRestartGroup();
        if (endRestartGroup != null) {
            endRestartGroup.handler = new DispatchLambda6(modifier, label, value, changed, 12);
        }
    }
}
