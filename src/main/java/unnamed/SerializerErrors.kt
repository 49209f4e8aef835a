package unnamed

import kotlin.reflect.KClass
import kotlinx.serialization.SerializationException
import kotlinx.serialization.UnknownFieldException

/** The exceptions the hand-written serializers and lookups throw when the input or the registry can't be served. */
object SerializerErrors {
    /** The decoder returned an element [index] the descriptor doesn't have. */
    @JvmStatic
    fun unknownField(index: Int): Nothing = throw UnknownFieldException(index)

    @JvmStatic
    fun throwUnknownField(index: Int): Nothing = unknownField(index)

    @JvmStatic
    fun throwUnknownIndex(index: Int): Nothing = unknownField(index)

    /** No serializer of [baseClass]'s polymorphic hierarchy is registered for the subclass named [subClassName]. */
    @JvmStatic
    fun throwSubtypeNotRegistered(subClassName: String?, baseClass: KClass<*>): Nothing =
        kotlinx.serialization.internal.throwSubtypeNotRegistered(subClassName, baseClass)

    /** Neither the plugin nor the serializers module has a serializer for [type]. */
    @JvmStatic
    fun serializerNotFound(type: KClass<*>): Nothing = throw SerializationException(
        "Serializer for class '${type.simpleName}' is not found.\n" +
            "Please ensure that class is marked as '@Serializable' and that the serialization compiler plugin is applied.\n"
    )
}
