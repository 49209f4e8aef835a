/*
 * Exposes stored values by key and as a whole map, and registers a provider function for a key
 * through getOrPut.
 */
package unnamed;

import java.util.Map;

import androidx.compose.runtime.saveable.SaveableStateRegistry;

import kotlin.jvm.functions.Function0;

public interface SettingsStore {
    boolean containsKey(Object object);

    Map getMap();

    Object getValue(String str);

    /** Compose's SaveableStateRegistry.registerProvider: the entry unregisters the provider. */
    SaveableStateRegistry.Entry getOrPut(String str, Function0 function02);
}
