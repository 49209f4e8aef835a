package unnamed

/** A diagnostic insight's factor ([ZDDiagnosticFactor]) under the name the insights model uses. */
typealias DiagnosticFactor = ZDDiagnosticFactor
