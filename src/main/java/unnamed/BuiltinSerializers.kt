package unnamed

import kotlinx.serialization.KSerializer
import kotlinx.serialization.builtins.ListSerializer
import kotlinx.serialization.builtins.nullable as nullableOf

/**
 * The builtin serializer combinators of kotlinx.serialization (`.nullable`, `ListSerializer`),
 * under the names the serializers here call them by.
 */
object BuiltinSerializers {
    /** The same serializer, also accepting and writing null. */
    @JvmStatic
    fun <T : Any> nullable(serializer: KSerializer<T>): KSerializer<T?> = serializer.nullableOf

    @JvmStatic
    fun <T : Any> getNullable(serializer: KSerializer<T>): KSerializer<T?> = serializer.nullableOf

    /** A list whose elements use [element]. */
    @JvmStatic
    fun <T> listOf(element: KSerializer<T>): KSerializer<List<T>> = ListSerializer(element)
}
