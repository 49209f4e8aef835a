package unnamed

/** The anomaly values of one chart point (the object in the row's anomaly column), keyed by name ("batch" ...). */
data class AnomalyPoint(val values: Map<String, JsonCell>)
