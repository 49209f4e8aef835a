package unnamed

/** The configuration ArrayUtils.applyElementConfig wraps in a ConfigElement, written from that one use: the type only. */
interface ElementConfig
