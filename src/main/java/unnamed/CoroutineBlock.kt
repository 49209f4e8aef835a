package unnamed

import kotlinx.coroutines.CoroutineScope

// Suspend block that hands back the captured value
internal fun valueBlock(value: kk3): suspend CoroutineScope.() -> kk3 = {
    value
}

// Suspend block that only reads ak3.e
internal fun readStateBlock(): suspend CoroutineScope.() -> Unit = {
    ak3.e
}
