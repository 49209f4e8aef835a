package unnamed

import kotlinx.coroutines.channels.Channel

/** A coroutine [Channel], under the name these callers use. */
typealias ItemSource2<E> = Channel<E>
