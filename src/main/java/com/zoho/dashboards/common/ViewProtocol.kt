/*
 * An empty marker interface that adds no members to its implementers.
 */
package com.zoho.dashboards.common

interface ViewProtocol {
}
