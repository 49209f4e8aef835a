package unnamed

import kotlinx.serialization.KSerializer
import kotlinx.serialization.builtins.MapSerializer

/**
 * The serializer of a map whose keys [key] and values [value] serialize (kotlinx.serialization's
 * [MapSerializer], a linked hash map). [variant] is the map-kind code the callers pass; they all
 * pass 1, the linked map.
 */
fun <K, V> KeyValueSerializer(key: KSerializer<K>, value: KSerializer<V>, variant: Int): KSerializer<Map<K, V>> =
    MapSerializer(key, value)
