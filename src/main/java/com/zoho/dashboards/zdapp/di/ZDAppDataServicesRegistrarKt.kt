package com.zoho.dashboards.zdapp.di

import unnamed.Feature
import unnamed.FeatureSupport

/**
 * Returns true if the Gallery data service should be initialized,
 * as decided by the feature contract.
 */
fun shouldInitializeGallery(featureContract: FeatureSupport): Boolean =
    featureContract.isSupported(Feature.Gallery, null)
