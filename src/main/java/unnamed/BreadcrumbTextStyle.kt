package unnamed

/** A drill breadcrumb's label in the report's drill info bar: the app's small body text. */
val BreadcrumbTextStyle: ZDTypography = ZDTypography.BodySmallRegular
