package unnamed

/**
 * An action of the share screens that the share view model handles (ZDShareViewModel.handleAction):
 * editing the mail, picking recipients and permissions, submitting. Each kind is its own subclass.
 */
abstract class ConfigAction
