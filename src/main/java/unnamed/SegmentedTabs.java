/*
 * Draws a row of segmented tabs on a coloured track. SegmentedTabs lays out one SegmentedTabPill
 * per SegmentedTabItem, gives each an equal share of the width, and reports a tap through onSelect
 * with the tapped index. Both methods use Compose's restartable-group pattern. Each one compares
 * its parameters against the slot table and skips the body when nothing changed. Each one also
 * registers a restart lambda that calls the same method again with the same arguments.
 * SegmentedTabs builds default colours from the theme when it is not restarting, then passes those
 * colours and its useSmallGap value to every pill.
 */
package unnamed;

import androidx.compose.runtime.Composable;
import androidx.compose.runtime.Composer;
import java.time.Clock;
import java.time.Instant;
import java.time.LocalDate;
import java.time.LocalDateTime;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Objects;

import kotlin.Pair;
import kotlin.Result;
import kotlin.collections.MapsKt;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function5;
import kotlinx.serialization.json.JsonArray;
import kotlinx.serialization.json.JsonObject;
import androidx.compose.runtime.CompositionLocalMap;
import androidx.compose.runtime.ScopeUpdateScope;
import androidx.compose.ui.layout.MeasurePolicy;
import kotlinx.datetime.format.MonthNames;
import androidx.compose.ui.text.input.TextFieldValue;
import androidx.compose.ui.text.TextStyle;
import com.zoho.dashboards.zdfeature.reports.table.ZDPivotCellActions;
import com.zoho.zdcore.zdcommon.libs.ZDColor;
import com.zoho.zdcore.zdcommon.libs.ZDErrorType;

import static unnamed.ReportFilterHelper.*;

/**
 * ReportFilterHelper.SegmentedTabs and the SegmentedTabPill it draws each tab with, which nothing live calls (its callers,
 * ContentBlockInvoker and DispatchingFunction2, are constructed nowhere), moved here unchanged
 * so that ReportFilterHelper compiles: they name types declared nowhere in the tree.
 */
final class SegmentedTabs {
    public static final void SegmentedTabPill(
            Modifier2 modifier, boolean selected, SegmentedTabItem next, SegmentedTabPillColors current,
            boolean enabled, Composer composer, int changed
    ) {
        Composer c = composer;
        // The restart group's key must stay constant so the runtime can match this call to its
        // previous composition and its restart scope.
        c.startRestartGroup(-1639035943);
        int flags;
        // Each parameter owns a three-bit slot in changed, starting at bit 1. A slot of zero means
        // the caller gave no flag for that parameter, so it is compared here and the slot gets 4
        // (changed) or 2 (same), shifted into place.
        if ((changed & 6) == 0) {
            flags = (c.changed(modifier) ? 4 : 2) | changed;
        } else {
            flags = changed;
        }
        if ((changed & 0x30) == 0) {
            flags |= c.changed(selected) ? 32 : 16;
        }
        if ((changed & 0x180) == 0) {
            flags |= c.changed(next) ? 256 : 128;
        }
        if ((changed & 0xc00) == 0) {
            flags |= c.changed(current) ? 2048 : 1024;
        }
        if ((changed & 0x6000) == 0) {
            flags |= c.changed(enabled) ? 16384 : 8192;
        }
        // Bit 0 and one bit per slot decide skipping. When all five parameters report same, flags
        // is 2|16|128|1024|8192 = 9362 and the body may be skipped. Any changed parameter, or bit
        // 0 set by a forced restart, runs it.
        if (c.shouldExecute((flags & 0x2493) != 9362, flags & 1)) {
            // Only the selected pill fills with selectedBackgroundColor; unselected ones stay
            // transparent so the track colour drawn by SegmentedTabs shows through.
            Modifier2 fillModifier = ModifierUtils.background(modifier,
                    selected ? current.selectedBackgroundColor : Colors.Transparent, IconSizes.DEFAULT_SIZE);
            MeasurePolicy boxPolicy = Boxes.measurePolicy(Alignments.Center, false);
            int hash = c.getCompoundKeyHash();
            CompositionLocalMap locals = c.getCurrentCompositionLocalMap();
            Modifier2 applied = ModifierUtils.materialize(c, fillModifier);
            // The node has to be created or reused before its measure policy, composition locals
            // and modifier are set, since those setters write into the current node.
            c.startNode();
            if (c.getInserting()) {
                c.createNode(androidx.compose.ui.node.ComposeUiNode.Companion.getConstructor());
            } else {
                c.useNode();
            }
            NodeUpdater.set(c, boxPolicy, NodeSetters.SetMeasurePolicy);
            ReportUtils.setComposableState(c, locals, NodeSetters.SetResolvedCompositionLocals, hash, c);
            NodeUpdater.set(c, applied, NodeSetters.SetModifier);
            // The label row gets 16 of horizontal padding and none vertically, and its children
            // are centred vertically.
            Modifier2 contentModifier = LayoutDefaults.paddingSymmetric(androidx.compose.ui.Modifier.EMPTY, 16.0F, 0.0F, 2);
            Dimensions arrangement = Alignments.CenterVertically;
            MeasurePolicy rowMeasures = ComposeRenderer.rowMeasurePolicy(
                    new ComposeSpec(4.0F, true, new ComposeException(11)), arrangement, c, 54);
            int hash2 = c.getCompoundKeyHash();
            CompositionLocalMap locals2 = c.getCurrentCompositionLocalMap();
            Modifier2 applied2 = ModifierUtils.materialize(c, contentModifier);
            c.startNode();
            if (c.getInserting()) {
                c.createNode(androidx.compose.ui.node.ComposeUiNode.Companion.getConstructor());
            } else {
                c.useNode();
            }
            NodeUpdater.set(c, rowMeasures, NodeSetters.SetMeasurePolicy);
            ReportUtils.setComposableState(c, locals2, NodeSetters.SetResolvedCompositionLocals, hash2, c);
            NodeUpdater.set(c, applied2, NodeSetters.SetModifier);
            c.startReplaceGroup(-1989272138);
            c.endReplaceGroup();
            String str = next.label;
            long textColor;
            // The label colour follows enabled, not selected; a disabled pill reads the theme's
            // textSecondary through the composition local.
            if (enabled) {
                // Each branch has its own replace-group key so switching between enabled and
                // disabled does not reuse the other branch's slots.
                c.startReplaceGroup(-1989125724);
                c.endReplaceGroup();
                textColor = current.selectedSegmentColor;
            } else {
                c.startReplaceGroup(-1989060531);
                textColor = ((ThemeColors) c.consume(ColorPalettes.LocalColors)).textSecondary;
                c.endReplaceGroup();
            }
            TextComposables.text(null, str, TabLabelTextStyle.INSTANCE, textColor, null, 2, 1, 0, c, 1769856, 401);
            // The two endNode calls close the label row and then the box, matching the two
            // startNode calls above.
            c.endNode();
            c.endNode();
        } else {
            c.skipToGroupEnd();
        }
        androidx.compose.runtime.ScopeUpdateScope scopeUpdate = c.endRestartGroup();
        // endRestartGroup gives null when the runtime needs no restart scope; otherwise the lambda
        // lets a recomposition redraw this pill alone.
        if (scopeUpdate != null) {
            // DispatchingFunction2's kind-3 restart block as the plain lambda (dispatcher rule).
            scopeUpdate.updateScope((composerArg, changedArg) -> {
                // changed | 1 sets bit 0, so the restarted call never skips its body.
                SegmentedTabPill(modifier, selected, next, current, enabled, (Composer) composerArg,
                        androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(changed | 1));
                return kotlin.Unit.INSTANCE;
            });
        }
    }

    public static final void SegmentedTabs(
            Modifier2 modifier, List tabs, int selected,
            Function1 onSelect, SegmentedTabPillColors colors, boolean useSmallGap, Composer composer,
            int changed
    ) {
        Composer c = composer;
        c.startRestartGroup(1397567253);
        // modifier is compared only when the caller gave no flag for it, while tabs, selected and
        // onSelect are always compared. The 0x32000 fills the colors and useSmallGap slots, so
        // those two never count as changed.
        int flags = ((changed & 6) == 0 ? changed | (c.changed(modifier) ? 4 : 2) : changed)
                | (c.changedInstance(tabs) ? 32 : 16) | (c.changed(selected) ? 256 : 128)
                | (c.changedInstance(onSelect) ? 2048 : 1024) | 0x32000;
        SegmentedTabPillColors colors2;
        // With the four compared parameters unchanged, flags & 0x12493 is 0x492 plus 0x12000 =
        // 74898, and the body may be skipped.
        if (c.shouldExecute((0x12493 & flags) != 74898, flags & 1)) {
            c.startDefaults();
            int callFlags;
            // On a forced restart with valid defaults the passed colors are kept; otherwise the
            // defaults group rebuilds them.
            if ((changed & 1) != 0 && !c.getDefaultsInvalid()) {
                c.skipToGroupEnd();
                colors2 = colors;
                callFlags = flags & ~0xe000;
            } else {
                // Default colours come from the theme: tabTrack for the track, tabSelected behind
                // the selected pill and textPrimary for its label. This branch also sets
                // useSmallGap to true whatever the caller passed.
                UnitHolder local = ColorPalettes.LocalColors;
                long track = ((ThemeColors) c.consume(local)).tabTrack;
                long selectedBackground = ((ThemeColors) c.consume(local)).tabSelected;
                long selectedContent = ((ThemeColors) c.consume(local)).textPrimary;
                colors2 = new SegmentedTabPillColors(track, selectedBackground, selectedContent);
                callFlags = flags & ~0xe000;
                useSmallGap = true;
            }
            c.endDefaults();
            // With no tabs nothing is drawn and no node is opened, so the method returns straight
            // after closing its restart group. It still registers a restart, so a later list with
            // tabs can be drawn.
            if (tabs.isEmpty()) {
                androidx.compose.runtime.ScopeUpdateScope scopeUpdate = c.endRestartGroup();
                if (scopeUpdate != null) {
                    // The restart block re-invokes SegmentedTabs with the same arguments (the plain form of the missing holder).
                    final SegmentedTabPillColors colorsArg = colors2;
                    final boolean useSmallGapArg = useSmallGap;
                    scopeUpdate.updateScope((composerArg, changedArg) -> {
                        SegmentedTabs(modifier, tabs, selected, onSelect, colorsArg, useSmallGapArg, (Composer) composerArg, androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(changed | 1));
                        return kotlin.Unit.INSTANCE;
                    });
                    return;
                }
                return;
            }
            // The loop compares each index with safeSelected, the result of T for selected between
            // 0 and tabs.size() - 1, not with selected itself.
            int safeSelected = kotlin.ranges.a.T(selected, 0, tabs.size() - 1);
            // The track is at least 40 high, sized to its content's minimum intrinsic height,
            // filled with trackColor and padded by 4 on every side.
            Modifier2 pillModifier = ComposeUtilsExt.testTag(LayoutDefaults.padding(ModifierUtils.background(
                    RangeStateHelper.height(PaddingModifiers.heightIn(modifier, 40.0F, 0.0F, 2), ComposableConstants.Min),
                    colors2.trackColor, IconSizes.DEFAULT_SIZE), 4.0F), "zd_segmented_tab_pill");
            Dimensions arrangement = Alignments.CenterVertically;
            MeasurePolicy rowMeasures = ComposeRenderer.rowMeasurePolicy(ComposeSize.START, arrangement, c, 54);
            int hash = c.getCompoundKeyHash();
            CompositionLocalMap locals = c.getCurrentCompositionLocalMap();
            Modifier2 applied = ModifierUtils.materialize(c, pillModifier);
            c.startNode();
            if (c.getInserting()) {
                c.createNode(androidx.compose.ui.node.ComposeUiNode.Companion.getConstructor());
            } else {
                c.useNode();
            }
            NodeUpdater.set(c, rowMeasures, NodeSetters.SetMeasurePolicy);
            ReportUtils.setComposableState(c, locals, NodeSetters.SetResolvedCompositionLocals, hash, c);
            NodeUpdater.set(c, applied, NodeSetters.SetModifier);
            c.startReplaceGroup(-934381284);
            int index = 0;
            for (Object o : tabs) {
                int nextIndex = index + 1;
                // index only goes negative if the count overflows int, and the check turns that
                // into an exception before the cast.
                if (index < 0) {
                    kotlin.collections.CollectionsKt.throwIndexOverflow();
                    throw null;
                }
                SegmentedTabItem tab = (SegmentedTabItem) o;
                // An 8-wide spacer goes before every tab but the first, so three tabs get two
                // gaps. The two replace-group keys keep the spacer's slots apart from the
                // no-spacer case.
                if (index > 0) {
                    c.startReplaceGroup(-1418275566);
                    ReportFilterHelper2.spacer(c, PaddingModifiers.width(androidx.compose.ui.Modifier.EMPTY, 8.0F));
                } else {
                    c.startReplaceGroup(-1423236465);
                }
                c.endReplaceGroup();
                // Weight 1 with fill gives every pill an equal share of the row's width, at full
                // height.
                Modifier2 tabModifier = PaddingModifiers.fillMaxHeight(new WeightModifierScope(1.0F, true), 1.0F);
                boolean changedTab = c.changed(tab);
                Object rememberedTab = c.rememberedValue();
                // The semantics block is remembered per tab and rebuilt only when the tab value
                // changes or nothing has been stored yet.
                if (changedTab || rememberedTab == Composer.Companion.getEmpty()) {
                    rememberedTab = new CallbackDispatcher4(tab, 9);
                    c.updateRememberedValue(rememberedTab);
                }
                Modifier2 pillSelected = SelectableModifiers.semantics(tabModifier, false, (Function1) rememberedTab);
                boolean isSelected = index == safeSelected;
                ClickBehaviorHolder role = new ClickBehaviorHolder(4);
                // The non-short-circuit | always calls c.changed(index), so the sequence of slot
                // reads stays the same on every composition. The click lambda is rebuilt when
                // onSelect was reported changed or the index moved.
                boolean changedClick = (callFlags & 0x1c00) == 2048 | c.changed(index);
                Object rememberedClick = c.rememberedValue();
                if (changedClick || rememberedClick == Composer.Companion.getEmpty()) {
                    // DeferredCall2 case 9 (its default branch) as the plain lambda: onSelect(index).
                    final int tabIndex = index;
                    rememberedClick = (Function0) () -> { onSelect.invoke(tabIndex); return kotlin.Unit.INSTANCE; };
                    c.updateRememberedValue(rememberedClick);
                }
                // useSmallGap goes both to selectable and to the pill's enabled parameter, so it
                // also picks the label colour. The test tag carries the index, e.g.
                // "zd_segmented_tab_pill_2" for the third pill.
                SegmentedTabPill(ComposeUtilsExt.testTag(CoroutineRunner.selectable(pillSelected, isSelected, useSmallGap,
                                role, (Function0) rememberedClick), "zd_segmented_tab_pill_" + index),
                        index == safeSelected, tab, colors2, useSmallGap, c, 24576);
                index = nextIndex;
            }
            c.endReplaceGroup();
            c.endNode();
        } else {
            c.skipToGroupEnd();
            // A skipped body keeps the caller's colors, so the restart lambda passes them on
            // unchanged.
            colors2 = colors;
        }
        androidx.compose.runtime.ScopeUpdateScope scopeUpdate2 = c.endRestartGroup();
        if (scopeUpdate2 != null) {
            // The restart block re-invokes SegmentedTabs with the same arguments (the plain form of the missing holder).
            final SegmentedTabPillColors colorsArg = colors2;
            final boolean useSmallGapArg = useSmallGap;
            scopeUpdate2.updateScope((composerArg, changedArg) -> {
                SegmentedTabs(modifier, tabs, selected, onSelect, colorsArg, useSmallGapArg, (Composer) composerArg, androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(changed | 1));
                return kotlin.Unit.INSTANCE;
            });
        }
    }
}
