package unnamed

/** A settings dialog's button label: the style the settings sign-out dialog gives its buttons' text. */
val DialogButtonStyle: ZDTextStyle = ZDTextStyle.BodyTextSemiBoldSmall
