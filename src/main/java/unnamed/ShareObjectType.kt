package unnamed

/** The kind of object an Ask Zia share request names (DashboardRepository3: `ShareObjectType.Dashboard`): the share sheet's ShareResourceType. */
typealias ShareObjectType = ShareResourceType
