package unnamed

import java.lang.reflect.Method

/**
 * Methods of [Throwable] looked up by reflection; each is null when not found.
 */
internal object ThrowableReflection {
    /**
     * Matches only the overload with one Throwable parameter; null when the runtime lacks it.
     */
    val addSuppressedMethod: Method? = Throwable::class.java.methods.firstOrNull {
        it.name == "addSuppressed" &&
        it.getParameterTypes().singleOrNull() == Throwable::class.java
    }

    val getSuppressedMethod: Method? = Throwable::class.java.methods.firstOrNull { it.name == "getSuppressed" }

}
