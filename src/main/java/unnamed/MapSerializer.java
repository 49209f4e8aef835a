/*
 * Serializes maps as either HashMap or LinkedHashMap, picked by kind. The constructor fixes a
 * descriptor that names the map type. The builder methods create, measure, iterate and return maps
 * of the matching type. kind 0 pairs a HashMap descriptor with HashMap builders, and kind 1 pairs
 * a LinkedHashMap descriptor with LinkedHashMap builders.
 */
package unnamed;

import kotlinx.serialization.descriptors.SerialDescriptor;
import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.Map;

public final class MapSerializer extends AbstractMapSerializer {

    public final int kind;

    public final MapClassDescriptor descriptor;

    public MapSerializer(
            Serializer keySerializer,
            Serializer valueSerializer,
            final int kind) {

        super(keySerializer, valueSerializer);
        this.kind = kind;
        // A null key or value serializer fails here with NullPointerException.
        keySerializer.getClass();
        valueSerializer.getClass();

        // Only 1 selects the LinkedHashMap name; every other kind, 0 included, gets the HashMap
        // name.
        switch (kind) {
            case 1: {
                SerialDescriptor keyDescriptor = keySerializer.getDescriptor();
                SerialDescriptor valueDescriptor = valueSerializer.getDescriptor();
                keyDescriptor.getClass();
                valueDescriptor.getClass();
                descriptor = new MapClassDescriptor("kotlin.collections.LinkedHashMap", keyDescriptor, valueDescriptor);
                break;
            }

            default: {
                SerialDescriptor keyDescriptor = keySerializer.getDescriptor();
                SerialDescriptor valueDescriptor = valueSerializer.getDescriptor();
                keyDescriptor.getClass();
                valueDescriptor.getClass();
                descriptor = new MapClassDescriptor("kotlin.collections.HashMap", keyDescriptor, valueDescriptor);
                break;
            }
        }
    }

    @Override
    public Object newBuilder() {
        // Only 0 builds a HashMap; any other kind, 1 included, builds a LinkedHashMap, so builders
        // and descriptor agree for kinds 0 and 1.
        switch (this.kind) {
            case 0:
                return new HashMap();
            default:
                return new LinkedHashMap();
        }
    }

    @Override
    public int builderSize(Object builder) {
        int size;
        switch (this.kind) {
            case 0:
                // The builder must be the type that newBuilder made for this kind, or the cast
                // throws ClassCastException.
                HashMap hashMap = (HashMap) builder;
                hashMap.getClass();
                size = hashMap.size();
                break;
            default:
                LinkedHashMap linkedMap = (LinkedHashMap) builder;
                linkedMap.getClass();
                size = linkedMap.size();
                break;
        }

        // Reports twice the entry count: a builder with 3 entries gives 6.
        return size * 2;
    }

    @Override
    public Iterator entryIterator(Object state) {
        switch (this.kind) {
            case 0:
                // Accepts any Map here, unlike builderSize and toMap, which cast to the exact
                // class.
                Map hashMap = (Map) state;
                hashMap.getClass();
                return hashMap.entrySet().iterator();
            default:
                Map linkedMap = (Map) state;
                linkedMap.getClass();
                return linkedMap.entrySet().iterator();
        }
    }

    @Override
    public int entryCount(Object state) {
        switch (this.kind) {
            case 0:
                Map hashMap = (Map) state;
                hashMap.getClass();
                return hashMap.size();
            default:
                Map linkedMap = (Map) state;
                linkedMap.getClass();
                return linkedMap.size();
        }
    }

    @Override
    public Object toBuilder(Object obj) {
        switch (this.kind) {
            case 0:
                throw null;
            default:
                throw null;
        }
    }

    @Override
    public SerialDescriptor getDescriptor() {
        // Both kinds return the descriptor built in the constructor.
        switch (this.kind) {
            case 0:
                return descriptor;
            default:
                return descriptor;
        }
    }

    @Override
    public Object toMap(Object obj) {
        // Returns the builder object itself as the finished map, with no copy.
        switch (this.kind) {
            case 0:
                HashMap hashMap = (HashMap) obj;
                hashMap.getClass();
                return hashMap;
            default:
                LinkedHashMap linkedMap = (LinkedHashMap) obj;
                linkedMap.getClass();
                return linkedMap;
        }
    }
}
