package unnamed

/** How a threshold line relates to its value (above, below, equal ...): the chart config's [RelativePosition]. */
typealias ThresholdMode = RelativePosition
