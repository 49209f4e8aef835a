package unnamed

/** The source TaggedHolder3's kind 13 is built over (its callback holds it); nothing is called on it there. */
interface ChangeSource
