/*
 * Supplies the default workspace name as a Flow of strings.
 */
package com.zoho.dashboards.zdfeature.settings.viewmodel

import kotlinx.coroutines.flow.Flow

fun interface ZDDefaultWorkspaceNameProvider {
    fun create(): Flow<String>
}
