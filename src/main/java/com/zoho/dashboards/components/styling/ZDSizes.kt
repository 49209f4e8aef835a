/*
 * Declares an empty class with no members or behaviour.
 */
package com.zoho.dashboards.components.styling

class ZDSizes
