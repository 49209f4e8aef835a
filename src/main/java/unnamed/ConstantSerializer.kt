package unnamed

/** The serializer of a Kotlin `object` (serial name, instance, class annotations): SingletonSerializer under the name LazyProvider uses. */
typealias ConstantSerializer<T> = SingletonSerializer<T>
