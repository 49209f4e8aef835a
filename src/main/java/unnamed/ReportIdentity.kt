package unnamed

/** A report's identity as DashboardUtils2.toIdentityPair gives it: (report id, dashboard id, "" when none). */
typealias ReportIdentity = Pair<String, String>
