package unnamed

import android.util.Log
import kotlin.reflect.KClass
import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.SerializationException
import kotlinx.serialization.descriptors.SerialDescriptor

/**
 * The shared throw and report helpers that serializers, protobuf writers and a few framework
 * adapters call. Every `throw*`/`unknown*`/`fail*`/`rethrow*`/`report*` helper ends the caller's
 * path with an exception; only [log] and [logError] return.
 */
object SerializationErrors {

    /** The library's UnknownFieldException message (its own class is internal to it). */
    private fun unknownFieldException(index: Int) = SerializationException("An unknown field for index $index")

    /** A decoder handed back an element index that the descriptor does not know. */
    @JvmStatic
    fun throwUnknownIndex(index: Int): Nothing = throw unknownFieldException(index)

    @JvmStatic
    fun throwUnknownField(index: Int): Nothing = throw unknownFieldException(index)

    @JvmStatic
    fun unknownField(index: Int): Nothing = throw unknownFieldException(index)

    @JvmStatic
    fun unknownIndex(index: Int): Nothing = throw unknownFieldException(index)

    @JvmStatic
    fun reportUnknownIndex(index: Int): Nothing = throw unknownFieldException(index)

    @JvmStatic
    fun throwUnknownIndexException(index: Int): Nothing = throw unknownFieldException(index)

    @JvmStatic
    fun unknownElementIndex(index: Int): Nothing = throw unknownFieldException(index)

    @JvmStatic
    fun throwUnknownElement(index: Int): Nothing = throw unknownFieldException(index)

    @JvmStatic
    fun onUnknownIndex(index: Int): Nothing = throw unknownFieldException(index)

    /** Names the required fields whose bits are missing from [seen] (bits set in [goldenMask]). */
    @OptIn(InternalSerializationApi::class)
    @JvmStatic
    fun throwMissingFieldException(seen: Int, goldenMask: Int, descriptor: SerialDescriptor) {
        kotlinx.serialization.internal.throwMissingFieldException(seen, goldenMask, descriptor)
    }

    @JvmStatic
    fun fail(message: String): Nothing = throw IllegalStateException(message)

    @JvmStatic
    fun failState(): Nothing = throw IllegalStateException()

    /** [message] ends with the name of the value, so the value goes after it. */
    @JvmStatic
    fun failNegative(value: Int, message: String): Nothing = throw IllegalArgumentException(message + value)

    @JvmStatic
    fun reportError(message: String?): Nothing = throw RuntimeException(message)

    @JvmStatic
    fun throwError(message: String?): Nothing = throw RuntimeException(message)

    @JvmStatic
    fun reportFailure(message: String, cause: Throwable?): Nothing = throw RuntimeException(message, cause)

    @JvmStatic
    fun report(message: String, cause: Throwable?): Nothing = throw RuntimeException(message, cause)

    @JvmStatic
    fun report(cause: Throwable): Nothing = throw RuntimeException(cause)

    @JvmStatic
    fun rethrow(message: String, cause: Throwable?): Nothing = throw RuntimeException(message, cause)

    @JvmStatic
    fun rethrow(cause: Throwable): Nothing = throw RuntimeException(cause)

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

    /** Prints the failure and lets the caller carry on with its fallback value. */
    @JvmStatic
    fun log(error: Throwable) {
        error.printStackTrace()
    }

    @JvmStatic
    fun logError(message: String, error: Throwable) {
        Log.e("SerializationErrors", message, error)
    }
}
