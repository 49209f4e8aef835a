package unnamed

/** A recommendation's diagnostic ([ZDDiagnostic]) under the name its readers use. */
typealias Diagnostic = ZDDiagnostic
