/*
 * Restarts a text field composition: when invoked with a composer, it calls NetworkUtils.textField
 * again with every argument captured at construction.
 */
package unnamed

import androidx.compose.runtime.Composer
import kotlin.jvm.functions.Function1
import kotlin.jvm.functions.Function2
import kotlin.jvm.internal.Lambda

class TextFieldInvoker2 (private val state: ViewStateHolder, private val label: String, private val modifier: Modifier2, private val onValueChange: Function1<Any?, Any?>, private val onFocusChange: Function1<Any?, Any?>, private val onDone: Function1<Any?, Any?>, private val onCancel: Function1<Any?, Any?>, private val onOptionSelect: Function1<Any?, Any?>, private val changed: Int, private val flags: Int) : Lambda<Unit>(2), Function2<Composer,  Int, Unit> {
    @Override
    override fun invoke(composer: Composer, changedFlags: Int) {
        // The stored changed value, with bit 0 forced on, is passed through spreadBits. The
        // changedFlags argument passed to invoke is not read.
        val hoisted =   (changed or 1).spreadBits()
        NetworkUtils.textField(state, label, modifier, onValueChange, onFocusChange, onDone, onCancel, onOptionSelect, composer, hoisted, flags)
    }
}
