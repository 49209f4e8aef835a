package unnamed

import com.zoho.zdcore.share.datamodals.ViewPermissions

/** A share's permission flags ([ViewPermissions]), under the name the share presenter uses. */
typealias SharePermissions = ViewPermissions
