package unnamed

import java.io.Closeable

/** An entry of a [ConnectionPool]; its connection is cleared once closed. */
interface PooledConnection {
    var connection: Closeable?
}
