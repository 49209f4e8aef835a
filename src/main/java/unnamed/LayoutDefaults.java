/*
 * Shared Compose box-layout helpers: measure policies keyed by alignment, an empty content node,
 * and placement of a measured child by alignment. Two caches, one for each flag value, are filled
 * at class load with a BoxKt policy for each of the nine standard alignments. getCachedEntry reads
 * these caches and falls back to BoxKt for any other alignment. rememberEntry returns the shared
 * top-left policy when the flag is off and otherwise remembers one in the composition. Content
 * emits a layout node using the empty policy, and drawLine places a child, preferring the
 * alignment carried in the child's parent data.
 */
package unnamed;

import androidx.collection.MutableScatterMap;
import androidx.compose.foundation.layout.BoxKt;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.Alignment;
import androidx.compose.ui.layout.MeasurePolicy;
import androidx.compose.ui.graphics.drawscope.DrawScope;
import androidx.compose.ui.unit.LayoutDirection;

public abstract class LayoutDefaults {
    /**
     * Policies built with the flag true, keyed by alignment; filled once in the static initializer
     * and read by getCachedEntry.
     */
    public static final MutableScatterMap POLICY_CACHE_FLAGGED;
    public static final MutableScatterMap POLICY_CACHE_PLAIN;
    /**
     * Top-left policy without the flag; rememberEntry returns it directly, so that common case
     * needs no remembered slot.
     */
    public static final MeasurePolicy DEFAULT_POLICY;
    /**
     * BoxKt's policy for a box without content, installed on the node that Content emits.
     */
    public static final MeasurePolicy EMPTY_POLICY;

    static {
        POLICY_CACHE_FLAGGED = createCache(true);
        POLICY_CACHE_PLAIN = createCache(false);

        Alignment topLeft = MultiTypeAdapter.TOP_LEFT_F;
        DEFAULT_POLICY = BoxKt.maybeCachedBoxMeasurePolicy(topLeft, false);
        EMPTY_POLICY = BoxKt.getEmptyBoxMeasurePolicy();
    }

    public static final void Content(Modifier2 modifier, Composer composer, int i) {
        int i2;
        Composer g = (Composer) composer;
        // The fixed group key lets Compose match this call site across recompositions.
        g.startRestartGroup(-211209833);
        // Bits under mask 6 carry the modifier's change state; if the caller left them 0
        // (unknown), they are computed here, with 4 meaning changed and 2 unchanged.
        if ((i & 6) == 0) {
            i2 = (g.changed(modifier) ? 4 : 2) | i;
        } else {
            i2 = i;
        }
        // shouldExecute may skip the body when the low bits equal 2, meaning nothing changed;
        // otherwise the node is emitted or updated.
        if (g.shouldExecute((i2 & 3) != 2, i2 & 1)) {
            int hashCode = Long.hashCode(g.getCompoundKeyHash());
            Modifier2 e = ChartUiHelpers.materialize(g, modifier);
            androidx.compose.runtime.CompositionLocalMap h = g.getCurrentCompositionLocalMap();
            g.startReusableNode();
            // While inserting, a new layout node is created; on recomposition the existing node is
            // reused and only its properties are updated.
            if (g.getInserting()) {
                g.createNode(NodeFactories.LAYOUT_NODE);
            }
            else {
                g.useNode();
            }
            // Each NodeUpdater.set writes one property (measure policy, composition locals,
            // modifier, key hash) onto the node just created or reused.
            NodeUpdater.set(g, EMPTY_POLICY, NodeSetters.SetMeasurePolicy);
            NodeUpdater.set(g, h, NodeSetters.SetResolvedCompositionLocals);
            ComposeNodeSetters.updateNode(g);
            NodeUpdater.set(g, e, NodeSetters.SetModifier);
            NodeUpdater.set(g, hashCode, NodeSetters.SetCompositeKeyHash);
            g.endNode();
        }
        else {
            g.skipToGroupEnd();
        }
        androidx.compose.runtime.ScopeUpdateScope o = g.endRestartGroup();
        // A non-null scope lets this group recompose on its own; the lambda reruns Content with
        // the same modifier and with bit 1 set in the flags.
        if (o != null) {
            o.updateScope((c, changed) -> {
                Content(modifier, c, androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(i | 1));
                return kotlin.Unit.INSTANCE;
            });
        }
    }

    public static final void drawLine(DrawScope drawScope, DrawStyle drawStyle, MeasurableNode measurable, LayoutDirection layoutDirection2, int width, int height, LongAlignmentStrategy longAlignmentStrategy) {
        ChainedModifierNode node = null;
        // A child may carry its own alignment in its parent data; when it is missing or has none,
        // the caller's default alignment is used.
        Object A = measurable.getParentData();
        if ((A instanceof ChainedModifierNode)) {
            node = (ChainedModifierNode) A;
        }

        LongAlignmentStrategy alignment;
        // Sizes are packed before alignment; for example, a style 100 wide and 40 high becomes
        // (100L << 32) | 40, and the target width and height are packed the same way.
        if (node == null || (alignment = node.pointerState) == null) {
            alignment = longAlignmentStrategy;
        }
        // sizes are packed as width in the high 32 bits and height in the low 32 bits
        long l3 = alignment.computeSpan((long) drawStyle.width << 32 | drawStyle.height & 0xffffffffL, (long) width << 32 | height & 0xffffffffL, layoutDirection2);
        DrawScope.place(drawScope, drawStyle, l3);
    }

    public static final MeasurePolicy getCachedEntry(Alignment longAlignmentStrategy, boolean z) {
        // The flag picks the cache; an alignment outside the nine prefilled ones misses and gets a
        // fresh policy from BoxKt on every call, which is not stored here.
        MeasurePolicy policy = (MeasurePolicy) (z ? POLICY_CACHE_FLAGGED : POLICY_CACHE_PLAIN).get(longAlignmentStrategy);
        return policy == null ? BoxKt.maybeCachedBoxMeasurePolicy(longAlignmentStrategy, z) : policy;
    }

    public static final MutableScatterMap createCache(boolean z) {
        MutableScatterMap listener2;
        Alignment alignmentCompanion;
        // An initial capacity of 9 fits the nine alignments stored below.
        listener2 = new MutableScatterMap(9);
        alignmentCompanion = MultiTypeAdapter.TOP_LEFT_F;
        listener2.put(alignmentCompanion, BoxKt.maybeCachedBoxMeasurePolicy(alignmentCompanion, z));
        alignmentCompanion = MultiTypeAdapter.TOP_CENTER_F;
        listener2.put(alignmentCompanion, BoxKt.maybeCachedBoxMeasurePolicy(alignmentCompanion, z));
        alignmentCompanion = MultiTypeAdapter.TOP_RIGHT_F;
        listener2.put(alignmentCompanion, BoxKt.maybeCachedBoxMeasurePolicy(alignmentCompanion, z));
        alignmentCompanion = MultiTypeAdapter.CENTER_LEFT_F;
        listener2.put(alignmentCompanion, BoxKt.maybeCachedBoxMeasurePolicy(alignmentCompanion, z));
        alignmentCompanion = MultiTypeAdapter.CENTER_F;
        listener2.put(alignmentCompanion, BoxKt.maybeCachedBoxMeasurePolicy(alignmentCompanion, z));
        alignmentCompanion = MultiTypeAdapter.CENTER_RIGHT_F;
        listener2.put(alignmentCompanion, BoxKt.maybeCachedBoxMeasurePolicy(alignmentCompanion, z));
        alignmentCompanion = MultiTypeAdapter.BOTTOM_LEFT_F;
        listener2.put(alignmentCompanion, BoxKt.maybeCachedBoxMeasurePolicy(alignmentCompanion, z));
        alignmentCompanion = MultiTypeAdapter.BOTTOM_CENTER_F;
        listener2.put(alignmentCompanion, BoxKt.maybeCachedBoxMeasurePolicy(alignmentCompanion, z));
        alignmentCompanion = MultiTypeAdapter.BOTTOM_RIGHT_F;
        listener2.put(alignmentCompanion, BoxKt.maybeCachedBoxMeasurePolicy(alignmentCompanion, z));
        return listener2;
    }

    public static final MeasurePolicy rememberEntry(Alignment alignmentCompanion, boolean z, Composer composer, int i) {
        // Top-left without the flag returns the static DEFAULT_POLICY; the empty replace group
        // keeps the group structure alike on both branches.
        if (alignmentCompanion.equals(MultiTypeAdapter.TOP_LEFT_F) && !z) {
            Composer g = (Composer) composer;
            g.startReplaceGroup(244332343);
            g.endReplaceGroup();
            return DEFAULT_POLICY;
        }
        Composer g = (Composer) composer;
        g.startReplaceGroup(244380021);
        // changed is 1 when the alignment (bits 0xe) or the flag (bits 0x70) changed, either as
        // stated by the caller's bits (4 or 32) or, when those are uncertain, by asking the
        // composer.
        int changed = ((i & 0xe ^ 6) > 4 && g.changed(alignmentCompanion) || (i & 6) == 4 ? 1 : 0)
                | (((i & 0x70 ^ 0x30) <= 32 || !g.changed(z)) && (i & 0x30) != 32 ? 0 : 1);

        Object obj = g.rememberedValue();
        // A new policy is built only when an input changed or nothing is remembered yet; otherwise
        // the stored one is reused.
        if (changed != 0 || obj == androidx.compose.runtime.Composer.Companion.getEmpty()) {
            obj = BoxKt.maybeCachedBoxMeasurePolicy(alignmentCompanion, z);
            g.updateRememberedValue(obj);
        }
        MeasurePolicy boxMeasurePolicy = (MeasurePolicy) obj;
        g.endReplaceGroup();
        return boxMeasurePolicy;
    }
}
