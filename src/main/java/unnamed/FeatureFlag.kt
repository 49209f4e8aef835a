package unnamed

/** Play services' API feature (name and version), under the name the location feature list uses. */
typealias FeatureFlag = com.google.android.gms.common.Feature
