package unnamed

import com.zoho.zdcore.share.datamodals.ViewDetailsForShare

/** A view's details for sharing (its allowed permissions, drill/VUD settings): [ViewDetailsForShare], under the name the access-level screen uses. */
typealias ShareViewDetails = ViewDetailsForShare
