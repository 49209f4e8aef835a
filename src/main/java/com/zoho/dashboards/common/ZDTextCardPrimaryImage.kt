package com.zoho.dashboards.common

/**
 * Names the two kinds a text card primary image can be: Url or Dfs.
 */
enum class ZDTextCardPrimaryImage {
    Url,
    Dfs,
}
