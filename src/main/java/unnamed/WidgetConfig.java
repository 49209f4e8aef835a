/*
 * Serializable widget settings made of a title and an item list, where a mask decides which
 * constructor arguments are kept.
 */
package unnamed;

import java.util.List;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.LazyThreadSafetyMode;
import kotlin.collections.EmptyList;

@Serializable2
public final class WidgetConfig {
    public static final SerializerHolder16 Companion = new SerializerHolder16();
    /**
     * Slot 0 is null; slot 1 is created on first access, and PUBLICATION lets concurrent first
     * calls each build one while only one value is kept.
     */
    public static final Lazy[] lazySerializers = {null, LazyKt.lazy(LazyThreadSafetyMode.PUBLICATION, new DefaultValueFactory(4))};
    public final String title;
    public final List items;

    public WidgetConfig(int mask, String title, List items) {
        // Bit 0 clear gives an empty title, and bit 1 clear gives an empty list; mask 2 keeps the
        // items but not the title.
        this.title = (mask & 1) == 0 ? "" : title;
        if ((mask & 2) == 0) {
            this.items = EmptyList.INSTANCE;
        } else {
            this.items = items;
        }
    }
}
