package unnamed

/** The design kit's down arrow (the value card's falling-trend mark): the zd_arrow_down drawable. */
val ArrowDown: IconSpec = DrawableIcon(com.zoho.zadashboards.R.drawable.zd_arrow_down)
