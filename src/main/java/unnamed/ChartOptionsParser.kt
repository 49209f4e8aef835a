/*
 * Translates loosely typed option maps, with string keys and values of any type, into fields on
 * style objects for bar, range-bar, gauge, funnel, stacked, pie and geo-map charts. Keys are read
 * with safe casts, so an absent key or a value of the wrong type leaves the target field as it
 * was. Several entry points also pass the same map through applyStrokeStyle, either directly or
 * through applyAngleOptions. Pixel sizes are often multiplied by ScreenMetrics.scale, and
 * percentages are divided by 100. Within each method the order of steps matters, because a key
 * read later overwrites a field set by an earlier one.
 */
package unnamed

import com.zoho.charts.plot.plotdata.GeoMapPlotOptions.GeoMapKey as GeoKeyType

import kotlin.math.abs
import kotlin.math.max
import com.zoho.zdcore.zdcommon.libs.ZDColor
import com.zoho.charts.plot.utils.MPPointF

object ChartOptionsParser {
    /**
     * Fills a BarStyle from the map; full selects the bar/column path, which alone detects a
     * single-bar chart and reads level-marker band widths. The middle assignments reset
     * groupSpacing to 10 and barSpacing to 20, so after that point only the *Px keys can still
     * change those two fields.
     */
    @JvmStatic
    fun applyBarOptions(map: Map<String, Any?>, config: ChartConfig5, style: BarStyle, full: Boolean) {
        applyStrokeStyle(map, style)
        val isBarOrColumn = full
        val isSingleBar = if (isBarOrColumn) {
            val dataSet = config.dataSet
            // Counts points across every BAR group; with a null dataSet the count is zero. For
            // example, groups with 1 and 0 points give 1, which turns on strict band width.
            val barCount = if (dataSet != null) dataSet.getGroups(ChartType.BAR).sumOf { it.points.size } else 0
            barCount == 1
        } else false
        // This is only a default: the explicit "strictBandWidth" key can replace it, and that key
        // is read only inside the levelMarker block.
        style.strictBandWidth = isSingleBar

        (map["levelMarker"] as? Map<String, Any?>)?.let { marker ->
            style.levelMarkerEnabled = marker["enabled"] as? Boolean ?: true
            // The marker index must arrive as an Int to be used; -1 means none, and the band-width
            // fallback at the end of the method acts only when this index is zero or more.
            style.levelMarkerIndex = marker["dataindex"] as? Int ?: -1
            
            (map["strictBandWidth"] as? Boolean)?.let { style.strictBandWidth = it }
            
            if (isBarOrColumn) {
                // With scale 2, a marker maxBandWidth of 40 gives 80; when the key is missing the
                // value is 100 without scaling, and a marker "bandWidth" then replaces either
                // result.
                style.maxBandWidth = (marker["maxBandWidth"] as? Number)?.toFloat()?.times(ScreenMetrics.scale) ?: 100.00f
                (marker["bandWidth"] as? Number)?.toFloat()?.let { style.maxBandWidth = it * ScreenMetrics.scale }
                // The bar width comes from the top-level bandWidth text, scaled, or else is 70% of
                // the band; with the 30% spacing set below, a band of 100 splits into bars of 70
                // and spacing of 30.
                style.maxBarWidth = map["bandWidth"]?.let { it.toString().parseFloat() * ScreenMetrics.scale } ?: (style.maxBandWidth * 0.70f)
                style.minBarWidth = map["bandWidth"]?.let { it.toString().parseFloat() * ScreenMetrics.scale } ?: (style.maxBandWidth * 0.70f)
                style.barSpacing = style.maxBandWidth * 0.30f
            }
        }

        (map["targetMarker"] as? Map<String, Any?>)?.let { target ->
            style.targetDataIndex = target["dataindex"] as? Int ?: -1
            (target["enabled"] as? Boolean)?.let { style.targetEnabled = it }
            (target["outerStrokeColor"] as? String)?.let { style.color = ColorParser.parse(it) }
            
            (target["label"] as? Map<String, Any?>)?.let { label ->
                style.labelEnabled = label["enabled"] as? Boolean ?: false
                // A missing or unrecognised hAlign falls back by mirroring: CENTER when mirrored,
                // RIGHT otherwise.
                style.labelHAlign = (label["hAlign"] as? String)?.let { when(it.lowercase()) { "left"-> HorizontalAlign.LEFT; "center"-> HorizontalAlign.CENTER; "right"-> HorizontalAlign.RIGHT; else-> if(config.settings.mirrored) HorizontalAlign.CENTER else HorizontalAlign.RIGHT } } ?: if(config.settings.mirrored) HorizontalAlign.CENTER else HorizontalAlign.RIGHT
                // In the same way, a missing or unknown vAlign gives TOP when mirrored and CENTER
                // otherwise.
                style.labelVAlign = (label["vAlign"] as? String)?.let { when(it.lowercase()) { "top"-> VerticalAlign.TOP; "bottom"-> VerticalAlign.BOTTOM; "center"-> VerticalAlign.CENTER; else-> if(config.settings.mirrored) VerticalAlign.TOP else VerticalAlign.CENTER } } ?: if(config.settings.mirrored) VerticalAlign.TOP else VerticalAlign.CENTER
                (label["fontColor"] as? String)?.let { style.color = ColorParser.parse(it) }
                (label["fontSize"] as? Number)?.let { style.labelFontSize = it.toFloat() }
                (label["padding"] as? Number)?.let { style.labelPadding = it.toFloat() }
            }
        }

        (map["stacked"] as? Map<String, Any?>)?.let { st ->
            style.stacked = st["enabled"] as? Boolean ?: true
            // Only the exact text "percent" sets this flag, and nothing here clears it again.
            if (st["showAs"] == "percent") style.stackedPercent = true
        }

        // "0.2" gives a ratio of 0.2 and a complement of 0.8; a "%" is stripped but the value is
        // not divided, so "20%" gives 20 and -19.
        map["padding"]?.let { 
            style.paddingRatio = it.toString().parseFloat() 
            style.paddingRatioComplement = 1f - it.toString().parseFloat()
        }

        (map["datalabels"] as? Map<String, Any?>)?.let { dl ->
            (dl["labelPos"] as? String)?.let {
                 // Any text other than "bottom" or "middle" places labels at the top.
                 style.labelPosition = if (it == "bottom") VerticalPosition.BOTTOM else if (it == "middle") VerticalPosition.CENTER else VerticalPosition.TOP
            }
            (dl["stackLabels"] as? MutableMap<String, Any?>)?.let { sl ->
                 style.stackLabelsShow = sl["show"] as? Boolean ?: false
                 // The comparison ignores case, so "FixedTop" also matches.
                 if ((sl["labelPos"] as? String)?.equals("fixedTop", true) == true) style.fixedTopLabel = true
                 (sl["fontSize"] as? Number)?.let { style.stackLabelFontSize = it.toFloat() }
                 (sl["fontColor"] as? String)?.let { style.stackLabelColor = ColorParser.parse(it) }
            }
        }
        
        (map["multiColoring"] as? Boolean)?.let { style.multiColoring = it }
        (map["bandWidth"] as? Number)?.let { bw -> style.minBarWidth = bw.toFloat() * ScreenMetrics.scale; style.maxBarWidth = bw.toFloat() * ScreenMetrics.scale }
        (map["maxBandWidth"] as? Number)?.let { mw -> style.maxBarWidth = mw.toFloat() * ScreenMetrics.scale }
        
        // These run after the levelMarker block, so the 30% barSpacing computed there is replaced
        // by 20.
        style.groupSpacing = 10f; style.barSpacing = 20f
        
        (map["barMinWidPx"] as? Number)?.let { style.minBarWidth = it.toFloat() }
        (map["barMaxWidPx"] as? Number)?.let { style.maxBarWidth = it.toFloat() }
        (map["barSpacePx"] as? Number)?.let { style.barSpacing = it.toFloat() }
        (map["groupSpacePx"] as? Number)?.let { style.groupSpacing = it.toFloat() }
        (map["segmentSpacePx"] as? Number)?.let { style.segmentSpacing = it.toFloat() }
        (map["stackSpacePx"] as? Number)?.let { style.stackSpacing = it.toFloat() }

        // Fallback for a level marker with no band width: the band becomes the larger of the two
        // bar widths plus 50; for example, widths 20 and 40 give 90.
        if (style.levelMarkerIndex >= 0 && style.maxBandWidth == 0f) {
            style.maxBandWidth = max(style.minBarWidth, style.maxBarWidth) + 50f
            if (style.maxBandWidth == 0f) {
                style.levelMarkerSpacing = max((style.paddingRatioComplement + 0.1f), 1f)
            }
        }
    }

    /**
     * Reuses the bar parsing with full=false, so there is no single-bar check and no band widths.
     * dataIndex starts at 2 until whiskers.dataindex overrides it. A whisker size of "25%" gives
     * 0.25. strokeWidth is taken only when it is an Int.
     */
    @JvmStatic
    fun applyWhiskerOptions(config: ChartConfig5, map: Map<String, Any?>, overlay: RangeBarOptions) {
        applyBarOptions(map, config, overlay, false)
        // Set after applyBarOptions so that this default is not affected by the bar parsing.
        overlay.dataIndex = 2
        (map["whiskers"] as? Map<String, Any?>)?.let { w ->
            (w["color"] as? String)?.let { overlay.whiskerColor = ColorParser.parse(it) }
            (w["enabled"] as? Boolean)?.let { overlay.setDismissible(it) }
            (w["strokeWidth"] as? Int)?.let { overlay.whiskerStrokeWidth = it }
            (w["showOn"] as? String)?.let { if (it == "edges") overlay.setMode(ShadowMode.EDGES) else overlay.setMode(ShadowMode.OVERLAY) }
            (w["size"] as? String)?.let { overlay.whiskerSize = StringHelper.strip(it, "%").toFloat() / 100f }
            (w["dataindex"] as? Int)?.let { overlay.dataIndex = it }
        }
        (map["datalabels"] as? MutableMap<String, Any?>)?.let { dl->
            overlay.showDataLabels = dl["show"] as? Boolean ?: false
        }
    }

    /**
     * Maps gauge keys onto GaugeStyle fields whose names often differ from the keys, so go by each
     * assignment. For example, sweepAngle is first set by applyAngleOptions, then by interPadding,
     * and finally by the top-level padding key, which wins.
     */
    @JvmStatic
    fun applyGaugeOptions(map: Map<String, Any?>, style: GaugeStyle, group: DataGroup) {
        // Default before reading options; minmaxlabels.show replaces it, and stays true when that
        // map exists without "show".
        style.smoothing = true
        val textStyle = style.primaryPaint
        val shadowStyle = style.secondaryPaint
        
        // Angles are applied first so that the keys read later can overwrite the fields they set.
        applyAngleOptions(map, style, ChartType.DIAL)
        
        // "30%" and 30 both give a fraction of 0.3; a string that does not parse leaves startLabel
        // unchanged.
        map["bandWidth"]?.let { bw ->
            if (bw is String) {
                val pf = NumberParser.parseFloatOrNull(StringHelper.strip(bw, "%"))
                if (pf != null) style.startLabel =
                    NormalizedFraction(pf.toDouble() / 100)
            } else if (bw is Number) style.startLabel =
                NormalizedFraction(bw.toDouble() / 100)
        }
        
        (map["maxBandWidth"] as? Number)?.let { style.minValue = it.toInt().coerceAtLeast(0) }
        (map["outerPadding"] as? Number)?.let { style.padding = it.toFloat() * ScreenMetrics.scale }
        (map["interPadding"] as? Number)?.let { style.sweepAngle = it.toDouble() }
        
        (map["minmaxlabels"] as? MutableMap<String, Any?>)?.let { ml ->
            style.smoothing = ml["show"] as? Boolean ?: true
            (ml["fontSize"] as? Number)?.let { style.outerRadius = it.toFloat() }
            (ml["fontColor"] as? String)?.let { style.endStop = ColorParser.parse(it) }
            (ml["padding"] as? Number)?.let { style.spacing = it.toFloat() }
            (ml["align"] as? String)?.let { style.layoutMode = when(it) { "center" -> AxisPosition.CENTER; "inner" -> AxisPosition.INNER; else -> AxisPosition.OUTER } }
        }
        
        (map["datalabels"] as? MutableMap<String, Any?>)?.let { dl ->
            (dl["showAs"] as? String)?.let { style.orientation = when(it) { "percent" -> LabelMode.PERCENT; "x" -> LabelMode.X; else -> LabelMode.Y } }
        }
        
        (map["targetMarker"] as? MutableMap<String, Any?>)?.let { target ->
            (target["enabled"] as? Boolean)?.let { style.visible = it }
            (target["dataindex"] as? Int)?.let { style.focusedIndex = it }
            (target["padding"] as? Number)?.let { style.cornerRadius = it.toFloat() }
            
            (target["label"] as? MutableMap<String, Any?>)?.let { l ->
                (l["enabled"] as? Boolean)?.let { style.clockwise = it }
                (l["fontSize"] as? Number)?.let { style.gapSize = it.toFloat() }
                (l["fontColor"] as? String)?.let { style.startStop = ColorParser.parse(it) }
            }
            
            unnamed.applyStrokeStyle(target, textStyle)
            (textStyle.shape as? ImageShape)?.let { s ->
                (target["dashStyle"] as? String)?.let { s.lineStyle = when(it) { "dashed" -> LineStyle.DASH; "dotted" -> LineStyle.DOT; else -> LineStyle.SOLID } }
            }
        }
        
        (map["needle"] as? MutableMap<String, Any?>)?.let { n ->
            val needleStyle = shadowStyle
            (n["show"] as? Boolean)?.let { style.shadowEnabled = it }
            (n["type"] as? String)?.let {
                needleStyle.setLineType(LineType2.CUSTOM)
                needleStyle.shape = when(it) { "clock" -> ArrangementStrategy(20); "sharp" -> ComponentHost2(i = 10); else -> ZDBookmarkTreeHelper(9) }
            }
            (n["padding"] as? Number)?.let { style.selectedIndex = it.toInt() }
            (n["width"] as? Number)?.let { style.gridSize = it.toInt() }
            (n["fillColor"] as? String)?.let { needleStyle.setFillColor(ColorParser.parse(it)) }
            (n["strokeColor"] as? String)?.let { needleStyle.setStrokeColor(ColorParser.parse(it)) }
            (n["strokeWidth"] as? Number)?.let { needleStyle.strokeWidth = it.toInt() }
        }
        
        (map["levelMarker"] as? MutableMap<String, Any?>)?.let { lm ->
            (lm["enabled"] as? Boolean)?.let { style.loop = it }
            (lm["dataindex"] as? Number)?.let { style.currentIndex = it.toInt() }
            (lm["cornerRadius"] as? Number)?.let { style.animated = it.toDouble() > 0 }
            
            (lm["ranges"] as? MutableList<Any?>)?.let { r ->
                val vals = ArrayList<Any?>()
                // Ranges given as pairs, such as [[0,30],[30,70],[70,100]], flatten to
                // [0,30,70,100]: the first value of each pair plus the last value of the final
                // pair. If the first element is not a list, the result is an empty list.
                if (r.firstOrNull() is MutableList<*>) {
                    for ((i, g) in r.withIndex()) {
                        if (g is MutableList<*>) {
                            vals.add(g.first())
                            if (r.size - 1 == i) vals.add(g.last())
                        }
                    }
                }
                // Writes back into the caller's map, so ranges replace any "values" entry, and the
                // next block reads the flattened list.
                lm["values"] = vals
            }
            
            (lm["values"] as? MutableList<Any?>)?.let { v ->
                val doubles = ArrayList<Double>()
                // Null or NaN entries are skipped; an entry whose text is "null" becomes 0.
                for (n in v) {
                    if (ValueChecks.isNullOrNaN(n)) continue
                    val num = n?.toString()?.parseDouble() ?: 0.0
                    doubles.add(num)
                }
                var max = 1
                // Each point receives the whole list as one extra value. currentIndex becomes the
                // value count the last point had before the append, which is the index of the
                // appended list; for example, points holding 2 values give 2. With no points it
                // stays 1.
                for (p in group.points) { max = p.values.size; p.values.add(doubles) }
                // This overrides the index that was read from levelMarker.dataindex above.
                style.currentIndex = max
            }
            
            (lm["color"] as? String)?.let { style.items = arrayListOf(ColorParser.parse(it)) }
            (lm["color"] as? ArrayList<Any?>)?.let { c ->
                if (c.getOrNull(0) is String) style.items = ColorParser.parseList(c)
            }
            
            // "40%" gives 0.4, and a "%" string that does not parse gives 0.5; the number 40 also
            // gives 0.4, while a string without "%" is ignored.
            lm["innerPadding"]?.let { p ->
                if (p is String && StringHelper.containsText(p, "%", false)) { 
                    style.trackWidth = (NumberParser.parseFloatOrNull(StringHelper.strip(p, "%")) ?: 50f) / 100 
                } else if (p is Number) style.trackWidth = p.toFloat() / 100
            }
            
            lm["outerPadding"]?.let { p ->
                if (p is String && StringHelper.containsText(p, "%", false)) { 
                    style.thumbRadius = (NumberParser.parseFloatOrNull(StringHelper.strip(p, "%")) ?: 50f) / 100 
                } else if (p is Number) style.thumbRadius = p.toFloat() / 100
            }
            
            // Same parsing as the top-level bandWidth, but the result goes to endLabel.
            lm["bandWidth"]?.let { bw ->
                if (bw is String) {
                    val pf = NumberParser.parseFloatOrNull(StringHelper.strip(bw, "%"))
                    if (pf != null) style.endLabel =
                        NormalizedFraction(pf.toDouble() / 100)
                } else if (bw is Number) style.endLabel =
                    NormalizedFraction(bw.toDouble() / 100)
            }
            
            (lm["maxBandWidth"] as? Number)?.let { style.maxValue = it.toInt().coerceAtLeast(0) }
            (lm["cornerRadius"] as? Number)?.let { style.startValue = it.toDouble() }
                ?: (map["cornerRadius"] as? Number)?.let { style.startValue = it.toDouble() }
        }
        
        (map["isCurvedEdgeDial"] as? Boolean)?.let { style.animated = it }
        (map["drawValueCircle"] as? Boolean)?.let { style.labelsVisible = it }
        // The percent sign is removed but the value is not divided, so "10%" gives a segmentCount
        // of 10.
        map["levelMarkerSpace"]?.let { style.segmentCount = StringHelper.strip(it.toString(), "%").toInt() }
        // Read after interPadding and after the angles, so when present it decides the final
        // sweepAngle.
        map["padding"]?.let { style.sweepAngle = it.toString().parseDouble() }
        
        (map["targetIndicatorLine"] as? MutableMap<String, Any?>)?.let { til ->
            (til["enabled"] as? Boolean)?.let { style.enabled = it }
            (til["lineWidth"] as? Float)?.let { style.sweepRate = it }
            (til["lineColor"] as? String)?.let { style.midStop = ColorParser.parse(it) }
        }
    }

    /**
     * Configures a FunnelStyle; most sizes are multiplied by the screen scale, while stemWidth
     * keeps its raw value.
     */
    @JvmStatic
    fun applyFunnelOptions(map: Map<String, Any?>, funnel: FunnelStyle) {
        applyStrokeStyle(map, funnel)
        
        // Any value other than "width", including a missing key, resets the mode to Height.
        funnel.mode = if ((map["weighted"] as? String) == "width") DimensionMode.Width else DimensionMode.Height
        map["padding"]?.let { funnel.padding = it.toString().parseFloat() * ScreenMetrics.scale }
        (map["autoInterSliceSpacing"] as? Boolean)?.let { funnel.autoInterSliceSpacing = it }
        
        (map["datalabels"] as? Map<String, Any?>)?.let { dl ->
             val show = (dl["innerLabel"] as? Map<String, Any?>)?.get("show") as? Boolean
             // innerLabel.show set to true selects PERCENT and false leaves the mode unchanged;
             // only when show is absent does showAs decide, with "x" giving X and anything else
             // giving Y.
             if (show != null) { if(show) funnel.labelMode = FunnelLabelMode.PERCENT } else { (dl["showAs"] as? String)?.let { funnel.labelMode = if (it == "x") FunnelLabelMode.X else FunnelLabelMode.Y } }
        }
        
        map["maxSliceHeight"]?.let { funnel.maxSliceHeight = it.toString().parseFloat() * ScreenMetrics.scale }
        map["outerPadding"]?.let { funnel.outerPadding = it.toString().parseFloat() * ScreenMetrics.scale }
        map["stemWidth"]?.let { funnel.stemWidth = it.toString().parseFloat() }
        map["stemHeight"]?.let { funnel.stemHeight = it.toString().parseFloat() * ScreenMetrics.scale }
    }

    /**
     * Applies stroke and gradient settings, then the stacked.enabled flag when it is a Boolean.
     */
    @JvmStatic
    fun applyStackedOptions(map: Map<String, Any?>, stacked: StackedStyle) {
        applyStrokeStyle(map, stacked)
        ((map["stacked"] as? Map<String, Any?>)?.get("enabled") as? Boolean)?.let { stacked.stackedEnabled = it }
    }

    /**
     * Configures a PieStyle. The "line" block writes the same inner stroke fields as innerLabel
     * and is read after it, so its values win.
     */
    @JvmStatic
    fun applyPieOptions(map: Map<String, Any?>, pie: PieStyle) {
        // Reset before parsing because only the "x" branches set it back to true.
        pie.labelsAsX = false
        applyAngleOptions(map, pie, ChartType.PIE)
        
        (map["datalabels"] as? MutableMap<String, Any?>)?.let { dl ->
            pie.xLabelPos = PieLabelPosition.OUTSIDE_SLICE; pie.yLabelPos = PieLabelPosition.OUTSIDE_SLICE
            val y = dl["showAs"] as? String
            // A datalabels map first puts both labels outside the slice; showAs "x" additionally
            // marks labels as x values.
            if (y == "x") { pie.xLabelPos = PieLabelPosition.OUTSIDE_SLICE; pie.labelsAsX = true } else if (y == "y") pie.yLabelPos = PieLabelPosition.OUTSIDE_SLICE
            
            (dl["innerLabel"] as? MutableMap<String, Any?>)?.let { il ->
                (il["showAs"] as? String)?.let { p ->
                    if (p == "x") { pie.xLabelPos = PieLabelPosition.INSIDE_SLICE; pie.labelsAsX = true }
                    else if (p == "y") pie.yLabelPos = PieLabelPosition.INSIDE_SLICE
                    else pie.yLabelPos = PieLabelPosition.INSIDE_SLICE
                }
                (il["strokeColor"] as? String)?.let { pie.innerStrokeColor = ColorParser.parse(it) }
                (il["strokeWidth"])?.let { pie.innerStrokeWidth = it.toString().parseFloat() }
            }
            
            (dl["line"] as? MutableMap<String, Any?>)?.let { l ->
                (l["strokeColor"] as? String)?.let { pie.innerStrokeColor = ColorParser.parse(it) }
                (l["strokeWidth"])?.let { pie.innerStrokeWidth = it.toString().parseFloat() }
            }
        }

        (map["innerRadius"] as? String)?.let { pie.innerRadiusRatio = StringHelper.strip(it, "%").toFloat() / 100; pie.innerRingEnabled = true; pie.centerCircleEnabled = true } ?: run { pie.innerRingEnabled = false; pie.centerCircleEnabled = false }
        
        (map["mCenterText"] as? String)?.let { pie.centerText = it; pie.drawCenterText = true } ?: run { pie.drawCenterText = false }
        
        (map["isDrawCenterText"] as? Boolean)?.let { pie.drawCenterText = it }
        (map["centerTextColor"] as? String)?.let { pie.centerTextColor = ColorParser.parse(it) }
        // The size is parsed from the value's text and is not multiplied by the screen scale.
        map["centerTextSizeInDp"]?.let { pie.centerTextSize = it.toString().parseFloat() }
        
        (map["mCenterTextOffset"] as? MutableMap<String, Any?>)?.let { o ->
            val origin = MPPointF.getInstance()
            CanvasKt.pointOf(o["x"]?.toString()?.parseFloat() ?: 0f, o["y"]?.toString()?.parseFloat() ?: 0f)
        }
        (map["ringColor"] as? String)?.let { pie.ringColor = ColorParser.parse(it) }
        (map["isInnerRingEnabled"] as? Boolean)?.let { pie.innerRingEnabled = it }
        (map["isCenterCircleEnabled"] as? Boolean)?.let { pie.centerCircleEnabled = it }
        (map["isOuterRingEnabled"] as? Boolean)?.let { pie.outerRingEnabled = it }
    }

    /**
     * Does nothing when dataSet is null. For every group of the given type, DIAL groups get
     * showLabel=true and size 15 before the map values apply; innerLabel.show is read last, so it
     * overrides show.
     */
    @JvmStatic
    fun applyDataLabels(dataSet: DataSet2?, map: Map<String, Any?>, type: ChartType) {
        if (dataSet != null) {
            dataSet.getGroups(type).forEach { group ->
                (map["datalabels"] as? MutableMap<String, Any?>)?.let {
                    if (group.type == ChartType.DIAL) {
                        group.showLabel = true
                        group.labelFontSize = 15f
                    }
                    (it["fontColor"] as? String)?.let { color -> group.setFontColor(ColorParser.parse(color)) }
                    (it["fontSize"] as? Number)?.let { s -> group.labelFontSize = s.toFloat() }
                    (it["show"] as? Boolean)?.let { sh -> group.showLabel = sh }
                    ((it["innerLabel"] as? MutableMap<String, Any?>))?.let { il -> (il["show"] as? Boolean)?.let { sh -> group.showLabel = sh } }
                }
                // Series styling runs only for groups without an attachment, whether or not
                // datalabels exist.
                if (group.attachment == null) applySeriesStyle(map, group, group.attachment)
            }
        }
    }

    /**
     * Key names must match exactly; any unknown name gives ZCKEY, the same as "zc-key".
     */
    @JvmStatic
    fun applyMapOptions(map: Map<String, Any?>, keyName: String, series: GeoHeatmapSeries) {
        val keyType = when(keyName) {
            "long-lat" -> GeoKeyType.LONGLAT
            "lat-long" -> GeoKeyType.LATLONG
            "zc-key" -> GeoKeyType.ZCKEY
            "name" -> GeoKeyType.NAME
            "zc-a2" -> GeoKeyType.ZCA2
            "zc-a3" -> GeoKeyType.ZCA3
            else -> GeoKeyType.ZCKEY
        }
        series.keyType = keyType
        (map["scope"] as? String)?.let { series.scope = it }
        (map["allAreas"] as? Boolean)?.let { series.allAreas = it }
        (map["excludeAreas"] as? List<Any?>)?.let { series.excludeAreas = it }
        (map["includeAreas"] as? List<Any?>)?.let { series.includeAreas = it }
        (map["projection"] as? MutableMap<String, Any?>)?.let { (it["name"] as? String)?.let { name -> series.projectionName = name }}
    }

    /**
     * Maps stroke keys onto the layer's interpolator, density and alpha fields. strokeOpacity
     * counts only when it is a Float, while strokeWidth accepts any value through its text. A
     * non-empty gradients map always replaces layer.layer, with null when the type is neither
     * radial nor linear or its data is missing.
     */
    @JvmStatic
    fun applyStrokeStyle(map: Map<String, Any?>, layer: AbstractStyleState) {
        (map["strokeColor"] as? String)?.let { layer.interpolator = ColorParser.parse(it) }
        (map["strokeOpacity"] as? Float)?.let { layer.density = it.toDouble() }
        (map["strokeWidth"])?.let { layer.alpha = it.toString().parseFloat() }
        
        (map["gradients"] as? MutableMap<String?, Any?>)?.takeIf { it.isNotEmpty() }?.let { gradients ->
             val colors = ArrayList<ZDColor>()
             // Stop positions default to an empty list and stop colors to an empty list, and both
             // are replaced only when the matching keys exist.
             var positions = ArrayList<Float>()
             var tileMode = TileModeSpec.CLAMP
             
             val type = gradients["type"] as? String
             // Options for the gradient are looked up under the type name itself, then under
             // gradients.options[type].
             var typeData = (gradients[type] as? Map<String, Any?>)
             if (typeData == null) typeData = ((gradients["options"] as? Map<String?, Any?>)?.get(type) as? Map<String, Any?>)
             
             val newLayer = if (type == "radial") {
                 if (typeData != null) {
                     // Coordinates above 1 are read as percentages, capped at 100
                     val cx = NumberParser.parseFloatOrNull(typeData["x"].toString())?.let { v -> if (v > 1f) (100f.coerceAtMost(v).toDouble() / 100).toString().parseFloat() else v } ?: 0f
                     // For example, x 50 and y 0.3 give a centre of (0.5, 0.3); a y of 250 is
                     // capped and gives 1.0, and text that does not parse gives 0.
                     val cy = NumberParser.parseFloatOrNull(typeData["y"].toString())?.let { v -> if (v > 1f) (100f.coerceAtMost(v).toDouble() / 100).toString().parseFloat() else v } ?: 0f
                     val stopColorList = typeData["stopColor"] as? ArrayList<Any?>
                     val stopColors = if (stopColorList != null) ColorParser.parseList(stopColorList) else colors
                     (typeData["stopOffset"] as? ArrayList<Any?>)?.let { offsets ->
                         positions = ArrayList()
                         // Each offset is cast to String: "25%" gives 0.25 and "0.5" gives 0.5.
                         for (p in offsets as Iterable<String>) {
                             positions.add(if (StringHelper.containsText(p, "%", false)) p.replace("%", "").toFloat() / 100 else p.toFloat())
                         }
                     }
                     
                     (typeData["spreadMethod"] as? String)?.let { if (it == "repeat") tileMode = TileModeSpec.REPEAT else if (it == "pad") tileMode = TileModeSpec.CLAMP else if (it == "reflect") tileMode = TileModeSpec.MIRROR }
                     // spreadMethod "repeat" gives REPEAT, "reflect" gives MIRROR, and "pad" or
                     // anything else keeps CLAMP.
                     RadialGradientSpec().also { r -> r.centerX = cx; r.centerY = cy; r.colors = stopColors; r.positions = positions; r.tileMode = tileMode }
                 } else null
             } else if (type == "linear" && typeData != null) {
                 // Same normalisation as the radial centre; the constructor below takes the values
                 // in the order x1, y1, x2, y2.
                 val x1 = NumberParser.parseFloatOrNull(typeData["x1"].toString())?.let { v -> if (v > 1f) (100f.coerceAtMost(v).toDouble() / 100).toString().parseFloat() else v } ?: 0f
                 val x2 = NumberParser.parseFloatOrNull(typeData["x2"].toString())?.let { v -> if (v > 1f) (100f.coerceAtMost(v).toDouble() / 100).toString().parseFloat() else v } ?: 0f
                 val y1 = NumberParser.parseFloatOrNull(typeData["y1"].toString())?.let { v -> if (v > 1f) (100f.coerceAtMost(v).toDouble() / 100).toString().parseFloat() else v } ?: 0f
                 val y2 = NumberParser.parseFloatOrNull(typeData["y2"].toString())?.let { v -> if (v > 1f) (100f.coerceAtMost(v).toDouble() / 100).toString().parseFloat() else v } ?: 0f
                    
                 val stopColorList = typeData["stopColor"] as? MutableList<Any?>
                 val stopColors = if (stopColorList != null) ColorParser.parseList(stopColorList) else colors
                 (typeData["stopOffset"] as? MutableList<Any?>)?.let { offsets ->
                     positions = ArrayList()
                     for (p in offsets as List<String>) {
                         positions.add(if (StringHelper.containsText(p, "%", false)) p.replace("%", "").toFloat() / 100 else p.toFloat())
                     }
                 }
                 
                 (typeData["spreadMethod"] as? String)?.let { if (it == "repeat") tileMode = TileModeSpec.REPEAT else if (it == "pad") tileMode = TileModeSpec.CLAMP else if (it == "reflect") tileMode = TileModeSpec.MIRROR }
                 LinearGradientSpec(x1, y1, x2, y2).also { l -> l.colors = stopColors; l.positions = positions; l.tileMode = tileMode }
             } else null
             layer.layer = newLayer
        }
    }

    /**
     * Sets inner radius, start angle and sweep on a circular style. "60%" and 60 both give an
     * inner radius ratio of 0.6.
     */
    @JvmStatic
    fun applyAngleOptions(map: Map<String, Any?>, style: CircularProgressBase, type: ChartType) {
        map["innerRadius"]?.let { ir -> if (ir is String) style.innerRadiusRatio = StringHelper.strip(ir, "%").toFloat() / 100 else if (ir is Number) style.innerRadiusRatio = ir.toFloat() / 100 }
        
        // Angles arrive in radians; 57.2958 converts them to degrees
        val startAngle = map["startAngle"]
        // The radian start angle is turned into degrees and rotated by 270: an input of 0 gives
        // 270, and 1.5708 gives 360, which wraps to 0. When the key is missing, DIAL uses 180 and
        // other types use 270.
        style.startAngle = if (startAngle != null) {
            (270f + (startAngle.toString().parseDouble() * 57.2958).toFloat()) % 360f
        } else if (type == ChartType.DIAL) 180f else 270f
        
        (if (map["endAngle"] == null && type == ChartType.DIAL) 1.5707963267948966 else map["endAngle"])?.let { ea ->
            val startVal = (map["startAngle"] as? Number)?.toFloat() ?: if (type == ChartType.DIAL) -1.5707964f else 0f
            // The start angle is used here only when it is a Number, so a string start counts as
            // the default. For a DIAL with no angles, the end is about 90 degrees and the start
            // -90, giving a sweep of 180 after rounding.
            val deg = Math.rint((ea.toString().parseDouble() * 57.2958 - startVal * 57.2958).toFloat().toDouble()).toFloat()
            // Exactly ±360 is kept so that a full circle does not collapse to 0; other values wrap
            // while keeping their sign, so 450 gives 90 and -450 gives -90.
            style.sweepAngle = if (abs(deg) != 360f) deg % 360f else deg
        }
        
        (map["cornerRadius"] as? Number)?.let { style.cornerRadius = it.toDouble() }
        // Stroke and gradient keys are applied last, after the angle fields.
        applyStrokeStyle(map, style)
    }

    // Reads a numeric option: the text "null" counts as zero, otherwise "%" is stripped before parsing.
    private fun String.parseFloat(): Float = if (this == "null") 0f else StringHelper.strip(this, "%").toFloat()

    /**
     * Same rules as parseFloat, but gives a Double; for example, "45%" gives 45.0.
     */
    private fun String.parseDouble(): Double = if (this == "null") 0.0 else StringHelper.strip(this, "%").toDouble()
}
