// Stand-in for the Apptics feedback SDK's feedback mode (outside code that no registry serves): only the entry
// FeedbackHelper names (DEFAULT, the SDK's default way of taking feedback).
package unnamed

enum class FeedbackMode {
    DEFAULT
}
