package unnamed

/**
 * Ktor's ByteReadChannel (a copy of its interface stood here: close = cancel, getFailure = closedCause,
 * isDone = isClosedForRead, awaitItem = awaitContent, getState = readBuffer, DEFAULT = Empty).
 */
public typealias ChannelHandle = io.ktor.utils.io.ByteReadChannel
