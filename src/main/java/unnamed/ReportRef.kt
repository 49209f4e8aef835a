package unnamed

/** A view (report or dashboard) being moved, with the folder it is in now ([Report]), under the name the workspace menu uses. */
typealias ReportRef = Report
