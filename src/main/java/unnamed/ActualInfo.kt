package unnamed

/** [DataInfoType] (the actual, not forecast, values), under the name the chart mapper uses. */
val ActualInfo: DataSetInfoType get() = DataInfoType
