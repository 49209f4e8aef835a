package unnamed

/** The R8-merged class's kind-8 role (source, scope, handler), moved unchanged from ChartEventBus's constructor; nothing constructs it. */
fun ChartEventBus(source: RequestSource, scope: RequestScope, handler: RequestHandler): ChartEventBus = ChartEventBus(8).apply {
        first = source
        second = scope
        third = handler
        flag = true
    }
