package unnamed

/** [MessageView] (shows alerts and success notifications) under the name the app's handlers use. */
typealias AlertHandler = MessageView
