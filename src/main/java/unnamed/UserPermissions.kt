package unnamed

import com.zoho.zdcore.share.datamodals.ViewPermissions

/** A user's permissions on a shared view: the zdcore share model's ViewPermissions. */
typealias UserPermissions = ViewPermissions
