package unnamed

import kotlin.reflect.KClass
import kotlinx.serialization.SerializationException

/** The exceptions the hand-written serializers and lookups throw when the input or the registry can't be served. */
object SerializerErrors {
    /** The decoder returned an element [index] the descriptor doesn't have. */
    @JvmStatic
    fun unknownField(index: Int): Nothing = throw SerializationException("An unknown field for index $index")

    @JvmStatic
    fun throwUnknownField(index: Int): Nothing = unknownField(index)

    @JvmStatic
    fun throwUnknownIndex(index: Int): Nothing = unknownField(index)

    /** No serializer of [baseClass]'s polymorphic hierarchy is registered for the subclass named [subClassName]. */
    @JvmStatic
    fun throwSubtypeNotRegistered(subClassName: String?, baseClass: KClass<*>): Nothing {
        val scope = "in the polymorphic scope of '${baseClass.simpleName}'"
        throw SerializationException(
            if (subClassName == null) {
                "Class discriminator was missing and no default serializers were registered $scope."
            } else {
                "Serializer for subclass '$subClassName' is not found $scope.\n" +
                    "Check if class with serial name '$subClassName' exists and serializer is registered in a corresponding SerializersModule."
            }
        )
    }

    /** Neither the plugin nor the serializers module has a serializer for [type]. */
    @JvmStatic
    fun serializerNotFound(type: KClass<*>): Nothing = throw SerializationException(
        "Serializer for class '${type.simpleName}' is not found.\n" +
            "Please ensure that class is marked as '@Serializable' and that the serialization compiler plugin is applied.\n"
    )
}
