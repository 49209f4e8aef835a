package unnamed

/**
 * The pivot's chart mode that the visualization settings apply (data only, data bars or sparklines,
 * alone or with the data): [VisualizationType] under the name the settings screen uses.
 */
typealias ChartMode = VisualizationType
