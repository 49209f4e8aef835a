package unnamed

import android.view.View
import android.view.ViewGroup

/** Iterates over the direct children of [group] in drawing order; `remove` removes the last child returned. */
class ViewChildrenIterator(private val group: ViewGroup) : MutableIterator<View> {
    private var index = 0

    override fun hasNext(): Boolean = index < group.childCount

    override fun next(): View = group.getChildAt(index++) ?: throw IndexOutOfBoundsException()

    override fun remove() = group.removeViewAt(--index)
}
