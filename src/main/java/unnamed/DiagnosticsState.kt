// Stand-in for the Apptics feedback SDK's diagnostics screen state (outside code that no registry serves): the lines
// IZAFeedbackDiagnosticsActivity lists (system logs or diagnostic info, from LogCollector).
package unnamed

class DiagnosticsState {
    val list: ArrayList<LogItem> = ArrayList()
}
