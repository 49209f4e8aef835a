package unnamed

// Moved unchanged out of AbstractHolder (uncalled): the back-callback layout's dead
// secondary constructor (id 2; no subclass calls it), isLocationEnabled, and register / unregisterReceiver (only
// NightModeCondition, which nothing builds, would reach them). They name CallbackHost / ReceiverHost, stated nowhere,
// and ActionCallbackAdapter, whose supertype j45 is an R8 name from a library that is not served here.

// Was `constructor(l: CallbackHost) { mmhById = 2; ... }`; mmhById (a val) is the constructor's tag.
fun AbstractHolder.initBackCallbacks(l: CallbackHost) {
    this.boxHolder = BackCallback(this, 0)
    this.mmhByCoreName = ActionCallbackAdapter(this, l)
}

/**
 * Any earlier receiver is unregistered first, so at most one is registered at a time.
 */
fun AbstractHolder.register() {
    unregisterReceiver()
    val m = createIntentFilter()
    // An empty filter registers nothing, and the earlier receiver has already been removed by
    // this point.
    if (m.countActions() == 0) return
    if (this.boxHolder as StateReceiver? == null) {
        this.boxHolder = StateReceiver(this, 0)
    }
    (this.mmhByCoreName as ReceiverHost).context.registerReceiver(this.boxHolder as StateReceiver, m)
}

fun AbstractHolder.unregisterReceiver() {
    val m = this.boxHolder as StateReceiver?
    if (m != null) {
        try {
            (this.mmhByCoreName as ReceiverHost).context.unregisterReceiver(m)
        } catch (e: IllegalArgumentException) {
            // receiver was not registered
        }
        // The slot is cleared even if unregistering threw, so the next register starts from a
        // fresh receiver.
        this.boxHolder = null
    }
}

fun AbstractHolder.isLocationEnabled(): Boolean {
    return (this.boxHolder as BackCallback).isEnabled && (this.mmhByCoreName as ActionCallbackAdapter).active
}
