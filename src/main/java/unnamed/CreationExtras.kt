/*
 * Base for keyed extras whose equality, hash and text all come from the extras map, kept final so
 * subclasses stay consistent; get is left to subclasses.
 */
package unnamed

import java.util.LinkedHashMap

public abstract class CreationExtras {

    val extras: LinkedHashMap<androidx.lifecycle.viewmodel.CreationExtras.Key<*>, Any?> = LinkedHashMap()

    public abstract operator fun <T : Any> get(key: androidx.lifecycle.viewmodel.CreationExtras.Key<T>): T?

    final override fun equals(other: Any?): Boolean =
        other is CreationExtras && extras == other.extras

    final override fun hashCode(): Int = extras.hashCode()

    final override fun toString(): String = "CreationExtras(extras=$extras)"

}
