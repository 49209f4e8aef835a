/*
 * Decides, for each observer class, how lifecycle events are delivered, and memoizes the answer.
 * resolveEventKind returns 2 when it knows constructors of generated adapter classes for the
 * class, and it stores those constructors in adapterInfoCache. They are either the class's own
 * adapter, found by naming convention, or the combined adapters of its observer superclass and
 * interfaces. Otherwise it returns 1, including when the class declares methods annotated with
 * OnLifecycleEvent or any observer supertype resolves to 1. instantiateAdapter then builds an
 * adapter for a given observer from one such constructor; both caches live in this object for the
 * whole process.
 */
package unnamed

import androidx.lifecycle.GeneratedAdapter
import androidx.lifecycle.LifecycleObserver
import java.lang.reflect.Constructor
import java.lang.reflect.InvocationTargetException
import java.lang.reflect.Method

object LifecycleAdapterResolver {

    /**
     * Maps each resolved class to its kind, 1 or 2; a hit returns at once without any reflection.
     */
    @JvmField
    val adapterCache: HashMap<Class<*>, Int> = HashMap()

    /**
     * Holds the adapter constructors for classes of kind 2. A subclass copies its supertypes'
     * lists from here, and the recursive resolveEventKind call made just before each read fills
     * that supertype's entry.
     */
    @JvmField
    val adapterInfoCache: HashMap<Class<*>, List<*>> = HashMap()

    /**
     * Invokes an adapter constructor with the observer as its only argument.
     */
    @JvmStatic
    fun instantiateAdapter(adapterConstructor: Constructor<*>, lifecycleObserver: LifecycleObserver): GeneratedAdapter {
        // A ClassCastException from an instance that is no adapter is not caught below, so it
        // propagates unchanged. Only reflective failures are wrapped in RuntimeException.
        try {
            return adapterConstructor.newInstance(lifecycleObserver) as GeneratedAdapter
        } catch (e: IllegalAccessException) {
            throw RuntimeException(e)
        } catch (e: InstantiationException) {
            throw RuntimeException(e)
        } catch (e: InvocationTargetException) {
            throw RuntimeException(e)
        }
    }

    @JvmStatic
    fun resolveEventKind(klass: Class<*>): Int {
        val cached = adapterCache[klass]
        if (cached != null) return cached

        // The default result, which stays 1 unless an adapter constructor list is established
        // below. Classes with no canonical name, such as anonymous or local classes, keep it.
        var eventKind = 1
        val realClass = klass.canonicalName
        if (realClass != null) {
            var adapters: ArrayList<Any?>? = null
            var adapterConstructor: Constructor<*>? = null
            try {
                val aPackage = klass.`package`
                var name = klass.canonicalName
                val pkg = if (aPackage != null) aPackage.name else ""
                if (pkg.length != 0) {
                    // Strips the package and its dot. Example: com.example.Outer.Inner in package
                    // com.example becomes Outer.Inner, giving the adapter name
                    // com.example.Outer_Inner_LifecycleAdapter; a class in the default package
                    // keeps its full name.
                    name = name.substring(pkg.length + 1)
                }
                // Generated adapters are named after the observer with dots replaced by underscores
                val adapterName = name.replace(".", "_") + "_LifecycleAdapter"
                val finalName = if (pkg.length != 0) "$pkg.$adapterName" else adapterName
                // The adapter must declare a constructor taking exactly the observer class. If no
                // adapter class exists, adapterConstructor ends up null and the method scan below
                // runs.
                val constructor = Class.forName(finalName).getDeclaredConstructor(klass)
                adapterConstructor = constructor
                if (!constructor.isAccessible) {
                    constructor.isAccessible = true
                }
            } catch (e: ClassNotFoundException) {
                adapterConstructor = null
            } catch (e: NoSuchMethodException) {
                // Passes the exception to SerializationErrors.rethrow; the 0 is returned, and not
                // cached, only if that call returns.
                SerializationErrors.rethrow(e)
                return 0
            }

            if (adapterConstructor == null) {
                val info = ClassInfoCache.instance
                val hasLifecycleMethods = info.hasLifecycleMethods
                // A cached answer to whether klass itself declares annotated callbacks; null means
                // the class has not been scanned yet.
                val resolvedMethods = hasLifecycleMethods[klass] as Boolean?
                val hasClass: Boolean
                if (resolvedMethods == null) {
                    val methods: Array<Method> = try {
                        klass.declaredMethods
                    } catch (e: NoClassDefFoundError) {
                        throw IllegalArgumentException(
                            "The observer class has some methods that use newer APIs " +
                                "which are not available in the current OS version. Lifecycles cannot access even " +
                                "other methods so you should make sure that your observer classes only access " +
                                "framework classes that are available in your min API level OR use lifecycle:compiler " +
                                "annotation processor.",
                            e
                        )
                    }
                    var found = false
                    for (method in methods) {
                        // The first annotated method is enough: createInfo receives all declared
                        // methods, the scan stops, and the kind stays 1.
                        if (method.getAnnotation(OnLifecycleEvent::class.java) != null) {
                            info.createInfo(klass, methods)
                            found = true
                            break
                        }
                    }
                    if (!found) {
                        // Only a negative result is stored at this point.
                        hasLifecycleMethods[klass] = false
                    }
                    hasClass = found
                } else {
                    hasClass = resolvedMethods
                }

                if (!hasClass) {
                    val superclass = klass.superclass
                    // A superclass of kind 1 makes klass kind 1 as well, cached before returning.
                    // Otherwise the superclass's adapter list is copied, so the additions below do
                    // not change the superclass's own entry.
                    if (superclass != null && LifecycleObserver::class.java.isAssignableFrom(superclass)) {
                        if (resolveEventKind(superclass) == 1) {
                            adapterCache[klass] = eventKind
                            return eventKind
                        }
                        adapters = ArrayList<Any?>(adapterInfoCache[superclass]!!)
                    }
                    // Interfaces add their adapters after the superclass's, in declaration order,
                    // and any interface of kind 1 ends resolution with kind 1. Example: superclass
                    // adapters [A] and interface adapters [B] give klass [A, B] and kind 2.
                    for (aClass in klass.interfaces) {
                        if (!(aClass != null && LifecycleObserver::class.java.isAssignableFrom(aClass))) continue
                        if (resolveEventKind(aClass) == 1) {
                            adapterCache[klass] = eventKind
                            return eventKind
                        }
                        if (adapters == null) adapters = ArrayList<Any?>()
                        adapters.addAll(adapterInfoCache[aClass]!!)
                    }
                    // With no observer supertype, adapters stays null and the kind stays 1.
                    if (adapters != null) {
                        adapterInfoCache[klass] = adapters
                        eventKind = 2
                    }
                }
            } else {
                // A class with its own generated adapter uses only that constructor and does not
                // consult its supertypes.
                adapterInfoCache[klass] = CollectionFactory.singleItemList(adapterConstructor)
                eventKind = 2
            }
        }

        adapterCache[klass] = eventKind
        return eventKind
    }
}
