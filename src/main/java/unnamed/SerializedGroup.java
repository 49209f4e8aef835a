/*
 * Serializable group model with an id, a name, a list of items and a list of nested groups.
 * childSerializers has one slot per property in that order, and only the two list slots hold
 * serializers.
 */
package unnamed;

import kotlinx.serialization.Serializable;

import java.util.ArrayList;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.LazyThreadSafetyMode;

@Serializable
public final class SerializedGroup {
    public static final SerializedGroupCompanion Companion = new SerializedGroupCompanion();

    public static final Lazy[] childSerializers;

    public String id;

    public String name;

    public ArrayList items;

    public ArrayList groups;

    static {
        LazyThreadSafetyMode lazyThreadSafetyMode = LazyThreadSafetyMode.PUBLICATION;
        // Each serializer is built lazily on first access. PUBLICATION mode lets several threads
        // compute it at the same time, but all of them see the first value published.
        childSerializers = new Lazy[]{null, null, LazyKt.lazy(lazyThreadSafetyMode, new AlertActionFactory(24)), LazyKt.lazy(lazyThreadSafetyMode, new AlertActionFactory(25))};
    }
}
