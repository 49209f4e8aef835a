/*
 * Serializable holder of two ZDWLZiaInfo values, each starting as its own disabled, unnamed
 * instance.
 */
package com.zoho.zdcore.common.datamodals

import kotlinx.serialization.Serializable

@Serializable
class ZDWLZiaMeta {
    var zAsk = ZDWLZiaInfo()
    var zInsights = ZDWLZiaInfo()
}
