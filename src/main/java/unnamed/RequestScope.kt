package unnamed

/** The scope ChartEventBus's kind-8 constructor keeps in `second`; nothing reads a member of it (lead s13: an empty type). */
class RequestScope
