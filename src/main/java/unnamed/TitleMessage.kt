package unnamed

/** A title and a message in rich text (ComposeUtilsKt.buildPairedOptions: a resource string and the response text in bold). */
class TitleMessage(val title: AnnotatedTextSource, val message: AnnotatedTextSource)
