package com.zoho.dashboards.zdfeature.filter.ui

/** The capsule's presentation size. */
enum class FilterCapsuleSize { Medium, Small }
