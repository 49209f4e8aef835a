package unnamed

/** Glide's pool of byte arrays (what RecyclableBufferedInputStream borrows its buffer from). */
typealias BufferPool = com.bumptech.glide.load.engine.bitmap_recycle.ArrayPool
