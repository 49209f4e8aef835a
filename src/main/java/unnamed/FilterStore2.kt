/*
 * Immutable store of filter definitions and per-id interaction status. Each transition returns a
 * FilterTransition that pairs the next store with an effect marker. A transition looks up the id's
 * ValueStatus and returns the same store with NoEffect when there is none. Otherwise it replaces
 * only that entry through copy and leaves definitions and other ids untouched. Calls chain: reset
 * on an edited value sets PendingMark, and markPending then rolls the edit back. toggle on an
 * unedited value sets ToggleMark, and markDone then closes it.
 */
package unnamed

data class FilterStore2(
    val definitions: Map<Any?, FilterDefinition> = emptyMap(),
    val interactions: Map<Any?, ValueStatus> = emptyMap()
) {
    fun markPending(id: Any?): FilterTransition {
        val def = interactions[id] ?: return FilterTransition(
            this,
            NoEffect
        )

        // Only PendingMark triggers the rollback: the edited value is replaced by the applied one,
        // editing ends, and PendingEffect is reported.
        val result = if (def.status == PendingMark) {
            // pending: restore the applied value
            val updated = def.copy(
                editedValue = def.appliedValue,
                isEditing = false,
                status = DoneMark
            )

            FilterTransition(
                copy(
                    interactions = interactions + (id to updated)
                ),
                PendingEffect
            )
        } else {
            FilterTransition(
                this,
                NoEffect
            )
        }

        return result
    }
    fun markDone(id: Any?): FilterTransition {
        val def = interactions[id] ?: return FilterTransition(
            this,
            NoEffect
        )

        // Only ToggleMark is closed here. Both values stay as they are.
        return if (def.status == ToggleMark) {
            val updated = def.copy(
                isEditing = false,
                status = DoneMark
            )

            FilterTransition(
                copy(
                    interactions = interactions + (id to updated)
                ),
                DoneEffect
            )
        } else {
            FilterTransition(
                this,
                NoEffect
            )
        }
    }
    fun toggle(id: Any?): FilterTransition {
        val def = interactions[id] ?: return FilterTransition(
            this,
            NoEffect
        )

        // Equal values leave nothing to apply, so only ToggleMark is set, with ResetEffect.
        // Otherwise the edit is committed: applied 1 and edited 3 yields applied 3 with DoneMark
        // and DoneEffect.
        val toggled = def.editedValue == def.appliedValue
        
        return if (toggled) {
            val updated = def.copy(status = ToggleMark)
            FilterTransition(
                copy(
                    interactions = interactions + (id to updated)
                ),
                ResetEffect
            )
        } else {
            val updated = def.copy(
                appliedValue = def.editedValue,
                isEditing = false,
                status = DoneMark
            )
            FilterTransition(
                copy(
                    interactions = interactions + (id to updated)
                ),
                DoneEffect
            )
        }
    }
    fun reset(id: Any?): FilterTransition {
        val def = interactions[id] ?: return FilterTransition(
            this,
            NoEffect
        )

        // Equal values finish at once with PendingEffect. Differing values get PendingMark and
        // ToggleEffect, which leaves the edit in place for markPending to undo.
        val isTrue = def.editedValue == def.appliedValue
        return if (isTrue) {
            val updated = def.copy(isEditing = false, status = DoneMark)
            FilterTransition(
                copy(
                    interactions = interactions + (id to updated)
                ),
                PendingEffect
            )
        } else {
            val updated = def.copy(status = PendingMark)
            FilterTransition(
                copy(
                    interactions = interactions + (id to updated)
                ),
                ToggleEffect
            )
        }
    }
    fun update(
        id: Any?,
        create: Boolean,
        transform: (ValueStatus) -> ValueStatus
    ): FilterStore2 {
        val existing = interactions[id]
        // A missing id gets a fresh default ValueStatus when create is true. Otherwise the same
        // store is returned and transform is never called.
        val base = existing ?: if (create) {
            ValueStatus()
        } else {
            return this
        }

        val updated = transform(base)

        return copy(
            interactions = interactions + (id to updated)
        )
    }

    override fun toString(): String {
        return "ZDFilterStore(definitions=$definitions, interactions=$interactions)"
    }
}
/**
 * Result of a store transition: the next store and a marker describing its effect.
 */
data class FilterTransition(
    val store: FilterStore2,
    val effect: Any
)
