/*
 * Compose function object that ignores both changed values and calls drawer.draw with size and the
 * fixed value 0x207.
 */
package unnamed

import androidx.compose.runtime.Composer

class FloatDrawLambda(
    val drawer: ConstraintMeasurer,
    val size: Float,
    changed: Int) : (Composer, Int) -> Unit {

    override fun invoke(composer: Composer, changed: Int) {
        drawer.draw(size, composer, 0x207)
    }
}
