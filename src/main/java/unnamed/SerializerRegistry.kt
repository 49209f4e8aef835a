/*
 * Builds a read-only map once, when the object is first used, from Kotlin classes to the
 * kotlinx.serialization built-in serializers for primitives, primitive arrays, unsigned types,
 * Unit and Void. Core entries are always present. Duration, the unsigned arrays and Uuid are each
 * added inside their own guard, so a class missing at runtime leaves out only its own key.
 */
package unnamed

import kotlinx.serialization.ExperimentalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.builtins.BooleanArraySerializer
import kotlinx.serialization.builtins.ByteArraySerializer
import kotlinx.serialization.builtins.CharArraySerializer
import kotlinx.serialization.builtins.DoubleArraySerializer
import kotlinx.serialization.builtins.FloatArraySerializer
import kotlinx.serialization.builtins.IntArraySerializer
import kotlinx.serialization.builtins.LongArraySerializer
import kotlinx.serialization.builtins.NothingSerializer
import kotlinx.serialization.builtins.ShortArraySerializer
import kotlinx.serialization.builtins.UByteArraySerializer
import kotlinx.serialization.builtins.UIntArraySerializer
import kotlinx.serialization.builtins.ULongArraySerializer
import kotlinx.serialization.builtins.UShortArraySerializer
import kotlinx.serialization.builtins.serializer
import kotlin.reflect.KClass
import kotlin.time.Duration
import kotlin.uuid.ExperimentalUuidApi
import kotlin.uuid.Uuid

/**
 * Built-in serializers keyed by the classes they handle.
 */
@OptIn(ExperimentalUuidApi::class, ExperimentalUnsignedTypes::class, ExperimentalSerializationApi::class)
internal object SerializerRegistry {
    /**
     * Lookups are by KClass key; a class with no entry gives null from the map rather than an
     * error.
     */
    internal val serializersByType: Map<KClass<*>, KSerializer<*>> = buildMap {
        put(String::class, String.serializer())
        put(Char::class, Char.serializer())
        put(CharArray::class, CharArraySerializer())
        put(Double::class, Double.serializer())
        put(DoubleArray::class, DoubleArraySerializer())
        put(Float::class, Float.serializer())
        put(FloatArray::class, FloatArraySerializer())
        put(Long::class, Long.serializer())
        put(LongArray::class, LongArraySerializer())
        // Unsigned scalar types are registered without a guard, so their serializers must load for
        // the map to be built at all.
        put(ULong::class, ULong.serializer())
        put(Int::class, Int.serializer())
        put(IntArray::class, IntArraySerializer())
        put(UInt::class, UInt.serializer())
        put(Short::class, Short.serializer())
        put(ShortArray::class, ShortArraySerializer())
        put(UShort::class, UShort.serializer())
        put(Byte::class, Byte.serializer())
        put(ByteArray::class, ByteArraySerializer())
        put(UByte::class, UByte.serializer())
        put(Boolean::class, Boolean.serializer())
        put(BooleanArray::class, BooleanArraySerializer())
        put(Unit::class, Unit.serializer())
        // Void maps to NothingSerializer.
        put(Void::class, NothingSerializer())
        // The following types may be missing at runtime; they are only registered when present.
        try {
            // A missing class shows up as NoClassDefFoundError or ClassNotFoundException when this
            // put runs; catching both lets the rest of the map still be built.
            put(Duration::class, Duration.serializer())
        } catch (e: NoClassDefFoundError) {
        } catch (e: ClassNotFoundException) {
        }
        try {
            // Each unsigned array type has its own try, so losing one leaves the others
            // registered.
            put(ULongArray::class, ULongArraySerializer())
        } catch (e: NoClassDefFoundError) {
        } catch (e: ClassNotFoundException) {
        }
        try {
            put(UIntArray::class, UIntArraySerializer())
        } catch (e: NoClassDefFoundError) {
        } catch (e: ClassNotFoundException) {
        }
        try {
            put(UShortArray::class, UShortArraySerializer())
        } catch (e: NoClassDefFoundError) {
        } catch (e: ClassNotFoundException) {
        }
        try {
            put(UByteArray::class, UByteArraySerializer())
        } catch (e: NoClassDefFoundError) {
        } catch (e: ClassNotFoundException) {
        }
        try {
            // Uuid is attempted last; if it fails, every earlier entry is already in the map.
            put(Uuid::class, Uuid.serializer())
        } catch (e: NoClassDefFoundError) {
        } catch (e: ClassNotFoundException) {
        }
    }
}
