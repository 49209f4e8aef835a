/*
 * Converts ZDDashboardThemeModal to and from any kotlinx.serialization format as one flat
 * structure of 47 optional elements, 46 strings and one boolean, each keyed by a serial name in
 * descriptor. The order of the descriptor's elements fixes the index that every other member uses:
 * childSerializers lists one serializer per index, deserialize switches on the index the decoder
 * reports, and serialize writes each element under the same index. deserialize records each
 * element it reads as a bit in two Int masks and passes both masks to the ZDDashboardThemeModal
 * constructor ahead of the values. serialize leaves out an element whose value equals the default
 * literal tested in its branch, unless the encoder asks for defaults.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")
@file:OptIn(InternalSerializationApi::class)

package unnamed

import androidx.compose.foundation.background
import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
import unnamed.UnknownFieldException
import kotlinx.serialization.builtins.nullable
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.CompositeDecoder.Companion.DECODE_DONE
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.encoding.decodeStructure
import kotlinx.serialization.encoding.encodeStructure
import kotlinx.serialization.internal.BooleanSerializer
import kotlinx.serialization.internal.EMPTY_SERIALIZER_ARRAY
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.StringSerializer

/**
 * Holds no state beyond descriptor, so one instance serves every call. The indices 0 to 46 are
 * shared by the descriptor, childSerializers, deserialize and serialize, and must change together.
 */
object ZDDashboardThemeModalSerializer : GeneratedSerializer<ZDDashboardThemeModal> {
    /**
     * Declares 47 elements and passes this serializer in, so the descriptor can take element
     * descriptors from childSerializers. The count must equal the number of addElement calls.
     * Every element is marked optional, and deserialize never rejects input that lacks one of
     * them.
     */
    override val descriptor: SerialDescriptor = PluginGeneratedSerialDescriptor("com.zoho.zdcore.zdtheme.modal.ZDDashboardThemeModal", this, 47).apply {
            // Index 0. Each addElement call takes the next index, so inserting or reordering a
            // line shifts every later index out of step with the when branches in deserialize and
            // the writes in serialize.
            addElement("type", true);
            addElement("default", true);
            addElement("background", true);
            // A dotted name is one flat key, such as a JSON property literally named font.family.
            // It is not a path into a nested object.
            addElement("font.family", true);
            addElement("child.border.color", true);
            addElement("child.border.radius", true);
            addElement("child.title.border.color", true);
            addElement("child.title.background", true);
            addElement("child.background", true);
            addElement("child.transparent", true);
            addElement("dashboard.background.imageURl", true);
            addElement("image.fit.type", true);
            addElement("child.blur", true);
            addElement("child.margin", true);
            addElement("child.shadow", true);
            addElement("child.border.width.right", true);
            addElement("child.border.width.left", true);
            addElement("child.border.width.top", true);
            addElement("child.border.width.bottom", true);
            addElement("child.title.border.width.right", true);
            addElement("child.title.border.width.left", true);
            addElement("child.title.border.width.top", true);
            addElement("child.title.border.width.bottom", true);
            addElement("font.color", true);
            addElement("child.title.font.fontstyle", true);
            addElement("child.title.font.fontsize", true);
            addElement("child.title.font.color", true);
            addElement("child.title.font.fontname", true);
            addElement("child.desc.font.fontstyle", true);
            addElement("child.desc.font.fontsize", true);
            addElement("child.desc.font.color", true);
            addElement("child.desc.font.fontname", true);
            // Index 32, the first element whose read is recorded in bitMask1 instead of bitMask0,
            // because one Int holds only 32 bits.
            addElement("background_start", true);
            addElement("background_end", true);
            addElement("background_gradientDetails.mode", true);
            addElement("background_gradientDetails.angle", true);
            addElement("background_gradientDetails.x", true);
            addElement("background_gradientDetails.y", true);
            addElement("dashboard.background.type", true);
            addElement("child.paletteType", true);
            addElement("gridClr", true);
            addElement("donotmerge", true);
            addElement("imageProperties.img_brightness", true);
            addElement("imageProperties.img_contrast", true);
            addElement("imageProperties.img_flip", true);
            addElement("imageProperties.img_transparency", true);
            // Index 46, the only element that is not a string. It pairs with BooleanSerializer in
            // childSerializers and with decodeBooleanElement in deserialize.
            addElement("isZDDefaultThemeModal", true);
        }

    /**
     * Returns one serializer per element in descriptor index order. A nullable string serializer
     * marks an element that deserialize reads with decodeNullableSerializableElement; a plain
     * StringSerializer marks one that it reads with decodeStringElement. For example, index 0 is
     * plain and index 1 is nullable.
     */
    override fun childSerializers(): Array<KSerializer<*>> {
            // The rows of five make counting easy: row r, column c is index 5r + c, counting both
            // from zero. The final BooleanSerializer sits at row 9, column 1, which is index 46,
            // giving 47 entries in all.
            return arrayOf(
                StringSerializer, StringSerializer.nullable, StringSerializer.nullable, StringSerializer, StringSerializer.nullable,
                StringSerializer, StringSerializer.nullable, StringSerializer.nullable, StringSerializer.nullable, StringSerializer,
                StringSerializer.nullable, StringSerializer, StringSerializer, StringSerializer, StringSerializer,
                StringSerializer, StringSerializer, StringSerializer, StringSerializer, StringSerializer.nullable,
                StringSerializer.nullable, StringSerializer.nullable, StringSerializer.nullable, StringSerializer.nullable, StringSerializer.nullable,
                StringSerializer, StringSerializer.nullable, StringSerializer, StringSerializer.nullable, StringSerializer,
                StringSerializer.nullable, StringSerializer, StringSerializer.nullable, StringSerializer.nullable, StringSerializer.nullable,
                StringSerializer, StringSerializer, StringSerializer, StringSerializer, StringSerializer,
                StringSerializer.nullable, StringSerializer.nullable, StringSerializer.nullable, StringSerializer.nullable, StringSerializer.nullable,
                StringSerializer.nullable, BooleanSerializer
            )
        }

    /**
     * Fills one local per element from whatever elements the decoder reports, in any order, then
     * builds the result in a single constructor call. Elements that never appear keep their
     * initial null or false.
     */
    override fun deserialize(decoder: Decoder): ZDDashboardThemeModal {
            // Every string local starts as null, including those for non-nullable elements,
            // because absent elements are never assigned. The constructor receives these nulls
            // together with the matching cleared mask bits.
            var type: String? = null
            var default: String? = null
            var background: String? = null
            var fontFamily: String? = null
            var childBorderColor: String? = null
            var childBorderRadius: String? = null
            var childTitleBorderColor: String? = null
            var childTitleBackground: String? = null
            var childBackground: String? = null
            var childTransparent: String? = null
            var dashboardBackgroundImageUrl: String? = null
            var imageFitType: String? = null
            var childBlur: String? = null
            var childMargin: String? = null
            var childShadow: String? = null
            var childBorderWidthRight: String? = null
            var childBorderWidthLeft: String? = null
            var childBorderWidthTop: String? = null
            var childBorderWidthBottom: String? = null
            var childTitleBorderWidthRight: String? = null
            var childTitleBorderWidthLeft: String? = null
            var childTitleBorderWidthTop: String? = null
            var childTitleBorderWidthBottom: String? = null
            var fontColor: String? = null
            var childTitleFontStyle: String? = null
            var childTitleFontSize: String? = null
            var childTitleFontColor: String? = null
            var childTitleFontName: String? = null
            var childDescFontStyle: String? = null
            var childDescFontSize: String? = null
            var childDescFontColor: String? = null
            var childDescFontName: String? = null
            var backgroundStart: String? = null
            var backgroundEnd: String? = null
            var backgroundGradientMode: String? = null
            var backgroundGradientAngle: String? = null
            var backgroundGradientX: String? = null
            var backgroundGradientY: String? = null
            var dashboardBackgroundType: String? = null
            var childPaletteType: String? = null
            var gridClr: String? = null
            var donotmerge: String? = null
            var imgBrightness: String? = null
            var imgContrast: String? = null
            var imgFlip: String? = null
            var imgTransparency: String? = null
            // Starts false, which is the same value serialize treats as the default for index 46.
            var isZDDefaultThemeModal: Boolean = false

            // bitMask0 records indices 0 to 31, one bit per index; bitMask1 records indices 32 to
            // 46 at bit (index minus 32). Input holding only type and gridClr leaves bitMask0 at 1
            // and bitMask1 at 256, that is 1 shl 8 for index 40.
            var bitMask0 = 0
            var bitMask1 = 0

            // decodeStructure begins the composite read and ends it after the lambda returns, so
            // the loop must run until DECODE_DONE to consume the whole structure.
            decoder.decodeStructure(descriptor) {
                var done = false
                while(!done) {
                    // The decoder reports the index of each element present in the input. A
                    // repeated key is decoded again, overwriting the local and setting the same
                    // bit a second time. Any index not listed here, other than DECODE_DONE, throws
                    // UnknownFieldException.
                    when(val index = decodeElementIndex(descriptor)) {
                        // Reaching DECODE_DONE is the only way out of the loop apart from an
                        // exception.
                        DECODE_DONE -> done = true
                        0 -> {
                            // Non-nullable elements use decodeStringElement, which reads a plain
                            // string for the given index.
                            type = decodeStringElement(descriptor, 0)
                            bitMask0 = bitMask0 or (1 shl 0)
                        }
                        1 -> {
                            // Nullable elements go through decodeNullableSerializableElement, with
                            // the current local passed as the previous value. An explicit null in
                            // the input is therefore stored as null but still sets bit 1, which
                            // tells it apart from an absent key.
                            default = decodeNullableSerializableElement(descriptor, 1, StringSerializer, default)
                            bitMask0 = bitMask0 or (1 shl 1)
                        }
                        2 -> {
                            background = decodeNullableSerializableElement(descriptor, 2, StringSerializer, background)
                            bitMask0 = bitMask0 or (1 shl 2)
                        }
                        3 -> {
                            // Index 3 is non-nullable in childSerializers, so it is read with
                            // decodeStringElement, like index 0.
                            fontFamily = decodeStringElement(descriptor, 3)
                            bitMask0 = bitMask0 or (1 shl 3)
                        }
                        4 -> {
                            childBorderColor = decodeNullableSerializableElement(descriptor, 4, StringSerializer, childBorderColor)
                            bitMask0 = bitMask0 or (1 shl 4)
                        }
                        5 -> {
                            childBorderRadius = decodeStringElement(descriptor, 5)
                            bitMask0 = bitMask0 or (1 shl 5)
                        }
                        6 -> {
                            childTitleBorderColor = decodeNullableSerializableElement(descriptor, 6, StringSerializer, childTitleBorderColor)
                            bitMask0 = bitMask0 or (1 shl 6)
                        }
                        7 -> {
                            childTitleBackground = decodeNullableSerializableElement(descriptor, 7, StringSerializer, childTitleBackground)
                            bitMask0 = bitMask0 or (1 shl 7)
                        }
                        8 -> {
                            childBackground = decodeNullableSerializableElement(descriptor, 8, StringSerializer, childBackground)
                            bitMask0 = bitMask0 or (1 shl 8)
                        }
                        9 -> {
                            childTransparent = decodeStringElement(descriptor, 9)
                            bitMask0 = bitMask0 or (1 shl 9)
                        }
                        10 -> {
                            dashboardBackgroundImageUrl = decodeNullableSerializableElement(descriptor, 10, StringSerializer, dashboardBackgroundImageUrl)
                            bitMask0 = bitMask0 or (1 shl 10)
                        }
                        11 -> {
                            imageFitType = decodeStringElement(descriptor, 11)
                            bitMask0 = bitMask0 or (1 shl 11)
                        }
                        12 -> {
                            childBlur = decodeStringElement(descriptor, 12)
                            bitMask0 = bitMask0 or (1 shl 12)
                        }
                        13 -> {
                            childMargin = decodeStringElement(descriptor, 13)
                            bitMask0 = bitMask0 or (1 shl 13)
                        }
                        14 -> {
                            childShadow = decodeStringElement(descriptor, 14)
                            bitMask0 = bitMask0 or (1 shl 14)
                        }
                        15 -> {
                            childBorderWidthRight = decodeStringElement(descriptor, 15)
                            bitMask0 = bitMask0 or (1 shl 15)
                        }
                        16 -> {
                            childBorderWidthLeft = decodeStringElement(descriptor, 16)
                            bitMask0 = bitMask0 or (1 shl 16)
                        }
                        17 -> {
                            childBorderWidthTop = decodeStringElement(descriptor, 17)
                            bitMask0 = bitMask0 or (1 shl 17)
                        }
                        18 -> {
                            childBorderWidthBottom = decodeStringElement(descriptor, 18)
                            bitMask0 = bitMask0 or (1 shl 18)
                        }
                        19 -> {
                            // Indices 19 to 22 are nullable, while the child border widths at 15
                            // to 18 are non-nullable strings. The two groups differ both in the
                            // decode call used here and in the default that serialize tests.
                            childTitleBorderWidthRight = decodeNullableSerializableElement(descriptor, 19, StringSerializer, childTitleBorderWidthRight)
                            bitMask0 = bitMask0 or (1 shl 19)
                        }
                        20 -> {
                            childTitleBorderWidthLeft = decodeNullableSerializableElement(descriptor, 20, StringSerializer, childTitleBorderWidthLeft)
                            bitMask0 = bitMask0 or (1 shl 20)
                        }
                        21 -> {
                            childTitleBorderWidthTop = decodeNullableSerializableElement(descriptor, 21, StringSerializer, childTitleBorderWidthTop)
                            bitMask0 = bitMask0 or (1 shl 21)
                        }
                        22 -> {
                            childTitleBorderWidthBottom = decodeNullableSerializableElement(descriptor, 22, StringSerializer, childTitleBorderWidthBottom)
                            bitMask0 = bitMask0 or (1 shl 22)
                        }
                        23 -> {
                            fontColor = decodeNullableSerializableElement(descriptor, 23, StringSerializer, fontColor)
                            bitMask0 = bitMask0 or (1 shl 23)
                        }
                        24 -> {
                            childTitleFontStyle = decodeNullableSerializableElement(descriptor, 24, StringSerializer, childTitleFontStyle)
                            bitMask0 = bitMask0 or (1 shl 24)
                        }
                        25 -> {
                            childTitleFontSize = decodeStringElement(descriptor, 25)
                            bitMask0 = bitMask0 or (1 shl 25)
                        }
                        26 -> {
                            childTitleFontColor = decodeNullableSerializableElement(descriptor, 26, StringSerializer, childTitleFontColor)
                            bitMask0 = bitMask0 or (1 shl 26)
                        }
                        27 -> {
                            childTitleFontName = decodeStringElement(descriptor, 27)
                            bitMask0 = bitMask0 or (1 shl 27)
                        }
                        28 -> {
                            childDescFontStyle = decodeNullableSerializableElement(descriptor, 28, StringSerializer, childDescFontStyle)
                            bitMask0 = bitMask0 or (1 shl 28)
                        }
                        29 -> {
                            childDescFontSize = decodeStringElement(descriptor, 29)
                            bitMask0 = bitMask0 or (1 shl 29)
                        }
                        30 -> {
                            childDescFontColor = decodeNullableSerializableElement(descriptor, 30, StringSerializer, childDescFontColor)
                            bitMask0 = bitMask0 or (1 shl 30)
                        }
                        31 -> {
                            childDescFontName = decodeStringElement(descriptor, 31)
                            // 1 shl 31 sets the sign bit, so bitMask0 is negative whenever index
                            // 31 was read. Treat the value as a set of bits, not as a count.
                            bitMask0 = bitMask0 or (1 shl 31)
                        }
                        32 -> {
                            backgroundStart = decodeNullableSerializableElement(descriptor, 32, StringSerializer, backgroundStart)
                            // From index 32 on, the bit number is the index minus 32, so index 32
                            // sets bit 0 of bitMask1.
                            bitMask1 = bitMask1 or (1 shl 0)
                        }
                        33 -> {
                            backgroundEnd = decodeNullableSerializableElement(descriptor, 33, StringSerializer, backgroundEnd)
                            bitMask1 = bitMask1 or (1 shl 1)
                        }
                        34 -> {
                            backgroundGradientMode = decodeNullableSerializableElement(descriptor, 34, StringSerializer, backgroundGradientMode)
                            bitMask1 = bitMask1 or (1 shl 2)
                        }
                        35 -> {
                            // The gradient angle, x and y at indices 35 to 37 are plain strings,
                            // while the gradient mode at index 34 is nullable.
                            backgroundGradientAngle = decodeStringElement(descriptor, 35)
                            bitMask1 = bitMask1 or (1 shl 3)
                        }
                        36 -> {
                            backgroundGradientX = decodeStringElement(descriptor, 36)
                            bitMask1 = bitMask1 or (1 shl 4)
                        }
                        37 -> {
                            backgroundGradientY = decodeStringElement(descriptor, 37)
                            bitMask1 = bitMask1 or (1 shl 5)
                        }
                        38 -> {
                            dashboardBackgroundType = decodeStringElement(descriptor, 38)
                            bitMask1 = bitMask1 or (1 shl 6)
                        }
                        39 -> {
                            childPaletteType = decodeStringElement(descriptor, 39)
                            bitMask1 = bitMask1 or (1 shl 7)
                        }
                        40 -> {
                            // Indices 40 to 45 are all nullable, and each stores an explicit null
                            // the same way index 1 does.
                            gridClr = decodeNullableSerializableElement(descriptor, 40, StringSerializer, gridClr)
                            bitMask1 = bitMask1 or (1 shl 8)
                        }
                        41 -> {
                            donotmerge = decodeNullableSerializableElement(descriptor, 41, StringSerializer, donotmerge)
                            bitMask1 = bitMask1 or (1 shl 9)
                        }
                        42 -> {
                            imgBrightness = decodeNullableSerializableElement(descriptor, 42, StringSerializer, imgBrightness)
                            bitMask1 = bitMask1 or (1 shl 10)
                        }
                        43 -> {
                            imgContrast = decodeNullableSerializableElement(descriptor, 43, StringSerializer, imgContrast)
                            bitMask1 = bitMask1 or (1 shl 11)
                        }
                        44 -> {
                            imgFlip = decodeNullableSerializableElement(descriptor, 44, StringSerializer, imgFlip)
                            bitMask1 = bitMask1 or (1 shl 12)
                        }
                        45 -> {
                            imgTransparency = decodeNullableSerializableElement(descriptor, 45, StringSerializer, imgTransparency)
                            bitMask1 = bitMask1 or (1 shl 13)
                        }
                        46 -> {
                            // decodeBooleanElement reads the one boolean element. If that element
                            // is absent, the local stays false.
                            isZDDefaultThemeModal = decodeBooleanElement(descriptor, 46)
                            // Bit 14 is the highest bit of bitMask1 in use, so bitMask1 never
                            // exceeds 32767, the value with bits 0 to 14 all set.
                            bitMask1 = bitMask1 or (1 shl 14)
                        }
                        else -> throw UnknownFieldException(index)
                    }
                }
            }

            // Passes both masks first, then the 47 values in descriptor index order. The masks
            // record which elements were read, which the locals alone cannot show, since a null
            // can mean either an absent key or an explicit null.
            return ZDDashboardThemeModal(bitMask0, bitMask1, type, default, background, fontFamily, childBorderColor, childBorderRadius, childTitleBorderColor, childTitleBackground, childBackground, childTransparent, dashboardBackgroundImageUrl, imageFitType, childBlur, childMargin, childShadow, childBorderWidthRight, childBorderWidthLeft, childBorderWidthTop, childBorderWidthBottom, childTitleBorderWidthRight, childTitleBorderWidthLeft, childTitleBorderWidthTop, childTitleBorderWidthBottom, fontColor, childTitleFontStyle, childTitleFontSize, childTitleFontColor, childTitleFontName, childDescFontStyle, childDescFontSize, childDescFontColor, childDescFontName, backgroundStart, backgroundEnd, backgroundGradientMode, backgroundGradientAngle, backgroundGradientX, backgroundGradientY, dashboardBackgroundType, childPaletteType, gridClr, donotmerge, imgBrightness, imgContrast, imgFlip, imgTransparency, isZDDefaultThemeModal)
        }

    /**
     * The class takes no type parameters, so there are no argument serializers to report.
     */
    override fun typeParametersSerializers(): Array<KSerializer<*>> = EMPTY_SERIALIZER_ARRAY

    /**
     * Copies every property into a local first, then writes each element under its descriptor
     * index inside one encodeStructure block. Each write is made only when
     * shouldEncodeElementDefault returns true or the value differs from that element's default
     * literal.
     */
    override fun serialize(encoder: Encoder, value: ZDDashboardThemeModal) {
            val serialDesc = descriptor
            val type = value.type
            val default = value.default
            val background = value.background
            val fontFamily = value.fontFamily
            val childBorderColor = value.childBorderColor
            val childBorderRadius = value.childBorderRadius
            val childTitleBorderColor = value.childTitleBorderColor
            val childTitleBackground = value.childTitleBackground
            val childBackground = value.childBackground
            val childTransparent = value.childTransparent
            val dashboardBackgroundImageUrl = value.dashboardBackgroundImageUrl
            val imageFitType = value.imageFitType
            val childBlur = value.childBlur
            val childMargin = value.childMargin
            val childShadow = value.childShadow
            val childBorderWidthRight = value.childBorderWidthRight
            val childBorderWidthLeft = value.childBorderWidthLeft
            val childBorderWidthTop = value.childBorderWidthTop
            val childBorderWidthBottom = value.childBorderWidthBottom
            val childTitleBorderWidthRight = value.childTitleBorderWidthRight
            val childTitleBorderWidthLeft = value.childTitleBorderWidthLeft
            val childTitleBorderWidthTop = value.childTitleBorderWidthTop
            val childTitleBorderWidthBottom = value.childTitleBorderWidthBottom
            val fontColor = value.fontColor
            val childTitleFontStyle = value.childTitleFontStyle
            val childTitleFontSize = value.childTitleFontSize
            val childTitleFontColor = value.childTitleFontColor
            val childTitleFontName = value.childTitleFontName
            val childDescFontStyle = value.childDescFontStyle
            val childDescFontSize = value.childDescFontSize
            val childDescFontColor = value.childDescFontColor
            val childDescFontName = value.childDescFontName
            val backgroundStart = value.backgroundStart
            val backgroundEnd = value.backgroundEnd
            val backgroundGradientMode = value.backgroundGradientMode
            val backgroundGradientAngle = value.backgroundGradientAngle
            val backgroundGradientX = value.backgroundGradientX
            val backgroundGradientY = value.backgroundGradientY
            val dashboardBackgroundType = value.dashboardBackgroundType
            val childPaletteType = value.childPaletteType
            val gridClr = value.gridClr
            val donotmerge = value.donotmerge
            val imgBrightness = value.imgBrightness
            val imgContrast = value.imgContrast
            val imgFlip = value.imgFlip
            val imgTransparency = value.imgTransparency
            val isZDDefaultThemeModal = value.isZDDefaultThemeModal

            // encodeStructure begins the composite write and ends it after the lambda returns, so
            // every element write must stay inside this block.
            encoder.encodeStructure(serialDesc) {
                // The element is written when the encoder asks for defaults at this index or when
                // type is not "0". With a format that declines defaults, type "0" is left out and
                // type "2" is written.
                if (shouldEncodeElementDefault(serialDesc, 0) || type != "0") {
                    encodeStringElement(serialDesc, 0, type)
                }
                // Nullable elements treat null as their default: a null is left out unless
                // defaults are requested, and when they are requested it is written as an explicit
                // null.
                if (shouldEncodeElementDefault(serialDesc, 1) || default != null) {
                    encodeNullableSerializableElement(serialDesc, 1, StringSerializer, default)
                }
                if (shouldEncodeElementDefault(serialDesc, 2) || background != null) {
                    encodeNullableSerializableElement(serialDesc, 2, StringSerializer, background)
                }
                // "default" is the literal tested for fontFamily here, and also for
                // childTitleFontName and childDescFontName at indices 27 and 31.
                if (shouldEncodeElementDefault(serialDesc, 3) || fontFamily != "default") {
                    encodeStringElement(serialDesc, 3, fontFamily)
                }
                if (shouldEncodeElementDefault(serialDesc, 4) || childBorderColor != null) {
                    encodeNullableSerializableElement(serialDesc, 4, StringSerializer, childBorderColor)
                }
                // For example, childBorderRadius "6" is skipped when defaults are declined, while
                // "8" is always written.
                if (shouldEncodeElementDefault(serialDesc, 5) || childBorderRadius != "6") {
                    encodeStringElement(serialDesc, 5, childBorderRadius)
                }
                if (shouldEncodeElementDefault(serialDesc, 6) || childTitleBorderColor != null) {
                    encodeNullableSerializableElement(serialDesc, 6, StringSerializer, childTitleBorderColor)
                }
                if (shouldEncodeElementDefault(serialDesc, 7) || childTitleBackground != null) {
                    encodeNullableSerializableElement(serialDesc, 7, StringSerializer, childTitleBackground)
                }
                if (shouldEncodeElementDefault(serialDesc, 8) || childBackground != null) {
                    encodeNullableSerializableElement(serialDesc, 8, StringSerializer, childBackground)
                }
                // The omitted value for childTransparent is "1", unlike the "0" tested for type
                // and imageFitType.
                if (shouldEncodeElementDefault(serialDesc, 9) || childTransparent != "1") {
                    encodeStringElement(serialDesc, 9, childTransparent)
                }
                if (shouldEncodeElementDefault(serialDesc, 10) || dashboardBackgroundImageUrl != null) {
                    encodeNullableSerializableElement(serialDesc, 10, StringSerializer, dashboardBackgroundImageUrl)
                }
                if (shouldEncodeElementDefault(serialDesc, 11) || imageFitType != "0") {
                    encodeStringElement(serialDesc, 11, imageFitType)
                }
                if (shouldEncodeElementDefault(serialDesc, 12) || childBlur != "0") {
                    encodeStringElement(serialDesc, 12, childBlur)
                }
                // childMargin is left out only when it equals "5".
                if (shouldEncodeElementDefault(serialDesc, 13) || childMargin != "5") {
                    encodeStringElement(serialDesc, 13, childMargin)
                }
                if (shouldEncodeElementDefault(serialDesc, 14) || childShadow != "") {
                    encodeStringElement(serialDesc, 14, childShadow)
                }
                // The four child border widths at 15 to 18 are each compared with "0" separately,
                // so changing just one side writes just that one element.
                if (shouldEncodeElementDefault(serialDesc, 15) || childBorderWidthRight != "0") {
                    encodeStringElement(serialDesc, 15, childBorderWidthRight)
                }
                if (shouldEncodeElementDefault(serialDesc, 16) || childBorderWidthLeft != "0") {
                    encodeStringElement(serialDesc, 16, childBorderWidthLeft)
                }
                if (shouldEncodeElementDefault(serialDesc, 17) || childBorderWidthTop != "0") {
                    encodeStringElement(serialDesc, 17, childBorderWidthTop)
                }
                if (shouldEncodeElementDefault(serialDesc, 18) || childBorderWidthBottom != "0") {
                    encodeStringElement(serialDesc, 18, childBorderWidthBottom)
                }
                // The title border widths at 19 to 22 are nullable and are left out only when
                // null. They are never compared with "0" the way the child border widths above
                // are.
                if (shouldEncodeElementDefault(serialDesc, 19) || childTitleBorderWidthRight != null) {
                    encodeNullableSerializableElement(serialDesc, 19, StringSerializer, childTitleBorderWidthRight)
                }
                if (shouldEncodeElementDefault(serialDesc, 20) || childTitleBorderWidthLeft != null) {
                    encodeNullableSerializableElement(serialDesc, 20, StringSerializer, childTitleBorderWidthLeft)
                }
                if (shouldEncodeElementDefault(serialDesc, 21) || childTitleBorderWidthTop != null) {
                    encodeNullableSerializableElement(serialDesc, 21, StringSerializer, childTitleBorderWidthTop)
                }
                if (shouldEncodeElementDefault(serialDesc, 22) || childTitleBorderWidthBottom != null) {
                    encodeNullableSerializableElement(serialDesc, 22, StringSerializer, childTitleBorderWidthBottom)
                }
                if (shouldEncodeElementDefault(serialDesc, 23) || fontColor != null) {
                    encodeNullableSerializableElement(serialDesc, 23, StringSerializer, fontColor)
                }
                if (shouldEncodeElementDefault(serialDesc, 24) || childTitleFontStyle != null) {
                    encodeNullableSerializableElement(serialDesc, 24, StringSerializer, childTitleFontStyle)
                }
                // The font sizes use different literals: "14" for the title here and "10" for the
                // description at index 29.
                if (shouldEncodeElementDefault(serialDesc, 25) || childTitleFontSize != "14") {
                    encodeStringElement(serialDesc, 25, childTitleFontSize)
                }
                if (shouldEncodeElementDefault(serialDesc, 26) || childTitleFontColor != null) {
                    encodeNullableSerializableElement(serialDesc, 26, StringSerializer, childTitleFontColor)
                }
                if (shouldEncodeElementDefault(serialDesc, 27) || childTitleFontName != "default") {
                    encodeStringElement(serialDesc, 27, childTitleFontName)
                }
                if (shouldEncodeElementDefault(serialDesc, 28) || childDescFontStyle != null) {
                    encodeNullableSerializableElement(serialDesc, 28, StringSerializer, childDescFontStyle)
                }
                if (shouldEncodeElementDefault(serialDesc, 29) || childDescFontSize != "10") {
                    encodeStringElement(serialDesc, 29, childDescFontSize)
                }
                if (shouldEncodeElementDefault(serialDesc, 30) || childDescFontColor != null) {
                    encodeNullableSerializableElement(serialDesc, 30, StringSerializer, childDescFontColor)
                }
                if (shouldEncodeElementDefault(serialDesc, 31) || childDescFontName != "default") {
                    encodeStringElement(serialDesc, 31, childDescFontName)
                }
                // Indices 32 to 34 are nullable and are left out when null. An omitted element
                // comes back from deserialize with its bit in bitMask1 clear.
                if (shouldEncodeElementDefault(serialDesc, 32) || backgroundStart != null) {
                    encodeNullableSerializableElement(serialDesc, 32, StringSerializer, backgroundStart)
                }
                if (shouldEncodeElementDefault(serialDesc, 33) || backgroundEnd != null) {
                    encodeNullableSerializableElement(serialDesc, 33, StringSerializer, backgroundEnd)
                }
                if (shouldEncodeElementDefault(serialDesc, 34) || backgroundGradientMode != null) {
                    encodeNullableSerializableElement(serialDesc, 34, StringSerializer, backgroundGradientMode)
                }
                // The gradient angle, x and y are each left out only when equal to "0".
                if (shouldEncodeElementDefault(serialDesc, 35) || backgroundGradientAngle != "0") {
                    encodeStringElement(serialDesc, 35, backgroundGradientAngle)
                }
                if (shouldEncodeElementDefault(serialDesc, 36) || backgroundGradientX != "0") {
                    encodeStringElement(serialDesc, 36, backgroundGradientX)
                }
                if (shouldEncodeElementDefault(serialDesc, 37) || backgroundGradientY != "0") {
                    encodeStringElement(serialDesc, 37, backgroundGradientY)
                }
                // "color" is the only value of dashboard.background.type that is left out when
                // defaults are declined.
                if (shouldEncodeElementDefault(serialDesc, 38) || dashboardBackgroundType != "color") {
                    encodeStringElement(serialDesc, 38, dashboardBackgroundType)
                }
                if (shouldEncodeElementDefault(serialDesc, 39) || childPaletteType != "") {
                    encodeStringElement(serialDesc, 39, childPaletteType)
                }
                // Indices 40 to 45 are all nullable and are left out when null, matching their
                // nullable serializers in childSerializers.
                if (shouldEncodeElementDefault(serialDesc, 40) || gridClr != null) {
                    encodeNullableSerializableElement(serialDesc, 40, StringSerializer, gridClr)
                }
                if (shouldEncodeElementDefault(serialDesc, 41) || donotmerge != null) {
                    encodeNullableSerializableElement(serialDesc, 41, StringSerializer, donotmerge)
                }
                if (shouldEncodeElementDefault(serialDesc, 42) || imgBrightness != null) {
                    encodeNullableSerializableElement(serialDesc, 42, StringSerializer, imgBrightness)
                }
                if (shouldEncodeElementDefault(serialDesc, 43) || imgContrast != null) {
                    encodeNullableSerializableElement(serialDesc, 43, StringSerializer, imgContrast)
                }
                if (shouldEncodeElementDefault(serialDesc, 44) || imgFlip != null) {
                    encodeNullableSerializableElement(serialDesc, 44, StringSerializer, imgFlip)
                }
                if (shouldEncodeElementDefault(serialDesc, 45) || imgTransparency != null) {
                    encodeNullableSerializableElement(serialDesc, 45, StringSerializer, imgTransparency)
                }
                // The boolean is written only when it is true, unless defaults are requested.
                // Reading back the omitted form gives false with bit 14 of bitMask1 clear.
                if (shouldEncodeElementDefault(serialDesc, 46) || isZDDefaultThemeModal != false) {
                    encodeBooleanElement(serialDesc, 46, isZDDefaultThemeModal)
                }
            }
        }
}
