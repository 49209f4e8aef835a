/*
 * Coordinates saving and restoring for a registry bound to a lifecycle owner. performRestore
 * attaches the registry if needed. It accepts one restore only, and only while the owner is below
 * STARTED, storing the nested bundle found under the registry key. performSave merges that
 * restored bundle with a fresh bundle from each registered provider and writes the result under
 * the same key.
 */
package unnamed;

import android.os.Bundle;

import java.util.Arrays;
import java.util.Map;
import java.util.Set;

import kotlin.Pair;

public final class SavedStateController {

    public final SavedStateRegistryState registry;
    public final SavedStateRegistry legacyHandle;

    public SavedStateController(SavedStateRegistryState registry) {
        this.registry = registry;
        // legacyHandle wraps the same registry state object, so changes through either one are
        // seen by the other.
        this.legacyHandle = new SavedStateRegistry(registry);
    }

    public final void attach() {
        this.registry.performAttach();
    }

    public final void performRestore(Bundle bundle) {
        SavedStateRegistryState registry = this.registry;
        LifecycleOwner lifecycleOwner = registry.owner;
        // Restore attaches first, so the registry is attached even if attach() was never called.
        if (!registry.attached) {
            registry.performAttach();
        }
        // Restore is only allowed below STARTED. Otherwise failWithValue is called with the
        // owner's current state.
        if (!lifecycleOwner.getLifecycle().getCurrentState().isAtLeast(State.STARTED)) {
            if (!registry.restored) {
                Bundle bundle2 = null;
                // A null bundle, or one without the key, leaves restoredState null but still marks
                // the registry as restored.
                if (bundle != null && bundle.containsKey("androidx.lifecycle.BundlableSavedStateRegistry.key")) {
                    bundle2 = Preconditions6.getBundleOrThrow(bundle, "androidx.lifecycle.BundlableSavedStateRegistry.key");
                }
                registry.restoredState = bundle2;
                registry.restored = true;
                return;
            }
            // A second restore call reaches fail instead of overwriting the first result.
            Preconditions.fail("SavedStateRegistry was already restored.");
            return;
        }
        CoroutineUtil.failWithValue(lifecycleOwner.getLifecycle().getCurrentState(), "performRestore cannot be called when owner is ");
    }

    public final void performSave(Bundle bundle) {
        SavedStateRegistryState registry = this.registry;
        Pair[] pairs = new Pair[0];
        Bundle result = AppCoroutines.bundleOf(Arrays.copyOf(pairs, pairs.length));
        // Restored entries are copied first, so a provider with the same key overwrites them. Keys
        // that no provider claims carry over into the next save.
        Bundle bundle2 = registry.restoredState;
        if (bundle2 != null) {
            result.putAll(bundle2);
        }
        // Each provider's saveState runs while registry.lock is held.
        synchronized (registry.lock) {
            for (Map.Entry entry : (Set<Map.Entry>) registry.components.entrySet()) {
                String key = (String) entry.getKey();
                Bundle saved = ((BundleProvider) entry.getValue()).saveState();
                key.getClass();
                result.putBundle(key, saved);
            }
        }
        // Nothing is written when there was no restored state and no provider is registered, so
        // the outgoing bundle stays free of the key.
        if (!result.isEmpty()) {
            bundle.putBundle("androidx.lifecycle.BundlableSavedStateRegistry.key", result);
        }
    }
}
