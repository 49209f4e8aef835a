package unnamed

import kotlin.jvm.internal.Ref
import kotlinx.serialization.json.JsonArray
import kotlinx.serialization.json.booleanOrNull
import kotlinx.serialization.json.contentOrNull
import kotlinx.serialization.json.intOrNull
import kotlinx.serialization.json.jsonArray
import kotlinx.serialization.json.jsonPrimitive

/**
 * A table cell's value reader (SheetSectionBuilder.buildSections), as zdcore's ZDTableState reads a cell array
 * (formatCellValue): the value (entry 0) and, past the style offset, the display value, alt text, image flag,
 * background flag, toggle status and main class; when entry 1 holds something and entry 2 is an array, [linkReader]
 * reads that array (the associated link) and those fields are read one entry further.
 */
class CellValueReader(
    private val value: Ref.ObjectRef<String?>,
    private val displayValue: Ref.ObjectRef<String?>,
    private val offset: Ref.IntRef,
    private val alt: Ref.ObjectRef<String?>,
    private val image: Ref.ObjectRef<Boolean?>,
    private val background: Ref.ObjectRef<Boolean?>,
    private val toggleStatus: Ref.ObjectRef<Int?>,
    private val mainClass: Ref.ObjectRef<String?>,
    private val builder: SheetSectionBuilder,
    private val linkReader: (Any?) -> Any?,
) : (JsonArray) -> Unit {
    override fun invoke(cell: JsonArray) {
        value.element = cell.getOrNull(0)?.jsonPrimitive?.contentOrNull
        read(cell, offset.element + 1)
        val first = cell.getOrNull(1)
        if (first != null && builder.isCellNotNullOrBlank(first) && cell.getOrNull(2) is JsonArray) {
            linkReader(cell[2].jsonArray)
            read(cell, offset.element + 2)
        }
    }

    private fun read(cell: JsonArray, at: Int) {
        displayValue.element = cell.getOrNull(at)?.jsonPrimitive?.contentOrNull
        alt.element = cell.getOrNull(at + 1)?.jsonPrimitive?.contentOrNull
        image.element = cell.getOrNull(at + 2)?.jsonPrimitive?.booleanOrNull
        background.element = cell.getOrNull(at + 3)?.jsonPrimitive?.booleanOrNull
        toggleStatus.element = cell.getOrNull(at + 4)?.jsonPrimitive?.intOrNull
        mainClass.element = cell.getOrNull(at + 5)?.jsonPrimitive?.contentOrNull
    }
}
