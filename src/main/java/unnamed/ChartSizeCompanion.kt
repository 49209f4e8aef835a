package unnamed

/**
 * A session that ComponentHost2.createSession opens: the uri and config it is opened with, and the id createSession
 * gives it from the counter all sessions share ([nextId]).
 */
class ChartSizeCompanion(val uri: Int, val config: SessionConfig) {
    var id: Int = 0

    companion object {
        var nextId: Int = 0
    }
}
