package unnamed

/** One view's share details as the share API answers them ("sharedDetails": viewId, shareInfo): [ZDSharedViewDetail], under the name the share callbacks use. */
typealias SharedDetail = ZDSharedViewDetail
