package unnamed

/** [SharingViewModel], under the name the report screen's share producer provider builds it by. */
typealias ShareProducer = SharingViewModel
