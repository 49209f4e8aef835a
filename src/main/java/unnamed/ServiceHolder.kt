package unnamed

/**
 * The report insights' request service as ReportInsightsViewModel keeps it: [service] is the insights
 * repository (InsightDataRepository kind 0: app settings, org id, API client and the current request).
 */
class ServiceHolder(val service: Any)
