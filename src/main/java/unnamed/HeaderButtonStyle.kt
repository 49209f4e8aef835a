package unnamed

/** Which of the share sheet's two header buttons a header button is: the back action or the confirm action. */
enum class HeaderButtonStyle { Back, Confirm }
