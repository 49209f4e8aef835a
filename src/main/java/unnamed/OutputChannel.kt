package unnamed

/** The channel a request body is written into (the body writer creates it, writes the content, then flushes and closes it): Ktor's own. */
typealias OutputChannel = io.ktor.utils.io.ByteWriteChannel
