package unnamed

/**
 * The crop screen's captured holder that CallbackDispatcher's activity-result case 10 reads: [type]
 * is the CropImageActivity whose picked or captured image Uri the result delivers.
 */
class ActivityHolder(@JvmField val type: Any?)
