package unnamed

/**
 * One diagnosis as the insights screen shows it, built by [ConfigMapper.toDomainConfig] from a
 * [ZDDiagnostic]: its title, the pictorial value table, the drivers and missing drivers, the model's
 * explainability (its label, buttons and notes), the recommendations per period, the daily diagnostics
 * and whether the recommendation flow is on for the view. ReportInsightsViewModel holds it as its state.
 * Parts whose model has no class in the tree yet are typed Any?.
 */
data class DiagnosticInfo(
    val title: AnnotatedTextSource?,
    val pictorialVal: Any?,
    val drivers: Any?,
    val missingDrivers: List<DiagnoseMissingDriverItem>?,
    val explainabilityLabel: Any?,
    val explainabilityButtons: List<*>,
    val explainabilityNotes: List<*>,
    val recommendations: List<*>?,
    val dailyDiagnosticsVal: Any?,
    val isRecommendationFlowEnabled: Boolean,
)
