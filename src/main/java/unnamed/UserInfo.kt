package unnamed

/** Apptics' record of a signed-in user ([AppticsUserInfo]: user id, app version, active flag ...), under the name its stores use. */
typealias UserInfo = AppticsUserInfo
