package unnamed

import com.zoho.maps.zmaps_bean.model.ZMarker

/** The maps SDK's marker icon kind (Bitmap or Drawable), which the tree holds as ZMarker.ZMarkerIconType. */
typealias ZMapIconType = ZMarker.ZMarkerIconType
