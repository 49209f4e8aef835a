package unnamed

/**
 * 计算流程
 */
abstract class StateCompute(
    calculation: () -> Any?
) {
    /**
     * Subclasses build the derived state for the given state value.
     */
    abstract fun produce(state: Any?) : ComposeModifierArray

    @JvmField
    val state: StateHolder5 = StateHolder5(calculation)

    /**
     * The derived state produced here carries only a compute function and is not mutable.
     */
    fun createDerivedState(calculation: (Any?) -> Any?, ): ComposeModifierArray {
        val derivedState = ComposeModifierArray(this, null, false, null, calculation, false)
        return derivedState
    }

    // Select the record to use when reading a derived state.
    fun selectRecord(derivedState: ComposeModifierArray, current: MapValue?): MapValue {
        val currentRecord: MapValue? = when (current) {
            is MutableStateRecord -> if (derivedState.isMutable) {
                // If the derived state is already active mutable state attempt to assign the
                // value, otherwise do nothing.
                current.state.value = derivedState.computeValue()
                current
            } else null
            is ImmutableStateRecord ->
                if ((derivedState.isConstant || derivedState.initialValue != null) && !derivedState.isMutable) {
                    // Reuse the record only when the recomputed value is unchanged.
                    val value = derivedState.computeValue()
                    if (value == current.value) current else null
                } else null
            is ComputedValueHolder -> {
                val scope = derivedState.compute
                // A computed record is reused only when it wraps the very same function instance.
                if (scope === current.compute) current
                else null
            }
            else -> null
        }

        if (currentRecord != null) return currentRecord

        // No reusable record: a mutable state gets a new state holding the initial value.
        return if (derivedState.isMutable) {
            val value = derivedState.initialValue
            // Falls back to structural equality when the derived state has no policy.
            val policy = derivedState.policy ?: DispatchHelper.STRUCTURAL_EQUALITY_POLICY
            val newState = MutableState(value, policy)
            MutableStateRecord(newState)
        } else {
            // Otherwise keep the compute function if there is one, else the computed value.
            derivedState.compute?.let { compute -> ComputedValueHolder(compute) } ?: run {
                val value = derivedState.computeValue()
                ImmutableStateRecord(value)
            }
        }
    }

    open fun getState(): MapValue = state
}
