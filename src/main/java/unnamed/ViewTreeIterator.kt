package unnamed

import android.view.View
import android.view.ViewGroup

/**
 * Iterates depth-first over all views below the root, each view before its descendants.
 */
public class ViewTreeIterator(root: ViewChildrenIterator) : Iterator<View> {
    /**
     * Holds the iterators of ancestor levels, so each one resumes where it left off once a deeper
     * level runs out.
     */
    private val stack = mutableListOf<Iterator<View>>()
    private var current: Iterator<View> = root

    override fun hasNext(): Boolean = current.hasNext()

    override fun next(): View {
        val nextViewBase = current.next()
        val nextViewGroup = nextViewBase as? ViewGroup
        val nextIterator = nextViewGroup?.let { ViewChildrenIterator(it) }

        // Descends only into groups that have children; switching to an empty iterator would make
        // hasNext report false while siblings remain.
        if (nextIterator != null && nextIterator.hasNext()) {
            stack.add(current)
            current = nextIterator

        } else {
            // Pop iterators from the stack as long as they have been fully consumed
            while (!current.hasNext()) {
                // The root level is exhausted, so current stays empty and hasNext returns false
                // from now on.
                if (stack.isEmpty()) return nextViewBase

                current = stack.last()
                stack.removeLast()
            }
        }

        return nextViewBase
    }
}
