package unnamed

/**
 * The insights screen's diagnostics mapping (ReportInsightsViewModel's diagnostics answer → the diagnosis it shows).
 */
object DiagnosticsHelper {
    /**
     * The answer's one diagnostic ([ZDDiagnosticInsights.diagnostic]) through the tree's mapping
     * [ConfigMapper.toDomainConfig], whose flag goes to ChartBuilder.buildChart as forceDark (the night mode);
     * null when the answer holds no diagnostic. The mapper takes the diagnostic alone, so diagnosticFactors are not read.
     */
    fun transformToUI(data: ZDDiagnosticData, isNightMode: Boolean): DiagnosticInfo? =
        data.insights?.diagnostic?.let { ConfigMapper.toDomainConfig(it, isNightMode) }
}
