package unnamed

/** kotlinx serialization's serializer of a sealed class hierarchy, under the name the decompiled serializer holders use. */
typealias SealedTypeSerializer<T> = kotlinx.serialization.SealedClassSerializer<T>
