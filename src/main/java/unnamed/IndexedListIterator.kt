/*
 * Walks an IndexedMap or ArrayHolder by position, and remove() deletes the last returned element
 * from the owner itself.
 */
package unnamed

/**
 * Index-based iterator: kind 0 walks the keys and kind 1 the values of an [IndexedMap],
 * any other kind the items of an [ArrayHolder].
 */
class IndexedListIterator : MutableIterator<Any?> {
    private var index: Int = 0
    private var owner: Any? = null
    private var canRemove: Boolean = false
    /**
     * The size is captured at construction and lowered only by remove(), so changes made to the
     * owner by other code are not seen.
     */
    private var size: Int = 0
    private var kind:  Int = 0

    constructor(holder: ArrayHolder) {
        owner = holder;
        kind  = 2;
        size = holder.count;
    }

    constructor(map: IndexedMap<*, *>, kind: Int) {
        owner = map;
        this.kind = kind;
        size = map.size;
    }

    constructor(size: Int) {
        kind = 0;
        this.size = size;
    }

    override fun hasNext() = index < size

    override fun next(): Any? {
        if (!this.hasNext()) {
            IteratorErrors.noSuchElement();
            return null;
        }
        val index = this.index;
        val v: Any?
        when (kind) {
            0 -> v = (owner as IndexedMap<*, *>).keyAt(index)
            1 -> v = (owner as IndexedMap<*, *>).valueAt(index)
            else -> v = (owner as ArrayHolder).values[index]
        }
        this.index = index + 1;
        canRemove = true;
        return v;
    }

    override fun remove() {
        if (!canRemove) {
            ErrorReporter2.illegalState("Call next() before removing an element.")
            return;
        }
        // Stepping back keeps the next call on the element that shifts into the freed slot. For
        // example, after next() returned index 2, index is 3; remove() resets it to 2 and deletes
        // at 2.
        val index = --this.index;
        when (kind) {
            0, 1 -> (owner as IndexedMap<*, *>).removeAt(index);
            else -> (owner as ArrayHolder).removeAt(index);
        }
        size--;
        canRemove = false;
    }
}
