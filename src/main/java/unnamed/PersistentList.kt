package unnamed

/** An immutable list whose updates return a new list (kotlinx.collections.immutable), under the name these callers use. */
typealias PersistentList<E> = kotlinx.collections.immutable.PersistentList<E>
