package unnamed

/**
 * The configuration a session of ComponentHost2.createSession is made with (ChartSizeCompanion keeps it); no caller
 * reads a member of it.
 */
class SessionConfig
