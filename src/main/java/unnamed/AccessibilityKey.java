/*
 * Holds a string key, a two-argument merge action and an enabled flag. The constructors chain so
 * every path sets key and action, while enabled stays false unless the three-argument or (String,
 * int) constructor sets it.
 */
package unnamed;

import kotlin.jvm.functions.Function2;

public final class AccessibilityKey {
    public final String key;
    public final Function2<Object, Object, Object> action;
    public boolean enabled;

    public AccessibilityKey(String key, Function2<Object, Object, Object> action) {
        this.key = key;
        this.action = action;
    }

    public AccessibilityKey(String key) {
        // Without a given action, a SemanticsMergeFunction built with arguments 0 and 12 becomes
        // the default.
        this(key, (Function2<Object, Object, Object>) new SemanticsMergeFunction((byte) 0, 12));
    }

    public AccessibilityKey(String str, boolean enabled, Function2<Object, Object, Object> function2) {
        this(str, function2);
        this.enabled = enabled;
    }

    public AccessibilityKey(String str, int i) {
        // Takes the default action first, then marks the key enabled.
        this(str);
        this.enabled = true;
    }

    @Override
    public final String toString() {
        return FormatUtils.concat("AccessibilityKey: ", key);
    }
}
