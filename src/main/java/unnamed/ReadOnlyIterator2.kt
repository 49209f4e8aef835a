package unnamed

import androidx.collection.ObjectList

class ReadOnlyIterator2(
    val collection: ObjectList,
    val offset: Int,
    info: SourceInfo,
    val converter: ElementMapper,
) : Iterator<Any?> {
    var index: Int = 0

    /**
     * size is captured once at construction.
     */
    val size = collection.size

    // Iteration is not available here; both calls always fail.
    override fun hasNext(): Boolean {
        throw NullPointerException()
    }

    override fun next(): Any? {
        throw NullPointerException()
    }
}
