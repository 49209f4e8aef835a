package unnamed

/** What a dial's or funnel's data label shows (x, y or percent): the chart's label value kinds. */
typealias LabelMode = LabelValueType
