/*
 * With kind 0, walks a list of parent-data holders. Each holder whose parent data is a
 * CachedSelector gets a fresh LayoutState2 built from its source value and runs its transform on
 * it, and every callback collected there is applied to the tree. Each entry's selector, or null,
 * is then appended to the toggle state. Any other kind returns a conflicting-values message.
 */
package unnamed

class BatchApplyLambda(val mutators: Any?, val current: Any?, val modifiers: Any?, val kind: Int) : () -> Any {
    override fun invoke(): Any {
        return when (kind) {
            0 -> {
                val list = mutators as List<*>
                val tree = current as TreeStore?
                val state = modifiers as ToggleState
                for (index in list.indices) {
                    val stateLayout = (list[index] as ParentDataHolder).parentData as? CachedSelector
                    if (stateLayout != null) {
                        val banner2 = LayoutState2(stateLayout.source.value)
                        stateLayout.transform(banner2)
                        for (branch in banner2.callbacks) {
                            // current must be non-null whenever a selector collects callbacks,
                            // since the !! throws otherwise.
                            branch(tree!!)
                        }
                    }
                    // Entries without a selector are recorded as null
                    state.selected.add(stateLayout)
                }
                Unit
            }
           else -> {
               "Attempting to assign conflicting values '${mutators}' and '${current}' to field '${((modifiers as ApiBridge<*>).field as FieldDescriptor).fieldName}'"
           }
        }
    }
}
