package unnamed

/** The source ChartEventBus's kind-8 constructor keeps in `first`; nothing reads a member of it (lead s13: an empty type). */
class RequestSource
