package unnamed

/**
 * The in-app feedback module's feature config: the shake monitor's holder that OptionHolder.secondOption gives
 * (SingletonFactory case 4), under the name AppticsFeedbackModuleImpl.getFeatureConfig returns it by.
 */
typealias FeatureConfig = ShakeMonitorHolder
