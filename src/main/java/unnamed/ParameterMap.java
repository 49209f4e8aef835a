/*
 * A MarkdownBlock holding a LinkedHashMap of entries and a mutable cachedValue that starts null.
 */
package unnamed;

import java.util.LinkedHashMap;

public final class ParameterMap extends MarkdownBlock {
    public final LinkedHashMap entries;
    public WidgetHolder cachedValue;

    public ParameterMap(LinkedHashMap linkedHashMap) {
        this.entries = linkedHashMap;
    }
}
