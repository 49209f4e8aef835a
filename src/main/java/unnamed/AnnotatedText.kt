package unnamed

/** Rich text ([AnnotatedTextSource]: styled and clickable segments) under the name the insight models use. */
typealias AnnotatedText = AnnotatedTextSource
