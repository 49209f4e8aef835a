package unnamed

/** The content of an alert given as a localized message ([value]), resolved to text when shown. */
data class EmissionWrapper(val value: LocalizationData) : ErrorContent
