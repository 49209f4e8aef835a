package unnamed

/**
 * An entry of a registry ([PatternParser]'s default kind keeps them in a [RegistrationList] and indexes them in a
 * [RegistrationIndex]): a [DirectRegistration] stands for itself, a [WrappedRegistration] for its [WrappedRegistration.target].
 */
open class Registration

/** A registration indexed as itself. */
class DirectRegistration : Registration()

/** A registration that stands for another one, its [target]. */
class WrappedRegistration(@JvmField val target: Registration) : Registration()

/** The registration every default registry starts with. */
class DefaultRegistration : Registration()

/** The registrations of a registry, in the order they were added. */
class RegistrationList : ArrayList<Registration>()

/** The registrations a registry looks up, each indexed once. */
class RegistrationIndex {
    private val entries = LinkedHashSet<Registration>()

    fun addDirect(registration: DirectRegistration) {
        entries.add(registration)
    }

    fun addWrapped(target: Registration) {
        entries.add(target)
    }

    operator fun contains(registration: Registration): Boolean = registration in entries
}
