package unnamed

import com.zoho.maps.zmaps_bean.model.ZMarkersOption

/** The maps SDK's marker kind (individual, group, heat map, cluster), which the tree holds as ZMarkersOption.ZMarkerType. */
typealias GroupType = ZMarkersOption.ZMarkerType
