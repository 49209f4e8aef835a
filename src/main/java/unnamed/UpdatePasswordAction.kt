package unnamed

/** Share screen action: set the shared link's password (empty when the password switch is turned off). */
data class UpdatePasswordAction(val password: String) : ConfigAction()
