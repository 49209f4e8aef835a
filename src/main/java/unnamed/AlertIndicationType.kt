package unnamed

/** How an Ask Zia alert is marked: a success (SuccessIndication) or an error (ErrorIndication). */
sealed interface AlertIndicationType
