package unnamed

/**
 * A call's failure as an exception: it carries the call's error kind (AskZiaRepository.mapError);
 * a plugin's emit may throw it (KeyedSuspendable).
 */
class PluginException(val kind: ErrorType) : Exception(kind.toString())
