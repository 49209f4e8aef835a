/*
 * Two Compose functions draw a vector image as a painted box with an optional tint and an optional
 * accessibility label. caption turns an ImageVectorHolder into a painter and forwards to
 * captionContent. captionContent remembers a color filter built from the tint and a semantics
 * lambda built from the text, and falls back to a default size when the painter has none. It then
 * emits the painted layout. Both use the Compose calling convention: i carries per-parameter
 * changed flags, i2 marks defaulted parameters (4 for modifier, 8 for tint), and a restart group
 * lets the runtime re-run the call.
 */
package unnamed;

import androidx.compose.runtime.Composer;
import kotlin.jvm.functions.Function1;

public abstract class TextLabelKt {
    /**
     * Default size applied when the painter reports no usable intrinsic size: an empty modifier
     * sized with the default token.
     */
    public static final Modifier2 defaultModifier = ModifierExtensions.withSize(
            NoOpModifier.EMPTY, SizeTokens.DEFAULT
    );

    public static final void caption(ImageVectorHolder imageVector, String text, Modifier2 modifier, long tint, Composer composer, int i, int i2) {
        int i3;
        androidx.compose.ui.graphics.painter.Painter painter;
        Modifier2 modifier2;
        long tint2;
        Composer composerImpl = (Composer) composer;
        // The group key identifies this call's slot in the composition and must stay unique to
        // this function.
        composerImpl.startRestartGroup(-126890956);
        // Each parameter has a flag slot: image 6, text 48, modifier 384, tint 3072. An empty slot
        // is filled by asking the composer, so a changed text sets 32 and an unchanged one sets
        // 16.
        if ((i & 6) == 0) {
            i3 = (composerImpl.changed(imageVector) ? 4 : 2) | i;
        } else {
            i3 = i;
        }
        if ((i & 48) == 0) {
            i3 |= composerImpl.changed(text) ? 32 : 16;
        }
        // A defaulted modifier is marked static (384) because its value comes from the default
        // below, not from the caller.
        if ((i2 & 4) != 0) {
            i3 |= 384;
            modifier2 = modifier;
        } else if ((i & 384) == 0) {
            modifier2 = modifier;
            i3 |= composerImpl.changed(modifier2) ? 256 : 128;
        } else {
            modifier2 = modifier;
        }
        // A defaulted tint is recorded as unchanged (1024) instead of comparing the placeholder
        // value passed in.
        if ((i & 3072) == 0) {
            if ((i2 & 8) == 0 && composerImpl.changed(tint)) {
                tint2 = tint;
                i3 |= 2048;
            } else {
                tint2 = tint;
                i3 |= 1024;
            }
        } else {
            tint2 = tint;
        }
        // Mask 1171 keeps the force bit and the same-value bit of all four slots. A result of 1170
        // means every argument is unchanged and nothing forces a run, so the body may be skipped.
        if (composerImpl.shouldExecute((i3 & 1171) != 1170, i3 & 1)) {
            composerImpl.startDefaults();
            // On a restart with valid defaults, the values resolved earlier are kept. Clearing
            // bits 7168 drops the tint's flags because its value did not come from the caller.
            if ((i & 1) != 0 && !composerImpl.getDefaultsInvalid()) {
                composerImpl.skipToGroupEnd();
                if ((i2 & 8) != 0) {
                    i3 &= -7169;
                }
            } else {
                // Defaults are applied only on a fresh call or when defaults were invalidated.
                if ((i2 & 4) != 0) {
                    modifier2 = NoOpModifier.EMPTY;
                }
                if ((i2 & 8) != 0) {
                    // The default tint is read from the composition through the ConverterHolder
                    // local.
                    tint2 = TintValues.colorValue(composerImpl.consume(ConverterHolder.INSTANCE));
                    i3 &= -7169;
                }
            }
            composerImpl.endDefaults();
            // Converts the vector into the Painter that captionContent draws.
            painter = ComposeUtils2.rememberVectorPainter(imageVector, composerImpl);
            // Text, modifier and tint flags pass through unchanged, while the painter slot gets
            // the fixed value 8 because the painter is a new argument, not the caller's image.
            captionContent(painter, text, modifier2, tint2, composerImpl, i3 & 112 | 8 | (i3 & 896) | (i3 & 7168), 0);
        } else {
            composerImpl.skipToGroupEnd();
        }
        // When the runtime hands back a scope, it receives a lambda that re-runs this call.
        androidx.compose.runtime.ScopeUpdateScope t = composerImpl.endRestartGroup();
        if (t != null) {
            final Modifier2 m = modifier2;
            final long tn = tint2;
            t.updateScope((c, changed) -> {
                // i | 1 sets the force bit, and m and tn carry the already resolved modifier and
                // tint, so the restart reaches the skip-defaults path above.
                caption(imageVector, text, m, tn, c, androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(i | 1), i2);
                return kotlin.Unit.INSTANCE;
            });
        }
    }

    /**
     * Uses the same flag layout as caption, but the painter is compared by instance through
     * changedInstance instead of by equals.
     */
    public static final void captionContent(androidx.compose.ui.graphics.painter.Painter painter, String text, Modifier2 modifier, long tint, Composer composer, int i, int i2) {
        int i3;
        Modifier2 emptyModifier;
        Modifier2 semanticsModifier;
        Modifier2 modifier2;
        long tint2;
        Composer composerImpl = (Composer) composer;
        composerImpl.startRestartGroup(-2142239481);
        if ((i & 6) == 0) {
            i3 = (composerImpl.changedInstance(painter) ? 4 : 2) | i;
        } else {
            i3 = i;
        }
        if ((i & 48) == 0) {
            i3 |= composerImpl.changed(text) ? 32 : 16;
        }
        if ((i2 & 4) != 0) {
            i3 |= 384;
            modifier2 = modifier;
        } else if ((i & 384) == 0) {
            modifier2 = modifier;
            i3 |= composerImpl.changed(modifier2) ? 256 : 128;
        } else {
            modifier2 = modifier;
        }
        if ((i & 3072) == 0) {
            if ((i2 & 8) == 0 && composerImpl.changed(tint)) {
                tint2 = tint;
                i3 |= 2048;
            } else {
                tint2 = tint;
                i3 |= 1024;
            }
        } else {
            tint2 = tint;
        }
        if (composerImpl.shouldExecute((i3 & 1171) != 1170, i3 & 1)) {
            composerImpl.startDefaults();
            // The empty modifier serves as the modifier default and as the base for the semantics
            // and size modifiers.
            emptyModifier = NoOpModifier.EMPTY;
            if ((i & 1) != 0 && !composerImpl.getDefaultsInvalid()) {
                composerImpl.skipToGroupEnd();
                if ((i2 & 8) != 0) {
                    i3 &= -7169;
                }
            } else {
                if ((i2 & 4) != 0) {
                    modifier2 = emptyModifier;
                }
                if ((i2 & 8) != 0) {
                    tint2 = TintValues.colorValue(composerImpl.consume(ConverterHolder.INSTANCE));
                    i3 &= -7169;
                }
            }
            composerImpl.endDefaults();
            // The filter is rebuilt when the tint flags leave the question open and the composer
            // reports a change, or when the caller already flagged tint as changed (2048). A slot
            // of 1024 or 2048 skips the composer check.
            boolean z = (((i3 & 7168) ^ 3072) > 2048 && composerImpl.changed(tint2)) || (i3 & 3072) == 2048;
            Object objP = composerImpl.rememberedValue();
            if (z || objP == androidx.compose.runtime.Composer.Companion.getEmpty()) {
                // An unspecified tint yields no filter (null); any other tint builds a filter that
                // is cached in the slot.
                if (BoxedIntValue.valueEquals(tint2, BoxedIntValue.UNSPECIFIED)) {
                    objP = null;
                } else {
                    objP = TintFilters.TintFilter(tint2, 5);
                }
                composerImpl.updateRememberedValue(objP);
            }
            androidx.compose.ui.graphics.ColorFilter filter = (androidx.compose.ui.graphics.ColorFilter) objP;
            // Only a non-null text adds semantics. Each branch opens its own replace group so the
            // slot layout stays distinct between the two cases.
            if (text != null) {
                composerImpl.startReplaceGroup(-536990979);
                // The remembered semantics lambda is reused unless the text slot was flagged as
                // changed (32).
                boolean z2 = (i3 & 112) == 32;
                Object objP2 = composerImpl.rememberedValue();
                if (z2 || objP2 == androidx.compose.runtime.Composer.Companion.getEmpty()) {
                    objP2 = new Callback4(text, 7);
                    composerImpl.updateRememberedValue(objP2);
                }
                // The semantics start from an empty modifier and are appended after paint, so they
                // cover the whole painted box.
                semanticsModifier = androidx.compose.ui.semantics.SemanticsModifierKt.semantics(emptyModifier, false, (Function1) objP2);
                composerImpl.endReplaceGroup();
            } else {
                composerImpl.startReplaceGroup(-536832197);
                composerImpl.endReplaceGroup();
                semanticsModifier = emptyModifier;
            }
            // Fall back to the default size when the painter has no usable intrinsic size
            Modifier2 sizeModifier = emptyModifier;
            long intrinsicSize = painter.getIntrinsicSize();
            if (!SizeValue.isEqual(intrinsicSize, 9205357640488583168L)) {
                long intrinsicSize2 = painter.getIntrinsicSize();
                // Width and height are packed as float bit patterns with width in the high 32
                // bits. The default size applies only when both are infinite; one infinite
                // dimension keeps the caller's sizing.
                if (Float.isInfinite(Float.intBitsToFloat((int) (intrinsicSize2 >> 32)))
                        && Float.isInfinite(Float.intBitsToFloat((int) (intrinsicSize2 & 4294967295L)))) {
                    sizeModifier = defaultModifier;
                }
            } else {
                sizeModifier = defaultModifier;
            }
            // The chain applies the caller modifier, then the fallback size, then painting with
            // fit scaling and the tint filter, then the semantics.
            LayoutDefaults.Content(CanvasKt.paint(modifier2.then(sizeModifier), painter, null, ScaleModes.FIT, 0.0f, filter, 22).then(semanticsModifier), composerImpl, 0);
        } else {
            composerImpl.skipToGroupEnd();
        }
        androidx.compose.runtime.ScopeUpdateScope t = composerImpl.endRestartGroup();
        if (t != null) {
            final Modifier2 m = modifier2;
            final long tn = tint2;
            t.updateScope((c, changed) -> {
                // Uses the same restart pattern as caption: the force bit is set, and the resolved
                // modifier and tint are reused.
                captionContent(painter, text, m, tn, c, androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(i | 1), i2);
                return kotlin.Unit.INSTANCE;
            });
        }
    }
}
