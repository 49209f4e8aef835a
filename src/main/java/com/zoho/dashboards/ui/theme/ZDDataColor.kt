/*
 * Maps a series position to chart colors by looking up a fixed table of color triples (dataset,
 * border, forecast). The table is reordered once into even rows then odd rows, and lookups take
 * the index modulo its size. Callers either take a whole triple as a ZDDatasetColorInfo or ask
 * getColor for one role. In night mode, the border and forecast colors trade the trend-line and
 * forecast roles. A ZDDatasetColorInfo passed in takes priority over the table, while
 * getColorsWith and the index lookups work on flat ARGB lists and fill gaps by wrapping around the
 * palette.
 */
package com.zoho.dashboards.ui.theme

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.toArgb
import com.zoho.dashboards.common.AppProperties
import com.zoho.dashboards.dataModals.ZDDatasetColorInfo

/**
 * Enum class representing different data colors used in the app.
 */
enum class ZDDataColor(val index: Int) {
    /**
     * Role selector for getColor: Dataset always maps to a triple's first slot, while the other
     * two roles depend on night mode.
     */
    ForecastBorderOrTrendLine(0),
    Dataset(1),
    Forecast(2);

    companion object {
        /**
         * Wraps any index into customColors with mod, so the position is never negative: with 5
         * colors, index 7 gives 2 and index -1 gives 4. An empty list makes mod divide by zero and
         * throw ArithmeticException.
         */
        fun getDatasetColorForIndex(customColors: List<Int>, index: Int): Int {
            val size = customColors.size
            return customColors[index.mod(size)]
        }

        /**
         * Same wrap-around as the public overload, but over datasetColors. That list holds the
         * first-slot colors of the reordered table, so it follows the even-then-odd order rather
         * than the raw table order.
         */
        private fun getDatasetColorForIndex(index: Int): Int {
            val colors: List<Int> = datasetColors
            val size = colors.size
            return colors[index.mod(size)]
        }

        /**
         * Bundles all three colors of one reordered row as ARGB ints and passes them to the
         * constructor in the order dataset, border, forecast.
         */
        fun getDatasetColorInfo(index: Int): ZDDatasetColorInfo {

            // Uses % rather than mod, so the index must be non-negative; an index equal to the
            // table size wraps back to the first row. getColorsMap is called twice, which only
            // rebuilds nothing once the cache is filled.
            val colors = getColorsMap()[index % getColorsMap().size]

            val dataset = colors[0].toArgb()
            val border = colors[1].toArgb()
            val forecast = colors[2].toArgb()

            return ZDDatasetColorInfo(dataset, border, forecast)

        }

        /**
         * A supplied ZDDatasetColorInfo wins and index is then ignored. Only a null info falls
         * back to the built-in row at index, which is converted to ARGB at the end.
         */
        fun getColor(zdDatasetColorInfo: ZDDatasetColorInfo?, index: Int, type: ZDDataColor): Int {
            return zdDatasetColorInfo?.let { getColor(it, type) } ?: getColor(index, type).toArgb()
        }

        /**
         * Same role choice as getColor(ZDDatasetColorInfo, type), but over a row of the reordered
         * table holding Compose Color values. The index must be non-negative, for the same %
         * reason as getDatasetColorInfo.
         */
        private fun getColor(index: Int, type: ZDDataColor): Color {
            val colors = getColorsMap()[index % getColorsMap().size]

            val dataset = colors[0]
            val border = colors[1]
            val forecast = colors[2]

            // Read on every call, so the returned color follows the current theme rather than a
            // value captured earlier.
            val isNightMode = AppProperties.isNightMode()

            return when (type) {
                // In night mode the border and forecast slots trade places: the trend line takes
                // the forecast slot and the forecast takes the border slot. In day mode each role
                // keeps its own slot.
                ForecastBorderOrTrendLine -> if (isNightMode) forecast else border
                Dataset -> dataset
                Forecast -> if (isNightMode) border else forecast
            }
        }

        fun getColorsWith(colorList: List<String>?, customColors: List<Int?>, hasNullSeries: Boolean): List<Int> {
            // A null colorList falls back to the built-in palette, and parseColor throws
            // IllegalArgumentException for a string it cannot parse. A non-empty customColors with
            // an empty colorList makes the mod below divide by zero once it meets a null entry.
            val defaultColors = colorList?.map { (android.graphics.Color.parseColor(it)) } ?: datasetColors
            // With no custom entries the default palette itself is returned, so the result length
            // follows colorList or datasetColors, not customColors.
            if (customColors.isEmpty()) {
                return defaultColors
            }
            // Starting at -1 makes the first entry draw from the palette's last color, since -1
            // mod size is size-1. With defaults [A, B, C] and customColors [null, 5, null], the
            // result is [A, 5, C] without a null series and [C, 5, B] with one.
            var currentIndex = if (hasNullSeries) -1 else 0
            // Every entry advances the default palette position, set or not
            return customColors.map {
                // A set entry is used as is; only null entries take a palette color, wrapped with
                // mod so a list of any length works.
                val color = it ?: defaultColors[currentIndex.mod(defaultColors.size)]
                currentIndex++
                color
            }
        }

        /**
         * Reads dataColor as the dataset color, darkColor as the border and lightColor as the
         * forecast. It then applies the same night-mode swap as the table-based overload.
         */
        fun getColor(zdDatasetColorInfo: ZDDatasetColorInfo, type: ZDDataColor): Int {
            val dataset = zdDatasetColorInfo.dataColor
            val border = zdDatasetColorInfo.darkColor
            val forecast = zdDatasetColorInfo.lightColor

            val isNightMode = AppProperties.isNightMode()

            return when (type) {
                // Same swap rule as the table-based overload, so a stored info and a table row
                // behave alike for each role and theme.
                ForecastBorderOrTrendLine -> if (isNightMode) forecast else border
                Dataset -> dataset
                Forecast -> if (isNightMode) border else forecast
            }
        }

        /**
         * Source table of triples in raw order. Slot 0 is read as the dataset color, slot 1 as the
         * border and slot 2 as the forecast. Each row must hold at least three colors or the slot
         * reads throw. Lookups never index this list directly; they always go through
         * getColorsMap's reordering.
         */
        private val existingColorMap = listOf(
            listOf(Color(4279347371L), Color(4279788645L), Color(4287620584L)),
            listOf(Color(4286627466L), Color(4283202388L), Color(4288999600L)),
            listOf(Color(4289381481L), Color(4285498171L), Color(4291683474L)),
            listOf(Color(4293643109L), Color(4287790136L), Color(4294303118L)),
            listOf(Color(4294945885L), Color(4288045100L), Color(4294952334L)),
            listOf(Color(4293492573L), Color(4287317552L), Color(4294483071L)),
            listOf(Color(4291648084L), Color(4286130983L), Color(4292969342L)),
            listOf(Color(4292835996L), Color(4286395982L), Color(4293566649L)),
            listOf(Color(4294287560L), Color(4288035686L), Color(4294950621L)),
            listOf(Color(4291395009L), Color(4285742957L), Color(4292321233L)),
            listOf(Color(4288376020L), Color(4283709305L), Color(4290090205L)),
            listOf(Color(4284896975L), Color(4281938039L), Color(4287266522L)),
            listOf(Color(4282157523L), Color(4280503928L), Color(4285047514L)),
            listOf(Color(4280203248L), Color(4279660691L), Color(4283877619L)),
            listOf(Color(4284866530L), Color(4281107848L), Color(4288609021L)),
            listOf(Color(4287742077L), Color(4282933311L), Color(4291354558L)),
            listOf(Color(4291938407L), Color(4285031476L), Color(4293452979L)),
            listOf(Color(4292720226L), Color(4285487921L), Color(4293843632L)),
            listOf(Color(4291861346L), Color(4285025841L), Color(4293381552L)),
            listOf(Color(4290741340L), Color(4284498478L), Color(4292854190L)),
            listOf(Color(4291467400L), Color(4284828740L), Color(4293250244L)),
            listOf(Color(4292325026L), Color(4285224785L), Color(4293646288L)),
            listOf(Color(4290615710L), Color(4284435791L), Color(4292791503L)),
            listOf(Color(4288778153L), Color(4283451477L), Color(4291872724L)),
            listOf(Color(4286677670L), Color(4282401107L), Color(4290822354L)),
            listOf(Color(4285047209L), Color(4281618517L), Color(4289974484L)),
            listOf(Color(4283874490L), Color(4281032285L), Color(4289453789L)),
            listOf(Color(4286698674L), Color(4282411609L), Color(4290832856L)),
            listOf(Color(4285573772L), Color(4281881926L), Color(4290237894L)),
            listOf(Color(4289967992L), Color(4284046140L), Color(4292467643L)),
            listOf(Color(4291607140L), Color(4284898610L), Color(4293320114L)),
            listOf(Color(4294164322L), Color(4286144561L), Color(4294565808L)),
            listOf(Color(4294087005L), Color(4286138415L), Color(4294494382L)),
            listOf(Color(4293693059L), Color(4285941569L), Color(4294363073L)),
            listOf(Color(4294550941L), Color(4286403151L), Color(4294759118L)),
            listOf(Color(4292841625L), Color(4285548621L), Color(4293904332L)),
            listOf(Color(4291004068L), Color(4284564306L), Color(4292985553L)),
            listOf(Color(4288903329L), Color(4283513936L), Color(4291935184L)),
            listOf(Color(4287272868L), Color(4282731346L), Color(4291152849L)),
            listOf(Color(4286100405L), Color(4282145114L), Color(4290501082L)),
            listOf(Color(4288924589L), Color(4283524695L), Color(4291945942L)),
            listOf(Color(4284979340L), Color(4281617478L), Color(4289973446L)),
            listOf(Color(4289373560L), Color(4283781692L), Color(4292203195L)),
            listOf(Color(4291012708L), Color(4284568626L), Color(4292990130L)),
            listOf(Color(4293569890L), Color(4285880113L), Color(4294301360L)),
            listOf(Color(4294351453L), Color(4286270767L), Color(4294626734L)),
            listOf(Color(4292372824L), Color(4285281324L), Color(4293702827L)),
            listOf(Color(4293098627L), Color(4285611585L), Color(4294033089L)),
            listOf(Color(4293956509L), Color(4286073167L), Color(4294429134L)),
            listOf(Color(4292247193L), Color(4285218637L), Color(4293574604L)),
            listOf(Color(4290409636L), Color(4284299858L), Color(4292721361L)),
            listOf(Color(4288308897L), Color(4283249488L), Color(4291670992L)),
            listOf(Color(4286678436L), Color(4282401362L), Color(4290822865L)),
            listOf(Color(4285505973L), Color(4281880666L), Color(4290236634L)),
            listOf(Color(4288330157L), Color(4283260247L), Color(4291681494L)),
            listOf(Color(4284716709L), Color(4281420626L), Color(4289841874L)),
            listOf(Color(4289110929L), Color(4283650376L), Color(4292006344L)),
            listOf(Color(4290750077L), Color(4284502847L), Color(4292858558L)),
            listOf(Color(4293307259L), Color(4285748797L), Color(4294104509L)),
            listOf(Color(4294088822L), Color(4286139451L), Color(4294495419L)),
            listOf(Color(4293229942L), Color(4285677371L), Color(4294098619L)),
            listOf(Color(4292110193L), Color(4285150264L), Color(4293505976L)),
            listOf(Color(4293693878L), Color(4285941851L), Color(4294363354L)),
            listOf(Color(4291984562L), Color(4285087321L), Color(4293443288L)),
            listOf(Color(4290147006L), Color(4284168543L), Color(4292524255L)),
            listOf(Color(4288046267L), Color(4283118174L), Color(4291474141L)),
            listOf(Color(4286415805L), Color(4282335583L), Color(4290691550L)),
            listOf(Color(4285243342L), Color(4281684071L), Color(4290105319L)),
            listOf(Color(4288067526L), Color(4283128675L), Color(4291484642L)),
            listOf(Color(4285310391L), Color(4281750107L), Color(4290171611L)),
            listOf(Color(4289704611L), Color(4283980113L), Color(4292335825L)),
            listOf(Color(4291344015L), Color(4284767048L), Color(4293188295L)),
            listOf(Color(4293900941L), Color(4286078279L), Color(4294434246L)),
            listOf(Color(4294682504L), Color(4286468932L), Color(4294824900L)),
            listOf(Color(4293823624L), Color(4286006852L), Color(4294428356L)),
            listOf(Color(4292703874L), Color(4285479745L), Color(4293835712L)),
            listOf(Color(4293429678L), Color(4285810007L), Color(4294231255L)),
            listOf(Color(4292578244L), Color(4285417058L), Color(4293772769L)),
            listOf(Color(4290740687L), Color(4284498024L), Color(4292853991L)),
            listOf(Color(4288640204L), Color(4283447910L), Color(4291803878L)),
            listOf(Color(4287009487L), Color(4282599784L), Color(4290955495L)),
            listOf(Color(4285837024L), Color(4282013552L), Color(4290435055L)),
            listOf(Color(4288661208L), Color(4283458412L), Color(4291814124L)),
            listOf(Color(4281567161L), Color(4279911261L), Color(4288267228L)),
            listOf(Color(4285961382L), Color(4282075731L), Color(4290496978L)),
            listOf(Color(4287600786L), Color(4282928201L), Color(4291284168L)),
            listOf(Color(4290157711L), Color(4284173896L), Color(4292529863L)),
            listOf(Color(4290939531L), Color(4284564806L), Color(4292920773L)),
            listOf(Color(4290080651L), Color(4284102726L), Color(4292523973L)),
            listOf(Color(4288960645L), Color(4283575362L), Color(4291931074L)),
            listOf(Color(4289686704L), Color(4283971160L), Color(4292327127L)),
            listOf(Color(4286997458L), Color(4282593641L), Color(4290949608L)),
            listOf(Color(4283266513L), Color(4280761192L), Color(4289116904L)),
            listOf(Color(4282093795L), Color(4280174705L), Color(4288530417L)),
            listOf(Color(4284852442L), Color(4281554029L), Color(4289909997L)),
            listOf(Color(4279676615L), Color(4278933347L), Color(4287289315L)),
            listOf(Color(4284070835L), Color(4281097817L), Color(4289519065L)),
            listOf(Color(4285710239L), Color(4281950288L), Color(4290305999L)),
            listOf(Color(4288267165L), Color(4283261263L), Color(4291617230L)),
            listOf(Color(4289048728L), Color(4283586636L), Color(4292007884L)),
            listOf(Color(4288189848L), Color(4283189836L), Color(4291611340L)),
            listOf(Color(4287070098L), Color(4282597449L), Color(4291018696L)),
            listOf(Color(4287795902L), Color(4282992991L), Color(4291348703L)),
            listOf(Color(4288653784L), Color(4283454828L), Color(4291810540L)),
            listOf(Color(4286944468L), Color(4282534506L), Color(4290955753L)),
            listOf(Color(4285106911L), Color(4281615728L), Color(4290037231L)),
            listOf(Color(4283006428L), Color(4280565614L), Color(4288986862L)),
            listOf(Color(4281375711L), Color(4279783024L), Color(4288138735L)),
            listOf(Color(4283027432L), Color(4280576116L), Color(4288997364L)),
            listOf(Color(4281581249L), Color(4279918432L), Color(4288274400L)),
            listOf(Color(4285909933L), Color(4282082903L), Color(4290438614L)),
            listOf(Color(4287549337L), Color(4282869837L), Color(4291291084L)),
            listOf(Color(4290106263L), Color(4284115275L), Color(4292536779L)),
            listOf(Color(4290887826L), Color(4284506185L), Color(4292927432L)),
            listOf(Color(4290028946L), Color(4284109385L), Color(4292465352L)),
            listOf(Color(4288909197L), Color(4283516999L), Color(4291938246L)),
            listOf(Color(4289635000L), Color(4283912540L), Color(4292333788L)),
            listOf(Color(4290492882L), Color(4284374377L), Color(4292730088L)),
            listOf(Color(4288783566L), Color(4283454055L), Color(4291875303L)),
            listOf(Color(4286946010L), Color(4282535277L), Color(4290956781L)),
            listOf(Color(4284911063L), Color(4281550699L), Color(4289971947L)),
            listOf(Color(4283214809L), Color(4280702573L), Color(4289123820L)),
            listOf(Color(4285380995L), Color(4281818433L), Color(4290174145L)),
            listOf(Color(4288719484L), Color(4283454782L), Color(4291810750L)),
            listOf(Color(4287860604L), Color(4282992702L), Color(4291413950L)),
            listOf(Color(4286740855L), Color(4282465340L), Color(4290821307L)),
            listOf(Color(4287466658L), Color(4282861137L), Color(4291217104L)),
            listOf(Color(4288324540L), Color(4283257182L), Color(4291678686L)),
            listOf(Color(4286549688L), Color(4282402652L), Color(4290758620L)),
            listOf(Color(4284777668L), Color(4281483874L), Color(4289905121L)),
            listOf(Color(4282677185L), Color(4280433760L), Color(4288855008L)),
            listOf(Color(4281046467L), Color(4279650913L), Color(4288006881L)),
            listOf(Color(4279874004L), Color(4279064682L), Color(4287420649L)),
            listOf(Color(4282632652L), Color(4280378726L), Color(4288799974L)),
        )

        /**
         * Cache for the reordered table; an empty list means it has not been built yet. Once
         * filled, it is returned as is on every later call.
         */
        private var _colorMap: List<List<Color>> = emptyList()

        // Built on first use: even-indexed entries first, followed by the odd-indexed ones
        private fun getColorsMap(): List<List<Color>> {
            // The empty check doubles as the built flag, so the rebuild runs only while
            // existingColorMap has rows and the cache is still unset. With five rows 0..4, the
            // built order is 0, 2, 4, 1, 3, so consecutive indexes land on rows two apart in the
            // source table.
            if (_colorMap.isEmpty()) {
                val evenIndexedList = mutableListOf<List<Color>>()
                val oddIndexedList = mutableListOf<List<Color>>()

                // withIndex supplies each row's position, so the split depends only on where a row
                // sits in the table, not on its colors.
                existingColorMap.withIndex().forEach {
                    if (it.index % 2 == 0) {
                        evenIndexedList.add(it.value)
                    } else {
                        oddIndexedList.add(it.value)
                    }
                }
                // The combined list has the same size as existingColorMap, so the modulo lookups
                // wrap at the same bound the raw table would.
                _colorMap = evenIndexedList + oddIndexedList
            }
            // datasetColors is computed from this result when the companion initialises, taking
            // slot 0 of each row, so it shares the even-then-odd order.
            return _colorMap
        }

        // Declared after existingColorMap and _colorMap, which its initializer reads
        val datasetColors: List<Int> = getColorsMap().map { it[0].toArgb() }
    }
}
