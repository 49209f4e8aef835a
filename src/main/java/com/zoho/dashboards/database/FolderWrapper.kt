package com.zoho.dashboards.database

import java.io.Serializable

/**
 * A cached folder row (id, workspace, last access time) as the favourites list holds it.
 */
class FolderWrapper(val folder: FolderEntry) : Serializable
