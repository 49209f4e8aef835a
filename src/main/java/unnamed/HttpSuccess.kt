package unnamed

/** A successful network response ([InsightsSuccess]), under the name the share, push and notification clients use. */
typealias HttpSuccess = InsightsSuccess
