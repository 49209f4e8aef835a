package unnamed

/** The app's log ([AppLogger]) under the name the map view's timing lines use (`TimingLog.log(tag, message)`). */
typealias TimingLog = AppLogger
