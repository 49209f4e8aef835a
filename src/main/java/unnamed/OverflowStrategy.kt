package unnamed

/** What a buffered channel or shared flow does when its buffer is full (kotlinx.coroutines' BufferOverflow). */
typealias OverflowStrategy = kotlinx.coroutines.channels.BufferOverflow
