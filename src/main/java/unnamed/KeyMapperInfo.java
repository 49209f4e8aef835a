package unnamed;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.internal.ComposableLambda;

/**
 * The saveable-state holder role that SavedValueRegistry fills: renderEntry shows content under a
 * key with its saved values restored, and unregisterValue drops the values saved for a key.
 */
public interface KeyMapperInfo {
    void renderEntry(Object key, ComposableLambda content, Composer composer, int changed);

    void unregisterValue(Object key);
}
