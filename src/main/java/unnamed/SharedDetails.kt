package unnamed

/** One share of a view (a roster entry of the share screens): [ZDSharedInfo], under the name the edit screen uses. */
typealias SharedDetails = ZDSharedInfo
