package unnamed

/**
 * Two sign-in listeners under one name: the device-check / update prompt's steps (launch, skip, proceed,
 * onRootedDevice: SlotHolder answers them) and the token revoke's completion (onComplete: AuthTokenManager calls it
 * on the listener SwitchUserMenuListener hands in). Each implementor overrides the steps of its own sense; the
 * other sense's steps are never called on it, so they default to nothing.
 */
interface ViewLifecycleListener {
    fun launch() {}

    fun skip() {}

    fun proceed() {}

    fun onRootedDevice() {}

    fun onComplete() {}
}
