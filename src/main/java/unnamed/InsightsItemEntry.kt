package unnamed

/**
 * One insight of a group in the report insights' holder (DispatchFunction12 case 14 fills [InsightsData.groupValues]
 * with them): its message, and its data points when the answer asks for them (null otherwise).
 */
data class InsightsItemEntry(val message: AnnotatedTextSource, val dataPoints: List<*>?)
