package unnamed

import kotlinx.serialization.SerializationException

/**
 * Thrown by a deserializer when the input holds an element index it does not know. The message
 * names the index, as the serialization library's own exception of this name does.
 */
class UnknownFieldException(message: String?) : SerializationException(message) {
    constructor(index: Int) : this("An unknown field for index $index")
}
