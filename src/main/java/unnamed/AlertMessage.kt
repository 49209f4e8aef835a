package unnamed

/**
 * What an alert shows ([MessageView.showAlertMessage]): a plain text message (TextAlertData) or a
 * localized one (LocalizedAlertMessage). Handlers check the kind to read it.
 */
abstract class AlertMessage
