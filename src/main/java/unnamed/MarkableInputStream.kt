package unnamed

/**
 * The buffered, markable stream an image decode rewinds (marked at 5 MiB, reset before each decode attempt,
 * its buffer returned to the pool on release): Glide's own.
 */
typealias MarkableInputStream = com.bumptech.glide.load.resource.bitmap.RecyclableBufferedInputStream
