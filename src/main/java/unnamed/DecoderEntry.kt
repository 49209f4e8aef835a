package unnamed

/**
 * One registered decoder of an image-decoder registry bucket ([PatternParser] kind 17): the data class it reads and the
 * resource class it gives.
 */
class DecoderEntry(@JvmField val dataClass: Class<*>, @JvmField val resourceClass: Class<*>)
