package unnamed

/**
 * One possible reason of a key driver (the diagnostic's "possibleReasons"): its title text and its insights, as
 * DriverRow builds it and ZDDiagnosticPlainText reads it.
 */
data class PossibleReason(val reason: AnnotatedTextSource, val reasonInsights: List<ReasonInsight>)
