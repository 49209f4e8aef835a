package unnamed

/**
 * Equality and hash compare the data list element by element.
 */
data class ZDInfoDataModal( val data: List<InfoDataObjectModel>)
