package unnamed

/** A button of the design-kit alert dialog ([DialogButton]), under the name the dialogs use. */
typealias AlertDialogButton = DialogButton
