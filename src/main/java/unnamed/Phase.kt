package unnamed

// Ktor's pipeline phase content: the phase and its relation (owner: Ktor's PipelinePhaseRelation, internal there).
class Phase(val phaseDef: io.ktor.util.pipeline.PipelinePhase, val owner: Any) {
    /**
     * Every new phase starts with the shared empty list. That list must never be added to, which
     * init checks.
     */
    var handlers: MutableList<Any?> = sharedEmptyHandlers as MutableList<Any?>
    var active: Boolean = true

    init {
        check(sharedEmptyHandlers.isEmpty()) { "The shared empty array list has been modified" }
    }

    override fun toString(): String = "Phase `" + phaseDef.name + "`, " + handlers.size + " handlers"

    companion object {
        @JvmField
        val sharedEmptyHandlers: List<Any?> = ArrayList()
    }
}
