package unnamed

/** A settings dialog's message: the style the settings sign-out dialog gives its message. */
val DialogMessageStyle: ZDTextStyle = ZDTextStyle.BodyTextMediumSmall
