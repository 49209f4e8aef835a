/*
 * Composable cards built on the runtime `Composer` API. `ScoreCard` provides a content colour and
 * text style as composition locals and then draws `SwitchIconsContent`. `ScoreCardWithIcon`
 * resolves default arguments and delegates to `ScoreCardContent`. `ScoreCardContent` picks a
 * container colour from enabled and selected, can animate an offset from the latest user
 * interaction, and provides content colour and elevation locals to the card body. Each function
 * opens a restart group, skips its body when nothing it compares has changed, and registers a
 * callback so the runtime can re-run it with the same arguments.
 */
package unnamed;

import androidx.compose.runtime.Composer;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import androidx.compose.runtime.MutableState;

public abstract class ContentCardsKt {
    /**
     * Built from a value of 8 with the same extra arguments as the two discarded calls around it.
     * `ScoreCardWithIcon` passes it to `ScoreCardContent` as its size metrics.
     */
    public static final PaddingSpec defaultPadding;

    static {
        float value = 8;
        ComposeUtils.paddingFromValues(value, 0, 2);
        defaultPadding = ComposeUtils.paddingFromValues(value, 0, 2);
        ComposeUtils.paddingFromValues(value, 0, 2);
    }

    public static final void ScoreCard(androidx.compose.runtime.internal.ComposableLambda title, TextStyleSpec style, long color,
            Function2 spacer, long progressState, long progressBarColor,
            float size, SizeMetrics padding, Composer composer, int changed) {
        Composer composer2 = (Composer) composer;
        // Must be paired with `endRestartGroup` below on both the execute and the skip path, or
        // the composer's group stack goes out of balance.
        composer2.startRestartGroup(-2070754602);
        // Each parameter owns a pair of bits. `changed`/`changedInstance` sets the higher bit when
        // the argument differs from the last composition and the lower bit when it is the same.
        // The result is ORed onto the caller's flags.
        int dirty = changed | (composer2.changedInstance(title) ? 4 : 2) | (composer2.changed(style) ? 32 : 16)
                | (composer2.changed(color) ? 256 : 128) | (composer2.changedInstance(spacer) ? 2048 : 1024)
                | (composer2.changedInstance(null) ? 16384 : 8192) | (composer2.changedInstance(null) ? 131072 : 65536)
                | (composer2.changed(progressState) ? 1048576 : 524288)
                | (composer2.changed(progressBarColor) ? 8388608 : 4194304)
                | (composer2.changed(size) ? 67108864 : 33554432)
                | (composer2.changed(padding) ? 536870912 : 268435456);
        // When `shouldExecute` is false, the previous output is kept through `skipToGroupEnd`
        // instead of being redrawn.
        if (composer2.shouldExecute((0x12492493 & dirty) != 306783378, dirty & 1)) {
            // Children read the colour and text style through these locals rather than receiving
            // them as parameters.
            ComposeModifierArray[] provides = new ComposeModifierArray[]{
                    ContentColorLocal.local.provides(new BoxedIntValue(color)),
                    SheetDefaults2.INSTANCE.provides(style)
            };
            // The body lambda is built with a fixed key, so the composer can track it as the same
            // lambda across recompositions.
            ComposeViewHelpers.provideLocals(provides,
                    androidx.compose.runtime.internal.ComposableLambdaKt.composableLambda(composer2, -668234218, true, new SwitchIconsContent(size, padding, spacer, progressState, title, progressBarColor)),
                    composer2, 56);
        } else {
            composer2.skipToGroupEnd();
        }
        androidx.compose.runtime.ScopeUpdateScope endRestartGroup = composer2.endRestartGroup();
        // The scope is null when nothing read during this call can invalidate it. Otherwise
        // `BoundRenderLambda` re-invokes `ScoreCard` with the captured arguments.
        if (endRestartGroup != null) {
            endRestartGroup.updateScope(new BoundRenderLambda(title, style, color, spacer, progressState, progressBarColor, size, padding, changed));
        }
    }

    public static final void ScoreCardWithIcon(boolean selected, Function0 action,
            androidx.compose.runtime.internal.ComposableLambda icon, Modifier2 modifier, boolean enabled,
            Function2 content, androidx.compose.ui.graphics.Shape additionalContent,
            ChipColorSet state, OffsetPair visibility,
            CardStyleParams params,
            Composer composer, int changed) {
        Composer composer2 = (Composer) composer;
        composer2.startRestartGroup(-1385473344);
        // Only `selected`, `action`, `additionalContent` and `state` are compared here. The
        // remaining parameter slots get fixed bits.
        int dirty = changed | (composer2.changed(selected) ? 4 : 2) | (composer2.changedInstance(action) ? 32 : 16) | 0x186000
                | (composer2.changed(additionalContent) ? 8388608 : 4194304)
                | (composer2.changed(state) ? 67108864 : 33554432) | 0x10000000;
        // A second flag word is needed because `params` falls past the slots available in the
        // first word.
        int dirty1 = (composer2.changed(params) ? 4 : 2) | 0x30;
        OffsetPair offsetPair;
        if (composer2.shouldExecute((0x12492493 & dirty) != 306783378 || (dirty1 & 0x13) != 18, dirty & 1)) {
            // `startDefaults`/`endDefaults` bracket the default-argument resolution so the
            // composer can tell whether defaults must be recomputed.
            composer2.startDefaults();
            int defaultsDirty;
            // When the caller marked the call as a restart and defaults are still valid, the
            // passed `visibility` is kept as is. Otherwise the else branch replaces it with the
            // default offsets and sets `enabled` to true, whatever the caller supplied.
            if ((changed & 1) != 0 && !composer2.getDefaultsInvalid()) {
                composer2.skipToGroupEnd();
                defaultsDirty = dirty & 0x8fffffff;
                offsetPair = visibility;
            } else {
                float defaultSize = Constants2.defaultSize;
                float primaryOffset = SpacingValues.defaultPrimaryOffset;
                float secondaryOffset = SpacingValues.defaultSecondaryOffset;
                // The default pair holds the primary and secondary offsets that `ScoreCardContent`
                // animates towards for the matching interaction kinds.
                offsetPair = new OffsetPair(primaryOffset, secondaryOffset);
                defaultsDirty = dirty & 0x8fffffff;
                enabled = true;
            }
            composer2.endDefaults();
            // Argument order follows `ScoreCardContent`'s signature: `modifier` comes before
            // `action`, and `icon` fills the content slot. The label style is remembered from
            // `labelTextToken`. The size and metrics come from `Constants2.defaultSize` and
            // `defaultPadding`. The two flag expressions move the caller's bit pairs into the
            // positions of the callee's parameters.
            ScoreCardContent(selected, modifier, action, enabled, icon, SpacingRememberer.remember(SpacingValues.labelTextToken, composer2),
                    content, additionalContent, state, offsetPair, params, Constants2.defaultSize, defaultPadding, composer2,
                    defaultsDirty & 0xe | 0xc00030 | defaultsDirty << 3 & 0x380 | 0x6186c00 | defaultsDirty << 6 & 0x70000000,
                    defaultsDirty >> 24 & 0xe | 0x6c00 | dirty1 << 6 & 0x380 | 0x30000);
        } else {
            // On skip, the passed `visibility` is kept so the restart lambda below captures a
            // defined value.
            composer2.skipToGroupEnd();
            offsetPair = visibility;
        }
        androidx.compose.runtime.ScopeUpdateScope endRestartGroup = composer2.endRestartGroup();
        if (endRestartGroup != null) {
            // Re-runs the card with the same arguments (the plain form of the missing restart holder).
            final boolean enabledArg = enabled;
            final OffsetPair offsetArg = offsetPair;
            endRestartGroup.updateScope((c, ch) -> {
                ScoreCardWithIcon(selected, action, icon, modifier, enabledArg, content, additionalContent, state, offsetArg, params,
                        (Composer) c, androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(changed | 1));
                return kotlin.Unit.INSTANCE;
            });
        }
    }

    public static final void ScoreCardContent(boolean selected, Modifier2 modifier, Function0 action,
            boolean enabled, androidx.compose.runtime.internal.ComposableLambda content, TextStyleSpec style,
            Function2 additionalContent, androidx.compose.ui.graphics.Shape state, ChipColorSet colors, OffsetPair visibility,
            CardStyleParams params, float size, SizeMetrics shape, Composer composer, int changed, int changed1) {
        Composer composer2 = (Composer) composer;
        composer2.startRestartGroup(1786844928);
        int dirty;
        // Each block compares an argument only when the caller left that argument's bit pair at
        // zero. A non-zero pair means the caller already knows whether it changed.
        if ((changed & 6) == 0) {
            dirty = (composer2.changed(selected) ? 4 : 2) | changed;
        } else {
            dirty = changed;
        }
        int flag32 = 32;
        if ((changed & 0x30) == 0) {
            dirty |= composer2.changed(modifier) ? 32 : 16;
        }
        if ((changed & 0x180) == 0) {
            dirty |= composer2.changedInstance(action) ? 256 : 128;
        }
        int flag1024 = 1024;
        if ((changed & 0xc00) == 0) {
            dirty |= composer2.changed(enabled) ? 2048 : 1024;
        }
        int flag8192 = 8192;
        if ((changed & 0x6000) == 0) {
            dirty |= composer2.changedInstance(content) ? 16384 : 8192;
        }
        int flag65536 = 65536;
        if ((changed & 0x30000) == 0) {
            dirty |= composer2.changed(style) ? 131072 : 65536;
        }
        if ((changed & 0x180000) == 0) {
            dirty |= composer2.changedInstance(additionalContent) ? 1048576 : 524288;
        }
        if ((changed & 0xc00000) == 0) {
            dirty |= composer2.changedInstance(null) ? 8388608 : 4194304;
        }
        if ((changed & 0x6000000) == 0) {
            dirty |= composer2.changedInstance(null) ? 67108864 : 33554432;
        }
        if ((changed & 0x30000000) == 0) {
            dirty |= composer2.changed(state) ? 536870912 : 268435456;
        }
        int dirty1;
        if ((changed1 & 6) == 0) {
            dirty1 = changed1 | (composer2.changed(colors) ? 4 : 2);
        } else {
            dirty1 = changed1;
        }
        if ((changed1 & 0x30) == 0) {
            // The condition is inverted, but the outcome matches the other blocks: 32 when
            // changed, 16 when not.
            dirty1 |= !composer2.changed(visibility) ? 16 : flag32;
        }
        if ((changed1 & 0x180) == 0) {
            dirty1 |= composer2.changed(params) ? 256 : 128;
        }
        if ((changed1 & 0xc00) == 0) {
            dirty1 |= composer2.changed(size) ? 2048 : flag1024;
        }
        if ((changed1 & 0x6000) == 0) {
            dirty1 |= composer2.changed(shape) ? 16384 : flag8192;
        }
        if ((changed1 & 0x30000) == 0) {
            dirty1 |= composer2.changed(null) ? 131072 : flag65536;
        }
        // The body is skipped only when neither flag word reports a change.
        if (composer2.shouldExecute((dirty & 0x12492493) != 306783378 || (dirty1 & 0x12493) != 74898, dirty & 1)) {
            // Reuses the remembered interaction source, or creates and remembers one on first
            // composition. The replace group keeps this remembered slot in a fixed position.
            composer2.startReplaceGroup(73215547);
            Object rememberedSource = composer2.rememberedValue();
            Object empty = androidx.compose.runtime.Composer.Companion.getEmpty();
            MutableInteractions interactions = (MutableInteractions) (rememberedSource == empty ? ReportUtils.rememberInteractionSource(composer2) : rememberedSource);
            composer2.endReplaceGroup();
            // Remembered once, so the same semantics block instance is handed to `semantics` on
            // every recomposition.
            Object semanticsBlock = composer2.rememberedValue();
            if (semanticsBlock == empty) {
                semanticsBlock = new FloatState(11);
                composer2.updateRememberedValue(semanticsBlock);
            }
            Modifier2 semanticsModifier = androidx.compose.ui.semantics.SemanticsModifierKt.semantics(modifier, false, (Function1) semanticsBlock);
            long containerColor;
            // Container colour table. Enabled and selected gives `selectedContainerColor`. Enabled
            // and not selected gives `containerColor`. Disabled and selected gives
            // `disabledSelectedContainerColor`. Disabled and not selected gives
            // `disabledContainerColor`.
            if (!enabled) {
                if (selected) {
                    containerColor = colors.disabledSelectedContainerColor;
                } else {
                    containerColor = colors.disabledContainerColor;
                }
            } else if (!selected) {
                containerColor = colors.containerColor;
            } else {
                containerColor = colors.selectedContainerColor;
            }
            AnimatedHolder animatedOffset;
            // With no offset pair there is no animation and the offset below reads 0. The empty
            // replace group keeps the group structure matching between the two branches.
            if (visibility == null) {
                composer2.startReplaceGroup(73531126);
                composer2.endReplaceGroup();
                animatedOffset = null;
            } else {
                composer2.startReplaceGroup(-828912021);
                int offsetDirty = dirty1 << 3 & 0x380 | dirty >> 9 & 0xe;
                Object listValue = composer2.rememberedValue();
                if (listValue == empty) {
                    listValue = new MutableSearchList();
                    composer2.updateRememberedValue(listValue);
                }
                MutableSearchList interactionList = (MutableSearchList) listValue;
                Object stateValue = composer2.rememberedValue();
                if (stateValue == empty) {
                    // Remembered state handed to the animation coroutine along with the current
                    // interaction.
                    stateValue = StateFactory2.mutableStateOf(null);
                    composer2.updateRememberedValue(stateValue);
                }
                MutableState lastInteraction = (MutableState) stateValue;
                boolean interactionsChanged = composer2.changed(interactions);
                Object collectBlock = composer2.rememberedValue();
                // The collect block is rebuilt when the interaction source changes, so the effect
                // collects from the new source.
                if (interactionsChanged || collectBlock == empty) {
                    collectBlock = new ZDAskZiaLambda(interactions, interactionList, null, 1);
                    composer2.updateRememberedValue(collectBlock);
                }
                EffectHelper.launchedEffect(composer2, interactions, (Function2) collectBlock);
                // The last collected interaction picks the target, or null if the list is empty.
                // Disabled, excluded or neutral interactions give 0. Primary gives
                // `primaryOffset`. Secondary gives `secondaryOffset`. For example, enabled with a
                // primary last interaction and a `primaryOffset` of 6 gives a target of 6.
                UiInteraction interaction = (UiInteraction) CollectionUtils2.lastOrNull(interactionList);
                float target;
                if (enabled && !(interaction instanceof ExcludedInteraction)) {
                    if (interaction instanceof PrimaryInteraction) {
                        target = visibility.primaryOffset;
                    } else if (!(interaction instanceof NeutralInteraction) && interaction instanceof SecondaryInteraction) {
                        target = visibility.secondaryOffset;
                    } else {
                        target = 0.0F;
                    }
                } else {
                    target = 0.0F;
                }
                Object animatableValue = composer2.rememberedValue();
                if (animatableValue == empty) {
                    // Created once, starting at the first target. Later targets reach it only
                    // through the launched animation block.
                    animatableValue = new AnimatableState(new FloatState2(target), VectorConverters.floatConverter, null, 12);
                    composer2.updateRememberedValue(animatableValue);
                }
                AnimatableState animatable = (AnimatableState) animatableValue;
                FloatState2 targetValue = new FloatState2(target);
                // The animation coroutine is rebuilt when the animatable, the target, `enabled` or
                // the last interaction differs from the previous composition.
                boolean animationChanged = composer2.changedInstance(animatable) | composer2.changed(target)
                        | ((offsetDirty & 0xe ^ 6) > 4 && composer2.changed(enabled) || (offsetDirty & 6) == 4)
                        | composer2.changedInstance(interaction);
                Object animationBlock = composer2.rememberedValue();
                AnimatableState animatable2;
                // When nothing changed, the remembered block is reused and the effect keeps its
                // current coroutine.
                if (!animationChanged && animationBlock != empty) {
                    animatable2 = animatable;
                } else {
                    AnimationCoroutine coroutine = new AnimationCoroutine(animatable2 = animatable, target, enabled, interaction, lastInteraction, null);
                    composer2.updateRememberedValue(coroutine);
                    animationBlock = coroutine;
                }
                EffectHelper.launchedEffect(composer2, targetValue, (Function2) animationBlock);
                animatedOffset = animatable2.internalState;
                composer2.endReplaceGroup();
            }
            // Reads the current animated value, so each animation frame that changes it yields a
            // new offset for the body.
            float offset = animatedOffset != null ? ((FloatState2) animatedOffset.valueState.getValue()).value : 0.0F;
            // The label is wrapped as a tracked lambda that captures colours, state flags, content
            // and metrics for the card body.
            androidx.compose.runtime.internal.ComposableLambda label = androidx.compose.runtime.internal.ComposableLambdaKt.composableLambda(composer2, -990050154, true,
                    new CardLabelContent(colors, enabled, selected, content, style, additionalContent, size, shape));
            ProvidableLocal elevationLocal = ElevationLocals.LOCAL;
            // The content colour is derived from the chosen container colour, so text contrast
            // follows the enabled/selected state.
            long contentColor = ColorUtils.contentColorFor(containerColor, composer2);
            // Guarantees the body a non-null interaction source by remembering a fallback when
            // none is present.
            if (interactions == null) {
                composer2.startReplaceGroup(1528143336);
                Object fallbackSource = composer2.rememberedValue();
                interactions = (MutableInteractions) (fallbackSource == empty ? ReportUtils.rememberInteractionSource(composer2) : fallbackSource);
                composer2.endReplaceGroup();
            } else {
                composer2.startReplaceGroup(-227800369);
                composer2.endReplaceGroup();
            }
            ComposeModifierArray[] provides = new ComposeModifierArray[2];
            ProvidableLocal elevation = ElevationLocals.LOCAL;
            // The parent's elevation from the local plus this card's added elevation of 0. The sum
            // is provided downward so nested cards see the accumulated value.
            float absoluteElevation = ((FloatState2) composer2.consume(elevation)).value + 0.0F;
            provides[0] = ContentColorLocal.local.provides(new BoxedIntValue(contentColor));
            provides[1] = elevation.provides(new FloatState2(absoluteElevation));
            // `ContentLambda8` draws the card. It receives the semantics modifier, shape, colours,
            // elevation, click handling, the animated offset and the label.
            ComposeViewHelpers.provideLocals(provides,
                    androidx.compose.runtime.internal.ComposableLambdaKt.composableLambda(composer2, 1508735219, true,
                            new ContentLambda8(semanticsModifier, state, containerColor, absoluteElevation, params, selected, interactions, enabled, action, offset, label)),
                    composer2, 56);
        } else {
            composer2.skipToGroupEnd();
        }
        androidx.compose.runtime.ScopeUpdateScope endRestartGroup = composer2.endRestartGroup();
        if (endRestartGroup != null) {
            // Re-runs the card with the same arguments (the plain form of the missing restart holder).
            endRestartGroup.updateScope((c, ch) -> {
                ScoreCardContent(selected, modifier, action, enabled, content, style, additionalContent, state, colors, visibility, params,
                        size, shape, (Composer) c, androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(changed | 1),
                        androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(changed1));
                return kotlin.Unit.INSTANCE;
            });
        }
    }
}
