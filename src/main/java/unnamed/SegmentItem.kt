package unnamed

/** One segment of a segmented control: the label it shows and the description read out for it. */
data class SegmentItem(val label: String, val contentDescription: String)
