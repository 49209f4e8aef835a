package unnamed

/** [ZDSharedInfo], one entry of the share sheet's roster, under the name the share view model uses. */
typealias SharedRosterEntry = ZDSharedInfo
