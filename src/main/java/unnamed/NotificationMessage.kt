package unnamed

/** A notification's message as the message loader gives it ([AnnotatedTextSource]), under the name the notification cards use. */
typealias NotificationMessage = AnnotatedTextSource
