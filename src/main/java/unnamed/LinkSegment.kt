package unnamed

/**
 * A styled run of notification text that may carry a click action ([RichTextSegment]: text,
 * styles, click action), under the name the notification text builders use.
 */
typealias LinkSegment = RichTextSegment
