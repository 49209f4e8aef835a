package unnamed

/** The design kit's input field's clear icon. */
data object InputClearIcon : IconSpec
