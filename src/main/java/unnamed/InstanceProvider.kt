package unnamed

/** A source of one dependency: [get] gives the instance (built on demand or shared, as the provider decides). */
interface InstanceProvider {
    fun get(): Any?
}
