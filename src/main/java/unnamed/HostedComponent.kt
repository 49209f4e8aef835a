package unnamed

/** A supertype ComponentHost2 lists and implements no member of (marker; nothing else names it). */
interface HostedComponent
