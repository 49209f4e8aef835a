package unnamed

/**
 * One insight of a possible reason: its table (null when the insight has none) and its narration (null when empty),
 * as DriverRow builds it and ZDDiagnosticPlainText reads it.
 */
data class ReasonInsight(val table: DiagnosticTableData?, val note: AnnotatedTextSource?)
