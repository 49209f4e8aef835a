/*
 * A function object that returns a class's array component type, or null for non-array classes,
 * shared through one companion instance.
 */
package unnamed

class ComponentTypeReference : Function1<Class<*>, Class<*>?> {
    override fun invoke(clazz: Class<*>): Class<*>? = clazz.componentType

    companion object {
        @JvmField
        val componentTypeGetter = ComponentTypeReference()
    }
}
