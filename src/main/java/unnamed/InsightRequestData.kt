/*
 * Carries the inputs of one insight request, with hashCode and toString written by hand so they
 * also cover two flags that are fixed at false.
 */
package unnamed

data class InsightRequestData(
    val reportMeta: ReportMeta,
    val drillJson: Map<*, *>? = null,
    val filterJson: Map<*, *>? = null,
    var verbosity: Priority = Priority.medium,
    val isFromAskZia: Boolean = false,
    val objKey: String? = null,
) {
    // isGallery and isFromOldAskZia are always false
    override fun hashCode(): Int {
        // Each field is folded in declaration order with a multiply by 31 between steps. Null maps
        // and a null objKey contribute 0, and the constant false flag is folded in between
        // verbosity and isFromAskZia.
        val base = reportMeta.hashCode() * 31
        val withDrill = (base + (drillJson?.hashCode() ?: 0)) * 31
        val withFilter = (withDrill + (filterJson?.hashCode() ?: 0)) * 31
        val withFlags = HashCodes.addBoolean(
            HashCodes.addBoolean((verbosity.hashCode() + withFilter) * 31, 31, false),
            31,
            isFromAskZia
        )
        val withKey = (withFlags + (objKey?.hashCode() ?: 0)) * 31
        // The trailing false adds only a fixed term, so instances the generated equals treats as
        // equal still get equal hashes.
        return false.hashCode() + withKey
    }

    override fun toString(): String {
        // The text is labelled ZiaInsightReqData, not with the class name.
        return "ZiaInsightReqData(reportMeta=$reportMeta, drillJson=$drillJson, filterJson=$filterJson, verbosity=$verbosity, isGallery=false, isFromAskZia=$isFromAskZia, objKey=$objKey, isFromOldAskZia=false)"
    }
}
