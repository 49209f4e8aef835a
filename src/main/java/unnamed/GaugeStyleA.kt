package unnamed

/**
 * A second gauge-like series style beside [GaugeStyle], read only by IamHelper.computeArcRadius's type test (both get
 * the half-circle radius rule). Plain holder: nothing builds one and it adds no members to [CircularProgressBase].
 */
class GaugeStyleA : CircularProgressBase()
