package unnamed

import androidx.compose.runtime.collection.MutableVector

/** Pooled connections; onEmpty runs once the last entry leaves (DispatchingLambda2 case 13). */
interface ConnectionPool {
    val entries: MutableVector<PooledConnection>

    val onEmpty: () -> Unit
}
