/*
 * Wraps a suspend block as a pointer input handler, and running the handler runs that block on the
 * pointer scope. Two handlers are equal when their wrapped function delegates are equal, and the
 * hash comes from the block, so handlers built around the same block compare equal.
 */
package unnamed

import androidx.compose.ui.input.pointer.PointerInputEventHandler
import androidx.compose.ui.input.pointer.PointerInputScope
import kotlin.Function
import kotlin.jvm.internal.FunctionAdapter

class BlockPointerInputHandler(val block: suspend PointerInputScope.() -> Unit) : PointerInputEventHandler,
    FunctionAdapter {

    override suspend fun PointerInputScope.invoke() {
        block(this)
    }

    override fun getFunctionDelegate(): Function<*> = block

    override fun equals(other: Any?): Boolean {
        return other is PointerInputEventHandler && other is FunctionAdapter && this.functionDelegate == other.functionDelegate
    }


    override fun hashCode(): Int {
        return block.hashCode()
    }
}
