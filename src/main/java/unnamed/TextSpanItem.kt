package unnamed

/**
 * One run of rich text: a text segment with its styles ([RichTextSegment]) or an inline icon
 * ([RichTextIcon]). [text] is the run's characters (empty for an icon).
 */
abstract class TextSpanItem {
    abstract val text: String
}
