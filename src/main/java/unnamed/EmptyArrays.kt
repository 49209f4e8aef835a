package unnamed

import kotlinx.serialization.KSerializer

/** Shared empty arrays: the start value of growable array sets and the type-parameter serializers of non-generic classes. */
object EmptyArrays {
    @JvmField
    val EMPTY_INTS: IntArray = IntArray(0)

    @JvmField
    val EMPTY_OBJECTS: Array<Any?> = arrayOfNulls(0)

    /** No type-parameter serializers (a serializer of a class without type parameters returns it). */
    @JvmField
    val SERIALIZERS: Array<KSerializer<*>> = arrayOf()

    /** [SERIALIZERS], under the name the Kotlin serializers read. */
    val serializers: Array<KSerializer<*>>
        get() = SERIALIZERS
}
