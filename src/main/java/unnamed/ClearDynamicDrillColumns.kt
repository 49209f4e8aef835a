package unnamed

/** Drops the columns loaded for "drill down by" (the sheet closed). */
data object ClearDynamicDrillColumns : DrillEvent()
