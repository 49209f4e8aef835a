/*
 * Immutable description of an image on a text card: up to three URLs, a width and height, a
 * position string, a source, a sizing mode and an optional Long id. Equality, hash and string form
 * are written by hand and cover all nine fields in declaration order, and the hash mixes them with
 * factor 31. hasUrl is derived from the three URLs and is left out of equality.
 */
package unnamed

class TextCardImageConfig(
   val opr1Url: String?,
   val opr2Url: String?,
   val opr3Url: String?,
   val width: Int,
   val height: Int,
   val imgPosition: String,
   val source: ImageSource,
   val imageSizeMode: ImageSizing,
   val dfsId: Long?
) {
   /**
    * True when at least one URL is neither null nor whitespace-only. For example, null, "  " and
    * "a" give true, while null, "" and "  " give false.
    */
   val hasUrl: Boolean
      get() = !opr1Url.isNullOrBlank() || !opr2Url.isNullOrBlank() || !opr3Url.isNullOrBlank()

   override fun equals(other: Any?): Boolean {
      return this === other || (other is TextCardImageConfig && opr1Url == other.opr1Url && opr2Url == other.opr2Url && opr3Url == other.opr3Url && width == other.width && height == other.height && imgPosition == other.imgPosition && source == other.source && imageSizeMode == other.imageSizeMode && dfsId == other.dfsId)
   }

   override fun hashCode(): Int {
      // Kotlin's hashCode on a nullable value returns 0 for null, so null URLs and a null dfsId
      // hash without throwing.
      var result = opr1Url.hashCode()
      result = 31 * result + opr2Url.hashCode()
      result = 31 * result + opr3Url.hashCode()
      // The Int width and height are added as they are, without calling hashCode.
      result = 31 * result + width
      result = 31 * result + height
      result = 31 * result + imgPosition.hashCode()
      result = 31 * result + source.hashCode()
      result = 31 * result + imageSizeMode.hashCode()
      result = 31 * result + dfsId.hashCode()
      return result
   }

   /**
    * The output starts with ZDTextCardImageConfig rather than the class name, and nulls print as
    * null.
    */
   override fun toString(): String {
      val sb = StringBuilder()
      sb.append("ZDTextCardImageConfig(opr1Url=").append(opr1Url)
         .append(", opr2Url=").append(opr2Url)
         .append(", opr3Url=")
      // The chain below keeps appending to the same builder, starting with the height value.
      sb.append(opr3Url).append(", width=").append(width).append(", height=")
      return sb.append(height).append(", imgPosition=").append(imgPosition).append(", source=")
         .append(source).append(", imageSizeMode=").append(imageSizeMode).append(", dfsId=")
         .append(dfsId).append(")").toString()
   }
}
