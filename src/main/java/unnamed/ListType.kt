package unnamed

/** The home list a load is for (favourites, workspaces, dashboards, Ask Zia): the home's [HomeSection]. */
typealias ListType = HomeSection
