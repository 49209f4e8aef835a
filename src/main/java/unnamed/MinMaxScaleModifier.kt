package unnamed

/**
 * The category of the insight a diagnosis is asked for, as InsightDataRepository.buildInsightRequest reads it
 * (name such as "DATE_INSIGHT_CATEGORY", description such as "OUTLIER"). A plain holder of the members read.
 */
class MinMaxScaleModifier(val name: String? = null, val description: String? = null)
