/*
 * Serializable pair of a name and a list of items. childSerializers lines up with the two
 * properties: it has none for name and a lazily built list serializer for items.
 */
package unnamed;

import kotlinx.serialization.Serializable;

import java.util.ArrayList;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.LazyThreadSafetyMode;

@Serializable
public final class SerializedPayload {
    public static final Companion2 Companion = new Companion2();
    public static final Lazy[] childSerializers = {null, LazyKt.lazy(LazyThreadSafetyMode.PUBLICATION, () -> kotlinx.serialization.builtins.BuiltinSerializersKt.ListSerializer(ZiaInsightGroupValueDataSerializer.INSTANCE))};
    public String name;
    public ArrayList items;
}
