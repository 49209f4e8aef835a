package unnamed

/** A KPI widget's image layout (its three operands' image URLs, size, position, source and sizing): [TextCardImageConfig]. */
typealias WidgetLayout = TextCardImageConfig
