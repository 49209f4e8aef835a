package unnamed

/** A waterfall series' style: the colours of its falling, rising and cascade (total) bars. */
class ChartEc : Measurement() {
    @JvmField var fallingColor: Color2? = null
    @JvmField var risingColor: Color2? = null
    @JvmField var cascadeColor: Color2? = null
}
