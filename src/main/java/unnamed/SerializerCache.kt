package unnamed

import kotlinx.serialization.KSerializer
import kotlin.reflect.KClass

/** Serializers by class, each looked up once and then kept ([PatternParser] kind 4). */
interface SerializerCache {
    fun getSerializer(type: KClass<*>): KSerializer<Any?>?
}

/** One kept lookup of a [SerializerCache]: the serializer found for a class (null when the class has none). */
class SerializerCacheEntry(@JvmField val serializer: KSerializer<Any?>?)
