package unnamed

/** The design kit's up arrow (the value card's rising-trend mark): the zd_arrow_up drawable. */
val ArrowUp: IconSpec = DrawableIcon(com.zoho.zadashboards.R.drawable.zd_arrow_up)
