package unnamed

/** The model-explainability summary ([ZDExplainabilitySummary]) under the name the explainability model uses. */
typealias ExplainabilitySummary = ZDExplainabilitySummary
