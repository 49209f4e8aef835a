/*
 * Composes the content for each key inside a RegistryValueState that is remembered in the slot.
 * The state is built from the saved map stored for that key in values and from the validator. It
 * is provided to the content through two composition locals, and an effect built from this
 * registry, the key and the state is registered with EffectHelper. Keys are accepted only when
 * cachedState is null or contains them.
 */
package unnamed;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.ScopeUpdateScope;

import java.util.Map;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import androidx.compose.runtime.internal.ComposableLambda;

public final class SavedValueRegistry implements KeyMapperInfo {
    public static final TaggedHolder2 SAVER;
    public final androidx.collection.MutableScatterMap canBeSaved;
    public SettingsStore cachedState;
    public final Map values;
    public final kotlin.jvm.functions.Function1 validator;

    static {
        ZoomAction zoomAction = new ZoomAction(17);
        ZoomCallback zoomCallback = new ZoomCallback(22);
        SAVER = new TaggedHolder2(zoomAction, zoomCallback, false, 18);
    }

    public SavedValueRegistry(Map map) {
        this.values = map;
        long[] emptyGroup = ScatterGroups.EMPTY;
        this.canBeSaved = new androidx.collection.MutableScatterMap();
        this.validator = obj -> this.cachedState != null ? this.cachedState.containsKey(obj) : true;
    }

    @Override // unnamed.KeyMapperInfo
    public final void renderEntry(final Object obj, final ComposableLambda composableLambda2, Composer composer, final int i) {
        int i2;
        Composer composerImpl = (Composer) composer;
        composerImpl.startRestartGroup(533563200);
        // Changed flags for the arguments the caller left unsettled: 4 or 2 for the key, 32 or 16
        // for the content, and 256 or 128 for this registry, meaning changed or unchanged.
        if ((i & 6) == 0) {
            i2 = (composerImpl.changed(obj) ? 4 : 2) | i;
        } else {
            i2 = i;
        }
        if ((i & 48) == 0) {
            i2 |= composerImpl.changed(composableLambda2) ? 32 : 16;
        }
        if ((i & 384) == 0) {
            i2 |= composerImpl.changed(this) ? 256 : 128;
        }
        // 147 masks bit 0 and the three unchanged bits. When i is 0 and nothing changed, i2 is 2 |
        // 16 | 128 = 146, so the first test is false and the body can be skipped.
        if (composerImpl.shouldExecute((i2 & 147) != 146, i2 & 1)) {
            composerImpl.recordInput(obj);
            Object rememberedValue = composerImpl.rememberedValue();
            Object multiTypeAdapter = androidx.compose.runtime.Composer.Companion.getEmpty();
            // An empty slot means this is the first composition at this position; the state is
            // built once here and reused on later recompositions.
            if (rememberedValue == multiTypeAdapter) {
                kotlin.jvm.functions.Function1 actionDispatchLambda = this.validator;
                if (!((Boolean) actionDispatchLambda.invoke(obj)).booleanValue()) {
                    RuntimeChecks.reportError(StringUtils2.buildMessage("Type of the key ", obj, " is not supported. On Android you can only use types which can be stored inside the Bundle."));
                    return;
                }
                Map map = (Map) this.values.get(obj);
                ProvidableLocal registryLocal = EmptyRef.INSTANCE;
                final RegistryValueState registryValueState = new RegistryValueState(new MultiValueRegistry(map, actionDispatchLambda));
                composerImpl.insertValue(registryValueState);
                rememberedValue = registryValueState;
            }
            final RegistryValueState registryValueState2 = (RegistryValueState) rememberedValue;
            ComposeModifierArray[] composeModifierArrayArr = {EmptyRef.INSTANCE.provide(registryValueState2), ValueSaverHolder.INSTANCE.provide(registryValueState2)};
            ComposeViewHelpers.provideLocals(composeModifierArrayArr, composableLambda2, composerImpl, (i2 & 112) | 8);
            boolean z = composerImpl.changed(this) | composerImpl.changed(obj) | composerImpl.changed(registryValueState2);
            Object rememberedValue2 = composerImpl.rememberedValue();
            if (z || rememberedValue2 == multiTypeAdapter) {
                // The effect lambda is rebuilt when this registry, the key or the state changes,
                // so it captures their current values.
                rememberedValue2 = new InternalValue(this, obj, registryValueState2, 9);
                composerImpl.insertValue(rememberedValue2);
            }
            EffectHelper.effect(Unit.INSTANCE, (Function1) rememberedValue2, composerImpl);
            // Leaves insert mode once the slot cursor reaches targetIndex, and resets the target
            // to -1.
            if (composerImpl.inserting && composerImpl.slotTable.index == composerImpl.targetIndex) {
                composerImpl.targetIndex = -1;
                composerImpl.inserting = false;
            }
            composerImpl.endGroup(false);
        } else {
            composerImpl.skipToGroupEnd();
        }
        ScopeUpdateScope endRestartGroup = composerImpl.endRestartGroup();
        if (endRestartGroup != null) {
            // Recomposition reruns renderEntry with the same key and content, with bit 0 of the
            // flags set through updateChangedFlags.
            endRestartGroup.updateScope((restartComposer, changed) -> {
                renderEntry(obj, composableLambda2, restartComposer, RecomposeScopeImplKt.updateChangedFlags(i | 1));
                return Unit.INSTANCE;
            });
        }
    }

    @Override // unnamed.KeyMapperInfo
    public final void unregisterValue(Object obj) {
        // A key with a canBeSaved entry keeps its saved map in values; only keys without one are
        // dropped.
        if (this.canBeSaved.get(obj) == null) {
            this.values.remove(obj);
        }
    }
}
