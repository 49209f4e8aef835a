package unnamed

/** Share screen action: clear the share password and the choices that go with it (duration, strength). */
data object ClearPasswordAction : ConfigAction()
