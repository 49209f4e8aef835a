/*
 * Pairs a report payload with optional drill information held as raw JSON text.
 */
package unnamed

data class DrillSnapshot(val data: ReportPayload, val drillInfoJson: String?)
