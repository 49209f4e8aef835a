// Stand-in for the Apptics crash SDK's sync kinds (outside code that no registry serves): which table a sync step
// works on. Plain stand-in: only the kinds callers use.
package unnamed

enum class SyncType {
    CRASH,
    NONFATAL
}
