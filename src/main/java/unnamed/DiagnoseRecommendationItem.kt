/*
 * Pairs a recommendation title with an optional narration; toString prints both fields after a
 * fixed prefix.
 */
package unnamed

data class DiagnoseRecommendationItem(
    val title: String,
    val narration: AnnotatedText?
) {
    override fun toString(): String =
        "ZDDiagnoseRecommendationItem(title=" + title + ", narration=" + narration + ")"
}
