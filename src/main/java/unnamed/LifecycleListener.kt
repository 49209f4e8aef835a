package unnamed

/** Glide's lifecycle listener (onStart/onStop/onDestroy), under the name the request lifecycles here use. */
typealias LifecycleListener = com.bumptech.glide.manager.LifecycleListener
