package unnamed

/** The design kit's spinner size (diameter and stroke), under the name the spinner composables use (ZDTableContent imports it so). */
typealias SpinnerSize = ProgressIndicatorSize
