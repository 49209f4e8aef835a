/*
 * Holds a scale factor together with its transform origin and animation spec.
 */
package unnamed

data class Scale(
    val scale: Float,
    val transformOrigin: TransformOrigin,
    val animationSpec: Transformer3
)
