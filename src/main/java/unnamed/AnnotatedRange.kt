package unnamed

/** One styled or annotated range of an AnnotatedString (item, start, end, tag), under the name these callers use. */
typealias AnnotatedRange<T> = androidx.compose.ui.text.AnnotatedString.Range<T>
