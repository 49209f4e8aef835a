package unnamed

import com.zoho.zdcore.share.datamodals.AccessOptions

/** Share screen action: grant or withdraw [permission] in the permissions being edited. */
data class TogglePermissionAction(val permission: AccessOptions) : ConfigAction()
