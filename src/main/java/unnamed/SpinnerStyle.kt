package unnamed

/** The design kit's spinner look, under the name the spinner composables use (ZDTableContent imports it so). */
typealias SpinnerStyle = ProgressIndicatorType
