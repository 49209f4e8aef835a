/*
 * Wraps a JSON primitive's text content and a string flag; toString quotes and escapes the content
 * when the flag is set and prints it raw otherwise.
 */
package unnamed

import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.json.JsonPrimitive

internal class JsonLiteral(
    body: Any, override val isString: Boolean,
    private val type: SerialDescriptor? = null
) : JsonPrimitive() {

    /**
     * String representation of primitive's content.
     */
    override val content: String = body.toString()

    init {
        // A type descriptor, when given, must be for an inline class; anything else throws
        // IllegalArgumentException.
        require(type == null || type.isInline)
    }

    override fun equals(other: Any?): Boolean = when {
        this === other -> true
        other == null || this::class != other::class -> false
        else -> {
            other as JsonLiteral
            // The descriptor is left out of equality and hashing, so number 1 and string "1"
            // differ only through isString.
            isString == other.isString && content == other.content
        }
    }

    override fun hashCode(): Int = isString.hashCode() * 31 + content.hashCode()

    override fun toString(): String {
        return if (isString) buildString { printQuoted(content) } else content
    }
}
