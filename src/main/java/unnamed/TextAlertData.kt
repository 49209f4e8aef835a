package unnamed

/** An alert that shows a plain text [message] (see [AlertMessage]). */
class TextAlertData(val message: AnnotatedTextSource) : AlertMessage()
