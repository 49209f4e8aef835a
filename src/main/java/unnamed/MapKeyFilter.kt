/*
 * Predicate that is true when a NavViewModelStore's key is absent from the owner's keyMap. Both
 * kind branches do the same, and other input types throw ClassCastException.
 */
package unnamed

import kotlin.jvm.internal.Lambda

class MapKeyFilter(val owner: FilterMap<Any?>, val kind: Int) : Lambda<Boolean>(1), Function1<Any?, Boolean> {

    override fun invoke(p: Any?): Boolean = when (kind) {
        0 -> !owner.keyMap.containsKey((p as NavViewModelStore).key)
        else -> !owner.keyMap.containsKey((p as NavViewModelStore).key)
    }
}
