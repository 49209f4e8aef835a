package unnamed

/**
 * The loading status an Ask Zia query publishes when it is sent (SuggestionController puts it in
 * AskZiaState.loadingState): the R8 status [kind] with its [value] and time stamp [time]. Nothing
 * reads its parts yet.
 */
class LoadingStatus(@JvmField val kind: Int, @JvmField val value: Any?, @JvmField val time: Long)
