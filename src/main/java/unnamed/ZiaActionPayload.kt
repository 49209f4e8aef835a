package unnamed

/** The view kinds Ask Zia's results are filtered by: the [ViewType2] enum. */
typealias ZiaActionPayload = ViewType2
