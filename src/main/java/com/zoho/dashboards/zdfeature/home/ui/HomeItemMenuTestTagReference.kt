package com.zoho.dashboards.zdfeature.home.ui

import com.zoho.zdcore.zdservice.home.ZDHomeItemOption

/**
 * Same function as homeItemMenuTestTag, so every caller derives identical menu tags.
 */
internal val HomeItemMenuTestTagReference: (ZDHomeItemOption) -> String = ::homeItemMenuTestTag
