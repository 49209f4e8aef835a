package unnamed

/** What an alert shows: plain text ([RawText]) or a localized message ([EmissionWrapper]). */
sealed interface ErrorContent
