package unnamed

/** A chart's inner data-label style (font family, weight and colour): [DataLabel], under the name the label code uses. */
typealias DataLabelOptions = DataLabel
