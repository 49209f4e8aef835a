/*
 * A serializable pair of lists whose constructor takes a presence mask and substitutes the empty
 * list for any absent one.
 */
package unnamed;

import java.util.List;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.LazyThreadSafetyMode;
import kotlin.collections.EmptyList;

@SerializableType
public final class LazyListPair {
    public static final LazyListPairCompanion Companion = new LazyListPairCompanion();
    public static final Lazy[] childSerializers;
    public final List primary;
    public final List secondary;

    static {
        LazyThreadSafetyMode mode = LazyThreadSafetyMode.PUBLICATION;
        // Builds one lazy serializer per list, in field order. PUBLICATION mode lets racing
        // threads each build one, but all of them see a single kept value.
        childSerializers = new Lazy[]{LazyKt.lazy(mode, new SerializerFactory(21)), LazyKt.lazy(mode, new SerializerFactory(22))};
    }

    public LazyListPair(int seen, List primary, List secondary) {
        EmptyList empty = EmptyList.INSTANCE;
        // Missing lists default to empty
        if ((seen & 1) == 0) {
            this.primary = empty;
        } else {
            this.primary = primary;
        }
        if ((seen & 2) == 0) {
            this.secondary = empty;
            return;
        }
        this.secondary = secondary;
    }
}
