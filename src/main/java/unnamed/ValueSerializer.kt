package unnamed

import kotlinx.serialization.KSerializer

/** A serializer of values of type [T]: the serialization library's [KSerializer]. */
typealias ValueSerializer<T> = KSerializer<T>
