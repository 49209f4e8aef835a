/*
 * When invoked, builds a list of patterns from the owner's sources and chooses the source list by
 * kind. Kind 0 turns each prefix into a PrefixPattern, and any other kind turns each path pattern
 * into a PathPattern.
 */
package unnamed

class PatternListLambda(
    private val owner: PatternHolder,
    private val kind: Int,
) : Function0<Any> {
    override fun invoke(): Any = when (kind) {
        0 -> owner.sources.prefixes.map { raw ->
            val trimmed = raw.removeSuffix(".*").removeSuffix("*")
            PrefixPattern(trimmed, raw)
        }
        else -> owner.sources.patterns.map { raw ->
            val normalized = PatternHolder.normalizer.normalize("*", raw.removePrefix("/").removeSuffix("/"))
            // The derived prefix and regex are computed but not kept in the resulting pattern.
            when {
                normalized.startsWith("**") -> {
                    normalized.drop(2).removeSuffix("/")
                    PathPattern()
                }
                normalized.contains("*") -> {
                    Regex(normalized.replace("*", "[^/]+"))
                    PathPattern()
                }
                else -> PathPattern()
            }
        }
    }
}
