package unnamed

import android.app.Application
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/** A chart JSON's notes stay on the parsed chart. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class ChartConfigParserTest {

    @Test
    fun aPlotValueNoteIsKeptOnTheChart() {
        // Column 0 is the x column and column 1 the first y column; the note reads its values at their data indices.
        val metadata = hashMapOf<String, Any?>(
            "columns" to arrayListOf(hashMapOf<String, Any?>("dataindex" to 0), hashMapOf<String, Any?>("dataindex" to 1)),
            "axes" to hashMapOf<String, Any?>("x" to arrayListOf(0), "y" to arrayListOf(arrayListOf(1))),
        )
        val notes = hashMapOf<String, Any?>(
            "plotValues" to arrayListOf(hashMapOf<String, Any?>("data" to arrayListOf("Jan", 5), "text" to "peak")),
        )
        val config = ChartConfigParser().buildChart(hashMapOf("metadata" to metadata, "notes" to notes))

        val note = config.layout.plotLinePaints?.labels?.single()
        assertEquals("Jan", note?.xValue)
        assertEquals(5, note?.yValue)
        assertEquals("peak", note?.text)
    }
}
