package unnamed

/** MultiHandler's companion `defaultFactory`, read by nothing; moved here unchanged. */
public val defaultFactory: GeneratedMessageInfoFactory = GeneratedMessageInfoFactory(1)
