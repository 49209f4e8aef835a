package unnamed

/**
 * A view's private-link settings (password, expiry date, "-1" when unset), under the name these callers
 * use: the zdcore share model, the fullest of the copies (isEnabled, isPasswordEnabled, isExpiryEnabled).
 */
typealias PrivateURL = com.zoho.zdcore.share.datamodals.SharePrivateURLConfig
