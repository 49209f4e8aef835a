package unnamed

/** AndroidX's lifecycle owner (an activity, fragment or view tree that has a Lifecycle), under the name these observers use. */
typealias LifecycleHost = androidx.lifecycle.LifecycleOwner
