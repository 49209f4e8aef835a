package unnamed

/** Share screen action: save the shared link's expiry and password. */
object SubmitExpiryAction : ConfigAction()
