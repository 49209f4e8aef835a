package unnamed

/** Thrown by IamHelper.readAssetText when the asset is longer than the allowed size and truncation is off (an I/O failure). */
class AssetLengthException(message: String) : java.io.IOException(message)
