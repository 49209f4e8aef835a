package unnamed

/**
 * One line of a chart tooltip as AxisLabelFormatter builds it and CalloutRenderer measures and draws
 * it: a key-value line ([KeyValue]) or a plain text line.
 */
interface KeyValueBase

/** The key-value tooltip line ([KeyValue]) under the name the tooltip builder and renderer use. */
typealias KeyValuePair = KeyValue
