package unnamed

/** The time zone a date pattern formats and parses in ([PatternParser.setTimeZone]): [SerializableZoneId]. */
typealias DateTimeZone = SerializableZoneId
