package unnamed

import com.zoho.zdcore.share.datamodals.AccessOptions

/** One share permission ([AccessOptions]), under the name the share editor uses. */
typealias SharePermission = AccessOptions
