package unnamed

import kotlinx.serialization.json.JsonElement

/**
 * A diagnostic's daily-diagnostics info ([ZDDiagnostic.diagnosticInfo]) as the server sends it. Nothing in the tree reads
 * its members (ConfigMapper hands it on as DiagnosticInfo.dailyDiagnosticsVal), so it is kept as its JSON.
 */
typealias Attributes = JsonElement
