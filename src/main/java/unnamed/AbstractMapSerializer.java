/*
 * Serializes maps as a flat collection in which each entry takes two consecutive element indices:
 * the key at an even slot and its value at the next one. Subclasses supply the size, the entry
 * iterator and the descriptor. serialize writes the pairs through one composite encoder.
 * readElement decodes one key and then requires the decoder to report the very next index for its
 * value, merging the pair into a map the caller passes in.
 */
package unnamed;

import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.encoding.CompositeDecoder;

import kotlinx.serialization.encoding.CompositeEncoder;

import java.util.Iterator;
import java.util.Map;

import kotlin.collections.MapsKt;
import kotlinx.serialization.encoding.Encoder;

public abstract class AbstractMapSerializer extends AbstractSerializer {
    public final Serializer keySerializer;
    public final Serializer valueSerializer;

    public AbstractMapSerializer(Serializer keySerializer, Serializer valueSerializer) {
        this.keySerializer = keySerializer;
        this.valueSerializer = valueSerializer;
    }

    @Override
    public final void readElement(CompositeDecoder decoder, int index, Object obj) {
        Map map = (Map) obj;
        Object key = decoder.decodeSerializableElement(getDescriptor(), index, this.keySerializer, null);
        int valueIndex = decoder.decodeElementIndex(getDescriptor());
        if (valueIndex == index + 1) {
            boolean containsKey = map.containsKey(key);
            Serializer serializer = this.valueSerializer;
            // A repeated non-primitive key is decoded on top of its previous value.
            map.put(key,
                    containsKey && !(serializer.getDescriptor().getKind() instanceof PrimitiveElementKind)
                    ? decoder.decodeSerializableElement(getDescriptor(), valueIndex, serializer, MapsKt.getValue(map, key))
                    : decoder.decodeSerializableElement(getDescriptor(), valueIndex, serializer, null));
        } else {
            Preconditions.fail(StringBuilderUtils.concatIntPair("Value must follow key in a map, index for key: ", index, ", returned index for value: ", valueIndex));
        }
    }

    @Override
    public final void serialize(Encoder encoder, Object obj) {
        int size = getSize(obj);
        SerialDescriptor descriptor = getDescriptor();
        // The entry count from getSize goes to beginCollection before any entry is written.
        CompositeEncoder composite = encoder.beginCollection(descriptor, size);
        Iterator itIterateEntries = iterateEntries(obj);
        int i = 0;
        while (itIterateEntries.hasNext()) {
            Map.Entry entry = (Map.Entry) itIterateEntries.next();
            Object key = entry.getKey();
            Object value = entry.getValue();
            // The key goes at i and the value at i+1, then i jumps by 2, so three entries use
            // indices 0/1, 2/3 and 4/5.
            int i2 = i + 1;
            composite.encodeSerializableElement(getDescriptor(), i, this.keySerializer, key);
            i += 2;
            composite.encodeSerializableElement(getDescriptor(), i2, this.valueSerializer, value);
        }
        composite.endStructure(descriptor);
    }
}
