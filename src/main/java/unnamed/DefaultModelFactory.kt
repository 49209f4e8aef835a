/*
 * A shared no-argument factory; each call returns a new DefaultModel.
 */
package unnamed

object DefaultModelFactory:()->Any{
    override fun invoke():Any = DefaultModel()
}
