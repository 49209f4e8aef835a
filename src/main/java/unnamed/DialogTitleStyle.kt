package unnamed

/** A settings dialog's title: the style the settings sign-out dialog gives its title. */
val DialogTitleStyle: ZDTextStyle = ZDTextStyle.BodyTextSemiBoldSmall
