package unnamed

/** One-off events of the share sheet, which its host collects. */
sealed interface ShareEvent {
    data object DismissRequested : ShareEvent
    data object WriteToClipboard : ShareEvent
    data object LaunchShareIntent : ShareEvent
    data object AddRecipientRejected : ShareEvent
}
