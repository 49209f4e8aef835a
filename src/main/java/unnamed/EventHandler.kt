package unnamed

/**
 * The event handler type ArrayUtils.applyEventHandler wraps in a HandlerElement (NoOpHandler and DismissOnEventListener
 * implement it), written from that use: the type only.
 */
interface EventHandler
