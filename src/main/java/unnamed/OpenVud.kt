package unnamed

/** Open the underlying data (VUD) of a pivot cell; [config] is the request configuration the pivot built. */
data class OpenVud(val config: String?)
