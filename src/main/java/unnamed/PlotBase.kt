package unnamed

abstract class PlotBase {
    lateinit var viewTransform: ChartListener

    lateinit var vizRenderer: ChartRenderer

    var shapeList: List<*>? = null

    lateinit var plotScaleAdjusterManager: com.zoho.charts.plot.preprocessors.PlotScaleAdjusterManager

    var xOffset: Float = 0f
    var yOffset: Float = 0f

    @JvmField var xScale: ChartScale? = null

    @JvmField var yScale: ChartScale? = null

    var overrideShapes: List<*>? = null
        private set

    @JvmField val legacyShapes: ArrayList<Any?> = ArrayList()

    @JvmField val shapeFactories: LinkedHashMap<ChartType, Any> = LinkedHashMap()

    /** The chart's JS bridge for a chart type (geo map, packed bubble, sunburst); null where the host gives none. */
    @JvmField var scriptBridgeFactory: ((ChartType) -> Any?)? = null

    /** The geo map's data (GEO_HEATMAP charts); null for other charts. */
    @JvmField var geoData: GeoMapData? = null

    /** Gives the Android context the chart reads its bundled files (geo areas) with; null when none is set. */
    @JvmField var contextProvider: (() -> Any?)? = null

    @JvmField var config: ChartConfig5 = ChartConfig5()
    /**
     * Built with the config instance present at construction. Assigning config later does not
     * replace the one passed here.
     */
    @JvmField val layoutEngine: AxisLabelFormatter = AxisLabelFormatter(config)
    @JvmField val shapeCache: HashMap<Any, Any> = HashMap()
    @JvmField val chartModel: ChartModel = ChartModel()
    /** The plot's own model; nothing reads it yet (not the Ask Zia chat's ChartModel). */
    class ChartModel
    @JvmField val zoomPan: ZoomPanController = ZoomPanController()
    /**
     * Takes config.scaleConfig once, at construction.
     */
    @JvmField var renderState: ChartAxis2 = ChartAxis2(config.scaleConfig, ScaleType.POINT)
    @JvmField var scratchShapes: ArrayList<Any?> = ArrayList()
    /** The y axes' states, one per y axis present in config order (CaseLambda builds them). */
    @JvmField var axisList: ArrayList<ChartAxis2> = ArrayList()
    /** The hit test's highlighter set: the same series highlighters as [interactionHandlers] (kind 5). */
    val eventBus: ChartEventBus? get() = interactionHandlers
    /** The series highlighters (ChartEventBus kind 5): CaseLambda adds one per chart type. */
    @JvmField val interactionHandlers: ChartEventBus = ChartEventBus(5)
    /** The stacked points' spans (TransferInfo) by y axis key, then group index, then point index (BarRangeRenderer, ChartHighlighter2). */
    @JvmField val stackedSetsByKey: LinkedHashMap<Int, LinkedHashMap<Int, LinkedHashMap<Int, TransferInfo>>> = LinkedHashMap()

    /**
     * Returns null outside zoomPan's edges, when the layout is null or inactive, or when no
     * contact is found.
     */
    fun hitTest(point: Float, yCanvas: Float): Graphic? {
        val bounds = zoomPan
        if (bounds.isLeftWithin(point) && bounds.isRightWithin(point) && bounds.isTopWithin(yCanvas) && bounds.isZoomAtLeast(yCanvas)) {
            val currentConfig = config
            val layout = currentConfig.layout
            val bus = eventBus
            // A transposed canvas swaps the axes of the contact lookup
            val contact = if (layout != null && !layout.inactive) {
                if (currentConfig.canvas.isTransposed) {
                    bus?.findNearestEntry(yCanvas, point)
                } else {
                    bus?.findNearestEntry(point, yCanvas)
                }
            } else {
                null
            }
            if (contact != null) {
                // First tries the contact's series, then the resolver's result for
                // the contact.
                val shape = findShapeForObject(config.dataSet?.getSeries(contact.seriesIndex))
                if (shape == null) {
                    return findShapeForObject((bus?.third as? Highlighter)?.findPoint(contact))
                }
                return shape
            }
        }
        return null
    }

    fun findShapeForObject(dataObj: Any?): Graphic? {
        if (dataObj != null) {
            // Factories are tried in insertion order and the first shape found wins. Each value
            // must be a ChartAnimator.
            shapeFactories.keys.forEach {
                (shapeFactories[it]!! as ShapeContainer2).getShapeForObject(dataObj)?.let { shape ->
                    return shape
                }
            }
        }
        return null
    }

    fun getModel() = config
    fun getModelLayout() = config.layout
    fun getModelCanvas() = config.canvas

    fun getBounds() = zoomPan

    fun getPointerState() = renderState

    /** The state of y axis [index] (a series' axis key); null when there is none. */
    fun getSeriesAt(index: Int): ChartAxis2? = axisList.getOrNull(index)

    fun redraw() {
        (vizRenderer.redrawCallback as Function0<*>).invoke()
    }

    /**
     * A null value also clears legacyShapes. A null canvas throws only after overrideShapes is
     * set.
     */
    fun setOverrideShapes(value: List<*>?) {
        if (value == null) {
            legacyShapes.clear()
        }
        overrideShapes = value

        // fails fast when the canvas is missing
        config.canvas!!
    }

    fun setShapeList(value: ArrayList<*>) {
        shapeList = value
    }
}
