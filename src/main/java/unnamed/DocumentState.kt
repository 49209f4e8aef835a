/*
 * Holds a loaded report's metadata, composition and optional load error, plus a FilterStore2
 * created fresh for each instance. Both equals and hashCode include filterStore, so two states
 * built from equal arguments match only when their stores compare equal. A null error hashes as 0.
 */
package unnamed

class DocumentState(
    val meta: ReportMeta,
    val composition: DocumentComposition,
    override val loadError: ApiFailure?
) : DashboardResponse() {

    val filterStore = FilterStore2()

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is DocumentState) return false
        if (meta != other.meta) return false
        if (composition != other.composition) return false
        if (filterStore != other.filterStore) return false
        if (loadError != other.loadError) return false
        return true
    }

    override fun hashCode(): Int {
        var result = meta.hashCode()
        result = result * 31 + composition.hashCode()
        result = result * 31 + filterStore.hashCode()
        result = result * 31 + (loadError?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String =
        "Normal(meta=$meta, composition=$composition, filterStore=$filterStore, loadError=$loadError)"
}
