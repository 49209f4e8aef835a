/*
 * Turns a report request into a result: a payload built from the request's metadata, or a blank
 * one when it has none, keyed by the payload header's identifier and the request name, plus an
 * error.
 */
package unnamed;

public final class BuildReport {
    public static final ReportError MISSING_METADATA_ERROR = new ReportError("Report metadata is missing", null, true);

    public static ReportResult buildReport(ReportSource source, ReportRequest request, ReportError error) {
        ReportMetadata metadata = request.metadata;
        ReportConfig config = Reports.resolveConfig(source, metadata);
        ReportPayload payload;
        if (metadata != null) {
            payload = Reports.toPayload(metadata, config);
        } else {
            payload = ReportPayloads.create(config, "", new ReportOrigin("", "", ""), null, null, null, 134217720);
        }
        ReportKey key = new ReportKey(String.valueOf(payload.header.identifier()), request.name);
        // A passed-in error is kept as is; otherwise only missing metadata sets one.
        if (error == null) {
            if (metadata == null) {
                error = MISSING_METADATA_ERROR;
            } else {
                error = null;
            }
        }
        return new ReportResult(payload, key, error);
    }
}
