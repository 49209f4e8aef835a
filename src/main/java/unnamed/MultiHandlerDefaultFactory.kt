package unnamed

/** MultiHandler's companion `defaultFactory`, read by nothing; moved here unchanged (uncalled-function ruling, lead 16:49). */
public val defaultFactory: GeneratedMessageInfoFactory = GeneratedMessageInfoFactory(1)
