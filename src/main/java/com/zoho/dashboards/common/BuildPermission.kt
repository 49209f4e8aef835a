/*
 * Declares an empty class with an empty companion object.
 */
package com.zoho.dashboards.common

class BuildPermission {

    companion object

}
